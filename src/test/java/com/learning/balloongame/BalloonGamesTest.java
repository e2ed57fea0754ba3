package com.learning.balloongame;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.learn.NumbersLite.R;
import com.learn.host.Host;
import com.learn.utils.AdMobActivity;
import com.learn.utils.NumberResources;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BalloonGamesTest {

    @Before
    public void setUp() {
        AdMobActivity.context = RuntimeEnvironment.getApplication();
        Host.knowMedia();
    }

    private static final int[] BALLOONS = {R.id.balloon1, R.id.balloon2, R.id.balloon3, R.id.balloon4, R.id.balloon5};
    private static final int[] TEXTS = {R.id.textview1, R.id.textview2, R.id.textview3, R.id.textview4, R.id.textview5};

    private static View answer(MainActivity game) {
        String word = NumberResources.numberWords[game.correctAnswer];
        for (int i = 0; i < 5; i++) {
            if (word.equals(((TextView) game.findViewById(TEXTS[i])).getText().toString())) {
                return game.findViewById(BALLOONS[i]);
            }
        }
        throw new AssertionError("no balloon shows " + word);
    }

    @Test
    public void probe0() throws Exception {
        org.robolectric.android.controller.ActivityController<MainActivity> c = org.robolectric.Robolectric.buildActivity(MainActivity.class).create().start().postCreate(null).resume();
        android.os.MessageQueue q = android.os.Looper.getMainLooper().getQueue();
        java.lang.reflect.Field f = android.os.MessageQueue.class.getDeclaredField("mMessages");
        f.setAccessible(true);
        for (int i = 0; i < 60; i++) {
            android.os.Message m = (android.os.Message) f.get(q);
            System.out.println("MSG " + i + " " + (m == null ? null : m.toString()) + " now=" + android.os.SystemClock.uptimeMillis());
            if (m == null) break;
            shadowOf(android.os.Looper.getMainLooper()).runOneTask();
        }
        throw new AssertionError("stop");
    }

    public void probe() {
        Host.start(GameMenuActivity.class).findViewById(R.id.identNumBtn).performClick();
        MainActivity game = (MainActivity) Host.next();
        System.out.println("PLAYED " + Host.played);
        int first = game.correctAnswer;
        System.out.println("Q " + first + " pool " + game.numberPool.size());
        Host.idle(100);
        System.out.println("frame vis " + game.frameLayout.getVisibility() + " anim " + game.frameLayout.getAnimation());
        answer(game).performClick();
        System.out.println("count " + game.correctCount);
        Host.idle(600);
        System.out.println("frame vis " + game.frameLayout.getVisibility() + " Q " + game.correctAnswer + " pool " + game.numberPool.size());
        Host.idle(2000);
        System.out.println("frame vis " + game.frameLayout.getVisibility() + " Q " + game.correctAnswer + " pool " + game.numberPool.size());
    }
}
