/*
 * Click handler that opens MediumModeActivity from the stored ScoreActivity. With
 * FLAG_ACTIVITY_CLEAR_TOP, a MediumModeActivity already in the task has every activity above it
 * finished.
 */
package com.jalnenix.fillblanksgame;

import android.content.Intent;
import android.view.View;

class OpenMediumModeListener implements View.OnClickListener {
	
	final ScoreActivity scoreActivity;

	OpenMediumModeListener(final ScoreActivity scoreActivity) {
		this.scoreActivity = scoreActivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(scoreActivity, MediumModeActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		scoreActivity.startActivity(intent);
	}
}
