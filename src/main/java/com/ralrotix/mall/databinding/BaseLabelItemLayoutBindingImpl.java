/*
 * Binds a BaseLabelItem to a RelativeLayout whose TextView shows the item's word, and routes taps
 * on the layout to the item's own listener. setItem marks bit 0x1 dirty and invalidateAll marks
 * bit 0x2. executeBindings refreshes the text when either bit is set, but attaches the click
 * callback only on bit 0x2. _internalCallbackOnClick is the callback's target, and it does nothing
 * when the item or its listener is null.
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
import com.ralrotix.mall.bean.BaseLabelItem;
import com.ralrotix.mall.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so the single click callback can call back into
 * _internalCallbackOnClick.
 */
public class BaseLabelItemLayoutBindingImpl extends BaseLabelItemLayoutBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final RelativeLayout mboundView0;
  @NonNull
  private final TextView mboundView1;
  /**
   * Created once in the constructor with source id 1 and reused for every click on the root
   * layout.
   */
  @Nullable
  private final View.OnClickListener mCallback;

  /**
   * No observable fields are registered, so there is never a field change to report.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public BaseLabelItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two views are mapped: index 0 is the root layout and index 1 is the text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private BaseLabelItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Built before invalidateAll, so the first binding pass has a callback to attach.
    mCallback = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns exactly 0x2. That bit triggers both the callback attachment and the text
        // refresh.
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
    if (BR.item == variableId) {
      // Only the item id is accepted. Other ids return false and change nothing.
      setItem((BaseLabelItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable BaseLabelItem Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    // Schedules a pass instead of running one now, so repeated setItem calls collapse into one
    // update with the last item.
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taken and cleared under the lock, so a setItem after this point raises 0x1 again for a
      // later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String itemWord = null;
    BaseLabelItem item = mItem;

    if ((dirtyFlags & 0x3L) != 0) {
      if (item != null) {
        itemWord = item.getWord();
      }
    }
    // Only bit 0x2 attaches the callback. setItem sets 0x1 alone, and the callback reads mItem at
    // tap time, so a new item needs no new listener.
    if ((dirtyFlags & 0x2L) != 0) {
      this.mboundView0.setOnClickListener(mCallback);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // With a null item, itemWord stays null and the TextView text is set from null.
      TextViewBindingAdapter.setText(this.mboundView1, itemWord);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    BaseLabelItem.OnLabelClickListener itemListener = null;
    BaseLabelItem item = mItem;
    boolean itemJavaLangObjectNull = false;
    boolean itemListenerJavaLangObjectNull = false;

    // True when an item is present. A tap with no item does nothing.
    itemJavaLangObjectNull = (item) != (null);
    if (itemJavaLangObjectNull) {
      itemListener = item.getListener();

      itemListenerJavaLangObjectNull = (itemListener) != (null);
      if (itemListenerJavaLangObjectNull) {
        // The listener receives the tapped item itself, so one listener can tell labels apart.
        itemListener.onClickLabel(item);
      }
    }
  }
  /**
   * Starts as all ones, but the constructor's invalidateAll replaces it with 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
