/*
 * Click handler that opens EasyModeActivity from the stored ScoreActivity. With
 * FLAG_ACTIVITY_CLEAR_TOP, an EasyModeActivity already in the task has the activities above it
 * cleared.
 */
package com.jalnenix.fillblanksgame;

import android.content.Intent;
import android.view.View;

class OpenEasyModeListener implements View.OnClickListener {
	
	final ScoreActivity scoreActivity;

	OpenEasyModeListener(final ScoreActivity scoreActivity) {
		this.scoreActivity = scoreActivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(scoreActivity, EasyModeActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		scoreActivity.startActivity(intent);
	}
}
