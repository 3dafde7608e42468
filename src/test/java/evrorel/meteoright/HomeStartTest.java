/*
 * Runs the launcher and Home under Robolectric after seeding the "AdsAfterTry" preferences, then
 * checks what the home screen shows. The first test follows the intent SplashScreen started into
 * Home and checks the coins, sound, Restore, ground and moving backdrop. The second checks where
 * the coin counter sits on a 480x800 dp screen.
 */
package evrorel.meteoright;

import static evrorel.meteoright.Steps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class HomeStartTest {

    @Test
    public void splashOpensHomeWithTheStoredState() {
        // The values are committed before any activity is built, so the Home started below finds
        // them.
        stored().edit().putInt("Coins", 1234).putBoolean("SoundEnabled", false)
                .putBoolean("DesertPurchased", true).putInt("GroundSelected", 3).commit();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Intent opened = shadowOf(splash).getNextStartedActivity();
        assertEquals(Home.class.getName(), opened.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        Home home = Robolectric.buildActivity(Home.class, opened).setup().get();
        // Runs the tasks Home posted to the main looper without moving the clock on.
        pass(0);
        assertEquals("1234", ((TextView) home.findViewById(R.id.CoinNum)).getText().toString());
        assertEquals("1234", ((TextView) home.findViewById(R.id.CoinNum2)).getText().toString());
        assertEquals(R.drawable.soundoff, background(home.findViewById(R.id.Sound)));
        assertEquals(View.VISIBLE, home.findViewById(R.id.Restore).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.DesertCheckMark).getVisibility());
        assertEquals(R.drawable.desert, background(home.findViewById(R.id.Ground)));
        View backdrop = home.findViewById(R.id.Background);
        // until moves the clock on in 30 ms steps, at most 400 times, so the test passes only once
        // the backdrop has slid left past zero.
        until(() -> backdrop.getX() < 0);

        stored().edit().putInt("MoveOn", 1).commit();
        home = startHome();
        assertEquals(View.INVISIBLE, home.findViewById(R.id.Restore).getVisibility());
    }

    @Test
    @Config(qualifiers = "w480dp-h800dp")
    public void coinCounterIsPlacedByWidthAndDigits() {
        stored().edit().putInt("Coins", 5).commit();
        Home home = startHome();
        assertEquals(320, home.findViewById(R.id.Coins).getX(), 0);
        assertEquals(380, home.findViewById(R.id.CoinNum).getX(), 0);
        assertEquals(50, home.findViewById(R.id.CoinNum2).getY(), 0);

        // With one digit the coin icon sits at x 320, and with five digits it sits at 240, 80
        // further left.
        stored().edit().putInt("Coins", 12345).commit();
        home = startHome();
        assertEquals(240, home.findViewById(R.id.Coins).getX(), 0);
    }
}
