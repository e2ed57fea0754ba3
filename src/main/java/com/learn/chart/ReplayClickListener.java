/*
 * Click handler for the pager's number images that takes the position from NumberPagerAdapter's
 * static getCurrentPosition and hands it to the owning adapter's showPage, so the page is redrawn
 * from that shared position.
 */
package com.learn.chart;

import android.view.View;

/**
 * Class, user action listener for the number images; replays the current
 * page.
 *
 */
class ReplayClickListener implements View.OnClickListener {

    final NumberPagerAdapter owner;

    ReplayClickListener(NumberPagerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // This replays the last position passed to showPage, not the tapped page's own position.
        owner.showPage(NumberPagerAdapter.getCurrentPosition());
    }
}
