package org.garlaro;

// String resource ids
public final class RateStrings {
	/**
	 * These are fixed numbers, not read from R, so they must stay equal to the ids the build gives
	 * these strings.
	 */
	public static final int dialog_title = 2131099649;
	public static final int later = 2131099650;
	public static final int no_thanks = 2131099651;
	public static final int rate = 2131099652;
	public static final int rate_message = 2131099653;
}
