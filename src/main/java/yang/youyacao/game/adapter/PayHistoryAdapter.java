/*
 * Ties PayHistoryBean items to the item_pay_history layout by passing that layout and the caller's
 * context to the base BindingAdapter.
 */
package yang.youyacao.game.adapter;

import android.content.Context;

import yang.youyacao.base.base.BindingAdapter;
import yang.youyacao.game.R;
import yang.youyacao.game.bean.PayHistoryBean;

public class PayHistoryAdapter extends BindingAdapter<PayHistoryBean> {
    public PayHistoryAdapter(Context context) {
        super(context, R.layout.item_pay_history);
    }
}
