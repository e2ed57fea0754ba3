package com.learn.chart;

import android.widget.ImageView;

/**
 * View Holder for chart ImageView
 * 
 * 
 */
class ChartRowHolder {
    /**
     * These are the four cells of one chart row, left to right, kept in the row's tag.
     */
    ImageView imageOne;
    ImageView imageTwo;
    ImageView imageThree;
    ImageView imageFour;
}
