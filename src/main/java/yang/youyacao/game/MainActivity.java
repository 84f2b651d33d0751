/*
 * Runs one game board and the three kinds of props the player spends on it. Server balances reach
 * AppStatus from a poll every ten seconds and from each server spend. Ad rewards arrive through
 * onActivityResult and go into counters kept on this screen. setNumber adds the two and redraws
 * the badges. A prop tap passes a debounce, a board check and the per-round cap, and then useProps
 * spends an ad copy locally, asks the server, or opens the pay dialog. The win, fail and finish
 * dialogs reset the round counters before the board restarts or the screen closes.
 */
package yang.youyacao.game;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import yang.youyacao.base.base.BaseActivity;
import yang.youyacao.base.utils.ToastUtil;
import yang.youyacao.game.databinding.ActivityMainBinding;
import yang.youyacao.game.dialog.DialogFail;
import yang.youyacao.game.dialog.DialogFinish;
import yang.youyacao.game.dialog.DialogListener;
import yang.youyacao.game.dialog.DialogPay;
import yang.youyacao.game.dialog.DialogSuccess;
import yang.youyacao.game.gameview.GameView;
import yang.youyacao.game.net.API;
import yang.youyacao.game.net.HttpCallBack;
import yang.youyacao.game.net.NetUtils;

