/*
 * Shows a two-button prompt whose cancel and confirm buttons each close it and then report to an
 * optional DialogListener.
 */
package yang.youyacao.game.dialog;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import yang.youyacao.base.base.BaseDialog;
import yang.youyacao.game.databinding.DialogFinishBinding;

@SuppressLint("NonConstantResourceId")
public class DialogFinish extends BaseDialog<DialogFinishBinding> {

    private DialogListener listener;

    public DialogFinish(@NonNull Context context, DialogListener listener) {
        // The fraction is fixed at 0.7 here, unlike DialogFail and DialogSuccess, which take it
        // from the caller.
        super(context, 0.7);
        this.listener = listener;
    }

    @Override
    protected void init() {
        super.init();
        // Each button dismisses first, then reports itself to the listener.
        mBinding.cancel.setOnClickListener(view -> {
            dismiss();
            // A null listener is allowed; the buttons then only dismiss.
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
    protected DialogFinishBinding getViewBinding() {
        return DialogFinishBinding.inflate(getLayoutInflater());
    }
}
