package yang.youyacao.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brirotix.base.R;

import yang.youyacao.base.utils.Utils;

/**
 * Loading dialog that appears only after MIN_DELAY. Once shown, it stays at least MIN_SHOW_TIME,
 * so short loads never flash it.
 */
public class LoadDialog extends Dialog {

    private boolean cancel = false;
    private boolean flag = true;
    private boolean showText = true;
    private String msg = null;
    private TextView msgView;

    public LoadDialog(Context context) {
        super(context, R.style.CustomTheme_Dialog);
        this.context = context;
    }

    public LoadDialog(Context context, String res, boolean cancel, boolean flag) {
        super(context, R.style.CustomTheme_Dialog);
        this.cancel = cancel;
        this.flag = flag;
        msg = res;
        this.context = context;
    }

    public LoadDialog(Context context, int theme, boolean showText, boolean cancel) {
        super(context, theme);
        this.cancel = cancel;
        this.showText = showText;
        this.context = context;
    }

    public LoadDialog(Context context, String res) {
        super(context, R.style.CustomTheme_Dialog);
        msg = res;
        this.context = context;
    }

    public LoadDialog(Context context, boolean flagBack) {
        super(context, R.style.CustomTheme_Dialog);
        this.flag = flagBack;
        this.context = context;
    }

    public LoadDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }


    /**
     * Both are milliseconds. A 200 ms load never shows the dialog, because hideDialog removes the
     * pending show first.
     */
    private static final int MIN_DELAY = 500;
    private static final int MIN_SHOW_TIME = 500;
    /**
     * -1 means not shown yet, and hideDialog then dismisses at once.
     */
    private long mStartTime = -1;
    private boolean mPostedHide = false;
    private boolean mPostedShow = false;
    private boolean mDismissed = false;
    /**
     * Bound to the looper of the thread that constructs the dialog.
     */
    private Handler mHandler = new Handler();
    private Context context;

    private final Runnable mDelayedHide = new Runnable() {
        @Override
        public void run() {
            mPostedHide = false;
            mStartTime = -1;
            try {
                // Dismiss is skipped when the Activity is destroyed. Any exception is ignored,
                // including a failed cast for a non-Activity context.
                if (Utils.isDestroy((Activity) context)) {
                    return;
                }
                dismiss();
            } catch (Exception ignored) {

            }
        }
    };
    private final Runnable mDelayedShow = new Runnable() {

        @Override
        public void run() {
            mPostedShow = false;
            // A hideDialog between posting and running sets mDismissed, so the dialog stays
            // hidden.
            if (!mDismissed) {
                // Recorded before show() so hideDialog can measure how long the dialog has been
                // visible.
                mStartTime = System.currentTimeMillis();
                try {
                    if (Utils.isDestroy((Activity) context)) {
                        return;
                    }
                    show();
                } catch (Exception ignored) {

                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        msgView = findViewById(R.id.msg);
        // When flag is false, the dialog cannot be canceled.
        if (!flag) {
            setCancelable(false);
        }
        if (msg != null && msg.length() > 0) {
            msgView.setText(msg);
        }
        if (!showText) {
            msgView.setVisibility(View.GONE);
        }
    }

    /**
     * Null or empty input keeps the previous message. Before onCreate only msg is stored, and
     * onCreate applies it later.
     */
    public void setMsg(String msgStr) {
        if (msgStr != null && msgStr.length() > 0) {
            msg = msgStr;
        }
        if (msgView != null) {
            msgView.setText(msg);
        }
    }

    /**
     * Show the progress view after waiting for a minimum delay. If
     * during that time, hideDialog() is called, the view is never made visible.
     */
    public void showDialog() {
        // Resets state so a new showDialog cancels a pending hide and starts the delay again.
        mStartTime = -1;
        mDismissed = false;
        mHandler.removeCallbacks(mDelayedHide);
        mPostedHide = false;
        // Only one show is pending at a time, so repeated calls do not extend the delay.
        if (!mPostedShow) {
            mHandler.postDelayed(mDelayedShow, MIN_DELAY);
            mPostedShow = true;
        }
    }

    /**
     * Hide the progress view if it is visible. The progress view will not be
     * hidden until it has been shown for at least a minimum show time. If the
     * progress view was not yet visible, cancels showing the progress view.
     */
    public void hideDialog() {
        mDismissed = true;
        mHandler.removeCallbacks(mDelayedShow);
        mPostedShow = false;
        // Example: shown at t=1000 and hidden at t=1300 gives diff 300, so dismiss waits another
        // 200 ms.
        long diff = System.currentTimeMillis() - mStartTime;
        if (diff >= MIN_SHOW_TIME || mStartTime == -1) {
            // The progress spinner has been shown long enough
            // OR was not shown yet. If it wasn't shown yet,
            // it will just never be shown.
            dismiss();
        } else {
            // The progress spinner is shown, but not long enough,
            // so put a delayed message in to hide it when its been
            // shown long enough.
            if (!mPostedHide) {
                mHandler.postDelayed(mDelayedHide, MIN_SHOW_TIME - diff);
                mPostedHide = true;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Back is not passed on to Dialog, so its default cancel-on-back handling is skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ensure that the any delayed messages are removed
        mHandler.removeCallbacks(mDelayedHide);
        mHandler.removeCallbacks(mDelayedShow);
    }
}
