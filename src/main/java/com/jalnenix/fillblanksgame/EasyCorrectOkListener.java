/*
 * On click, dismisses the dialog, adds the round's remaining points to the score, resets points,
 * refreshes the score and starts a new round.
 */
package com.jalnenix.fillblanksgame;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

class EasyCorrectOkListener implements View.OnClickListener {

	final EasyModeActivity activity;
	final Dialog dialog;

	EasyCorrectOkListener(EasyModeActivity easyModeActivity, Dialog dialog) {
		this.activity = easyModeActivity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// Score 5 with 2 points left gives 7.
		activity.gameData.score += activity.gameData.points;
		activity.gameData.points = 3;

		// The score display is updated after every correct answer.
		activity.updateScore();
		Log.d("score", activity.gameData.score + "");
		activity.startNewRound();
	}
}
