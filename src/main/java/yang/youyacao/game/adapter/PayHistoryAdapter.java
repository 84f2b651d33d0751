package yang.youyacao.game.adapter;

import android.content.Context;

import yang.youyacao.base.base.BindingAdapter;
import yang.youyacao.game.R;

public class PayHistoryAdapter extends BindingAdapter<PayHistoryAdapter> {
    /**
     * Each row inflates item_pay_history, the layout ItemPayHistoryBinding exposes.
     */
    public PayHistoryAdapter(Context context) {
        super(context, R.layout.item_pay_history);
    }
}
