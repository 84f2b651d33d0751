/*
 * Maps this module's twelve layouts between resource ids, root-view tags and binding classes.
 * getDataBinder for a single view turns the resource id into a local constant 1–12 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the expected
 * "layout/<name>_0" string before constructing the matching binding, and unknown ids yield null.
 * getLayoutId does the reverse lookup from tag to resource id, and convertBrIdToString turns a
 * variable id into its name. collectDependencies returns two further mappers.
 */
package yang.youyacao.game;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import yang.youyacao.game.databinding.ActivityAdBindingImpl;
import yang.youyacao.game.databinding.ActivityMainBindingImpl;
import yang.youyacao.game.databinding.ActivityStartBindingImpl;
import yang.youyacao.game.databinding.DialogAdBindingImpl;
import yang.youyacao.game.databinding.DialogFailBindingImpl;
import yang.youyacao.game.databinding.DialogFinishBindingImpl;
import yang.youyacao.game.databinding.DialogLoginBindingImpl;
import yang.youyacao.game.databinding.DialogOrderBindingImpl;
import yang.youyacao.game.databinding.DialogPayBindingImpl;
import yang.youyacao.game.databinding.DialogPayHistoryBindingImpl;
import yang.youyacao.game.databinding.DialogSuccessBindingImpl;
import yang.youyacao.game.databinding.ItemPayHistoryBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key. A value of
   * 0 therefore means the layout does not belong to this module.
   */
  private static final int LAYOUT_ACTIVITYAD = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYSTART = 3;

  private static final int LAYOUT_DIALOGAD = 4;

  private static final int LAYOUT_DIALOGFAIL = 5;

  private static final int LAYOUT_DIALOGFINISH = 6;

  private static final int LAYOUT_DIALOGLOGIN = 7;

  private static final int LAYOUT_DIALOGORDER = 8;

  private static final int LAYOUT_DIALOGPAY = 9;

  private static final int LAYOUT_DIALOGPAYHISTORY = 10;

  private static final int LAYOUT_DIALOGSUCCESS = 11;

  private static final int LAYOUT_ITEMPAYHISTORY = 12;

  /**
   * Sized for the twelve layouts put below, keyed by resource id.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ad, LAYOUT_ACTIVITYAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start, LAYOUT_ACTIVITYSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ad, LAYOUT_DIALOGAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fail, LAYOUT_DIALOGFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_finish, LAYOUT_DIALOGFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_login, LAYOUT_DIALOGLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_order, LAYOUT_DIALOGORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pay, LAYOUT_DIALOGPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pay_history, LAYOUT_DIALOGPAYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_success, LAYOUT_DIALOGSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pay_history, LAYOUT_ITEMPAYHISTORY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module maps to 0, so the method skips all cases and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root tag is how a binding is matched to its layout variant. Without a tag no binding
      // can be chosen, so a RuntimeException is thrown.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAD: {
          // The tag must equal the string exactly: "layout/activity_ad_0" builds
          // ActivityAdBindingImpl, and any other tag on this layout falls through to the throw.
          if("layout/activity_ad_0".equals(tag)) {
            return new ActivityAdBindingImpl(component, view);
          }
          // A known layout with the wrong tag is an IllegalArgumentException rather than null, so
          // callers cannot mistake it for a foreign layout.
          throw new IllegalArgumentException("The tag for activity_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTART: {
          if("layout/activity_start_0".equals(tag)) {
            return new ActivityStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAD: {
          if("layout/dialog_ad_0".equals(tag)) {
            return new DialogAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFAIL: {
          if("layout/dialog_fail_0".equals(tag)) {
            return new DialogFailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fail is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFINISH: {
          if("layout/dialog_finish_0".equals(tag)) {
            return new DialogFinishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_finish is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOGIN: {
          if("layout/dialog_login_0".equals(tag)) {
            return new DialogLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_login is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGORDER: {
          if("layout/dialog_order_0".equals(tag)) {
            return new DialogOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_order is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPAY: {
          if("layout/dialog_pay_0".equals(tag)) {
            return new DialogPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPAYHISTORY: {
          if("layout/dialog_pay_history_0".equals(tag)) {
            return new DialogPayHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pay_history is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSUCCESS: {
          if("layout/dialog_success_0".equals(tag)) {
            return new DialogSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAYHISTORY: {
          if("layout/item_pay_history_0".equals(tag)) {
            return new ItemPayHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pay_history is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids not in the lookup, since every matching case either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For this module's layouts only the first view's tag is checked. No case builds a binding
    // from several roots, so the result is null even when the tag is present.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same answer as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown tag. The ternary turns that into 0 rather than
    // unboxing null, which would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no name, so only 0 and 1 resolve here.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added. Lookups that this mapper cannot answer can be
    // tried against them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.brirotix.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so the table is built only when convertBrIdToString first touches it,
   * following Java's rule of initialising a class on first use.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // These entries must stay in step with the ids declared in BR.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Holds the inverse of INTERNAL_LAYOUT_ID_LOOKUP's keys: each tag string maps back to its
     * resource id. It is built on first use of getLayoutId.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      // The "_0" suffix is part of the tag a root view must carry for getDataBinder's check to
      // pass.
      sKeys.put("layout/activity_ad_0", R.layout.activity_ad);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_start_0", R.layout.activity_start);
      sKeys.put("layout/dialog_ad_0", R.layout.dialog_ad);
      sKeys.put("layout/dialog_fail_0", R.layout.dialog_fail);
      sKeys.put("layout/dialog_finish_0", R.layout.dialog_finish);
      sKeys.put("layout/dialog_login_0", R.layout.dialog_login);
      sKeys.put("layout/dialog_order_0", R.layout.dialog_order);
      sKeys.put("layout/dialog_pay_0", R.layout.dialog_pay);
      sKeys.put("layout/dialog_pay_history_0", R.layout.dialog_pay_history);
      sKeys.put("layout/dialog_success_0", R.layout.dialog_success);
      sKeys.put("layout/item_pay_history_0", R.layout.item_pay_history);
    }
  }
}
