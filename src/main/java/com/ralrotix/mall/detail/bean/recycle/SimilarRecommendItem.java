/*
 * Holds a nested list of adapter items and a column count for the similar_remmend_item_layout row.
 */
package com.ralrotix.mall.detail.bean.recycle;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.mall.BR;
import com.ralrotix.mall.R;

import java.util.List;

public class SimilarRecommendItem implements MultiTypeAsyncAdapter.IItem{
  public List<MultiTypeAsyncAdapter.IItem> data;
  /**
   * Defaults to 0 until a caller assigns it.
   */
  public int listColumn;

  @Override
  public int getVariableId() {
    return BR.item;
  }

  @Override
  public int getType() {
    return R.layout.similar_remmend_item_layout;
  }
}
