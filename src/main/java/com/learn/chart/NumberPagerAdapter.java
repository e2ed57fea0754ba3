/*
 * Builds the twenty pages of a ViewPager. Each page is inflated from num_dual and filled by
 * position from the NumberResources tables with a word, numeral images and an object picture. Each
 * page also gets train, menu and replay click handlers. The adapter keeps one set of view fields:
 * bindViews overwrites them, setPrimaryItem overwrites them again, and showPage plays the page's
 * sound and animates whatever those fields hold. A static current position is shared by all
 * instances; only the constructor and showPage set it. The constructor loads the animations, the
 * menu intent and the font before any page is bound.
 */
package com.learn.chart;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.learn.NumbersLite.ImageCache;
import com.learn.NumbersLite.MenuActivity;
import com.learn.NumbersLite.R;
import com.learn.NumbersLite.TrainActivity;
import com.learn.utils.FontCache;
import com.learn.utils.NumberResources;

import java.io.IOException;

/**
 * Adapter class to provide views for {@link ViewPager} widget.
 * 
 * 
 */
public class NumberPagerAdapter extends PagerAdapter
        implements NumberResources {

    /**
     * These view fields hold the page bound most recently until the pager sets its primary page;
     * from then on they hold the page on screen. showPage animates these fields.
     */
    private LinearLayout container;
    private ImageView objectImage;

    private ImageButton headerButton;
    private ImageButton trainButton;

    /**
     * This is static, so it is shared by every adapter instance. ReplayClickListener reads it to
     * replay a page.
     */
    private static int currentPosition = 0;

    private final LayoutInflater inflater;
    final Context context;

    /**
     * Loaded once in initResources and reused for every page that showPage animates.
     */
    private Animation slideAnimation;
    private Animation scaleAnimation;

    // Items for menu view
    Intent menuIntent;
    private Typeface typeface;

    public NumberPagerAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        initResources();
        // A new pager opens on page 0.
        setCurrentPosition(0);
    }

    @Override
    public int getCount() {
        // Positions 0 to 19 index the NumberResources tables in bindViews and showPage, so those
        // tables need at least twenty entries.
        return 20;
    }

    @Override
    public Object instantiateItem(View container, int position) {

        // Inflated with no parent. addView at index 0 attaches it, and the view itself is returned
        // as the page key that isViewFromObject and destroyItem work with.
        View view = inflater.inflate(R.layout.num_dual, null);
        bindViews(view, position);
        bindListeners(view, position);
        ((ViewPager) container).addView(view, 0);
        return view;
    }

    private void bindViews(View container, int position) {
        ImageView numberImageMain = (ImageView) container
                .findViewById(R.id.numAniMain);
        ImageView numberImageMain2 = (ImageView) container
                .findViewById(R.id.numAniMain2);

        objectImage = (ImageView) container
                .findViewById(R.id.objectImg);
        TextView textView = (TextView) container.findViewById(R.id.numText);
        headerButton = (ImageButton)container.findViewById(R.id.headerImg);
        trainButton = (ImageButton)container.findViewById(R.id.trainImgBtn);
        this.container = (LinearLayout) container
                .findViewById(R.id.numAniImgParent);
        objectImage.setAdjustViewBounds(true);
        ImageCache.getInstance(context)
                .loadInto(objectImages[position], objectImage);
        textView.setText(numberWords[position]);
        textView.setTypeface(typeface);

        // Positions 9 to 18 put numberImagePair[0] in the second numeral view, and position 19
        // puts numberImagePair[1] there. Positions 0 to 8 leave the second view as it was
        // inflated.
        if (position < 9) {
            numberImageMain.setImageResource(numberImages[position]);
        } else {
            numberImageMain.setImageResource(numberImages[position]);
            if (position > 8 && position < 19) {
                numberImageMain2.setImageResource(numberImagePair[0]);
            } else if (position == 19) {
                numberImageMain2.setImageResource(numberImagePair[1]);
            }
        }
        ImageCache.getInstance(context)
                .loadInto(numberImages[position], numberImageMain);
        // Only position 0 plays its sound and animation as soon as it is bound, and only while it
        // is the current page: a rebuild beside another page plays nothing.
        if(position == 0 && currentPosition == 0){
            showPage(position);
        }
    }

    /**
     * Uses the buttons and container that bindViews just stored, so bindViews must run first on
     * the same view. Each page gets its own listener objects, all pointing back at this adapter.
     */
    private void bindListeners(View container,int position) {
        trainButton.setOnClickListener(new OpenPopupListener(this));
        headerButton.setOnClickListener(new MenuClickListener(this));
        this.container.setOnClickListener(new ReplayClickListener(this));
                
    }

    static int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Private, so only the constructor and showPage change the shared position.
     */
    private static void setCurrentPosition(int currentPosition) {
        NumberPagerAdapter.currentPosition = currentPosition;
    }

    /**
     * The pager sets its primary page before it reports the page as selected, so showPage
     * animates the page on screen and not a neighbour bound after it.
     */
    @Override
    public void setPrimaryItem(View container, int position, Object object) {
        this.container = (LinearLayout) ((View) object).findViewById(R.id.numAniImgParent);
        objectImage = (ImageView) ((View) object).findViewById(R.id.objectImg);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the root view of num_dual to be a LinearLayout.
        container.removeView((LinearLayout) object);
    }

     
    
    @Override
    public boolean isViewFromObject(View container, Object object) {
        // Holds because instantiateItem returns the page view itself as its key.
        return container.equals(object);
    }

    /**
     * Records the position before anything plays, so getCurrentPosition already reports the page
     * being shown. The sound plays even when no page has been bound, while each animation is
     * skipped if its view field is still null.
     */
    public void showPage(int position) {
        setCurrentPosition(position);
        playSound(numberSounds[position]);
        if (container != null) {
            container.startAnimation(slideAnimation);
        }
        if (objectImage != null) {
            objectImage.startAnimation(scaleAnimation);
        }

    }

    private void playSound(int rawSound) {
        MediaPlayer sound = null;
        
        try{
            sound = new MediaPlayer();
            sound.setAudioStreamType(AudioManager.STREAM_MUSIC);
            Uri mediaPath = Uri.parse("android.resource://com.learn.NumbersLite/" + rawSound);
            sound.setDataSource(context,mediaPath);
            // prepare blocks until the player is ready, and start then begins playback. The
            // completion listener set afterwards releases the player when playback ends.
            sound.prepare();
            sound.start();
            
            sound.setOnCompletionListener(new ReleasePlayerListener(this));
            
        }catch(IOException io){
            sound.release();
            Log.e("Error:::","prepare() failed");
        } catch(Exception e){
            
        }
    }

    /**
     * Runs from the constructor before any page is bound, since bindViews reads typeface and
     * showPage reads both animations.
     */
    private void initResources() {
        slideAnimation = AnimationUtils.loadAnimation(context,
                R.anim.trasn_num_top_bot);
        scaleAnimation = AnimationUtils.loadAnimation(context,
                R.anim.scale_img_center);
        menuIntent = new Intent(this.context,MenuActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP brings back a MenuActivity already on the task stack and
        // finishes the activities above it, rather than adding another copy.
        menuIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Intent trainIntent = new Intent(this.context,TrainActivity.class);
        trainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        typeface = FontCache.loadFont(context);
    }

}
