/*
 * Base fragment that builds its view from a subclass-supplied ViewBinding in onCreateView. It then
 * runs setListener, initData and loadData before returning the binding's root. These hooks run
 * before the fragment's view is attached.
 */
package yang.youyacao.base.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

public abstract class BaseFragment<T extends ViewBinding> extends Fragment {

    protected Activity mContext;
    protected T mBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getViewBinding gets no inflater or container and runs before mContext is set, so it must
        // not use mContext.
        mBinding = getViewBinding();
        mContext = getActivity();
        setListener();
        initData();
        loadData();
        return mBinding.getRoot();
    }

    protected abstract void initData();

    protected abstract void loadData();

    protected void setListener() {

    }

    protected abstract T getViewBinding();
}
