/*
 * Base activity that makes the window full screen and cutout-aware, then sets a subclass-supplied
 * ViewBinding as content. After that it runs the hooks in a fixed order: initImmersionBar,
 * setListener, initData, loadData. It registers itself with AppManager on create. On destroy it
 * removes itself there, unregisters from EventBus and dismisses its loading dialog. Loading
 * feedback goes through one lazily created LoadDialog, which appears only after a short delay and,
 * once shown, stays for a minimum time.
 */
package yang.youyacao.base.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import org.greenrobot.eventbus.EventBus;

import yang.youyacao.base.LoadDialog;
import yang.youyacao.base.utils.AppManager;

/**
 * 功能：Activity基类
 */
public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {

    protected Activity mContext;
    protected T mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置全面屏，刘海屏适配
        // Lets the window lay out into the display cutout on the short edges, from Android 9 where
        // the field exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams attr = getWindow().getAttributes();
            attr.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(attr);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Sticky immersive mode lets bars swiped into view hide again by themselves, and the
            // layout flags let content extend under the hidden bars.
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE//防抖动
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY//点击会自动显示
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION//不为系统留位置
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN; // hide status bar
            getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        }
        // getViewBinding runs before mContext is assigned, so a subclass must not rely on mContext
        // there.
        mBinding = getViewBinding();
        View binding = mBinding.getRoot();
        setContentView(binding);
        mContext = this;
        AppManager.getAppManager().addActivity(this);
        initImmersionBar();
        setListener();
        initData();
        loadData();
    }

    /**
     * 界面初始化
     */
    protected abstract void initData();

    /**
     * activity 需要加载的数据
     */
    protected abstract void loadData();

    /**
     * 添加监听事件
     */
    protected void setListener() {
    }

    /**
     * 初始化沉浸式
     * Init immersion bar.
     */
    protected void initImmersionBar() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);
        EventBus.getDefault().unregister(this);
        if (loadDialog != null) {
            loadDialog.dismiss();
        }
    }

    private LoadDialog loadDialog;

    /**
     * 显示LoadDialog
     */
    public void showLoading() {
        // Any failure while creating or posting the dialog is swallowed, so calling this never
        // throws.
        try {
            if (loadDialog == null) {
                loadDialog = new LoadDialog(this);
            }
            loadDialog.showDialog();
        } catch (Exception ignored) {

        }
    }

    /**
     * 隐藏
     */
    public void hideLoading() {
        try {
            // There is nothing to hide if showLoading was never called.
            if (loadDialog == null) {
                return;
            }
            loadDialog.hideDialog();
        } catch (Exception ignored) {

        }
    }

    public void startActivity(Class<?> c) {
        startActivity(new Intent(this, c));
    }


    /**
     * 隐藏键盘
     */
    public void hideSoftKeyboard() {
        // The keyboard is hidden through the focused view's window token; with no focused view,
        // the keyboard is left as it is.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = ((InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE));
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 获取布局
     * 使用 viewBinding 创建
     */
    protected abstract T getViewBinding();

    @Override
    protected void onResume() {
        super.onResume();
    }


}
