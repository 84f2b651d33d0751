/*
 * Binds the dialog_pay_history layout without exposing any child views, so callers reach its
 * content only through the base class, for example getRoot. The inflate and bind overloads all
 * pass R.layout.dialog_pay_history to ViewDataBinding. The component-free ones add
 * DataBindingUtil's default component.
 */
package yang.youyacao.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import yang.youyacao.game.R;

public abstract class DialogPayHistoryBinding extends ViewDataBinding {
  /**
   * No view fields are set; only the component, root and _localFieldCount reach the base class.
   */
  protected DialogPayHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * attachToRoot true attaches the new tree to root; false uses root only for layout parameters.
   */
  @NonNull
  public static DialogPayHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogPayHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPayHistoryBinding>inflateInternal(inflater, R.layout.dialog_pay_history, root, attachToRoot, component);
  }

  /**
   * Inflates with a null root, so the result is detached.
   */
  @NonNull
  public static DialogPayHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogPayHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPayHistoryBinding>inflateInternal(inflater, R.layout.dialog_pay_history, null, false, component);
  }

  /**
   * The view must come from dialog_pay_history for the cast below to hold.
   */
  public static DialogPayHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogPayHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPayHistoryBinding)bind(component, view, R.layout.dialog_pay_history);
  }
}
