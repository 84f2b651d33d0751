/*
 * Maps the dialog_order layout to typed fields: two text views, btuCancel and btuLogin, and three
 * edit fields, editAmount, editNumber and editOrder. Factories inflate R.layout.dialog_order or
 * bind an existing view through ViewDataBinding. The short overloads supply DataBindingUtil's
 * default component.
 */
package yang.youyacao.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import yang.youyacao.game.R;

public abstract class DialogOrderBinding extends ViewDataBinding {
  @NonNull
  public final TextView btuCancel;

  @NonNull
  public final TextView btuLogin;

  /**
   * These fields reference the views only; any entered value must be read from them and converted
   * by the caller, since nothing here parses it.
   */
  @NonNull
  public final EditText editAmount;

  @NonNull
  public final EditText editNumber;

  @NonNull
  public final EditText editOrder;

  /**
   * Each of the five views is stored once; _localFieldCount goes unchanged to the base
   * constructor.
   */
  protected DialogOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btuCancel, TextView btuLogin, EditText editAmount, EditText editNumber,
      EditText editOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btuCancel = btuCancel;
    this.btuLogin = btuLogin;
    this.editAmount = editAmount;
    this.editNumber = editNumber;
    this.editOrder = editOrder;
  }

  /**
   * attachToRoot true adds the tree to root; false returns it detached.
   */
  @NonNull
  public static DialogOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogOrderBinding>inflateInternal(inflater, R.layout.dialog_order, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogOrderBinding>inflateInternal(inflater, R.layout.dialog_order, null, false, component);
  }

  /**
   * Only valid for a view inflated from dialog_order, as the cast below assumes.
   */
  public static DialogOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogOrderBinding)bind(component, view, R.layout.dialog_order);
  }
}
