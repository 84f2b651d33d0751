package yang.youyacao.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import yang.youyacao.game.R;

/**
 * Views of dialog_pay: the prop icon, the buy area with its price, and the switch to the ad.
 */
public abstract class DialogPayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout linConfirm;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvToAd;

  protected DialogPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, LinearLayout linConfirm, TextView tvAmount, TextView tvToAd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.linConfirm = linConfirm;
    this.tvAmount = tvAmount;
    this.tvToAd = tvToAd;
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPayBinding>inflateInternal(inflater, R.layout.dialog_pay, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPayBinding>inflateInternal(inflater, R.layout.dialog_pay, null, false, component);
  }

  public static DialogPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogPayBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPayBinding)bind(component, view, R.layout.dialog_pay);
  }
}
