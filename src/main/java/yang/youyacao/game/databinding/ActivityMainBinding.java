/*
 * Abstract binding for activity_main that exposes its eight views as fields and offers static
 * inflate and bind entry points. Every overload ends in inflateInternal or bind with
 * R.layout.activity_main. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() instead.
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
import yang.youyacao.game.gameview.GameView;

/**
 * Views of activity_main: the game board, the three prop buttons with their count badges, and the
 * finish button.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * Each view field is final and is set once in the constructor.
   */
  @NonNull
  public final GameView gameView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvRemove;

  /**
   * _localFieldCount is the number of observed fields; ActivityMainBindingImpl passes 0 and
   * supplies the views already cast from its slot array.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GameView gameView, ImageView ivCancel, ImageView ivRefresh, ImageView ivRemove,
      TextView tvCancel, TextView tvFinish, TextView tvRefresh, TextView tvRemove) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameView = gameView;
    this.ivCancel = ivCancel;
    this.ivRefresh = ivRefresh;
    this.ivRemove = ivRemove;
    this.tvCancel = tvCancel;
    this.tvFinish = tvFinish;
    this.tvRefresh = tvRefresh;
    this.tvRemove = tvRemove;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_main under root; when attachToRoot is true, the view is also added to
    // root.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater ignores the root element's layout_ attributes, so the
    // caller must set layout params when adding the view.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup goes through the app's binding mapper by this layout id, and the cast expects a
    // view that was inflated from activity_main.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
