/*
 * A RecyclerView adapter for a mixed list of IItem rows, each bound through data binding. An
 * item's getType result serves both as its view type and as the layout resource to inflate, and
 * getVariableId names the binding variable the item is assigned to. The count, the type and the
 * bound item for each position are all read from the inherited differ's current list.
 */
package com.ralrotix.savemoney.classification.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.socks.library.KLog;
import com.ralrotix.base.base.adapter.BaseAdapter;
import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;

public class ClassMultiTypeAsyncAdapter extends BaseAdapter<MultiTypeAsyncAdapter.IItem, ClassMultiTypeAsyncAdapter.ItemViewHolder> {

    /**
     * Lets the owner adjust the staggered-grid layout params of each new view according to its
     * view type, for example to make some types span every column.
     */
    public interface OnFullSpanCallBack {
        void onSpanBack(StaggeredGridLayoutManager.LayoutParams layoutParams, int type);
    }

    private OnFullSpanCallBack callBack;

    public ClassMultiTypeAsyncAdapter(DiffUtil.ItemCallback<MultiTypeAsyncAdapter.IItem> diffCallback) {
        super(diffCallback);
    }

    public ClassMultiTypeAsyncAdapter(DiffUtil.ItemCallback<MultiTypeAsyncAdapter.IItem> diffCallback,OnFullSpanCallBack callBack) {
        super(diffCallback);
        this.callBack = callBack;
    }


    /**
     * Holds only the most recently inflated binding and is overwritten by each onCreateViewHolder
     * call; the binding for each row is kept in its ItemViewHolder.
     */
    private ViewDataBinding binding;

    public ViewDataBinding getBinding() {
        return binding;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // viewType is passed straight in as a layout resource id, so every IItem.getType must
        // return one.
        binding = DataBindingUtil.inflate(layoutInflater, viewType, parent, false);
        // Skipped when no callback was given or when the root's params are not staggered-grid
        // params.
        if(callBack != null && binding.getRoot().getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams){
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) binding.getRoot().getLayoutParams();
            callBack.onSpanBack(layoutParams,viewType);
        }

        ItemViewHolder itemViewHolder = new ItemViewHolder(binding);
        KLog.i("onCreateViewHolder");
        return itemViewHolder;
    }


    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // Reads the differ's current list, so position must lie within the list most recently
        // applied.
        MultiTypeAsyncAdapter.IItem iItem = (MultiTypeAsyncAdapter.IItem) mDiffer.getCurrentList().get(position);
        holder.bindTo(iItem);
        KLog.i(holder.isRecyclable());
    }

    @Override
    public int getItemCount() {
        return mDiffer.getCurrentList().size();
    }

    @Override
    public int getItemViewType(int position) {
        MultiTypeAsyncAdapter.IItem iItem = (MultiTypeAsyncAdapter.IItem) mDiffer.getCurrentList().get(position);
        return iItem.getType();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding binding;

        public ViewDataBinding getBinding() {
            return binding;
        }

        ItemViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bindTo(MultiTypeAsyncAdapter.IItem item) {
            // executePendingBindings applies the new item at once instead of on a deferred pass,
            // so a reused holder shows the right data in the frame it is bound.
            binding.setVariable(item.getVariableId(), item);
            binding.executePendingBindings();
        }
    }



}
