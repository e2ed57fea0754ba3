/*
 * Drives the memory game as a player would under Robolectric: each test opens a theme from
 * HomeActivity, taps cards and advances time so the flips and the one-second match check run. pair
 * reads the activity's board array to find where a value lies, so no test depends on the shuffle,
 * and card maps those x,y places onto the board's buttons. Results are read from the buttons'
 * tags, visibility and backgrounds, the tries text, the activity's fields and the sounds Host
 * reports.
 */
package org.evvovex.memorygame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.learn.NumbersLite.R;
import com.learn.host.Host;
import com.learn.utils.AdMobActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MemoryGameTest {

    @Before
    public void setUp() {
        AdMobActivity.context = RuntimeEnvironment.getApplication();
        Host.knowMedia();
        // isBusy is static and keeps its value between tests in the same run, so it is cleared
        // here so that one test's state cannot carry into the next.
        ModMemoryGameActivity.isBusy = false;
    }

    /** From the theme menu, as the user comes. */
    private static ModMemoryGameActivity open(int themeButton) {
        HomeActivity home = Host.start(HomeActivity.class);
        home.findViewById(themeButton).performClick();
        return (ModMemoryGameActivity) Host.next();
    }

    private static Button card(ModMemoryGameActivity a, int x, int y) {
        // The board table is the first child of TableRow03, with rows indexed by y and the buttons
        // in each row by x, matching pair's 4-by-3 loop.
        TableLayout board = (TableLayout) ((TableRow) a.findViewById(R.id.TableRow03)).getChildAt(0);
        return (Button) ((TableRow) board.getChildAt(y)).getChildAt(x);
    }

    /** Taps a card and lets the first half of its flip end. */
    private static void pick(ModMemoryGameActivity a, int[] xy) {
        card(a, xy[0], xy[1]).performClick();
        Host.idle(300);
    }

    /** Waits for the one-second check (a real Timer), then lets its animations end. */
    private static void settle() throws InterruptedException {
        // The extra 100 ms past one second gives the Timer's check time to fire, because idling
        // the looper alone does not run a real Timer.
        Thread.sleep(1100);
        Host.idle(600);
    }

    /** The two board places holding this card value. */
    private static int[][] pair(ModMemoryGameActivity a, int value) {
        // Exactly two places per value are assumed: a third match would overflow found, and a
        // missing one leaves a null slot.
        int[][] found = new int[2][];
        int n = 0;
        for (int x = 0; x < 4; x++)
            for (int y = 0; y < 3; y++)
                if (a.board[x][y] == value) found[n++] = new int[] {x, y};
        return found;
    }

    private static String tries(ModMemoryGameActivity a) {
        return ((TextView) a.findViewById(R.id.textTries)).getText().toString();
    }

    @Test
    public void pairVanishesAndCountsATry() throws Exception {
        ModMemoryGameActivity a = open(R.id.animalsBtn);
        int[][] p = pair(a, 0);
        pick(a, p[0]);
        pick(a, p[1]);
        settle();

        // A match leaves both buttons tagged OFF and hidden, and the two picks count as one try.
        assertEquals("OFF", card(a, p[0][0], p[0][1]).getTag());
        assertEquals("OFF", card(a, p[1][0], p[1][1]).getTag());
        assertEquals(View.INVISIBLE, card(a, p[0][0], p[0][1]).getVisibility());
        assertEquals("Tries :1", tries(a));
        assertTrue(Host.playedRaw(R.raw.click) && Host.playedRaw(R.raw.vanish));
        // A matched card takes no more taps.
        card(a, p[0][0], p[0][1]).performClick();
        assertNull(a.firstCard);
    }

    @Test
    public void mismatchTurnsBothBack() throws Exception {
        ModMemoryGameActivity a = open(R.id.transportsBtn);
        // Values 0 and 1 always differ, so these two picks can never match.
        int[] first = pair(a, 0)[0], second = pair(a, 1)[0];
        pick(a, first);
        // After the first pick the card's face is up, so its background is no longer the shared
        // cardBack drawable.
        assertNotSame(a.cardBack, card(a, first[0], first[1]).getBackground());
        pick(a, second);
        settle();

        assertSame(a.cardBack, card(a, first[0], first[1]).getBackground());
        assertSame(a.cardBack, card(a, second[0], second[1]).getBackground());
        assertEquals("ON", card(a, first[0], first[1]).getTag());
        assertNull(a.firstCard);
        assertEquals("Tries :1", tries(a));
    }

    @Test
    public void sameCardTwiceAndThirdPickAreIgnored() throws Exception {
        ModMemoryGameActivity a = open(R.id.animalsBtn);
        int[] first = pair(a, 0)[0], second = pair(a, 1)[0], third = pair(a, 2)[0];
        pick(a, first);
        // Tapping the face-up first card again neither takes it as the second card nor counts a
        // flip.
        pick(a, first);
        assertNull(a.secondCard);
        assertEquals(0, a.flipCount);

        pick(a, second);
        // With two cards up, the third tap is dropped: secondCard stays the second pick and one
        // flip is counted.
        pick(a, third);
        assertEquals(second[0], a.secondCard.x);
        assertEquals(second[1], a.secondCard.y);
        assertEquals(1, a.flipCount);
        settle();
        assertSame(a.cardBack, card(a, third[0], third[1]).getBackground());
    }

    @Test
    public void lastPairOpensScoreAndPlayAgainKeepsTheme() throws Exception {
        ModMemoryGameActivity a = open(R.id.fruitsBtn);
        // Six values fill the 12 places, so six correct pairs end the game in six tries.
        for (int v = 0; v < 6; v++) {
            int[][] p = pair(a, v);
            pick(a, p[0]);
            pick(a, p[1]);
            settle();
        }
        ScoreActivityMemory score = (ScoreActivityMemory) Host.next();
        assertEquals(12, score.getIntent().getIntExtra("TOTAL_CARDS", 0));
        // With 12 cards and 6 tries the score steps give 600, 100, 1200, 120000, then 33 after the
        // truncating division, then 330.
        assertEquals("Tries: 6", ((TextView) score.findViewById(R.id.textTries)).getText().toString());
        // 12*50/6*12*100/3600*10 in integer steps.
        assertEquals("Scores: 330", ((TextView) score.findViewById(R.id.textScore)).getText().toString());

        score.findViewById(R.id.playAgainBtn).performClick();
        ModMemoryGameActivity again = (ModMemoryGameActivity) Host.next();
        // Level 2 and 20 card images are checked as the fruits theme carried into the new game.
        assertEquals(2, again.level);
        assertEquals(20, again.cardImages.size());
    }
}
