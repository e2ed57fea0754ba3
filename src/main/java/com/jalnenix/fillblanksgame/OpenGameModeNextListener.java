/*
 * Click handler that launches GameModeActivity from the kept ScoreActivity.
 * FLAG_ACTIVITY_CLEAR_TOP unwinds the task to an existing GameModeActivity, finishing whatever
 * sits above it.
 */
package com.jalnenix.fillblanksgame;

import android.content.Intent;
import android.view.View;

class OpenGameModeNextListener implements View.OnClickListener {

	final ScoreActivity scoreActivity;

	OpenGameModeNextListener(final ScoreActivity scoreActivity) {
		this.scoreActivity = scoreActivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(scoreActivity, GameModeActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		scoreActivity.startActivity(intent);
	}
}
