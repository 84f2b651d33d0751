/*
 * Drives StartActivity under Robolectric against the local GameServer that AppHost points HTTP at.
 * Each test opens the login dialog from a start-screen button or an invite link, fills and submits
 * it, then runs the main looper until toasts, AppStatus or MMKV show the outcome. Accounts come
 * from AppHost.account or loggedIn, which post straight through NetUtils, so each test works with
 * a fresh user name.
 */
package yang.youyacao.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import yang.youyacao.base.utils.MMKVUtils;
import yang.youyacao.game.dialog.DialogLogin;
import yang.youyacao.game.net.API;
import yang.youyacao.game.net.HttpCallBack;
import yang.youyacao.game.net.NetUtils;

/** Log in, register, invite links, share and the saved login, from the start screen. */
public class AccountTest extends AppHost {

    private static StartActivity start() {
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    private static String label(StartActivity activity) {
        return ((TextView) activity.findViewById(R.id.startLogin)).getText().toString();
    }

    /** Clicks a start-screen button that opens DialogLogin and returns the dialog. */
    private static Dialog open(StartActivity activity, int button) {
        // The click must show the dialog synchronously, since ShadowDialog.getLatestDialog is read
        // right after without idling the looper.
        activity.findViewById(button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DialogLogin && dialog.isShowing());
        return dialog;
    }

    private static void submit(Dialog dialog, String user, String password) {
        ((EditText) dialog.findViewById(R.id.editUser)).setText(user);
        ((EditText) dialog.findViewById(R.id.editPwd)).setText(password);
        dialog.findViewById(R.id.btuLogin).performClick();
    }

    @Test
    public void logInFromTheStartScreen() throws Exception {
        String name = account();
        server.setBalance(name, 1, 2, 3);
        StartActivity activity = start();

        Dialog dialog = open(activity, R.id.startLogin);
        // An empty user name is rejected before any request is sent, so the toast can be read at
        // once.
        submit(dialog, "", "secret");
        assertEquals("请输入账号密码", toast());
        // A wrong password must leave the app logged out, with nothing saved under STR_TOKEN.
        submit(dialog, name, "wrong");
        await(() -> "登录失败".equals(toast()));
        assertFalse(AppStatus.isLogin());
        assertEquals("", MMKVUtils.get("STR_TOKEN", ""));

        submit(dialog, name, "secret");
        // Waits for the third balance set above, so that both the login reply and the balance
        // fetch have been handled before the checks below.
        await(() -> AppStatus.USER_PROPS3 == 3);
        assertFalse(dialog.isShowing());
        assertTrue(AppStatus.isLogin());
        // A successful login saves the token and uid in MMKV, which are the values the restart
        // test relies on.
        assertEquals(AppStatus.USER_TOKEN, MMKVUtils.get("STR_TOKEN", ""));
        assertEquals(AppStatus.UID, MMKVUtils.get("STR_UID", 0));
        assertEquals(2, AppStatus.USER_PROPS2);
        assertEquals("已登录", label(activity));
    }

    @Test
    public void registerWithTheDefaultInviteCode() throws Exception {
        StartActivity activity = start();
        Dialog dialog = open(activity, R.id.startRegister);
        EditText invite = dialog.findViewById(R.id.editUid);
        assertEquals(View.VISIBLE, invite.getVisibility());
        // Without an invite link, the register dialog shows the invite field prefilled with 530.
        assertEquals("530", invite.getText().toString());
        assertEquals("注册", ((TextView) dialog.findViewById(R.id.btuLogin)).getText());

        submit(dialog, "newcomer", "secret");
        await(() -> "注册成功".equals(toast()));
        assertFalse(dialog.isShowing());
        submit(open(activity, R.id.startLogin), "newcomer", "secret");
        await(AppStatus::isLogin);
    }

    @Test
    public void inviteLinkOpensRegistrationWithItsCode() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("youyacao://invite?recommendUid=77"));
        // A view intent carrying recommendUid opens registration with that code. The second link,
        // sent through newIntent, must open it again with the new code rather than keep the first
        // one.
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class, link).setup();
        assertEquals("77", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.editUid)).getText().toString());

        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("youyacao://invite?recommendUid=88")));
        Dialog second = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, second.findViewById(R.id.editUid).getVisibility());
        assertEquals("88", ((EditText) second.findViewById(R.id.editUid)).getText().toString());
    }

    @Test
    public void shareAndPlayNeedALogin() throws Exception {
        StartActivity activity = start();
        activity.findViewById(R.id.startShare).performClick();
        assertEquals("请先登录", toast());
        activity.findViewById(R.id.startPlay).performClick();
        assertEquals("请先登录", toast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // loggedIn sets UID and USER_TOKEN directly, so the same activity now treats the user as
        // logged in without being reopened.
        loggedIn(0, 0, 0);
        activity.findViewById(R.id.startShare).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(API.API_SHARE + AppStatus.UID, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("分享链接已复制", toast());
        activity.findViewById(R.id.startPlay).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSavedLoginIsRestoredOnTheNextStart() throws Exception {
        String name = account();
        submit(open(start(), R.id.startLogin), name, "secret");
        await(AppStatus::isLogin);
        int uid = AppStatus.UID;

        // Clearing the in-memory login and rerunning the application's onCreate shows that the
        // login is rebuilt from what was saved in MMKV.
        AppStatus.USER_TOKEN = "";
        AppStatus.UID = 0;
        RuntimeEnvironment.getApplication().onCreate();
        assertTrue(AppStatus.isLogin());
        assertEquals(uid, AppStatus.UID);
        assertEquals("已登录", label(start()));
    }

    @Test
    public void netUtilsFailsOnAnErrorCodeOrAnUnreachableServer() throws Exception {
        // An unknown user yields onFail, so post returns null.
        assertNull(post("/api/v1/login", new JSONObject().put("username", "nobody").put("password", "x")));
        AppStatus.USER_TOKEN = "not-a-token";
        boolean[] failed = new boolean[1];
        NetUtils.netGet("/api/v1/auth/myPropsNum", new java.util.HashMap<>(), new HttpCallBack() {
            @Override
            public void onSuccess(String json) {
            }

            @Override
            public void onFail() {
                failed[0] = true;
            }
        });
        await(() -> failed[0]);

        // With the server stopped the request cannot connect, and onError must map to onFail too.
        // The field is nulled so the next test's setup starts a new server.
        server.stop();
        server = null;
        assertNull(post("/api/v1/register", new JSONObject().put("username", "x").put("password", "y")));
    }
}
