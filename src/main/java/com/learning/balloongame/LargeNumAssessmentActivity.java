/*
 * Shows the end-of-round result for a score passed in the launching intent. The number is written
 * to scoreText, and showResultFeedback picks a sound clip, a trophy or smiley image and how many
 * of five stars stay visible. The one MediaPlayer it creates is stopped and released on Back,
 * which also starts GameMenuActivity, or released in onDestroy otherwise.
 */
package com.learning.balloongame;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.learn.NumbersLite.R;

public class LargeNumAssessmentActivity extends Activity {

	private TextView scoreText;
	private int score;
	private ImageView star1;
	private ImageView star2;
	private ImageView star3;
	private ImageView star4;
	private ImageView star5;
	private ImageView trophyImage;
	/**
	 * Kept as a field so Back and onDestroy can release the clip started by showResultFeedback;
	 * null when no player is held.
	 */
	private MediaPlayer mediaPlayer;

	private void bindViews() {
		star1 = (ImageView) findViewById(R.id.star_1);
		star2 = (ImageView) findViewById(R.id.star_2);
		star3 = (ImageView) findViewById(R.id.star_3);
		star4 = (ImageView) findViewById(R.id.star_4);
		star5 = (ImageView) findViewById(R.id.star_5);
		scoreText = (TextView) findViewById(R.id.scoreText);
		trophyImage = (ImageView) findViewById(R.id.trophyImageView);
	}
	
    /**
     * Score bands are four wide and each hides the stars above its count: 0 to 3 shows none, 4 to
     * 7 shows star1, and so on up to 16 to 19 showing four, with exactly 20 showing all five. For
     * example 13 falls in 12 to 15, so star4 and star5 are hidden, leaving three, with the bronze
     * trophy and the good clip. Scores under 0 or over 20 match no branch, so nothing plays and
     * the layout stays as inflated.
     */
    private void showResultFeedback(){
    	if(score >= 0 && score < 4){
			mediaPlayer = MediaPlayer.create(this, R.raw.bg_workhard);
			mediaPlayer.start();
			trophyImage.setImageResource(R.drawable.smiley_sad);
			star1.setVisibility(ImageView.INVISIBLE);
			star2.setVisibility(ImageView.INVISIBLE);
			star3.setVisibility(ImageView.INVISIBLE);
			star4.setVisibility(ImageView.INVISIBLE);
			star5.setVisibility(ImageView.INVISIBLE);
		}
		else if(score >= 4 && score < 8){
			mediaPlayer = MediaPlayer.create(this, R.raw.bg_workhard);
			mediaPlayer.start();
			trophyImage.setImageResource(R.drawable.smiley_sad);
			star5.setVisibility(ImageView.INVISIBLE);
			star4.setVisibility(ImageView.INVISIBLE);
			star3.setVisibility(ImageView.INVISIBLE);
			star2.setVisibility(ImageView.INVISIBLE);
		}
		else if(score >= 8 && score < 12){
			mediaPlayer = MediaPlayer.create(this, R.raw.bg_good);
			mediaPlayer.start();
			// Below 12 the image stays the sad smiley even though the good clip plays.
			trophyImage.setImageResource(R.drawable.smiley_sad);
			star5.setVisibility(ImageView.INVISIBLE);
			star4.setVisibility(ImageView.INVISIBLE);
			star3.setVisibility(ImageView.INVISIBLE);
		}
		else if(score >= 12 && score < 16){
			mediaPlayer = MediaPlayer.create(this, R.raw.bg_good);
			mediaPlayer.start();
			trophyImage.setImageResource(R.drawable.trophy_bronze);
			star5.setVisibility(ImageView.INVISIBLE);
			star4.setVisibility(ImageView.INVISIBLE);
		}
		else if(score >= 16 && score < 20){
			mediaPlayer = MediaPlayer.create(this, R.raw.bg_excellent);
			mediaPlayer.start();
			trophyImage.setImageResource(R.drawable.trophy_silver);
			star5.setVisibility(ImageView.INVISIBLE);
		}
		else if(score == 20){
			mediaPlayer = MediaPlayer.create(this, R.raw.bg_outstanding);
			mediaPlayer.start();
			trophyImage.setImageResource(R.drawable.trophy_gold);
		}
    }
	
	@Override
	public void onBackPressed(){
		// The base call finishes this screen before the menu is started below.
		super.onBackPressed();
		Intent intent = new Intent(this, GameMenuActivity.class);
		try {
			if (mediaPlayer != null) {
				mediaPlayer.stop();
				mediaPlayer.release();
				mediaPlayer = null;
			}
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
		startActivity(intent);
	}

	@Override
	protected void onDestroy() {
		// A screen left without Back, e.g. by rotation, still frees its player.
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.larger_num_score_layout);
		Bundle bundle = this.getIntent().getExtras();
		
		// Views must be bound before the score text and the feedback touch them.
		bindViews();
		// Requires the intent to carry extras; a missing "score" key reads as 0, which lands in
		// the lowest band.
		score = bundle.getInt("score");
		scoreText.setText(Integer.toString(score));
		showResultFeedback();
	}
}
