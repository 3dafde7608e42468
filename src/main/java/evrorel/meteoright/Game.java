package evrorel.meteoright;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Random;

/**
 * One round of play, opened by Home's Play button. The player runs on the ground and moves to
 * where the screen is touched; meteors fall one at a time from a random spot above. A meteor that
 * reaches the ground away from the player scores one point, and one that hits the player costs a
 * life. With no life left the round ends, the high score is kept and Home is opened again.
 */
public class Game extends Activity {

    /**
     * The score. It starts at the pending "StartScore" that Home sold: 0, 10, 25, 50 or 100.
     */
    int score = 0;
    /**
     * Lives left: one, plus the pending "Lives" item. Lives 1, 2 and 3 stand for the +2, +3 and
     * +4 items.
     */
    int lives = 1;
    Random random = new Random();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Typeface face = Typeface.createFromAsset(getAssets(),"fonts/04B_19__.TTF");

        // The power-ups bought on the home screen are pending until a round uses them. This round
        // uses them up, so 0 is stored under both keys and the menu can sell them again.
        SharedPreferences sp = getSharedPreferences("AdsAfterTry", Context.MODE_PRIVATE);
        score = sp.getInt("StartScore", 0);
        lives = 1 + sp.getInt("Lives", 0);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("StartScore", 0);
        editor.putInt("Lives", 0);
        editor.commit();

        final View Screen = findViewById(R.id.GameScreen);
        final ImageView Ground = (ImageView) findViewById(R.id.GameGround);
        final ImageView Player = (ImageView) findViewById(R.id.GamePlayer);
        final ImageView Meteor = (ImageView) findViewById(R.id.Meteor);
        final TextView Score = (TextView) findViewById(R.id.Score);
        final TextView LivesLeft = (TextView) findViewById(R.id.LivesLeft);
        Score.setTypeface(face);
        LivesLeft.setTypeface(face);
        Score.setText("" + score);
        LivesLeft.setText("Lives " + lives);

        // The player's middle moves to the touched X. It stays on the ground.
        Screen.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Player.setX(event.getX() - Player.getWidth() / 2);
                return true;
            }
        });

        // The meteor waits above the screen until the first tick drops it from a random spot.
        Meteor.setY(-10000);

        // The round's loop: a step every 30 ms, posted on the meteor's view like Home's backdrop.
        // The meteor falls 8 px a step, and one step ends it when it meets the player or the
        // ground. A new meteor then starts above a random spot. The loop ends with the round.
        Meteor.post(new Runnable() {
            public void run() {
                if (Meteor.getY() < -Meteor.getHeight()) {
                    Meteor.setX(random.nextInt(Math.max(1, Screen.getWidth() - Meteor.getWidth())));
                    Meteor.setY(-Meteor.getHeight());
                }
                Meteor.setY(Meteor.getY() + 8);

                float bottom = Meteor.getY() + Meteor.getHeight();
                boolean overPlayer = Meteor.getX() < Player.getX() + Player.getWidth()
                        && Meteor.getX() + Meteor.getWidth() > Player.getX();
                if (overPlayer && bottom >= Player.getY()) {
                    // A hit costs a life, and the last one ends the round.
                    lives -= 1;
                    LivesLeft.setText("Lives " + lives);
                    Meteor.setY(-10000);
                    if (lives == 0) {
                        endRound();
                        return;
                    }
                } else if (bottom >= Ground.getY()) {
                    // Dodged: the meteor reached the ground away from the player.
                    score += 1;
                    Score.setText("" + score);
                    Meteor.setY(-10000);
                }
                Meteor.postDelayed(this, 30);
            }
        });
    }

    /**
     * Keeps a better score as the high score, in the file and under the key that Home reads and
     * submits to the leaderboard, then opens a new Home, which reloads everything.
     */
    void endRound() {
        SharedPreferences prefs = getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
        if (score > prefs.getInt("key", 0)) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("key", score);
            editor.commit();
        }
        Intent home = new Intent(getApplicationContext(), Home.class);
        startActivity(home);
        finish();
    }
}
