/*
 * Feeds a RecyclerView from a list of strings, with an optional header view at position 0 and an
 * optional footer view at the last position. getItemCount adds one slot for each extra view that
 * is set, and getItemViewType uses that count to label each position. onCreateViewHolder returns
 * the stored header or footer view instead of inflating a row. onBindViewHolder fills data rows
 * only, shifting the index by one when a header exists.
 */
package com.ralrotix.savemoney.my.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrotix.savemoney.R;

import java.util.List;

public class MineAdapter extends RecyclerView.Adapter<MineAdapter.MyViewHolder> {
    /**
     * Held by reference, not copied, so changes made outside to the same list appear on the next
     * bind.
     */
    private List<String> mDatas;
    private View mHeaderView;
    private View mFooterView;

    public final static int TYPE_HEADER = 0;
    public final static int TYPE_FOOTER = 1;
    public final static int TYPE_NORMAL = 2;

    public MineAdapter(List<String> datas) {
        mDatas = datas;
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        // Position 0 becomes the header, and every data row moves down one slot.
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return mFooterView;
    }

    public void setFooterView(View footerView) {
        mFooterView = footerView;
        // By now getItemCount already counts the footer, so this is its index: with three strings
        // and no header the count is 4 and the footer is inserted at 3.
        notifyItemInserted(getItemCount()-1);
    }

    /**
     * Swaps the list without any notify call, so the caller must refresh the adapter itself.
     */
    public void setDatas( List<String> datas){
        mDatas = datas;
    }
    public List<String> getDatas(){
        return mDatas;
    }
    @Override
    public int getItemViewType(int position) {
        if (mHeaderView == null && mFooterView == null){
            return TYPE_NORMAL;
        }
        if (position == 0 && mHeaderView != null){
            //第一个item应该加载Header
            return TYPE_HEADER;
        }
        if (position == getItemCount()-1 && mFooterView != null){
            //最后一个,应该加载Footer
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //进行判断显示类型，来创建返回不同的View
        if(mHeaderView != null && viewType == TYPE_HEADER){
            return new MyViewHolder(mHeaderView);
        }
        if(mFooterView != null && viewType == TYPE_FOOTER){
            return new MyViewHolder(mFooterView);
        }
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_recycler_item,parent,false);
        MyViewHolder holder = new MyViewHolder(layout);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        //进行判断实现功能
        if(getItemViewType(position)==TYPE_NORMAL){
            if(holder instanceof MyViewHolder){
                //这里加载数据的时候要注意，是从position-1开始，因为position==0已经被header占用了
                if (mHeaderView == null){
                    holder.tv.setText(mDatas.get(position));
                }else {
                    // With a header, position 1 reads mDatas[0]. For example, three strings plus a
                    // header and a footer give five positions, and positions 1..3 map to indexes
                    // 0..2.
                    holder.tv.setText(mDatas.get(position -1));
                }
                return;
            }
            return;
        }else if(getItemViewType(position)==TYPE_HEADER){
            return;
        }else{
            return;
        }
    }
    @Override
    public int getItemCount() {
        //        如果没有头布局和底布局
        if (mHeaderView == null && mFooterView == null){
            return mDatas.size();
        }else if (mHeaderView == null && mFooterView != null){
            return mDatas.size()+1;
        }else if (mHeaderView != null && mFooterView == null){
            return mDatas.size()+1;
        }else {
            return mDatas.size()+2;
        }
    }
    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView tv;
        ImageView img;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Header and footer views are matched by identity and skip the lookups, so their tv
            // and img stay null.
            if (itemView == mHeaderView){
                return;
            }
            if (itemView == mFooterView){
                return;
            }
            tv = (TextView) itemView.findViewById(R.id.tv_title);
            img = (ImageView) itemView.findViewById(R.id.item_img);
        }
    }
}
