/*
 * Checks the three props on MainActivity for a logged-in user whose balance lives on the test
 * server. It covers spending props on the board, the badges that show the balance, buying one
 * through DialogPay and earning one through AdActivity. RxJava's computation scheduler is replaced
 * by a TestScheduler before the activity starts, so the balance poll and the ad countdown move
 * only when clock advances. Main-looper time moves separately through idleFor. Server replies are
 * awaited before the board or balances are checked.
 */
package yang.youyacao.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import yang.youyacao.base.LoadDialog;
import yang.youyacao.game.dialog.DialogAd;
import yang.youyacao.game.dialog.DialogPay;
import yang.youyacao.game.gameview.Floor;
import yang.youyacao.game.gameview.GameObject;
import yang.youyacao.game.gameview.GameView;

/** The three props on MainActivity: spending them, their badges, buying one and earning one by ad. */
public class PropsTest extends AppHost {
    /** Drives RxJava's timers: the 10 s balance poll and the ad's countdown. */
    private final TestScheduler clock = new TestScheduler();
    /**
     * Rebuilt in logInAndPlay for every test. user is what loggedIn returns and is the key passed
     * to setBalance.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private GameView board;
    private String user;

    @Before
    public void logInAndPlay() throws Exception {
        // Set before the activity is built, so the poll's timer, scheduled during setup, uses the
        // test clock rather than real time.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        user = loggedIn(0, 0, 0);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        board = activity.findViewById(R.id.gameView);
        draw(board);
    }

    @After
    public void resetRxJava() {
        // Without this reset the TestScheduler handler would remain installed for later tests in
        // the same JVM.
        RxJavaPlugins.reset();
    }

    /** Clicks a prop button once the 500 ms debounce has passed, waits for any reply, lets its effect run. */
    private void prop(int button) {
        idleFor(600);
        activity.findViewById(button).performClick();
        awaitReplies();
        idleFor(1000);
        draw(board);
    }

    private String badge(int id) {
        TextView view = activity.findViewById(id);
        // A badge that is not VISIBLE reads as "hidden", so a hidden badge is told apart from one
        // showing a number.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "hidden";
    }

    /** The poll's next round, and the main looper run until its reply shows. */
    private void poll(long seconds, BooleanSupplier until) {
        // Advancing by 0 runs only actions already due; that is how the first poll round, due at
        // once, is fired.
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
        await(until);
    }

    private List<String> positions() {
        List<String> all = new ArrayList<>();
        for (Floor floor : board.floors) {
            for (GameObject tile : floor.spirits) {
                all.add(tile.x + "," + tile.y);
            }
        }
        return all;
    }

