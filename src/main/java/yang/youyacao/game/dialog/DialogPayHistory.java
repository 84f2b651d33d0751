/*
 * Shows a static layout at a fraction of 1.0 with setMatch(true); init adds nothing beyond
 * BaseDialog's own setup, and the dialog takes no listener.
 */
package yang.youyacao.game.dialog;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import yang.youyacao.base.base.BaseDialog;
import yang.youyacao.game.databinding.DialogPayHistoryBinding;

@SuppressLint("NonConstantResourceId")
public class DialogPayHistory extends BaseDialog<DialogPayHistoryBinding> {


    public DialogPayHistory(@NonNull Context context) {
        super(context, 1.0);
        setMatch(true);
    }

    @Override
    protected void init() {
        super.init();

    }

    @Override
    protected DialogPayHistoryBinding getViewBinding() {
        return DialogPayHistoryBinding.inflate(getLayoutInflater());
    }
}
