/*
 * Keeps a launch count and a first-launch time in the private "rateprompt" preferences and, on
 * each onLaunch call, decides from them whether to show the rate dialog. The dialog's three
 * listeners get the same editor, so each can record the user's choice.
 */
package org.garlaro;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

// Asks for a rating once the app has been used often enough, for long enough
public final class RatePrompt {

	private static final int DAYS_UNTIL_PROMPT = 3;
	private static final int LAUNCHES_UNTIL_PROMPT = 5;

	private RatePrompt() {}

	/**
	 * Counts one launch and shows the rate dialog once both thresholds are passed, unless the user
	 * chose not to be asked again.
	 */
	public static void onLaunch(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("rateprompt", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();

		long launchCount = prefs.getLong("launch_count", 0) + 1;
		editor.putLong("launch_count", launchCount);

		long dateFirstLaunch = prefs.getLong("date_firstlaunch", 0);
		// Zero marks the time as not yet set, so the first call stores the current time.
		if (dateFirstLaunch == 0) {
			dateFirstLaunch = System.currentTimeMillis();
			editor.putLong("date_firstlaunch", dateFirstLaunch);
		}
		// Saved before the check, so the count and the start time persist whether or not the
		// dialog appears.
		ActivityHelper.saveChanges(editor);

		if (!prefs.getBoolean("dontshowagain", false)
				&& launchCount >= LAUNCHES_UNTIL_PROMPT
				&& System.currentTimeMillis() >= dateFirstLaunch + DAYS_UNTIL_PROMPT * 24L * 60 * 60 * 1000) {
			String appName = AppInfo.fromContext(context).getAppName();
			new AlertDialog.Builder(context)
					.setTitle(RateStrings.dialog_title)
					.setMessage(context.getString(RateStrings.rate_message, appName))
					.setPositiveButton(RateStrings.rate, new RateNowListener(context, editor))
					.setNeutralButton(RateStrings.later, new RemindLaterListener(editor))
					.setNegativeButton(RateStrings.no_thanks, new NoThanksListener(editor))
					.show();
		}
	}
}
