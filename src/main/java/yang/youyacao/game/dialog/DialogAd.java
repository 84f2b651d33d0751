package yang.youyacao.game.dialog;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import yang.youyacao.base.base.BaseDialog;
import yang.youyacao.game.R;
import yang.youyacao.game.databinding.DialogAdBinding;

/**
 * Shows a prop icon and offers two buttons, each reported to the listener.
 */
@SuppressLint("NonConstantResourceId")
public class DialogAd extends BaseDialog<DialogAdBinding> {

    private DialogListener listener;
    private int type;

    public DialogAd(@NonNull Context context, int type, DialogListener listener) {
        super(context, 0.7);
        this.type = type;
        this.listener = listener;
    }

    @Override
    protected void init() {
        super.init();
        // Type 1 and 2 pick their own icons; any other value, including 0 or negatives, falls
        // through to the refresh icon.
        if (type == 1) {
            //去除泡泡
            mBinding.iv.setImageResource(R.mipmap.remove);
        } else if (type == 2) {
            //撤销上一步
            mBinding.iv.setImageResource(R.mipmap.cancel);
        } else {
            //重新刷泡泡
            mBinding.iv.setImageResource(R.mipmap.refresh);
        }
        // The dialog closes first, then the listener hears which button was tapped, so its
        // handler sees the dialog already dismissed.
        mBinding.cancel.setOnClickListener(view -> {
            dismiss();
            if(listener != null){
                listener.cancel();
            }
        });
        mBinding.confirm.setOnClickListener(view -> {
            dismiss();
            if(listener != null){
                listener.confirm();
            }
        });

    }

    @Override
    protected DialogAdBinding getViewBinding() {
        return DialogAdBinding.inflate(getLayoutInflater());
    }
}
