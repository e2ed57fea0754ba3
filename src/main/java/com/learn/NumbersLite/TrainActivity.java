package com.learn.NumbersLite;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.learn.chart.GalleryAdapter;
import com.learn.utils.AdMobActivity;
import com.learn.utils.SoundPlayer;

import java.io.IOException;
import java.util.Random;

/**
 * Train screen: a gallery of numbers where tapping item n animates its picture into a box, then
 * lays out n copies of it in one or two rows.
 */
public class TrainActivity extends Activity {
	private Gallery gallery;
	LinearLayout dynamicLayout;
	LinearLayout.LayoutParams childLayoutParams;

	/**
	 * Shuffled in place by shuffleImages, so the order changes per launch; item n always shows
	 * images[n - 1].
	 */
	private static final int images[] = { R.drawable.monkey, R.drawable.sheep, R.drawable.alligator,
		R.drawable.bear, R.drawable.cat, R.drawable.jaguar, R.drawable.elephant, R.drawable.tiger,
		R.drawable.alarm, R.drawable.burger, R.drawable.ball, R.drawable.car, R.drawable.gift,
		R.drawable.ice_cream, R.drawable.jakect, R.drawable.star, R.drawable.parrot, R.drawable.kangaroo,
		R.drawable.ketchup, R.drawable.wolf };

	Context context;

	ImageView topImage;
	private MediaPlayer mediaPlayer;
	float itemTop;
	private ObjectAnimator bounceAnim;

	private ObjectAnimator topAnim;
	ObjectAnimator alphaAnim;
	ObjectAnimator slideAnim;

	private AnimatorSet setAnim;
	
	/**
	 * onCreate replaces this with the shuffled images array itself, not a copy, so both names see
	 * the same order.
	 */
	int[] imageIds = new int[20];
	
	private LinearLayout adContainer;

	private AdView adView;

	private Animation slideAnimation;
	
	SoundPlayer soundPlayer;

	private Rect srcRect;

	private int boxHeight;

	private int boxWidth;

	private Bitmap boxBitmap;
	
	private Bitmap.Config boxConfig;
	private Bitmap canvasBitmap;
	int viewHeight;
	int viewWidth;

	/**
	 * Gallery position being animated; the listeners read entry pendingIndex - 1, so it must be at
	 * least 1.
	 */
	int pendingIndex;
	
	int location[];

	/**
	 * Draws the box at its own size, then scales the picture into srcRect, the box's middle half.
	 * Each call makes a new bitmap; the field keeps only the latest, which onDestroy recycles.
	 */
	Bitmap compositeWithBox(Bitmap bitmap) {

		canvasBitmap = Bitmap.createBitmap(boxWidth, boxHeight, boxConfig);
		Canvas canvas = new Canvas(canvasBitmap);
		canvas.drawBitmap(boxBitmap, new Matrix(), null);
		canvas.drawBitmap(bitmap, null, srcRect, null);

		return canvasBitmap;
	}

	private void loadAd() {
		adContainer = (LinearLayout) findViewById(R.id.adMobLayout);
		// The first call creates the banner; later calls detach it from its old parent first,
		// because a view can have only one parent.
		if (adView == null)
			adView = new AdView(AdMobActivity.context);
		else
			((LinearLayout) adView.getParent()).removeAllViews();

		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		adView.setAdSize(AdSize.BANNER);
		adContainer.addView(adView);
		AdRequest.Builder builder = new AdRequest.Builder();
		builder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
		AdRequest ad = builder.build();
		adView.loadAd(ad);
	}

	/**
	 * Clears the previous rows and any running animators, then sets up three steps on the tapped
	 * item's top image. TrainAnimListener passes to alphaAnim, TrainAnimEndListener passes to
	 * slideAnim, and BoxAnimListener draws the boxed picture and builds the rows.
	 */
	final void animateItem(final int position, View view) {
		clearDynamicViews();
		cancelAnimations();
	    topImage = (ImageView) view.findViewById(R.id.trnTopImg);
	    topAnim = ObjectAnimator.ofFloat(topImage, "translationY", 0f, 15f);
	    topAnim.setDuration(500L);
	    topAnim.setRepeatCount(5 - 1);
	    topAnim.setRepeatMode(ValueAnimator.REVERSE);
	    topAnim.start();
	    alphaAnim = ObjectAnimator.ofFloat(topImage,  "alpha", 1f, .25f);
	    alphaAnim.setDuration(500L);

	    topAnim.addListener(new TrainAnimListener(this));

		slideAnim = ObjectAnimator.ofFloat(topImage, "translationY",
				45f, 0f);
		slideAnim.setDuration(800L);

		pendingIndex = position;
		alphaAnim.addListener(new TrainAnimEndListener(this));

		slideAnim.addListener(new BoxAnimListener(this));
	}

	/**
	 * Grows the rows from the tapped item's screen top (itemTop) to their place over 3000 ms.
	 * setAnim is reused across taps.
	 */
	void animateItemIn(View actionBar) {
		setAnim.playTogether(
				ObjectAnimator.ofFloat(actionBar, "translationY", itemTop, 0f),
				ObjectAnimator.ofFloat(actionBar, "scaleX", 0f, 1f),
				ObjectAnimator.ofFloat(actionBar, "scaleY", 0f, 1f), ObjectAnimator.ofFloat(actionBar, "alpha", 0f, 1f));

		setAnim.addListener(new SlideAnimListener(this));
		setAnim.setDuration(3000L).start();
	}
	
