/*
 * Checks the launch path: launching from the splash screen must end on StartActivity, with the
 * static ad context set to an AdMobActivity that built the banner. Pressing back during the splash
 * screen must start nothing, even after the splash delay has passed.
 */
package com.learn.utils;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.learn.NumbersLite.R;
import com.learn.NumbersLite.StartActivity;
import com.learn.host.Host;
import com.learn.host.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashLeadsToHomeScreenWithBannerOnAdContext() {
        // Clearing the context first shows that the launch itself sets it.
        AdMobActivity.context = null;
        Activity home = Launcher.launch();

        assertTrue(home instanceof StartActivity);
        assertTrue(AdMobActivity.context instanceof AdMobActivity);
        ViewGroup banner = (ViewGroup) home.findViewById(R.id.adMobLayout);
        // The banner's first child was built on the very same ad context object.
        assertSame(AdMobActivity.context, banner.getChildAt(0).getContext());
    }

    @Test
    public void backDuringSplashOpensNothing() {
        AdMobActivity.context = RuntimeEnvironment.getApplication();
        ActivityController<SplashScreenActivity> splash =
                Robolectric.buildActivity(SplashScreenActivity.class).setup();
        splash.get().onBackPressed();
        assertTrue(splash.get().isFinishing());
        // The splash screen is destroyed before the clock passes its 2 s delay, so any posted
        // start would still have a chance to run.
        splash.pause().stop().destroy();
        Host.idle(2000);
        assertNull(Host.nextIntent());
    }
}
