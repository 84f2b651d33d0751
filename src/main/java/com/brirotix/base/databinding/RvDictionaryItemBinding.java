/*
 * Binds the rv_dictionary_item layout to one nullable string that its TextView shows. The static
 * inflate methods build a new view from that layout, while bind wraps a view that already exists.
 * Each overload without a component passes DataBindingUtil's default component to the deprecated
 * overload that takes one. Subclasses supply setData, which writes the bindable mData that getData
 * returns.
 */
package com.brirotix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirotix.base.R;

public abstract class RvDictionaryItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tv;

  /**
   * Holds the string last given to setData; it is null until then.
   */
  @Bindable
  protected String mData;

  protected RvDictionaryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv = tv;
  }

  public abstract void setData(@Nullable String data);

  @Nullable
  public String getData() {
    return mData;
  }

  @NonNull
  public static RvDictionaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvDictionaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new row is added to root; otherwise root only supplies layout
    // params.
    return ViewDataBinding.<RvDictionaryItemBinding>inflateInternal(inflater, R.layout.rv_dictionary_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvDictionaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvDictionaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the row is inflated detached and gets no parent layout
    // params.
    return ViewDataBinding.<RvDictionaryItemBinding>inflateInternal(inflater, R.layout.rv_dictionary_item, null, false, component);
  }

  public static RvDictionaryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvDictionaryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view should come from rv_dictionary_item.
    return (RvDictionaryItemBinding)bind(component, view, R.layout.rv_dictionary_item);
  }
}
