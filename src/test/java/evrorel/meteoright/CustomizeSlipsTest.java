/*
 * Checks under Robolectric that choosing an already owned item in the customize menu moves only
 * that item's check mark and picture, and leaves the marks of other categories where they were.
 */
package evrorel.meteoright;

import static evrorel.meteoright.Steps.*;
import static org.junit.Assert.*;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomizeSlipsTest {

    @Test
    public void choosingAnOwnedNightMovesTheCheckMarkTheBackdropAndTheOldPlayer() {
        // Night and the old player are owned and player 1 is stored as selected, so choosing night
        // must also switch that player's picture to its white animation.
        stored().edit().putBoolean("NightPurchased", true).putBoolean("OldPlayerPurchased", true)
                .putInt("PlayerSelected", 1).commit();
        Home home = startHome();
        tap(home, R.id.BackgroundButton);
        tap(home, R.id.NightBackground);
        assertEquals(R.drawable.whiteoldplayer_animation, background(home.findViewById(R.id.PlayerOld)));
        assertEquals(View.VISIBLE, home.findViewById(R.id.NightBackgroundCheck).getVisibility());
        assertEquals(View.INVISIBLE, home.findViewById(R.id.SkyBackgroundCheck).getVisibility());
        assertEquals(R.drawable.night_animation, background(home.findViewById(R.id.Background)));
    }

    @Test
    public void choosingTheOldPlayerMarksItAndNotTheOldGround() {
        // Only the old player is owned, so its check mark starts hidden and choosing it costs no
        // dialog.
        stored().edit().putBoolean("OldPlayerPurchased", true).commit();
        Home home = startHome();
        assertEquals(View.INVISIBLE, home.findViewById(R.id.OldPlayerCheckMark).getVisibility());
        tap(home, R.id.PlayerButton);
        tap(home, R.id.OldPlayerButton);
        assertEquals(View.VISIBLE, home.findViewById(R.id.OldPlayerCheckMark).getVisibility());
        // The player mark must not spill into the ground panel: the old ground stays unmarked and
        // the default ground keeps its mark.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.OldGroundCheckMark).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.DefaultCheckMark).getVisibility());
    }
}