    /** Opens DialogPay: no ad-earned prop and no balance for the set-aside prop. */
    private Dialog payDialog() {
        // Three groove tiles pass the board's own check for remove. With zero balance and no
        // ad-earned prop, the click then opens DialogPay.
        tapKinds(board, 0, 1, 2);
        prop(R.id.ivRemove);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DialogPay && dialog.isShowing());
        return dialog;
    }

    private static int icon(Dialog dialog) {
        // getCreatedFromResId gives the drawable's resource id, so the icon shows which prop the
        // dialog is for.
        return shadowOf(((ImageView) dialog.findViewById(R.id.iv)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void propsAreSpentFromTheServerBalance() throws Exception {
        // The three counts map to remove, cancel and refresh in that order, as the badges in the
        // next test show.
        server.setBalance(user, 1, 1, 1);
        poll(0, () -> AppStatus.USER_PROPS1 == 1);
        clearLevel1(board);

        List<String> before = positions();
        // Refresh is refused on level 1, hence clearLevel1 first. On level 2 it moves tiles, so
        // the position list changes.
        prop(R.id.ivRefresh);
        assertEquals(0, AppStatus.USER_PROPS3);
        assertNotEquals(before, positions());

        tapWithoutTriple(board, 3, 1);
        // Remove moves the three groove tiles to removedObjects and empties the groove. A removed
        // tile can still be tapped back into the groove.
        prop(R.id.ivRemove);
        assertEquals(0, AppStatus.USER_PROPS1);
        assertEquals(3, board.removedObjects.size());
        assertTrue(board.groove.isEmpty());
        tap(board, board.removedObjects.get(0));
        assertEquals(1, board.groove.size());

        GameObject back = board.groove.get(0);
        // Cancel puts the last groove tile back on its floor, with its drawn rectangle back at its
        // saved xx, yy.
        prop(R.id.ivCancel);
        assertEquals(0, AppStatus.USER_PROPS2);
        assertTrue(board.groove.isEmpty());
        assertTrue(back.floor.spirits.contains(back));
        assertEquals(back.xx, back.dst.left);
        assertEquals(back.yy, back.dst.top);
        // Spending the last remove prop hides its badge.
        assertEquals("hidden", badge(R.id.tvRemove));
    }

    @Test
    public void badgesShowTheBalancePolledEvery10s() throws Exception {
        server.setBalance(user, 2, 0, 1);
        poll(0, () -> "2".equals(badge(R.id.tvRemove)));
        // A zero balance hides the cancel badge, while refresh shows 1.
        assertEquals("hidden", badge(R.id.tvCancel));
        assertEquals("1", badge(R.id.tvRefresh));

        server.setBalance(user, 5, 0, 1);
        // Nine seconds fires no round, so the badge keeps 2; one more second reaches the 10 s
        // round and shows 5.
        poll(9, () -> true);
        assertEquals("2", badge(R.id.tvRemove));
        poll(1, () -> "5".equals(badge(R.id.tvRemove)));

        server.setBalance(user, 7, 0, 1);
        synchronized (server) {
            // The reply waits for the server, which waits for this block: the screen is gone first.
            clock.advanceTimeBy(10, TimeUnit.SECONDS);
            controller.pause().stop().destroy();
        }
        awaitReplies();
        // The reply carrying 7 arrives after destroy and the balance stays 5, so a reply for a
        // destroyed screen is not applied.
        assertEquals(5, AppStatus.USER_PROPS1);
    }

    @Test
    public void buyingAPropRecordsAnUnpaidOrder() throws Exception {
        Dialog dialog = payDialog();
        assertEquals(R.mipmap.remove, icon(dialog));
        assertTrue(shadowOf(dialog).isCancelableOnTouchOutside());

        // An expired token makes the submit fail with its toast, and the dialog stays open for
        // another try.
        AppStatus.USER_TOKEN = "expired";
        dialog.findViewById(R.id.linConfirm).performClick();
        await(() -> "提交失败".equals(toast()));
        assertTrue(dialog.isShowing());

        // Logging in again restores a valid token, and the same dialog then submits and closes.
        loggedIn(0, 0, 0);
        dialog.findViewById(R.id.linConfirm).performClick();
        await(() -> "提交成功".equals(toast()));
        assertFalse(dialog.isShowing());
        // The newest order holds the user's id, one of prop 1, none of the others, a price of 0.1
        // and status unpaid.
        JSONObject order = server.orders.get(server.orders.size() - 1);
        assertEquals(AppStatus.UID, order.getInt("uid"));
        assertEquals(1, order.getInt("prop_num1"));
        assertEquals(0, order.getInt("prop_num2") + order.getInt("prop_num3"));
        assertEquals(0.1, order.getDouble("price"), 1e-6);
        assertEquals("unpaid", order.getString("status"));
        // An unpaid order grants nothing: the next poll still reports 0.
        poll(10, () -> true);
        assertEquals(0, AppStatus.USER_PROPS1);
    }

    @Test
    public void watchingTheAdToItsEndEarnsTheProp() {
        payDialog().findViewById(R.id.tvToAd).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // 10001 is the request code that starts the ad; both the watched and the skipped path
        // return result code 10002.
        assertEquals(10001, started.requestCode);
        AdActivity ad = Robolectric.buildActivity(AdActivity.class, started.intent).setup().get();
        // triggerActions runs the countdown's first tick at time 0, so the timer shows 15 before
        // the clock moves.
        clock.triggerActions();
        idleFor(100);
        assertEquals("15", ((TextView) ad.findViewById(R.id.tvTime)).getText().toString());
        await(() -> ((ImageView) ad.findViewById(R.id.ivAd)).getDrawable() != null);
        // Back is ignored while the ad is running.
        ad.onBackPressed();
        assertFalse(ad.isFinishing());

        // After 15 s the timer reads 0, and the activity finishes on its own with result 10002.
        clock.advanceTimeBy(15, TimeUnit.SECONDS);
        idleFor(100);
        assertEquals("0", ((TextView) ad.findViewById(R.id.tvTime)).getText().toString());
        assertTrue(ad.isFinishing());
        assertEquals(10002, shadowOf(ad).getResultCode());
        // Robolectric doesn't deliver the result itself; receiveResult passes it to MainActivity.
        shadowOf(activity).receiveResult(started.intent, shadowOf(ad).getResultCode(), shadowOf(ad).getResultIntent());
        // The earned prop goes to AD_USER_PROPS1, not to the server balance, and the badge counts
        // it.
        assertEquals(1, activity.AD_USER_PROPS1);
        assertEquals("1", badge(R.id.tvRemove));
        assertEquals("获取道具", toast());
    }

    @Test
    public void skippingTheAdEarnsNothing() {
        payDialog().findViewById(R.id.tvToAd).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        AdActivity ad = Robolectric.buildActivity(AdActivity.class, started.intent).setup().get();
        // Skipping asks first through DialogAd, which shows the same prop icon; cancel keeps the
        // ad running.
        ad.findViewById(R.id.tvCancel).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DialogAd);
        assertEquals(R.mipmap.remove, icon(dialog));
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(ad.isFinishing());

        ad.findViewById(R.id.tvCancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        assertTrue(ad.isFinishing());
        assertEquals(10002, shadowOf(ad).getResultCode());
        // The extra is read with a default of true, so only an explicit false passes. That false
        // is what marks the skip.
        assertFalse(shadowOf(ad).getResultIntent().getBooleanExtra("isFinish", true));
        shadowOf(activity).receiveResult(started.intent, 10002, shadowOf(ad).getResultIntent());
        assertEquals(0, activity.AD_USER_PROPS1);
        assertEquals("hidden", badge(R.id.tvRemove));
    }

    @Test
    public void theLoadingDialogNeverFlashesAndStaysHalfASecond() {
        // Clears earlier dialogs so getLatestDialog can see only this test's loading dialog.
        ShadowDialog.reset();
        // Shown and then hidden within 200 ms, no dialog is ever created.
        activity.showLoading();
        idleFor(200);
        activity.hideLoading();
        idleFor(1000);
        assertNull(ShadowDialog.getLatestDialog());

        activity.showLoading();
        // Hidden 520 ms after show, the dialog is still up 300 ms later and gone after 600 ms.
        idleFor(520);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadDialog && loading.isShowing());
        activity.hideLoading();
        idleFor(300);
        assertTrue(loading.isShowing());
        idleFor(300);
        assertFalse(loading.isShowing());
    }

    @Test
    public void propRules() throws Exception {
        // The board's own checks come before any spending.
        prop(R.id.ivRemove);
        // With an empty groove on level 1, each prop is refused by the board with its own toast,
        // before any balance is read.
        assertEquals("需要数据大于3个", toast());
        prop(R.id.ivCancel);
        assertEquals("没有可移出图片", toast());
        prop(R.id.ivRefresh);
        assertEquals("第一关无需打乱", toast());

        // An ad-earned prop is spent at once, before the server balance.
        server.setBalance(user, 0, 1, 0);
        poll(0, () -> AppStatus.USER_PROPS2 == 1);
        // With AD_USER_PROPS2 at 4 and a server balance of 1, one cancel spends the ad prop first:
        // 4 becomes 3, and the badge shows 3 + 1 = 4.
        activity.AD_USER_PROPS2 = 4;
        tapKinds(board, 0, 0, 1, 1);
        activity.findViewById(R.id.ivCancel).performClick();
        assertEquals(3, activity.AD_USER_PROPS2);
        assertEquals("4", badge(R.id.tvCancel));
        // A second click within 500 ms is ignored.
        activity.findViewById(R.id.ivCancel).performClick();
        assertEquals(3, activity.AD_USER_PROPS2);

        // Three of a kind a round at most.
        prop(R.id.ivCancel);
        // The groove had tiles 0, 0, 1, 1. Two more cancels bring the round's count to three, and
        // the third is refused with the limit toast. That leaves one groove tile, one ad prop and
        // an untouched server balance of 1.
        prop(R.id.ivCancel);
        prop(R.id.ivCancel);
        assertEquals("单句最多使用3个道具", toast());
        assertEquals(1, activity.AD_USER_PROPS2);
        assertEquals(1, board.groove.size());
        assertEquals(1, AppStatus.USER_PROPS2);

        // A request that fails spends nothing and applies nothing.
        tapKinds(board, 2, 2);
        // The local count is set to 1 while the server still holds 0 for this prop, so the remove
        // request fails and the groove keeps its three tiles.
        AppStatus.USER_PROPS1 = 1;
        prop(R.id.ivRemove);
        assertTrue(board.removedObjects.isEmpty());
        assertEquals(3, board.groove.size());
    }
}
