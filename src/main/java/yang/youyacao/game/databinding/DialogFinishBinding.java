/*
 * Wraps the dialog_finish layout, keeping its cancel, confirm and iv views as final text-view
 * fields. Every factory hands R.layout.dialog_finish to ViewDataBinding, either to inflate a fresh
 * tree or to bind an existing one. The short overloads insert DataBindingUtil's default component
 * first.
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

public abstract class DialogFinishBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  /**
   * Declared as a TextView, unlike the ImageView of the same name in DialogAdBinding, so
   * image-view calls do not apply to it.
   */
  @NonNull
  public final TextView iv;

  /**
   * Stores each view once; _localFieldCount passes through to the base class unchanged.
   */
  protected DialogFinishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, TextView confirm, TextView iv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.iv = iv;
  }

  /**
   * attachToRoot picks between adding the tree to root and only using root for layout parameters.
   */
  @NonNull
  public static DialogFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFinishBinding>inflateInternal(inflater, R.layout.dialog_finish, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFinishBinding>inflateInternal(inflater, R.layout.dialog_finish, null, false, component);
  }

  /**
   * Use with a view from dialog_finish; the cast below depends on it.
   */
  public static DialogFinishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogFinishBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogFinishBinding)bind(component, view, R.layout.dialog_finish);
  }
}
