package com.learn.chart;

import android.widget.ImageView;

/**
 * View Holder for Gallery ImageView
 * 
 * 
 */
public class GalleryHolder {
    /**
     * These are the upper and lower images of one gallery item, kept in its tag.
     */
    ImageView topImage;
    ImageView bottomImage;
}
