/*
 * Concrete binding for the privilege block; it wires the inflated views into the base fields and
 * pushes the item to the screen. mDirtyFlags is shared by every method: setItem and invalidateAll
 * set bits under the object lock, and executeBindings reads and clears them before calling the
 * adapter. Rebinding is deferred through requestRebind, so several setItem calls before a frame
 * collapse into one binding pass.
 */
package com.ralrotix.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrotix.mall.BR;
import com.ralrotix.mall.R;
import com.ralrotix.mall.search.adapter.BindingAdapter;
import com.ralrotix.mall.search.adapter.SchPrivilegeItem;

public class ItemSchPrivilegeViewBindingImpl extends ItemSchPrivilegeViewBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each id-only view to its slot in the bindings array; slot 0 is the root, which is found
    // through its tag rather than an id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.privilege_out_title, 1);
    sViewsWithIds.put(R.id.privilege_out_rv, 2);
    sViewsWithIds.put(R.id.privilege_out_more, 3);
    sViewsWithIds.put(R.id.privilege_out_more_tv, 4);
    sViewsWithIds.put(R.id.privilege_out_more_iv, 5);
  }
  @NonNull
  private final LinearLayout mboundView0;

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public ItemSchPrivilegeViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots are the root plus the five views registered in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemSchPrivilegeViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The indexes must match the slot numbers put into sViewsWithIds, or each field would get the
    // wrong view and the casts would fail.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[3]
        , (ImageView) bindings[5]
        , (TextView) bindings[4]
        , (RecyclerView) bindings[2]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the marker tag used to find the root during mapping, so the view's tag is free for
    // other use.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Forces the first binding pass even if setItem is never called, so an empty item reaches the
    // adapter.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks a full rebind. Assigning instead of OR-ing also replaces the all-ones
        // initial value of mDirtyFlags.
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
    // Returns false for any variable id other than item, so callers can tell whether this layout
    // accepted the value.
    if (BR.item == variableId) {
      setItem((SchPrivilegeItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable SchPrivilegeItem Item) {
    this.mItem = Item;
    synchronized(this) {
      // Bit 0x1 records an item change; it is OR-ed so that a pending full rebind bit is not lost.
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
      // The flags are cleared inside the lock, so a setItem that arrives while binding sets new
      // bits and triggers a later pass.
      mDirtyFlags = 0;
    }
    SchPrivilegeItem item = mItem;

    // Mask 0x3 passes on either bit. After setItem alone the flags are 0x1 and 0x1 & 0x3 = 1, so
    // the adapter runs. After invalidateAll they are 0x2, so it also runs.
    if ((dirtyFlags & 0x3L) != 0) {
      // The whole block is filled by the adapter on the root view, and the item is passed even
      // when it is null. No child view is set directly here.
      BindingAdapter.setPriviLegeList(this.mboundView0, item);
    }
  }
  /**
   * Starts with all bits set. The constructor's invalidateAll runs after this initializer and
   * narrows the value to 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
