/*
 * Keeps a label item's name text and root state in step with a LabelItem. setItem stores the item,
 * marks bit 0x1 and requests a rebind, while invalidateAll marks bit 0x2. executeBindings clears
 * the flags under the lock and, when either bit is set, writes the item's name to the TextView. It
 * then passes the item to BindingAdapter.setViewState for the root.
 */
package com.ralrotix.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralrotix.mall.BR;
import com.ralrotix.mall.bean.LabelItem;
import com.ralrotix.mall.search.adapter.BindingAdapter;

/**
 * 搜索标签
 */
public class SearchLabelItemLayoutBindingImpl extends SearchLabelItemLayoutBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final TextView nameView;

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public SearchLabelItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: index 0 is the root RelativeLayout, index 1 the name TextView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private SearchLabelItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[0]
        );
    this.nameView = (TextView) bindings[1];
    // Clears the binding tag mapBindings matched on.
    this.nameView.setTag(null);
    this.rlItem.setTag(null);
    setRootTag(root);
    // Queues the first bind so the name is set to null even without an item.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the flags with 0x2; a pending 0x1 is dropped but still covered by the 0x3
        // mask.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any id other than BR.item returns false.
    if (BR.item == variableId) {
      setItem((LabelItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable LabelItem Item) {
    this.mItem = Item;
    synchronized(this) {
      // No equality check, so setting the same item again still rebinds.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String itemName = null;
    LabelItem item = mItem;

    // A null item leaves itemName null, and the TextView's text is set to null.
    if ((dirtyFlags & 0x3L) != 0) {
      if (item != null) {
        // read item.name
        itemName = item.getName();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.nameView, itemName);
      // Passes the item, possibly null, for the root's state.
      BindingAdapter.setViewState(this.rlItem, item);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
