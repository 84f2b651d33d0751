/*
 * Entry screen that allows play and sharing only when AppStatus.isLogin is true, and opens the
 * login or registration dialogs. A recommendUid query parameter on the data of the launching or
 * new intent is stored and passed to the registration dialog. That dialog also opens on its own
 * when the parameter is non-empty.
 */
package yang.youyacao.game;

import android.content.Intent;
import android.text.TextUtils;

import yang.youyacao.base.base.BaseActivity;
import yang.youyacao.base.utils.ToastUtil;
import yang.youyacao.game.databinding.ActivityStartBinding;
import yang.youyacao.game.dialog.DialogLogin;
import yang.youyacao.game.utils.Utils;

public class StartActivity extends BaseActivity<ActivityStartBinding> {
    /**
     * Taken from the data URI of the last intent and may be null; the register button passes it on
     * unchanged.
     */
    private String recommendUid;

    @Override
    protected ActivityStartBinding getViewBinding() {
        return ActivityStartBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        loadWebData(getIntent());
        mBinding.startPlay.setOnClickListener(view -> {
            if (!AppStatus.isLogin()) {
                ToastUtil.ShowLongMsg("请先登录");
                return;
            }
            startActivity(MainActivity.class);
        });
        mBinding.startLogin.setOnClickListener(v -> {
            // When the dialog reports back, the label is redrawn from AppStatus.
            new DialogLogin(mContext, 1, "", isLogin -> {
                mBinding.startLogin.setText(AppStatus.isLogin() ? "已登录" : "未登录");
            }).show();

        });
        mBinding.startShare.setOnClickListener(v -> {
            if (!AppStatus.isLogin()) {
                ToastUtil.ShowLongMsg("请先登录");
                return;
            }
            Utils.shareUrl(mContext);
        });
        mBinding.startRegister.setOnClickListener(v -> {
            new DialogLogin(mContext, 2, recommendUid, null).show();
        });
        // Sets the label once at start; after that only the login dialog's callback updates it.
        mBinding.startLogin.setText(AppStatus.isLogin() ? "已登录" : "未登录");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Handles a link delivered to an already running instance, so recommendUid follows the
        // newest link.
        loadWebData(intent);
    }

    @Override
    protected void loadData() {

    }

    private void loadWebData(Intent intent) {
        if (intent == null) return;
        if (intent.getData() == null) return;
        recommendUid = intent.getData().getQueryParameter("recommendUid");
        // With no recommendUid no dialog opens, but the empty or null value still replaces the
        // previous one.
        if (TextUtils.isEmpty(recommendUid)) return;
        new DialogLogin(mContext, 2, recommendUid, null).show();
    }
}
