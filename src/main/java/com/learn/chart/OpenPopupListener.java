/*
 * Opens PopupActivity on each click from the context of the NumberPagerAdapter that created the
 * listener. A fresh Intent with no flags or extras is built for every click.
 */
package com.learn.chart;

import android.content.Intent;
import android.view.View;

import com.learn.utils.PopupActivity;

/**
 * Class, user action listener for training.
 *
 */
class OpenPopupListener implements View.OnClickListener {
    final NumberPagerAdapter owner;

    OpenPopupListener(NumberPagerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.owner.context, PopupActivity.class);
        owner.context.startActivity(intent);
    }
}
