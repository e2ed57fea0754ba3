package com.learn.utils;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.learn.NumbersLite.R;
import com.learn.NumbersLite.StartActivity;
import com.learn.host.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashLeadsToHomeScreenWithBannerOnAdContext() {
        AdMobActivity.context = null;
        Activity home = Launcher.launch();

        assertTrue(home instanceof StartActivity);
        assertTrue(AdMobActivity.context instanceof AdMobActivity);
        ViewGroup banner = (ViewGroup) home.findViewById(R.id.adMobLayout);
        assertSame(AdMobActivity.context, banner.getChildAt(0).getContext());
    }
}
