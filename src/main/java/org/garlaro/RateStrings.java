package org.garlaro;

import com.learn.NumbersLite.R;

// String resource ids
public final class RateStrings {
	/**
	 * The prompt's strings, as the build names them in R.
	 */
	public static final int dialog_title = R.string.dialog_title;
	public static final int later = R.string.later;
	public static final int no_thanks = R.string.no_thanks;
	public static final int rate = R.string.rate;
	public static final int rate_message = R.string.rate_message;
}
