/*
 * Exposes the image view and the amount, number, status and time text views of the
 * item_pay_history layout. This is the same layout PayHistoryAdapter passes to its base adapter.
 * Factories inflate R.layout.item_pay_history or bind a view already built from it, each going
 * through ViewDataBinding. The overloads without a component use DataBindingUtil's default.
 */
package yang.youyacao.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import yang.youyacao.game.R;

public abstract class ItemPayHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * Five views arrive already found and are assigned once; _localFieldCount goes to the base
   * class.
   */
  protected ItemPayHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, TextView tvAmount, TextView tvNumber, TextView tvStatus, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.tvAmount = tvAmount;
    this.tvNumber = tvNumber;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  /**
   * With attachToRoot false, the parent only supplies layout parameters and the row is returned
   * unattached.
   */
  @NonNull
  public static ItemPayHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemPayHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPayHistoryBinding>inflateInternal(inflater, R.layout.item_pay_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPayHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemPayHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPayHistoryBinding>inflateInternal(inflater, R.layout.item_pay_history, null, false, component);
  }

  /**
   * Accepts a row view already inflated from item_pay_history, as the cast below requires.
   */
  public static ItemPayHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemPayHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPayHistoryBinding)bind(component, view, R.layout.item_pay_history);
  }
}
