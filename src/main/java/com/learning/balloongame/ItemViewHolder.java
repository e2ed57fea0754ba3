/*
 * Holder pairing one ImageView with one TextView; both fields start as null.
 */
package com.learning.balloongame;

import android.widget.ImageView;
import android.widget.TextView;

class ItemViewHolder 
{
	ImageView icon;
	TextView label;
}
