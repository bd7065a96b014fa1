/*
 * Binds a mixed list of items to data-binding layouts, using each item's getType() both as the
 * view type and as the layout resource to inflate. onCreateViewHolder inflates that layout and
 * wraps the binding in a holder. Before that it can pass staggered-grid layout params to a
 * callback, for example to make a row span the full width. onBindViewHolder then puts the item
 * into the binding variable the item names. The row count and view types are read from the
 * differ's current list, which the base class holds.
 */
package com.ralrotix.base.base.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.socks.library.KLog;

public class MultiTypeAsyncAdapter  extends BaseAdapter<MultiTypeAsyncAdapter.IItem,MultiTypeAsyncAdapter.ItemViewHolder> {
    private OnFullSpanCallBack callBack;
    public MultiTypeAsyncAdapter(@NonNull DiffUtil.ItemCallback<IItem> diffCallBack) {
        super(diffCallBack);
    }

    public MultiTypeAsyncAdapter(@NonNull DiffUtil.ItemCallback<IItem> diffCallBack,OnFullSpanCallBack callBack) {
        super(diffCallBack);
        this.callBack=callBack;
    }

    /**
     * Holds only the binding inflated most recently; each onCreateViewHolder call overwrites it.
     */
    private ViewDataBinding binding;

    public ViewDataBinding getBinding() {
        return binding;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
       binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                viewType,parent, false);
       if (callBack!=null){
           // The inflated root gets params of this type only when the RecyclerView uses a
           // StaggeredGridLayoutManager. The callback receives the layout id as viewType and can
           // change the params in place before the holder is returned.
           if (binding.getRoot().getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
               StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) binding.getRoot().getLayoutParams();
               callBack.onSpanBack(params,viewType);
           }
       }
        ItemViewHolder holder = new ItemViewHolder(binding);
        KLog.i("onCreateViewHolder");
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.bindTo(mDiffer.getCurrentList().get(position));
        KLog.i(holder.isRecyclable());
    }

    @Override
    public int getItemCount() {
        return mDiffer.getCurrentList().size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type must be a valid layout resource id, because onCreateViewHolder inflates it
        // directly.
        return mDiffer.getCurrentList().get(position).getType();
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


         void bindTo(IItem item) {
            // executePendingBindings applies the new value right away rather than on the next
            // frame, so a recycled row never shows the previous item's data.
            this.binding.setVariable(item.getVariableId(), item);
            this.binding.executePendingBindings();
        }
    }

    /**
     * Implemented by list items: getVariableId names the binding variable that receives the item,
     * and getType names the layout to inflate.
     */
    public interface IItem {

        int getVariableId();
        int getType();
    }

    public View mTopView;

    //瀑布流处理一行全屏
    public interface OnFullSpanCallBack{
        /**
         * Called once for each new holder whose params are staggered-grid params, for example so
         * setFullSpan(true) can be applied to that layout.
         */
        void onSpanBack(StaggeredGridLayoutManager.LayoutParams params,int layoutId);
    }

}
