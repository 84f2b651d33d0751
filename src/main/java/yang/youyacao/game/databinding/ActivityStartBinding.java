/*
 * Exposes the four text views of the activity_start layout as final typed fields. The binding is
 * created by inflating activity_start or by wrapping an already inflated view. The three-argument
 * and one-argument inflate calls and the one-argument bind add DataBindingUtil's default
 * component. They then delegate to the deprecated overloads, which pass R.layout.activity_start to
 * ViewDataBinding.
 */
package yang.youyacao.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import yang.youyacao.game.R;

public abstract class ActivityStartBinding extends ViewDataBinding {
  @NonNull
  public final TextView startLogin;

  @NonNull
  public final TextView startPlay;

  @NonNull
  public final TextView startRegister;

  @NonNull
  public final TextView startShare;

  /**
   * Stores the views located by the binding machinery; the base constructor receives
   * _localFieldCount to set up how many observed fields it tracks.
   */
  protected ActivityStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView startLogin, TextView startPlay, TextView startRegister, TextView startShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startLogin = startLogin;
    this.startPlay = startPlay;
    this.startRegister = startRegister;
    this.startShare = startShare;
  }

  /**
   * attachToRoot decides whether the new tree is added to root or root just lends layout
   * parameters.
   */
  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStartBinding>inflateInternal(inflater, R.layout.activity_start, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the returned root is detached and carries no parent layout
    // parameters.
    return ViewDataBinding.<ActivityStartBinding>inflateInternal(inflater, R.layout.activity_start, null, false, component);
  }

  public static ActivityStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityStartBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view belongs to activity_start.
    return (ActivityStartBinding)bind(component, view, R.layout.activity_start);
  }
}
