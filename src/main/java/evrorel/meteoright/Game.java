package evrorel.meteoright;

import android.app.Activity;

/**
 * The round of play that Home's Play button opens.
 */
public class Game extends Activity {
}
