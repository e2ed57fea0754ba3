package com.jalnenix.fillblanksgame;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import com.learn.NumbersLite.R;

/**
 * Shows the final score as a percentage and a 1 to 5 rating, and wires the yes and no buttons
 * according to the mode that opened it.
 */
public class ScoreActivity extends Activity {

	private int starLevel;

	/* setting default value of activity contents.
	 * reading the score and the modes from the intent extras.
	 * showing the score as a percentage and a rating.
	 * setting various click listener to the Yes and No button depending on
	 * 'fromMode' and 'backMode'.*/
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.continue_play_dialog);
		// intent that started this activity
		Intent intentFromGameMode = getIntent();
		// extras carrying the score and the modes
		Bundle packageScore = intentFromGameMode.getExtras();
		// The starting intent must carry extras; getExtras returns null when it has none.
		int totalScore = packageScore.getInt("score");
		String fromMode = packageScore.getString("from_mode");
		String backPressMode = packageScore.getString("back_mode");
		TextView scoreText = (TextView) findViewById(R.id.scoreText);
		RatingBar ratingBar = (RatingBar) findViewById(R.id.ratingBar);
		Button yesBtn = (Button) findViewById(R.id.yesBtn);
		Button noBtn = (Button) findViewById(R.id.noBtn);
		int maxScore = 54;
		// Integer percentage against 54: a score of 30 gives 3000 / 54 = 55, star level 2 and
		// rating 3.
		int computedScore = (totalScore * 100) / maxScore;
		scoreText.setText(computedScore + "%");

		/*calculating score for the player*/
		if ((computedScore >= 15) && (computedScore <= 29)) {
			starLevel = 0;
		} else if ((computedScore >= 30) && (computedScore <= 50)) {
			starLevel = 1;
		} else if ((computedScore >= 51) && (computedScore <= 70)) {
			starLevel = 2;
		} else if ((computedScore >= 71) && (computedScore <= 90)) {
			starLevel = 3;
		} else if (computedScore >= 91) {
			starLevel = 4;
		}
		
		/*populating rating bar to the screen*/
		switch (starLevel) {
		case 0:
			ratingBar.setRating(1);
			break;
		case 1:
			ratingBar.setRating(2);
			break;
		case 2:
			ratingBar.setRating(3);
			break;
		case 3:
			ratingBar.setRating(4);
			break;
		case 4:
			ratingBar.setRating(5);
			break;

		}
		/*enabling listeners for the easy and medium modes*/
		if (fromMode != null && fromMode.equalsIgnoreCase("easy")) {
			yesBtn.setOnClickListener(new OpenEasyModeListener(this));
			noBtn.setOnClickListener(new OpenGameModeListener(this));
		} 
		else if (fromMode != null && fromMode.equalsIgnoreCase("medium")) {
			yesBtn.setOnClickListener(new OpenMediumModeListener(this));
			noBtn.setOnClickListener(new OpenGameModeAgainListener(this));
		}
		/*enabling listeners for the difficult mode*/
		if (fromMode != null && fromMode.equalsIgnoreCase("difficult")) {
			yesBtn.setOnClickListener(new ScoreEmptyClickListener(this));
			noBtn.setOnClickListener(new OpenGameModeNextListener(this));
		}
		/*when coming from a back press, the back mode picks the yes listener*/
		if (fromMode != null && fromMode.equalsIgnoreCase("backpressed")) {	
			if (backPressMode != null && backPressMode.equalsIgnoreCase("easyback")) {
				yesBtn.setOnClickListener(new OpenEasyModeAgainListener(this));
			} 
			else if (backPressMode != null && backPressMode.equalsIgnoreCase("backmed")) {
				yesBtn.setOnClickListener(new OpenMediumModeAgainListener(this));
			} 
			else if (backPressMode != null && backPressMode.equalsIgnoreCase("difficultback")) {
				yesBtn.setOnClickListener(new ScoreEmptyClickListener(this));
			}
			noBtn.setOnClickListener(new OpenGameModeFromScoreListener(this));
		}

	}

}
