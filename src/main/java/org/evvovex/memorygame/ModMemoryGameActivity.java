/*
 * Runs one round of a pairs-matching game on a grid of square buttons. onCreate reads the theme
 * number from the "ID" extra, derives card sizes from the screen, and loads that theme's card back
 * and a shuffled list of face images. setupBoard then builds a 4 by 3 table of buttons sharing one
 * click listener and fills board with pair numbers. Grid dimensions and boxSize are static, so
 * every instance shares them and they are readable without one. flipCards animates firstCard and
 * secondCard, so both must be set before it runs, and ads are loaded in onCreate and released in
 * onDestroy.
 */
package org.evvovex.memorygame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.learn.NumbersLite.R;
import com.learn.utils.AdMobActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class ModMemoryGameActivity extends Activity{
	private int margin;
	int level=-1;
	private int cardWidth;
	private Context context;
	private AdView adView;
	
	private InterstitialAd interstitialAd;
	/**
	 * Static grid size, set by setupBoard; createRow reads selectedColumns to know how many
	 * buttons each row gets.
	 */
	static int selectedRows = -1;
	static int selectedColumns = -1;
	static final Object lock = new Object();
	static boolean isBusy = false;
	private LinearLayout adLayout;
	/// Game Vars:
	static int boxSize = -1;
	private int cardHeight;
	int totalCards = -1;
	/**
	 * Indexed [column][row]; each cell holds the pair number that fillBoard dealt to the button at
	 * that place.
	 */
	int[][] board;
	private CardClickListener clickListener;
	private TableLayout boardLayout;
	int flipCount;
	TextView triesText;
	Bitmap innerBitmap;
	GameHandler gameLogic;
	/**
	 * Reset to null by setupBoard, so each new board starts with no card picked.
	 */
	Card firstCard;
	Card secondCard;
	SoundPlayer soundPlayer;
	Drawable cardBack;
	Drawable currentDrawable = null;
	float offsetX, offsetY;

	  /// Utility Functions
	  ///
	  Bitmap overlayBitmap(Bitmap bmp1, Bitmap bmp2) {
	    // The result has bmp1's size and config with bmp2 drawn centred on it, e.g. a 40 by 60
	    // bmp2 on a 100 by 100 bmp1 is drawn at (30, 20).
	    Bitmap bmOverlay = Bitmap.createBitmap(bmp1.getWidth(), bmp1.getHeight(), bmp1.getConfig());
	    Canvas canvas = new Canvas(bmOverlay);
	    canvas.drawBitmap(bmp1, new Matrix(), null);
	    canvas.drawBitmap(bmp2, bmp1.getWidth()/2-bmp2.getWidth()/2, bmp1.getHeight()/2-bmp2.getHeight()/2, null);
	    return bmOverlay;
	  }

	  private TableRow createRow(int y) {
	    TableRow row = new TableRow(context);
		// Each card is a square whose side is the smaller of the two computed dimensions, so it
		// fits both across and down; the value goes into the static boxSize, which toBitmap also
		// scales to.
		boxSize = Math.min(cardWidth,cardHeight);
	    TableRow.LayoutParams lp = new TableRow.LayoutParams(boxSize, boxSize);
	    row.setHorizontalGravity(Gravity.CENTER);
	    for (int x=0; x<selectedColumns; ++x) {
	      View btn = createCardButton(x, y);
	      row.addView(btn, lp);
	    }
	    return row;
	  }
	  
	  private void setupBoard(int columns, int rows) {
			selectedRows = rows;
		    selectedColumns = columns;
		    
			// Allocated before fillBoard, which writes every cell; the first index is the column,
			// matching how buttons are addressed by x then y.
			board = new int[selectedColumns][selectedRows];
		    TableRow tr = (TableRow)findViewById(R.id.TableRow03);
	          // Removes whatever the host row held before, so only the new table sits in it.
	          tr.removeAllViews();
	           
	          TableRow.LayoutParams p=new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	          // Horizontal margins of width/6 on each side, as computed in onCreate.
	          p.setMargins(margin, 0, margin, 0);
	          boardLayout = new TableLayout(context);
	          tr.addView(boardLayout, p);

			for (int i = 0; i < selectedRows; i++) {
				boardLayout.addView(createRow(i));
			}

			firstCard = null;
			// fillBoard relies on selectedRows and selectedColumns set at the top of this method.
			fillBoard();
			flipCount=0;

	  }
	  
	  
	  
	  static Bitmap toBitmap(Drawable drawable) {
	    Bitmap bmp;

	    // A BitmapDrawable's own bitmap is returned as is, unscaled; any other drawable is
	    // rendered at its intrinsic size and then scaled to a boxSize square.
	    if (drawable instanceof BitmapDrawable) 
	      bmp = ((BitmapDrawable)drawable).getBitmap();
	    else {
	      // Bitmap.createBitmap and createScaledBitmap throw IllegalArgumentException for a size
	      // of zero or less, so the drawable needs a positive intrinsic size and boxSize must
	      // already be set by createRow.
	      bmp = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888); 
	      Canvas canvas = new Canvas(bmp);
	      drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
	      drawable.draw(canvas);
	      bmp = Bitmap.createScaledBitmap(bmp, boxSize, boxSize, true);
	    }

	    
	    return bmp;
	  }

	  private View createCardButton(int x, int y) {
		    Button btn = new Button(context);
	    btn.setBackgroundDrawable(cardBack);
	   
	    	  // Packs both coordinates into the id, x=2 and y=1 giving 201, so x is id/100 and y
	    	  // is id%100 while y stays below 100.
	    	  btn.setId(x*100+y);
	   
	    // All buttons share the one listener built in onCreate, which therefore must exist before
	    // the board is created.
	    btn.setOnClickListener(clickListener);
	    btn.setTag("ON");
	    

	    return btn;
	  }
    List<Integer> cardImages;
	   
    /**
     * Themes 0, 1 and 2 each set their own card back and append twenty face drawables in order;
     * any other value, such as the -1 default for a missing extra, adds nothing and leaves
     * cardBack as it was. The list must be non-null on entry, as prepareDeck ensures.
     */
    private void loadCardImages(int theme) {
		if(cardImages!=null)
		{
			cardImages=null;
			cardImages=new ArrayList();
		}
		switch(theme){
		case 0:
			cardBack=getResources().getDrawable(R.drawable.nu_sun);
			cardImages.add(R.drawable.nu_1);
			cardImages.add(R.drawable.nu_2);
			cardImages.add(R.drawable.nu_3);
			cardImages.add(R.drawable.nu_4);
			cardImages.add(R.drawable.nu_5);
			cardImages.add(R.drawable.nu_6);
			cardImages.add(R.drawable.nu_7);
			cardImages.add(R.drawable.nu_8);
			cardImages.add(R.drawable.nu_9);
			cardImages.add(R.drawable.nu_10);
			cardImages.add(R.drawable.nu_11);
			cardImages.add(R.drawable.nu_12);
			cardImages.add(R.drawable.nu_13);
			cardImages.add(R.drawable.nu_14);
			cardImages.add(R.drawable.nu_15);
			cardImages.add(R.drawable.nu_16);
			cardImages.add(R.drawable.nu_17);
			cardImages.add(R.drawable.nu_18);
			cardImages.add(R.drawable.nu_19);
			cardImages.add(R.drawable.nu_20);
			break;
		case 1:
			cardBack=getResources().getDrawable(R.drawable.m_card1);
			cardImages.add(R.drawable.nw_1);
			cardImages.add(R.drawable.nw_2);
			cardImages.add(R.drawable.nw_3);
			cardImages.add(R.drawable.nw_4);
			cardImages.add(R.drawable.nw_5);
			cardImages.add(R.drawable.nw_6);
			cardImages.add(R.drawable.nw_7);
			cardImages.add(R.drawable.nw_8);
			cardImages.add(R.drawable.nw_9);
			cardImages.add(R.drawable.nw_10);
			cardImages.add(R.drawable.nw_11);
			cardImages.add(R.drawable.nw_12);
			cardImages.add(R.drawable.nw_13);
			cardImages.add(R.drawable.nw_14);
			cardImages.add(R.drawable.nw_15);
			cardImages.add(R.drawable.nw_16);
			cardImages.add(R.drawable.nw_17);
			cardImages.add(R.drawable.nw_18);
			cardImages.add(R.drawable.nw_19);
			cardImages.add(R.drawable.nw_20);
			
			break;
		case 2:
			cardBack=getResources().getDrawable(R.drawable.m_card2);
			cardImages.add(R.drawable.ct_1);
			cardImages.add(R.drawable.ct_2);
			cardImages.add(R.drawable.ct_3);
			cardImages.add(R.drawable.ct_4);
			cardImages.add(R.drawable.ct_5);
			cardImages.add(R.drawable.ct_6);
			cardImages.add(R.drawable.ct_7);
			cardImages.add(R.drawable.ct_8);
			cardImages.add(R.drawable.ct_9);
			cardImages.add(R.drawable.ct_10);
			cardImages.add(R.drawable.ct_11);
			cardImages.add(R.drawable.ct_12);
			cardImages.add(R.drawable.ct_13);
			cardImages.add(R.drawable.ct_14);
			cardImages.add(R.drawable.ct_15);
			cardImages.add(R.drawable.ct_16);
			cardImages.add(R.drawable.ct_17);
			cardImages.add(R.drawable.ct_18);
			cardImages.add(R.drawable.ct_19);
			cardImages.add(R.drawable.ct_20);
			break;
		 	}
	    
	    }
	

	final void showInterstitial() {
		// Does nothing when the ad requested in onCreate has not finished loading.
		if (interstitialAd.isLoaded()) {
			
			interstitialAd.show();
			
		} 
	}
	private void prepareDeck()
	{
		// A fresh list each call, so no faces from an earlier theme remain; the shuffle then
		// randomises their order.
		cardImages=new ArrayList();
	    loadCardImages(level);
	    Collections.shuffle(cardImages);
	    
	}
	
	private void fillBoard() {

	    int boxElem;
	    try {
	      // With the 4 by 3 board, size is 12 and the cells get pair numbers 0 to 5, two cells
	      // each.
	      int size = selectedRows * selectedColumns;
	      totalCards=size;
	      Log.i("loadBoxs()","size="+size);
	      ArrayList array = new ArrayList();
	      for (int i=0; i<size; i++) {
	        array.add(i);
	      }
	      Random rand = new Random();
	      int chosen;
	      // Each step removes a random remaining number from array, which holds i+1 items at that
	      // point, and places it at cell i, dealing 0..size-1 in random order without repeats.
	      for (int i=size-1; i>=0; --i) 
	      {
	        chosen = (i > 0) ? rand.nextInt(i + 1):0;
	        boxElem = (Integer)array.remove(chosen );
	        // Cell i sits at column i%columns and row i/columns, so with 4 columns i=9 is column
	        // 1, row 2; taking the number modulo size/2 makes n and n+size/2 one pair, e.g. 3 and
	        // 9 both become 3 when size is 12.
	        board[i%selectedColumns][i/selectedColumns] = boxElem%(size/2);
	        Log.i("loadBoxs()","box["+i%selectedColumns+"]["+i/selectedColumns+"]="+board[i%selectedColumns][i/selectedColumns]);	     
	      }
	      
	    } catch (Exception e) {
	      // A failure is only logged, and cells not yet written keep their default of 0.
	      Log.e("loadBoxs()", e + "");
	    }

	  }
	final void flipCards() {
	    // Two separate Animation objects are loaded so each card gets its own listener; both
	    // listeners are given this activity.
	    Animation anim1 = AnimationUtils.loadAnimation(context,R.anim.rot_scale_anim);
	    Animation anim2 = AnimationUtils.loadAnimation(context,R.anim.rot_scale_anim);
	    anim1.setAnimationListener(new HideFirstCardListener(this));
	    anim2.setAnimationListener(new HideSecondCardListener(this));
	    firstCard.button.startAnimation(anim1);

	    secondCard.button.startAnimation(anim2);
	  }

	  

	  
	  private void loadBannerAd() {
		  
	      // Task: Create a new adView as the banner and add it to our linear layout
		  adLayout=(LinearLayout)findViewById(R.id.adMobLayout);   
	               // Fetch the ad and create/display the banner    
	       
	              // Create a banner ad. 
			   
			      if(adView==null){
			    	   // Created on the first call only; later calls reuse it after clearing the
			    	   // layout that holds it, because a view may have only one parent.
			    	   adView=new AdView(AdMobActivity.context);
			      }
			      else
			      {
			      ((LinearLayout)adView.getParent()).removeAllViews();
			      }
			      adView.setAdUnitId("BANNER_AD_UNIT_ID");
			      // A large-screen boolean resource picks the wider full banner over the standard
			      // one.
			      if(getResources().getBoolean(R.bool.is_large))
			          adView.setAdSize(AdSize.FULL_BANNER);
			      else
			    	  adView.setAdSize(AdSize.BANNER);
			      adLayout.addView(adView);
			        // The emulator is registered as a test device, so runs there request test ads.
			        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
			        adView.loadAd(adRequest);
		}
	  

	  
	  @Override
	  public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    // level stays -1 when there is no intent, and a missing "ID" extra also yields -1.
	    Intent intent=getIntent();if(intent!=null)level=intent.getIntExtra("ID", -1);
	    soundPlayer =new SoundPlayer(this);
	    Display display = getWindowManager().getDefaultDisplay(); 
	    int width = display.getWidth();  // deprecated
	    int height = display.getHeight();  // deprecated
	    
	    // For a 720 by 1280 screen, margin is 120 and vMargin 213, so cardWidth is
	    // (720-240-24-6)/4 = 112 and cardHeight is (1280-426-6-4)/3 = 281, giving square cards of
	    // 112 in createRow.
	    margin = (width/6);
	    int vMargin=height/6;
	    cardWidth=((width-margin*2)-8*3-6)/4;
	    cardHeight=((height-vMargin*2)-2*3-4)/3;
	    gameLogic=new GameHandler(this);
	    // The layout must be set before the findViewById calls below.
	    setContentView(R.layout.activity_base);
	    this.innerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.card_inner);
	    // prepareDeck sets cardBack, which createCardButton needs, so it must run before
	    // setupBoard.
	    this.prepareDeck();
	    this.clickListener = new CardClickListener(this);
	    boardLayout = (TableLayout)findViewById(R.id.TableLayout03);
    triesText=(TextView)findViewById(R.id.textTries);
	    
	    // This context builds every row and button, so it must be set before setupBoard.
	    context = boardLayout.getContext();
	    loadBannerAd();
	    // Four columns by three rows, twelve cards in six pairs.
	    setupBoard(4, 3);
	    
	    // Requested here so showInterstitial can display it later, once isLoaded reports true.
	    interstitialAd = new InterstitialAd(getApplicationContext());
	    interstitialAd.setAdUnitId("INTERSTITIAL_AD_UNIT_ID");
	    AdRequest adRequestInter = new AdRequest.Builder().build();
	    interstitialAd.loadAd(adRequestInter);

		
	   
	  }

	  @Override
		protected void onDestroy() {
			// Relies on adView from onCreate; it is destroyed, detached and dropped so the
			// finished activity holds no ad view.
			adView.destroy();
			adLayout.removeView(adView);
				adView=null;
				interstitialAd.setAdListener(null);
				// The bitmap decoded in onCreate is recycled to free its pixel memory at once
				// rather than waiting for garbage collection.
				if(innerBitmap!=null){
					innerBitmap.recycle();
					innerBitmap=null;
				}
			super.onDestroy();
		}
	
}
