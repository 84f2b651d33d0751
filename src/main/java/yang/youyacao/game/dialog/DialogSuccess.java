/*
 * Shows a three-button screen: cancel and confirm report to an optional DialogListener before
 * dismissing, and share passes the context to Utils.shareUrl. The size fraction comes from the
 * caller, and the back key-down is kept from Dialog's default handling.
 */
package yang.youyacao.game.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.KeyEvent;

import androidx.annotation.NonNull;

import yang.youyacao.base.base.BaseDialog;
import yang.youyacao.game.databinding.DialogSuccessBinding;
import yang.youyacao.game.utils.Utils;

@SuppressLint("NonConstantResourceId")
public class DialogSuccess extends BaseDialog<DialogSuccessBinding> {

    private DialogListener listener;

    public DialogSuccess(@NonNull Context context, double percent, DialogListener listener) {
        super(context, percent);
        this.listener = listener;
        setMatch(true);
    }

    @Override
    protected void init() {
        super.init();
        // The listener runs before dismiss, so it sees the dialog still showing.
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
    protected DialogSuccessBinding getViewBinding() {
        return DialogSuccessBinding.inflate(getLayoutInflater());
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling super skips Dialog's back handling at key-down; other
        // keys go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
