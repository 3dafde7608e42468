// Stand-in for the Play Games sample's base activity, which no registry here serves: a plain
// Activity that tells its subclass of the sign-in outcome.
package com.google.example.games.basegameutils;

import android.app.Activity;

public abstract class BaseGameActivity extends Activity {

    public abstract void onSignInFailed();

    public abstract void onSignInSucceeded();
}
