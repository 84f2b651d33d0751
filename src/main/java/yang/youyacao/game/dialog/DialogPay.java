/*
 * Offers one prop, chosen by type, either for purchase or through the toAd callback. Confirming
 * posts an order to API.SEND_PAY asking for one unit of that prop at a fixed price of 0.1, and on
 * success reports paySuccess and closes; the ad link reports toAd and closes.
 */
package yang.youyacao.game.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

import yang.youyacao.base.base.BaseDialog;
import yang.youyacao.base.utils.ToastUtil;
import yang.youyacao.game.R;
import yang.youyacao.game.databinding.DialogPayBinding;
import yang.youyacao.game.net.API;
import yang.youyacao.game.net.HttpCallBack;
import yang.youyacao.game.net.NetUtils;

@SuppressLint("NonConstantResourceId")
public class DialogPay extends BaseDialog<DialogPayBinding> {

    private OnPayListener listener;

    private int type;

    public DialogPay(@NonNull Context context, OnPayListener listener, int type) {
        super(context, 0.7);
        this.listener = listener;
        this.type = type;
    }

    @Override
    protected void init() {
        super.init();
        // Tapping outside cancels the dialog without any callback to the listener.
        setCanceledOnTouchOutside(true);
        // ORs in the underline flag so the view's existing paint flags are kept.
        mBinding.tvAmount.setPaintFlags(mBinding.tvAmount.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mBinding.linConfirm.setOnClickListener(v -> sendBuyPayInfo());
        // Types 1 and 2 pick their own icons; any other value, including 0, falls to the third.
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
        mBinding.tvToAd.setOnClickListener(view -> {
            if (listener != null) {
                listener.toAd();
            }
            dismiss();
        });
    }

    @Override
    protected DialogPayBinding getViewBinding() {
        return DialogPayBinding.inflate(getLayoutInflater());
    }

    private void sendBuyPayInfo() {
        JSONObject js = new JSONObject();
        try {
            // Seconds since the epoch, e.g. 1234567 ms gives 1234, so two orders in the same
            // second share an id.
            js.put("out_order_id", System.currentTimeMillis() / 1000);
            js.put("price", Float.valueOf("0.1"));
            // Uses the same mapping as the icon: 1 sets prop_num1 to 1, 2 sets prop_num2, anything
            // else sets prop_num3, the other two being 0.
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
            // A JSON failure is only logged, and the request is still sent with whatever fields
            // were set.
            e.printStackTrace();
        }

        NetUtils.netPost(API.SEND_PAY, js, new HttpCallBack() {
            @Override
            public void onSuccess(String data) {
                ToastUtil.ShowLongMsg("提交成功");
                if (listener != null) {
                    listener.paySuccess();
                }
                dismiss();
            }

            @Override
            public void onFail() {
                // On failure the dialog stays open, so confirm can be tapped again.
                ToastUtil.ShowLongMsg("提交失败");
            }
        });
    }

    public interface OnPayListener {
        void paySuccess();

        void payFail();

        void toAd();
    }
}
