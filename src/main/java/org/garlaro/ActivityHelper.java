/*
 * Static helpers for the rate prompt: saveChanges commits a SharedPreferences editor
 * synchronously, and openRatePage builds a store link for this app's package and starts a VIEW
 * intent on it.
 */
package org.garlaro;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;

// Saving the prompt's preferences and opening this app's store page
final class ActivityHelper {

	private ActivityHelper() {}

	static void saveChanges(SharedPreferences.Editor editor) {
		// commit writes before returning, unlike apply; its boolean result is not checked.
		editor.commit();
	}

	/**
	 * Opens the store page of the app's own package: the market page when the Play Store is
	 * installed, else the https page.
	 */
	static void openRatePage(Context context) {
		String packageName = context.getPackageName();
		Uri uri;
		try {
			// Only whether the lookup throws matters; the returned PackageInfo is not used.
			context.getPackageManager().getPackageInfo("com.android.vending", PackageManager.GET_ACTIVITIES);
			uri = Uri.parse("market://details?id=" + packageName);
		} catch (PackageManager.NameNotFoundException e) {
			uri = Uri.parse("https://play.google.com/store/apps/details?id=" + packageName);
		}
		context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
	}
}
