/*
 * Result screen for a round: it reads the wrong and correct answer lists and a score count from
 * the launching Intent, sets a trophy image, hides stars and plays a praise sound according to the
 * score, and fills a list view through AssessmentAdapter. The button's click behavior is in
 * AssessmentMenuClickListener. The praise player is released on Back or on destroy, whichever
 * happens first.
 */
package com.learning.balloongame;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import com.learn.NumbersLite.R;

import java.util.ArrayList;

public class Assessment extends Activity {

    /**
     * Static, so each new Assessment's onCreate replaces the lists that any other code reads
     * through these fields.
     */
    public static ArrayList wrongList;
    public static ArrayList correctList;
    private ImageView trophyImage;
    private ImageView star5Image;
    private ImageView star4Image;
    private ImageView star3Image;
    private ImageView star2Image;
    private ImageView star1Image;
    /**
     * The score from the assessCount extra; showReward groups it in steps of four from 0 up to 20.
     */
    private int assessCount;
    private MediaPlayer player;

    /**
     * Views are only hidden here, never shown, so a star not hidden keeps its layout visibility.
     * Example: a score of 13 falls in 12 to 15, giving the bronze trophy, the good sound, and
     * stars 1 and 2 hidden while 3 to 5 stay.
     */
    private void showReward(){
        int sound = 0;
        if (assessCount >= 0 && assessCount < 4) {
            sound = R.raw.bg_workhard;
            trophyImage.setImageResource(R.drawable.smiley_sad);
            star5Image.setVisibility(View.INVISIBLE);
            star4Image.setVisibility(View.INVISIBLE);
            star3Image.setVisibility(View.INVISIBLE);
            star2Image.setVisibility(View.INVISIBLE);
            star1Image.setVisibility(View.INVISIBLE);
        } else if (assessCount >= 4 && assessCount < 8) {
            sound = R.raw.bg_workhard;
            trophyImage.setImageResource(R.drawable.smiley_sad);
            star4Image.setVisibility(View.INVISIBLE);
            star3Image.setVisibility(View.INVISIBLE);
            star2Image.setVisibility(View.INVISIBLE);
            star1Image.setVisibility(View.INVISIBLE);
        } else if (assessCount >= 8 && assessCount < 12) {
            sound = R.raw.bg_good;
            trophyImage.setImageResource(R.drawable.smiley_sad);
            star3Image.setVisibility(View.INVISIBLE);
            star2Image.setVisibility(View.INVISIBLE);
            star1Image.setVisibility(View.INVISIBLE);
        } else if (assessCount >= 12 && assessCount < 16) {
            sound = R.raw.bg_good;
            trophyImage.setImageResource(R.drawable.trophy_bronze);
            star2Image.setVisibility(View.INVISIBLE);
            star1Image.setVisibility(View.INVISIBLE);
        } else if (assessCount >= 16 && assessCount < 20) {
            sound = R.raw.bg_excellent;
            trophyImage.setImageResource(R.drawable.trophy_silver);
            star1Image.setVisibility(View.INVISIBLE);
        } else if (assessCount == 20) {
            sound = R.raw.bg_outstanding;
            trophyImage.setImageResource(R.drawable.trophy_gold);
        }

        // MediaPlayer.create returns a player that is already prepared, so start can follow at
        // once; the field lets Back and onDestroy release it.
        player = MediaPlayer.create(this, sound);
        player.start();
    }

    /**
     * super finishes this screen; the sound is then stopped and GameMenuActivity is opened. An
     * IllegalStateException from stop is caught and printed so Back still completes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this,
                GameMenuActivity.class);
        try{
            if (player != null) {
                player.stop();
                player.release();
                player = null;
            }
        } catch (IllegalStateException ise) {
            ise.printStackTrace();
        }
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // A screen closed without Back, e.g. by the menu button's CLEAR_TOP, still frees its
        // player.
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.assessment);

        trophyImage = (ImageView) findViewById(R.id.assess_trophy);
        star5Image = (ImageView) findViewById(R.id.assess_star_5);
        star4Image = (ImageView) findViewById(R.id.assess_star_4);
        star3Image = (ImageView) findViewById(R.id.assess_star_3);
        star2Image = (ImageView) findViewById(R.id.assess_star_2);
        star1Image = (ImageView) findViewById(R.id.assess_star_1);

        ListView list = (ListView) findViewById(R.id.list);
        AssessmentAdapter adapter = new AssessmentAdapter(this);
        list.setAdapter(adapter);

        wrongList = new ArrayList();
        correctList = new ArrayList();

        Button btn = (Button) findViewById(R.id.more_num);

        // The Intent must carry extras with wrongList and correctList as string ArrayLists; an
        // absent assessCount reads as 0.
        Bundle b = getIntent().getExtras();
        wrongList = b.getStringArrayList("wrongList");
        correctList = b.getStringArrayList("correctList");
        assessCount = b.getInt("assessCount");

        showReward();

        btn.setOnClickListener(new AssessmentMenuClickListener(this));
    }
}
