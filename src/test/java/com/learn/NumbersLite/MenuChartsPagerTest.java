/*
 * Drives the menu, the figure and number charts, the number pager and the image cache under
 * Robolectric, checking which drawable each view was built from and which raw sounds were set up
 * through Host. setUp must run in its order: the ad context and Host's media recording come first,
 * then AsyncTask work is made to run on the calling thread, then the static try count is zeroed,
 * and only then is the menu started. Helpers find a menu entry by its text, a list cell by row and
 * id, and a pager page by its number word. Screens the menu starts are built with Host.next, which
 * also consumes their intent.
 */
package com.learn.NumbersLite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.learn.host.Host;
import com.learn.utils.AdMobActivity;
import com.learn.utils.NumberResources;
import com.learn.utils.PopupActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class MenuChartsPagerTest {

    private MenuActivity menu;

    @Before
    public void setUp() throws Exception {
        // The static ad context outlives each test, so it is set to the application here before
        // any activity starts.
        AdMobActivity.context = RuntimeEnvironment.getApplication();
        Host.knowMedia();
        // With the executor replaced by Runnable::run, AsyncTask background work runs at once on
        // the calling thread; tearDown undoes this so it does not carry into later test classes.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // A fresh process: the static try count starts at 0.
        java.lang.reflect.Field f = MenuActivity.class.getDeclaredField("tryCount");
        // setAccessible lets the reflective write through whatever the field's access, and null is
        // the receiver because the field is static.
        f.setAccessible(true);
        f.setInt(null, 0);
        menu = Host.start(MenuActivity.class);
    }

    @After
    public void tearDown() {
        ShadowPausedAsyncTask.reset();
    }

    /**
     * Only the direct children of the content view's first child are scanned, so an entry nested
     * deeper is not found. contentEquals compares against the CharSequence that getText returns,
     * which need not be a String. A missing entry throws an AssertionError carrying the word.
     */
    private void clickMenu(String word) {
        ViewGroup root = (ViewGroup) ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < root.getChildCount(); i++) {
            View v = root.getChildAt(i);
            if (v instanceof TextView && word.contentEquals(((TextView) v).getText())) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError(word);
    }

    private static int res(View v) {
        // Gives the resource id the shadow recorded when the background drawable was created from
        // a resource, so tests can tell which picture a view shows.
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    /**
     * getChildAt(row) indexes the visible children, not adapter positions, so row equals the list
     * position only while the list is scrolled to its top.
     */
    private static View cell(Activity chart, int row, int id) {
        ListView list = chart.findViewById(R.id.list);
        return list.getChildAt(row).findViewById(id);
    }

    @Test
    public void figureChartShowsFiguresAndPlaysTappedNumber() {
        menu.findViewById(R.id.figChart).performClick();
        Activity chart = Host.next();
        // Rows hold four figures each, so row r and cell c show figure 4r+c: row 2, cell four is
        // twelve, row 4, cell two is eighteen, and row 2, cell two is ten.
        assertEquals(R.drawable.one, res(cell(chart, 0, R.id.imgOne)));
        assertEquals(R.drawable.twelve, res(cell(chart, 2, R.id.imgFour)));
        assertEquals(R.drawable.eighteen, res(cell(chart, 4, R.id.imgTwo)));
        View ten = cell(chart, 2, R.id.imgTwo);
        ten.performClick();
        assertTrue(Host.playedRaw(R.raw.snd10));
        // played is not cleared after the menu and chart open, so a size of one means neither of
        // them set up a sound and the tap set up exactly one.
        assertEquals(1, Host.played.size());
        // After one second the tapped figure's spin has finished at a full turn.
        Host.idle(1000);
        assertEquals(360f, ten.getRotation(), 0f);
    }

    @Test
    public void numberChartShowsNumbersOnBlueAndPlaysTappedNumber() {
        clickMenu("Number chart");
        Activity chart = Host.next();
        assertEquals(chart.getResources().getColor(R.color.blue),
                ((ColorDrawable) chart.findViewById(R.id.chartRoot).getBackground()).getColor());
        assertEquals(R.drawable.number_chart1, res(chart.findViewById(R.id.numCImg)));
        assertEquals(R.drawable.num1, res(cell(chart, 0, R.id.imgOne)));
        assertEquals(R.drawable.num16, res(cell(chart, 3, R.id.imgFour)));
        cell(chart, 5, R.id.imgTwo).performClick();
        assertTrue(Host.playedRaw(R.raw.snd20));

        // A row recycled from row 0 for row 4 keeps nothing in its unused cells.
        ListView list = chart.findViewById(R.id.list);
        // getView is called directly instead of by scrolling, so the reuse of row 0's view as the
        // convertView for position 4 happens every time.
        View row = list.getAdapter().getView(0, null, list);
        list.getAdapter().getView(4, row, list);
        assertEquals(R.drawable.num17, res(row.findViewById(R.id.imgOne)));
        assertNull(row.findViewById(R.id.imgThree).getBackground());
        assertNull(row.findViewById(R.id.imgFour).getTag());
    }

    /**
     * A ViewPager keeps only the current page and its neighbours as children, in no set order, so
     * page n is found by its numText matching numberWords[n]. A page that is not built throws.
     */
    private static View page(ViewPager pager, int n) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View p = pager.getChildAt(i);
            if (((TextView) p.findViewById(R.id.numText)).getText()
                    .equals(NumberResources.numberWords[n])) {
                return p;
            }
        }
        throw new AssertionError("no page " + n);
    }

    private NumberPagerActivity openPager() {
        clickMenu("Numbers");
        return (NumberPagerActivity) Host.next();
    }

    @Test
    public void selectingPageSixPlaysSixAndShowsItsObject() {
        NumberPagerActivity pagerScreen = openPager();
        // Opening the pager sets up page 0's sound. Clearing played afterwards lets the later
        // checks see only what the page change set up.
        assertTrue(Host.playedRaw(R.raw.snd1));
        Host.played.clear();
        pagerScreen.pager.setCurrentItem(5);
        // The page's sound and picture are checked only after 100 ms have run on the main looper.
        Host.idle(100);
        assertTrue(Host.playedRaw(R.raw.snd6));
        View six = page(pagerScreen.pager, 5);
        // The object picture is a BitmapDrawable, so its bitmap's shadow gives the resource it was
        // decoded from.
        Bitmap shown = ((BitmapDrawable) ((ImageView) six.findViewById(R.id.objectImg))
                .getDrawable()).getBitmap();
        assertEquals(R.drawable.object6, shadowOf(shown).getCreatedFromResId());
        // The page on screen moves, not the neighbour built beside it.
        pagerScreen.pager.setCurrentItem(6);
        assertNotNull(page(pagerScreen.pager, 6).findViewById(R.id.objectImg).getAnimation());
        assertNull(page(pagerScreen.pager, 7).findViewById(R.id.objectImg).getAnimation());
        // Page 5 stays built as page 6's neighbour, so the view held in six is still the live page
        // once the pager returns to it.
        pagerScreen.pager.setCurrentItem(5);
        Host.idle(100);

        // Tapping the number replays the page; the header returns to the menu.
        Host.played.clear();
        six.findViewById(R.id.numAniImgParent).performClick();
        assertTrue(Host.playedRaw(R.raw.snd6));
        six.findViewById(R.id.headerImg).performClick();
        Intent back = Host.nextIntent();
        assertEquals(MenuActivity.class.getName(), back.getComponent().getClassName());
        // The back intent must carry FLAG_ACTIVITY_CLEAR_TOP, tested by masking that bit out of
        // the flags.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void pageZeroRebuiltBesideAnotherPagePlaysNothing() {
        NumberPagerActivity pagerScreen = openPager();
        // Moving on to page 2 drops page 0, which lies two pages away. Returning to page 1 then
        // rebuilds page 0 as its neighbour, and page(…, 0) shows it exists.
        pagerScreen.pager.setCurrentItem(1);
        pagerScreen.pager.setCurrentItem(2);
        Host.played.clear();
        pagerScreen.pager.setCurrentItem(1);
        page(pagerScreen.pager, 0);
        // Only page 1's own sound is set up, so rebuilding page 0 beside it plays nothing.
        assertEquals(1, Host.played.size());
        assertTrue(Host.playedRaw(R.raw.snd2));
    }

    @Test
    public void pageTwelveShowsTheTensDigitFirst() {
        NumberPagerActivity pagerScreen = openPager();
        pagerScreen.pager.setCurrentItem(11);
        Host.idle(100);
        ViewGroup digits = page(pagerScreen.pager, 11).findViewById(R.id.numAniImgParent);
        // For page 11 the first child of numAniImgParent shows the n10 picture, and numAniMain
        // comes after it.
        assertEquals(R.drawable.n10, shadowOf(((ImageView) digits.getChildAt(0)).getDrawable()).getCreatedFromResId());
        assertEquals(R.id.numAniMain, digits.getChildAt(1).getId());
    }

    @Test
    public void trainButtonLeadsThroughPopupToTraining() {
        NumberPagerActivity pagerScreen = openPager();
        page(pagerScreen.pager, 0).findViewById(R.id.trainImgBtn).performClick();
        PopupActivity popup = (PopupActivity) Host.next();
        popup.findViewById(R.id.trainPopupBtn).performClick();
        assertTrue(Host.next() instanceof TrainActivity);

        // Page 0 is still the current page, so its train button is tapped again for a second
        // popup.
        page(pagerScreen.pager, 0).findViewById(R.id.trainImgBtn).performClick();
        popup = (PopupActivity) Host.next();
        popup.onBackPressed();
        assertTrue(popup.isFinishing());
        // Back finishes the popup without starting anything, so no intent is waiting.
        assertEquals(null, Host.nextIntent());
    }

    @Test
    public void twoTrainingLaunchesAcrossMenuVisitsCountTwo() {
        clickMenu("Train");
        assertTrue(Host.next() instanceof TrainActivity);
        // A new menu instance is started, while the static try count is not reset between the two
        // visits.
        menu = Host.start(MenuActivity.class);
        clickMenu("Train");
        // Host.next is not called after the second tap, so the count of "2" is stored in default
        // shared preferences by the tap itself, as a String.
        assertEquals("2", PreferenceManager.getDefaultSharedPreferences(menu)
                .getString("noOfTries", null));
    }

    @Test
    public void cachedPictureIsServedAtOnceAndFirstBitmapWins() {
        ImageCache cache = ImageCache.getInstance(menu);
        ImageView first = new ImageView(menu);
        cache.loadInto(R.drawable.object9, first);
        // The load runs at once, but its result is posted to the main looper, so idle(0) is needed
        // before the first view shows a drawable.
        Host.idle(0);
        Bitmap cached = ((BitmapDrawable) first.getDrawable()).getBitmap();
        ImageView second = new ImageView(menu);
        // No idle here: a cached picture is set on the view at once, and it is the same Bitmap
        // object.
        cache.loadInto(R.drawable.object9, second);
        assertSame(cached, ((BitmapDrawable) second.getDrawable()).getBitmap());
        // The cache key is the resource id as a decimal string. Putting a 4×4 bitmap under an
        // existing key leaves the first bitmap in place, as the next load shows.
        cache.putBitmap(String.valueOf(R.drawable.object9),
                Bitmap.createBitmap(4, 4, Bitmap.Config.RGB_565));
        cache.loadInto(R.drawable.object9, second);
        assertSame(cached, ((BitmapDrawable) second.getDrawable()).getBitmap());
    }
}
