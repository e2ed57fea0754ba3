/*
 * Starts the owning pager adapter's menu intent, built in that adapter's initResources, from the
 * adapter's context on each click.
 */
package com.learn.chart;

import android.view.View;

/**
 * Class, user action listener for menu.
 *
 */
class MenuClickListener implements View.OnClickListener {

    final NumberPagerAdapter owner;

    MenuClickListener(NumberPagerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.context.startActivity(owner.menuIntent);

    }
    
}
