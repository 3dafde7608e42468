package evrorel.meteoright;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the tests share: the stored state, a started Home, time passing and the dialogs. */
final class Steps {

    private Steps() {
    }

    /** The "AdsAfterTry" preferences that Home loads and stores its state in. */
    static SharedPreferences stored() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("AdsAfterTry", Context.MODE_PRIVATE);
    }

    static Home startHome() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        pass(0);
        return home;
    }

    /** Lets the main thread's clock run on by the given milliseconds. */
    static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets time pass until the condition holds; threads of the app may still have to post. */
    static void until(BooleanSupplier condition) {
        for (int i = 0; i < 400; i++) {
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            pass(30);
        }
        fail("condition not met");
    }

    /** Clicks the view and lets its 100 ms steps run. */
    static void tap(Home home, int id) {
        home.findViewById(id).performClick();
        pass(400);
    }

    /** The resource that a view's background was made from. */
    static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static CharSequence title(AlertDialog dialog) {
        return shadowOf(dialog).getTitle();
    }

    static void answer(int button) {
        dialog().getButton(button).performClick();
        pass(0);
    }
}
