/*
 * Shows a three-button screen: cancel and confirm report to an optional DialogListener, and share
 * passes the context to Utils.shareUrl. The size fraction comes from the caller, and the back
 * key-down is held back from Dialog's own handling, so the buttons are the way out.
 */
package yang.youyacao.game.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.KeyEvent;

import androidx.annotation.NonNull;

import yang.youyacao.base.base.BaseDialog;
import yang.youyacao.game.databinding.DialogFailBinding;
import yang.youyacao.game.utils.Utils;

@SuppressLint("NonConstantResourceId")
public class DialogFail extends BaseDialog<DialogFailBinding> {

    private DialogListener listener;

    public DialogFail(@NonNull Context context, double percent, DialogListener listener) {
        super(context, percent);
        this.listener = listener;
        setMatch(true);
    }

    @Override
    protected void init() {
        super.init();
        // The listener runs while the dialog is still showing, and dismiss follows; DialogFinish
        // uses the opposite order.
        mBinding.cancel.setOnClickListener(view -> {
            if (listener != null) {
                listener.cancel();
            }
            dismiss();
        });
        mBinding.confirm.setOnClickListener(view -> {
            if (listener != null) {
                listener.confirm();
            }
            dismiss();
        });
        mBinding.share.setOnClickListener(v -> Utils.shareUrl(mContext));

    }

    @Override
    protected DialogFailBinding getViewBinding() {
        return DialogFailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false here skips super.onKeyDown, so Dialog's back handling, which begins at
        // key-down, does not start; every other key passes through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
