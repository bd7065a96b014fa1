/*
 * Holds data-binding adapters used from layout XML: one fills a ScrollGridView from a
 * SelectGridItem, and two set up a RecyclerView from a list plus a layout attribute. Both
 * RecyclerView setters build a new layout manager and a new MultiTypeAsyncAdapter on every binding
 * pass instead of reusing the previous ones, and both turn off nested scrolling so the list moves
 * with its scrolling parent.
 */
package com.ralrotix.savemoney.classification.adapter;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.base.utils.AppUtils;
import com.ralrotix.base.utils.ViewUtil;
import com.ralrotix.savemoney.classification.manager.CustomGridLayoutManager;
import com.ralrotix.savemoney.home.bean.SelectGridItem;
import com.ralrotix.savemoney.widget.ScrollGridView;

import java.util.List;

public class BindingAdapter {

    /**
     * The grid list is pushed only while isFresh is set, and the flag is then cleared, so repeated
     * binding passes leave the grid unchanged until the item is marked fresh again.
     */
    @androidx.databinding.BindingAdapter(value = {"scrollAdapter"})
    public static void setScrollGridAdapter(ScrollGridView gridView,
                                            SelectGridItem itemViewModel) {
        if(gridView.mViewPager != null){
            // Theme type 0 gets a 12dp top gap above the pager; every other theme type gets no
            // padding.
            if (AppUtils.getThemeType()!=0){
                gridView.mViewPager.setPadding(0,0,0,0);
            } else {
                gridView.mViewPager.setPadding(0,ViewUtil.dp2px(12),0,0);
            }
        }

        if(itemViewModel.isFresh){
            gridView.setGridList(itemViewModel.getIconLists());
            itemViewModel.isFresh = false;
        }

    }

    /**
     * Both attributes must be present in the layout for this adapter to run; spanCount becomes the
     * column count of the vertical grid.
     */
    @androidx.databinding.BindingAdapter(value = {"adapter", "spanCount"})
    public static void setGridAdapter(RecyclerView verticalRecycleView,
                                      List<MultiTypeAsyncAdapter.IItem> verticalDatas, int spanCount) {
        CustomGridLayoutManager customGridLayoutManager = new CustomGridLayoutManager(verticalRecycleView.getContext(),spanCount, RecyclerView.VERTICAL,false);
        customGridLayoutManager.setRecycleChildrenOnDetach(true);
        verticalRecycleView.setLayoutManager(customGridLayoutManager);
        verticalRecycleView.setNestedScrollingEnabled(false);
        // Both callbacks return false, so DiffUtil treats each new list as entirely new items and
        // replaces every row instead of updating it.
        MultiTypeAsyncAdapter multiTypeAsyncAdapter = new MultiTypeAsyncAdapter(new DiffUtil.ItemCallback<MultiTypeAsyncAdapter.IItem>() {
            @Override
            public boolean areItemsTheSame(MultiTypeAsyncAdapter.IItem oldItem, MultiTypeAsyncAdapter.IItem newItem) {
                return false;
            }

            @Override
            public boolean areContentsTheSame(MultiTypeAsyncAdapter.IItem oldItem, MultiTypeAsyncAdapter.IItem newItem) {
                return false;
            }
        });
        verticalRecycleView.setAdapter(multiTypeAsyncAdapter);

        multiTypeAsyncAdapter.setData(verticalDatas);
    }

    @androidx.databinding.BindingAdapter(value = {"saleAdapter","orientation"})
    public static void setFlashSaleAdapter(RecyclerView verticalRecycleView,
                                      List<MultiTypeAsyncAdapter.IItem> verticalDatas, int orientation) {
        // An orientation of 0 gives a horizontal list; any other value gives a vertical one.
        LinearLayoutManager customGridLayoutManager = new LinearLayoutManager(verticalRecycleView.getContext(),orientation==0?LinearLayoutManager.HORIZONTAL:LinearLayoutManager.VERTICAL,false);
        customGridLayoutManager.setRecycleChildrenOnDetach(true);
        verticalRecycleView.setLayoutManager(customGridLayoutManager);
        verticalRecycleView.setNestedScrollingEnabled(false);
        verticalRecycleView.setFocusableInTouchMode(false);
        verticalRecycleView.requestFocus();
        MultiTypeAsyncAdapter multiTypeAsyncAdapter = new MultiTypeAsyncAdapter(new DiffUtil.ItemCallback<MultiTypeAsyncAdapter.IItem>() {
            @Override
            public boolean areItemsTheSame(MultiTypeAsyncAdapter.IItem oldItem, MultiTypeAsyncAdapter.IItem newItem) {
                return false;
            }

            @Override
            public boolean areContentsTheSame(MultiTypeAsyncAdapter.IItem oldItem, MultiTypeAsyncAdapter.IItem newItem) {
                return false;
            }
        });
        // Unlike setGridAdapter, this method hands the list over before the adapter is attached to
        // the view.
        multiTypeAsyncAdapter.setData(verticalDatas);

        verticalRecycleView.setAdapter(multiTypeAsyncAdapter);

    }

}
