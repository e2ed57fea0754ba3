/*
 * Click handler that launches GameModeActivity from the kept ScoreActivity.
 * FLAG_ACTIVITY_CLEAR_TOP removes the activities stacked above an existing GameModeActivity in the
 * task instead of piling another one on top.
 */
package com.jalnenix.fillblanksgame;

import android.content.Intent;
import android.view.View;

class OpenGameModeAgainListener implements View.OnClickListener {

	final ScoreActivity scoreActivity;

	OpenGameModeAgainListener(final ScoreActivity scoreActivity) {
		this.scoreActivity = scoreActivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(scoreActivity, GameModeActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		scoreActivity.startActivity(intent);
	}
}
