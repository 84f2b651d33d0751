/*
 * Binding for activity_main, which has no variables. The constructor fills nine slots, passes
 * eight of them to ActivityMainBinding as typed fields, and keeps slot 0, the root FrameLayout,
 * itself. The dirty flag only records whether the scheduled pass has run.
 */
package yang.youyacao.game.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import yang.youyacao.game.R;

@SuppressWarnings("unchecked")
public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers for views looked up by id: gameView 1, the three ImageViews 2 to 4, and the
        // four TextViews 5 to 8.
        sViewsWithIds.put(R.id.gameView, 1);
        sViewsWithIds.put(R.id.ivCancel, 2);
        sViewsWithIds.put(R.id.ivRefresh, 3);
        sViewsWithIds.put(R.id.ivRemove, 4);
        sViewsWithIds.put(R.id.tvCancel, 5);
        sViewsWithIds.put(R.id.tvFinish, 6);
        sViewsWithIds.put(R.id.tvRefresh, 7);
        sViewsWithIds.put(R.id.tvRemove, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 is the root plus the eight id views; each slot matches an entry in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the slot numbers; slot 1 must be the custom GameView, or the cast throws.
        super(bindingComponent, root, 0
            , (yang.youyacao.game.gameview.GameView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's plain tag once mapping is done; setRootTag then links this binding to
        // the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag 0x1 replaces the all-ones start value, so a pass is pending
                // until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and any id returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting the flags under the lock is the whole pass; no view receives a value.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
