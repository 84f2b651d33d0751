package yang.youyacao.base.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * Stack of the open activities: BaseActivity adds itself in onCreate and leaves in onDestroy.
 */
public class AppManager {
    static final Stack<Activity> activityStack = new Stack<>();
    private static final AppManager instance = new AppManager();

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void finishActivity(Activity activity) {
        activityStack.remove(activity);
        if (!Utils.isDestroy(activity)) {
            activity.finish();
        }
    }
}
