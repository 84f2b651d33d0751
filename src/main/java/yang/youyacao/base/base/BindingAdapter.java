/*
 * Keeps a list and rebinds rows from it. setData swaps the list and refreshes, onCreateViewHolder
 * inflates one binding per row, and onBindViewHolder pushes the item at that position into that
 * binding.
 */
package yang.youyacao.base.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirotix.base.BR;

import java.util.ArrayList;
import java.util.List;

/**
 * Each row is layoutId inflated through data binding, with its item bound as the variable data.
 */
public class BindingAdapter<T> extends RecyclerView.Adapter<BindingAdapter.BindingHolder> {
    protected Context mContext;
    private final int layoutId;
    protected List<T> mData = new ArrayList<>();

    public BindingAdapter(Context context, int layoutId) {
        mContext = context;
        this.layoutId = layoutId;
    }

    public void setData(List<T> data) {
        // The list is kept by reference, not copied. It must not be null, because getItemCount
        // calls size().
        mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new BindingHolder(DataBindingUtil.inflate(LayoutInflater.from(mContext), layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder holder, int position) {
        // The layout must declare a variable with id BR.data whose type accepts T; with
        // rv_dictionary_item, that type is String.
        holder.binding.setVariable(BR.data, mData.get(position));
        // Applies the value now rather than on the next frame, so a recycled row never shows its
        // previous item.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public static class BindingHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        public BindingHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
