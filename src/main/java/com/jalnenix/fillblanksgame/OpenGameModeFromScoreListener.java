/*
 * Click handler that starts GameModeActivity from the held ScoreActivity. FLAG_ACTIVITY_CLEAR_TOP
 * clears screens above any GameModeActivity already in the task, including this score screen.
 */
package com.jalnenix.fillblanksgame;

import android.content.Intent;
import android.view.View;

class OpenGameModeFromScoreListener implements View.OnClickListener {

	final ScoreActivity scoreActivity;
	
	OpenGameModeFromScoreListener(final ScoreActivity scoreActivity) {
		this.scoreActivity = scoreActivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(scoreActivity, GameModeActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		scoreActivity.startActivity(intent);
	}
}
