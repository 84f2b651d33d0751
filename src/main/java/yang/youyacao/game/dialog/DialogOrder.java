/*
 * Collects an amount, an order field and a quantity, limiting the amount to at most two decimal
 * places through an InputFilter set up in init. The submit button checks that all three fields are
 * filled and parses the quantity into number; the cancel button dismisses.
 */
package yang.youyacao.game.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import yang.youyacao.base.base.BaseDialog;
import yang.youyacao.base.utils.ToastUtil;
import yang.youyacao.game.databinding.DialogOrderBinding;

@SuppressLint("NonConstantResourceId")
public class DialogOrder extends BaseDialog<DialogOrderBinding> {

    private OnPayListener listener;
    /**
     * Holds the last quantity that parsed as an integer; it stays 0 until one does.
     */
    private int number;
    private int type;

    @SuppressLint("SetTextI18n")
    public DialogOrder(@NonNull Context context, int type, OnPayListener listener) {
        super(context, 0.7);
        this.type = type;
        this.listener = listener;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void init() {
        super.init();
        setEditChangedListener();
        // Numeric keyboard with a decimal point, so the filter below mainly sees digits and a
        // point.
        mBinding.editAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mBinding.btuLogin.setOnClickListener(v -> {
            String amount = mBinding.editAmount.getText().toString().trim();
            String order = mBinding.editOrder.getText().toString().trim();
            String num = mBinding.editNumber.getText().toString().trim();
            // Any empty field ends the click without a message; fields are trimmed, so blanks
            // count as empty.
            if (TextUtils.isEmpty(order)) {

                return;
            }
            if (TextUtils.isEmpty(amount)) {
                return;
            }
            if (TextUtils.isEmpty(num)) {
                return;
            }
            try {
                // Non-integer text such as "2.5" throws and is reported, leaving number at its
                // previous value.
                number = Integer.valueOf(num);

            } catch (Exception e) {
                ToastUtil.ShowLongMsg("数量请输入整数");
            }

        });
        mBinding.btuCancel.setOnClickListener(v -> {
            dismiss();
        });

    }

    @Override
    protected DialogOrderBinding getViewBinding() {
        return DialogOrderBinding.inflate(getLayoutInflater());
    }

    /**
     * setFilters replaces any filters already on editAmount with this single one.
     */
    private void setEditChangedListener() {
        mBinding.editAmount.setFilters(new InputFilter[]{
                //重写充值金额过滤器，控制小数位
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                               int dstart, int dend) {
                        // Typing "." into an empty field is turned into "0.", so the amount never
                        // starts with a bare point.
                        if (source.equals(".") && dest.toString().length() == 0) {
                            return "0.";
                        }
                        // "12.34" gives ".34", length 3, so further input after the point is
                        // dropped; digits before the point can still be edited.
                        if (dest.toString().contains(".")) {
                            int index = dest.toString().indexOf(".");
                            String mlength = dest.toString().substring(index);
                            if (mlength.length() == 3 && dstart > index) {
                                return "";
                            }
                        }
                        // Returning null keeps the typed text as is, while the empty string above
                        // rejects it.
                        return null;
                    }
                }
        });

    }

    public interface OnPayListener {
        void paySuccess();
    }
}
