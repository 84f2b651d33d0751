/*
 * Keeps the cancel, confirm and share text views of the dialog_success layout as final fields.
 * These are the same three names as in DialogFailBinding but tied to a different layout. Static
 * inflate and bind factories route to ViewDataBinding with R.layout.dialog_success. Those without
 * a component argument use DataBindingUtil's default.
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

public abstract class DialogSuccessBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView share;

  /**
   * The three views are stored once; _localFieldCount passes to the base class.
   */
  protected DialogSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, TextView confirm, TextView share) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.share = share;
  }

  /**
   * With attachToRoot false, root only shapes layout parameters and the tree is returned
   * unattached.
   */
  @NonNull
  public static DialogSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSuccessBinding>inflateInternal(inflater, R.layout.dialog_success, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSuccessBinding>inflateInternal(inflater, R.layout.dialog_success, null, false, component);
  }

  /**
   * Wraps an existing dialog_success view rather than inflating one.
   */
  public static DialogSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast would fail if bind produced a binding for another layout.
    return (DialogSuccessBinding)bind(component, view, R.layout.dialog_success);
  }
}
