/*
 * Provides the dialog_login layout's two text views and three edit fields as typed, final
 * references. A binding comes from inflating R.layout.dialog_login or from binding an existing
 * view through ViewDataBinding. The overloads without a component pull in DataBindingUtil's
 * default. Reading entered values means going through editUser, editUid and editPwd on an instance
 * from these factories.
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

public abstract class DialogLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView btuCancel;

  @NonNull
  public final TextView btuLogin;

  /**
   * The edit fields only hold view references; their text is read from the views at the time of
   * use and is not cached here.
   */
  @NonNull
  public final EditText editPwd;

  @NonNull
  public final EditText editUid;

  @NonNull
  public final EditText editUser;

  /**
   * Each of the five views is assigned once; _localFieldCount is forwarded to the base class.
   */
  protected DialogLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btuCancel, TextView btuLogin, EditText editPwd, EditText editUid, EditText editUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btuCancel = btuCancel;
    this.btuLogin = btuLogin;
    this.editPwd = editPwd;
    this.editUid = editUid;
    this.editUser = editUser;
  }

  /**
   * With attachToRoot false, root only contributes layout parameters and the returned tree stays
   * unattached.
   */
  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLoginBinding>inflateInternal(inflater, R.layout.dialog_login, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogLoginBinding>inflateInternal(inflater, R.layout.dialog_login, null, false, component);
  }

  /**
   * Expects a view whose tree was inflated from dialog_login.
   */
  public static DialogLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogLoginBinding)bind(component, view, R.layout.dialog_login);
  }
}
