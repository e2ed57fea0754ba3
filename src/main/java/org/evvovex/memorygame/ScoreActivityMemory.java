/*
 * Shows the result of a finished round: it reads the tries and card total from the starting
 * intent's extras, prints the tries, and prints a score derived from both. Two button handlers
 * return to the menu or replay, and replay passes the stored theme number back as "ID" so the same
 * theme is dealt again.
 */
package org.evvovex.memorygame;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.learn.NumbersLite.R;

public class ScoreActivityMemory extends Activity{
	private int tries=0;
	private int totalCards=0;
	private int level=-1;
	
	private int calculateScore(int tries)
	{
		// Evaluated left to right in integer arithmetic: with 12 cards and 10 tries, 600/10 = 60,
		// then 720, then 72000, /3600 = 20, times 10 gives 200. tries must be non-zero, since
		// integer division by zero throws ArithmeticException.
		return totalCards*50/tries*totalCards*100/3600*10;
	}
	 public void home(View v) {
	    	Intent myIntent = new Intent(this, HomeActivity.class);
	    	// NO_HISTORY keeps the started screen out of the back stack once it is left, and
	    	// CLEAR_TOP finishes any activities above an existing instance of it.
	    	myIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
	        myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	        startActivity(myIntent);
	    	}

	    @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        requestWindowFeature(Window.FEATURE_NO_TITLE);
	        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
	        						 WindowManager.LayoutParams.FLAG_FULLSCREEN);
	        setContentView(R.layout.score);
	        RelativeLayout rl =(RelativeLayout)findViewById(R.id.headerScore);
	        rl.setDrawingCacheBackgroundColor(Color.TRANSPARENT);
	        TextView scoreText, triesText;
	        scoreText=(TextView)findViewById(R.id.textScore);
	        triesText=(TextView)findViewById(R.id.textTries);
	        Intent intent=getIntent();
	        if(intent!=null)
	        {
	        	level=intent.getIntExtra("ID",-1);
	        	Bundle b=intent.getExtras();
	        	if(b!=null)
	        	{
	        		// Bundle.getInt yields 0 for a missing key, so absent extras leave tries and
	        		// totalCards at 0.
	        		tries=b.getInt("TRIES");
	        		totalCards=b.getInt("TOTAL_CARDS");
	        	}
	        }
	        triesText.setText("Tries: "+Integer.toString(tries).concat("").trim());
	        scoreText.setText("Scores: "+Integer.toString(calculateScore(tries)).concat("").trim());
	    }
	    public void playAgain(View v) {
	    	Intent myIntent = new Intent(this, ModMemoryGameActivity.class);
	        myIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
	        myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);   
	        myIntent.putExtra("ID",level);
	        startActivity(myIntent);
	    	}
	
}
