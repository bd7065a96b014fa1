/*
 * Binds the auto-search dialog layout to an AutoSearchDialogActivity, which serves as the item
 * variable. Three views forward their clicks to its onCloseClick, onSeeDetailClick and
 * onSeekMoreClick. No text or image is bound here; only bit 0x2 from invalidateAll matters, and it
 * attaches the three click callbacks on the first executeBindings. Setting the item only sets 0x1,
 * because the handlers read mItem at click time. mDirtyFlags is shared between threads and is read
 * or written only under synchronized(this).
 */
package com.ralrotix.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrotix.base.widge.DelTextView;
import com.ralrotix.mall.BR;
import com.ralrotix.mall.R;
import com.ralrotix.mall.generated.callback.OnClickListener;
import com.ralrotix.mall.search.dialog.AutoSearchDialogActivity;

public class AutoSearchDialogLayoutBindingImpl extends AutoSearchDialogLayoutBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views with ids fill bindings slots 4 to 12. Slots 0 to 3 are found by their tags, which the
    // constructor clears.
    sViewsWithIds.put(R.id.iv_img, 4);
    sViewsWithIds.put(R.id.tv_title, 5);
    sViewsWithIds.put(R.id.tv_product_title, 6);
    sViewsWithIds.put(R.id.tv_platform, 7);
    sViewsWithIds.put(R.id.tv_price_title, 8);
    sViewsWithIds.put(R.id.tv_price, 9);
    sViewsWithIds.put(R.id.tv_before_price, 10);
    sViewsWithIds.put(R.id.tv_sales, 11);
    sViewsWithIds.put(R.id.tv_ticket, 12);
  }
  @NonNull
  private final RelativeLayout mboundView0;
  @Nullable
  private final View.OnClickListener mCallback1;
  @Nullable
  private final View.OnClickListener mCallback2;
  @Nullable
  private final View.OnClickListener mCallback3;

  /**
   * No observable fields are watched, so there is never a field change to react to.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public AutoSearchDialogLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 slots, indices 0 to 12, matching the highest index 12 used for tv_ticket.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private AutoSearchDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no watched fields. Each cast must match the view's type in the layout, or
    // construction throws ClassCastException.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (DelTextView) bindings[10]
        , (TextView) bindings[7]
        , (TextView) bindings[9]
        , (TextView) bindings[8]
        , (TextView) bindings[6]
        , (TextView) bindings[11]
        , (TextView) bindings[12]
        , (TextView) bindings[5]
        );
    this.ivClose.setTag(null);
    this.ivSeeDetail.setTag(null);
    this.ivSeekMore.setTag(null);
    // The root RelativeLayout sits in slot 0; it is kept only so its tag can be cleared.
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The ids 1, 2 and 3 are the sourceId values switched on in _internalCallbackOnClick; changing
    // one here needs the matching case changed.
    mCallback1 = new OnClickListener(this, 1);
    mCallback2 = new OnClickListener(this, 2);
    mCallback3 = new OnClickListener(this, 3);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, replacing the all-ones start value and any pending bits
        // with 0x2, the only bit executeBindings acts on.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any set bit counts as pending, including 0x1 from setItem, even though that bit alone leads
    // to no view change.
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
    // Only the item id is accepted; other ids return false. A value that is not an
    // AutoSearchDialogActivity throws ClassCastException.
    if (BR.item == variableId) {
      setItem((AutoSearchDialogActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable AutoSearchDialogActivity Item) {
    this.mItem = Item;
    synchronized(this) {
      // Bit 0x1 is never tested in executeBindings. Changing the item needs no rebind, because
      // each click reads mItem when it happens.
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
      // Taking and clearing the flags under one lock keeps bits set during this pass for the next
      // pass.
      mDirtyFlags = 0;
    }
    // Only set by invalidateAll, so the listeners are attached on the first pass and after any
    // later full invalidation.
    if ((dirtyFlags & 0x2L) != 0) {
      this.ivClose.setOnClickListener(mCallback1);
      this.ivSeeDetail.setOnClickListener(mCallback2);
      this.ivSeekMore.setOnClickListener(mCallback3);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // An unknown sourceId falls through the switch and does nothing.
    switch(sourceId) {
      case 1: {
        // A click before setItem, or after setting null, finds a null item and is ignored.
        AutoSearchDialogActivity item = mItem;
        boolean itemJavaLangObjectNull = false;

        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
          // Each handler receives the clicked view, not the item.
          item.onCloseClick(callbackArg_0);
        }
        break;
      }
      case 2: {
        AutoSearchDialogActivity item = mItem;
        boolean itemJavaLangObjectNull = false;

        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
          // Same guard as the close case: a null item makes the detail click a no-op.
          item.onSeeDetailClick(callbackArg_0);
        }
        break;
      }
      case 3: {
        AutoSearchDialogActivity item = mItem;
        boolean itemJavaLangObjectNull = false;

        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
          // Same guard again: a null item makes the see-more click a no-op.
          item.onSeekMoreClick(callbackArg_0);
        }
        break;
      }
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
