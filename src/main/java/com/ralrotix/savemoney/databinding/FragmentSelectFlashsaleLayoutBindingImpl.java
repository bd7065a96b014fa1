/*
 * Binds a SelectFlashSaleItem to a CardView whose RecyclerView receives the item's inner list and
 * orientation through setFlashSaleAdapter on each item change or full rebind. A click on
 * mboundView1 travels through mCallback18 to _internalCallbackOnClick. That method reads mItem at
 * that moment and hands the item itself to its listener. setItem and invalidateAll only raise bits
 * in the lock-guarded mDirtyFlags and request a rebind; executeBindings snapshots and clears them.
 */
package com.ralrotix.savemoney.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.generated.callback.OnClickListener;

public class FragmentSelectFlashsaleLayoutBindingImpl extends FragmentSelectFlashsaleLayoutBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The title and timer ids take slots 3 and 4, after the three views marked for binding in
    // slots 0 to 2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.flash_sale_title, 3);
    sViewsWithIds.put(R.id.flash_sale_timer, 4);
  }

  @NonNull
  private final CardView mboundView0;

  @NonNull
  private final TextView mboundView1;

  @NonNull
  private final RecyclerView mboundView2;

  @Nullable
  private final android.view.View.OnClickListener mCallback18;

  // 0x1: item changed, 0x2: full rebind
  private long mDirtyFlags = -1;

  public FragmentSelectFlashsaleLayoutBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root CardView, the TextView and the RecyclerView, then the title and the
    // timer.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentSelectFlashsaleLayoutBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[4] is the timer and bindings[3] the title, matching the parent constructor's
    // parameter order.
    super(bindingComponent, root, 0
        , (com.ralrotix.base.widge.CountDownTimerView) bindings[4]
        , (android.widget.TextView) bindings[3]
    );
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Must exist before invalidateAll, so the first full pass has a listener to attach.
    mCallback18 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only id 1 reaches setItem; other ids return false.
    if (1 == variableId) {
      setItem((com.ralrotix.savemoney.home.bean.SelectFlashSaleItem) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.ralrotix.savemoney.home.bean.SelectFlashSaleItem Item) {
    this.mItem = Item;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local observable fields are registered, so this never reports a change.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Snapshot and clear happen together under the lock, so bits raised during the pass schedule
      // another one.
      mDirtyFlags = 0;
    }
    int itemOrientation = 0;
    java.util.List<com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter.IItem> itemInnerList = null;
    com.ralrotix.savemoney.home.bean.SelectFlashSaleItem item = mItem;

    if ((dirtyFlags & 0x3L) != 0) {



        // orientation is read as a public field, not through a getter. A null item leaves
        // orientation 0 and the list null, and both still reach the adapter.
        if (item != null) {
            // read item.orientation
            itemOrientation = item.orientation;
            // read item.innerList
            itemInnerList = item.getInnerList();
        }
    }
    // The click callback does not change with the item, so it is attached only on a full rebind.
    if ((dirtyFlags & 0x2L) != 0) {

      this.mboundView1.setOnClickListener(mCallback18);
    }
    // For example, setItem alone leaves dirtyFlags at 0x1, which skips the listener step above but
    // still refreshes the adapter here.
    if ((dirtyFlags & 0x3L) != 0) {

      com.ralrotix.savemoney.classification.adapter.BindingAdapter.setFlashSaleAdapter(this.mboundView2, itemInnerList, itemOrientation);
    }
  }

  /**
   * Looks up mItem at click time, so a click before the next pass already sees the newest item. A
   * null item or listener ends the click with nothing done; otherwise the item itself, not its
   * banner or list, goes to onItemClick.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // item.listener != null
    boolean itemListenerJavaLangObjectNull = false;
    // item.listener
    com.ralrotix.savemoney.home.listener.OnItemClickListener itemListener = null;
    // item != null
    boolean itemJavaLangObjectNull = false;
    // item
    com.ralrotix.savemoney.home.bean.SelectFlashSaleItem item = null;



    item = mItem;

    itemJavaLangObjectNull = (item) != (null);



    if (itemJavaLangObjectNull) {
      itemListener = item.getListener();

      itemListenerJavaLangObjectNull = (itemListener) != (null);
      if (itemListenerJavaLangObjectNull) {


        itemListener.onItemClick(item);
      }
    }
  }
}
