/*
 * The shared device side of the tests and the launcher. knowMedia clears the static played and
 * players lists and installs the listeners that fill them, so it must run in each setUp before any
 * activity starts. start builds an activity through setup() and gives it window focus. next turns
 * the next started intent into an activity the same way, and idle advances the main looper's
 * clock. unreleased and playedRaw answer questions about the recorded players and sources.
 */
package com.learn.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's part for the tests and the launcher: it knows every sound and video the app plays
 * (and records each one), and builds each activity that the app starts, as the system would.
 */
public final class Host {

    /** The data sources of every player that the app set up, oldest first. */
    public static final List<String> played = new ArrayList<>();

    /** Every player that the app made, oldest first. */
    public static final List<MediaPlayer> players = new ArrayList<>();

    private Host() {
    }

    /**
     * Lets media players prepare, recording each source. Call before the first activity starts.
     * Each sound lasts a minute, so looping music never comes round within a test.
     */
    public static void knowMedia() {
        played.clear();
        players.clear();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            // Casting to Object makes String.valueOf(Object) run, so a null data source is
            // recorded as "null" and not passed on as an array.
            played.add(String.valueOf((Object) ReflectionHelpers.getField(source, "dataSource")));
            // Every source gets a duration of 60 000 ms and a preparation delay of 0.
            return new ShadowMediaPlayer.MediaInfo(60_000, 0);
        });
    }

    /** Starts an activity as its launcher or caller would, and gives its laid-out window focus. */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // Focus is given only when the decor view has a ViewRootImpl, that is when the window is
        // attached.
        if (controller.get().getWindow().getDecorView().getViewRootImpl() != null) {
            controller.windowFocusChanged(true);
        }
        return controller.get();
    }

    public static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** The intent the app started last and no one has taken yet, or null. */
    public static Intent nextIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Takes the next started intent and builds its activity, or returns null if there is none. */
    public static Activity next() {
        Intent intent = nextIntent();
        // An intent without a component, or no intent at all, counts as nothing started.
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        try {
            // asSubclass throws ClassCastException if the named class is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            return start(type, intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Moves the main looper's clock on, running what was posted for that time. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** How many of the players that the app made are not yet released. */
    public static int unreleased() {
        int count = 0;
        for (MediaPlayer player : players) {
            // A player in state END has been released.
            if (shadowOf(player).getState() != ShadowMediaPlayer.State.END) {
                count++;
            }
        }
        return count;
    }

    /** Whether a player was set up on this raw resource id. */
    public static boolean playedRaw(int id) {
        for (String source : played) {
            // Matching on "/" + id keeps id 12 from matching a source ending in "/112".
            if (source.endsWith("/" + id)) {
                return true;
            }
        }
        return false;
    }
}
