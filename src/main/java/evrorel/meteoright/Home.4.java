package evrorel.meteoright;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;
import com.google.example.games.basegameutils.BaseGameActivity;
import com.google.example.games.basegameutils.BaseGameUtils;

import evrorel.meteoright.util.IabHelper;
import evrorel.meteoright.util.IabResult;
import evrorel.meteoright.util.Inventory;
import evrorel.meteoright.util.Purchase;

/**
 * Home screen. It handles Games sign-in and the leaderboard, billing for no-ads and coin packs,
 * and the ground shop display. All state it saves goes to the private "AdsAfterTry" preferences
 * file.
 */
public class Home extends BaseGameActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    /**
     * Submitted to the leaderboard each time the Games client connects.
     */
    int highscore;
    private GoogleApiClient mGoogleApiClient;

    /**
     * 0 means no ads. Saved under "NoAds".
     */
    int showAds;

    boolean OldGroundPurchased;
    boolean AsphaultPurchased;
    boolean DesertPurchased;
    boolean WinterPurchased;
    /**
     * True only after an inventory query finds the no-ads purchase.
     */
    boolean NoAdsRestored;
    /**
     * Compared against ground prices in GroundChosen and saved under "Coins" after each coin pack.
     */
    int coins;

    /**
     * Set to null in onDestroy.
     */
    IabHelper mHelper;

    /**
     * True while a sign-in resolution started by onConnectionFailed is pending. Cleared by
     * onActivityResult or when no resolution could start.
     */
    private boolean mResolvingConnectionFailure;
    private boolean mAutoStartSignInFlow;
    private boolean mSignInClicked;

    /**
     * 0 to 3 pick default, old, asphault and desert. Any other value shows winter.
     */
    int GroundSelected;

    /**
     * Redraws the ground shop from the current coins, the purchase flags and the saved choice, so
     * those fields must be set before calling. An item is locked only when it is not bought and
     * coins are below its price: 100 for the old ground, 200 for the others. For example, coins =
     * 150 unlocks the old ground but none of the 200 ones.
     */
    public void GroundChosen() {
        SharedPreferences sp = getSharedPreferences("AdsAfterTry", 0);
        // A missing key gives 0, the default ground.
        GroundSelected = sp.getInt("GroundSelected", 0);

        ImageView Ground = (ImageView) findViewById(R.id.Ground);
        ImageView Ground2 = (ImageView) findViewById(R.id.Ground2);
        ImageView DefaultCheckMark = (ImageView) findViewById(R.id.DefaultCheckMark);

        ImageView OldGroundCoins = (ImageView) findViewById(R.id.GroundOldCoins);
        ImageView OldGroundLock = (ImageView) findViewById(R.id.OldGroundLock);
        ImageView OldGroundCheckMark = (ImageView) findViewById(R.id.OldGroundCheckMark);

        ImageView GroundAsphaultLock = (ImageView) findViewById(R.id.GroundAsphaultLock);
        ImageView AsphaultGroundCoins = (ImageView) findViewById(R.id.GroundAsphaultCoins);
        ImageView GroundAsphaultCheckMark = (ImageView) findViewById(R.id.AsphaultCheckMark);

        ImageView GroundDesertLock = (ImageView) findViewById(R.id.GroundDesertLock);
        ImageView DesertGroundCoins = (ImageView) findViewById(R.id.GroundDesertCoins);
        ImageView GroundDesertCheckMark = (ImageView) findViewById(R.id.DesertCheckMark);

        ImageView GroundWinterLock = (ImageView) findViewById(R.id.GroundWinterLock);
        ImageView WinterGroundCoins = (ImageView) findViewById(R.id.GroundWinterCoins);
        ImageView GroundWinterCheckMark = (ImageView) findViewById(R.id.WinterCheckMark);

        final TextView OldGround = (TextView) findViewById(R.id.OldGround);
        final TextView GroundCoins100 = (TextView) findViewById(R.id.GroundCoins100);

        final TextView AsphaultGround = (TextView) findViewById(R.id.AsphaultGround);
        final TextView AsphaultCoins200 = (TextView) findViewById(R.id.GroundCoins200Asphault);

        final TextView DesertGround = (TextView) findViewById(R.id.DesertGround);
        final TextView DesertCoins200 = (TextView) findViewById(R.id.GroundCoins200Desert);

        final TextView WinterGround = (TextView) findViewById(R.id.WinterGround);
        final TextView WinterCoins200 = (TextView) findViewById(R.id.GroundCoins200Winter);

        // Red text marks an item that is neither bought nor affordable. Black text with a green
        // price marks one that can be bought.
        if (coins < 100 && !OldGroundPurchased) {
            OldGroundLock.setVisibility(View.VISIBLE);

            OldGround.setTextColor(Color.parseColor("#ff0000"));
            GroundCoins100.setTextColor(Color.parseColor("#ff0000"));
        } else {
            OldGroundLock.setVisibility(View.INVISIBLE);

            // A bought item hides its price and coin icon. Nothing in this method shows them
            // again.
            if (OldGroundPurchased) {
                GroundCoins100.setVisibility(View.INVISIBLE);
                OldGroundCoins.setVisibility(View.INVISIBLE);
            }

            OldGround.setTextColor(Color.parseColor("#000000"));
            GroundCoins100.setTextColor(Color.parseColor("#08ff00"));
        }

        if (coins < 200 && !AsphaultPurchased) {
            GroundAsphaultLock.setVisibility(View.VISIBLE);

            AsphaultGround.setTextColor(Color.parseColor("#ff0000"));
            AsphaultCoins200.setTextColor(Color.parseColor("#ff0000"));
        } else {
            GroundAsphaultLock.setVisibility(View.INVISIBLE);

            if (AsphaultPurchased) {
                AsphaultCoins200.setVisibility(View.INVISIBLE);
                AsphaultGroundCoins.setVisibility(View.INVISIBLE);
            }

            AsphaultGround.setTextColor(Color.parseColor("#000000"));
            AsphaultCoins200.setTextColor(Color.parseColor("#08ff00"));
        }

        if (coins < 200 && !DesertPurchased) {
            GroundDesertLock.setVisibility(View.VISIBLE);

            DesertGround.setTextColor(Color.parseColor("#ff0000"));
            DesertCoins200.setTextColor(Color.parseColor("#ff0000"));
        } else {
            GroundDesertLock.setVisibility(View.INVISIBLE);

            if (DesertPurchased) {
                DesertCoins200.setVisibility(View.INVISIBLE);
                DesertGroundCoins.setVisibility(View.INVISIBLE);
            }

            DesertGround.setTextColor(Color.parseColor("#000000"));
            DesertCoins200.setTextColor(Color.parseColor("#08ff00"));
        }

        if (coins < 200 && !WinterPurchased) {
            GroundWinterLock.setVisibility(View.VISIBLE);

            WinterGround.setTextColor(Color.parseColor("#ff0000"));
            WinterCoins200.setTextColor(Color.parseColor("#ff0000"));
        } else {
            GroundWinterLock.setVisibility(View.INVISIBLE);

            if (WinterPurchased) {
                WinterCoins200.setVisibility(View.INVISIBLE);
                WinterGroundCoins.setVisibility(View.INVISIBLE);
            }

            WinterGround.setTextColor(Color.parseColor("#000000"));
            WinterCoins200.setTextColor(Color.parseColor("#08ff00"));
        }

        // 0 = default, 1 = old, 2 = asphault, 3 = desert, anything else = winter
        if (GroundSelected == 0) {
            DefaultCheckMark.setVisibility(View.VISIBLE);
            OldGroundCheckMark.setVisibility(View.INVISIBLE);
            GroundAsphaultCheckMark.setVisibility(View.INVISIBLE);
            GroundDesertCheckMark.setVisibility(View.INVISIBLE);
            GroundWinterCheckMark.setVisibility(View.INVISIBLE);

            // Exactly one check mark is visible, and Ground and Ground2 always get the same
            // drawable.
            Ground.setBackgroundDrawable(getResources().getDrawable(R.drawable.ground2));
            Ground2.setBackgroundDrawable(getResources().getDrawable(R.drawable.ground2));

        } else if (GroundSelected == 1) {
            DefaultCheckMark.setVisibility(View.INVISIBLE);
            OldGroundCheckMark.setVisibility(View.VISIBLE);
            GroundAsphaultCheckMark.setVisibility(View.INVISIBLE);
            GroundDesertCheckMark.setVisibility(View.INVISIBLE);
            GroundWinterCheckMark.setVisibility(View.INVISIBLE);

            Ground.setBackgroundDrawable(getResources().getDrawable(R.drawable.oldground));
            Ground2.setBackgroundDrawable(getResources().getDrawable(R.drawable.oldground));

        } else if (GroundSelected == 2) {
            DefaultCheckMark.setVisibility(View.INVISIBLE);
            OldGroundCheckMark.setVisibility(View.INVISIBLE);
            GroundAsphaultCheckMark.setVisibility(View.VISIBLE);
            GroundDesertCheckMark.setVisibility(View.INVISIBLE);
            GroundWinterCheckMark.setVisibility(View.INVISIBLE);

            Ground.setBackgroundDrawable(getResources().getDrawable(R.drawable.asphaultground));
            Ground2.setBackgroundDrawable(getResources().getDrawable(R.drawable.asphaultground));

        } else if (GroundSelected == 3) {
            DefaultCheckMark.setVisibility(View.INVISIBLE);
            OldGroundCheckMark.setVisibility(View.INVISIBLE);
            GroundAsphaultCheckMark.setVisibility(View.INVISIBLE);
            GroundDesertCheckMark.setVisibility(View.VISIBLE);
            GroundWinterCheckMark.setVisibility(View.INVISIBLE);

            Ground.setBackgroundDrawable(getResources().getDrawable(R.drawable.desert));
            Ground2.setBackgroundDrawable(getResources().getDrawable(R.drawable.desert));

        } else {
            DefaultCheckMark.setVisibility(View.INVISIBLE);
            OldGroundCheckMark.setVisibility(View.INVISIBLE);
            GroundAsphaultCheckMark.setVisibility(View.INVISIBLE);
            GroundDesertCheckMark.setVisibility(View.INVISIBLE);
            GroundWinterCheckMark.setVisibility(View.VISIBLE);

            Ground.setBackgroundDrawable(getResources().getDrawable(R.drawable.winter));
            Ground2.setBackgroundDrawable(getResources().getDrawable(R.drawable.winter));
        }

    }


    private void PayForAds() throws IabHelper.IabAsyncInProgressException {
        IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener
                = new IabHelper.OnIabPurchaseFinishedListener() {
            // The no-ads purchase is never consumed here, so it stays owned and Query can find it
            // later. Success is stored as 0 under "NoAds" in the same preferences file that holds
            // the coins and the ground choice.
            public void onIabPurchaseFinished(IabResult result, Purchase purchase){
                if (result.isFailure()) {
                    Log.d("BaseGameActivity", "Error purchasing: " + result);
                    Toast.makeText(Home.this, "Purchase Failed!", Toast.LENGTH_LONG).show();
                    return;
                } else if (purchase.getSku().equals("evrorel.meteoright.noads")) {
                    // give user access to NO ADS feature
                    showAds = 0;
                    SharedPreferences sp = getSharedPreferences("AdsAfterTry", 0);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putInt("NoAds", showAds);
                    editor.commit();
                }
            }
        };

        // "NoAds" is the payload string given to the helper. The outcome comes back through
        // onActivityResult, which passes it to mHelper before anything else.
        mHelper.launchPurchaseFlow(this, "evrorel.meteoright.noads", 10001,
                mPurchaseFinishedListener, "NoAds");
    }

    private void Buy1000Coins() throws IabHelper.IabAsyncInProgressException {
        IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener
                = new IabHelper.OnIabPurchaseFinishedListener() {
            public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
                if (result.isFailure()) {
                    Log.d("BaseGameActivity", "Error purchasing: " + result);
                    return;
                } else if (purchase.getSku().equals("evrorel.meteoright.1000coins")) {
                    // give user 1000 coins
                    IabHelper.OnConsumeFinishedListener mConsumeFinishedListener =
                            new IabHelper.OnConsumeFinishedListener() {
                                // Coins are credited only after the consume call succeeds. A
                                // purchase that fails to consume adds nothing here and stays owned
                                // in the store. The new total is saved under "Coins" before both
                                // counters are redrawn, so the stored and shown values agree.
                                public void onConsumeFinished(Purchase purchase, IabResult result) {
                                    if (result.isSuccess()) {
                                        coins += 1000;
                                        SharedPreferences sp = getSharedPreferences("AdsAfterTry", 0);
                                        SharedPreferences.Editor editor = sp.edit();
                                        editor.putInt("Coins", coins);
                                        editor.commit();

                                        TextView CoinNum = (TextView) findViewById(R.id.CoinNum);
                                        TextView CoinNum2 = (TextView) findViewById(R.id.CoinNum2);

                                        CoinNum.setText("" + coins);
                                        CoinNum2.setText("" + coins);

                                    }
                                }
                            };

                    // consumeAsync throws while another helper operation is running. That
                    // exception is only logged, so no coins are added for this purchase in that
                    // case.
                    try {
                        mHelper.consumeAsync(purchase, mConsumeFinishedListener);
                    } catch (IabHelper.IabAsyncInProgressException e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        mHelper.launchPurchaseFlow(this, "evrorel.meteoright.1000coins", 10001,
                mPurchaseFinishedListener, "1000coins");
    }

    private void Buy5000Coins() throws IabHelper.IabAsyncInProgressException {
        IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener
                = new IabHelper.OnIabPurchaseFinishedListener() {
            public void onIabPurchaseFinished(IabResult result, Purchase purchase){
                if (result.isFailure()) {
                    Log.d("BaseGameActivity", "Error purchasing: " + result);
                    return;
                } else if (purchase.getSku().equals("evrorel.meteoright.5000coins")) {
                    // give user 5000 coins
                    IabHelper.OnConsumeFinishedListener mConsumeFinishedListener =
                            new IabHelper.OnConsumeFinishedListener() {
                                // Same rule as the 1000 pack: 5000 coins are added, saved and
                                // shown only after a successful consume.
                                public void onConsumeFinished(Purchase purchase, IabResult result) {
                                    if (result.isSuccess()) {
                                        coins += 5000;
                                        SharedPreferences sp = getSharedPreferences("AdsAfterTry", 0);
                                        SharedPreferences.Editor editor = sp.edit();
                                        editor.putInt("Coins", coins);
                                        editor.commit();

                                        TextView CoinNum = (TextView) findViewById(R.id.CoinNum);
                                        TextView CoinNum2 = (TextView) findViewById(R.id.CoinNum2);

                                        CoinNum.setText("" + coins);
                                        CoinNum2.setText("" + coins);

                                    }
                                }
                            };

                    try {
                        mHelper.consumeAsync(purchase, mConsumeFinishedListener);
                    } catch (IabHelper.IabAsyncInProgressException e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        mHelper.launchPurchaseFlow(this, "evrorel.meteoright.5000coins", 10001,
                mPurchaseFinishedListener, "5000coins");
    }

    private void Buy10000Coins() throws IabHelper.IabAsyncInProgressException {
        IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener
                = new IabHelper.OnIabPurchaseFinishedListener() {
            public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
                if (result.isFailure()) {
                    Log.d("BaseGameActivity", "Error purchasing: " + result);
                    return;
                } else if (purchase.getSku().equals("evrorel.meteoright.10000coins")) {
                    // give user 10000 coins
                    IabHelper.OnConsumeFinishedListener mConsumeFinishedListener =
                            new IabHelper.OnConsumeFinishedListener() {
                                // Same rule as the 1000 pack, with 10000 coins.
                                public void onConsumeFinished(Purchase purchase, IabResult result) {
                                    if (result.isSuccess()) {
                                        coins += 10000;
                                        SharedPreferences sp = getSharedPreferences("AdsAfterTry", 0);
                                        SharedPreferences.Editor editor = sp.edit();
                                        editor.putInt("Coins", coins);
                                        editor.commit();

                                        TextView CoinNum = (TextView) findViewById(R.id.CoinNum);
                                        TextView CoinNum2 = (TextView) findViewById(R.id.CoinNum2);

                                        CoinNum.setText("" + coins);
                                        CoinNum2.setText("" + coins);

                                    }
                                }
                            };

                    try {
                        mHelper.consumeAsync(purchase, mConsumeFinishedListener);
                    } catch (IabHelper.IabAsyncInProgressException e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        mHelper.launchPurchaseFlow(this, "evrorel.meteoright.10000coins", 10001,
                mPurchaseFinishedListener, "10000coins");
    }

    private void Buy20000Coins() throws IabHelper.IabAsyncInProgressException {
        IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener
                = new IabHelper.OnIabPurchaseFinishedListener() {
            public void onIabPurchaseFinished(IabResult result, Purchase purchase) {

                if (result.isFailure()) {
                    Log.d("BaseGameActivity", "Error purchasing: " + result);
                    return;
                } else if (purchase.getSku().equals("evrorel.meteoright.20000coins")) {
                    // give user 20000 coins
                    IabHelper.OnConsumeFinishedListener mConsumeFinishedListener =
                            new IabHelper.OnConsumeFinishedListener() {
                                // Same rule as the 1000 pack, with 20000 coins.
                                public void onConsumeFinished(Purchase purchase, IabResult result) {
                                    if (result.isSuccess()) {
                                        coins += 20000;
                                        SharedPreferences sp = getSharedPreferences("AdsAfterTry", 0);
                                        SharedPreferences.Editor editor = sp.edit();
                                        editor.putInt("Coins", coins);
                                        editor.commit();

                                        TextView CoinNum = (TextView) findViewById(R.id.CoinNum);
                                        TextView CoinNum2 = (TextView) findViewById(R.id.CoinNum2);

                                        CoinNum.setText("" + coins);
                                        CoinNum2.setText("" + coins);

                                    }
                                }
                            };

                    try {
                        mHelper.consumeAsync(purchase, mConsumeFinishedListener);
                    } catch (IabHelper.IabAsyncInProgressException e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        mHelper.launchPurchaseFlow(this, "evrorel.meteoright.20000coins", 10001,
                mPurchaseFinishedListener, "20000coins");

    }

    //----------------------------------------------------------------------------------------------------------------------------
    //----------------------------------------------------------------------------------------------------------------------------
    //----------------------------------------------------------------------------------------------------------------------------

        @Override
        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        protected void onStart() {
            super.onStart();
            // Connecting here and disconnecting in onStop ties the Games client to the time this
            // activity is visible.
            mGoogleApiClient.connect();
        }

        @Override
        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        protected void onStop() {
            super.onStop();
            mGoogleApiClient.disconnect();
        }

        @Override
        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        public void onResume() {
            super.onResume();

        }

        @Override
        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        public void onPause() {
            super.onPause();
        }

        @Override
        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        public void onDestroy() {
            super.onDestroy();
            // dispose throws if an async helper operation is still running. The exception is
            // logged and mHelper is set to null either way, so it must not be used after this.
            if (mHelper != null) try {
                mHelper.dispose();
            } catch (IabHelper.IabAsyncInProgressException e) {
                e.printStackTrace();
            }
            mHelper = null;
        }

        @Override
        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        public void onRestart(){
            // Coming back after being stopped does not resume this screen. It opens SplashScreen
            // and finishes this activity, from a separate thread.
            super.onRestart();

            Thread myThread = new Thread(){
                @Override
                public void run(){
                    Intent startGame = new Intent(getApplicationContext(), SplashScreen.class);
                    startActivity(startGame);
                    finish();
                }
            };

            myThread.start();
        }


        @Override
        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        public void onConnected(Bundle connectionHint)
        {
            if (mGoogleApiClient != null && mGoogleApiClient.isConnected())
            {
                Games.Leaderboards.loadCurrentPlayerLeaderboardScore(
                        mGoogleApiClient,
                        getString(R.string.leaderboard),
                        LeaderboardVariant.TIME_SPAN_ALL_TIME,
                        LeaderboardVariant.COLLECTION_PUBLIC);

                // The current highscore field is submitted on every successful connection.
                Games.Leaderboards.submitScore(
                        mGoogleApiClient,
                        getString(R.string.leaderboard),
                        highscore);

            }

        }

        @Override
        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        public void onConnectionSuspended(int cause) {
            // A suspended connection is reconnected at once, with no limit on retries.
            mGoogleApiClient.connect();
        }

        @Override
        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        public void onConnectionFailed(ConnectionResult connectionResult) {
            // While a resolution is pending, further failures are ignored, so a second sign-in
            // dialog is not opened for the same problem.
            if (mResolvingConnectionFailure) {
                return;
            }

            // Attempt to resolve the failure
            if (mSignInClicked || mAutoStartSignInFlow) {
                // Both triggers are cleared before resolving, so one click or one auto start leads
                // to at most one resolution attempt.
                mAutoStartSignInFlow = false;
                mSignInClicked = false;
                mResolvingConnectionFailure = true;

                if (!BaseGameUtils.resolveConnectionFailure(this, mGoogleApiClient,
                        connectionResult, 9001, getString(R.string.signin_other_error))) {
                    // Nothing is pending when resolveConnectionFailure returns false. Clearing the
                    // flag lets a later failure be handled.
                    mResolvingConnectionFailure = false;
                }
            }
        }

        /**
         * Every purchase flow in this class uses request code 10001, and sign-in resolution uses
         * 9001. The billing helper sees each result first, and only results it does not claim are
         * passed to the superclass. The sign-in branch below still checks its own request code.
         */
        @Override
        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        protected void onActivityResult(int request, int response, Intent data) {
            if (!mHelper.handleActivityResult(request, response, data)) {
                super.onActivityResult(request, response, data);
            }

            // 9001 is the sign-in request code
            if (request == 9001) {
                // After the sign-in result, a failure can be resolved again, but only after a new
                // click or auto start.
                mSignInClicked = false;
                mResolvingConnectionFailure = false;

                // Only a successful sign-in retries the connection. Any other response shows an
                // error and does not reconnect.
                if (response == RESULT_OK) {
                    mGoogleApiClient.connect();
                } else {
                    BaseGameUtils.showActivityResultError(this, request,
                            response, R.string.signin_failure);
                }
                return;
            }

        }



        /**
         * Starts the sign-in flow. Once finished,
         * {@link #onActivityResult} will handle the result.
         */
        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        private void signInClicked() {
            // The flag is set before connect, so a failure from this attempt is resolved in
            // onConnectionFailed rather than ignored.
            mSignInClicked = true;
            mGoogleApiClient.connect();
        }

        /**
         * Signs the player out of Google Play Games.
         */
        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        private void signOutclicked() {
            // Clearing the flag stops a later connection failure from being treated as a sign-in
            // request from the user.
            mSignInClicked = false;
            Games.signOut(mGoogleApiClient);

        }

        @Override
        public void onSignInFailed() {

        }

        @Override
        public void onSignInSucceeded() {

        }

        /**
         * Restores the no-ads purchase from the store inventory. Only an owned purchase changes
         * anything: showAds becomes 0 and is saved. If the purchase is not owned, the saved flag
         * stays as it was and no message appears.
         */
        public void Query() {
            IabHelper.QueryInventoryFinishedListener mGotInventoryListener
                    = new IabHelper.QueryInventoryFinishedListener() {
                public void onQueryInventoryFinished(IabResult result,
                                                     Inventory inventory) {

                    // A failed query leaves showAds and NoAdsRestored unchanged.
                    if (result.isFailure()) {
                        // handle error
                        Toast.makeText(Home.this, "Restore failed!", Toast.LENGTH_LONG).show();
                    } else {
                        NoAdsRestored = inventory.hasPurchase("evrorel.meteoright.noads");

                        if (NoAdsRestored) {
                            Toast.makeText(Home.this, "Restore successful!", Toast.LENGTH_LONG).show();

                            showAds = 0;
                            SharedPreferences sp = getSharedPreferences("AdsAfterTry", 0);
                            SharedPreferences.Editor editor = sp.edit();
                            editor.putInt("NoAds", showAds);
                            editor.commit();

                        }
                    }
                }
            };



            try {
                mHelper.queryInventoryAsync(mGotInventoryListener);
            } catch (IabHelper.IabAsyncInProgressException e) {
                e.printStackTrace();
            }
        }

    }
