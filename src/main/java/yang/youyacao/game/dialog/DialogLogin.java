/*
 * Collects a username and password and posts them to the login endpoint when type is 1, or to the
 * register endpoint with an invite code otherwise. A successful login stores the returned uid and
 * token in AppStatus and MMKV, tells the OnLoginListener, then fetches the user's three prop
 * counts into AppStatus. Results arrive through HttpCallBack, and the dialog dismisses itself only
 * on a successful response.
 */
package yang.youyacao.game.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import yang.youyacao.base.base.BaseDialog;
import yang.youyacao.base.utils.MMKVUtils;
import yang.youyacao.base.utils.ToastUtil;
import yang.youyacao.game.AppStatus;
import yang.youyacao.game.databinding.DialogLoginBinding;
import yang.youyacao.game.net.API;
import yang.youyacao.game.net.HttpCallBack;
import yang.youyacao.game.net.NetUtils;
import yang.youyacao.game.utils.Contents;

@SuppressLint("NonConstantResourceId")
public class DialogLogin extends BaseDialog<DialogLoginBinding> {

    private OnLoginListener listener;

    private String recommendUid;

    /**
     * 1 selects login mode and every other value selects registration; the constructor always
     * overwrites this default.
     */
    private int type = 1;

    public DialogLogin(@NonNull Context context, int type, String recommendUid, OnLoginListener listener) {
        super(context, 0.7);
        this.type = type;
        this.recommendUid = recommendUid;
        this.listener = listener;
    }

    @Override
    protected DialogLoginBinding getViewBinding() {
        return DialogLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        super.init();

        mBinding.btuLogin.setText(type == 1 ? "登录" : "注册");
        // The invite-code field shows only in registration mode; in login mode its text is read
        // but not used.
        mBinding.editUid.setVisibility(type == 1 ? View.GONE : View.VISIBLE);

        mBinding.btuLogin.setOnClickListener(view -> {
            String userName = mBinding.editUser.getText().toString().trim();
            String pwd = mBinding.editPwd.getText().toString().trim();
            String uid = mBinding.editUid.getText().toString().trim();
            // Fields are trimmed first, so input of only spaces counts as empty and stops here.
            if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(pwd)) {
                ToastUtil.ShowLongMsg("请输入账号密码");
                return;
            }
            // This check only shows a message and does not return, so registration goes ahead with
            // whatever the field holds.
            if (TextUtils.isEmpty(uid)) {
                ToastUtil.ShowLongMsg("邀请码不能为空,默认为530");
            }
            if (type == 1) {
                login(userName, pwd);
            } else {
                register(userName, pwd, uid);
            }
        });
        mBinding.btuCancel.setOnClickListener(view -> {
            dismiss();
        });
        // Prefilled with recommendUid, or "530" when that is null or empty, so uid is empty only
        // if the user clears the field.
        mBinding.editUid.setText(TextUtils.isEmpty(recommendUid) ? "530" : recommendUid);
    }

    private void login(String username, String pwd) {
        JSONObject js = new JSONObject();
        try {
            js.put("username", username);
            js.put("password", pwd);

        } catch (JSONException e) {
            // Two string values cannot make put throw, so this rethrow ends the request rather
            // than sending partial JSON.
            throw new RuntimeException(e);
        }
        NetUtils.netPost(API.LOGIN, js, new HttpCallBack() {
            @Override
            public void onSuccess(String data) {
                dismiss();
                ToastUtil.ShowLongMsg("登录成功");
                try {
                    // optInt yields 0 when the response has no uid, and the uid is kept in
                    // AppStatus even when no token comes back.
                    AppStatus.UID = new JSONObject(data).optInt("uid");
                    String token = new JSONObject(data).optString("token");
                    // The token, and the uid with it, are persisted only when a non-empty token is
                    // returned.
                    if (!TextUtils.isEmpty(token)) {
                        MMKVUtils.put(Contents.STR_TOKEN, token);
                        MMKVUtils.put(Contents.STR_UID, AppStatus.UID);
                        AppStatus.USER_TOKEN = token;
                    }
                    // If data is not a JSON object, the parse above throws and the listener is
                    // skipped, but loadUserPropsNum below still runs.
                    if (listener != null) {
                        listener.login(true);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Sits outside the try, so the prop counts are requested after every successful
                // response, parsed or not.
                loadUserPropsNum();
            }

            @Override
            public void onFail() {
                ToastUtil.ShowLongMsg("登录失败");
            }
        });
    }

    private void register(String username, String pwd, String uid) {
        JSONObject js = new JSONObject();
        try {
            js.put("username", username);
            js.put("password", pwd);
            js.put("recommendUid", uid);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        NetUtils.netPost(API.REGISTER, js, new HttpCallBack() {
            @Override
            public void onSuccess(String data) {
                ToastUtil.ShowLongMsg("注册成功");
                dismiss();
            }

            @Override
            public void onFail() {

            }
        });
    }

    private void loadUserPropsNum() {
        // Sends no parameters; each count becomes 0 when its key is missing, and all three keep
        // their earlier values if the body is not a JSON object.
        NetUtils.netGet(API.PROPS_NUM, new HashMap<>(), new HttpCallBack() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    AppStatus.USER_PROPS1 = jsonObject.optInt("prop_num1");
                    AppStatus.USER_PROPS2 = jsonObject.optInt("prop_num2");
                    AppStatus.USER_PROPS3 = jsonObject.optInt("prop_num3");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail() {

            }
        });
    }

    public interface OnLoginListener {

        void login(boolean success);
    }
}