/**
 * Game screen. The count shown for each prop is the server balance in AppStatus plus the ad-earned
 * count kept here. Use of each prop type is capped at maxUseProps per round.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> {
    public static final String TAG = "使用道具";
    private Disposable disposable;
    /**
     * Prop kind of the last accepted tap (1, 2 or 3). The server reply, the pay dialog and the ad
     * result all read it later, so they act on the kind chosen before them. Any value other than 1
     * or 2 is handled as kind 3.
     */
    private int type = -1;
    /**
     * Per-round count of props of each kind already applied to the board. It is compared against
     * maxUseProps and reset by releaseData.
     */
    private int use_props1 = 0;  //使用
    private int use_props2 = 0;
    private int use_props3 = 0;
    private int maxUseProps = 3;   //最多使用3个
    /**
     * Props earned from ads on this screen. For display they are added to the AppStatus balance,
     * and they are spent before it. releaseData sets them back to zero.
     */
    public int AD_USER_PROPS1 = 0; //看广告得到
    public int AD_USER_PROPS2 = 0;
    public int AD_USER_PROPS3 = 0;

    @Override
    protected ActivityMainBinding getViewBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        // Draws the badges from whatever AppStatus already holds, before the first poll reply
        // arrives.
        setNumber();
        mBinding.gameView.setListener(new GameView.OnGameListener() {
            @Override
            public void Fail() {
                showDialogFail();
            }

            @Override
            public void Success() {
                showDialogSuccess();
            }
        });

        //  移除、添加、刷新
        mBinding.ivRemove.setOnClickListener(view -> {
            // The order matters: debounce first, then the board check, then the cap, so a tap
            // rejected later still blocks another tap within 500 ms. For example, after two uses
            // of this kind use_props1 is 2 and the tap passes; after three it is 3 and the toast
            // shows.
            if (!useOnClickProps()) return;
            if (!mBinding.gameView.isRemove3()) return;
            if (use_props1 >= maxUseProps) {
                ToastUtil.ShowLongMsg("单句最多使用" + maxUseProps + "个道具");
                return;
            }
            // Must be set before useProps, because useProps and its callbacks read the field
            // rather than a parameter.
            type = 1;
            useProps();
        });
        mBinding.ivCancel.setOnClickListener(view -> {
            if (!useOnClickProps()) return;
            if (!mBinding.gameView.isAdd()) return;
            if (use_props2 >= maxUseProps) {
                ToastUtil.ShowLongMsg("单句最多使用" + maxUseProps + "个道具");
                return;
            }
            type = 2;
            useProps();
        });
        mBinding.ivRefresh.setOnClickListener(view -> {
            if (!useOnClickProps()) return;
            if (!mBinding.gameView.isRefresh()) return;
            if (use_props3 >= maxUseProps) {
                ToastUtil.ShowLongMsg("单句最多使用" + maxUseProps + "个道具");
                return;
            }
            type = 3;
            useProps();
        });

        //  结束
        mBinding.tvFinish.setOnClickListener(v -> {
            showDialogFinish();
        });
    }

    @Override
    protected void loadData() {
        // Starts balance polling; the subscription is kept so that onDestroy can stop it.
        loadPropsNum();

    }

    private void showDialogFinish() {
        new DialogFinish(mContext, new DialogListener() {
            @Override
            public void cancel() {
            }

            @Override
            public void confirm() {
                // Ending the game closes the screen and also sets the round counters back to zero.
                finish();
                releaseData();
            }
        }).show();
    }

    //显示错误的弹窗
    private void showDialogFail() {
        new DialogFail(mContext, 1.0, new DialogListener() {
            @Override
            public void cancel() {
                finish();
            }

            @Override
            public void confirm() {
                // Retry keeps the screen open: ad props and per-round counts go back to zero
                // before the board is rebuilt, so the cap starts over.
                releaseData();
                mBinding.gameView.refreshData();
            }
        }).show();
    }

    //显示成功的弹窗
    private void showDialogSuccess() {
        new DialogSuccess(mContext, 1.0, new DialogListener() {
            @Override
            public void cancel() {
                finish();
            }

            @Override
            public void confirm() {
                releaseData();
                mBinding.gameView.refreshData();
            }
        }).show();
    }

    //充值、看广告弹窗
    private void showDialogPay() {
        new DialogPay(mContext, new DialogPay.OnPayListener() {
            @Override
            public void paySuccess() {
            }

            @Override
            public void payFail() {

            }

            @Override
            public void toAd() {
                // The ad screen reports back through onActivityResult. type is left unchanged, so
                // the reward goes to the kind that opened this dialog.
                AdActivity.toAdActivity(mContext, type);
            }
        }, type).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A reward is granted only for result code 10002 with isFinish true; a missing intent or a
        // false flag grants nothing.
        if (resultCode == 10002 && data != null) {
            boolean isFinish = data.getBooleanExtra("isFinish", false);
            if (!isFinish) return;
            setNumber(type);
        }
    }

    /**
     * Adds one ad-earned prop of the given kind and redraws the badges, unless the round count for
     * that kind is above maxUseProps. Any type other than 1 or 2 counts as kind 3.
     */
    private void setNumber(int type) {
        if (type == 1) {
            if (use_props1 > maxUseProps) {
                ToastUtil.ShowLongMsg("看广告最多获取3个此类道具");
                return;
            }
            AD_USER_PROPS1++;
            ToastUtil.ShowLongMsg("获取道具");
            setNumber();
        } else if (type == 2) {
            if (use_props2 > maxUseProps) {
                ToastUtil.ShowLongMsg("看广告最多获取3个此类道具");
                return;
            }
            AD_USER_PROPS2++;
            ToastUtil.ShowLongMsg("获取道具");
            setNumber();
        } else {
            if (use_props3 > maxUseProps) {
                ToastUtil.ShowLongMsg("看广告最多获取3个此类道具");
                return;
            }
            AD_USER_PROPS3++;
            ToastUtil.ShowLongMsg("获取道具");
            setNumber();
        }
    }

    /**
     * Each badge shows the server balance plus the ad-earned count and is hidden when the sum is
     * 0. For example, USER_PROPS1 = 2 and AD_USER_PROPS1 = 1 show 3.
     */
    private void setNumber() {
        mBinding.tvRemove.setVisibility(AppStatus.USER_PROPS1 + AD_USER_PROPS1 == 0 ? View.GONE : View.VISIBLE);
        mBinding.tvCancel.setVisibility(AppStatus.USER_PROPS2 + AD_USER_PROPS2 == 0 ? View.GONE : View.VISIBLE);
        mBinding.tvRefresh.setVisibility(AppStatus.USER_PROPS3 + AD_USER_PROPS3 == 0 ? View.GONE : View.VISIBLE);
        mBinding.tvRemove.setText(String.valueOf(AppStatus.USER_PROPS1 + AD_USER_PROPS1));
        mBinding.tvCancel.setText(String.valueOf(AppStatus.USER_PROPS2 + AD_USER_PROPS2));
        mBinding.tvRefresh.setText(String.valueOf(AppStatus.USER_PROPS3 + AD_USER_PROPS3));
    }

    /**
     * Spends one prop of the current type. Ad-earned copies go first and apply at once. Otherwise
     * the server balance is used through netUseProps, and the board effect waits for the reply.
     * With neither, the pay/ad dialog opens.
     */
    private void useProps() {
        if (type == 1) {
            if (AD_USER_PROPS1 != 0) {
                AD_USER_PROPS1--;
                mBinding.gameView.useRemove();
                use_props1++;
                setNumber();
                return;
            }
            if (AppStatus.USER_PROPS1 != 0) {
                // Here the board effect and the round count are not applied yet; netUseProps
                // applies them in its success callback.
                netUseProps();
                return;
            }
            // Both sources are empty, so the player is offered payment or an ad for this kind.
            showDialogPay();
        } else if (type == 2) {
            if (AD_USER_PROPS2 != 0) {
                AD_USER_PROPS2--;
                mBinding.gameView.useCancel();
                use_props2++;
                setNumber();
                return;
            }
            if (AppStatus.USER_PROPS2 != 0) {
                netUseProps();
                return;
            }
            showDialogPay();
        } else {
            if (AD_USER_PROPS3 != 0) {
                AD_USER_PROPS3--;
                mBinding.gameView.useRefresh();
                use_props3++;
                setNumber();
                return;
            }
            if (AppStatus.USER_PROPS3 != 0) {
                netUseProps();
                return;
            }
            showDialogPay();
        }
    }

    private void releaseData() {
        AD_USER_PROPS1 = 0;
        AD_USER_PROPS2 = 0;
        AD_USER_PROPS3 = 0;
        use_props1 = 0;
        use_props2 = 0;
        use_props3 = 0;
    }

    private void netUseProps() {
        // The request asks the server to spend exactly one prop: 1 for the chosen kind and 0 for
        // the others.
        JSONObject js = new JSONObject();
        try {
            if (type == 1) {
                js.put("prop_num1", 1);
                js.put("prop_num2", 0);
                js.put("prop_num3", 0);
            } else if (type == 2) {
                js.put("prop_num1", 0);
                js.put("prop_num2", 1);
                js.put("prop_num3", 0);
            } else {
                js.put("prop_num1", 0);
                js.put("prop_num2", 0);
                js.put("prop_num3", 1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The loading view is hidden again on both success and failure.
        showLoading();
        NetUtils.netPost(API.USE_PROPS, js, new HttpCallBack() {
            @Override
            public void onSuccess(String data) {
                try {
                    hideLoading();
                    // The reply is taken as the new set of balances, and a missing key reads as 0
                    // through optInt. If the reply does not parse, the board and round count stay
                    // unchanged.
                    JSONObject jsonObject = new JSONObject(data);
                    AppStatus.USER_PROPS1 = jsonObject.optInt("prop_num1");
                    AppStatus.USER_PROPS2 = jsonObject.optInt("prop_num2");
                    AppStatus.USER_PROPS3 = jsonObject.optInt("prop_num3");
                    if (type == 1) {
                        mBinding.gameView.useRemove();
                        use_props1++;
                    } else if (type == 2) {
                        mBinding.gameView.useCancel();
                        use_props2++;
                    } else {
                        mBinding.gameView.useRefresh();
                        use_props3++;
                    }
                    setNumber();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail() {
                // On failure nothing is applied to the board and no count changes.
                hideLoading();
            }
        });
    }

    /**
     * The empty body stops the back key from closing the game, so leaving goes through the finish
     * dialog.
     */
    @Override
    public void onBackPressed() {

    }

    private void loadPropsNum() {
        // Polls at once and then every 10 seconds on an io thread, and each reply overwrites the
        // AppStatus balances.
        disposable = Observable.interval(0, 10, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        t -> {
                            loadUserPropsNum();
                        },
                        error -> {
                            System.err.println("发生错误：" + error);
                        },
                        () -> {
                            System.out.println("轮询停止");
                        });

    }

    private void loadUserPropsNum() {
        NetUtils.netGet(API.PROPS_NUM, new HashMap<>(), new HttpCallBack() {
            @Override
            public void onSuccess(String data) {
                try {
                    // Replies that arrive after onDestroy are dropped, so views that have been
                    // torn down are not touched.
                    if (isFinish) return;
                    JSONObject jsonObject = new JSONObject(data);
                    AppStatus.USER_PROPS1 = jsonObject.optInt("prop_num1");
                    AppStatus.USER_PROPS2 = jsonObject.optInt("prop_num2");
                    AppStatus.USER_PROPS3 = jsonObject.optInt("prop_num3");
                    setNumber();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * Time of the last accepted prop tap on the elapsedRealtime clock, shared by all three prop
     * buttons.
     */
    private long lastClickTime = 0;
    private static final long CLICK_INTERVAL = 500;
    /**
     * Set in onDestroy and checked by poll replies.
     */
    private boolean isFinish = false;


    private boolean useOnClickProps() {
        long currentTime = SystemClock.elapsedRealtime();
        // Rejects taps less than 500 ms after the last accepted one. For example, if a tap is
        // accepted at 1000, a tap at 1400 is refused and 1000 stays the reference, so a tap at
        // 1500 passes.
        if (currentTime - lastClickTime < CLICK_INTERVAL) {
            return false;
        }
        lastClickTime = currentTime;
        return true;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        isFinish = true;
        // Stops the polling interval; isFinish covers requests that are already in flight.
        if (disposable != null) disposable.dispose();
    }
}
