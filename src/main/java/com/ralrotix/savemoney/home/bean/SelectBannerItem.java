/*
 * A SelectGridItem variant that also holds a flat list of adapter items in mLists, reached by
 * getLists and setInnerLists. It swaps in fragment_selectbanner_layout as its layout type and
 * keeps the inherited icon lists and span count.
 */
package com.ralrotix.savemoney.home.bean;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.savemoney.R;

import java.util.List;

public class SelectBannerItem extends SelectGridItem {
  public List<MultiTypeAsyncAdapter.IItem> mLists;

  public List<MultiTypeAsyncAdapter.IItem> getLists() {
    return mLists;
  }

  public void setInnerLists(List<MultiTypeAsyncAdapter.IItem> mLists) {
    this.mLists = mLists;
  }

  @Override
  public int getType() {
    return R.layout.fragment_selectbanner_layout;
  }

  @Override
  public int getVariableId() {
    return 1;
  }
}
