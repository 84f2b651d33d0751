/*
 * Replaces the process-wide default uncaught exception handler; the previous handler is not
 * called.
 */
package yang.youyacao.base.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.util.Log;

/**
 * After an uncaught exception, starts the app's launch activity again and ends the crashed process.
 */
public class CustomActivityOnCrash {

    public static void install(Context context) {
        // The application context is kept so that the handler does not hold on to the caller.
        final Context app = context.getApplicationContext();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            Log.e("CustomActivityOnCrash", "crash in " + thread.getName() + ", restarting", throwable);
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // A package with no launch activity gives null; in that case the process is only
            // killed.
            if (intent != null) {
                // NEW_TASK is required when starting from a non-activity context, and CLEAR_TASK
                // drops the old task's activities.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                app.startActivity(intent);
            }
            Process.killProcess(Process.myPid());
        });
    }
}
