package evrorel.meteoright;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.example.games.basegameutils.BaseGameActivity;

/**
 * Home screen activity. It also receives connection callbacks for the Google API client.
 */
public class Home extends BaseGameActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener  {

    /**
     * Coin balance that the option prices below are compared against. AdvantagesChosen reads it
     * but never loads or changes it, so it must be set before that method runs.
     */
    int coins;
    /**
     * Saved lives choice, encoded as 1, 2 or 3, and reloaded by AdvantagesChosen.
     */
    int Lives;
    /**
     * Saved starting-score choice, either 10, 25, 50 or 100, and reloaded by AdvantagesChosen.
     */
    int StartScore;

    // Reads the saved lives and start score and updates the lock, check mark and
    // price views of each advantage option.
    public void AdvantagesChosen() {

        // Both values read as 0 when nothing has been saved. 0 matches no lives option and no
        // start-score option, so every option keeps showing its price. Mode 0 is MODE_PRIVATE.
        SharedPreferences sp = getSharedPreferences("AdsAfterTry", 0);
        Lives = sp.getInt("Lives", 0);
        StartScore = sp.getInt("StartScore", 0);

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

        // Each price threshold is tested on its own rather than as an else-if chain. With 600
        // coins, the 200 and 500 options unlock while the 1000 and 2000 options stay locked. The
        // test is strictly less than, so holding exactly the price is enough.
        if (coins < 200) {

            // Locked style: the lock is shown and both label and price turn red. The lock toggles
            // between VISIBLE and INVISIBLE rather than GONE, so it keeps its space and the row
            // does not shift.
            PlusTwoLivesLock.setVisibility(View.VISIBLE);
            PlusTwoLives.setTextColor(Color.parseColor("#ff0000"));
            PlusTwoLivesCoins200.setTextColor(Color.parseColor("#ff0000"));

            StartAt10Lock.setVisibility(View.VISIBLE);
            StartAt10.setTextColor(Color.parseColor("#ff0000"));
            StartAt10Coins200.setTextColor(Color.parseColor("#ff0000"));

        } else {

            PlusTwoLivesLock.setVisibility(View.INVISIBLE);

            StartAt10Lock.setVisibility(View.INVISIBLE);

            // Lives holds which lives option was chosen, not a count of lives. 1 marks the
            // two-lives option, 2 the three-lives option and 3 the four-lives option.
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

            // Unlocked style: black label and green price. Each tier pairs one lives option with
            // one start-score option at the same price, so both are styled together.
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

        // The 2000 tier has only the start-at-100 option, with no lives option at this price.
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

        // This block runs after every price check so that the chosen option wins over them. Its
        // check mark shows and its lock, price and red text are cleared even when coins is now
        // below its price. Moving it above the price checks would let those checks lock a chosen
        // option again.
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

        // The start-score choice gets the same override as the lives choice, keyed by the score
        // value itself: 10, 25, 50 or 100. Any other value, including the default 0, marks no
        // option.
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

}
