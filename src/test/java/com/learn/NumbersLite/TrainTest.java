/*
 * Opens TrainActivity, selects and clicks a wagon in its Gallery as a user would, advances the
 * looper clock so the timed steps run, and checks the rows of pictures built in addDynmView and
 * the sounds set up. Results seen: wagon 7 gives rows of 4 and 3, wagon 6 gives 3 and 3, wagon 3
 * gives 0 and 3, and wagon 0 builds nothing. setUp must call Host.knowMedia before any activity
 * starts so every player is recorded.
 */
package com.learn.NumbersLite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Gallery;
import android.widget.LinearLayout;

import com.learn.host.Host;
import com.learn.utils.AdMobActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class TrainTest {

    @Before
    public void setUp() {
        AdMobActivity.context = RuntimeEnvironment.getApplication();
        Host.knowMedia();
        // The row loader's background work runs at once; its result is posted to the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        ShadowPausedAsyncTask.reset();
    }

    /** Taps wagon n as the user does, runs every step, and returns the rows' layout. */
    private static LinearLayout tapWagon(int n) {
        TrainActivity train = Host.start(TrainActivity.class);
        assertTrue(Host.playedRaw(R.raw.train_entry));
        // onCreate and onResume both play the entry sound; only the newer player is left.
        assertEquals(1, Host.unreleased());
        // Ten seconds is long enough for every timed step of a tap to finish.
        return tapWagon(train, n, 10000);
    }

    private static LinearLayout tapWagon(TrainActivity train, int n, long millis) {
        Gallery gallery = train.findViewById(R.id.gallery);
        // Selecting first and idling 100 ms lets the Gallery lay out the selected wagon before
        // getSelectedView reads it. performItemClick then reaches the item click listener with
        // position n and its id.
        gallery.setSelection(n);
        Host.idle(100);
        View wagon = gallery.getSelectedView();
        gallery.performItemClick(wagon, n, gallery.getItemIdAtPosition(n));
        // millis decides how far the steps get. tapDuringStepsShowsOnlyTheNewWagon passes 1000 to
        // tap again while steps are pending.
        Host.idle(millis);
        return train.findViewById(R.id.addDynmView);
    }

    private static int[] rowSizes(LinearLayout rows) {
        // Fails unless addDynmView holds exactly one layout with two row layouts. Returns {first
        // row's count, second row's count}.
        assertEquals(1, rows.getChildCount());
        LinearLayout root = (LinearLayout) rows.getChildAt(0);
        assertEquals(2, root.getChildCount());
        return new int[] {((LinearLayout) root.getChildAt(0)).getChildCount(),
                ((LinearLayout) root.getChildAt(1)).getChildCount()};
    }

    @Test
    public void wagonSevenShowsTwoRowsOfFourAndThree() {
        LinearLayout rows = tapWagon(7);
        int[] sizes = rowSizes(rows);
        assertEquals(4, sizes[0]);
        assertEquals(3, sizes[1]);
        assertTrue(Host.playedRaw(R.raw.numberbounce1));
        assertTrue(Host.playedRaw(R.raw.boxbounce3));
        assertTrue(Host.playedRaw(R.raw.bigimgslide));
        assertTrue(Host.playedRaw(R.raw.snd7));
    }

    @Test
    public void wagonThreeShowsOneRowOfThree() {
        LinearLayout rows = tapWagon(3);
        int[] sizes = rowSizes(rows);
        assertEquals(0, sizes[0]);
        assertEquals(3, sizes[1]);
        // Each picture takes a third of the width the window had when it got focus.
        View picture = ((LinearLayout) ((LinearLayout) rows.getChildAt(0)).getChildAt(1)).getChildAt(0);
        // Integer division matches the picture width: a 1080-pixel row gives 360 each.
        assertEquals(rows.getWidth() / 3, picture.getWidth());
        assertTrue(Host.playedRaw(R.raw.snd3));
    }

    @Test
    public void engineStartsNothing() {
        LinearLayout rows = tapWagon(0);
        // Wagon 0 adds no layout at all and sets up neither bounce sound.
        assertEquals(0, rows.getChildCount());
        assertFalse(Host.playedRaw(R.raw.numberbounce1));
        assertFalse(Host.playedRaw(R.raw.boxbounce3));
    }

    @Test
    public void evenCountSplitsEvenly() {
        int[] sizes = rowSizes(tapWagon(6));
        assertEquals(3, sizes[0]);
        assertEquals(3, sizes[1]);
    }

    @Test
    public void tapDuringStepsShowsOnlyTheNewWagon() {
        TrainActivity train = Host.start(TrainActivity.class);
        tapWagon(train, 7, 1000);
        // The second tap's result holds only wagon 3's three pictures in a single layout, so wagon
        // 7's half-run steps left nothing behind.
        int[] sizes = rowSizes(tapWagon(train, 3, 10000));
        assertEquals(0, sizes[0]);
        assertEquals(3, sizes[1]);
    }
}
