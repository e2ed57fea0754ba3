/*
 * Static lookup tables for the three wheel games: each picture array holds drawable ids, and its
 * label array is read with the same index. A shown picture is named by finding its index and
 * reading that label. Nothing here is computed; order alone ties a picture to its name.
 */
package com.jalnenix.data;

import com.learn.NumbersLite.R;

/**
 * Pictures and labels of the three wheel games. Label i names picture i, and each label array is
 * as long as its picture array (at least four, for the three wrong options).
 */
public class WheelData {

	public static final int[] wheelImages = { R.drawable.monkey, R.drawable.sheep,
			R.drawable.alligator, R.drawable.bear, R.drawable.cat, R.drawable.jaguar,
			R.drawable.elephant, R.drawable.tiger, R.drawable.parrot, R.drawable.kangaroo,
			R.drawable.wolf };

	public static final String[] words = { "MONKEY", "SHEEP", "ALLIGATOR", "BEAR", "CAT",
			"JAGUAR", "ELEPHANT", "TIGER", "PARROT", "KANGAROO", "WOLF" };

	public static final int[] numericImages = { R.drawable.num1, R.drawable.num2,
			R.drawable.num3, R.drawable.num4, R.drawable.num5, R.drawable.num6, R.drawable.num7,
			R.drawable.num8, R.drawable.num9, R.drawable.num10, R.drawable.num11, R.drawable.num12,
			R.drawable.num13, R.drawable.num14, R.drawable.num15, R.drawable.num16,
			R.drawable.num17, R.drawable.num18, R.drawable.num19, R.drawable.num20 };

	public static final String[] numericLabels = { "1", "2", "3", "4", "5", "6", "7", "8", "9",
			"10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20" };

	public static final int[] countImages = { R.drawable.ct_1, R.drawable.ct_2, R.drawable.ct_3,
			R.drawable.ct_4, R.drawable.ct_5, R.drawable.ct_6, R.drawable.ct_7, R.drawable.ct_8,
			R.drawable.ct_9, R.drawable.ct_10, R.drawable.ct_11, R.drawable.ct_12,
			R.drawable.ct_13, R.drawable.ct_14, R.drawable.ct_15, R.drawable.ct_16,
			R.drawable.ct_17, R.drawable.ct_18, R.drawable.ct_19, R.drawable.ct_20 };

	/**
	 * Points at the very same array object as numericLabels, not a copy, so count picture ct_k and
	 * numeral k share one label, and a write through either name shows in both; both picture
	 * arrays hold twenty entries to match.
	 */
	public static final String[] countLabels = numericLabels;
}
