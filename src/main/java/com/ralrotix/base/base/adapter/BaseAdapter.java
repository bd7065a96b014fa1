/*
 * Keeps the adapter's rows in an AsyncListDiffer, so each change builds a new list and submits it,
 * and the differ works out the row updates and reports them to this adapter. Subclasses read rows
 * from mDiffer to count and bind them.
 */
package com.ralrotix.base.base.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 基础 adapter
 */
public abstract class BaseAdapter<B,V extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<V> {

    protected AsyncListDiffer<B> mDiffer;
    public BaseAdapter(@NonNull DiffUtil.ItemCallback<B> diffCallBack){
        mDiffer=new AsyncListDiffer<>(this,diffCallBack);
    }

    /**
     * 往尾部添加一条数据
     */
    public void setData(B data){

        if (data==null||mDiffer==null){
            return;
        }
        // The differ's current list is read-only, so it is copied before the append; submitting a
        // new list instance is also what lets the diff see a change.
        List<B> bs = new ArrayList<>(mDiffer.getCurrentList());
        bs.add(data);
        mDiffer.submitList(bs);
    }

    /**
     *覆盖数据
     */
    public void setData(List<B> datas){

        if (datas==null||mDiffer==null){
            return;
        }
        List<B> newData=new ArrayList<>(datas);
        mDiffer.submitList(newData);
    }

    /**
     *覆盖数据,不需要重新生成集合
     */
    public void setDataTwo(List<B> datas){

        if (datas==null||mDiffer==null){
            return;
        }
        // The caller's list is submitted as is, so it must not be changed afterwards; submitting
        // that same instance again is ignored by the differ as unchanged.
        mDiffer.submitList(datas);
    }
    /**
     * 删除某一条数据
     */
    public void removeData(int position){
        if (mDiffer==null){
            return;
        }
        List<B> currentList = new ArrayList<>(mDiffer.getCurrentList());
        // A position outside 0..size-1 throws IndexOutOfBoundsException.
        currentList.remove(position);
        mDiffer.submitList(currentList);
    }

    public List<B> getList(){
        return mDiffer.getCurrentList();
    }

    public void clear() {
        if (mDiffer==null){
            return;
        }
        // Submitting null empties the list, and the differ reports every row as removed.
        mDiffer.submitList(null);
    }
}
