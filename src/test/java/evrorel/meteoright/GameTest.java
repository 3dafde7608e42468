/*
 * Drives rounds of Game under Robolectric and checks what the round reads, changes and stores.
 * Pending advantages are written to the stored settings before the activity is built. Each test
 * then moves the player with touch events and lets looper time pass until a meteor lands. After
 * that it checks score, lives, the shown texts, the stored high score and the activity that is
 * opened next.
 */
package evrorel.meteoright;

import static evrorel.meteoright.Steps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    /**
     * Reads the file and key under which Game's round end keeps the best score.
     */
    private static SharedPreferences highScore() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
    }

    private static Game startGame() {
        Game game = Robolectric.buildActivity(Game.class).setup().get();
        // Lets the step that onCreate posts on the meteor run before a test reads the round.
        pass(0);
        return game;
    }

    private static String shown(Game game, int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    /** Touches the screen at the given X, which moves the player there. */
    private static void touch(Game game, float x) {
        long now = SystemClock.uptimeMillis();
        // The event reaches the screen's touch listener, which centres the player on x; Game
        // ignores the Y of 100.
        game.findViewById(R.id.GameScreen).dispatchTouchEvent(
                MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 100, 0));
    }

    /** Puts the player right under the falling meteor, or as far from it as the screen allows. */
    private static void placePlayer(Game game, boolean underMeteor) {
        // One 30 ms step runs first, so a meteor parked at -10000 after a landing has been moved
        // above its random spot and its X is final.
        pass(30);
        View meteor = game.findViewById(R.id.Meteor);
        float middle = meteor.getX() + meteor.getWidth() / 2f;
        int width = game.findViewById(R.id.GameScreen).getWidth();
        // Away means the far edge: with a screen 480 wide and the meteor's middle at 100, the left
        // half, the touch goes to 460.
        touch(game, underMeteor ? middle : (middle < width / 2f ? width - 20 : 20));
    }

    /** Lets the meteor fall until the score or the lives change. */
    private static void landMeteor(Game game) {
        // Score and lives folded into one number, e.g. score 25 with 3 lives gives 2503; a dodge
        // makes it 2603 and a hit 2502, so either landing ends the wait.
        int before = game.score * 100 + game.lives;
        until(() -> game.score * 100 + game.lives != before);
    }

    @Test
    public void playOpensARoundThatUsesThePendingAdvantages() {
        // Home's Play path is used here, with 25 and 2 pending, which the round must turn into
        // score 25 and 1 + 2 = 3 lives.
        stored().edit().putInt("StartScore", 25).putInt("Lives", 2).putInt("MoveOn", 1).commit();
        Home home = startHome();
        home.findViewById(R.id.PlayButton).performClick();
        // Polls, because the game is opened some time after the click returns.
        until(() -> shadowOf(home).getNextStartedActivity() != null || home.isFinishing());
        Intent opened = shadowOf(home).getNextStartedActivity();
        Game game = Robolectric.buildActivity(Game.class, opened).setup().get();
        pass(0);
        assertEquals(25, game.score);
        assertEquals(3, game.lives);
        assertEquals("25", shown(game, R.id.Score));
        assertEquals("Lives 3", shown(game, R.id.LivesLeft));
        // The round used both pending items, so they read 0 and not the -1 default.
        assertEquals(0, stored().getInt("StartScore", -1));
        assertEquals(0, stored().getInt("Lives", -1));

        // Dodging one meteor adds one point and leaves all three lives.
        placePlayer(game, false);
        landMeteor(game);
        assertEquals(26, game.score);
        assertEquals(3, game.lives);
    }

    @Test
    public void aHitCostsALifeAndTheLastOneEndsTheRound() {
        // A stored best of 5 is below the starting score of 10, so the round's end must replace
        // it.
        highScore().edit().putInt("key", 5).commit();
        // One pending extra life gives 2 lives, so the first hit leaves one and the second ends
        // the round.
        stored().edit().putInt("StartScore", 10).putInt("Lives", 1).commit();
        Game game = startGame();
        placePlayer(game, true);
        landMeteor(game);
        assertEquals(1, game.lives);
        assertEquals(10, game.score);
        assertEquals("Lives 1", shown(game, R.id.LivesLeft));
        assertFalse(game.isFinishing());

        placePlayer(game, true);
        landMeteor(game);
        assertEquals(0, game.lives);
        assertTrue(game.isFinishing());
        // No meteor was dodged, so the new best is the starting 10.
        assertEquals(10, highScore().getInt("key", 0));
        Intent opened = shadowOf(game).getNextStartedActivity();
        assertEquals(Home.class.getName(), opened.getComponent().getClassName());

        // The loop has ended with the round: the meteor no longer falls.
        float y = game.findViewById(R.id.Meteor).getY();
        // A second of looper time would be over 30 steps of 8 px if the loop were still posting
        // itself.
        pass(1000);
        assertEquals(y, game.findViewById(R.id.Meteor).getY(), 0);
    }

    @Test
    public void aLowerScoreLeavesTheHighScore() {
        // A best of 50 beats this round's final 0, one hit with a single life and no start score,
        // so the stored high score must stay.
        highScore().edit().putInt("key", 50).commit();
        Game game = startGame();
        placePlayer(game, true);
        landMeteor(game);
        assertTrue(game.isFinishing());
        assertEquals(50, highScore().getInt("key", 0));
    }
}