	/**
	 * Runs in both onCreate and onResume. It releases the player that an earlier call left and
	 * makes a new one, which onPause releases. Sound errors are only logged, so the gallery still
	 * slides in.
	 */
	private void playTrainTransition(){
		slideAnimation.reset();
		if (mediaPlayer != null) {
			mediaPlayer.release();
		}
		try {
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			Uri uri = Uri.parse("android.resource://com.learn.NumbersLite/" + R.raw.train_entry);
			mediaPlayer.setDataSource(this, uri);
			mediaPlayer.prepare();
			mediaPlayer.start();
		} catch (IllegalArgumentException | IOException | IllegalStateException | SecurityException iae) {
			Log.e("TrainActivity", "startTrainTrans: " + iae.getMessage());
		}
		// Position 1 is the first item the click listener animates, because position 0 is skipped
		// there.
		gallery.setSelection(1);
		gallery.setAnimation(slideAnimation);
	}

	/**
	 * Detaches background drawable callbacks and empties view groups depth-first. AdapterView is
	 * skipped because its removeAllViews throws UnsupportedOperationException.
	 */
	private void recycleViews(View startView) {

		if (startView.getBackground() != null) {
			startView.getBackground().setCallback(null);
		}
		if (startView instanceof ViewGroup && !(startView instanceof AdapterView<?>)) {
			for (int i = 0; i < ((ViewGroup) startView).getChildCount(); i++) {
				recycleViews(((ViewGroup) startView).getChildAt(i));
			}
			((ViewGroup) startView).removeAllViews();
		}
	}
	
	/**
	 * Fisher-Yates shuffle: each i from 19 down to 1 swaps with a random index in [0, i]. It
	 * returns the same static array.
	 */
	private static int[] shuffleImages(){
		Random rgen = new Random();  // Random number generator			
		
		 for (int i=images.length-1; i>0; i--)
		 {
		 int randomPosition = rgen.nextInt(i+1);
		 int temp = images[randomPosition];
		 images[randomPosition] = images[i];
		 images[i] = temp;
		 }
		 return images;
	}

	/**
	 * srcRect is the middle half of the box; for a 200x200 box it is (50,50)-(150,150).
	 */
	private void initBox() {
		srcRect = new Rect();
		boxBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.box);
		boxHeight = boxBitmap.getHeight();
		int boxHeightMarg = (boxHeight / 4);
		boxWidth = boxBitmap.getWidth();
		int boxWidthMarg = (boxWidth / 4);
		boxConfig = boxBitmap.getConfig();
		srcRect.set(boxWidthMarg, boxHeightMarg, boxWidthMarg * 3, boxHeightMarg * 3);
	}

	/**
	 * Each animator is checked for null, since none exist before the first tap.
	 */
	private void cancelAnimations() {
		if (slideAnim != null && slideAnim.isRunning()) {
			slideAnim.cancel();
		}
		if(topAnim != null && topAnim.isRunning()){
			topAnim.cancel();
		}
		if(alphaAnim != null && alphaAnim.isRunning()){
			alphaAnim.cancel();
		}
		if (setAnim != null && setAnim.isRunning()) {
			setAnim.cancel();
		}
	}

	private void clearDynamicViews() {
		if (dynamicLayout.getChildCount() > 0) {
			dynamicLayout.removeAllViews();
		}
	}
	/**
	 * childLayoutParams is the object dynamicLayout itself holds, so ImageRowLoader's height
	 * change applies to dynamicLayout too.
	 */
	private void bindViews(){
		gallery = (Gallery) findViewById(R.id.gallery);
		dynamicLayout = (LinearLayout) findViewById(R.id.addDynmView);
		setAnim = new AnimatorSet();
		slideAnimation = AnimationUtils.loadAnimation(this, R.anim.right_left_train_trans);
		childLayoutParams = (LinearLayout.LayoutParams) dynamicLayout.getLayoutParams();
	}
	
	/**
	 * Each released animator is nulled; setAnim is not touched here.
	 */
	private void releaseAnimators(){
		if (bounceAnim != null) {
			bounceAnim.removeAllListeners();
			bounceAnim = null;
		}
		if (slideAnim != null) {
			slideAnim.removeAllListeners();
			slideAnim = null;
		}
		if (alphaAnim != null) {
			alphaAnim.removeAllListeners();
			alphaAnim = null;
		}
		if (topAnim != null) {
			topAnim.removeAllListeners();
			topAnim = null;
		}
	}

	@Override
	public void onBackPressed() {
		cancelAnimations();
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.train_main);

		bindViews();
		initBox();

		soundPlayer = new SoundPlayer(this);
		location = new int[2];

		imageIds = shuffleImages();
		GalleryAdapter adapter = new GalleryAdapter(this);
		gallery.setAdapter(adapter);
	    playTrainTransition();
		gallery.setOnItemClickListener(new TrainItemClickListener(this));
		loadAd();
	}

	@Override
	protected void onDestroy() {
		releaseAnimators();
		adView.destroy();
		adContainer.removeView(adView);
		adView = null;
		
		recycleViews(findViewById(R.id.parentTrain));
		
		mediaPlayer = null;

		if (canvasBitmap != null) {
			canvasBitmap.recycle();
			canvasBitmap = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// mediaPlayer is set here because onResume always calls playTrainTransition before a pause
		// can happen.
		if (mediaPlayer.isPlaying()) {
			mediaPlayer.stop();
		}
		mediaPlayer.release();
		mediaPlayer = null;
	}

	@Override
	protected void onResume() {
	    playTrainTransition();
		super.onResume();
	}

	/**
	 * Sizes are read here because layout has finished by the time the window gets focus.
	 * ImageRowLoader divides these values, and they stay 0 until then.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		viewWidth = dynamicLayout.getWidth();
		viewHeight = dynamicLayout.getHeight();
	}
}
