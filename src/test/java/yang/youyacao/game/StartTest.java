/*
 * Boots the app the way a launcher would and prints its first screen. A GameServer runs on a
 * system-chosen port, and the https proxy properties route the app's HTTPS traffic to it. The
 * launch intent comes from the package manager, so the activity built is the one the manifest
 * declares. The four start buttons must be shown; their texts are joined, printed, and compared
 * after server.stop().
 */
package yang.youyacao.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import gameserver.GameServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: the game-server stand-in on 127.0.0.1 with the app's HTTP pointed at it, the app's
 * Application, and the activity that the manifest names as MAIN/LAUNCHER. Prints the start screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void appStartsAtItsLauncherActivity() throws Exception {
        GameServer server = new GameServer(0);
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(server.port()));
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof AppStatus);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass fails unless the named class is an Activity, before it is built with the
        // launch intent.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();

        System.out.println("Screen: " + activity.getClass().getSimpleName());
        StringBuilder words = new StringBuilder();
        for (int id : new int[]{R.id.startLogin, R.id.startRegister, R.id.startPlay, R.id.startShare}) {
            words.append('[').append(((TextView) activity.findViewById(id)).getText()).append("] ");
            assertTrue(activity.findViewById(id).isShown());
        }
        System.out.println("Buttons: " + words);
        System.out.println("Login: " + (AppStatus.isLogin() ? "logged in" : "logged out"));
        server.stop();

        assertEquals(StartActivity.class, activity.getClass());
        // The four labels are joined, each in brackets followed by a space.
        assertEquals("[未登录] [注册] [开始游戏] [分享] ", words.toString());
    }
}
