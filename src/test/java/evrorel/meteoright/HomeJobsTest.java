/*
 * Runs each of Home's jobs under Robolectric, from a button press to what it leaves behind. Each
 * test starts a fresh Home and taps through the shared step helpers. It then checks the stored
 * settings, view visibility and pictures, toasts, dialogs and the intents Home starts. Billing
 * outcomes are set on Home's mHelper before the tap. Leaderboard submissions show up as a change
 * in the value bestScore reads back.
 */
package evrorel.meteoright;

import static evrorel.meteoright.Steps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

/** One test for each job of the home screen, from its button to its result. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * The item id that setPaidForTest marks as paid for the remove-ads tests; the coin pack ids
     * share its prefix.
     */
    static final String NOADS = "evrorel.meteoright.noads";

    static String text(Home home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    static int visibility(Home home, int id) {
        return home.findViewById(id).getVisibility();
    }

    /** The best score that the stand-in keeps for the game's leaderboard, or 0. */
    static long bestScore() {
        Long best = Games.Leaderboards.loadCurrentPlayerLeaderboardScore(null,
                RuntimeEnvironment.getApplication().getString(R.string.leaderboard),
                LeaderboardVariant.TIME_SPAN_ALL_TIME, LeaderboardVariant.COLLECTION_PUBLIC);
        // A missing score reads as 0, so best + 1 is always a score that a submission would raise
        // the board to.
        return best == null ? 0 : best;
    }

    @Test
    public void playShowsThePressedImageStoresMoveOnAndOpensTheGame() {
        Home home = startHome();
        View play = home.findViewById(R.id.PlayButton);
        play.performClick();
        // The pressed picture and the finishing are both polled, since they come after the click
        // returns.
        until(() -> background(play) == R.drawable.playbuttonpressed);
        until(home::isFinishing);
        // By the time Home finishes, the button shows its normal picture again.
        assertEquals(R.drawable.playbutton, background(play));
        // MoveOn is stored as 1 before the game is opened.
        assertEquals(1, stored().getInt("MoveOn", 0));
        assertEquals(Game.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rateOpensTheStorePage() {
        Home home = startHome();
        tap(home, R.id.Rate);
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("market://details?id=evrorel.meteoright"), opened.getData());
        // Only these three flags are compared; masking lets Home set other flags without failing
        // the test.
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
        assertEquals(flags, opened.getFlags() & flags);
    }

    @Test
    public void leaderboardOpensAndTheHighScoreIsSubmittedOnConnection() {
        // One above the current best, stored as Home's high score, so a submission at start-up
        // shows as a new best.
        long score = bestScore() + 1;
        RuntimeEnvironment.getApplication().getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE).edit()
                .putInt("key", (int) score).commit();
        Home home = startHome();
        // Starting Home alone was enough for the stored high score to reach the leaderboard.
        assertEquals(score, bestScore());

        home.findViewById(R.id.Leaderboard).performClick();
        IntentForResult opened = shadowOf(home).getNextStartedActivityForResult();
        // The board is opened for a result with request code 1, and the intent names the
        // leaderboard id from resources.
        assertEquals(1, opened.requestCode);
        assertEquals(home.getString(R.string.leaderboard),
                opened.intent.getStringExtra(Games.Leaderboards.EXTRA_LEADERBOARD_ID));
    }

    @Test
    public void soundFlipsItsIconAndIsStored() {
        Home home = startHome();
        tap(home, R.id.Sound);
        // The default of true means only a stored false passes.
        assertFalse(stored().getBoolean("SoundEnabled", true));
        assertEquals(R.drawable.soundoff, background(home.findViewById(R.id.Sound)));
        // A fresh Home reads the stored off state and shows the off icon from the start.
        assertEquals(R.drawable.soundoff, background(startHome().findViewById(R.id.Sound)));

        tap(home, R.id.Sound);
        // Here the default is false, so only a stored true passes after the second tap.
        assertTrue(stored().getBoolean("SoundEnabled", false));
        assertEquals(R.drawable.sound, background(home.findViewById(R.id.Sound)));
    }

    @Test
    public void noAdsFailsUnpaidAndRemovesTheAdsOncePaid() {
        Home home = startHome();
        tap(home, R.id.NoAds);
        // Unpaid, the purchase is reported as failed and NoAds is not set to 0.
        assertEquals("Purchase Failed!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, stored().getInt("NoAds", 1));

        // Once the item is paid for, the same tap stores NoAds 0.
        home.mHelper.setPaidForTest(NOADS);
        tap(home, R.id.NoAds);
        assertEquals(0, stored().getInt("NoAds", 1));

        Home next = startHome();
        // A new Home reads NoAds 0: the banner is not shown, the button is gone, and Rate and
        // Customize are shifted right by 30 and 10 px.
        assertNotEquals(View.VISIBLE, visibility(next, R.id.adView));
        assertEquals(View.GONE, visibility(next, R.id.NoAds));
        assertEquals(30, next.findViewById(R.id.Rate).getTranslationX(), 0);
        assertEquals(10, next.findViewById(R.id.CustomizeButton).getTranslationX(), 0);
    }

    @Test
    public void restoreFindsTheOwnedNoAdsPurchase() {
        Home home = startHome();
        // The remove-ads item is owned before Restore, so the query finds it and stores NoAds 0.
        home.mHelper.setPaidForTest(NOADS);
        tap(home, R.id.Restore);
        assertEquals("Restore successful!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, stored().getInt("NoAds", 1));
    }

    @Test
    public void coinStoreOpensOnlyWhileTheMenuIsClosedAndCloses() {
        Home home = startHome();
        tap(home, R.id.BuyButton);
        assertEquals(View.VISIBLE, visibility(home, R.id.BuyCoinsScrollVIEW));
        assertEquals(View.VISIBLE, visibility(home, R.id.CloseBuyCoinsScrollView));
        // The open store dims the backdrop to 0.2 and disables the main buttons behind it.
        assertEquals(0.2f, home.findViewById(R.id.Background).getAlpha(), 0.001);
        assertFalse(home.findViewById(R.id.PlayButton).isEnabled());
        assertFalse(home.findViewById(R.id.Leaderboard).isEnabled());

        tap(home, R.id.CloseBuyCoinsScrollView);
        assertEquals(View.INVISIBLE, visibility(home, R.id.BuyCoinsScrollVIEW));
        assertEquals(View.INVISIBLE, visibility(home, R.id.CloseBuyCoinsScrollView));
        // Closing restores full opacity and enables Play again.
        assertEquals(1f, home.findViewById(R.id.Background).getAlpha(), 0.001);
        assertTrue(home.findViewById(R.id.PlayButton).isEnabled());

        tap(home, R.id.CustomizeButton);
        // 350 ms lets the menu's opening animation finish so its category buttons are shown.
        pass(350);
        // With the customize menu open, Buy closes the menu and its category buttons instead of
        // opening the store.
        tap(home, R.id.BuyButton);
        assertEquals(View.INVISIBLE, visibility(home, R.id.CustomizeScreen));
        assertEquals(View.INVISIBLE, visibility(home, R.id.GroundButton));
        assertEquals(View.INVISIBLE, visibility(home, R.id.BuyCoinsScrollVIEW));
        assertTrue(home.findViewById(R.id.PlayButton).isEnabled());
    }

    @Test
    public void coinPacksAddTheirCoinsOnceConsumed() {
        Home home = startHome();
        tap(home, R.id.Buy1000Coins);
        // Unpaid, a coin pack adds nothing and the shown count stays at 0.
        assertEquals(0, stored().getInt("Coins", 0));
        assertEquals("0", text(home, R.id.CoinNum));

        String[] skus = {"1000coins", "5000coins", "10000coins", "20000coins"};
        int[] buttons = {R.id.Buy1000Coins, R.id.Buy5000Coins, R.id.Buy10000Coins, R.id.Buy20000Coins};
        // Running totals: 1000, then +5000, +10000 and +20000, checked on both coin counters after
        // each pack.
        int[] totals = {1000, 6000, 16000, 36000};
        for (int i = 0; i < skus.length; i++) {
            home.mHelper.setPaidForTest("evrorel.meteoright." + skus[i]);
            tap(home, buttons[i]);
            assertEquals(totals[i], stored().getInt("Coins", 0));
            assertEquals("" + totals[i], text(home, R.id.CoinNum));
            assertEquals("" + totals[i], text(home, R.id.CoinNum2));
        }
        // Each pack was consumed, so it can be bought again.
        home.mHelper.setPaidForTest("evrorel.meteoright.1000coins");
        tap(home, R.id.Buy1000Coins);
        // 36000 + 1000 = 37000: a consumed pack can be bought and counted again.
        assertEquals(37000, stored().getInt("Coins", 0));
    }

    @Test
    public void customizeMenuOpensWithItsAnimationAndEachTapOnTheScreenClosesIt() {
        Home home = startHome();
        // Each of these views closes the menu when tapped, so the loop opens and closes it once
        // per view.
        int[] closers = {R.id.Background, R.id.Meteoright, R.id.Ground, R.id.Player};
        for (int closer : closers) {
            tap(home, R.id.CustomizeButton);
            assertEquals(View.VISIBLE, visibility(home, R.id.CustomizeScreen));
            assertEquals(R.drawable.customizescreen_animation, background(home.findViewById(R.id.CustomizeScreen)));
            assertFalse(home.findViewById(R.id.PlayButton).isEnabled());
            // Advantages stays hidden while the animation plays and appears with the other
            // category buttons after 350 ms.
            assertEquals(View.INVISIBLE, visibility(home, R.id.AdvantagesButton));
            pass(350);
            assertEquals(View.VISIBLE, visibility(home, R.id.BackgroundButton));
            assertEquals(View.VISIBLE, visibility(home, R.id.PlayerButton));
            assertEquals(View.VISIBLE, visibility(home, R.id.GroundButton));
            assertEquals(View.VISIBLE, visibility(home, R.id.AdvantagesButton));

            // A category panel is opened first, so closing must hide that panel too.
            tap(home, R.id.GroundButton);
            tap(home, closer);
            assertEquals(View.INVISIBLE, visibility(home, R.id.CustomizeScreen));
            assertEquals(View.INVISIBLE, visibility(home, R.id.GroundButton));
            assertEquals(View.INVISIBLE, visibility(home, R.id.GroundSelection));
            assertTrue(home.findViewById(R.id.PlayButton).isEnabled());
        }
    }

    @Test
    public void eachCategoryShowsItsOwnPanelOnly() {
        Home home = startHome();
        int[] categories = {R.id.GroundButton, R.id.PlayerButton, R.id.AdvantagesButton, R.id.BackgroundButton};
        // Categories, panels and selected pictures pair by index; after each tap only the matching
        // panel may be visible.
        int[] panels = {R.id.GroundSelection, R.id.PlayerSelection, R.id.AdvantagesScrollView, R.id.SkyBackground};
        int[] selected = {R.drawable.groundcustombutton2, R.drawable.playercustombutton2,
                R.drawable.advantagescustombutton2, R.drawable.backgroundcustombutton2};
        for (int i = 0; i < categories.length; i++) {
            tap(home, categories[i]);
            assertEquals(selected[i], background(home.findViewById(categories[i])));
            for (int j = 0; j < panels.length; j++) {
                assertEquals(i == j ? View.VISIBLE : View.INVISIBLE, visibility(home, panels[j]));
            }
        }
        // The night item lies in the backdrop panel, which was opened last.
        assertEquals(View.VISIBLE, visibility(home, R.id.NightBackground));
        // Picking another category put the ground button back to its first picture.
        assertEquals(R.drawable.groundcustombutton1, background(home.findViewById(R.id.GroundButton)));
    }

    @Test
    public void buyingAGroundSpendsOwnsSelectsAndStoresInOneCommit() {
        // 250 - 200 = 50 coins left after the asphalt ground, which is stored as ground 2.
        stored().edit().putInt("Coins", 250).commit();
        Home home = startHome();
        tap(home, R.id.GroundAsphaultButton);
        assertEquals("Are you sure?", title(dialog()));
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals(50, stored().getInt("Coins", 0));
        assertTrue(stored().getBoolean("AsphaultPurchased", false));
        assertEquals(2, stored().getInt("GroundSelected", 0));
        assertEquals(View.VISIBLE, visibility(home, R.id.AsphaultCheckMark));
        assertEquals(View.INVISIBLE, visibility(home, R.id.DefaultCheckMark));
        assertEquals(View.INVISIBLE, visibility(home, R.id.GroundCoins200Asphault));
        // The bought ground is drawn on the second ground view as well.
        assertEquals(R.drawable.asphaultground, background(home.findViewById(R.id.Ground2)));
    }

    @Test
    public void buyingTheNightBackgroundSpendsOwnsSelectsAndStores() {
        // 1200 - 1000 = 200 coins left after the night backdrop, stored as backdrop 1.
        stored().edit().putInt("Coins", 1200).commit();
        Home home = startHome();
        tap(home, R.id.BackgroundButton);
        tap(home, R.id.NightBackground);
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals(200, stored().getInt("Coins", 0));
        assertTrue(stored().getBoolean("NightPurchased", false));
        assertEquals(1, stored().getInt("BackgroundSelected", 0));
        assertEquals(View.VISIBLE, visibility(home, R.id.NightBackgroundCheck));
        assertEquals(View.INVISIBLE, visibility(home, R.id.Coins1000Night));
        // With night chosen, the default player switches to its white animation.
        assertEquals(R.drawable.whiteplayer_animation, background(home.findViewById(R.id.Player)));

        // The owned sky is chosen again without coins and stored as backdrop 0.
        tap(home, R.id.SkyBackground);
        assertEquals(0, stored().getInt("BackgroundSelected", 1));
        assertEquals(View.VISIBLE, visibility(home, R.id.SkyBackgroundCheck));
        assertEquals(R.drawable.sky, background(home.findViewById(R.id.Background2)));
    }

    @Test
    public void buyingAPlayerSpendsOwnsSelectsAndStores() {
        // 200 coins buy a 200-coin player exactly; the -1 default in the check makes sure 0 was
        // stored.
        stored().edit().putInt("Coins", 200).commit();
        Home home = startHome();
        tap(home, R.id.PlayerButton);
        tap(home, R.id.MarkiplierButton);
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals(0, stored().getInt("Coins", -1));
        assertTrue(stored().getBoolean("MarkiplierPurchased", false));
        // This player is stored as player 7.
        assertEquals(7, stored().getInt("PlayerSelected", 0));
        assertEquals(View.VISIBLE, visibility(home, R.id.MarkiplierCheckMark));
        assertEquals(View.INVISIBLE, visibility(home, R.id.DefaultPlayerCheckMark));
        assertEquals(R.drawable.markiplier_animation, background(home.findViewById(R.id.Player)));

        tap(home, R.id.BackgroundButton);
        tap(home, R.id.SkyBackground);
        // Switching the backdrop keeps this player's picture, while the default player is redrawn
        // for night.
        assertEquals(R.drawable.markiplier_animation, background(home.findViewById(R.id.Player)));

        // The owned default player is picked without a dialog and stored as 0.
        tap(home, R.id.DefaultPlayerButton);
        assertEquals(0, stored().getInt("PlayerSelected", 7));
        assertEquals(View.VISIBLE, visibility(home, R.id.DefaultPlayerCheckMark));
    }

    @Test
    public void eachAdvantageIsStoredAtItsPrice() {
        int[] buttons = {R.id.PlusTwoLivesButton, R.id.PlusThreeLivesButton, R.id.PlusFourLivesButton,
                R.id.StartAt10Button, R.id.StartAt25Button, R.id.StartAt50Button, R.id.StartAt100Button};
        int[] prices = {200, 500, 1000, 200, 500, 1000, 2000};
        String[] keys = {"Lives", "Lives", "Lives", "StartScore", "StartScore", "StartScore", "StartScore"};
        // Arrays pair by index: button, price, stored key and value; Lives counts extra lives, so
        // +4 lives stores 3.
        int[] values = {1, 2, 3, 10, 25, 50, 100};
        for (int i = 0; i < buttons.length; i++) {
            // Each item starts from cleared settings with price + 7 coins, so exactly 7 must be
            // left.
            stored().edit().clear().putInt("Coins", prices[i] + 7).commit();
            Home home = startHome();
            tap(home, buttons[i]);
            assertEquals("Are you sure?", title(dialog()));
            answer(AlertDialog.BUTTON_POSITIVE);
            assertEquals(values[i], stored().getInt(keys[i], 0));
            assertEquals(7, stored().getInt("Coins", 0));
        }

        // One pending item of each kind: a second one is refused.
        stored().edit().clear().putInt("Coins", 5000).putInt("Lives", 2).putInt("StartScore", 25).commit();
        // Lives 2 and StartScore 25 are pending, so each kind already has an item waiting.
        Home home = startHome();
        tap(home, R.id.PlusTwoLivesButton);
        assertEquals("Already Purchased Lives", title(dialog()));
        // Lives 2 is reported as 3 lives pending, one more than the stored value.
        assertEquals("You already have 3 lives pending for use", shadowOf(dialog()).getMessage());
        tap(home, R.id.StartAt100Button);
        // The title ends with the pending start score, here 25, not the 100 tapped.
        assertEquals("Already Ready To Start At25", title(dialog()));
        // Neither refusal spends coins.
        assertEquals(5000, stored().getInt("Coins", 0));
    }

    @Test
    public void theBannerLoadsAnAdRequestAtStart() {
        AdView banner = (AdView) startHome().findViewById(R.id.adView);
        // NoAds keeps its default here, so the banner has loaded a request and is shown.
        assertNotNull(banner.getLoadedRequest());
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void aFailedConnectionIsResolvedOnceAndTheSignInResultReconnects() {
        Home home = startHome();
        home.onConnectionFailed(new ConnectionResult(4));
        // The second failure comes while the first is being resolved, so it shows no second
        // dialog.
        home.onConnectionFailed(new ConnectionResult(4));
        assertEquals(1, ShadowAlertDialog.getShownDialogs().size());
        assertEquals(home.getString(R.string.signin_other_error), shadowOf(dialog()).getMessage());

        // A high score one above the best lets the reconnect's submission be observed.
        home.highscore = (int) bestScore() + 1;
        // An OK result with code 9001 reconnects, which submits the high score and shows no new
        // dialog.
        home.onActivityResult(9001, Activity.RESULT_OK, null);
        assertEquals(home.highscore, bestScore());
        assertEquals(1, ShadowAlertDialog.getShownDialogs().size());

        home.onActivityResult(9001, Activity.RESULT_CANCELED, null);
        // A cancelled result shows the sign-in failure message instead.
        assertEquals(home.getString(R.string.signin_failure), shadowOf(dialog()).getMessage());
    }

    @Test
    public void comingBackOpensTheSplashScreenAndDestroyDisposesTheHelperAndEndsTheBackdrop() {
        // Threads alive before Home is built are noted so its backdrop thread can be told apart.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ActivityController<Home> controller = Robolectric.buildActivity(Home.class).setup();
        // The backdrop thread is the new one running Home's code, once it has begun to run.
        List<Thread> backdrop = new ArrayList<>();
        until(() -> {
            Thread.getAllStackTraces().forEach((thread, stack) -> {
                // A thread counts if it is new and any stack frame has a class name beginning with
                // Home's, which takes in Home's inner classes.
                if (!before.contains(thread) && !backdrop.contains(thread) && Arrays.stream(stack)
                        .anyMatch(frame -> frame.getClassName().startsWith(Home.class.getName()))) {
                    backdrop.add(thread);
                }
            });
            return !backdrop.isEmpty();
        });
        // Exactly one such thread is started by Home.
        assertEquals(1, backdrop.size());
        Home home = controller.get();
        // A restart makes Home open the splash screen and finish.
        controller.pause().stop().restart();
        until(home::isFinishing);
        assertEquals(SplashScreen.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        controller.start().resume().pause().stop();
        // Stopping does not end the backdrop thread.
        assertTrue(backdrop.get(0).isAlive());
        // Destroy sets mHelper to null and lets the backdrop thread end, which is polled for.
        controller.destroy();
        assertNull(home.mHelper);
        until(() -> !backdrop.get(0).isAlive());
    }
}
