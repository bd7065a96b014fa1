/*
 * RecyclerView adapter for the search result rows, where each item's type doubles as the layout
 * resource to inflate with data binding. A row is bound by setting the item on the binding
 * variable the item names and running the bindings at once. Privilege rows then get their inner
 * grid filled by BindingAdapter.setPriviLegeList. An optional callback is handed the layout params
 * of each new row when the list uses a staggered grid.
 */
package com.ralrotix.mall.search.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.socks.library.KLog;
import com.ralrotix.base.base.adapter.BaseAdapter;
import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.mall.databinding.ItemSchPrivilegeViewBinding;

public class SchMultiTypeAsyncAdapter extends BaseAdapter<MultiTypeAsyncAdapter.IItem, SchMultiTypeAsyncAdapter.ItemViewHolder> {

    /**
     * Holds the privilege binding bound most recently and is replaced on every privilege bind.
     */
    ItemSchPrivilegeViewBinding privilegeViewBinding;

    public SchMultiTypeAsyncAdapter(@NonNull DiffUtil.ItemCallback<MultiTypeAsyncAdapter.IItem> diffCallback) {
        super(diffCallback);
    }

    private MultiTypeAsyncAdapter.OnFullSpanCallBack callBack;

    public SchMultiTypeAsyncAdapter(@NonNull DiffUtil.ItemCallback<MultiTypeAsyncAdapter.IItem> diffCallback,@NonNull MultiTypeAsyncAdapter.OnFullSpanCallBack callBack) {
        super(diffCallback);
        this.callBack = callBack;
    }

    /**
     * Refers to the binding created most recently by onCreateViewHolder, not to any particular
     * row.
     */
    private ViewDataBinding binding;

    public ViewDataBinding getBinding() {
        return binding;
    }

    @NonNull
    @Override
    public SchMultiTypeAsyncAdapter.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The view type i is used as the layout id, so every item's getType must return a layout
        // resource. The parent is passed so the inflater can build layout params, but the view is
        // not attached.
        binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), i, viewGroup, false);
        // The params are staggered-grid params only when the list uses StaggeredGridLayoutManager.
        // The callback receives them with the view type before the holder exists.
        if (callBack != null && binding.getRoot().getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) binding.getRoot().getLayoutParams();
            callBack.onSpanBack(params, i);
        }
        ItemViewHolder itemViewHolder=   new SchMultiTypeAsyncAdapter.ItemViewHolder(binding);
        KLog.i("onCreateViewHolder");
        return itemViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull SchMultiTypeAsyncAdapter.ItemViewHolder itemViewHolder, int i) {
        // bindTo runs first so that getItem on the privilege binding returns this row's item when
        // setPriviLegeList reads it.
        itemViewHolder.bindTo(mDiffer.getCurrentList().get(i));
        if(itemViewHolder.getBinding() instanceof ItemSchPrivilegeViewBinding){
            privilegeViewBinding = (ItemSchPrivilegeViewBinding)itemViewHolder.getBinding();
            BindingAdapter.setPriviLegeList(privilegeViewBinding.getRoot(), privilegeViewBinding.getItem());
        }
        KLog.i(itemViewHolder.isRecyclable());
    }

    @Override
    public int getItemCount() {
        return mDiffer.getCurrentList().size();
    }

    @Override
    public int getItemViewType(int position) {
        // Reads the differ's current list, the same list used for the count and for binding, so
        // positions agree.
        return mDiffer.getCurrentList().get(position).getType();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding binding;

        public ViewDataBinding getBinding() {
            return binding;
        }

        ItemViewHolder(@NonNull ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }

        void bindTo(MultiTypeAsyncAdapter.IItem data) {
            this.binding.setVariable(data.getVariableId(), data);
            // Runs the bindings now rather than on the next frame, so the row shows the new item
            // before it is measured.
            this.binding.executePendingBindings();
        }
    }
}
