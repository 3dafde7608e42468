package evrorel.meteoright;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start for a person (see the README): the launcher opens Home under Robolectric, and what
 * the home screen shows is printed. It is no test, so the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Intent opened = shadowOf(splash).getNextStartedActivity();
        Home home = Robolectric.buildActivity(Home.class, opened).setup().get();
        System.out.println("SplashScreen opened " + opened.getComponent().getShortClassName());
        System.out.println("Coins: " + ((TextView) home.findViewById(R.id.CoinNum)).getText());
        String[] names = {"Play", "Rate", "Leaderboard", "No Ads", "Sound", "Restore", "Customize", "Buy"};
        int[] ids = {R.id.PlayButton, R.id.Rate, R.id.Leaderboard, R.id.NoAds, R.id.Sound,
                R.id.Restore, R.id.CustomizeButton, R.id.BuyButton};
        StringBuilder shown = new StringBuilder("Buttons shown:");
        for (int i = 0; i < ids.length; i++) {
            if (home.findViewById(ids[i]).getVisibility() == View.VISIBLE) {
                shown.append(' ').append(names[i]).append(',');
            }
        }
        System.out.println(shown.substring(0, shown.length() - 1));
    }
}
