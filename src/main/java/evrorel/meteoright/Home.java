/*
 * Runs the game's home screen. onCreate loads the coin balance, purchases, choices and flags from
 * the "AdsAfterTry" preferences, places the coin counter for a few fixed screen widths, starts a
 * thread that scrolls the sky and ground, and wires every button. Grounds, players, the night
 * background and one-shot power-ups are bought with coins through confirm dialogs. Each purchase
 * writes its flag, the new balance and the selection in one commit, then calls GroundChosen,
 * PlayerChosen, BackgroundChosen or AdvantagesChosen, which read the selection back and redraw
 * locks, prices and check marks. Real-money items and restores go through IabHelper, and a
 * GoogleApiClient connected in onStart sends the stored high score to a leaderboard.
 */
package evrorel.meteoright;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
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
 * Home screen activity. It extends BaseGameActivity but also builds its own GoogleApiClient in
 * onCreate and receives that client's callbacks itself. The fields below are the in-memory copy of
 * the preference values; each click handler that changes one also writes the matching key, so the
 * field and the stored value stay equal.
 */
public class Home extends BaseGameActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {


    /**
     * Request code given to BaseGameUtils.resolveConnectionFailure. onActivityResult checks for it
     * to pick out sign-in results. The billing flows use 10001 and the leaderboard screen uses 1,
     * so this value must stay different from both.
     */
    private static final int RC_SIGN_IN = 9001;
    int CustomizeScreenOpened;
    /**
     * Best score, read in onCreate from the separate "myPrefsKey" file under "key" (0 when
     * absent). onConnected submits it to the leaderboard.
     */
    int highscore;
    /**
     * Built in onCreate with the Games API and games scope, connected in onStart and disconnected
     * in onStop. onConnected, onConnectionSuspended and onConnectionFailed below receive its
     * callbacks.
     */
    private GoogleApiClient mGoogleApiClient;
    /**
     * True while a sign-in resolution started by onConnectionFailed is on screen. A second failure
     * callback then returns at once instead of starting another one. onActivityResult clears it
     * when the RC_SIGN_IN result comes back, and onConnectionFailed clears it if no resolution
     * could be started.
     */
    private boolean mResolvingConnectionFailure = false;
    /**
     * Allows the first connection failure to start sign-in resolution without a tap.
     * onConnectionFailed clears it the first time it acts, so later failures are resolved only
     * when mSignInClicked is set.
     */
    private boolean mAutoStartSignInFlow = true;
    /**
     * Set by signInClicked so the next connection failure is resolved even though the automatic
     * attempt has been used. It is cleared when a resolution starts and when the sign-in result
     * arrives.
     */
    private boolean mSignInClicked = false;
    /**
     * Billing helper created in onCreate with the app's public key. The no-ads, coin pack and
     * restore buttons go through it. Set to null in onDestroy.
     */
    IabHelper mHelper;
    /**
     * Google Play product ids: one no-ads item and four coin packs. The purchase methods consume
     * each coin pack after buying it, so it can be bought again. The no-ads item is never
     * consumed, so Query can still find it in the inventory.
     */
    final String SKU_NOADS = "evrorel.meteoright.noads";
    final String SKU_COINS1000 = "evrorel.meteoright.1000coins";
    final String SKU_COINS5000 = "evrorel.meteoright.5000coins";
    final String SKU_COINS10000 = "evrorel.meteoright.10000coins";
    final String SKU_COINS20000 = "evrorel.meteoright.20000coins";
    /**
     * 1 shows ads and 0 hides them. Loaded from "NoAds" in onCreate, and saved as 0 by PayForAds
     * and Query. The banner and the NoAds button are hidden only when onCreate runs with 0 already
     * stored.
     */
    int showAds = 1;
    /**
     * The coin balance. Every spend below rewrites the "Coins" key in the same commit as the item
     * it paid for, and it is saved under "Coins" after each coin pack. The *Chosen methods compare
     * it against fixed prices but never load or change it, so it must be set before they run:
     * 100 for the old ground and old player, 200 for the other grounds and players, and 1000 for
     * the night background.
     */
    int coins = 0;
    /**
     * Pending lives power-up: 0 for none, or 1, 2 or 3 for the +2, +3 and +4 lives items. At most
     * one is pending. Reloaded by AdvantagesChosen.
     */
    int Lives = 0;
    /**
     * Pending start score: 0 for none, otherwise 10, 25, 50 or 100. At most one is pending.
     * Reloaded by AdvantagesChosen.
     */
    int StartScore = 0;
    /**
     * Selected ground: 0 is the default, and 1 to 4 match the OldGround, AsphaultGround,
     * DesertGround and WinterGround buttons. GroundChosen shows winter for any value above 3.
     */
    int GroundSelected = 0;
    /**
     * Ground ownership flags, loaded in onCreate. A confirmed purchase dialog sets one to true in
     * the same commit as the coin deduction, and nothing in this class sets one back to false.
     * GroundChosen reads them to choose between lock, price and plain name.
     */
    boolean OldGroundPurchased = false;
    boolean AsphaultPurchased = false;
    boolean DesertPurchased = false;
    boolean WinterPurchased = false;
    boolean NightPurchased = false;
    /**
     * Selected background: 0 is sky and 1 is night. PlayerChosen and BackgroundChosen reload it
     * from preferences before use, so assigning it does not save a selection.
     */
    int BackgroundSelected = 0;
    /**
     * Selected player: 0 is the default, and 1 to 7 follow the player buttons in the order they
     * are wired below. PlayerChosen and BackgroundChosen reload it from preferences before use.
     */
    int PlayerSelected = 0;
    /**
     * Player ownership flags, handled like the ground flags. A flag becomes true only in a
     * confirmed purchase and is saved under a key with the same name. PlayerChosen reads them to
     * hide the price of an owned player.
     */
    boolean OldPlayerPurchased = false;
    boolean GreenPlayerPurchased = false;
    boolean BluePlayerPurchased = false;
    boolean RedPlayerPurchased = false;
    boolean PewdiepiePurchased = false;
    boolean JacksepticeyePurchased = false;
    boolean MarkiplierPurchased = false;
    /**
     * Saved under "SoundEnabled" on every tap of the Sound button. onCreate uses it to pick the
     * sound or soundoff image.
     */
    boolean SoundEnabled = true;
    /**
     * Outcome of the last restore query: true when the Play inventory holds the no-ads product.
     */
    boolean NoAdsRestored = false;
    /**
     * 0 until Play is first tapped, then 1 for good, saved under "MoveOn". While it is 0 the
     * Restore button is shown, and it is dimmed and undimmed along with the rest of the screen.
     * After that the button stays hidden, and every alpha change skips it.
     */
    int MoveOn = 0;


    /**
     * Builds the whole screen. Preferences are read before any view state is chosen from them, the
     * four *Chosen calls run after the fields are filled, and the coin icon position comes from
     * the loaded balance. Every click handler is an anonymous class that captures the final view
     * variables found here.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    protected void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        setContentView(R.layout.content_meteoright);

        /*
         * This is the 04B_19 font
         */
        Typeface face = Typeface.createFromAsset(getAssets(),"fonts/04B_19__.TTF");
        // Fullscreen hides the status bar, so the screen size read below matches the area the
        // views are laid out in.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Starts the Mobile Ads SDK with the app id, then requests a banner for the adView in the
        // layout straight away.
        MobileAds.initialize(getApplicationContext(), "YOUR_ADMOB_APP_ID");
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        if(showAds == 0){
            mAdView.setVisibility(View.GONE);
        }

        // All of this screen's state lives in the file named
        // "AdsAfterTry", and renaming it would lose every stored coin, purchase and choice. The
        // defaults give a first-time player no coins, nothing bought, ads on and sound on.
        SharedPreferences sp = getSharedPreferences("AdsAfterTry", Context.MODE_PRIVATE);
        // The six keys read as ints or booleans here must match the names the click handlers and
        // billing callbacks write, or a saved value will not come back on the next launch.
        showAds = sp.getInt("NoAds",1);
        coins = sp.getInt("Coins",0);
        Lives = sp.getInt("Lives",0);
        StartScore = sp.getInt("StartScore",0);
        // MoveOn is needed at once: it decides whether Restore is shown, just below.
        MoveOn = sp.getInt("MoveOn",0);
        OldGroundPurchased = sp.getBoolean("OldGroundPurchased",false);
        AsphaultPurchased = sp.getBoolean("AsphaultPurchased",false);
        DesertPurchased = sp.getBoolean("DesertPurchased",false);
        WinterPurchased = sp.getBoolean("WinterPurchased",false);
        OldPlayerPurchased = sp.getBoolean("OldPlayerPurchased",false);
        GreenPlayerPurchased = sp.getBoolean("GreenPlayerPurchased",false);
        BluePlayerPurchased = sp.getBoolean("BluePlayerPurchased",false);
        RedPlayerPurchased = sp.getBoolean("RedPlayerPurchased",false);
        PewdiepiePurchased = sp.getBoolean("PewdiepiePurchased",false);
        JacksepticeyePurchased = sp.getBoolean("JacksepticeyePurchased",false);
        MarkiplierPurchased = sp.getBoolean("MarkiplierPurchased",false);
        NightPurchased = sp.getBoolean("NightPurchased",false);
        SoundEnabled = sp.getBoolean("SoundEnabled",true);

        final ImageButton CustomizeButton = (ImageButton)findViewById(R.id.CustomizeButton);
        final ImageButton NoAds = (ImageButton)findViewById(R.id.NoAds);
        final ImageButton rate = (ImageButton)findViewById(R.id.Rate);
        final ImageButton Sound = (ImageButton)findViewById(R.id.Sound);
        final ImageButton Restore = (ImageButton)findViewById(R.id.Restore);
        // Restore is offered only until the first game is started. See MoveOn.
        if(MoveOn == 0)
            Restore.setVisibility(View.VISIBLE);
        else
            Restore.setVisibility(View.INVISIBLE);
        // Sets the icon to the saved sound state so it is right before any tap.
        if(!SoundEnabled)
            Sound.setBackgroundDrawable(getResources().getDrawable(R.drawable.soundoff));
        else
            Sound.setBackgroundDrawable(getResources().getDrawable(R.drawable.sound));
        // Screen size in pixels. The width picks the coin layout table and the ground offsets
        // below, and the update loop uses it to choose the ground's scroll step.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int y = size.y;
        // With no-ads owned, hides the banner, removes the NoAds button from the layout (GONE),
        // and shifts rate 30 px and CustomizeButton 10 px to the right. This branch runs after
        // showAds has been read from preferences.
        if(showAds == 0){
            mAdView.setVisibility(View.INVISIBLE);
            NoAds.setVisibility(View.GONE);
            rate.setX(rate.getX() + 30);
            CustomizeButton.setX(CustomizeButton.getX() + 10);
        }

        // The client is only built here. onStart connects it, so its callbacks arrive after
        // onCreate has returned.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).addApi(Games.API).addScope(Games.SCOPE_GAMES).build();


        // In-app billing setup

        String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
        // The helper needs startSetup to finish before purchases or queries work. The listener
        // only logs the outcome, so a failed setup shows up only in the log under the
        // "BaseGameActivity" tag.
        mHelper = new IabHelper(this, base64EncodedPublicKey);

        mHelper.startSetup(new
                                   IabHelper.OnIabSetupFinishedListener() {
                                       public void onIabSetupFinished(IabResult result)
                                       {
                                           if (!result.isSuccess()) {
                                               Log.d("BaseGameActivity", "In-app Billing setup failed: " +
                                                       result);
                                           } else {
                                               Log.d("BaseGameActivity", "In-app Billing is set up OK");
                                           }
                                       }
                                   });


        // The high score sits in its own preferences file, "myPrefsKey", apart from the
        // "AdsAfterTry" file used for everything else on this screen.
        SharedPreferences prefs = getSharedPreferences("myPrefsKey",
                Context.MODE_PRIVATE);
        highscore = prefs.getInt("key", 0);


        /*
         * Finding things connecting them to their .xml layout
         */

        final ImageView Title = (ImageView) findViewById(R.id.Meteoright);
        final ImageView Ground = (ImageView) findViewById(R.id.Ground);
        final ImageView Ground2 = (ImageView) findViewById(R.id.Ground2);
        final ImageView Background = (ImageView) findViewById(R.id.Background);
        final ImageView Background2 = (ImageView) findViewById(R.id.Background2);
        final ImageView Coins = (ImageView) findViewById(R.id.Coins);
        final TextView CoinNum = (TextView) findViewById(R.id.CoinNum);
        final TextView CoinNum2 = (TextView) findViewById(R.id.CoinNum2);
        final ImageView Player = (ImageView) findViewById(R.id.Player);
        final ImageView PlayerOld = (ImageView) findViewById(R.id.PlayerOld);
        final TextView Coins1000 = (TextView) findViewById(R.id.Coins1000);
        final TextView Coins5000 = (TextView) findViewById(R.id.Coins5000);
        final TextView Coins10000 = (TextView) findViewById(R.id.Coins10000);
        final TextView Coins20000 = (TextView) findViewById(R.id.Coins20000);
        final TextView OneDollar = (TextView) findViewById(R.id.OneDollar);
        final TextView FiveDollars = (TextView) findViewById(R.id.FiveDollars);
        final TextView TenDollars = (TextView) findViewById(R.id.TenDollars);
        final TextView TwentyDollars = (TextView) findViewById(R.id.TwentyDollars);
        final TextView StackOfCoins = (TextView) findViewById(R.id.StackOfCoins);
        final TextView PouchOfCoins = (TextView) findViewById(R.id.PouchOfCoins);
        final TextView PiggyBankOfCoins = (TextView) findViewById(R.id.PiggyBankOfCoins);
        final TextView PotOfCoins = (TextView) findViewById(R.id.PotOfCoins);
        final TextView DefaultGround = (TextView) findViewById(R.id.DefaultGround);
        final TextView OldGround = (TextView) findViewById(R.id.OldGround);
        final TextView GroundCoins100 = (TextView) findViewById(R.id.GroundCoins100);
        final TextView AsphaultGround = (TextView) findViewById(R.id.AsphaultGround);
        final TextView AsphaultCoins200 = (TextView) findViewById(R.id.GroundCoins200Asphault);
        final TextView DesertGround = (TextView) findViewById(R.id.DesertGround);
        final TextView DesertCoins200 = (TextView) findViewById(R.id.GroundCoins200Desert);
        final TextView WinterGround = (TextView) findViewById(R.id.WinterGround);
        final TextView WinterCoins200 = (TextView) findViewById(R.id.GroundCoins200Winter);
        final TextView SkyText = (TextView) findViewById(R.id.Sky);
        final TextView NightText = (TextView) findViewById(R.id.Night);
        final TextView Coins1000Night = (TextView) findViewById(R.id.Coins1000Night);
        final ImageView SkyCheckMark = (ImageView) findViewById(R.id.SkyBackgroundCheck);
        final ImageView NightCheckMark = (ImageView) findViewById(R.id.NightBackgroundCheck);
        final ImageView NightLock = (ImageView) findViewById(R.id.NightBackgroundLock);
        final ImageView NightCoins = (ImageView) findViewById(R.id.NightCoins);
        final TextView DefaultPlayer = (TextView) findViewById(R.id.DefaultPlayer);
        final TextView OldPlayer = (TextView) findViewById(R.id.OldPlayer);
        final TextView OldPlayerCoins100 = (TextView) findViewById(R.id.OldPlayerCoins100);
        final TextView GreenPlayer = (TextView) findViewById(R.id.GreenPlayer);
        final TextView GreenPlayerCoins200 = (TextView) findViewById(R.id.GreenPlayerCoins200);
        final TextView BluePlayer = (TextView) findViewById(R.id.BluePlayer);
        final TextView BluePlayerCoins200 = (TextView) findViewById(R.id.BluePlayerCoins200);
        final TextView RedPlayer = (TextView) findViewById(R.id.RedPlayer);
        final TextView RedPlayerCoins200 = (TextView) findViewById(R.id.RedPlayerCoins200);
        final TextView Pewdiepie = (TextView) findViewById(R.id.PewdiepiePlayer);
        final TextView PewdiepieCoins200 = (TextView) findViewById(R.id.PewdiepieCoins200);
        final TextView Jacksepticeye = (TextView) findViewById(R.id.Jacksepticeye);
        final TextView JacksepticeyeCoins200 = (TextView) findViewById(R.id.JacksepticeyeCoins200);
        final TextView Markiplier = (TextView) findViewById(R.id.Markiplier);
        final TextView MarkiplierCoins200 = (TextView) findViewById(R.id.MarkiplierCoins200);
        final TextView PlusTwoLives = (TextView) findViewById(R.id.PlusTwoLives);
        final TextView PlusTwoLivesCoins200 = (TextView) findViewById(R.id.PlusTwoLivesCoins200);
        final TextView PlusThreeLivesCoins500 = (TextView) findViewById(R.id.PlusThreeLivesCoins500);
        final TextView PlusThreeLives = (TextView) findViewById(R.id.PlusThreeLives);
        final TextView PlusFourLivesCoins1000 = (TextView) findViewById(R.id.PlusFourLivesCoins1000);
        final TextView PlusFourLives = (TextView) findViewById(R.id.PlusFourLives);
        final TextView StartAt10 = (TextView) findViewById(R.id.StartAt10);
        final TextView StartAt10Back = (TextView) findViewById(R.id.StartAt10Back);
        final TextView StartAt10Front = (TextView) findViewById(R.id.StartAt10Front);
        final TextView StartAt10Coins200 = (TextView) findViewById(R.id.StartAt10Coins200);
        final TextView StartAt25 = (TextView) findViewById(R.id.StartAt25);
        final TextView StartAt25Back = (TextView) findViewById(R.id.StartAt25Back);
        final TextView StartAt25Front = (TextView) findViewById(R.id.StartAt25Front);
        final TextView StartAt25Coins500 = (TextView) findViewById(R.id.StartAt25Coins500);
        final TextView StartAt50 = (TextView) findViewById(R.id.StartAt50);
        final TextView StartAt50Back = (TextView) findViewById(R.id.StartAt50Back);
        final TextView StartAt50Front = (TextView) findViewById(R.id.StartAt50Front);
        final TextView StartAt50Coins1000 = (TextView) findViewById(R.id.StartAt50Coins1000);
        final TextView StartAt100 = (TextView) findViewById(R.id.StartAt100);
        final TextView StartAt100Back = (TextView) findViewById(R.id.StartAt100Back);
        final TextView StartAt100Front = (TextView) findViewById(R.id.StartAt100Front);
        final TextView StartAt100Coins2000 = (TextView) findViewById(R.id.StartAt100Coins2000);
        final ImageButton PlusTwoLivesButton = (ImageButton) findViewById(R.id.PlusTwoLivesButton );
        final ImageButton PlusThreeLivesButton = (ImageButton) findViewById(R.id.PlusThreeLivesButton);
        final ImageButton PlusFourLivesButton = (ImageButton) findViewById(R.id.PlusFourLivesButton);
        final Button StartAt10Button = (Button) findViewById(R.id.StartAt10Button);
        final Button StartAt25Button = (Button) findViewById(R.id.StartAt25Button);
        final Button StartAt50Button = (Button) findViewById(R.id.StartAt50Button);
        final Button StartAt100Button = (Button) findViewById(R.id.StartAt100Button);
        final HorizontalScrollView BuyCoinsScrollView = (HorizontalScrollView) findViewById(R.id.BuyCoinsScrollVIEW);
        final HorizontalScrollView GroundSelection = (HorizontalScrollView) findViewById(R.id.GroundSelection);
        final HorizontalScrollView PlayerSelection = (HorizontalScrollView) findViewById(R.id.PlayerSelection);
        final HorizontalScrollView AdvantagesSelection = (HorizontalScrollView) findViewById(R.id.AdvantagesScrollView);


