/*
 * Click handler that restarts MediumModeActivity from the held ScoreActivity.
 * FLAG_ACTIVITY_CLEAR_TOP clears activities above an existing MediumModeActivity in the task, so
 * the stack returns to that level.
 */
package com.jalnenix.fillblanksgame;

import android.content.Intent;
import android.view.View;

class OpenMediumModeAgainListener implements View.OnClickListener {

	final ScoreActivity scoreActivity;

	OpenMediumModeAgainListener(final ScoreActivity scoreActivity) {
		this.scoreActivity = scoreActivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(scoreActivity, MediumModeActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		scoreActivity.startActivity(intent);
	}
}
