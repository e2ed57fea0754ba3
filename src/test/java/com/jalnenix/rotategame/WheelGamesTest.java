/*
 * Robolectric tests for the word, count and numeric wheel games. open starts each game from the
 * wheel-type menu, and release spins the wheel by touching the seek bar. rightButton checks that
 * the four options show the shown picture's label plus three other labels from the same set, and
 * returns the right one. Other tests check the sounds, the option panel's visibility around spins,
 * that every media player ends released, and that WheelData's arrays line up.
 */
package com.jalnenix.rotategame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.jalnenix.data.WheelData;
import com.learn.NumbersLite.R;
import com.learn.host.Host;
import com.learn.utils.AdMobActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class WheelGamesTest {

    private static final int[] OPTIONS = {R.id.optBtn1, R.id.optBtn2, R.id.optBtn3, R.id.optBtn4};

    @Before
    public void setUp() {
        AdMobActivity.context = RuntimeEnvironment.getApplication();
        Host.knowMedia();
    }

    private static Activity open(int menuButton, Class<?> wheel) {
        Host.start(WheelGameTypesActivity.class).findViewById(menuButton).performClick();
        Activity a = Host.next();
        // Fails early if the menu button opened a different wheel than expected.
        assertEquals(wheel, a.getClass());
        return a;
    }

    private static int optionsVisibility(Activity a) {
        return a.findViewById(R.id.optionsLinLay).getVisibility();
    }

    /** The options show the label of the wheel's picture once, beside three other labels. */
    private static Button rightButton(Activity a, int[] images, String[] labels) {
        assertEquals(View.VISIBLE, optionsVisibility(a));
        ImageView wheel = a.findViewById(R.id.spinWheelImg);
        // The wheel's drawable is traced back to the resource id it was created from.
        int shownImage = shadowOf(wheel.getDrawable()).getCreatedFromResId();
        // The picture's index in images gives the label; an id missing from images gives index -1
        // and the lookup throws, and a repeated id would pick its first position.
        String label = labels[Arrays.stream(images).boxed().toList().indexOf(shownImage)];
        Set<String> texts = new HashSet<>();
        Button right = null;
        for (int id : OPTIONS) {
            Button b = a.findViewById(id);
            String text = b.getText().toString();
            assertTrue(text, Arrays.asList(labels).contains(text));
            texts.add(text);
            if (text.equals(label)) {
                right = b;
            }
        }
        // Four distinct texts means no label is offered twice.
        assertEquals(4, texts.size());
        assertNotNull(right);
        return right;
    }

    private static Button wrongButton(Activity a, Button right) {
        // Takes optBtn1 unless that is the right answer, then optBtn2; with four distinct labels
        // the chosen one is always wrong.
        return a.findViewById(right.getId() == R.id.optBtn1 ? R.id.optBtn2 : R.id.optBtn1);
    }

    /** Touches the bar at this fraction of its width and lets go; returns the seconds chosen. */
    private static int release(Activity a, float fraction) {
        SeekBar bar = a.findViewById(R.id.seekBar);
        // x lies inside the bar's track between its paddings: with width 200 and padding 10 on
        // both sides, 0.5 gives 10 + 0.5*180 = 100.
        float x = bar.getPaddingLeft() + fraction * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 1, 0));
        // The tests read the bar's progress as the spin length in seconds.
        return bar.getProgress();
    }

    @Test
    public void wordWheelTapSpinsAndAsksTheAnimalsName() {
        Activity a = open(R.id.wordGameBtn, WordWheelActivity.class);
        a.findViewById(R.id.spinWheelImg).performClick();
        // The options hide while the wheel spins and come back after 4000 ms.
        assertEquals(View.INVISIBLE, optionsVisibility(a));
        Host.idle(4000);
        Button right = rightButton(a, WheelData.wheelImages, WheelData.words);

        wrongButton(a, right).performClick();
        // A wrong tap plays try_again and keeps the options up.
        assertTrue(Host.playedRaw(R.raw.try_again));
        assertEquals(View.VISIBLE, optionsVisibility(a));
        right.performClick();
        assertTrue(Host.playedRaw(R.raw.bingo));
    }

    @Test
    public void countWheelTapSpinsAndARightCountSpinsAgain() {
        Activity a = open(R.id.countGameBtn, CountWheelActivity.class);
        a.findViewById(R.id.spinWheelImg).performClick();
        Host.idle(4000);
        Button right = rightButton(a, WheelData.countImages, WheelData.countLabels);

        wrongButton(a, right).performClick();
        assertTrue(Host.playedRaw(R.raw.try_again));
        assertEquals(View.VISIBLE, optionsVisibility(a));
        right.performClick();
        assertTrue(Host.playedRaw(R.raw.bingo));
        // In the count game a right answer hides the options and spins again, and after another
        // 4000 ms a fresh picture is asked.
        assertEquals(View.INVISIBLE, optionsVisibility(a));
        Host.idle(4000);
        rightButton(a, WheelData.countImages, WheelData.countLabels);
    }

    @Test
    public void numericWheelSeekBarSpinsForTheChosenSeconds() {
        Activity a = open(R.id.numGameBtn, NumericWheelActivity.class);
        assertNotNull(((ImageView) a.findViewById(R.id.spinWheelImg)).getDrawable());
        int seconds = release(a, 0.5f);
        assertTrue(seconds > 0);
        // The wheel's animation lasts exactly the chosen seconds; the 300 ms added below let it
        // finish.
        assertEquals(seconds * 1000L, a.findViewById(R.id.spinWheelImg).getAnimation().getDuration());
        Host.idle(seconds * 1000L + 300);
        Button right = rightButton(a, WheelData.numericImages, WheelData.numericLabels);
        right.performClick();
        assertTrue(Host.playedRaw(R.raw.bingo));
    }

    @Test
    public void releasingTheBarAgainWithoutMovingItDrawsAFreshRound() {
        Activity a = open(R.id.wordGameBtn, WordWheelActivity.class);
        int seconds = release(a, 0.3f);
        Host.idle(seconds * 1000L + 300);
        rightButton(a, WheelData.wheelImages, WheelData.words);
        // The answered list is not refreshed without a move, so the app spins a fresh round.
        release(a, 0.3f);
        Host.idle(seconds * 1000L + 4000);
        rightButton(a, WheelData.wheelImages, WheelData.words);
    }

    /**
     * Two bar spins, a wheel tap while the bar's loop plays, all four answers, then leaving during
     * a bar spin: every player the wheel made ends released.
     */
    private static void releasesEveryPlayer(Class<? extends Activity> type) {
        // Built and set up directly rather than through the menu, so the controller can pause,
        // stop and destroy it below.
        ActivityController<? extends Activity> c = Robolectric.buildActivity(type).setup();
        Activity a = c.get();
        release(a, 0.3f);
        // Released twice in place, so the second spin starts without the bar moving.
        release(a, 0.3f);
        a.findViewById(R.id.spinWheelImg).performClick();
        Host.idle(4000);
        for (int id : OPTIONS) {
            a.findViewById(id).performClick();
        }
        // 61 s lets every sound started by the answers finish before the last spin.
        Host.idle(61_000);
        release(a, 0.3f);
        c.pause().stop().destroy();
        assertEquals(0, Host.unreleased());
    }

    @Test
    public void countWheelReleasesEveryPlayer() {
        releasesEveryPlayer(CountWheelActivity.class);
    }

    @Test
    public void numericWheelReleasesEveryPlayer() {
        releasesEveryPlayer(NumericWheelActivity.class);
    }

    @Test
    public void wordWheelReleasesEveryPlayer() {
        releasesEveryPlayer(WordWheelActivity.class);
    }

    @Test
    public void everyPictureHasItsLabelAndThreeOthersToPickFrom() {
        // Checks the length rules that WheelData documents, so a picture added without its label
        // fails here.
        assertEquals(WheelData.wheelImages.length, WheelData.words.length);
        assertEquals(WheelData.numericImages.length, WheelData.numericLabels.length);
        assertEquals(WheelData.countImages.length, WheelData.countLabels.length);
        assertTrue(WheelData.words.length >= 4 && WheelData.numericLabels.length >= 4
                && WheelData.countLabels.length >= 4);
    }
}
