package com.jalnenix.fillblanksgame;

import android.view.View;

/**
 * Consumes the click and does nothing, leaving the view clickable but inert.
 */
class ScoreEmptyClickListenerAlt implements View.OnClickListener {

	final ScoreActivity scoreActivity;

	ScoreEmptyClickListenerAlt(final ScoreActivity scoreActivity) {
		this.scoreActivity = scoreActivity;
	}


	@Override
	public void onClick(View v) {
		return;
	}
}