        // Prints the screen width to standard output, which Android sends to logcat.
        System.out.println(width);

        // Gives both counter texts a fixed 400 by 250 px box. The per-width blocks below set only
        // their X and Y.
        CoinNum.setLayoutParams(new RelativeLayout.LayoutParams(400, 250));
        CoinNum2.setLayoutParams(new RelativeLayout.LayoutParams(400, 250));

        // FINDING AND SETTING THE FONT TO THE CORRESPONDING TEXTS

        CoinNum.setTypeface(face);
        CoinNum2.setTypeface(face);

        Coins1000.setTypeface(face);
        Coins5000.setTypeface(face);
        Coins10000.setTypeface(face);
        Coins20000.setTypeface(face);
        OneDollar.setTypeface(face);
        FiveDollars.setTypeface(face);
        TenDollars.setTypeface(face);
        TwentyDollars.setTypeface(face);
        StackOfCoins.setTypeface(face);
        PouchOfCoins.setTypeface(face);
        PiggyBankOfCoins.setTypeface(face);
        PotOfCoins.setTypeface(face);
        DefaultGround.setTypeface(face);
        OldGround.setTypeface(face);
        GroundCoins100.setTypeface(face);
        AsphaultGround.setTypeface(face);
        AsphaultCoins200.setTypeface(face);
        DesertGround.setTypeface(face);
        DesertCoins200.setTypeface(face);
        WinterGround.setTypeface(face);
        WinterCoins200.setTypeface(face);
        SkyText.setTypeface(face);
        NightText.setTypeface(face);
        Coins1000Night.setTypeface(face);
        DefaultPlayer.setTypeface(face);
        OldPlayer.setTypeface(face);
        OldPlayerCoins100.setTypeface(face);
        GreenPlayer.setTypeface(face);
        GreenPlayerCoins200.setTypeface(face);
        BluePlayer.setTypeface(face);
        BluePlayerCoins200.setTypeface(face);
        RedPlayer.setTypeface(face);
        RedPlayerCoins200.setTypeface(face);
        Pewdiepie.setTypeface(face);
        PewdiepieCoins200.setTypeface(face);
        Jacksepticeye.setTypeface(face);
        JacksepticeyeCoins200.setTypeface(face);
        Markiplier.setTypeface(face);
        MarkiplierCoins200.setTypeface(face);
        PlusTwoLives.setTypeface(face);
        PlusTwoLivesCoins200.setTypeface(face);
        PlusThreeLives.setTypeface(face);
        PlusThreeLivesCoins500.setTypeface(face);
        PlusFourLives.setTypeface(face);
        PlusFourLivesCoins1000.setTypeface(face);
        StartAt10.setTypeface(face);
        StartAt10Back.setTypeface(face);
        StartAt10Front.setTypeface(face);
        StartAt10Coins200.setTypeface(face);
        StartAt25.setTypeface(face);
        StartAt25Back.setTypeface(face);
        StartAt25Front.setTypeface(face);
        StartAt25Coins500.setTypeface(face);
        StartAt50.setTypeface(face);
        StartAt50Back.setTypeface(face);
        StartAt50Front.setTypeface(face);
        StartAt50Coins1000.setTypeface(face);
        StartAt100.setTypeface(face);
        StartAt100Back.setTypeface(face);
        StartAt100Front.setTypeface(face);
        StartAt100Coins2000.setTypeface(face);

        // Draws the saved selections on the customize views before any of them can be shown. Each
        // call reads its selection from preferences again; the fields loaded above supply only the
        // balance and ownership flags. PlayerChosen runs last, so its player animation is the one
        // left running.
        GroundChosen();
        BackgroundChosen();
        AdvantagesChosen();
        PlayerChosen();

        // These start hidden even though BackgroundChosen has just set them. The background
        // options appear only when the Background tab is tapped, and that tap calls
        // BackgroundChosen again to set them.
        SkyCheckMark.setVisibility(View.INVISIBLE);
        NightCheckMark.setVisibility(View.INVISIBLE);
        NightLock.setVisibility(View.INVISIBLE);
        // Both texts show the balance. In every width block below CoinNum2 is placed a few pixels
        // lower than CoinNum.
        CoinNum.setText("" + coins);
        CoinNum2.setText("" + coins);


        // SETTING THE COIN IMAGES, TEXTS POSITIONS TO THE RATIO

        if (width == 480) {
            Coins.setLayoutParams(new RelativeLayout.LayoutParams(40, 60));
            Coins.setY(40);
            CoinNum.setY(45);
            CoinNum2.setY(CoinNum.getY() + 5);

            // The bands are decimal digit counts, from 1 digit up to 7. A balance of 10,000,000 or
            // more matches no band, so the icon keeps its layout X. A negative balance falls into
            // the first band.
            if (coins < 10) {
                Coins.setX(320);
            } else if (coins >= 10 && coins < 100) {
                Coins.setX(300);
            } else if (coins >= 100 && coins < 1000) {
                Coins.setX(280);
            } else if (coins >= 1000 && coins < 10000) {
                Coins.setX(260);
            } else if (coins >= 10000 && coins < 100000) {
                Coins.setX(240);
            } else if (coins >= 100000 && coins < 1000000) {
                Coins.setX(220);
            } else if (coins >= 1000000 && coins < 10000000) {
                Coins.setX(200);
            }
            // The counters start 60 px to the right of the 40 px wide icon, leaving a 20 px gap.
            CoinNum.setX(Coins.getX() + 60);

            CoinNum2.setX(Coins.getX() + 60);


        } else if (width == 720) {
            // At width 720 the icon is 80 by 100. With 1500 coins the four digits give X 380, and
            // the counters go 110 px further right, to 490.
            Coins.setLayoutParams(new RelativeLayout.LayoutParams(80, 100));
            Coins.setY(40);
            CoinNum.setY(60);
            // CoinNum2 sits 10 px below CoinNum, at 70.
            CoinNum2.setY(CoinNum.getY() + 10);
            if (coins < 10) {
                Coins.setX(440);
            } else if (coins >= 10 && coins < 100) {
                Coins.setX(420);
            } else if (coins >= 100 && coins < 1000) {
                Coins.setX(400);
            } else if (coins >= 1000 && coins < 10000) {
                Coins.setX(380);
            } else if (coins >= 10000 && coins < 100000) {
                Coins.setX(360);
            } else if (coins >= 100000 && coins < 1000000) {
                Coins.setX(340);
            } else if (coins >= 1000000 && coins < 10000000) {
                Coins.setX(320);
            }
            CoinNum.setX(Coins.getX() + 110);

            CoinNum2.setX(Coins.getX() + 110);

        } else if (width == 800) {
            // At width 800 the icon is 70 by 90. With 7 coins it stays at 540, and the counters go
            // to 630.
            Coins.setLayoutParams(new RelativeLayout.LayoutParams(70, 90));
            Coins.setY(50);
            CoinNum.setY(70);
            CoinNum2.setY(CoinNum.getY() + 10);
            if (coins < 10) {
                Coins.setX(540);
            } else if (coins >= 10 && coins < 100) {
                Coins.setX(520);
            } else if (coins >= 100 && coins < 1000) {
                Coins.setX(500);
            } else if (coins >= 1000 && coins < 10000) {
                Coins.setX(480);
            } else if (coins >= 10000 && coins < 100000) {
                Coins.setX(460);
            } else if (coins >= 100000 && coins < 1000000) {
                Coins.setX(440);
            } else if (coins >= 1000000 && coins < 10000000) {
                Coins.setX(420);
            }
            CoinNum.setX(Coins.getX() + 90);

            CoinNum2.setX(Coins.getX() + 90);

        } else if (width == 1080) {
            // At width 1080 the icon is 100 by 120 and sits lower, at Y 100. With 25000 coins the
            // five digits give X 590, and the counters go to 720.
            Coins.setLayoutParams(new RelativeLayout.LayoutParams(100, 120));
            Coins.setY(100);
            CoinNum.setY(105);
            CoinNum2.setY(CoinNum.getY() + 20);
            if (coins < 10) {
                Coins.setX(670);
            } else if (coins >= 10 && coins < 100) {
                Coins.setX(650);
            } else if (coins >= 100 && coins < 1000) {
                Coins.setX(630);
            } else if (coins >= 1000 && coins < 10000) {
                Coins.setX(610);
            } else if (coins >= 10000 && coins < 100000) {
                Coins.setX(590);
            } else if (coins >= 100000 && coins < 1000000) {
                Coins.setX(570);
            } else if (coins >= 1000000 && coins < 10000000) {
                Coins.setX(550);
            }
            CoinNum.setX(Coins.getX() + 130);

            CoinNum2.setX(Coins.getX() + 130);

        } else if (width == 1200) {
            // At width 1200 the icon is also 100 by 120, at Y 85. With 0 coins it sits at 820, and
            // the counters at 950.
            Coins.setLayoutParams(new RelativeLayout.LayoutParams(100, 120));
            Coins.setY(85);
            CoinNum.setY(110);
            CoinNum2.setY(CoinNum.getY() + 10);
            if (coins < 10) {
                Coins.setX(820);
            } else if (coins >= 10 && coins < 100) {
                Coins.setX(800);
            } else if (coins >= 100 && coins < 1000) {
                Coins.setX(780);
            } else if (coins >= 1000 && coins < 10000) {
                Coins.setX(760);
            } else if (coins >= 10000 && coins < 100000) {
                Coins.setX(740);
            } else if (coins >= 100000 && coins < 1000000) {
                Coins.setX(720);
            } else if (coins >= 1000000 && coins < 10000000) {
                Coins.setX(700);
            }
            CoinNum.setX(Coins.getX() + 130);

            CoinNum2.setX(Coins.getX() + 130);

        } else if (width == 1440) {
            // At width 1440 the icon is the largest, 160 by 180. With 999 coins it goes to 900,
            // and the counters 190 px right, to 1090.
            Coins.setLayoutParams(new RelativeLayout.LayoutParams(160, 180));
            Coins.setY(60);
            CoinNum.setY(70);
            CoinNum2.setY(CoinNum.getY() + 20);
            if (coins < 10) {
                Coins.setX(940);
            } else if (coins >= 10 && coins < 100) {
                Coins.setX(920);
            } else if (coins >= 100 && coins < 1000) {
                Coins.setX(900);
            } else if (coins >= 1000 && coins < 10000) {
                Coins.setX(880);
            } else if (coins >= 10000 && coins < 100000) {
                Coins.setX(860);
            } else if (coins >= 100000 && coins < 1000000) {
                Coins.setX(840);
            } else if (coins >= 1000000 && coins < 10000000) {
                Coins.setX(820);
            }
            CoinNum.setX(Coins.getX() + 190);

            CoinNum2.setX(Coins.getX() + 190);

        } else if (width == 1600) {
            // At width 1600 the icon is 140 by 160. With 123456 coins the six digits give X 960,
            // and the counters go to 1150.
            Coins.setLayoutParams(new RelativeLayout.LayoutParams(140, 160));
            Coins.setY(60);
            CoinNum.setY(90);
            CoinNum2.setY(CoinNum.getY() + 15);
            if (coins < 10) {
                Coins.setX(1060);
            } else if (coins >= 10 && coins < 100) {
                Coins.setX(1040);
            } else if (coins >= 100 && coins < 1000) {
                Coins.setX(1020);
            } else if (coins >= 1000 && coins < 10000) {
                Coins.setX(1000);
            } else if (coins >= 10000 && coins < 100000) {
                Coins.setX(980);
            } else if (coins >= 100000 && coins < 1000000) {
                Coins.setX(960);
            } else if (coins >= 1000000 && coins < 10000000) {
                Coins.setX(940);
            }
            CoinNum.setX(Coins.getX() + 190);

            CoinNum2.setX(Coins.getX() + 190);

        }


        /*
         * Setting the X position of the second background and ground image so we can have the
         * scrolling effect based on different resolutions
         */

        if (width == 1440) {
            // Puts the second background copy right after the first so the two tile side by side.
            // At width 1440 they overlap by 33 px.
            Background2.setX(Background.getX() + Background.getWidth() - 33);
        } else {

            Background2.setX(Background.getX() + Background.getWidth());
        }
        // Offsets for the second ground copy, checked from the widest band down so every width
        // lands in exactly one band. 1600 and up: adjacent. 1440 to 1599: 160 px overlap. 721 to
        // 1439: adjacent. 481 to 720: 50 px overlap. 480 and below: adjacent.
        if (width >= 1600) {

            Ground2.setX(Ground.getX() + Ground.getWidth());

        } else if (width >= 1440 && width < 1600) {

            Ground2.setX(Ground.getX() + Ground.getWidth() - 160);

        } else if (width > 720 && width < 1440) {

            Ground2.setX(Ground.getX() + Ground.getWidth());

        } else if (width <= 720 && width > 480) {

            Ground2.setX(Ground.getX() + Ground.getWidth() - 50);

        } else {

            Ground2.setX(Ground.getX() + Ground.getWidth());

        }
        /*
         * This is the equivalent of the update method (making the images scroll at always the
         * same speed based on the resolution)
         */
        Runnable myRunnable = new Runnable() {


            // Update loop. Every 30 ms it posts one movement step to the UI thread through
            // Ground.post, since views may only be changed there. Each step moves the background 2
            // px and the ground 16 px, or 12 px at width 480 and below. On wider screens that is
            // roughly 533 px per second for the ground and 67 for the sky, a little less once
            // posting time is added.
            public void run() {

                // The loop ends once this activity is destroyed. This thread only sleeps and posts
                // work; it never touches a view itself.
                while (!isDestroyed()) {

                    try {

                        // An interrupt only prints the trace. The loop then goes on and posts the
                        // next step anyway.
                        Thread.sleep(30);

                    } catch (InterruptedException e) {

                        e.printStackTrace();

                    }

                    Ground.post(new Runnable() {


                        public void run() {

                            // Both copies move by the same amount, so the gap or overlap set in
                            // onCreate is kept while they scroll.
                            Background.setX(Background.getX() - 2);

                            Background2.setX(Background2.getX() - 2);

                            if (width > 480) {
                                Ground.setX(Ground.getX() - 16);

                                Ground2.setX(Ground2.getX() - 16);
                            } else {

                                Ground.setX(Ground.getX() - 12);

                                Ground2.setX(Ground2.getX() - 12);
                            }


                            // Wrap rule: once an image is more than its own width past the left
                            // edge, it is moved to the right end of its partner, so the two copies
                            // leapfrog without a gap. For example, a 1000 px background at X -1001
                            // whose partner is at -1 jumps to 999.
                            if (Background.getX() < -Background.getWidth())

                                Background.setX(Background2.getX()

                                        + Background2.getWidth());

                            if (Background2.getX() < -Background2.getWidth())

                                Background2.setX(Background.getX()

                                        + Background.getWidth());

                            // The ground uses the same wrap rule. It is checked every step, and
                            // one step is far smaller than an image width, so an image never gets
                            // more than one step past the limit before it jumps.
                            if (Ground.getX() < -Ground.getWidth())

                                Ground.setX(Ground2.getX() + Ground2.getWidth());

                            if (Ground2.getX() < -Ground2.getWidth())

                                Ground2.setX(Ground.getX() + Ground.getWidth());

                        }

                    });

                }

            }

        };

        // Starts the loop on its own thread. Nothing keeps a reference to it; it ends when
        // isDestroyed turns true.
        new Thread(myRunnable).start();


