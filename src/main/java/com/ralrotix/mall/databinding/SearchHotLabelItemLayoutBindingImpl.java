/*
 * Keeps three views of the hot-label item in step with a HotKeywordItem. setItem stores the item,
 * sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings
 * takes and clears the flags under the lock, then, when either bit is set, reads hot and name from
 * the item. It pushes them to the label view, the name TextView and the root through the
 * BindingAdapter methods. mDirtyFlags starts at all ones, but the constructor's invalidateAll
 * resets it to 0x2 before the first bind.
 */
package com.ralrotix.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralrotix.mall.BR;
import com.ralrotix.mall.bean.HotKeywordItem;
import com.ralrotix.mall.search.adapter.BindingAdapter;

/**
 * 搜索热门标签
 */
public class SearchHotLabelItemLayoutBindingImpl extends SearchHotLabelItemLayoutBinding  {

  /**
   * Both tables stay null: the layout includes no other layouts and has no id-only views, so
   * mapBindings finds views only by their binding tags.
   */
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
  private final LinearLayout hotLabelView;
  @NonNull
  private final TextView nameView;

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public SearchHotLabelItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: index 0 is the root LinearLayout, 1 the hot-label LinearLayout, 2 the name
    // TextView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private SearchHotLabelItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        );
    this.hotLabelView = (LinearLayout) bindings[1];
    // Clearing the tags mapBindings used to locate each view leaves them free for other uses.
    this.hotLabelView.setTag(null);
    this.nameView = (TextView) bindings[2];
    this.nameView.setTag(null);
    this.rlItem.setTag(null);
    setRootTag(root);
    // Queues the first bind so the views reflect a null item even if setItem is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment, not OR, so a pending 0x1 is replaced; the rebind still covers the item
        // because executeBindings tests the mask 0x3.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        // Any set bit means a rebind is queued but has not yet run.
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.item is known; any other id returns false and leaves the binding unchanged.
    if (BR.item == variableId) {
      setItem((HotKeywordItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable HotKeywordItem Item) {
    this.mItem = Item;
    synchronized(this) {
      // Setting the same item again still marks it dirty; there is no equality check.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Flags are copied and zeroed in one locked step, so a setItem arriving mid-bind sets a fresh
    // bit and queues its own rebind.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String itemName = null;
    boolean itemHot = false;
    HotKeywordItem item = mItem;

    // Mask 0x3 covers both bits, e.g. after setItem flags are 0x1, after invalidateAll 0x2, and
    // either one gives a nonzero result.
    if ((dirtyFlags & 0x3L) != 0) {
      // A null item leaves the defaults, so the label shows hot false and the name text is set to
      // null.
      if (item != null) {
        // read item.hot
        itemHot = item.isHot();
        // read item.name
        itemName = item.getName();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      BindingAdapter.setHotLabel(this.hotLabelView, itemHot);
      TextViewBindingAdapter.setText(this.nameView, itemName);
      // Receives the item itself, which may be null.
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
