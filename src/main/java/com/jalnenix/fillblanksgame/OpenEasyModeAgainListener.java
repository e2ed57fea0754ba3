/*
 * Click handler that starts EasyModeActivity from the held ScoreActivity. FLAG_ACTIVITY_CLEAR_TOP
 * closes every activity above an existing EasyModeActivity in the task, so the back stack does not
 * keep growing.
 */
package com.jalnenix.fillblanksgame;

import android.content.Intent;
import android.view.View;

class OpenEasyModeAgainListener implements View.OnClickListener {

	final ScoreActivity scoreActivity;

	OpenEasyModeAgainListener(final ScoreActivity scoreActivity) {
		this.scoreActivity = scoreActivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(scoreActivity, EasyModeActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		scoreActivity.startActivity(intent);
	}
}