        /*
         * Play Button
         */
        final ImageButton play;
        // Play button.
        play = (ImageButton)findViewById(R.id.PlayButton);

        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One tap starts the game: later taps are ignored while its steps run.
                play.setEnabled(false);
                // The thread only queues the first delayed step. The three 100 ms delays then run
                // on the UI thread: pressed image at about 100 ms, normal image at 200 ms, game
                // start at 300 ms.
                Thread myThread = new Thread() // Create a new Thread
                {
                    public void run() {
                        play.postDelayed(new Runnable() { // Runnable triggers a block of code after a given time (delay)
                            public void run() {
                                play.setBackgroundDrawable(getResources().getDrawable(R.drawable.playbuttonpressed)); // First show the pressed image
                                play.postDelayed(new Runnable() { // Then create a new Runnable to give it time to display the actual picture
                                    public void run() {
                                        play.setBackgroundDrawable(getResources().getDrawable(R.drawable.playbutton)); // Add back the regular image
                                        play.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                // First game ever: sets MoveOn so Restore stays
                                                // hidden from now on. commit writes it
                                                // synchronously, before this activity finishes a few
                                                // lines below.
                                                if (MoveOn == 0) {
                                                    MoveOn = 1;
                                                    SharedPreferences sp = getSharedPreferences("AdsAfterTry", Context.MODE_PRIVATE);
                                                    SharedPreferences.Editor editor = sp.edit();
                                                    editor.putInt("MoveOn", MoveOn);
                                                    editor.commit();
                                                }
                                                // Opens Game and finishes Home, so Home is not left
                                                // on the back stack under the game.
                                                Intent startGame = new Intent(getApplicationContext(),
                                                        Game.class);
                                                startActivity(startGame);
                                                finish();
                                            }
                                        },100);
                                    }
                                },100); // The final parameter is the waiting time (in milliseconds)
                            }
                        },100);
                    }
                };
                myThread.start(); // Start the Thread
            }
        });

        /*
         * Rate Button
         */

        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same press sequence as Play: pressed image at about 100 ms, normal at 200 ms,
                // store opened at 300 ms.
                rate.postDelayed(new Runnable() {
                    public void run() {
                        rate.setBackgroundDrawable(getResources().getDrawable(R.drawable.ratepressed)); // First show the pressed image
                        rate.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                rate.setBackgroundDrawable(getResources().getDrawable(R.drawable.rate));
                                rate.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The market: scheme opens the Play Store app. If nothing
                                        // handles it, startActivity throws
                                        // ActivityNotFoundException and the web page for the same
                                        // package id opens instead.
                                        Uri uri = Uri.parse("market://details?id=evrorel.meteoright");

                                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);


                                        // NO_HISTORY drops the store page from history once the
                                        // user leaves it. NEW_DOCUMENT together with MULTIPLE_TASK
                                        // opens it in a task of its own rather than on top of this
                                        // activity. The fallback web intent below is started
                                        // without these flags.
                                        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |

                                                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |

                                                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

                                        try {
                                            startActivity(goToMarket);
                                        } catch (ActivityNotFoundException e) {
                                            startActivity(new Intent(Intent.ACTION_VIEW,
                                                    Uri.parse("http://play.google.com/store/apps/details?id=evrorel.meteoright")));
                                        }
                                    }
                                },100);
                            }
                        },100);
                    }
                },100);
            }
        });

        /*
         * Leaderboards Button
         */

        final ImageButton leaderboard = (ImageButton) findViewById(R.id.Leaderboard);
        leaderboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The press images run on their own 100 ms timers, while the leaderboard intent
                // below starts at once on the tap.
                leaderboard.postDelayed(new Runnable() { // Runnable triggers a block of code after a given time (delay)
                    public void run() {
                        leaderboard.setBackgroundDrawable(getResources().getDrawable(R.drawable.leaderboardpressed)); // First show the pressed image
                        leaderboard.postDelayed(new Runnable() { // Then create a new Runnable to give it time to display the actual picture
                            public void run() {
                                leaderboard.setBackgroundDrawable(getResources().getDrawable(R.drawable.leaderboard)); // Add back the regular image

                            }
                        },100); // The final parameter is the waiting time (in milliseconds)
                    }
                },100);

                // Opens the Play Games leaderboard screen for the id in R.string.leaderboard. Its
                // result comes back with request code 1. onActivityResult hands it to the billing
                // helper first and acts on it only for RC_SIGN_IN.
                startActivityForResult(Games.Leaderboards.getLeaderboardIntent(mGoogleApiClient,getString(R.string.leaderboard)), 1);
            }
        });

        /*
         * No Ads Button
         */

        NoAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NoAds.postDelayed(new Runnable() { // Runnable triggers a block of code after a given time (delay)
                    public void run() {
                        NoAds.setBackgroundDrawable(getResources().getDrawable(R.drawable.noadspressed)); // First show the pressed image
                        NoAds.postDelayed(new Runnable() { // Then create a new Runnable to give it time to display the actual picture
                            public void run() {
                                NoAds.setBackgroundDrawable(getResources().getDrawable(R.drawable.noads)); // Add back the regular image

                            }
                        },100); // The final parameter is the waiting time (in milliseconds)
                    }
                },100);

                // PayForAds starts the billing flow at once, alongside the press images. If
                // another billing call is still running, the helper throws; the tap then only
                // prints the trace and nothing else happens.
                try {
                    PayForAds();
                } catch (IabHelper.IabAsyncInProgressException e) {
                    e.printStackTrace();
                }

            }
        });

        /*
         * Sound Button
         */

        Sound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each branch flips the field, shows the pressed image and then the new state's
                // icon over 200 ms, and commits the new value straight away, without waiting for
                // the images.
                if (SoundEnabled) {
                    SoundEnabled = false;
                    Sound.postDelayed(new Runnable() { // Runnable triggers a block of code after a given time (delay)
                        public void run() {
                            Sound.setBackgroundDrawable(getResources().getDrawable(R.drawable.soundpressed)); // First show the pressed image
                            Sound.postDelayed(new Runnable() { // Then create a new Runnable to give it time to display the actual picture
                                public void run() {
                                    Sound.setBackgroundDrawable(getResources().getDrawable(R.drawable.soundoff));
                                }
                            }, 100);
                        }
                    }, 100);
                    SharedPreferences sp = getSharedPreferences("AdsAfterTry", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putBoolean("SoundEnabled", SoundEnabled);
                    editor.commit();
                } else {
                    SoundEnabled = true;
                    Sound.postDelayed(new Runnable() { // Runnable triggers a block of code after a given time (delay)
                        public void run() {
                            Sound.setBackgroundDrawable(getResources().getDrawable(R.drawable.soundpressed)); // First show the pressed image
                            Sound.postDelayed(new Runnable() { // Then create a new Runnable to give it time to display the actual picture
                                public void run() {
                                    Sound.setBackgroundDrawable(getResources().getDrawable(R.drawable.sound));
                                }
                            }, 100);
                        }
                    }, 100);
                    SharedPreferences sp = getSharedPreferences("AdsAfterTry", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putBoolean("SoundEnabled", SoundEnabled);
                    editor.commit();
                }
            }
        });

        /*
         * Restore Button
         */

        Restore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Restore.postDelayed(new Runnable() { // Runnable triggers a block of code after a given time (delay)
                    public void run() {
                        Restore.setBackgroundDrawable(getResources().getDrawable(R.drawable.restorepressed)); // First show the pressed image
                        Restore.postDelayed(new Runnable() { // Then create a new Runnable to give it time to display the actual picture
                            public void run() {
                                Restore.setBackgroundDrawable(getResources().getDrawable(R.drawable.restore));

                            }
                        }, 100);
                    }
                }, 100);

                // Query asks Google Play for owned products; the press images run alongside it.
                Query();
            }
        });

        /*
         * This is all code related to the customization menu
         */

        final ImageButton BuyCoins = (ImageButton) findViewById(R.id.BuyButton);
        // Views of the customize panel, the coin menu and the selection tabs and options.
        final ImageView CustomizeScreen = (ImageView) findViewById(R.id.CustomizeScreen);
        final ImageButton CloseButton = (ImageButton) findViewById(R.id.CloseBuyCoinsScrollView);
        final ImageButton Buy1000Coins = (ImageButton) findViewById(R.id.Buy1000Coins);
        final ImageButton Buy5000Coins = (ImageButton) findViewById(R.id.Buy5000Coins);
        final ImageButton Buy10000Coins = (ImageButton) findViewById(R.id.Buy10000Coins);
        final ImageButton Buy20000Coins = (ImageButton) findViewById(R.id.Buy20000Coins);
        final ImageButton BackgroundButton = (ImageButton) findViewById(R.id.BackgroundButton);
        final ImageButton PlayerButton = (ImageButton) findViewById(R.id.PlayerButton);
        final ImageButton GroundButton = (ImageButton) findViewById(R.id.GroundButton);
        final ImageButton AdvantagesButton = (ImageButton) findViewById(R.id.AdvantagesButton);
        final ImageButton DefaultGroundButton = (ImageButton) findViewById(R.id.GroundDefaultButton);
        final ImageButton OldGroundButton = (ImageButton) findViewById(R.id.GroundOldButton);
        final ImageButton AsphaultGroundButton = (ImageButton) findViewById(R.id.GroundAsphaultButton);
        final ImageButton DesertGroundButton = (ImageButton) findViewById(R.id.GroundDesertButton);
        final ImageButton WinterGroundButton = (ImageButton) findViewById(R.id.GroundWinterButton);
        final ImageButton DefaultPlayerButton = (ImageButton) findViewById(R.id.DefaultPlayerButton);
        final ImageButton OldPlayerButton = (ImageButton) findViewById(R.id.OldPlayerButton);
        final ImageButton GreenPlayerButton = (ImageButton) findViewById(R.id.GreenPlayerButton);
        final ImageButton BluePlayerButton = (ImageButton) findViewById(R.id.BluePlayerButton);
        final ImageButton RedPlayerButton = (ImageButton) findViewById(R.id.RedPlayerButton);
        final ImageButton PewdiepieButton = (ImageButton) findViewById(R.id.PewdiepiePlayerButton);
        final ImageButton JacksepticeyeButton = (ImageButton) findViewById(R.id.JacksepticeyeButton);
        final ImageButton MarkiplierButton = (ImageButton) findViewById(R.id.MarkiplierButton);
        final ImageButton SkyButton = (ImageButton) findViewById(R.id.SkyBackground);
        final ImageButton NightButton = (ImageButton) findViewById(R.id.NightBackground);

        /*
         * Main Customize Button
         */

        CustomizeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After the 300 ms press sequence the customize panel opens.
                CustomizeButton.postDelayed(new Runnable() { // Runnable triggers a block of code after a given time (delay)
                    public void run() {
                        CustomizeButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.customizebuttonpressed)); // First show the pressed image
                        CustomizeButton.postDelayed(new Runnable() { // Then create a new Runnable to give it time to display the actual picture
                            public void run() {
                                CustomizeButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.customizebutton)); // Add back the regular image
                                CustomizeButton.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        CustomizeScreen.setVisibility(View.VISIBLE);

                                        // Dims every main-screen view to 20% opacity. Dimming does
                                        // not disable a view, so only play and leaderboard are
                                        // disabled below. The others still take taps, which is how
                                        // tapping the player, title, background or ground closes
                                        // the panel.
                                        play.setAlpha((float) 0.2);
                                        leaderboard.setAlpha((float) 0.2);
                                        CustomizeButton.setAlpha((float) 0.2);
                                        rate.setAlpha((float) 0.2);
                                        NoAds.setAlpha((float) 0.2);
                                        BuyCoins.setAlpha((float) 0.2);

                                        Coins.setAlpha((float) 0.2);
                                        CoinNum.setAlpha((float) 0.2);
                                        CoinNum2.setAlpha((float) 0.2);
                                        Background.setAlpha((float) 0.2);
                                        Background2.setAlpha((float) 0.2);
                                        Ground.setAlpha((float) 0.2);
                                        Ground2.setAlpha((float) 0.2);
                                        Player.setAlpha((float) 0.2);
                                        Title.setAlpha((float) 0.2);
                                        Sound.setAlpha((float) 0.2);
                                        // Restore is dimmed only while it is shown, that is before
                                        // the first game.
                                        if(MoveOn == 0)
                                            Restore.setAlpha((float) 0.2);

                                        play.setEnabled(false);
                                        leaderboard.setEnabled(false);

                                        // The animation has to be set as the background before it
                                        // can be started. The start is posted so it runs after the
                                        // current UI work. setOneShot(true) makes it play once and
                                        // stop on its last frame instead of looping.
                                        CustomizeScreen.setBackgroundResource(R.drawable.customizescreen_animation);
                                        CustomizeScreen.post(new Runnable() {
                                            public void run() {

                                                AnimationDrawable customizescreenAnimation = (AnimationDrawable) CustomizeScreen.getBackground();

                                                customizescreenAnimation.start();

                                                customizescreenAnimation.setOneShot(true);
                                            }
                                        });
                                        // The four tabs appear 350 ms after the panel is shown,
                                        // 650 ms after the tap.
                                        CustomizeScreen.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                BackgroundButton.setVisibility(View.VISIBLE);
                                                PlayerButton.setVisibility(View.VISIBLE);
                                                GroundButton.setVisibility(View.VISIBLE);
                                                AdvantagesButton.setVisibility(View.VISIBLE);
                                            }
                                        }, 350);
                                        // All four tabs are reset to their unselected "1" images,
                                        // so the panel reopens with no tab highlighted.
                                        BackgroundButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.backgroundcustombutton1));
                                        PlayerButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.playercustombutton1));
                                        GroundButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.groundcustombutton1));
                                        AdvantagesButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.advantagescustombutton1));
                                    }
                                },100);

                            }
                        },100);
                    }
                },100);

            }
        });

        /*
         * Clicking anything while the Customize Screen is turned on makes it disappear
         */

        Player.setOnClickListener(new View.OnClickListener() {
            // Closes the customize panel. It hides the panel, the tabs and every option group,
            // restores full opacity, re-enables play and leaderboard, and refreshes the counters
            // so any coins spent in the panel show. The same body appears in the Background,
            // Background2, Title, Ground and Ground2 handlers and in the close branch of BuyCoins,
            // so a change to closing must be made in all seven. Views of the coin menu are not
            // touched here.
            @Override
            public void onClick(View v) {
                CustomizeScreen.setVisibility(View.INVISIBLE);
                BackgroundButton.setVisibility(View.INVISIBLE);
                PlayerButton.setVisibility(View.INVISIBLE);
                GroundButton.setVisibility(View.INVISIBLE);
                AdvantagesButton.setVisibility(View.INVISIBLE);
                GroundSelection.setVisibility(View.INVISIBLE);
                PlayerSelection.setVisibility(View.INVISIBLE);
                AdvantagesSelection.setVisibility(View.INVISIBLE);
                SkyButton.setVisibility(View.INVISIBLE);
                SkyText.setVisibility(View.INVISIBLE);
                SkyCheckMark.setVisibility(View.INVISIBLE);
                NightButton.setVisibility(View.INVISIBLE);
                NightText.setVisibility(View.INVISIBLE);
                NightCheckMark.setVisibility(View.INVISIBLE);
                NightLock.setVisibility(View.INVISIBLE);
                Coins1000Night.setVisibility(View.INVISIBLE);
                NightCoins.setVisibility(View.INVISIBLE);
                play.setAlpha((float) 1);
                leaderboard.setAlpha((float) 1);
                CustomizeButton.setAlpha((float) 1);
                rate.setAlpha((float) 1);
                NoAds.setAlpha((float) 1);
                BuyCoins.setAlpha((float) 1);

                Coins.setAlpha((float) 1);
                CoinNum.setAlpha((float) 1);
                CoinNum2.setAlpha((float) 1);
                Background.setAlpha((float) 1);
                Background2.setAlpha((float) 1);
                Ground.setAlpha((float) 1);
                Ground2.setAlpha((float) 1);
                Player.setAlpha((float) 1);
                Title.setAlpha((float) 1);
                Sound.setAlpha((float) 1);
                if(MoveOn == 0)
                    Restore.setAlpha((float) 1);

                play.setEnabled(true);
                leaderboard.setEnabled(true);

                // The counters show the field, which the purchase dialogs have already lowered, so
                // no preference read is needed. The icon position set in onCreate is not
                // recomputed.
                CoinNum.setText("" + coins);
                CoinNum2.setText("" + coins);
            }
        });


        // Closes the panel when the first background copy is tapped; same steps as the Player
        // handler.
        Background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomizeScreen.setVisibility(View.INVISIBLE);
                BackgroundButton.setVisibility(View.INVISIBLE);
                PlayerButton.setVisibility(View.INVISIBLE);
                GroundButton.setVisibility(View.INVISIBLE);
                AdvantagesButton.setVisibility(View.INVISIBLE);
                GroundSelection.setVisibility(View.INVISIBLE);
                PlayerSelection.setVisibility(View.INVISIBLE);
                AdvantagesSelection.setVisibility(View.INVISIBLE);
                SkyButton.setVisibility(View.INVISIBLE);
                SkyText.setVisibility(View.INVISIBLE);
                SkyCheckMark.setVisibility(View.INVISIBLE);
                NightButton.setVisibility(View.INVISIBLE);
                NightText.setVisibility(View.INVISIBLE);
                NightCheckMark.setVisibility(View.INVISIBLE);
                NightLock.setVisibility(View.INVISIBLE);
                Coins1000Night.setVisibility(View.INVISIBLE);
                NightCoins.setVisibility(View.INVISIBLE);
                play.setAlpha((float) 1);
                leaderboard.setAlpha((float) 1);
                CustomizeButton.setAlpha((float) 1);
                rate.setAlpha((float) 1);
                NoAds.setAlpha((float) 1);
                BuyCoins.setAlpha((float) 1);

                Coins.setAlpha((float) 1);
                CoinNum.setAlpha((float) 1);
                CoinNum2.setAlpha((float) 1);
                Background.setAlpha((float) 1);
                Background2.setAlpha((float) 1);
                Ground.setAlpha((float) 1);
                Ground2.setAlpha((float) 1);
                Player.setAlpha((float) 1);
                Title.setAlpha((float) 1);
                Sound.setAlpha((float) 1);
                if(MoveOn == 0)
                    Restore.setAlpha((float) 1);

                play.setEnabled(true);
                leaderboard.setEnabled(true);

                CoinNum.setText("" + coins);
                CoinNum2.setText("" + coins);

            }
        });


        // Closes the panel for the second background copy. The hide calls come in a different
        // order, but the end state is the same as in the Player handler.
        Background2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomizeScreen.setVisibility(View.INVISIBLE);
                BackgroundButton.setVisibility(View.INVISIBLE);
                PlayerButton.setVisibility(View.INVISIBLE);
                GroundButton.setVisibility(View.INVISIBLE);
                AdvantagesButton.setVisibility(View.INVISIBLE);
                SkyButton.setVisibility(View.INVISIBLE);
                SkyText.setVisibility(View.INVISIBLE);
                SkyCheckMark.setVisibility(View.INVISIBLE);
                NightButton.setVisibility(View.INVISIBLE);
                NightText.setVisibility(View.INVISIBLE);
                NightCheckMark.setVisibility(View.INVISIBLE);
                NightLock.setVisibility(View.INVISIBLE);
                Coins1000Night.setVisibility(View.INVISIBLE);
                NightCoins.setVisibility(View.INVISIBLE);
                GroundSelection.setVisibility(View.INVISIBLE);
                PlayerSelection.setVisibility(View.INVISIBLE);
                AdvantagesSelection.setVisibility(View.INVISIBLE);
                play.setAlpha((float) 1);
                leaderboard.setAlpha((float) 1);
                CustomizeButton.setAlpha((float) 1);
                rate.setAlpha((float) 1);
                NoAds.setAlpha((float) 1);
                BuyCoins.setAlpha((float) 1);

                Coins.setAlpha((float) 1);
                CoinNum.setAlpha((float) 1);
                CoinNum2.setAlpha((float) 1);
                Background.setAlpha((float) 1);
                Background2.setAlpha((float) 1);
                Ground.setAlpha((float) 1);
                Ground2.setAlpha((float) 1);
                Player.setAlpha((float) 1);
                Title.setAlpha((float) 1);
                Sound.setAlpha((float) 1);
                if(MoveOn == 0)
                    Restore.setAlpha((float) 1);

                play.setEnabled(true);
                leaderboard.setEnabled(true);

                CoinNum.setText("" + coins);
                CoinNum2.setText("" + coins);

            }
        });

        // Closes the panel when the title image is tapped; same steps as the Player handler.
        Title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomizeScreen.setVisibility(View.INVISIBLE);
                BackgroundButton.setVisibility(View.INVISIBLE);
                PlayerButton.setVisibility(View.INVISIBLE);
                GroundButton.setVisibility(View.INVISIBLE);
                AdvantagesButton.setVisibility(View.INVISIBLE);
                SkyButton.setVisibility(View.INVISIBLE);
                SkyText.setVisibility(View.INVISIBLE);
                SkyCheckMark.setVisibility(View.INVISIBLE);
                NightButton.setVisibility(View.INVISIBLE);
                NightText.setVisibility(View.INVISIBLE);
                NightCheckMark.setVisibility(View.INVISIBLE);
                NightLock.setVisibility(View.INVISIBLE);
                Coins1000Night.setVisibility(View.INVISIBLE);
                NightCoins.setVisibility(View.INVISIBLE);
                GroundSelection.setVisibility(View.INVISIBLE);
                PlayerSelection.setVisibility(View.INVISIBLE);
                AdvantagesSelection.setVisibility(View.INVISIBLE);
                play.setAlpha((float) 1);
                leaderboard.setAlpha((float) 1);
                CustomizeButton.setAlpha((float) 1);
                rate.setAlpha((float) 1);
                NoAds.setAlpha((float) 1);
                BuyCoins.setAlpha((float) 1);

                Coins.setAlpha((float) 1);
                CoinNum.setAlpha((float) 1);
                CoinNum2.setAlpha((float) 1);
                Background.setAlpha((float) 1);
                Background2.setAlpha((float) 1);
                Ground.setAlpha((float) 1);
                Ground2.setAlpha((float) 1);
                Player.setAlpha((float) 1);
                Title.setAlpha((float) 1);
                Sound.setAlpha((float) 1);
                if(MoveOn == 0)
                    Restore.setAlpha((float) 1);

                play.setEnabled(true);
                leaderboard.setEnabled(true);

                CoinNum.setText("" + coins);
                CoinNum2.setText("" + coins);

            }
        });

        // Closes the panel when the first ground copy is tapped; same steps as the Player handler.
        Ground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomizeScreen.setVisibility(View.INVISIBLE);
                BackgroundButton.setVisibility(View.INVISIBLE);
                PlayerButton.setVisibility(View.INVISIBLE);
                GroundButton.setVisibility(View.INVISIBLE);
                AdvantagesButton.setVisibility(View.INVISIBLE);
                SkyButton.setVisibility(View.INVISIBLE);
                SkyText.setVisibility(View.INVISIBLE);
                SkyCheckMark.setVisibility(View.INVISIBLE);
                NightButton.setVisibility(View.INVISIBLE);
                NightText.setVisibility(View.INVISIBLE);
                NightCheckMark.setVisibility(View.INVISIBLE);
                NightLock.setVisibility(View.INVISIBLE);
                Coins1000Night.setVisibility(View.INVISIBLE);
                NightCoins.setVisibility(View.INVISIBLE);
                GroundSelection.setVisibility(View.INVISIBLE);
                PlayerSelection.setVisibility(View.INVISIBLE);
                AdvantagesSelection.setVisibility(View.INVISIBLE);
                play.setAlpha((float) 1);
                leaderboard.setAlpha((float) 1);
                CustomizeButton.setAlpha((float) 1);
                rate.setAlpha((float) 1);
                NoAds.setAlpha((float) 1);
                BuyCoins.setAlpha((float) 1);

                Coins.setAlpha((float) 1);
                CoinNum.setAlpha((float) 1);
                CoinNum2.setAlpha((float) 1);
                Background.setAlpha((float) 1);
                Background2.setAlpha((float) 1);
                Ground.setAlpha((float) 1);
                Ground2.setAlpha((float) 1);
                Player.setAlpha((float) 1);
                Title.setAlpha((float) 1);
                Sound.setAlpha((float) 1);
                if(MoveOn == 0)
                    Restore.setAlpha((float) 1);

                play.setEnabled(true);
                leaderboard.setEnabled(true);

                CoinNum.setText("" + coins);
                CoinNum2.setText("" + coins);

            }
        });

        // Closes the panel when the second ground copy is tapped; same steps as the Player
        // handler.
        Ground2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomizeScreen.setVisibility(View.INVISIBLE);
                BackgroundButton.setVisibility(View.INVISIBLE);
                PlayerButton.setVisibility(View.INVISIBLE);
                GroundButton.setVisibility(View.INVISIBLE);
                AdvantagesButton.setVisibility(View.INVISIBLE);
                SkyButton.setVisibility(View.INVISIBLE);
                SkyText.setVisibility(View.INVISIBLE);
                SkyCheckMark.setVisibility(View.INVISIBLE);
                NightButton.setVisibility(View.INVISIBLE);
                NightText.setVisibility(View.INVISIBLE);
                NightCheckMark.setVisibility(View.INVISIBLE);
                NightLock.setVisibility(View.INVISIBLE);
                Coins1000Night.setVisibility(View.INVISIBLE);
                NightCoins.setVisibility(View.INVISIBLE);
                GroundSelection.setVisibility(View.INVISIBLE);
                PlayerSelection.setVisibility(View.INVISIBLE);
                AdvantagesSelection.setVisibility(View.INVISIBLE);
                play.setAlpha((float) 1);
                leaderboard.setAlpha((float) 1);
                CustomizeButton.setAlpha((float) 1);
                rate.setAlpha((float) 1);
                NoAds.setAlpha((float) 1);
                BuyCoins.setAlpha((float) 1);

                Coins.setAlpha((float) 1);
                CoinNum.setAlpha((float) 1);
                CoinNum2.setAlpha((float) 1);
                Background.setAlpha((float) 1);
                Background2.setAlpha((float) 1);
                Ground.setAlpha((float) 1);
                Ground2.setAlpha((float) 1);
                Player.setAlpha((float) 1);
                Title.setAlpha((float) 1);
                Sound.setAlpha((float) 1);
                if(MoveOn == 0)
                    Restore.setAlpha((float) 1);

                play.setEnabled(true);
                leaderboard.setEnabled(true);

                CoinNum.setText("" + coins);
                CoinNum2.setText("" + coins);

            }
        });

        /*
         * Opening up the coins menu so you can buy coins
         */

        BuyCoins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a visibility of exactly INVISIBLE opens the coin menu. Any other state,
                // such as the customize panel showing, takes the else branch, which closes the
                // customize panel with the same steps as the Player handler.
                if (CustomizeScreen.getVisibility() == View.INVISIBLE) {
                    BuyCoins.postDelayed(new Runnable() { // Runnable triggers a block of code after a given time (delay)
                        public void run() {
                            BuyCoins.setBackgroundDrawable(getResources().getDrawable(R.drawable.buycoinsbuttonpressed)); // First show the pressed image
                            BuyCoins.postDelayed(new Runnable() { // Then create a new Runnable to give it time to display the actual picture
                                public void run() {
                                    BuyCoins.setBackgroundDrawable(getResources().getDrawable(R.drawable.buycoinsbutton)); // Add back the regular image
                                    BuyCoins.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            BuyCoins.setBackgroundDrawable(getResources().getDrawable(R.drawable.buycoinsbutton));
                                            // Opens the coin menu after the 300 ms press sequence.
                                            // It dims and disables the main screen the same way
                                            // the customize panel does, and only CloseButton
                                            // undoes this.
                                            BuyCoinsScrollView.setVisibility(View.VISIBLE);
                                            CloseButton.setVisibility(View.VISIBLE);

                                            play.setAlpha((float) 0.2);
                                            leaderboard.setAlpha((float) 0.2);
                                            CustomizeButton.setAlpha((float) 0.2);
                                            rate.setAlpha((float) 0.2);
                                            NoAds.setAlpha((float) 0.2);
                                            BuyCoins.setAlpha((float) 0.2);

                                            Coins.setAlpha((float) 0.2);
                                            CoinNum.setAlpha((float) 0.2);
                                            CoinNum2.setAlpha((float) 0.2);
                                            Background.setAlpha((float) 0.2);
                                            Background2.setAlpha((float) 0.2);
                                            Ground.setAlpha((float) 0.2);
                                            Ground2.setAlpha((float) 0.2);
                                            Player.setAlpha((float) 0.2);
                                            Title.setAlpha((float) 0.2);
                                            Sound.setAlpha((float) 0.2);
                                            if(MoveOn == 0)
                                                Restore.setAlpha((float) 0.2);

                                            play.setEnabled(false);
                                            leaderboard.setEnabled(false);

                                            if (showAds == 1) {
                                            }

                                        }
                                    }, 100);

                                }
                            }, 100);
                        }
                    }, 100);
                }

                else {
                    CustomizeScreen.setVisibility(View.INVISIBLE);
                    BackgroundButton.setVisibility(View.INVISIBLE);
                    PlayerButton.setVisibility(View.INVISIBLE);
                    GroundButton.setVisibility(View.INVISIBLE);
                    AdvantagesButton.setVisibility(View.INVISIBLE);
                    GroundSelection.setVisibility(View.INVISIBLE);
                    PlayerSelection.setVisibility(View.INVISIBLE);
                    AdvantagesSelection.setVisibility(View.INVISIBLE);
                    SkyButton.setVisibility(View.INVISIBLE);
                    SkyText.setVisibility(View.INVISIBLE);
                    SkyCheckMark.setVisibility(View.INVISIBLE);
                    NightButton.setVisibility(View.INVISIBLE);
                    NightText.setVisibility(View.INVISIBLE);
                    NightCheckMark.setVisibility(View.INVISIBLE);
                    NightLock.setVisibility(View.INVISIBLE);
                    Coins1000Night.setVisibility(View.INVISIBLE);
                    NightCoins.setVisibility(View.INVISIBLE);
                    play.setAlpha((float) 1);
                    leaderboard.setAlpha((float) 1);
                    CustomizeButton.setAlpha((float) 1);
                    rate.setAlpha((float) 1);
                    NoAds.setAlpha((float) 1);
                    BuyCoins.setAlpha((float) 1);

                    Coins.setAlpha((float) 1);
                    CoinNum.setAlpha((float) 1);
                    CoinNum2.setAlpha((float) 1);
                    Background.setAlpha((float) 1);
                    Background2.setAlpha((float) 1);
                    Ground.setAlpha((float) 1);
                    Ground2.setAlpha((float) 1);
                    Player.setAlpha((float) 1);
                    Title.setAlpha((float) 1);
                    Sound.setAlpha((float) 1);
                    if(MoveOn == 0)
                        Restore.setAlpha((float) 1);

                    play.setEnabled(true);
                    leaderboard.setEnabled(true);

                    CoinNum.setText("" + coins);
                    CoinNum2.setText("" + coins);
                }
            }
        });

        /*
         * Opening up the right menu (background, ground, player, advantages)
         */

        BackgroundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tab highlight: the tapped tab gets its "2" image and the other three their "1"
                // image. The Player, Ground and Advantages handlers below follow the same pattern.
                BackgroundButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.backgroundcustombutton2));
                PlayerButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.playercustombutton1));
                GroundButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.groundcustombutton1));
                AdvantagesButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.advantagescustombutton1));

                GroundSelection.setVisibility(View.INVISIBLE);
                PlayerSelection.setVisibility(View.INVISIBLE);
                AdvantagesSelection.setVisibility(View.INVISIBLE);

                // The background options are separate views rather than a scroll view, so each one
                // is shown here. Check marks and the night lock are left to BackgroundChosen,
                // which runs next and sets them from the saved choice and the balance.
                SkyButton.setVisibility(View.VISIBLE);
                SkyText.setVisibility(View.VISIBLE);
                NightButton.setVisibility(View.VISIBLE);
                NightText.setVisibility(View.VISIBLE);
                NightCoins.setVisibility(View.VISIBLE);
                Coins1000Night.setVisibility(View.VISIBLE);

                BackgroundChosen();

            }
        });


        PlayerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BackgroundButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.backgroundcustombutton1));
                PlayerButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.playercustombutton2));
                GroundButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.groundcustombutton1));
                AdvantagesButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.advantagescustombutton1));

                GroundSelection.setVisibility(View.INVISIBLE);
                // Shows the player options and hides every other group, so only one group is
                // visible at a time. PlayerChosen is not called here, so the options keep the
                // state from its last call in onCreate or after a player tap.
                PlayerSelection.setVisibility(View.VISIBLE);
                AdvantagesSelection.setVisibility(View.INVISIBLE);
                SkyButton.setVisibility(View.INVISIBLE);
                SkyText.setVisibility(View.INVISIBLE);
                SkyCheckMark.setVisibility(View.INVISIBLE);
                NightButton.setVisibility(View.INVISIBLE);
                NightText.setVisibility(View.INVISIBLE);
                NightCheckMark.setVisibility(View.INVISIBLE);
                NightLock.setVisibility(View.INVISIBLE);
                Coins1000Night.setVisibility(View.INVISIBLE);
                NightCoins.setVisibility(View.INVISIBLE);

            }
        });

        GroundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BackgroundButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.backgroundcustombutton1));
                PlayerButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.playercustombutton1));
                GroundButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.groundcustombutton2));
                AdvantagesButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.advantagescustombutton1));

                SkyButton.setVisibility(View.INVISIBLE);
                SkyText.setVisibility(View.INVISIBLE);
                SkyCheckMark.setVisibility(View.INVISIBLE);
                NightButton.setVisibility(View.INVISIBLE);
                NightText.setVisibility(View.INVISIBLE);
                NightCheckMark.setVisibility(View.INVISIBLE);
                NightLock.setVisibility(View.INVISIBLE);
                Coins1000Night.setVisibility(View.INVISIBLE);
                NightCoins.setVisibility(View.INVISIBLE);
                // Shows the ground options, whose locks and check marks were set by the last
                // GroundChosen call.
                GroundSelection.setVisibility(View.VISIBLE);
                PlayerSelection.setVisibility(View.INVISIBLE);
                AdvantagesSelection.setVisibility(View.INVISIBLE);

            }
        });


        AdvantagesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BackgroundButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.backgroundcustombutton1));
                PlayerButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.playercustombutton1));
                GroundButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.groundcustombutton1));
                AdvantagesButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.advantagescustombutton2));

                SkyButton.setVisibility(View.INVISIBLE);
                SkyText.setVisibility(View.INVISIBLE);
                SkyCheckMark.setVisibility(View.INVISIBLE);
                NightButton.setVisibility(View.INVISIBLE);
                NightText.setVisibility(View.INVISIBLE);
                NightCheckMark.setVisibility(View.INVISIBLE);
                NightLock.setVisibility(View.INVISIBLE);
                Coins1000Night.setVisibility(View.INVISIBLE);
                NightCoins.setVisibility(View.INVISIBLE);
                GroundSelection.setVisibility(View.INVISIBLE);
                PlayerSelection.setVisibility(View.INVISIBLE);
                // Shows the power-up options, whose state was set by the last AdvantagesChosen
                // call.
                AdvantagesSelection.setVisibility(View.VISIBLE);

            }
        });

        /*
         * Coin pack purchase buttons in the coins menu
         */

        Buy1000Coins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // Each coin-pack button starts its own purchase flow. If another billing call
                    // is in progress the helper throws, and the tap is dropped after printing the
                    // trace. The Buy5000Coins, Buy10000Coins and Buy20000Coins handlers below work
                    // the same way.
                    Buy1000Coins();
                } catch (IabHelper.IabAsyncInProgressException e) {
                    e.printStackTrace();
                }

            }
        });

        Buy5000Coins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Buy5000Coins();
                } catch (IabHelper.IabAsyncInProgressException e) {
                    e.printStackTrace();
                }
            }
        });

        Buy10000Coins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    Buy10000Coins();
                } catch (IabHelper.IabAsyncInProgressException e) {
                    e.printStackTrace();
                }
            }
        });

        Buy20000Coins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    Buy20000Coins();
                } catch (IabHelper.IabAsyncInProgressException e) {
                    e.printStackTrace();
                }
            }
        });

        /*
         * Close the coins menu so you can continue playing
         */

        CloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CloseButton.postDelayed(new Runnable() { // Runnable triggers a block of code after a given time (delay)
                    public void run() {
                        CloseButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.closebuttonpressed)); // First show the pressed image
                        CloseButton.postDelayed(new Runnable() { // Then create a new Runnable to give it time to display the actual picture
                            public void run() {
                                CloseButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.closebutton)); // Add back the regular image
                                CloseButton.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Closes the coin menu after the 300 ms press sequence and
                                        // undoes the dimming. The counters are not refreshed here,
                                        // because the coin-pack callbacks set their text
                                        // themselves once a purchase is consumed.
                                        BuyCoinsScrollView.setVisibility(View.INVISIBLE);
                                        CloseButton.setVisibility(View.INVISIBLE);

                                        play.setAlpha((float) 1);
                                        leaderboard.setAlpha((float) 1);
                                        CustomizeButton.setAlpha((float) 1);
                                        rate.setAlpha((float) 1);
                                        NoAds.setAlpha((float) 1);
                                        BuyCoins.setAlpha((float) 1);

                                        Coins.setAlpha((float) 1);
                                        CoinNum.setAlpha((float) 1);
                                        CoinNum2.setAlpha((float) 1);
                                        Background.setAlpha((float) 1);
                                        Background2.setAlpha((float) 1);
                                        Ground.setAlpha((float) 1);
                                        Ground2.setAlpha((float) 1);
                                        Player.setAlpha((float) 1);
                                        Title.setAlpha((float) 1);
                                        Sound.setAlpha((float) 1);
                                        if(MoveOn == 0)
                                            Restore.setAlpha((float) 1);
                                        if (showAds == 1) {
                                        }

                                        play.setEnabled(true);
                                        leaderboard.setEnabled(true);
                                    }
                                },100);

                            }
                        },100);
                    }
                },100);

            }
        });

        /*
         * Ground Customization Button Code starts here
         */

        DefaultGroundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The default ground is free, so it is selected without any check. The value must
                // be written before GroundChosen runs, because GroundChosen reads GroundSelected
                // back from preferences rather than using the field.
                GroundSelected = 0;
                SharedPreferences sp = getSharedPreferences("AdsAfterTry", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putInt("GroundSelected", GroundSelected);
                editor.commit();
                GroundChosen();
            }
        });

        OldGroundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The editor is made at the tap. On the buy path it is filled and committed only
                // in the dialog's Yes handler, which captures it.
                SharedPreferences sp = getSharedPreferences("AdsAfterTry", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                // Owned: only the selection changes, and no coins are spent.
                if (OldGroundPurchased) {
                    GroundSelected = 1;
                    editor.putInt("GroundSelected", GroundSelected);
                    editor.commit();
                    GroundChosen();
                } else {
                    // Ownership was already ruled out by the if above, so this in effect tests
                    // only the 100-coin price. With 150 coins the dialog opens, and Yes leaves 50.
                    if ((OldGroundPurchased == false) && (coins >= 100)) {

                        AlertDialog.Builder builder1 = new AlertDialog.Builder(Home.this);
                        builder1.setTitle("Are you sure?");
                        builder1.setMessage("Do you want to purchase this customization?");
                        builder1.setCancelable(true);

                        builder1.setPositiveButton(
                                "Yes",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // The flag, the new balance and the selection go into one
                                        // commit, so all three are stored together or, if the
                                        // dialog is dismissed, not at all.
                                        OldGroundPurchased = true;
                                        coins -= 100;
                                        GroundSelected = 1;
                                        editor.putInt("GroundSelected", GroundSelected);
                                        editor.putBoolean("OldGroundPurchased", OldGroundPurchased);
                                        editor.putInt("Coins", coins);
                                        editor.commit();
                                        // Redraws the ground options and both ground images. The
                                        // counter text changes only when the panel closes.
                                        GroundChosen();
                                    }
                                });

                        builder1.setNegativeButton(
                                "No",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Closing with No writes nothing; the editor is dropped
                                        // without a commit.
                                        dialog.cancel();
                                    }
                                });

                        AlertDialog alert11 = builder1.create();
                        alert11.show();

                    } else {

                        // Shown when the balance is below the price. The OK listener is empty, so
                        // the button only closes the dialog.
                        new AlertDialog.Builder(Home.this)
                                .setTitle("Not Enough Coins")
                                .setMessage("You don't have enough coins to purchase this customization")
                                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                })
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .show();
                    }
                }
            }
        });

        // Asphault ground: index 2, price 200, same flow as the old ground.
        AsphaultGroundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sp = getSharedPreferences("AdsAfterTry", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                if (AsphaultPurchased) {
                    GroundSelected = 2;
                    editor.putInt("GroundSelected", GroundSelected);
                    editor.commit();
                    GroundChosen();
                } else {
                    // With 199 coins this is false and the Not Enough Coins dialog opens; with
                    // exactly 200, Yes leaves 0.
                    if ((AsphaultPurchased == false) && (coins >= 200)) {

                        AlertDialog.Builder builder1 = new AlertDialog.Builder(Home.this);
                        builder1.setTitle("Are you sure?");
                        builder1.setMessage("Do you want to purchase this customization?");
                        builder1.setCancelable(true);

                        builder1.setPositiveButton(
                                "Yes",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        AsphaultPurchased = true;
                                        // 200 is taken from the balance as it stands when Yes is
                                        // tapped, and the result is stored under "Coins" in the
                                        // same commit as the flag.
                                        coins -= 200;
                                        GroundSelected = 2;
                                        editor.putInt("GroundSelected", GroundSelected);
                                        editor.putBoolean("AsphaultPurchased", AsphaultPurchased);
                                        editor.putInt("Coins", coins);
                                        editor.commit();
                                        GroundChosen();
                                    }
                                });

                        builder1.setNegativeButton(
                                "No",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });

                        AlertDialog alert11 = builder1.create();
                        alert11.show();

                    } else {

                        new AlertDialog.Builder(Home.this)
                                .setTitle("Not Enough Coins")
                                .setMessage("You don't have enough coins to purchase this customization")
                                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                })
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .show();
                    }
                }
            }
        });

        // Desert ground: index 3, price 200.
        DesertGroundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sp = getSharedPreferences("AdsAfterTry", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                if (DesertPurchased) {
                    GroundSelected = 3;
                    editor.putInt("GroundSelected", GroundSelected);
                    editor.commit();
                    GroundChosen();
                } else {
                    if ((DesertPurchased == false) && (coins >= 200)) {

                        AlertDialog.Builder builder1 = new AlertDialog.Builder(Home.this);
                        builder1.setTitle("Are you sure?");
                        builder1.setMessage("Do you want to purchase this customization?");
                        builder1.setCancelable(true);

                        builder1.setPositiveButton(
                                "Yes",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Marks desert owned, spends 200, selects index 3, and
                                        // writes all three before GroundChosen redraws.
                                        DesertPurchased = true;
                                        coins -= 200;
                                        GroundSelected = 3;
                                        editor.putInt("GroundSelected", GroundSelected);
                                        editor.putBoolean("DesertPurchased", DesertPurchased);
                                        editor.putInt("Coins", coins);
                                        editor.commit();
                                        GroundChosen();
                                    }
                                });

                        builder1.setNegativeButton(
                                "No",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });

                        AlertDialog alert11 = builder1.create();
                        alert11.show();

                    } else {

                        new AlertDialog.Builder(Home.this)
                                .setTitle("Not Enough Coins")
                                .setMessage("You don't have enough coins to purchase this customization")
                                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                })
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .show();
                    }
                }
            }
        });

        // Winter ground: index 4, price 200. GroundChosen shows winter for any value above 3, and
        // 4 is the only such value written here.
        WinterGroundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sp = getSharedPreferences("AdsAfterTry", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                if (WinterPurchased) {
                    GroundSelected = 4;
                    editor.putInt("GroundSelected", GroundSelected);
                    editor.commit();
                    GroundChosen();
                } else {
                    if ((WinterPurchased == false) && (coins >= 200)) {

                        AlertDialog.Builder builder1 = new AlertDialog.Builder(Home.this);
                        builder1.setTitle("Are you sure?");
                        builder1.setMessage("Do you want to purchase this customization?");
                        builder1.setCancelable(true);

                        builder1.setPositiveButton(
                                "Yes",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Marks winter owned, spends 200 and selects index 4 in
                                        // one commit.
                                        WinterPurchased = true;
                                        coins -= 200;
                                        GroundSelected = 4;
                                        editor.putInt("GroundSelected", GroundSelected);
                                        editor.putBoolean("WinterPurchased", WinterPurchased);
                                        editor.putInt("Coins", coins);
                                        editor.commit();
                                        GroundChosen();
                                    }
                                });

                        builder1.setNegativeButton(
                                "No",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });

                        AlertDialog alert11 = builder1.create();
                        alert11.show();

                    } else {

                        new AlertDialog.Builder(Home.this)
                                .setTitle("Not Enough Coins")
                                .setMessage("You don't have enough coins to purchase this customization")
                                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                })
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .show();
                    }
                }
            }
        });

        /*
         * Background Customization Button Code starts here
         */

        SkyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sky background is free, so it is selected at once. BackgroundChosen reads
                // BackgroundSelected back from preferences, so the commit has to come first.
                BackgroundSelected = 0;
                SharedPreferences sp = getSharedPreferences("AdsAfterTry", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putInt("BackgroundSelected", BackgroundSelected);
                editor.commit();
                BackgroundChosen();
            }
        });


        // The night background costs 1000 coins, the highest price of any cosmetic here.
        NightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sp = getSharedPreferences("AdsAfterTry", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                if (NightPurchased) {
                    BackgroundSelected = 1;
                    editor.putInt("BackgroundSelected", BackgroundSelected);
                    editor.commit();
                    BackgroundChosen();
                } else {

                    // With 1200 coins the dialog opens, and Yes leaves 200.
                    if ((NightPurchased == false) && (coins >= 1000)) {

                        AlertDialog.Builder builder1 = new AlertDialog.Builder(Home.this);
                        builder1.setTitle("Are you sure?");
                        builder1.setMessage("Do you want to purchase this customization?");
                        builder1.setCancelable(true);

                        builder1.setPositiveButton(
                                "Yes",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Marks night owned, spends 1000 and selects index 1 in
                                        // one commit. BackgroundChosen then starts the night
                                        // animation on both background copies and switches players
                                        // 0 and 1 to their white look.
                                        NightPurchased = true;
                                        coins -= 1000;
                                        BackgroundSelected = 1;
                                        editor.putBoolean("NightPurchased", NightPurchased);
                                        editor.putInt("Coins", coins);
                                        editor.putInt("BackgroundSelected", BackgroundSelected);
                                        editor.commit();
                                        BackgroundChosen();
                                    }
                                });

                        builder1.setNegativeButton(
                                "No",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });

                        AlertDialog alert11 = builder1.create();
                        alert11.show();

                    } else {

                        new AlertDialog.Builder(Home.this)
                                .setTitle("Not Enough Coins")
                                .setMessage("You don't have enough coins to purchase this customization")
                                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                })
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .show();
                    }
                }
            }
        });

        /*
         * Player Customization Buttons Code Starts Here
         */

        DefaultPlayerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The default player is free, so it is selected without any check. PlayerChosen
                // reads PlayerSelected back from preferences, so the write comes first.
                PlayerSelected = 0;
                SharedPreferences sp = getSharedPreferences("AdsAfterTry", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putInt("PlayerSelected", PlayerSelected);
                editor.commit();
                PlayerChosen();
            }
        });

        // Old player: index 1, price 100. It is the only player drawn on the separate PlayerOld
        // view.
        OldPlayerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sp = getSharedPreferences("AdsAfterTry", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                if (OldPlayerPurchased) {
                    PlayerSelected = 1;
                    editor.putInt("PlayerSelected", PlayerSelected);
                    editor.commit();
                    PlayerChosen();
                } else {
                    if ((OldPlayerPurchased == false) && (coins >= 100)) {

                        AlertDialog.Builder builder1 = new AlertDialog.Builder(Home.this);
                        builder1.setTitle("Are you sure?");
                        builder1.setMessage("Do you want to purchase this customization?");
                        builder1.setCancelable(true);

                        builder1.setPositiveButton(
                                "Yes",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Marks the old player owned, spends 100 and selects index
                                        // 1 in one commit. PlayerChosen then hides the main Player
                                        // view and animates PlayerOld.
                                        OldPlayerPurchased = true;
                                        coins -= 100;
                                        PlayerSelected = 1;
                                        editor.putBoolean("OldPlayerPurchased", OldPlayerPurchased);
                                        editor.putInt("Coins", coins);
                                        editor.putInt("PlayerSelected", PlayerSelected);
                                        editor.commit();
                                        PlayerChosen();
                                    }
                                });

                        builder1.setNegativeButton(
                                "No",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });

                        AlertDialog alert11 = builder1.create();
                        alert11.show();

                    } else {

                        new AlertDialog.Builder(Home.this)
                                .setTitle("Not Enough Coins")
                                .setMessage("You don't have enough coins to purchase this customization")
                                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                })
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .show();
                    }
                }
            }
        });

        // Green player: index 2, price 200.
        GreenPlayerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sp = getSharedPreferences("AdsAfterTry", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                if (GreenPlayerPurchased) {
                    PlayerSelected = 2;
                    editor.putInt("PlayerSelected", PlayerSelected);
                    editor.commit();
                    PlayerChosen();
                } else {
                    // With 250 coins the dialog opens, and Yes leaves 50.
                    if ((GreenPlayerPurchased == false) && (coins >= 200)) {

                        AlertDialog.Builder builder1 = new AlertDialog.Builder(Home.this);
                        builder1.setTitle("Are you sure?");
                        builder1.setMessage("Do you want to purchase this customization?");
                        builder1.setCancelable(true);

                        builder1.setPositiveButton(
                                "Yes",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Marks green owned, spends 200, selects index 2 and
                                        // commits before PlayerChosen redraws.
                                        GreenPlayerPurchased = true;
                                        coins -= 200;
                                        PlayerSelected = 2;
                                        editor.putBoolean("GreenPlayerPurchased", GreenPlayerPurchased);
                                        editor.putInt("Coins", coins);
                                        editor.putInt("PlayerSelected", PlayerSelected);
                                        editor.commit();
                                        PlayerChosen();
                                    }
                                });

                        builder1.setNegativeButton(
                                "No",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });

                        AlertDialog alert11 = builder1.create();
                        alert11.show();

                    } else {

                        new AlertDialog.Builder(Home.this)
                                .setTitle("Not Enough Coins")
                                .setMessage("You don't have enough coins to purchase this customization")
                                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                })
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .show();
                    }
                }
            }
        });

        // Blue player: index 3, price 200.
        BluePlayerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sp = getSharedPreferences("AdsAfterTry", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                if (BluePlayerPurchased) {
                    PlayerSelected = 3;
                    editor.putInt("PlayerSelected", PlayerSelected);
                    editor.commit();
                    PlayerChosen();
                } else {
                    if ((BluePlayerPurchased == false) && (coins >= 200)) {

                        AlertDialog.Builder builder1 = new AlertDialog.Builder(Home.this);
                        builder1.setTitle("Are you sure?");
                        builder1.setMessage("Do you want to purchase this customization?");
                        builder1.setCancelable(true);

                        builder1.setPositiveButton(
                                "Yes",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Marks blue owned, spends 200 and selects index 3 in one
                                        // commit.
                                        BluePlayerPurchased = true;
                                        coins -= 200;
                                        PlayerSelected = 3;
                                        editor.putBoolean("BluePlayerPurchased", BluePlayerPurchased);
                                        editor.putInt("Coins", coins);
                                        editor.putInt("PlayerSelected", PlayerSelected);
                                        editor.commit();
                                        PlayerChosen();
                                    }
                                });

                        builder1.setNegativeButton(
                                "No"
                                , new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });

                        AlertDialog alert11 = builder1.create();
                        alert11.show();

                    } else {

                        new AlertDialog.Builder(Home.this)
                                .setTitle("Not Enough Coins")
                                .setMessage("You don't have enough coins to purchase this customization")
                                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                })
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .show();
                    }
                }
            }
        });

        // Red player: index 4, price 200.
        RedPlayerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sp = getSharedPreferences("AdsAfterTry", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                if (RedPlayerPurchased) {
                    PlayerSelected = 4;
                    editor.putInt("PlayerSelected", PlayerSelected);
                    editor.commit();
                    PlayerChosen();
                } else {
                    if ((RedPlayerPurchased == false) && (coins >= 200)) {

                        AlertDialog.Builder builder1 = new AlertDialog.Builder(Home.this);
                        builder1.setTitle("Are you sure?");
                        builder1.setMessage("Do you want to purchase this customization?");
                        builder1.setCancelable(true);

                        builder1.setPositiveButton(
                                "Yes",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Marks red owned, spends 200 and selects index 4 in one
                                        // commit.
                                        RedPlayerPurchased = true;
                                        coins -= 200;
                                        PlayerSelected = 4;
                                        editor.putBoolean("RedPlayerPurchased", RedPlayerPurchased);
                                        editor.putInt("Coins", coins);
                                        editor.putInt("PlayerSelected", PlayerSelected);
                                        editor.commit();
                                        PlayerChosen();
                                    }
                                });

                        builder1.setNegativeButton(
                                "No",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });

                        AlertDialog alert11 = builder1.create();
                        alert11.show();

                    } else {

                        new AlertDialog.Builder(Home.this)
                                .setTitle("Not Enough Coins")
                                .setMessage("You don't have enough coins to purchase this customization")
                                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                })
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .show();
                    }
                }
            }
        });

        // Player at index 5, price 200.
        PewdiepieButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sp = getSharedPreferences("AdsAfterTry", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                if (PewdiepiePurchased) {
                    PlayerSelected = 5;
                    editor.putInt("PlayerSelected", PlayerSelected);
                    editor.commit();
                    PlayerChosen();
                } else {
                    if ((PewdiepiePurchased == false) && (coins >= 200)) {

                        AlertDialog.Builder builder1 = new AlertDialog.Builder(Home.this);
                        builder1.setTitle("Are you sure?");
                        builder1.setMessage("Do you want to purchase this customization?");
                        builder1.setCancelable(true);

                        builder1.setPositiveButton(
                                "Yes",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Marks index 5 owned, spends 200 and selects it in one
                                        // commit.
                                        PewdiepiePurchased = true;
                                        coins -= 200;
                                        PlayerSelected = 5;
                                        editor.putBoolean("PewdiepiePurchased", PewdiepiePurchased);
                                        editor.putInt("Coins", coins);
                                        editor.putInt("PlayerSelected", PlayerSelected);
                                        editor.commit();
                                        PlayerChosen();
                                    }
                                });

                        builder1.setNegativeButton(
                                "No",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });

                        AlertDialog alert11 = builder1.create();
                        alert11.show();

                    } else {

                        new AlertDialog.Builder(Home.this)
                                .setTitle("Not Enough Coins")
                                .setMessage("You don't have enough coins to purchase this customization")
                                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                })
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .show();
                    }
                }
            }
        });

        // Player at index 6, price 200.
        JacksepticeyeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sp = getSharedPreferences("AdsAfterTry", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                if (JacksepticeyePurchased) {
                    PlayerSelected = 6;
                    editor.putInt("PlayerSelected", PlayerSelected);
                    editor.commit();
                    PlayerChosen();
                } else {
                    if ((JacksepticeyePurchased == false) && (coins >= 200)) {

                        AlertDialog.Builder builder1 = new AlertDialog.Builder(Home.this);
                        builder1.setTitle("Are you sure?");
                        builder1.setMessage("Do you want to purchase this customization?");
                        builder1.setCancelable(true);

                        builder1.setPositiveButton(
                                "Yes",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Marks index 6 owned, spends 200 and selects it in one
                                        // commit.
                                        JacksepticeyePurchased = true;
                                        coins -= 200;
                                        PlayerSelected = 6;
                                        editor.putBoolean("JacksepticeyePurchased", JacksepticeyePurchased);
                                        editor.putInt("Coins", coins);
                                        editor.putInt("PlayerSelected", PlayerSelected);
                                        editor.commit();
                                        PlayerChosen();
                                    }
                                });

                        builder1.setNegativeButton(
                                "No",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });

                        AlertDialog alert11 = builder1.create();
                        alert11.show();

                    } else {

                        new AlertDialog.Builder(Home.this)
                                .setTitle("Not Enough Coins")
                                .setMessage("You don't have enough coins to purchase this customization")
                                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                })
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .show();
                    }
                }
            }
        });

        // Player at index 7, price 200, the last branch in PlayerChosen.
        MarkiplierButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sp = getSharedPreferences("AdsAfterTry", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                if (MarkiplierPurchased) {
                    PlayerSelected = 7;
                    editor.putInt("PlayerSelected", PlayerSelected);
                    editor.commit();
                    PlayerChosen();
                } else {
                    if ((MarkiplierPurchased == false) && (coins >= 200)) {

                        AlertDialog.Builder builder1 = new AlertDialog.Builder(Home.this);
                        builder1.setTitle("Are you sure?");
                        builder1.setMessage("Do you want to purchase this customization?");
                        builder1.setCancelable(true);

                        builder1.setPositiveButton(
                                "Yes",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Marks index 7 owned, spends 200 and selects it in one
                                        // commit.
                                        MarkiplierPurchased = true;
                                        coins -= 200;
                                        PlayerSelected = 7;
                                        editor.putBoolean("MarkiplierPurchased", MarkiplierPurchased);
                                        editor.putInt("Coins", coins);
                                        editor.putInt("PlayerSelected", PlayerSelected);
                                        editor.commit();
                                        PlayerChosen();
                                    }
                                });

                        builder1.setNegativeButton(
                                "No",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });

                        AlertDialog alert11 = builder1.create();
                        alert11.show();

                    } else {

                        new AlertDialog.Builder(Home.this)
                                .setTitle("Not Enough Coins")
                                .setMessage("You don't have enough coins to purchase this customization")
                                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                })
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .show();
                    }
                }
            }
        });

        /*
         * Advantages Customization Buttons Code Starts Here
         */

        PlusTwoLivesButton.setOnClickListener(new View.OnClickListener() {
            // The three lives power-ups share one slot: while any is pending (Lives not 0), none
            // can be bought, whatever its size. The message shows Lives + 1, so a pending +2 item
            // (Lives 1) reads as 2 lives.
            @Override
            public void onClick(View v) {

                SharedPreferences sp = getSharedPreferences("AdsAfterTry", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();

                // The pending check comes before the price check, so a player with plenty of coins
                // still gets this dialog while any lives item is pending.
                if (Lives != 0) {

                    new AlertDialog.Builder(Home.this)
                            .setTitle("Already Purchased Lives")
                            .setMessage("You already have " + (Lives + 1) + " lives pending for use")
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();

                } else if (Lives == 0 && coins >= 200) {

                    AlertDialog.Builder builder1 = new AlertDialog.Builder(Home.this);
                    builder1.setTitle("Are you sure?");
                    builder1.setMessage("Do you want to purchase this power-up?");
                    builder1.setCancelable(true);

                    builder1.setPositiveButton(
                            "Yes",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Stores 1 for the +2 lives item and spends 200 in one commit.
                                    // AdvantagesChosen reloads both power-up values and shows the
                                    // check mark.
                                    Lives = 1;
                                    coins -= 200;
                                    editor.putInt("Coins", coins);
                                    editor.putInt("Lives", Lives);
                                    editor.commit();
                                    AdvantagesChosen();
                                }
                            });

                    builder1.setNegativeButton(
                            "No",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });

                    AlertDialog alert11 = builder1.create();
                    alert11.show();

                } else {

                    new AlertDialog.Builder(Home.this)
                            .setTitle("Not Enough Coins")
                            .setMessage("You don't have enough coins to purchase this customization")
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                }
            }
        });

        // +3 lives: price 500, stored as Lives 2, sharing the slot with the other lives items.
        PlusThreeLivesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences sp = getSharedPreferences("AdsAfterTry", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();

                if (Lives != 0) {

                    new AlertDialog.Builder(Home.this)
                            .setTitle("Already Purchased Lives")
                            .setMessage("You already have " + (Lives + 1) + " lives pending for use")
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();

                } else if (Lives == 0 && coins >= 500) {

                    AlertDialog.Builder builder1 = new AlertDialog.Builder(Home.this);
                    builder1.setTitle("Are you sure?");
                    builder1.setMessage("Do you want to purchase this power-up?");
                    builder1.setCancelable(true);

                    builder1.setPositiveButton(
                            "Yes",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Stores 2 and spends 500. With 600 coins this leaves 100, so
                                    // AdvantagesChosen locks the 200 and 500 tiers but still shows
                                    // this item as bought.
                                    Lives = 2;
                                    coins -= 500;
                                    editor.putInt("Coins", coins);
                                    editor.putInt("Lives", Lives);
                                    editor.commit();
                                    AdvantagesChosen();
                                }
                            });

                    builder1.setNegativeButton(
                            "No",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });

                    AlertDialog alert11 = builder1.create();
                    alert11.show();

                } else {

                    new AlertDialog.Builder(Home.this)
                            .setTitle("Not Enough Coins")
                            .setMessage("You don't have enough coins to purchase this power-up")
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                }
            }
        });

        // +4 lives: price 1000, stored as Lives 3.
        PlusFourLivesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences sp = getSharedPreferences("AdsAfterTry", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();

                if (Lives != 0) {

                    new AlertDialog.Builder(Home.this)
                            .setTitle("Already Purchased Lives")
                            .setMessage("You already have " + (Lives + 1) + " lives pending for use")
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();

                } else if (Lives == 0 && coins >= 1000) {

                    AlertDialog.Builder builder1 = new AlertDialog.Builder(Home.this);
                    builder1.setTitle("Are you sure?");
                    builder1.setMessage("Do you want to purchase this power-up?");
                    builder1.setCancelable(true);

                    builder1.setPositiveButton(
                            "Yes",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Stores 3 and spends 1000 in one commit.
                                    Lives = 3;
                                    coins -= 1000;
                                    editor.putInt("Coins", coins);
                                    editor.putInt("Lives", Lives);
                                    editor.commit();
                                    AdvantagesChosen();
                                }
                            });

                    builder1.setNegativeButton(
                            "No",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });

                    AlertDialog alert11 = builder1.create();
                    alert11.show();

                } else {

                    new AlertDialog.Builder(Home.this)
                            .setTitle("Not Enough Coins")
                            .setMessage("You don't have enough coins to purchase this power-up")
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                }
            }
        });

        // The four start-score items share one slot the same way: while StartScore is not 0, none
        // can be bought.
        StartAt10Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences sp = getSharedPreferences("AdsAfterTry", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();

                if (StartScore != 0) {

                    new AlertDialog.Builder(Home.this)
                            .setTitle("Already Ready To Start At" + StartScore)
                            .setMessage("You're already pending to start at " + StartScore)
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();

                } else if (StartScore == 0 && coins >= 200) {

                    AlertDialog.Builder builder1 = new AlertDialog.Builder(Home.this);
                    builder1.setTitle("Are you sure?");
                    builder1.setMessage("Do you want to purchase this power-up?");
                    builder1.setCancelable(true);

                    builder1.setPositiveButton(
                            "Yes",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Stores 10 as the pending start score and spends 200 in one
                                    // commit.
                                    StartScore = 10;
                                    coins -= 200;
                                    editor.putInt("Coins", coins);
                                    editor.putInt("StartScore", StartScore);
                                    editor.commit();
                                    AdvantagesChosen();
                                }
                            });

                    builder1.setNegativeButton(
                            "No",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });

                    AlertDialog alert11 = builder1.create();
                    alert11.show();

                } else {

                    new AlertDialog.Builder(Home.this)
                            .setTitle("Not Enough Coins")
                            .setMessage("You don't have enough coins to purchase this power-up")
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                }
            }
        });

        // Start at 25: price 500.
        StartAt25Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences sp = getSharedPreferences("AdsAfterTry", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();

                if (StartScore != 0) {

                    new AlertDialog.Builder(Home.this)
                            .setTitle("Already Ready To Start At" + StartScore)
                            .setMessage("You're already pending to start at " + StartScore)
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();

                } else if (StartScore == 0 && coins >= 500) {

                    AlertDialog.Builder builder1 = new AlertDialog.Builder(Home.this);
                    builder1.setTitle("Are you sure?");
                    builder1.setMessage("Do you want to purchase this power-up?");
                    builder1.setCancelable(true);

                    builder1.setPositiveButton(
                            "Yes",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Stores 25 and spends 500 in one commit.
                                    StartScore = 25;
                                    coins -= 500;
                                    editor.putInt("Coins", coins);
                                    editor.putInt("StartScore", StartScore);
                                    editor.commit();
                                    AdvantagesChosen();
                                }
                            });

                    builder1.setNegativeButton(
                            "No",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });

                    AlertDialog alert11 = builder1.create();
                    alert11.show();

                } else {

                    new AlertDialog.Builder(Home.this)
                            .setTitle("Not Enough Coins")
                            .setMessage("You don't have enough coins to purchase this power-up")
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                }
            }
        });

        // Start at 50: price 1000.
        StartAt50Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences sp = getSharedPreferences("AdsAfterTry", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();

                if (StartScore != 0) {

                    new AlertDialog.Builder(Home.this)
                            .setTitle("Already Ready To Start At" + StartScore)
                            .setMessage("You're already pending to start at " + StartScore)
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();

                } else if (StartScore == 0 && coins >= 1000) {

                    AlertDialog.Builder builder1 = new AlertDialog.Builder(Home.this);
                    builder1.setTitle("Are you sure?");
                    builder1.setMessage("Do you want to purchase this power-up?");
                    builder1.setCancelable(true);

                    builder1.setPositiveButton(
                            "Yes",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Stores 50 and spends 1000 in one commit.
                                    StartScore = 50;
                                    coins -= 1000;
                                    editor.putInt("Coins", coins);
                                    editor.putInt("StartScore", StartScore);
                                    editor.commit();
                                    AdvantagesChosen();
                                }
                            });

                    builder1.setNegativeButton(
                            "No",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });

                    AlertDialog alert11 = builder1.create();
                    alert11.show();

                } else {

                    new AlertDialog.Builder(Home.this)
                            .setTitle("Not Enough Coins")
                            .setMessage("You don't have enough coins to purchase this power-up")
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                }
            }
        });

        // Start at 100: price 2000, the only item with its own top price tier in AdvantagesChosen.
        StartAt100Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences sp = getSharedPreferences("AdsAfterTry", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();

                if (StartScore != 0) {

                    new AlertDialog.Builder(Home.this)
                            .setTitle("Already Ready To Start At" + StartScore)
                            .setMessage("You're already pending to start at " + StartScore)
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();

                } else if (StartScore == 0 && coins >= 2000) {

                    AlertDialog.Builder builder1 = new AlertDialog.Builder(Home.this);
                    builder1.setTitle("Are you sure?");
                    builder1.setMessage("Do you want to purchase this power-up?");
                    builder1.setCancelable(true);

                    builder1.setPositiveButton(
                            "Yes",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Stores 100 and spends 2000. With exactly 2000 coins this
                                    // leaves 0.
                                    StartScore = 100;
                                    coins -= 2000;
                                    editor.putInt("Coins", coins);
                                    editor.putInt("StartScore", StartScore);
                                    editor.commit();
                                    AdvantagesChosen();
                                }
                            });

                    builder1.setNegativeButton(
                            "No",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });

                    AlertDialog alert11 = builder1.create();
                    alert11.show();

                } else {

                    new AlertDialog.Builder(Home.this)
                            .setTitle("Not Enough Coins")
                            .setMessage("You don't have enough coins to purchase this power-up")
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                }
            }
        });
    }

    // Reads the saved lives and start score and updates the lock, check mark and
    // price views of each advantage option.
    public void AdvantagesChosen() {

        // Both values read as 0 when nothing has been saved. 0 matches no lives option and no
        // start-score option, so every option keeps showing its price.
        SharedPreferences sp = getSharedPreferences("AdsAfterTry", Context.MODE_PRIVATE);
        Lives = sp.getInt("Lives", 0);
        StartScore = sp.getInt("StartScore", 0);

        // The views are looked up again on every call; this method keeps no references between
        // calls.
        ImageButton PlusTwoLivesButton = (ImageButton) findViewById(R.id.PlusTwoLivesButton);
        final TextView PlusTwoLives = (TextView) findViewById(R.id.PlusTwoLives);
        final ImageView PlusTwoLivesCoins = (ImageView) findViewById(R.id.PlusTwoLivesCoins);
        final TextView PlusTwoLivesCoins200 = (TextView) findViewById(R.id.PlusTwoLivesCoins200);
        final ImageView PlusTwoLivesCheckMark = (ImageView) findViewById(R.id.PlusTwoLivesCheckMark);
        final ImageView PlusTwoLivesLock = (ImageView) findViewById(R.id.PlusTwoLivesLock);

        ImageButton PlusThreeLivesButton = (ImageButton) findViewById(R.id.PlusThreeLivesButton);
        final TextView PlusThreeLives = (TextView) findViewById(R.id.PlusThreeLives);
        final ImageView PlusThreeLivesCoins = (ImageView) findViewById(R.id.PlusThreeLivesCoins);
        final TextView PlusThreeLivesCoins500 = (TextView) findViewById(R.id.PlusThreeLivesCoins500);
        final ImageView PlusThreeLivesCheckMark = (ImageView) findViewById(R.id.PlusThreeLivesCheckMark);
        final ImageView PlusThreeLivesLock = (ImageView) findViewById(R.id.PlusThreeLivesLock);

        ImageButton PlusFourLivesButton = (ImageButton) findViewById(R.id.PlusFourLivesButton);
        final TextView PlusFourLives = (TextView) findViewById(R.id.PlusFourLives);
        final ImageView PlusFourLivesCoins = (ImageView) findViewById(R.id.PlusFourLivesCoins);
        final TextView PlusFourLivesCoins1000 = (TextView) findViewById(R.id.PlusFourLivesCoins1000);
        final ImageView PlusFourLivesCheckMark = (ImageView) findViewById(R.id.PlusFourLivesCheckMark);
        final ImageView PlusFourLivesLock = (ImageView) findViewById(R.id.PlusFourLivesLock);

        final ImageView StartAt10CheckMark = (ImageView) findViewById(R.id.StartAt10CheckMark);
        final ImageView StartAt10Lock = (ImageView) findViewById(R.id.StartAt10Lock);
        final ImageView StartAt25CheckMark = (ImageView) findViewById(R.id.StartAt25CheckMark);
        Button StartAt10Button = (Button) findViewById(R.id.StartAt10Button);
        final TextView StartAt10 = (TextView) findViewById(R.id.StartAt10);
        final ImageView StartAt10Coins = (ImageView) findViewById(R.id.StartAt10Coins);
        final TextView StartAt10Coins200 = (TextView) findViewById(R.id.StartAt10Coins200);
        final ImageView StartAt25Lock = (ImageView) findViewById(R.id.StartAt25Lock);
        Button StartAt25Button = (Button) findViewById(R.id.StartAt25Button);
        final TextView StartAt25 = (TextView) findViewById(R.id.StartAt25);
        final ImageView StartAt25Coins = (ImageView) findViewById(R.id.StartAt25Coins);
        final TextView StartAt25Coins500 = (TextView) findViewById(R.id.StartAt25Coins500);

        final ImageView StartAt50CheckMark = (ImageView) findViewById(R.id.StartAt50CheckMark);
        final ImageView StartAt50Lock = (ImageView) findViewById(R.id.StartAt50Lock);
        Button StartAt50Button = (Button) findViewById(R.id.StartAt50Button);
        final TextView StartAt50 = (TextView) findViewById(R.id.StartAt50);
        final ImageView StartAt50Coins = (ImageView) findViewById(R.id.StartAt50Coins);
        final TextView StartAt50Coins1000 = (TextView) findViewById(R.id.StartAt50Coins1000);

        final ImageView StartAt100CheckMark = (ImageView) findViewById(R.id.StartAt100CheckMark);
        final ImageView StartAt100Lock = (ImageView) findViewById(R.id.StartAt100Lock);
        Button StartAt100Button = (Button) findViewById(R.id.StartAt100Button);
        final TextView StartAt100 = (TextView) findViewById(R.id.StartAt100);
        final ImageView StartAt100Coins = (ImageView) findViewById(R.id.StartAt100Coins);
        final TextView StartAt100Coins2000 = (TextView) findViewById(R.id.StartAt100Coins2000);

        // Price tiers: 200 covers +2 lives and start at 10, 500 covers +3 lives and start at 25,
        // 1000 covers +4 lives and start at 50, and 2000 covers start at 100. Below a tier, its
        // items get the lock and red text. At or above it, the lock is hidden, the name turns
        // black and the price green.
        if (coins < 200) {

            PlusTwoLivesLock.setVisibility(View.VISIBLE);
            PlusTwoLives.setTextColor(Color.parseColor("#ff0000"));
            PlusTwoLivesCoins200.setTextColor(Color.parseColor("#ff0000"));

            StartAt10Lock.setVisibility(View.VISIBLE);
            StartAt10.setTextColor(Color.parseColor("#ff0000"));
            StartAt10Coins200.setTextColor(Color.parseColor("#ff0000"));

        } else {

            PlusTwoLivesLock.setVisibility(View.INVISIBLE);

            StartAt10Lock.setVisibility(View.INVISIBLE);

            // In the affordable branch, a pending item swaps its price for the check mark. The
            // blocks at the end do the same whatever the balance, so these inner checks matter
            // only for the order of calls.
            if (Lives == 1){

                PlusTwoLivesCoins200.setVisibility(View.INVISIBLE);
                PlusTwoLivesCoins.setVisibility(View.INVISIBLE);
                PlusTwoLivesCheckMark.setVisibility(View.VISIBLE);

            }

            if (StartScore == 10) {

                StartAt10Coins200.setVisibility(View.INVISIBLE);
                StartAt10Coins.setVisibility(View.INVISIBLE);
                StartAt10CheckMark.setVisibility(View.VISIBLE);

            }

            PlusTwoLives.setTextColor(Color.parseColor("#000000"));
            PlusTwoLivesCoins200.setTextColor(Color.parseColor("#08ff00"));
            StartAt10.setTextColor(Color.parseColor("#000000"));
            StartAt10Coins200.setTextColor(Color.parseColor("#08ff00"));

        }

        if (coins < 500 ) {

            PlusThreeLivesLock.setVisibility(View.VISIBLE);
            PlusThreeLives.setTextColor(Color.parseColor("#ff0000"));
            PlusThreeLivesCoins500.setTextColor(Color.parseColor("#ff0000"));

            StartAt25Lock.setVisibility(View.VISIBLE);
            StartAt25.setTextColor(Color.parseColor("#ff0000"));
            StartAt25Coins500.setTextColor(Color.parseColor("#ff0000"));

        } else {

            PlusThreeLivesLock.setVisibility(View.INVISIBLE);
            StartAt25Lock.setVisibility(View.INVISIBLE);

            if (Lives == 2){

                PlusThreeLivesCoins500.setVisibility(View.INVISIBLE);
                PlusThreeLivesCoins.setVisibility(View.INVISIBLE);
                PlusThreeLivesCheckMark.setVisibility(View.VISIBLE);

            }

            if (StartScore == 25) {

                StartAt25Coins500.setVisibility(View.INVISIBLE);
                StartAt25Coins.setVisibility(View.INVISIBLE);
                StartAt25CheckMark.setVisibility(View.VISIBLE);

            }

            PlusThreeLives.setTextColor(Color.parseColor("#000000"));
            PlusThreeLivesCoins500.setTextColor(Color.parseColor("#08ff00"));
            StartAt25.setTextColor(Color.parseColor("#000000"));
            StartAt25Coins500.setTextColor(Color.parseColor("#08ff00"));

        }

        if (coins < 1000 ) {

            PlusFourLivesLock.setVisibility(View.VISIBLE);
            PlusFourLives.setTextColor(Color.parseColor("#ff0000"));
            PlusFourLivesCoins1000.setTextColor(Color.parseColor("#ff0000"));

            StartAt50Lock.setVisibility(View.VISIBLE);
            StartAt50.setTextColor(Color.parseColor("#ff0000"));
            StartAt50Coins1000.setTextColor(Color.parseColor("#ff0000"));

        } else {

            PlusFourLivesLock.setVisibility(View.INVISIBLE);
            StartAt50Lock.setVisibility(View.INVISIBLE);
            if (Lives == 3){

                PlusFourLivesCoins1000.setVisibility(View.INVISIBLE);
                PlusFourLivesCoins.setVisibility(View.INVISIBLE);
                PlusFourLivesCheckMark.setVisibility(View.VISIBLE);

            }

            if (StartScore == 50) {

                StartAt50Coins1000.setVisibility(View.INVISIBLE);
                StartAt50Coins.setVisibility(View.INVISIBLE);
                StartAt50CheckMark.setVisibility(View.VISIBLE);

            }

            PlusFourLives.setTextColor(Color.parseColor("#000000"));
            PlusFourLivesCoins1000.setTextColor(Color.parseColor("#08ff00"));
            StartAt50.setTextColor(Color.parseColor("#000000"));
            StartAt50Coins1000.setTextColor(Color.parseColor("#08ff00"));

        }

        if (coins < 2000 ) {

            StartAt100Lock.setVisibility(View.VISIBLE);
            StartAt100.setTextColor(Color.parseColor("#ff0000"));
            StartAt100Coins2000.setTextColor(Color.parseColor("#ff0000"));

        } else {

            StartAt100Lock.setVisibility(View.INVISIBLE);

            if (StartScore == 100) {

                StartAt100Coins2000.setVisibility(View.INVISIBLE);
                StartAt100Coins.setVisibility(View.INVISIBLE);
                StartAt100CheckMark.setVisibility(View.VISIBLE);

            }

            StartAt100.setTextColor(Color.parseColor("#000000"));
            StartAt100Coins2000.setTextColor(Color.parseColor("#08ff00"));

        }

        // Final pass: a pending item always shows as bought, overriding the lock and red name set
        // above when the balance has dropped below its price. For example, buying +2 lives with
        // 250 coins leaves 50, so the 200 tier sets the lock and red text; this block then hides
        // the lock, shows the check mark and turns the name black. The price text stays red but is
        // hidden. Nothing in this method hides a check mark.
        if (Lives == 1) {

            PlusTwoLivesCheckMark.setVisibility(View.VISIBLE);
            PlusTwoLivesCoins200.setVisibility(View.INVISIBLE);
            PlusTwoLivesCoins.setVisibility(View.INVISIBLE);
            PlusTwoLivesLock.setVisibility(View.INVISIBLE);
            PlusTwoLives.setTextColor(Color.parseColor("#000000"));

        } else if (Lives == 2) {

            PlusThreeLivesCheckMark.setVisibility(View.VISIBLE);
            PlusThreeLivesCoins500.setVisibility(View.INVISIBLE);
            PlusThreeLivesCoins.setVisibility(View.INVISIBLE);
            PlusThreeLivesLock.setVisibility(View.INVISIBLE);
            PlusThreeLives.setTextColor(Color.parseColor("#000000"));

        } else if (Lives == 3) {

            PlusFourLivesCheckMark.setVisibility(View.VISIBLE);
            PlusFourLivesCoins1000.setVisibility(View.INVISIBLE);
            PlusFourLivesCoins.setVisibility(View.INVISIBLE);
            PlusFourLivesLock.setVisibility(View.INVISIBLE);
            PlusFourLives.setTextColor(Color.parseColor("#000000"));

        }

        // Same override for the pending start score; only one of 10, 25, 50 or 100 can match.
        if (StartScore == 10) {

            StartAt10CheckMark.setVisibility(View.VISIBLE);
            StartAt10Coins200.setVisibility(View.INVISIBLE);
            StartAt10Coins.setVisibility(View.INVISIBLE);
            StartAt10Lock.setVisibility(View.INVISIBLE);
            StartAt10.setTextColor(Color.parseColor("#000000"));

        } else if (StartScore == 25) {

            StartAt25CheckMark.setVisibility(View.VISIBLE);
            StartAt25Coins500.setVisibility(View.INVISIBLE);
            StartAt25Coins.setVisibility(View.INVISIBLE);
            StartAt25Lock.setVisibility(View.INVISIBLE);
            StartAt25.setTextColor(Color.parseColor("#000000"));

        } else if (StartScore == 50) {

            StartAt50CheckMark.setVisibility(View.VISIBLE);
            StartAt50Coins1000.setVisibility(View.INVISIBLE);
            StartAt50Coins.setVisibility(View.INVISIBLE);
            StartAt50Lock.setVisibility(View.INVISIBLE);
            StartAt50.setTextColor(Color.parseColor("#000000"));

        } else if (StartScore == 100) {

            StartAt100CheckMark.setVisibility(View.VISIBLE);
            StartAt100Coins2000.setVisibility(View.INVISIBLE);
            StartAt100Coins.setVisibility(View.INVISIBLE);
            StartAt100Lock.setVisibility(View.INVISIBLE);
            StartAt100.setTextColor(Color.parseColor("#000000"));

        }

    }

    /**
     * Updates the player selection screen: lock states, coin prices, text
     * colours and the check mark of the selected player, and starts the
     * selected player's animation.
     */
    public void PlayerChosen() {
        // Both selections are reloaded because the player's look depends on the background:
        // players 0 and 1 have white variants for the night background.
        SharedPreferences sp2 = getSharedPreferences("AdsAfterTry", Context.MODE_PRIVATE);
        PlayerSelected = sp2.getInt("PlayerSelected", 0);
        BackgroundSelected = sp2.getInt("BackgroundSelected", 0);
        // Every player except index 1 is drawn on the Player view; the old player is drawn on
        // PlayerOld. Each branch below makes exactly one of the two visible.
        final ImageView Player = (ImageView) findViewById(R.id.Player);
        final ImageView PlayerOld = (ImageView) findViewById(R.id.PlayerOld);
        TextView OldPlayer = (TextView) findViewById(R.id.OldPlayer);
        TextView OldPlayerCoins100 = (TextView) findViewById(R.id.OldPlayerCoins100);
        TextView GreenPlayer = (TextView) findViewById(R.id.GreenPlayer);
        TextView GreenPlayerCoins200 = (TextView) findViewById(R.id.GreenPlayerCoins200);
        TextView BluePlayer = (TextView) findViewById(R.id.BluePlayer);
        TextView BluePlayerCoins200 = (TextView) findViewById(R.id.BluePlayerCoins200);
        TextView RedPlayer = (TextView) findViewById(R.id.RedPlayer);
        TextView RedPlayerCoins200 = (TextView) findViewById(R.id.RedPlayerCoins200);
        TextView Pewdiepie = (TextView) findViewById(R.id.PewdiepiePlayer);
        TextView PewdiepieCoins200 = (TextView) findViewById(R.id.PewdiepieCoins200);
        TextView Jacksepticeye = (TextView) findViewById(R.id.Jacksepticeye);
        TextView JacksepticeyeCoins200 = (TextView) findViewById(R.id.JacksepticeyeCoins200);
        TextView Markiplier = (TextView) findViewById(R.id.Markiplier);
        TextView MarkiplierCoins200 = (TextView) findViewById(R.id.MarkiplierCoins200);
        ImageView DefaultPlayerCheckMark = (ImageView) findViewById(R.id.DefaultPlayerCheckMark);
        ImageView OldPlayerCoins = (ImageView) findViewById(R.id.OldPlayerCoins);
        ImageView OldPlayerLock = (ImageView) findViewById(R.id.OldPlayerLock);
        ImageView OldPlayerCheckMark = (ImageView) findViewById(R.id.OldPlayerCheckMark);
        ImageView GreenPlayerLock = (ImageView) findViewById(R.id.GreenPlayerLocked);
        ImageView GreenPlayerCoins = (ImageView) findViewById(R.id.GreenPlayerCoins);
        ImageView GreenPlayerCheckMark = (ImageView) findViewById(R.id.GreenPlayerCheckMark);
        ImageView BluePlayerLock = (ImageView) findViewById(R.id.BluePlayerLock);
        ImageView BluePlayerCoins = (ImageView) findViewById(R.id.BluePlayerCoins);
        ImageView BluePlayerCheckMark = (ImageView) findViewById(R.id.BluePlayerCheckMark);
        ImageView RedPlayerLock = (ImageView) findViewById(R.id.RedPlayerLock);
        ImageView RedPlayerCoins = (ImageView) findViewById(R.id.RedPlayerCoins);
        ImageView RedPlayerCheckMark = (ImageView) findViewById(R.id.RedPlayerCheckMark);
        ImageView PewdiepieLock = (ImageView) findViewById(R.id.PewdiepieLock);
        ImageView PewdiepieCoins = (ImageView) findViewById(R.id.PewdiepieCoins);
        ImageView PewdiepieCheckMark = (ImageView) findViewById(R.id.PewdiepieCheckMark);
        ImageView JacksepticeyeLock = (ImageView) findViewById(R.id.JacksepticeyeLock);
        ImageView JacksepticeyeCoins = (ImageView) findViewById(R.id.JacksepticeyeCoins);
        ImageView JacksepticeyeCheckMark = (ImageView) findViewById(R.id.JacksepticeyeCheckMark);
        ImageView MarkiplierLock = (ImageView) findViewById(R.id.MarkiplierLocked);
        ImageView MarkiplierCoins = (ImageView) findViewById(R.id.MarkiplierCoins);
        ImageView MarkiplierCheckMark = (ImageView) findViewById(R.id.MarkiplierCheckMark);
        // Lock rule, as for grounds: the lock and red text show only when the player is not owned
        // and the balance is below its price (100 here, 200 for the rest). Otherwise the lock is
        // hidden and the name is black, and once the player is owned its price is hidden too. With
        // 150 coins, an unowned green player is locked while the unowned old player shows its
        // price in green.
        if (coins < 100 && !OldPlayerPurchased) {
            OldPlayerLock.setVisibility(View.VISIBLE);
            OldPlayer.setTextColor(Color.parseColor("#ff0000"));
            OldPlayerCoins100.setTextColor(Color.parseColor("#ff0000"));
        } else {
            OldPlayerLock.setVisibility(View.INVISIBLE);
            if (OldPlayerPurchased) {
                OldPlayerCoins100.setVisibility(View.INVISIBLE);
                OldPlayerCoins.setVisibility(View.INVISIBLE);
            }
            OldPlayer.setTextColor(Color.parseColor("#000000"));
            OldPlayerCoins100.setTextColor(Color.parseColor("#08ff00"));
        }
        if (coins < 200 && !GreenPlayerPurchased) {
            GreenPlayerLock.setVisibility(View.VISIBLE);
            GreenPlayer.setTextColor(Color.parseColor("#ff0000"));
            GreenPlayerCoins200.setTextColor(Color.parseColor("#ff0000"));
        } else {
            GreenPlayerLock.setVisibility(View.INVISIBLE);
            if (GreenPlayerPurchased) {
                GreenPlayerCoins200.setVisibility(View.INVISIBLE);
                GreenPlayerCoins.setVisibility(View.INVISIBLE);
            }
            GreenPlayer.setTextColor(Color.parseColor("#000000"));
            GreenPlayerCoins200.setTextColor(Color.parseColor("#08ff00"));
        }

        if (coins < 200 && !BluePlayerPurchased) {
            BluePlayerLock.setVisibility(View.VISIBLE);
            BluePlayer.setTextColor(Color.parseColor("#ff0000"));
            BluePlayerCoins200.setTextColor(Color.parseColor("#ff0000"));
        } else {
            BluePlayerLock.setVisibility(View.INVISIBLE);
            if (BluePlayerPurchased) {
                BluePlayerCoins200.setVisibility(View.INVISIBLE);
                BluePlayerCoins.setVisibility(View.INVISIBLE);
            }
            BluePlayer.setTextColor(Color.parseColor("#000000"));
            BluePlayerCoins200.setTextColor(Color.parseColor("#08ff00"));
        }
        if (coins < 200 && !RedPlayerPurchased) {
            RedPlayerLock.setVisibility(View.VISIBLE);
            RedPlayer.setTextColor(Color.parseColor("#ff0000"));
            RedPlayerCoins200.setTextColor(Color.parseColor("#ff0000"));
        } else {
            RedPlayerLock.setVisibility(View.INVISIBLE);
            if (RedPlayerPurchased) {
                RedPlayerCoins200.setVisibility(View.INVISIBLE);
                RedPlayerCoins.setVisibility(View.INVISIBLE);
            }
            RedPlayer.setTextColor(Color.parseColor("#000000"));
            RedPlayerCoins200.setTextColor(Color.parseColor("#08ff00"));
        }
        if (coins < 200 && !PewdiepiePurchased) {
            PewdiepieLock.setVisibility(View.VISIBLE);
            Pewdiepie.setTextColor(Color.parseColor("#ff0000"));
            PewdiepieCoins200.setTextColor(Color.parseColor("#ff0000"));
        } else {
            PewdiepieLock.setVisibility(View.INVISIBLE);
            if (PewdiepiePurchased) {
                PewdiepieCoins200.setVisibility(View.INVISIBLE);
                PewdiepieCoins.setVisibility(View.INVISIBLE);
            }
            Pewdiepie.setTextColor(Color.parseColor("#000000"));
            PewdiepieCoins200.setTextColor(Color.parseColor("#08ff00"));
        }
        if (coins < 200 && !JacksepticeyePurchased) {
            JacksepticeyeLock.setVisibility(View.VISIBLE);
            Jacksepticeye.setTextColor(Color.parseColor("#ff0000"));
            JacksepticeyeCoins200.setTextColor(Color.parseColor("#ff0000"));
        } else {
            JacksepticeyeLock.setVisibility(View.INVISIBLE);

            if (JacksepticeyePurchased) {

                JacksepticeyeCoins200.setVisibility(View.INVISIBLE);
                JacksepticeyeCoins.setVisibility(View.INVISIBLE);
            }
            Jacksepticeye.setTextColor(Color.parseColor("#000000"));
            JacksepticeyeCoins200.setTextColor(Color.parseColor("#08ff00"));
        }
        if (coins < 200 && !MarkiplierPurchased) {
            MarkiplierLock.setVisibility(View.VISIBLE);
            Markiplier.setTextColor(Color.parseColor("#ff0000"));
            MarkiplierCoins200.setTextColor(Color.parseColor("#ff0000"));
        } else {
            MarkiplierLock.setVisibility(View.INVISIBLE);
            if (MarkiplierPurchased) {
                MarkiplierCoins200.setVisibility(View.INVISIBLE);
                MarkiplierCoins.setVisibility(View.INVISIBLE);
            }
            Markiplier.setTextColor(Color.parseColor("#000000"));
            MarkiplierCoins200.setTextColor(Color.parseColor("#08ff00"));
        }
        // Exactly one check mark is left visible for a value from 0 to 7. Any other value matches
        // no branch and leaves the previous check marks and animation in place.
        if (PlayerSelected == 0) {
            Player.setVisibility(View.VISIBLE);
            PlayerOld.setVisibility(View.INVISIBLE);
            DefaultPlayerCheckMark.setVisibility(View.VISIBLE);
            OldPlayerCheckMark.setVisibility(View.INVISIBLE);
            GreenPlayerCheckMark.setVisibility(View.INVISIBLE);
            BluePlayerCheckMark.setVisibility(View.INVISIBLE);
            RedPlayerCheckMark.setVisibility(View.INVISIBLE);
            PewdiepieCheckMark.setVisibility(View.INVISIBLE);
            JacksepticeyeCheckMark.setVisibility(View.INVISIBLE);
            MarkiplierCheckMark.setVisibility(View.INVISIBLE);
            // Sky (0) uses the normal animation; any other background value uses the white one.
            if (BackgroundSelected == 0) {
                Player.setBackgroundDrawable(getResources().getDrawable(R.drawable.player1));
                Player.setBackgroundResource(R.drawable.player_animation);
                // The start is posted so it runs after the new background drawable is set on the
                // view. Casting getBackground works because setBackgroundResource has just
                // installed the animation list.
                Player.post(new Runnable() {
                    public void run() {
                        AnimationDrawable playerAnimation = (AnimationDrawable) Player.getBackground();
                        playerAnimation.start();
                    }
                });
            } else {
                Player.setBackgroundDrawable(getResources().getDrawable(R.drawable.player1));
                Player.setBackgroundResource(R.drawable.whiteplayer_animation);
                Player.post(new Runnable() {
                    public void run() {
                        AnimationDrawable playerAnimation = (AnimationDrawable) Player.getBackground();
                        playerAnimation.start();
                    }
                });
            }
        } else if (PlayerSelected == 1) {
            Player.setVisibility(View.INVISIBLE);
            PlayerOld.setVisibility(View.VISIBLE);
            DefaultPlayerCheckMark.setVisibility(View.INVISIBLE);
            OldPlayerCheckMark.setVisibility(View.VISIBLE);
            GreenPlayerCheckMark.setVisibility(View.INVISIBLE);
            BluePlayerCheckMark.setVisibility(View.INVISIBLE);
            RedPlayerCheckMark.setVisibility(View.INVISIBLE);
            PewdiepieCheckMark.setVisibility(View.INVISIBLE);
            JacksepticeyeCheckMark.setVisibility(View.INVISIBLE);
            MarkiplierCheckMark.setVisibility(View.INVISIBLE);
            // The old player has its own sky and night animations, both on PlayerOld.
            if (BackgroundSelected == 0) {
                PlayerOld.setBackgroundDrawable(getResources().getDrawable(R.drawable.oldplayer1));
                PlayerOld.setBackgroundResource(R.drawable.oldplayer_animation);
                PlayerOld.post(new Runnable() {
                    public void run() {
                        AnimationDrawable playerAnimation = (AnimationDrawable) PlayerOld.getBackground();
                        playerAnimation.start();
                    }
                });
            } else {
                PlayerOld.setBackgroundDrawable(getResources().getDrawable(R.drawable.whiteoldplayer1));
                PlayerOld.setBackgroundResource(R.drawable.whiteoldplayer_animation);
                PlayerOld.post(new Runnable() {
                    public void run() {
                        AnimationDrawable playerAnimation = (AnimationDrawable) PlayerOld.getBackground();
                        playerAnimation.start();
                    }
                });
            }
        }

        else if (PlayerSelected == 2) {
            Player.setVisibility(View.VISIBLE);
            PlayerOld.setVisibility(View.INVISIBLE);
            DefaultPlayerCheckMark.setVisibility(View.INVISIBLE);
            OldPlayerCheckMark.setVisibility(View.INVISIBLE);
            GreenPlayerCheckMark.setVisibility(View.VISIBLE);
            BluePlayerCheckMark.setVisibility(View.INVISIBLE);
            RedPlayerCheckMark.setVisibility(View.INVISIBLE);
            PewdiepieCheckMark.setVisibility(View.INVISIBLE);
            JacksepticeyeCheckMark.setVisibility(View.INVISIBLE);
            MarkiplierCheckMark.setVisibility(View.INVISIBLE);
            // Players 2 to 7 ignore the background setting and always use their single animation.
            Player.setBackgroundDrawable(getResources().getDrawable(R.drawable.greenplayer1));
            Player.setBackgroundResource(R.drawable.greenplayer_animation);
            Player.post(new Runnable() {
                public void run() {
                    AnimationDrawable playerAnimation = (AnimationDrawable) Player.getBackground();
                    playerAnimation.start();
                }
            });
        } else if (PlayerSelected == 3) {
            Player.setVisibility(View.VISIBLE);
            PlayerOld.setVisibility(View.INVISIBLE);
            DefaultPlayerCheckMark.setVisibility(View.INVISIBLE);
            OldPlayerCheckMark.setVisibility(View.INVISIBLE);
            GreenPlayerCheckMark.setVisibility(View.INVISIBLE);
            BluePlayerCheckMark.setVisibility(View.VISIBLE);
            RedPlayerCheckMark.setVisibility(View.INVISIBLE);
            PewdiepieCheckMark.setVisibility(View.INVISIBLE);
            JacksepticeyeCheckMark.setVisibility(View.INVISIBLE);
            MarkiplierCheckMark.setVisibility(View.INVISIBLE);
            Player.setBackgroundDrawable(getResources().getDrawable(R.drawable.blueplayer1));
            Player.setBackgroundResource(R.drawable.blueplayer_animation);
            Player.post(new Runnable() {
                public void run() {
                    AnimationDrawable playerAnimation = (AnimationDrawable) Player.getBackground();
                    playerAnimation.start();
                }
            });
        } else if (PlayerSelected == 4) {
            Player.setVisibility(View.VISIBLE);
            PlayerOld.setVisibility(View.INVISIBLE);
            DefaultPlayerCheckMark.setVisibility(View.INVISIBLE);
            OldPlayerCheckMark.setVisibility(View.INVISIBLE);
            GreenPlayerCheckMark.setVisibility(View.INVISIBLE);
            BluePlayerCheckMark.setVisibility(View.INVISIBLE);
            RedPlayerCheckMark.setVisibility(View.VISIBLE);
            PewdiepieCheckMark.setVisibility(View.INVISIBLE);
            JacksepticeyeCheckMark.setVisibility(View.INVISIBLE);
            MarkiplierCheckMark.setVisibility(View.INVISIBLE);
            Player.setBackgroundDrawable(getResources().getDrawable(R.drawable.redplayer1));
            Player.setBackgroundResource(R.drawable.redplayer_animation);
            Player.post(new Runnable() {
                public void run() {
                    AnimationDrawable playerAnimation = (AnimationDrawable) Player.getBackground();
                    playerAnimation.start();
                }
            });
        } else if (PlayerSelected == 5) {
            Player.setVisibility(View.VISIBLE);
            PlayerOld.setVisibility(View.INVISIBLE);
            DefaultPlayerCheckMark.setVisibility(View.INVISIBLE);
            OldPlayerCheckMark.setVisibility(View.INVISIBLE);
            GreenPlayerCheckMark.setVisibility(View.INVISIBLE);
            BluePlayerCheckMark.setVisibility(View.INVISIBLE);
            RedPlayerCheckMark.setVisibility(View.INVISIBLE);
            PewdiepieCheckMark.setVisibility(View.VISIBLE);
            JacksepticeyeCheckMark.setVisibility(View.INVISIBLE);
            MarkiplierCheckMark.setVisibility(View.INVISIBLE);
            Player.setBackgroundDrawable(getResources().getDrawable(R.drawable.pewdiepieplayer1));
            Player.setBackgroundResource(R.drawable.pewdiepie_animation);
            Player.post(new Runnable() {
                public void run() {
                    AnimationDrawable playerAnimation = (AnimationDrawable) Player.getBackground();
                    playerAnimation.start();
                }
            });
        } else if (PlayerSelected == 6) {
            Player.setVisibility(View.VISIBLE);
            PlayerOld.setVisibility(View.INVISIBLE);
            DefaultPlayerCheckMark.setVisibility(View.INVISIBLE);
            OldPlayerCheckMark.setVisibility(View.INVISIBLE);
            GreenPlayerCheckMark.setVisibility(View.INVISIBLE);
            BluePlayerCheckMark.setVisibility(View.INVISIBLE);
            RedPlayerCheckMark.setVisibility(View.INVISIBLE);
            PewdiepieCheckMark.setVisibility(View.INVISIBLE);
            JacksepticeyeCheckMark.setVisibility(View.VISIBLE);
            MarkiplierCheckMark.setVisibility(View.INVISIBLE);
            Player.setBackgroundDrawable(getResources().getDrawable(R.drawable.jacksepticeyeplayer1));
            Player.setBackgroundResource(R.drawable.jacksepticeye_animation);
            Player.post(new Runnable() {
                public void run() {
                    AnimationDrawable playerAnimation = (AnimationDrawable) Player.getBackground();
                    playerAnimation.start();
                }
            });
        } else if (PlayerSelected == 7) {
            Player.setVisibility(View.VISIBLE);
            PlayerOld.setVisibility(View.INVISIBLE);
            DefaultPlayerCheckMark.setVisibility(View.INVISIBLE);
            OldPlayerCheckMark.setVisibility(View.INVISIBLE);
            GreenPlayerCheckMark.setVisibility(View.INVISIBLE);
            BluePlayerCheckMark.setVisibility(View.INVISIBLE);
            RedPlayerCheckMark.setVisibility(View.INVISIBLE);
            PewdiepieCheckMark.setVisibility(View.INVISIBLE);
            JacksepticeyeCheckMark.setVisibility(View.INVISIBLE);
            MarkiplierCheckMark.setVisibility(View.VISIBLE);
            Player.setBackgroundDrawable(getResources().getDrawable(R.drawable.markiplierplayer1));
            Player.setBackgroundResource(R.drawable.markiplier_animation);
            Player.post(new Runnable() {
                public void run() {
                    AnimationDrawable playerAnimation = (AnimationDrawable) Player.getBackground();
                    playerAnimation.start();
                }
            });
        }

    }

    /**
     * Updates the background selection screen: the night background's lock
     * state, price and text colours, the selected check mark, and the
     * background and player animations.
     */
    public void BackgroundChosen() {
        // Reloads both selections from preferences; the fields are only a cache, which this method
        // overwrites.
        SharedPreferences sp2 = getSharedPreferences("AdsAfterTry", Context.MODE_PRIVATE);

        PlayerSelected = sp2.getInt("PlayerSelected", 0);
        BackgroundSelected = sp2.getInt("BackgroundSelected", 0);
        final ImageView playerImage = (ImageView) findViewById(R.id.Player);
        final ImageView PlayerOld = (ImageView) findViewById(R.id.PlayerOld);
        final ImageView Background = (ImageView) findViewById(R.id.Background);
        final ImageView Background2 = (ImageView) findViewById(R.id.Background2);
        TextView SkyText = (TextView) findViewById(R.id.Sky);
        TextView NightText = (TextView) findViewById(R.id.Night);
        TextView Coins1000Night = (TextView) findViewById(R.id.Coins1000Night);
        ImageView SkyCheckMark = (ImageView) findViewById(R.id.SkyBackgroundCheck);
        ImageView NightCheckMark = (ImageView) findViewById(R.id.NightBackgroundCheck);
        ImageView NightLock = (ImageView) findViewById(R.id.NightBackgroundLock);
        ImageView NightCoins = (ImageView) findViewById(R.id.NightCoins);
        // Night lock rule: locked and red only when not owned and the balance is under 1000. Once
        // owned, its price and coin icon are hidden.
        if (coins < 1000 && !NightPurchased) {
            NightLock.setVisibility(View.VISIBLE);
            NightText.setTextColor(Color.parseColor("#ff0000"));
            Coins1000Night.setTextColor(Color.parseColor("#ff0000"));
        } else {
            NightLock.setVisibility(View.INVISIBLE);
            if (NightPurchased) {
                Coins1000Night.setVisibility(View.INVISIBLE);
                NightCoins.setVisibility(View.INVISIBLE);
            }
            NightText.setTextColor(Color.parseColor("#000000"));
            Coins1000Night.setTextColor(Color.parseColor("#08ff00"));
        }
        // Sky: both background copies get the static sky image. Any value other than 0 or 1
        // matches neither branch and leaves the backgrounds and check marks unchanged.
        if (BackgroundSelected == 0) {
            SkyCheckMark.setVisibility(View.VISIBLE);
            NightCheckMark.setVisibility(View.INVISIBLE);
            Background.setBackgroundDrawable(getResources().getDrawable(R.drawable.sky));
            Background2.setBackgroundDrawable(getResources().getDrawable(R.drawable.sky));
            // The default and old players are redrawn below. Players 2 to 7 keep the animation
            // that PlayerChosen gave them, so this static frame is only for 0 and 1.
            if (PlayerSelected < 2)
                playerImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.player1));
            // Restarts the default or old player's sky animation, replacing the white variant left
            // from the night background.
            if (PlayerSelected == 0) {
                playerImage.setBackgroundResource(R.drawable.player_animation);
                playerImage.post(new Runnable() {
                    public void run() {
                        AnimationDrawable playerAnimation = (AnimationDrawable) playerImage.getBackground();
                        playerAnimation.start();
                    }
                });
            } else if (PlayerSelected == 1) {
                PlayerOld.setBackgroundResource(R.drawable.oldplayer_animation);
                PlayerOld.post(new Runnable() {
                    public void run() {
                        AnimationDrawable playerAnimation = (AnimationDrawable) PlayerOld.getBackground();
                        playerAnimation.start();
                    }
                });
            }
        } else if (BackgroundSelected == 1) {
            // Night: both copies get the night animation so the tiled strip looks continuous, and
            // players 0 and 1 switch to their white variants.
            SkyCheckMark.setVisibility(View.INVISIBLE);
            NightCheckMark.setVisibility(View.VISIBLE);
            Background.setBackgroundDrawable(getResources().getDrawable(R.drawable.night1));
            Background2.setBackgroundDrawable(getResources().getDrawable(R.drawable.night1));
            if (PlayerSelected < 2)
                playerImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.whiteplayer1));
            // The animation resource replaces the static night1 image set just above. Its start is
            // posted, like the player animations.
            Background.setBackgroundResource(R.drawable.night_animation);
            Background.post(new Runnable() {
                public void run() {
                    AnimationDrawable playerAnimation = (AnimationDrawable) Background.getBackground();
                    playerAnimation.start();
                }
            });
            Background2.setBackgroundResource(R.drawable.night_animation);
            Background2.post(new Runnable() {
                public void run() {
                    AnimationDrawable playerAnimation = (AnimationDrawable) Background2.getBackground();
                    playerAnimation.start();
                }
            });

            // Only players 0 and 1 change here; players 2 to 7 keep the animation PlayerChosen
            // gave them.
            if (PlayerSelected == 0) {
                playerImage.setBackgroundResource(R.drawable.whiteplayer_animation);
                playerImage.post(new Runnable() {
                    public void run() {
                        AnimationDrawable playerAnimation = (AnimationDrawable) playerImage.getBackground();
                        playerAnimation.start();
                    }
                });
            } else if (PlayerSelected == 1) {
                PlayerOld.setBackgroundResource(R.drawable.whiteoldplayer_animation);
                PlayerOld.post(new Runnable() {
                    public void run() {
                        AnimationDrawable playerAnimation = (AnimationDrawable) PlayerOld.getBackground();
                        playerAnimation.start();
                    }
                });
            }
        }
    }

    /**
     * Reloads GroundSelected from preferences, sets the lock, price and text colour of each paid
     * ground from the balance and ownership flags, and puts the chosen check mark and ground image
     * on both ground copies.
     */
    public void GroundChosen() {
        SharedPreferences sp = getSharedPreferences("AdsAfterTry", Context.MODE_PRIVATE);
        // The saved value decides the ground, so a selection must be committed before this is
        // called.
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

        // Lock rule: locked and red only when not owned and the balance is below the price, 100
        // for the old ground and 200 for the others. Once owned, the price text and coin icon are
        // hidden. With 120 coins and nothing owned, the old ground is unlocked and the other three
        // are locked.
        if (coins < 100 && !OldGroundPurchased) {
            OldGroundLock.setVisibility(View.VISIBLE);

            OldGround.setTextColor(Color.parseColor("#ff0000"));
            GroundCoins100.setTextColor(Color.parseColor("#ff0000"));
        } else {
            OldGroundLock.setVisibility(View.INVISIBLE);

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

            // Both ground copies get the same image, so the scrolling strip shows one ground
            // without a seam.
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


    /**
     * Starts the Google Play purchase of the no-ads product. The listener is called after
     * onActivityResult passes the result to mHelper, so it runs only while this activity and its
     * helper are alive.
     */
    private void PayForAds() throws IabHelper.IabAsyncInProgressException {
        IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener
                = new IabHelper.OnIabPurchaseFinishedListener() {
            public void onIabPurchaseFinished(IabResult result, Purchase purchase){
                // On failure it logs and shows a toast. The SKU is read only on the success path.
                if (result.isFailure()) {
                    Log.d("BaseGameActivity", "Error purchasing: " + result);
                    Toast.makeText(Home.this, "Purchase Failed!", Toast.LENGTH_LONG).show();
                    return;
                } else if (purchase.getSku().equals("evrorel.meteoright.noads")) {
                    // give user access to NO ADS feature
                    showAds = 0;
                    SharedPreferences sp = getSharedPreferences("AdsAfterTry", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putInt("NoAds", showAds);
                    editor.commit();
                }
            }
        };

        // Request code 10001 is the one onActivityResult hands to mHelper. "NoAds" is passed as
        // the developer payload.
        mHelper.launchPurchaseFlow(this, "evrorel.meteoright.noads", 10001,
                mPurchaseFinishedListener, "NoAds");
    }

    /**
     * Buys the 1000-coin pack. After a successful purchase the item is consumed, and only then are
     * coins added, so a pack is never credited while it is still owned.
     */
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
                                public void onConsumeFinished(Purchase purchase, IabResult result) {
                                    // Coins are added and saved only when the consume succeeds. If
                                    // it fails, the balance stays the same and the purchase stays
                                    // unconsumed.
                                    if (result.isSuccess()) {
                                        // Adds to the in-memory balance and saves it at once under
                                        // "Coins"; for example 250 becomes 1250.
                                        coins += 1000;
                                        SharedPreferences sp = getSharedPreferences("AdsAfterTry", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor editor = sp.edit();
                                        editor.putInt("Coins", coins);
                                        editor.commit();

                                        // Only the counter text is updated; the coin icon keeps
                                        // the X set in onCreate.
                                        TextView CoinNum = (TextView) findViewById(R.id.CoinNum);
                                        TextView CoinNum2 = (TextView) findViewById(R.id.CoinNum2);

                                        CoinNum.setText("" + coins);
                                        CoinNum2.setText("" + coins);

                                    }
                                }
                            };

                    try {
                        // Consume is asynchronous: the coins arrive in the listener above, not
                        // when this call returns. If another billing call is running, the trace is
                        // printed and the pack stays unconsumed.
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

    /**
     * Buys the 5000-coin pack, using the same consume-then-credit order as Buy1000Coins.
     */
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
                                public void onConsumeFinished(Purchase purchase, IabResult result) {
                                    if (result.isSuccess()) {
                                        // Credits 5000 only after the consume succeeds; 250
                                        // becomes 5250.
                                        coins += 5000;
                                        SharedPreferences sp = getSharedPreferences("AdsAfterTry", Context.MODE_PRIVATE);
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
                        // Consumes the pack so it can be bought again; coins are added in the
                        // listener.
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

    /**
     * Buys the 10000-coin pack with the same flow.
     */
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
                                public void onConsumeFinished(Purchase purchase, IabResult result) {
                                    if (result.isSuccess()) {
                                        // Credits 10000 after the consume succeeds, saving the new
                                        // balance in the same callback.
                                        coins += 10000;
                                        SharedPreferences sp = getSharedPreferences("AdsAfterTry", Context.MODE_PRIVATE);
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
                        // Consumes the pack; the credit waits for its listener.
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

    /**
     * Buys the 20000-coin pack, the largest, with the same flow.
     */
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
                                public void onConsumeFinished(Purchase purchase, IabResult result) {
                                    if (result.isSuccess()) {
                                        // Credits 20000 after the consume succeeds; 500 becomes
                                        // 20500.
                                        coins += 20000;
                                        SharedPreferences sp = getSharedPreferences("AdsAfterTry", Context.MODE_PRIVATE);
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
                        // Consumes the pack; the credit waits for its listener.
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
            // Connects the Games client each time the activity starts. onConnected or
            // onConnectionFailed follows.
            super.onStart();
            mGoogleApiClient.connect();
        }

        @Override
        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        protected void onStop() {
            super.onStop();
            // Disconnects when the activity stops, matching the connect in onStart.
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
            // Releases the billing helper after the base class has run. The field is set to null
            // afterwards so the null check stops a second dispose.
            super.onDestroy();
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
            // When the stopped activity is brought back, it opens SplashScreen and finishes
            // instead of showing this screen again. The work runs on a new thread, which only
            // calls startActivity and finish and touches no views.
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
            // Checks that the client is connected before making any leaderboard call.
            if (mGoogleApiClient != null && mGoogleApiClient.isConnected())
            {
                // Requests the current player's all-time public score for the leaderboard in
                // R.string.leaderboard.
                Games.Leaderboards.loadCurrentPlayerLeaderboardScore(
                        mGoogleApiClient,
                        getString(R.string.leaderboard),
                        LeaderboardVariant.TIME_SPAN_ALL_TIME,
                        LeaderboardVariant.COLLECTION_PUBLIC);

                // Sends the high score read in onCreate; when nothing is saved, that score is 0.
                // This runs on every successful connection, so each start of the activity submits
                // it again.
                Games.Leaderboards.submitScore(
                        mGoogleApiClient,
                        getString(R.string.leaderboard),
                        highscore);

            }

        }

        @Override
        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        public void onConnectionSuspended(int cause) {
            // After a suspension, connects again straight away.
            mGoogleApiClient.connect();
        }

        @Override
        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        public void onConnectionFailed(ConnectionResult connectionResult) {
            // A resolution is already showing, so this failure is ignored.
            if (mResolvingConnectionFailure) {
                return;
            }

            // Attempt to resolve the failure
            if (mSignInClicked || mAutoStartSignInFlow) {
                // Both triggers are used up and the resolving flag is set before the resolution
                // starts, so a failure callback arriving meanwhile returns early.
                mAutoStartSignInFlow = false;
                mSignInClicked = false;
                mResolvingConnectionFailure = true;

                if (!BaseGameUtils.resolveConnectionFailure(this, mGoogleApiClient,
                        connectionResult, RC_SIGN_IN, getString(R.string.signin_other_error))) {
                    // resolveConnectionFailure returns false when it started no resolution, so the
                    // flag is cleared to let a later failure try again.
                    mResolvingConnectionFailure = false;
                }
            }
        }

        /**
         * Every purchase flow in this class uses request code 10001, and sign-in resolution uses
         * RC_SIGN_IN. The billing helper sees each result first, and only results it does not claim are
         * passed to the superclass. The sign-in branch below still checks its own request code.
         */
        @Override
        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        protected void onActivityResult(int request, int response, Intent data) {
            // Billing results for 10001 are consumed here and trigger the purchase listeners. Any
            // other request code goes to the superclass.
            if (!mHelper.handleActivityResult(request, response, data)) {
                super.onActivityResult(request, response, data);
            }

            // Checked for every result, even one the billing helper took. It acts only on
            // RC_SIGN_IN.
            if (request == RC_SIGN_IN) {
                mSignInClicked = false;
                mResolvingConnectionFailure = false;

                // A successful sign-in connects again, which leads to onConnected. Any other
                // result shows the sign-in failure message.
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
            // Marks the attempt as user-started, so onConnectionFailed resolves the next failure
            // even after the automatic attempt is spent.
            mSignInClicked = true;
            mGoogleApiClient.connect();
        }

        /**
         * Signs the player out of Google Play Games.
         */
        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        private void signOutClicked() {
            // Cleared first so a later connection failure is not treated as a user-started
            // sign-in.
            mSignInClicked = false;
            Games.signOut(mGoogleApiClient);

        }

        /**
         * BaseGameActivity sign-in callback; this screen takes no action.
         */
        @Override
        public void onSignInFailed() {

        }

        /**
         * BaseGameActivity sign-in callback; this screen takes no action.
         */
        @Override
        public void onSignInSucceeded() {

        }

        /**
         * Restores the no-ads purchase by asking Google Play for the account's owned items. Coin
         * packs are consumed after purchase, so only the no-ads product can be restored.
         */
        public void Query() {
            IabHelper.QueryInventoryFinishedListener mGotInventoryListener
                    = new IabHelper.QueryInventoryFinishedListener() {
                public void onQueryInventoryFinished(IabResult result,
                                                     Inventory inventory) {

                    // On failure it only shows a toast and leaves showAds unchanged.
                    if (result.isFailure()) {
                        // handle error
                        Toast.makeText(Home.this, "Restore failed!", Toast.LENGTH_LONG).show();
                    } else {
                        // true only when the no-ads product is in the returned owned list. When it
                        // is absent, no message is shown.
                        NoAdsRestored = inventory.hasPurchase("evrorel.meteoright.noads");

                        if (NoAdsRestored) {
                            Toast.makeText(Home.this, "Restore successful!", Toast.LENGTH_LONG).show();

                            // Saved like a fresh purchase. As with PayForAds, the banner
                            // disappears only when onCreate reads "NoAds" again.
                            showAds = 0;
                            SharedPreferences sp = getSharedPreferences("AdsAfterTry", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sp.edit();
                            editor.putInt("NoAds", showAds);
                            editor.commit();

                        }
                    }
                }
            };



            try {
                // Runs asynchronously; the result arrives in the listener above. If another
                // billing call is in progress, the trace is printed and no restore happens.
                mHelper.queryInventoryAsync(mGotInventoryListener);
            } catch (IabHelper.IabAsyncInProgressException e) {
                e.printStackTrace();
            }
        }

}
