/*
 * Click handler for a StartActivity dialog button: it dismisses the dialog it was built with and
 * then has the activity's marketLauncher open the developer page.
 */
package com.learn.NumbersLite;

import android.app.Dialog;
import android.view.View;

class DialogMoreAppsListener implements View.OnClickListener {

	final StartActivity activity;
	final Dialog dialog;


	DialogMoreAppsListener(StartActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		// The dialog closes before the developer page opens.
		dialog.dismiss();
		activity.marketLauncher.openDeveloperPage();
	}

}
