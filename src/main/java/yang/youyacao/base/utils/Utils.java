package yang.youyacao.base.utils;

import android.app.Activity;

public class Utils {

    /**
     * True when there is no activity, or it is finishing or already destroyed.
     */
    public static boolean isDestroy(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
