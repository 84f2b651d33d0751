/*
 * Caches the system vibrator in init so that vibrate can buzz for 100 ms; init must run first.
 */
package yang.youyacao.game.gameview;

import android.content.Context;
import android.os.Vibrator;

/**
 * 手机震动
 */
public class VibratorUtil {
    private static Vibrator vibrator;

    public static void init(Context c) {
        vibrator = (Vibrator) c.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public static void vibrate() {
        vibrator.vibrate(100);

    }

}
