/*
 * Binds the dialog_fail layout, whose cancel, confirm and share controls are all text views kept
 * as final fields. Creation goes through static factories: inflate builds a new view tree from
 * R.layout.dialog_fail, and bind wraps an existing one. The overloads lacking a component fetch
 * DataBindingUtil's default before delegating.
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

public abstract class DialogFailBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView share;

  /**
   * The base constructor takes the component, root and _localFieldCount; the three text views
   * arrive already looked up and are stored once.
   */
  protected DialogFailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, TextView confirm, TextView share) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.share = share;
  }

  /**
   * attachToRoot true adds the tree to root; false leaves it detached, with root only providing
   * layout parameters.
   */
  @NonNull
  public static DialogFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFailBinding>inflateInternal(inflater, R.layout.dialog_fail, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the caller gets a detached tree.
    return ViewDataBinding.<DialogFailBinding>inflateInternal(inflater, R.layout.dialog_fail, null, false, component);
  }

  public static DialogFailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogFailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's tree was inflated from dialog_fail.
    return (DialogFailBinding)bind(component, view, R.layout.dialog_fail);
  }
}
