/*
 * Drives the games menu and the three balloon games: identify the number word, find the larger
 * number and find the smaller number. The Choreographer is paused so animations advance only when
 * settle moves the clock. answer finds the right balloon, and popRight taps it, checks the pop,
 * dismisses a star dialog and settles, which is the step every round-based test repeats. Tests
 * check stars, the band and game-over dialogs, the assessments, restarts after game over, and that
 * each game's media players are released.
 */
package com.learning.balloongame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalnenix.fillblanksgame.GameModeActivity;
import com.jalnenix.rotategame.WheelGameTypesActivity;
import com.learn.NumbersLite.MenuActivity;
import com.learn.NumbersLite.R;
import com.learn.host.Host;
import com.learn.utils.AdMobActivity;
import com.learn.utils.NumberResources;

import org.evvovex.memorygame.HomeActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class BalloonGamesTest {

    /**
     * BALLOONS and TEXTS are parallel: balloon i is labelled by TEXTS[i], and
     * GameData.burstDrawables[i] is its burst picture.
     */
    private static final int[] BALLOONS = {R.id.balloon1, R.id.balloon2, R.id.balloon3, R.id.balloon4, R.id.balloon5};
    private static final int[] TEXTS = {R.id.textview1, R.id.textview2, R.id.textview3, R.id.textview4, R.id.textview5};

    /** Moves the clock on frame by frame (a paused Choreographer draws one frame per step). */
    private static void settle() {
        // 40 steps of 16 ms move the clock on 640 ms, one frame per step.
        for (int k = 0; k < 40; k++) {
            Host.idle(16);
        }
    }

    @Before
    public void setUp() {
        AdMobActivity.context = RuntimeEnvironment.getApplication();
        Host.knowMedia();
        // While paused, frame callbacks run only as the clock moves, so animations end only inside
        // settle or idle.
        ShadowChoreographer.setPaused(true);
    }

    private static String label(Activity game, int i) {
        return ((TextView) game.findViewById(TEXTS[i])).getText().toString();
    }

    /** The balloon holding the asked word, or the largest (larger>0) or smallest label. */
    private static int answer(Activity game, int larger) {
        int best = -1;
        for (int i = 0; i < 5; i++) {
            if (game instanceof MainActivity) {
                // correctAnswer indexes numberWords, so the balloon whose label is that word is
                // the right one.
                if (label(game, i).equals(NumberResources.numberWords[((MainActivity) game).correctAnswer])) {
                    return i;
                }
            } else if (best < 0 || larger * Integer.compare(Integer.parseInt(label(game, i)),
                    Integer.parseInt(label(game, best))) > 0) {
                best = i;
            }
        }
        return best;
    }

    private static int drawable(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * Pops the right balloon, which stays in view while the others fade, lets the round end and
     * closes a star dialog if one shows.
     */
    private static void popRight(Activity game, int larger) {
        for (int id : BALLOONS) {
            game.findViewById(id).clearAnimation(); // drops the last round's ended fades
        }
        int i = answer(game, larger);
        View balloon = game.findViewById(BALLOONS[i]);
        balloon.performClick();
        // A right tap shows the "Correct Ans" toast and leaves the balloon unanimated and
        // unclickable, showing its burst picture with an empty label.
        assertEquals("Correct Ans", ShadowToast.getTextOfLatestToast());
        assertNull(balloon.getAnimation());
        assertFalse(balloon.isClickable());
        assertEquals(GameData.burstDrawables[i], shadowOf(balloon.getBackground()).getCreatedFromResId());
        assertEquals("", label(game, i));
        Dialog star = ShadowDialog.getLatestDialog();
        // getLatestDialog may return a dialog already closed, and the game-over dialog has no
        // okBtn, so only a showing star dialog is closed here.
        if (star != null && star.isShowing() && star.findViewById(R.id.okBtn) != null) {
            star.findViewById(R.id.okBtn).performClick();
        }
        settle();
    }

    private static Activity balloonMenuButton(int id) {
        // This starts balloongame's own GameMenuActivity, not the com.learning.jalnenix menu.
        Host.start(GameMenuActivity.class).findViewById(id).performClick();
        return Host.next();
    }

    @Test
    public void gamesMenuButtonsOpenTheirGames() {
        // The fully qualified name tells the top games menu apart from balloongame's
        // GameMenuActivity.
        Activity menu = Host.start(com.learning.jalnenix.GameMenuActivity.class);
        int[] buttons = {R.id.spinWhlBtn, R.id.memGameBtn, R.id.ballonGameBtn, R.id.fillBlankGame};
        Class<?>[] games = {WheelGameTypesActivity.class, HomeActivity.class, GameMenuActivity.class, GameModeActivity.class};
        for (int i = 0; i < 4; i++) {
            menu.findViewById(buttons[i]).performClick();
            // Each intent is only read, never built, so all four buttons are tapped on the same
            // menu.
            assertEquals(games[i].getName(), Host.nextIntent().getComponent().getClassName());
        }
    }

    @Test
    public void identifyRightTapsPopAndEarnStarsAndBackShowsTheBand() {
        MainActivity game = (MainActivity) balloonMenuButton(R.id.identNumBtn);
        assertTrue(Host.playedRaw(NumberResources.numberSounds[game.correctAnswer]));
        for (int n = 0; n < 3; n++) {
            // Three right answers leave star1 unlit, and the fourth lights it and shows "You have
            // earned 1 star".
            popRight(game, 0);
        }
        assertEquals(R.drawable.star_disable, drawable((ImageView) game.findViewById(R.id.star1)));
        game.findViewById(BALLOONS[answer(game, 0)]).performClick();
        assertEquals(4, game.correctCount);
        assertEquals(R.drawable.star_enable, drawable((ImageView) game.findViewById(R.id.star1)));
        Dialog star = ShadowDialog.getLatestDialog();
        assertTrue(star.isShowing());
        assertEquals("You have earned 1 star", ((TextView) star.findViewById(R.id.starText)).getText().toString());
        star.findViewById(R.id.okBtn).performClick();

        game.onBackPressed();
        Dialog band = ShadowDialog.getLatestDialog();
        assertTrue(band.isShowing());
        assertEquals(View.VISIBLE, band.findViewById(R.id.star_5).getVisibility());
        assertEquals(View.INVISIBLE, band.findViewById(R.id.star_4).getVisibility());
    }

    @Test
    public void identifyAssessmentListsRightAndMissedAnswers() {
        MainActivity game = (MainActivity) balloonMenuButton(R.id.identNumBtn);
        // The test expects the missed number to be listed as correctAnswer + 1, for example "7"
        // when correctAnswer is 6.
        String missed = String.valueOf(game.correctAnswer + 1);
        int right = answer(game, 0);
        // The neighbouring balloon (right + 1) % 5 is always wrong. Its tap shows "Wrong Ans" and
        // leaves correctCount at 0.
        game.findViewById(BALLOONS[(right + 1) % 5]).performClick();
        assertEquals("Wrong Ans", ShadowToast.getTextOfLatestToast());
        assertEquals(0, game.correctCount);
        String word = label(game, right);
        game.findViewById(BALLOONS[right]).performClick();

        game.onBackPressed();
        Dialog band = ShadowDialog.getLatestDialog();
        assertEquals(View.INVISIBLE, band.findViewById(R.id.star_5).getVisibility());
        band.findViewById(R.id.viewAssessment).performClick();
        Activity assessment = Host.next();
        assertTrue(assessment instanceof Assessment);
        // 100 ms lets the assessment list lay out its rows before they are read.
        Host.idle(100);
        ListView list = assessment.findViewById(R.id.list);
        assertEquals(2, list.getChildCount());
        String[] rows = {word, missed};
        int[] icons = {R.drawable.assess_right, R.drawable.assess_wrong};
        for (int i = 0; i < 2; i++) {
            // Row 0 is the word tapped right, with the right icon, and row 1 is the missed number,
            // with the wrong icon.
            ItemViewHolder row = (ItemViewHolder) list.getChildAt(i).getTag();
            assertEquals(rows[i], row.label.getText().toString());
            assertEquals(icons[i], drawable(row.icon));
        }
        assessment.findViewById(R.id.more_num).performClick();
        assertEquals(MenuActivity.class.getName(), Host.nextIntent().getComponent().getClassName());
    }

    @Test
    public void identifyEndsWithGameOverWhenTheNumbersAreUsedUp() {
        MainActivity game = (MainActivity) balloonMenuButton(R.id.identNumBtn);
        // Twenty right rounds use up the numbers, and the game-over dialog with go_yesBtn shows.
        for (int n = 0; n < 20; n++) {
            popRight(game, 0);
        }
        Dialog over = ShadowDialog.getLatestDialog();
        assertTrue(over.isShowing());
        assertTrue(over.findViewById(R.id.go_yesBtn) != null);
        // A new game's fourth right answer gets a new star sound; the last game's one is freed.
        over.findViewById(R.id.go_yesBtn).performClick();
        for (int n = 0; n < 4; n++) {
            popRight(game, 0);
        }
        assertEquals(1, unreleased(R.raw._star));
    }

    @Test
    public void levelButtonsOpenTheirGameWithTheirMode() {
        int[] menuButtons = {R.id.larNumBtn, R.id.smallerNumBtn};
        Class<?>[] games = {FindLargerNumActivity.class, FindSmallerNumActivity.class};
        int[] levels = {R.id.btnEasy, R.id.btnMedium, R.id.btnDifficult};
        String[] modes = {"easy", "medium", "difficult"};
        for (int g = 0; g < 2; g++) {
            Activity board = balloonMenuButton(menuButtons[g]);
            for (int l = 0; l < 3; l++) {
                board.findViewById(levels[l]).performClick();
                // Intents are read, not built, so one level board serves all three level buttons.
                // The mode extra carries "easy", "medium" or "difficult".
                Intent intent = Host.nextIntent();
                assertEquals(games[g].getName(), intent.getComponent().getClassName());
                assertEquals(modes[l], intent.getStringExtra("mode"));
            }
        }
    }

    /**
     * Plays a level to its game-over dialog: each round all five balloons take a tap, a wrong tap
     * never counts, the largest (smallest) label always does.
     */
    private static Dialog playToGameOver(Activity game, int larger) {
        for (int n = 0; n < 20; n++) {
            for (int id : BALLOONS) {
                // Every balloon is clickable at the start of a round, so the last round's pop has
                // been undone.
                assertTrue("round " + n, game.findViewById(id).isClickable());
            }
            int right = answer(game, larger);
            String kept = label(game, (right + 1) % 5);
            game.findViewById(BALLOONS[(right + 1) % 5]).performClick();
            assertEquals("Wrong Ans", ShadowToast.getTextOfLatestToast());
            // The wrong balloon keeps its label, so only the right tap changes the board.
            assertEquals(kept, label(game, (right + 1) % 5));
            popRight(game, larger);
        }
        Dialog over = ShadowDialog.getLatestDialog();
        assertTrue(over.isShowing());
        return over;
    }

    private static Activity level(int menuButton, int level) {
        // Opens the game's level board, taps the level button and builds the game it starts.
        balloonMenuButton(menuButton).findViewById(level).performClick();
        return Host.next();
    }

    /** Opens the assessment from a game-over dialog: 20 right answers earn the gold trophy. */
    private static void assessmentShowsTwentyAndGold(Dialog over) {
        over.findViewById(R.id.go_viewAssesBtn).performClick();
        Activity score = Host.next();
        // Twenty right answers score "20" and earn trophy_gold.
        assertEquals("20", ((TextView) score.findViewById(R.id.scoreText)).getText().toString());
        assertEquals(R.drawable.trophy_gold, drawable((ImageView) score.findViewById(R.id.trophyImageView)));
    }

    private static void playToAssessment(int menuButton, int level, int larger) {
        assessmentShowsTwentyAndGold(playToGameOver(level(menuButton, level), larger));
    }

    @Test
    public void largerGameCountsTheLargestAndEndsInItsAssessment() {
        playToAssessment(R.id.larNumBtn, R.id.btnMedium, 1);
    }

    @Test
    public void gameOverYesPlaysAWholeNewGame() {
        int[] menuButtons = {R.id.larNumBtn, R.id.smallerNumBtn};
        for (int g = 0; g < 2; g++) {
            Activity game = level(menuButtons[g], R.id.btnEasy);
            // 1 - 2 * g gives 1 for the larger game (g = 0) and -1 for the smaller game (g = 1).
            Dialog over = playToGameOver(game, 1 - 2 * g);
            over.findViewById(R.id.go_yesBtn).performClick();
            assertFalse(over.isShowing());
            assertFalse(game.isFinishing());
            if (g == 0) {
                // Only the larger game's star5 is checked after yes, and it is unlit again.
                assertEquals(R.drawable.star_disable, drawable((ImageView) game.findViewById(R.id.star5)));
            }
            for (int i = 0; i < 5; i++) {
                assertFalse(label(game, i).isEmpty());
            }
            // After yes the labels are refilled. Settling runs the new round's animations before
            // the second game is played.
            settle();
            assessmentShowsTwentyAndGold(playToGameOver(game, 1 - 2 * g));
        }
        // After both games were played twice, no star sound is left unreleased, including those
        // from the first games.
        assertEquals(0, unreleased(R.raw._star)); // the first games' star sounds too
    }

    private static final Class<?>[] GAMES = {MainActivity.class, FindLargerNumActivity.class, FindSmallerNumActivity.class};
    /**
     * LARGER is parallel to GAMES. 0 goes with MainActivity, where answer matches by word.
     */
    private static final int[] LARGER = {0, 1, -1};

    private static ActivityController<? extends Activity> build(int g) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GAMES[g]).putExtra("mode", "easy");
        // Builds the game directly in easy mode, skipping the menus, and returns the controller so
        // a test can destroy it.
        return Robolectric.buildActivity(GAMES[g].asSubclass(Activity.class), intent).setup();
    }

    /** Round after round the popped balloon stays in view, and the first star stays lit past 4. */
    @Test
    public void rightTapsFadeOnlyTheOtherBalloonsAndKeepTheStarsEarned() {
        for (int g = 0; g < 3; g++) {
            Activity game = build(g).get();
            for (int n = 0; n < 6; n++) {
                popRight(game, LARGER[g]);
            }
            // After six right answers, more than the four that light star1, star1 is still lit.
            assertEquals(R.drawable.star_enable, drawable((ImageView) game.findViewById(R.id.star1)));
        }
    }

    /** How many players of this sound the app made and has not released. */
    private static int unreleased(int sound) {
        int count = 0;
        for (MediaPlayer player : Host.players) {
            ShadowMediaPlayer shadow = shadowOf(player);
            // Counts only players whose source resource is this sound and which are not yet
            // released, unlike Host.unreleased, which counts every player.
            if (shadow.getSourceResId() == sound && shadow.getState() != ShadowMediaPlayer.State.END) {
                count++;
            }
        }
        return count;
    }

    /** Each game, closed by rotation or the system after some wrong and right taps, frees every player. */
    @Test
    public void closedGamesReleaseEveryPlayer() {
        for (int g = 0; g < 3; g++) {
            ActivityController<? extends Activity> controller = build(g);
            Activity game = controller.get();
            for (int n = 0; n < 3; n++) {
                // Each round taps a wrong balloon first, then pops the right one.
                game.findViewById(BALLOONS[(answer(game, LARGER[g]) + 1) % 5]).performClick();
                popRight(game, LARGER[g]);
            }
            controller.destroy();
        }
        // 61 s passes the one-minute length Host gives every sound, so any playback still running
        // has finished before the count is taken.
        Host.idle(61_000);
        assertEquals(0, Host.unreleased());
    }

    @Test
    public void smallerGameCountsTheSmallestAndEndsInItsAssessment() {
        playToAssessment(R.id.smallerNumBtn, R.id.btnEasy, -1);
    }
}
