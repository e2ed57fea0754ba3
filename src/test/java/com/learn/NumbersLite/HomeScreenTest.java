/*
 * Robolectric tests for the home screen StartActivity and the screens it opens. They cover the day
 * or night scene and greeting by local hour, the buy-full and more-apps store links with and
 * without the store app, the game and menu buttons, the sing-along replay dialog and the stored
 * sing-tap count. Store links are read from the next intent started, and the clock is moved by
 * swapping the default time zone.
 */
package com.learn.NumbersLite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.VideoView;

import com.learn.host.Host;
import com.learn.utils.AdMobActivity;
import com.learn.utils.MoreAppsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    private static final String STORE = "https://play.google.com/store/apps/";
    /**
     * Kept so that tearDown can restore the JVM-wide default zone that localTime replaces.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() {
        AdMobActivity.context = RuntimeEnvironment.getApplication();
        Host.knowMedia();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    /** Sets the local clock to the given minute of the day, half a minute in. */
    private static void localTime(int hour, int minute) {
        long day = 24L * 60 * 60 * 1000;
        // offset is the zone shift that turns now into the wanted time: the target's milliseconds
        // of the day plus 30 s, minus now, taken modulo a day. If now is 10:00 UTC and the target
        // is 18:59, that is 68,370,000 - 36,000,000 = 32,370,000 ms. The half-minute margin keeps
        // the minute from ticking over during the test.
        long offset = (((hour * 60L + minute) * 60 * 1000 + 30_000 - System.currentTimeMillis()) % day + day) % day;
        // Shifts above twelve hours become negative, keeping the offset within a real zone's
        // range.
        if (offset > day / 2) {
            offset -= day;
        }
        TimeZone.setDefault(new SimpleTimeZone((int) offset, "test"));
    }

    private static void installStoreApp() {
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
    }

    private static void click(Object owner, int id) {
        View view = owner instanceof Dialog ? ((Dialog) owner).findViewById(id) : ((Activity) owner).findViewById(id);
        // performClick returns true only when a click listener is set, so a view without one fails
        // here.
        assertTrue(view.performClick());
    }

    private static void assertScene(Activity home, int back, int sun, int greeting) {
        assertEquals(back, shadowOf(home.findViewById(R.id.mainBack).getBackground()).getCreatedFromResId());
        assertEquals(sun, shadowOf(home.findViewById(R.id.sunImage).getBackground()).getCreatedFromResId());
        // Tapping the sun is what plays the greeting.
        click(home, R.id.sunImage);
        assertTrue(Host.playedRaw(greeting));
    }

    @Test
    public void sceneAndGreetingFollowTheHourAndChangeAt19OnResume() {
        localTime(18, 59);
        // setup runs the full create, start and resume path at 18:59:30 local time.
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        assertScene(controller.get(), R.drawable.background, R.drawable.sun1, R.raw.goodmorning);

        localTime(19, 0);
        // Only a pause and resume is needed for 19:00 to switch to the night scene and the evening
        // greeting.
        controller.pause().resume();
        assertScene(controller.get(), R.drawable.nightback, R.drawable.hmoon, R.raw.goodevening);
    }

    @Test
    public void buyFullDialogSendsFullAppAndPublisherPages() {
        StartActivity home = Host.start(StartActivity.class);
        click(home, R.id.one23Image);
        // The same dialog is reopened each time below, so the activity must reuse this one
        // instance.
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog, R.id.okBtn2);
        assertFalse(dialog.isShowing());
        // Without the store app, the full-app link is the https page.
        assertEquals(STORE + "details?id=com.learn.Numbers", Host.nextIntent().getDataString());

        installStoreApp();
        click(home, R.id.one23Image);
        click(dialog, R.id.moreBtn);
        assertEquals("market://search?q=pub:sampledev", Host.nextIntent().getDataString());

        click(home, R.id.one23Image);
        assertTrue(dialog.isShowing());
        click(dialog, R.id.cancelBtn);
        assertFalse(dialog.isShowing());
        // Cancel only closes the dialog and starts nothing.
        assertNull(Host.nextIntent());
    }

    @Test
    public void moreAppsButtonsSendTheirAppOrThePublisherPage() {
        StartActivity home = Host.start(StartActivity.class);
        click(home, R.id.settingsImgBut);
        Activity more = Host.next();
        assertTrue(more instanceof MoreAppsActivity);

        // The buttons are found by their tags; tag 4 opens an app page and tag 0 the publisher
        // page.
        assertTrue(more.getWindow().getDecorView().findViewWithTag("4").performClick());
        assertEquals(STORE + "details?id=com.learning.kidsabclite", Host.nextIntent().getDataString());

        installStoreApp();
        assertTrue(more.getWindow().getDecorView().findViewWithTag("0").performClick());
        assertEquals("market://search?q=pub:sampledev", Host.nextIntent().getDataString());
    }

    @Test
    public void homeButtonsOpenGamesAndMenu() {
        StartActivity home = Host.start(StartActivity.class);
        click(home, R.id.startGamesBtn);
        assertEquals("com.learning.jalnenix.GameMenuActivity", Host.nextIntent().getComponent().getClassName());
        click(home, R.id.moreAppImgBut);
        assertEquals(MenuActivity.class.getName(), Host.nextIntent().getComponent().getClassName());
    }

    @Test
    public void singAlongOffersReplayWhenTheVideoEnds() {
        StartActivity home = Host.start(StartActivity.class);
        click(home, R.id.singImgBut);
        SingWithMeActivity sing = (SingWithMeActivity) Host.next();
        VideoView video = (VideoView) sing.findViewById(R.id.singVideoView);
        // The video view is given SingWithMeActivity.videoUri when the screen opens.
        assertEquals(SingWithMeActivity.videoUri.toString(), shadowOf(video).getVideoURIString());

        shadowOf(video).getOnCompletionListener().onCompletion(null);
        Dialog replay = ShadowDialog.getLatestDialog();
        assertTrue(replay.isShowing());
        video.setVideoURI(null); // the player's reset leaves the view without a source
        click(replay, R.id.okBtn2);
        assertFalse(replay.isShowing());
        // OK sets the same URI again on the emptied view, which is how the replay is observed.
        assertEquals(SingWithMeActivity.videoUri.toString(), shadowOf(video).getVideoURIString());

        shadowOf(video).getOnCompletionListener().onCompletion(null);
        click(replay, R.id.cancelBtn);
        // Cancel finishes the sing-along screen.
        assertTrue(sing.isFinishing());
    }

    @Test
    public void singTapsAreCountedAcrossVisits() {
        StartActivity home = Host.start(StartActivity.class);
        click(home, R.id.singImgBut);
        click(home, R.id.singImgBut);
        // The tap count is stored as a string in the default preferences, and reads 2 after two
        // taps.
        assertEquals("2", PreferenceManager.getDefaultSharedPreferences(home).getString("noSongTries", ""));

        StartActivity again = Host.start(StartActivity.class);
        click(again, R.id.singImgBut);
        // A new StartActivity reads the stored count and adds to it, giving 3.
        assertEquals("3", PreferenceManager.getDefaultSharedPreferences(home).getString("noSongTries", ""));
    }
}
