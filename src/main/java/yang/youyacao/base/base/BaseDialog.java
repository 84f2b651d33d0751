/*
 * Base dialog that inflates a subclass-supplied binding on create and sizes its window. The width
 * is percent of the screen width, and the height either wraps the content or matches the parent.
 * The window is placed by gravity and offset by marginTop. Values set through the constructors or
 * setters only take effect if they are set before onCreate runs, which happens on the first show.
 * The dialog also offers a lazily created LoadDialog for progress feedback.
 */
package yang.youyacao.base.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

import com.brirotix.base.R;

import yang.youyacao.base.LoadDialog;

public abstract class BaseDialog<T extends ViewBinding> extends Dialog {
    protected View convertView;
    protected Context mContext;
    protected double percent = 0.8;
    protected int gravity = Gravity.CENTER;//展示在屏幕的哪个位置
    protected boolean isMatch = false;
    protected int marginTop = 0;//距离顶部开始显示的距离
    protected T mBinding;

    public BaseDialog(Context context, double percent) {
        super(context, R.style.CustomTheme_Dialog);
        mContext = context;
        this.percent = percent;
    }

    /**
     * An int argument picks this overload, so passing 1 sets gravity, not percent; pass 1.0 to set
     * the width fraction.
     */
    public BaseDialog(Context context, int gravity) {
        super(context, R.style.CustomTheme_Dialog);
        mContext = context;
        this.gravity = gravity;
    }

    public BaseDialog(Context context, int gravity, double percent) {
        super(context, R.style.CustomTheme_Dialog);
        mContext = context;
        this.gravity = gravity;
        this.percent = percent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    protected void init() {
        mBinding = getViewBinding();
        setContentView(mBinding.getRoot());
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = gravity;
        // lp.y is an offset measured from the position that gravity chooses.
        lp.y = marginTop;
        if (isMatch) {
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        } else {
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
//      width is the given fraction of the screen width
        lp.width = (int) (dm.widthPixels * percent);
        getWindow().setAttributes(lp);
    }

    protected abstract T getViewBinding();

    /**
     * Lets a tap outside the window cancel the dialog.
     */
    public void isCanceledOnTouchDismiss() {
        this.setCanceledOnTouchOutside(true);

    }

    private LoadDialog loadDialog;

    /**
     * Errors are swallowed; the spinner uses mContext, the context passed to the constructor.
     */
    public void showProgressDialog() {
        try {
            if (loadDialog == null) {
                loadDialog = new LoadDialog(mContext);
            }
            loadDialog.showDialog();
        } catch (Exception ignored) {

        }
    }

    public void hideProgressDialog() {
        try {
            if (loadDialog == null) {
                return;
            }
            loadDialog.hideDialog();
        } catch (Exception ignored) {

        }
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    public void setMatch(boolean match) {
        isMatch = match;
    }
}
