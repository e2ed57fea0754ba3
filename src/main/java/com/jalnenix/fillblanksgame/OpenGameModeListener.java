/*
 * Click handler that opens GameModeActivity using the stored ScoreActivity as context.
 * FLAG_ACTIVITY_CLEAR_TOP pops activities above an existing GameModeActivity rather than adding
 * another copy.
 */
package com.jalnenix.fillblanksgame;

import android.content.Intent;
import android.view.View;

class OpenGameModeListener implements View.OnClickListener {

	final ScoreActivity scoreActivity;
	
	OpenGameModeListener(final ScoreActivity scoreActivity) {
		this.scoreActivity = scoreActivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(scoreActivity, GameModeActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		scoreActivity.startActivity(intent);
	}
}
