/*
 * Holds typed references to the image view and two text views of the activity_ad layout. The
 * binding is built either by inflating that layout or by binding an existing view. Every inflate
 * and bind overload ends in ViewDataBinding's inflateInternal or bind with R.layout.activity_ad.
 * The shorter overloads fill in DataBindingUtil's default component first. Callers get a ready
 * instance from these factories rather than from the protected constructor.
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

public abstract class ActivityAdBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTime;

  /**
   * The binding machinery calls this once the layout's views are found. _localFieldCount is handed
   * to the base class, which uses it to size its tracking of observed fields, and each final view
   * field is set exactly once here.
   */
  protected ActivityAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAd, TextView tvCancel, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAd = ivAd;
    this.tvCancel = tvCancel;
    this.tvTime = tvTime;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false root only supplies
   * layout parameters, and a null root gives none.
   */
  @NonNull
  public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAdBinding>inflateInternal(inflater, R.layout.activity_ad, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no parent-derived layout parameters until it is
   * added somewhere.
   */
  @NonNull
  public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAdBinding>inflateInternal(inflater, R.layout.activity_ad, null, false, component);
  }

  /**
   * Expects a view whose tree came from activity_ad; the cast in the overload below relies on
   * that.
   */
  public static ActivityAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityAdBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAdBinding)bind(component, view, R.layout.activity_ad);
  }
}
