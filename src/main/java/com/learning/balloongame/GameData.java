/*
 * Fixed resource and label tables for the balloon games, read by index: the number pictures, the
 * balloon colours with their burst pictures, five ten-number sets and five eight-number easy sets.
 */
package com.learning.balloongame;

import com.learn.NumbersLite.R;

/**
 * Pictures and number sets of the balloon games. Each number set holds labels in ascending order,
 * so the largest index is the largest number and index 0 the smallest.
 */
class GameData {

	/** Index i shows the number i+1, in step with NumberResources.numberWords. */
	static final int[] showTextBackgrounds = new int[] { R.drawable.num1, R.drawable.num2,
			R.drawable.num3, R.drawable.num4, R.drawable.num5, R.drawable.num6, R.drawable.num7,
			R.drawable.num8, R.drawable.num9, R.drawable.num10, R.drawable.num11, R.drawable.num12,
			R.drawable.num13, R.drawable.num14, R.drawable.num15, R.drawable.num16,
			R.drawable.num17, R.drawable.num18, R.drawable.num19, R.drawable.num20 };

	/** One balloon per colour; burstDrawables holds the popped balloon of the same colour. */
	static final int[] balloonDrawables = new int[] { R.drawable.balloon_red,
			R.drawable.balloon_blue, R.drawable.balloon_green, R.drawable.balloon_yellow,
			R.drawable.balloon_purple };

	/**
	 * Kept in the same colour order and length as balloonDrawables, so index i pops balloon i into
	 * its own colour.
	 */
	static final int[] burstDrawables = new int[] { R.drawable.burst_red, R.drawable.burst_blue,
			R.drawable.burst_green, R.drawable.burst_yellow, R.drawable.burst_purple };

	static final String[] numberSet0 = { "11", "12", "13", "14", "15", "16", "17", "18", "19", "20" };
	static final String[] numberSet1 = { "21", "22", "23", "24", "25", "26", "27", "28", "29", "30" };
	/**
	 * Ascending holds by position, not by text: in numberSet2 the string "100" sorts before "20",
	 * so comparing these labels as strings would break the order.
	 */
	static final String[] numberSet2 = { "10", "20", "30", "40", "50", "60", "70", "80", "90", "100" };
	/**
	 * numberSet3 steps by four from 31 to 67, and numberSet4 steps by ten from 5 to 95.
	 */
	static final String[] numberSet3 = { "31", "35", "39", "43", "47", "51", "55", "59", "63", "67" };
	static final String[] numberSet4 = { "5", "15", "25", "35", "45", "55", "65", "75", "85", "95" };

	/** Every easy set is as long as easyNumberSet0, which pickEasyIndices draws against. */
	static final String[] easyNumberSet0 = { "1", "2", "3", "4", "5", "6", "7", "8" };
	static final String[] easyNumberSet1 = { "2", "3", "4", "5", "6", "7", "8", "9" };
	static final String[] easyNumberSet2 = { "3", "4", "5", "6", "7", "8", "9", "10" };
	/**
	 * Each easy set holds eight labels; easyNumberSet3 holds the odd numbers 1 to 15 and
	 * easyNumberSet4 the even numbers 2 to 16.
	 */
	static final String[] easyNumberSet3 = { "1", "3", "5", "7", "9", "11", "13", "15" };
	static final String[] easyNumberSet4 = { "2", "4", "6", "8", "10", "12", "14", "16" };
}
