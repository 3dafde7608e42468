package evrorel.meteoright;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.example.games.basegameutils.BaseGameActivity;

/**
 * This is the game's home activity, built on BaseGameActivity. Its fields hold the coin balance
 * and purchase flags that decide which player and background options are locked, priced or
 * selectable.
 */
public class Home extends BaseGameActivity
        implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    /**
     * The balance is compared against fixed prices: 100 for the old player, 200 for each other
     * paid player and 1000 for the night background. It is only read in these methods.
     */
    int coins;
    boolean NightPurchased;
    /**
     * Both methods below reload these indices from preferences before use. Assigning them here
     * does not save a selection.
     */
    int BackgroundSelected, PlayerSelected;
    boolean OldPlayerPurchased, GreenPlayerPurchased, BluePlayerPurchased, RedPlayerPurchased, PewdiepiePurchased, JacksepticeyePurchased, MarkiplierPurchased;

    /**
     * Updates the player selection screen: lock states, coin prices, text
     * colours and the check mark of the selected player, and starts the
     * selected player's animation.
     */
    public void PlayerChosen() {
        // Selections come from the "AdsAfterTry" preferences, opened in private mode (0). A
        // missing key reads as 0, which is the default player on the sky background. The coin
        // balance and purchase flags are not read from storage here, so the fields must already
        // hold current values.
        SharedPreferences sp2 = getSharedPreferences("AdsAfterTry", 0);
        PlayerSelected = sp2.getInt("PlayerSelected", 0);
        BackgroundSelected = sp2.getInt("BackgroundSelected", 0);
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
        ImageView OldPlayerCheckMark = (ImageView) findViewById(R.id.OldGroundCheckMark);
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
        // An item is locked only while the balance is below its price and it has not been bought.
        // A purchased item never shows the lock, even at zero coins. With coins at 150, the old
        // player (price 100) unlocks, but the 200-coin players stay locked with their name and
        // price in red.
        if (coins < 100 && !OldPlayerPurchased) {
            OldPlayerLock.setVisibility(View.VISIBLE);
            OldPlayer.setTextColor(Color.parseColor("#ff0000"));
            OldPlayerCoins100.setTextColor(Color.parseColor("#ff0000"));
        } else {
            OldPlayerLock.setVisibility(View.INVISIBLE);
            // The price and coin icon are hidden only once the item is bought. An item that is
            // affordable but not bought keeps its price showing, in green. This method never makes
            // these two views visible again.
            if (OldPlayerPurchased) {
                OldPlayerCoins100.setVisibility(View.INVISIBLE);
                OldPlayerCoins.setVisibility(View.INVISIBLE);
            }
            OldPlayer.setTextColor(Color.parseColor("#000000"));
            OldPlayerCoins100.setTextColor(Color.parseColor("#08ff00"));
        }
        // The same lock rule applies at 200 coins, shared by green, blue, red and the three
        // players below. A balance of exactly 200 unlocks all six at once, while 199 leaves every
        // unbought one locked.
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
        // PlayerSelected runs from 0 to 7, in the order default, old, green, blue, red, Pewdiepie,
        // Jacksepticeye, Markiplier. Each branch shows exactly one check mark. A value outside 0
        // to 7 leaves the check marks, both player views and their animations as they were.
        if (PlayerSelected == 0) {
            // The old player is drawn by the separate PlayerOld view, and every other selection
            // uses Player. Each branch therefore shows one of the two views and hides the other.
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
            // Only the default and old players have a white variant, and any non-zero background
            // selects it. Players 2 to 7 use the same animation whatever the background.
            if (BackgroundSelected == 0) {
                // setBackgroundResource replaces this drawable straight away, so the view ends up
                // showing the animation resource.
                Player.setBackgroundDrawable(getResources().getDrawable(R.drawable.player1));
                Player.setBackgroundResource(R.drawable.player_animation);
                // The start is posted to the view's queue rather than called here, so it runs on
                // the UI thread after the current pass, or once the view is attached if it is not
                // yet. An AnimationDrawable started before its view is attached to a window may
                // not animate.
                Player.post(new Runnable() {
                    public void run() {
                        // This cast holds only while the background set just before is an
                        // animation-list resource. Any other drawable there throws
                        // ClassCastException when the posted task runs.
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
        // Both selections are re-read so that this screen reflects the latest saved choice rather
        // than whatever the fields held before.
        SharedPreferences sp2 = getSharedPreferences("AdsAfterTry", 0);

        PlayerSelected = sp2.getInt("PlayerSelected", 0);
        BackgroundSelected = sp2.getInt("BackgroundSelected", 0);
        final ImageView playerImage = (ImageView) findViewById(R.id.Player);
        final ImageView Background = (ImageView) findViewById(R.id.Background);
        final ImageView Background2 = (ImageView) findViewById(R.id.Background2);
        TextView SkyText = (TextView) findViewById(R.id.Sky);
        TextView NightText = (TextView) findViewById(R.id.Night);
        TextView Coins1000Night = (TextView) findViewById(R.id.Coins1000Night);
        ImageView SkyCheckMark = (ImageView) findViewById(R.id.SkyBackgroundCheck);
        ImageView NightCheckMark = (ImageView) findViewById(R.id.NightBackgroundCheck);
        ImageView NightLock = (ImageView) findViewById(R.id.NightBackgroundLock);
        ImageView NightCoins = (ImageView) findViewById(R.id.NightCoins);
        // The night background costs 1000 coins under the same lock rule. At 999 coins and not
        // bought, it stays locked and red. At 1000 the lock hides but the price stays showing, in
        // green, until it is bought.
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
        // Only 0 (sky) and 1 (night) are handled here. Any other value changes neither the check
        // marks nor any drawable, whereas PlayerChosen treats every non-zero value as the white
        // variant.
        if (BackgroundSelected == 0) {
            SkyCheckMark.setVisibility(View.VISIBLE);
            NightCheckMark.setVisibility(View.INVISIBLE);
            // The sky is a static image on both background views, and no animation is started for
            // it.
            Background.setBackgroundDrawable(getResources().getDrawable(R.drawable.sky));
            Background2.setBackgroundDrawable(getResources().getDrawable(R.drawable.sky));
            // This static frame is replaced below only when PlayerSelected is 0 or 1. For any
            // other value it is what the view keeps.
            playerImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.player1));
            if (PlayerSelected == 0) {
                playerImage.setBackgroundResource(R.drawable.player_animation);
                playerImage.post(new Runnable() {
                    public void run() {
                        AnimationDrawable playerAnimation = (AnimationDrawable) playerImage.getBackground();
                        playerAnimation.start();
                    }
                });
            } else if (PlayerSelected == 1) {
                playerImage.setBackgroundResource(R.drawable.oldplayer_animation);
                playerImage.post(new Runnable() {
                    public void run() {
                        AnimationDrawable playerAnimation = (AnimationDrawable) playerImage.getBackground();
                        playerAnimation.start();
                    }
                });
            }
        } else if (BackgroundSelected == 1) {
            SkyCheckMark.setVisibility(View.INVISIBLE);
            NightCheckMark.setVisibility(View.VISIBLE);
            Background.setBackgroundDrawable(getResources().getDrawable(R.drawable.night1));
            Background2.setBackgroundDrawable(getResources().getDrawable(R.drawable.night1));
            playerImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.whiteplayer1));
            // The night background is animated on both views. Each view posts its own start so
            // that each AnimationDrawable is started only once its own view can run it.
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

            if (PlayerSelected == 0) {
                playerImage.setBackgroundResource(R.drawable.whiteplayer_animation);
                playerImage.post(new Runnable() {
                    public void run() {
                        AnimationDrawable playerAnimation = (AnimationDrawable) playerImage.getBackground();
                        playerAnimation.start();
                    }
                });
            } else if (PlayerSelected == 1) {
                playerImage.setBackgroundResource(R.drawable.whiteoldplayer_animation);
                playerImage.post(new Runnable() {
                    public void run() {
                        AnimationDrawable playerAnimation = (AnimationDrawable) playerImage.getBackground();
                        playerAnimation.start();
                    }
                });
            }
        }
    }

}
