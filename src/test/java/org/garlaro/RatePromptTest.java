/*
 * Tests RatePrompt.onLaunch through the rateprompt preferences it shares with the test: a launch
 * count, a first-launch time and a dontshowagain flag. A dialog appears only once the count
 * reaches five and the first launch is old enough, and a week is used here. prompt() seeds the
 * state one call short, then each button test presses one dialog button and checks what it stored
 * or started.
 */
package org.garlaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.learn.NumbersLite.R;
import com.learn.NumbersLite.StartActivity;
import com.learn.host.Host;
import com.learn.utils.AdMobActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RatePromptTest {

    /**
     * Seven days back: 7*24*60*60*1000 = 604,800,000 ms before the time the class loads.
     */
    private static final long WEEK_AGO = System.currentTimeMillis() - 7L * 24 * 60 * 60 * 1000;

    private StartActivity home;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        AdMobActivity.context = RuntimeEnvironment.getApplication();
        home = Host.start(StartActivity.class);
        prefs = home.getSharedPreferences("rateprompt", Context.MODE_PRIVATE);
    }

    /** The prompt shown by the fifth call, the first launch a week ago. */
    private AlertDialog prompt() {
        // Count 4 makes the next onLaunch the fifth, and commit writes synchronously, so onLaunch
        // reads the seeded values.
        prefs.edit().putLong("date_firstlaunch", WEEK_AGO).putLong("launch_count", 4).commit();
        RatePrompt.onLaunch(home);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling lets any work the click posted run before the asserts.
        Host.idle(0);
    }

    @Test
    public void fifthSingTapAfterThreeDaysShowsThePrompt() {
        prefs.edit().putLong("date_firstlaunch", WEEK_AGO).commit();
        for (int i = 0; i < 4; i++) {
            // Each sing tap counts as a launch, and the first four show no dialog.
            home.findViewById(R.id.singImgBut).performClick();
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
        }
        home.findViewById(R.id.singImgBut).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Rate this app", shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("If you enjoy Numbers Lite,"));
        assertEquals("Rate", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void callsOnTheFirstDaysShowNothing() {
        // The count rises on every call, but with the first launch recent no dialog appears.
        for (int i = 0; i < 10; i++) {
            RatePrompt.onLaunch(home);
        }
        assertEquals(10, prefs.getLong("launch_count", 0));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void rateSendsTheStorePageAndStopsAsking() {
        press(prompt(), AlertDialog.BUTTON_POSITIVE);
        assertEquals("https://play.google.com/store/apps/details?id=com.learn.NumbersLite",
                Host.nextIntent().getDataString());
        assertTrue(prefs.getBoolean("dontshowagain", false));
    }

    @Test
    public void laterStartsTheCountAgain() {
        long before = System.currentTimeMillis();
        press(prompt(), AlertDialog.BUTTON_NEUTRAL);
        // A default of -1 shows that the key was written as 0 and is not simply missing.
        assertEquals(0, prefs.getLong("launch_count", -1));
        assertTrue(prefs.getLong("date_firstlaunch", 0) >= before);
    }

    @Test
    public void afterNoThanksNoCallShowsThePrompt() {
        AlertDialog dialog = prompt();
        press(dialog, AlertDialog.BUTTON_NEGATIVE);
        // Re-aging the date leaves only the flag to stop the prompt, and the latest dialog is
        // still the dismissed one.
        prefs.edit().putLong("date_firstlaunch", WEEK_AGO).commit();
        for (int i = 0; i < 10; i++) {
            RatePrompt.onLaunch(home);
        }
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(dialog.isShowing());
    }
}
