/*
 * Concrete binding for the search tip row; it shows the tip string of a TipItem in the text view
 * inherited as privilegeOutTitle. The root and the text view are found through binding tags.
 * setItem and invalidateAll raise bits in mDirtyFlags under the object lock, and executeBindings
 * takes and clears them before writing the text. Updates are deferred through requestRebind, so
 * several item changes in one frame produce a single setText.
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
import com.ralrotix.mall.bean.TipItem;

public class SearchTipLayoutBindingImpl extends SearchTipLayoutBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No id-only views; both views carry binding tags.
    sViewsWithIds = null;
  }
  @NonNull
  private final LinearLayout mboundView0;

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public SearchTipLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root at 0 and the text view at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private SearchTipLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[1] becomes the base class's privilegeOutTitle field, which is the only view callers
    // can reach directly.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The marker tags on both views are cleared after mapping has located them.
    this.privilegeOutTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 forces the first pass, so the text view is cleared even before an item is set.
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
    // Any other variable id returns false and leaves mItem unchanged.
    if (BR.item == variableId) {
      setItem((TipItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable TipItem Item) {
    this.mItem = Item;
    synchronized(this) {
      // Bit 0x1 marks an item change and is OR-ed so that a pending full rebind survives.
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
      // Cleared under the lock, so concurrent changes raise new bits for another pass.
      mDirtyFlags = 0;
    }
    String itemTip = null;
    TipItem item = mItem;

    // Passes for either bit: after invalidateAll the flags are 0x2 and 0x2 & 0x3 = 2, which is not
    // zero.
    if ((dirtyFlags & 0x3L) != 0) {
      if (item != null) {
        // Called only when an item is present; a null item leaves itemTip null, which clears the
        // text.
        itemTip = item.getTip();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The library setter does nothing when the text is unchanged.
      TextViewBindingAdapter.setText(this.privilegeOutTitle, itemTip);
    }
  }
  /**
   * All bits set at first; the constructor's invalidateAll narrows it to 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
