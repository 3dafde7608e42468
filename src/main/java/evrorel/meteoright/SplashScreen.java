package evrorel.meteoright;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The launcher. It opens the home screen and finishes, so Back from Home leaves the app. Home
 * opens it again when it is restarted, which gives a fresh Home that reloads everything.
 */
public class SplashScreen extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(getApplicationContext(), Home.class));
        finish();
    }
}
