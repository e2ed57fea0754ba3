/*
 * Robolectric tests that drive the fill-in-the-blank games through their screens in both easy and
 * medium modes. open clicks a mode button, answer works out the missing number from the visible
 * blanks, pick taps a right or wrong box, and answerRight also waits for dialog 22 and presses OK.
 * The assertions pin the scoring: a right answer adds the points left for the question (three,
 * less one per wrong tap, never below zero). The in-game percentage is of 72 and the score
 * screen's of 54.
 */
package com.jalnenix.fillblanksgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.learn.NumbersLite.R;
import com.learn.host.Host;
import com.learn.utils.AdMobActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FillBlanksTest {

    /**
     * Each test loops over both buttons, so every check runs once in each mode.
     */
    private static final int[] MODES = {R.id.easyBtn, R.id.mediumBtn};
    private static final int[] BLANKS = {R.id.text1, R.id.text2, R.id.text3};
    private static final int[] BOXES = {R.id.box1, R.id.box2, R.id.box3, R.id.box4};
    private static final int[] OPTIONS = {R.id.opText1, R.id.opText2, R.id.opText3, R.id.opText4};

    @Before
    public void setUp() {
        Host.knowMedia();
        // Set so that code reading AdMobActivity.context finds a context without starting that
        // activity.
        AdMobActivity.context = RuntimeEnvironment.getApplication();
    }

    private static Activity open(int modeBtn) {
        Host.start(GameModeActivity.class).findViewById(modeBtn).performClick();
        return Host.next();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static GameState state(Activity a) {
        // The two modes keep their GameState in differently named fields.
        return a instanceof EasyModeActivity ? ((EasyModeActivity) a).gameData
                : ((MediumModeActivity) a).gameState;
    }

    /** The missing label, worked out from the two labels shown. */
    private static String answer(Activity a) {
        String t1 = text(a, R.id.text1), t2 = text(a, R.id.text2);
        // Assumes three consecutive numbers with one blank: "_","8","9" gives 7, "5","_","7" gives
        // 6, and "5","6","_" gives 5+2 = 7.
        int n = t1.equals("_") ? Integer.parseInt(t2) - 1
                : Integer.parseInt(t1) + (t2.equals("_") ? 1 : 2);
        return String.valueOf(n);
    }

    /** Clicks the box showing the answer (right) or the first other box. */
    private static void pick(Activity a, boolean right) {
        String ans = answer(a);
        // The loop has no bound: it relies on a matching box existing, otherwise OPTIONS[i] runs
        // past the end and throws.
        for (int i = 0; ; i++) {
            if (text(a, OPTIONS[i]).equals(ans) == right) {
                a.findViewById(BOXES[i]).performClick();
                return;
            }
        }
    }

    /** A right pick, its animation, and OK on dialog 22; returns the answer. */
    private static String answerRight(Activity a) {
        String ans = answer(a);
        pick(a, true);
        // 600 ms lets the answer animation end, and its listener then opens dialog 22.
        Host.idle(600);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(ans, ((TextView) d.findViewById(R.id.alphaText)).getText().toString());
        d.findViewById(R.id.crtOkButton).performClick();
        return ans;
    }

    @Test
    public void rightPickFillsBlankShowsAnswerAndAddsPoints() {
        for (int mode : MODES) {
            Activity game = open(mode);
            assertEquals(mode == R.id.easyBtn ? EasyModeActivity.class : MediumModeActivity.class, game.getClass());
            int blank = 0;
            while (!text(game, BLANKS[blank]).equals("_")) blank++;
            String ans = answer(game);
            pick(game, true);
            assertEquals(ans, text(game, BLANKS[blank]));
            Host.idle(600);
            Dialog d = ShadowDialog.getLatestDialog();
            assertTrue(d.isShowing());
            assertEquals(ans, ((TextView) d.findViewById(R.id.alphaText)).getText().toString());
            assertTrue(Host.playedRaw(R.raw.hurray) || Host.playedRaw(R.raw.bingo));
            d.findViewById(R.id.crtOkButton).performClick();
            assertFalse(d.isShowing());
            // A first-try answer scores all three points; 3 of 72 is 4.17, shown as 4%.
            assertEquals(3, state(game).score);
            assertEquals("Score:4%", text(game, R.id.scoreText));
            assertTrue(text(game, R.id.text1).equals("_") || text(game, R.id.text2).equals("_")
                    || text(game, R.id.text3).equals("_"));
            // The intro, star and answer sounds are each released once they have played.
            Host.idle(61_000);
            assertEquals(0, Host.unreleased());
        }
    }

    @Test
    public void wrongPickShowsDialog11AndTakesAPoint() {
        for (int mode : MODES) {
            Activity game = open(mode);
            pick(game, false);
            Dialog d = ShadowDialog.getLatestDialog();
            assertTrue(d.isShowing());
            assertEquals("Incorrect Answer", ((TextView) d.findViewById(R.id.ansTextView)).getText().toString());
            // A question starts at three points, and the wrong tap leaves two.
            assertEquals(2, state(game).points);
            assertTrue(Host.playedRaw(R.raw.try_again) || Host.playedRaw(R.raw.oops));
            d.findViewById(R.id.okBtn).performClick();
            assertFalse(d.isShowing());
            answerRight(game);
            // The answer then adds the two remaining points, and points return to three for the
            // next question.
            assertEquals(2, state(game).score);
            assertEquals(3, state(game).points);
        }
    }

    @Test
    public void eighteenQuestionsEndOnScoreScreenThatReplaysOrLeaves() {
        for (int mode : MODES) {
            Activity game = open(mode);
            for (int q = 0; q < 18; q++) {
                answerRight(game);
            }
            // 54 points of 72 light four stars in the game.
            assertEquals("Score:75%", text(game, R.id.scoreText));
            assertEquals(R.drawable.star_enable, shadowOf(((ImageView) game.findViewById(R.id.star4))
                    .getDrawable()).getCreatedFromResId());
            assertEquals(R.drawable.star_disable, shadowOf(((ImageView) game.findViewById(R.id.star5))
                    .getDrawable()).getCreatedFromResId());
            Activity score = Host.next();
            assertTrue(score instanceof ScoreActivity);
            // The score screen rates against 54, the most that eighteen questions can earn, so 54
            // reads 100% and five stars.
            assertEquals("100%", text(score, R.id.scoreText));
            assertEquals(5f, ((RatingBar) score.findViewById(R.id.ratingBar)).getRating(), 0f);
            score.findViewById(R.id.yesBtn).performClick();
            // Yes reopens the same mode, and no returns to the mode menu.
            assertEquals(game.getClass(), Host.next().getClass());
            score.findViewById(R.id.noBtn).performClick();
            assertTrue(Host.next() instanceof GameModeActivity);
        }
    }

    @Test
    public void backDuringGameOpensScoreWhoseYesReopensTheMode() {
        for (int mode : MODES) {
            Activity game = open(mode);
            answerRight(game);
            game.onBackPressed();
            Activity score = Host.next();
            // One first-try answer is 3 of 54, or 5.56%, shown as 5%, so the screen drops the
            // fraction.
            assertEquals("5%", text(score, R.id.scoreText));
            score.findViewById(R.id.yesBtn).performClick();
            assertEquals(game.getClass(), Host.next().getClass());
            score.findViewById(R.id.noBtn).performClick();
            assertTrue(Host.next() instanceof GameModeActivity);
        }
    }

    @Test
    public void wrongTapsDuringTheAnswerAreIgnoredAndPointsStopAtZero() {
        for (int mode : MODES) {
            Activity game = open(mode);
            String ans = answer(game);
            pick(game, true);
            for (int i = 0; i < 4; i++) {
                if (!text(game, OPTIONS[i]).equals(ans)) game.findViewById(BOXES[i]).performClick();
            }
            // The wrong taps made while the answer animates leave the points at three.
            assertEquals(3, state(game).points);
            Host.idle(600);
            ShadowDialog.getLatestDialog().findViewById(R.id.crtOkButton).performClick();
            for (int i = 0; i < 4; i++) {
                pick(game, false);
            }
            // Four wrong picks cost three points; the fourth finds the points already at zero and
            // leaves them there.
            assertEquals(0, state(game).points);
            answerRight(game);
            // Score stays at 3 because this answer adds the zero points left, while points reset
            // to three.
            assertEquals(3, state(game).score);
            assertEquals(3, state(game).points);
        }
    }

    @Test
    public void scoreScreenRatesPercentOf54AndGapsTakeTheBandBelow() {
        // Each row is score, shown percent and stars. Percentages drop the fraction: 30*100/54 =
        // 55.6 shows 55, and 41 gives 75.9, shown as 75. A zero score still gets one star.
        int[][] cases = {{30, 55, 3}, {13, 24, 1}, {20, 37, 2}, {41, 75, 4}, {0, 0, 1},
                {25, 46, 2}, {35, 64, 3}, {46, 85, 4}};
        for (int[] c : cases) {
            Intent i = new Intent(RuntimeEnvironment.getApplication(), ScoreActivity.class)
                    .putExtra("score", c[0]).putExtra("from_mode", "medium");
            // Started straight from an Intent, so no game needs to be played.
            Activity score = Host.start(ScoreActivity.class, i);
            assertEquals(c[1] + "%", text(score, R.id.scoreText));
            assertEquals(c[2], ((RatingBar) score.findViewById(R.id.ratingBar)).getRating(), 0f);
        }
    }
}
