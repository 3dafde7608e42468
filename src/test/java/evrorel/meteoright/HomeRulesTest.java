/*
 * Checks under Robolectric the rules that Home's menus and purchases follow. Item locks and text
 * colours are tested at balances one below and exactly at each price. Owned and pending items show
 * no lock or price. Owned items are chosen at once, while unowned ones need a yes and enough
 * coins. Billing failures and overlapping purchases are reported or dropped, and Rate falls back
 * to the web store address when no store app can open it.
 */
package evrorel.meteoright;

import static evrorel.meteoright.HomeJobsTest.NOADS;
import static evrorel.meteoright.HomeJobsTest.visibility;
import static evrorel.meteoright.Steps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The rules that the home screen's jobs rest on: prices, locks, pending items and failures. */
@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest {

    /**
     * Colours compared against: red for a locked name and price, black for an unlocked name and
     * green for its price.
     */
    static final int RED = Color.parseColor("#ff0000");
    static final int BLACK = Color.parseColor("#000000");
    static final int GREEN = Color.parseColor("#08ff00");

    /**
     * For each balance, an item is locked, with its name and price in red, exactly when the
     * balance is below its price; otherwise its name is black and its price green. Each item is
     * {price, lock, name, price text}.
     */
    static void assertLocks(int category, int[] balances, int[]... items) {
        // Each balance gets a fresh Home, so the locks follow the coins stored just before it
        // starts.
        for (int coins : balances) {
            stored().edit().putInt("Coins", coins).commit();
            Home home = startHome();
            // 0 means no category is tapped first; the night item needs the backdrop category
            // opened.
            if (category != 0) {
                tap(home, category);
            }
            for (int[] item : items) {
                // Locked only below the price: a 100-coin item is locked at 99 coins and open at
                // 100.
                boolean locked = coins < item[0];
                String where = coins + " coins, price " + item[0];
                assertEquals(where, locked ? View.VISIBLE : View.INVISIBLE, visibility(home, item[1]));
                assertEquals(where, locked ? RED : BLACK, ((TextView) home.findViewById(item[2])).getCurrentTextColor());
                assertEquals(where, locked ? RED : GREEN, ((TextView) home.findViewById(item[3])).getCurrentTextColor());
            }
        }
    }

    @Test
    public void groundLocksFollowEachPrice() {
        // One below and at each ground price, 100 and 200.
        assertLocks(0, new int[] {99, 100, 199, 200},
                new int[] {100, R.id.OldGroundLock, R.id.OldGround, R.id.GroundCoins100},
                new int[] {200, R.id.GroundAsphaultLock, R.id.AsphaultGround, R.id.GroundCoins200Asphault},
                new int[] {200, R.id.GroundDesertLock, R.id.DesertGround, R.id.GroundCoins200Desert},
                new int[] {200, R.id.GroundWinterLock, R.id.WinterGround, R.id.GroundCoins200Winter});
    }

    @Test
    public void playerLocksFollowEachPrice() {
        // Players cost 100 or 200, so the same four balances cover each edge.
        assertLocks(0, new int[] {99, 100, 199, 200},
                new int[] {100, R.id.OldPlayerLock, R.id.OldPlayer, R.id.OldPlayerCoins100},
                new int[] {200, R.id.GreenPlayerLocked, R.id.GreenPlayer, R.id.GreenPlayerCoins200},
                new int[] {200, R.id.BluePlayerLock, R.id.BluePlayer, R.id.BluePlayerCoins200},
                new int[] {200, R.id.RedPlayerLock, R.id.RedPlayer, R.id.RedPlayerCoins200},
                new int[] {200, R.id.PewdiepieLock, R.id.PewdiepiePlayer, R.id.PewdiepieCoins200},
                new int[] {200, R.id.JacksepticeyeLock, R.id.Jacksepticeye, R.id.JacksepticeyeCoins200},
                new int[] {200, R.id.MarkiplierLocked, R.id.Markiplier, R.id.MarkiplierCoins200});
    }

    @Test
    public void nightLockFollowsItsPrice() {
        // The night backdrop costs 1000, so 999 and 1000 are its two edges.
        assertLocks(R.id.BackgroundButton, new int[] {999, 1000},
                new int[] {1000, R.id.NightBackgroundLock, R.id.Night, R.id.Coins1000Night});
    }

    @Test
    public void advantageLocksFollowEachPrice() {
        // One below and at each of the four advantage prices, 200, 500, 1000 and 2000.
        assertLocks(0, new int[] {199, 200, 499, 500, 999, 1000, 1999, 2000},
                new int[] {200, R.id.PlusTwoLivesLock, R.id.PlusTwoLives, R.id.PlusTwoLivesCoins200},
                new int[] {200, R.id.StartAt10Lock, R.id.StartAt10, R.id.StartAt10Coins200},
                new int[] {500, R.id.PlusThreeLivesLock, R.id.PlusThreeLives, R.id.PlusThreeLivesCoins500},
                new int[] {500, R.id.StartAt25Lock, R.id.StartAt25, R.id.StartAt25Coins500},
                new int[] {1000, R.id.PlusFourLivesLock, R.id.PlusFourLives, R.id.PlusFourLivesCoins1000},
                new int[] {1000, R.id.StartAt50Lock, R.id.StartAt50, R.id.StartAt50Coins1000},
                new int[] {2000, R.id.StartAt100Lock, R.id.StartAt100, R.id.StartAt100Coins2000});
    }

    @Test
    public void ownedItemsAreNeverLockedAndShowNoPrice() {
        // One owned item from each of three panels, checked with zero coins; the desert ground is
        // not owned and stays locked.
        stored().edit().putBoolean("WinterPurchased", true).putBoolean("RedPlayerPurchased", true)
                .putBoolean("NightPurchased", true).commit();
        Home home = startHome();
        tap(home, R.id.BackgroundButton);
        int[] hidden = {R.id.GroundWinterLock, R.id.GroundCoins200Winter, R.id.GroundWinterCoins,
                R.id.RedPlayerLock, R.id.RedPlayerCoins200, R.id.RedPlayerCoins,
                R.id.NightBackgroundLock, R.id.Coins1000Night, R.id.NightCoins};
        for (int id : hidden) {
            assertEquals(View.INVISIBLE, visibility(home, id));
        }
        assertEquals(View.VISIBLE, visibility(home, R.id.GroundDesertLock));
    }

    @Test
    public void pendingAdvantagesAreMarkedEvenBelowTheirPrice() {
        // Lives 3 and StartScore 100 are the +4 lives and start-at-100 items, pending with no
        // coins at all.
        stored().edit().putInt("Lives", 3).putInt("StartScore", 100).commit();
        Home home = startHome();
        assertEquals(View.VISIBLE, visibility(home, R.id.PlusFourLivesCheckMark));
        assertEquals(View.INVISIBLE, visibility(home, R.id.PlusFourLivesLock));
        assertEquals(View.INVISIBLE, visibility(home, R.id.PlusFourLivesCoins1000));
        assertEquals(View.VISIBLE, visibility(home, R.id.StartAt100CheckMark));
        assertEquals(View.INVISIBLE, visibility(home, R.id.StartAt100Lock));
        // Other items of the same kind are not marked and keep their locks.
        assertEquals(View.INVISIBLE, visibility(home, R.id.PlusTwoLivesCheckMark));
        assertEquals(View.VISIBLE, visibility(home, R.id.PlusTwoLivesLock));
    }

    @Test
    public void ownedItemsAreSelectedAtOnceAndUnownedOnesNeedYesAndEnoughCoins() {
        // 300 coins cover the 200-coin green player but not night or start-at-50, which cost 1000
        // each.
        stored().edit().putInt("Coins", 300).putBoolean("OldGroundPurchased", true).commit();
        Home home = startHome();
        tap(home, R.id.GroundOldButton);
        // An owned item needs no dialog; the old ground is stored as 1 and drawn at once.
        assertNull(dialog());
        assertEquals(1, stored().getInt("GroundSelected", 0));
        assertEquals(R.drawable.oldground, background(home.findViewById(R.id.Ground)));

        tap(home, R.id.GreenPlayerButton);
        assertEquals("Are you sure?", title(dialog()));
        // Answering no spends nothing, buys nothing and keeps player 0.
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(300, stored().getInt("Coins", 0));
        assertFalse(stored().getBoolean("GreenPlayerPurchased", false));
        assertEquals(0, stored().getInt("PlayerSelected", 0));

        tap(home, R.id.NightBackground);
        // Too few coins gives the Not Enough Coins dialog for a backdrop and an advantage alike.
        assertEquals("Not Enough Coins", title(dialog()));
        tap(home, R.id.StartAt50Button);
        assertEquals("Not Enough Coins", title(dialog()));
        // Neither refused item changed the coins, the owned flag or the pending start score.
        assertEquals(300, stored().getInt("Coins", 0));
        assertFalse(stored().getBoolean("NightPurchased", false));
        assertEquals(0, stored().getInt("StartScore", 0));
    }

    @Test
    public void restoreReportsAFailedQueryAndStaysQuietWhenNothingIsOwned() {
        Home home = startHome();
        tap(home, R.id.Restore);
        // With nothing owned, Restore shows no toast and leaves NoAds as it was.
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals(1, stored().getInt("NoAds", 1));

        // The query is made to fail while the item is owned, so Restore reports failure and still
        // leaves NoAds.
        home.mHelper.setQueryFailsForTest();
        home.mHelper.setPaidForTest(NOADS);
        tap(home, R.id.Restore);
        assertEquals("Restore failed!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, stored().getInt("NoAds", 1));
    }

    @Test
    public void aSecondPurchaseWhileOneRunsIsDropped() {
        Home home = startHome();
        home.findViewById(R.id.NoAds).performClick();
        home.findViewById(R.id.Buy1000Coins).performClick();
        // The second click comes while the first purchase runs and is dropped, so after 400 ms
        // only the first failure toast is shown.
        pass(400);
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("Purchase Failed!", ShadowToast.getTextOfLatestToast());

        // Once the first purchase is over, a new one runs and adds a second toast.
        tap(home, R.id.NoAds);
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void rateFallsBackToTheWebStoreWithoutAStoreApp() {
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=evrorel.meteoright"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
        // Only a browser answers the web address, and with activities checked an intent that
        // nothing answers fails, so Home's store-app intent cannot open and the http address must
        // be used.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        Home home = startHome();
        tap(home, R.id.Rate);
        assertEquals(web.getData(), shadowOf(home).getNextStartedActivity().getData());
    }
}
