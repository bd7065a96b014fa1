/*
 * Binds a SchPrivilegeInnerItem to a LinearLayout holding an image and two texts, and sends taps
 * on the layout to the item's OnBaseItemClickListener. setItem marks bit 0x1 dirty and
 * invalidateAll marks bit 0x2. executeBindings refreshes the image, title and content when either
 * bit is set, but attaches the click callback only on 0x2. _internalCallbackOnClick reads mItem at
 * tap time and skips the call when the item or its listener is null.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralrotix.base.callback.OnBaseItemClickListener;
import com.ralrotix.base.widge.BindingAdapter;
import com.ralrotix.mall.BR;
import com.ralrotix.mall.generated.callback.OnClickListener;
import com.ralrotix.mall.search.adapter.SchPrivilegeInnerItem;

/**
 * Implements OnClickListener.Listener so the one click callback can reach
 * _internalCallbackOnClick.
 */
public class ItemSchPrivilegeInnerViewBindingImpl extends ItemSchPrivilegeInnerViewBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final ImageView mboundView1;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final TextView mboundView3;
  /**
   * Created once in the constructor with source id 1 and attached to the root layout.
   */
  @Nullable
  private final View.OnClickListener mCallback;

  /**
   * No observable fields are registered, so a field change is never reported.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public ItemSchPrivilegeInnerViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four views are mapped: index 0 is the root, 1 the image, 2 the title and 3 the content.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemSchPrivilegeInnerViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // Must exist before invalidateAll, because the first pass attaches it.
    mCallback = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns exactly 0x2, which triggers both the callback attachment and the data refresh.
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
    // Only the item id is handled. Any other id returns false.
    if (BR.item == variableId) {
      setItem((SchPrivilegeInnerItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable SchPrivilegeInnerItem Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    // Schedules a pass rather than binding now, so back-to-back setItem calls end in one update
    // with the last item.
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Read and cleared together under the lock. A setItem after this point raises 0x1 for a
      // later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String itemImgurl = null;
    String itemTitle = null;
    String itemContent = null;
    SchPrivilegeInnerItem item = mItem;

    // Example: a fresh binding has flags 0x2, so 0x2 & 0x3 = 2 and the null defaults are bound.
    // After setItem the flags are 0x1 and the item's three values are read.
    if ((dirtyFlags & 0x3L) != 0) {
      if (item != null) {
        itemImgurl = item.getImgurl();
        itemTitle = item.getTitle();
        itemContent = item.getContent();
      }
    }
    // Only on 0x2. The callback looks up mItem when tapped, so changing the item needs no new
    // listener.
    if ((dirtyFlags & 0x2L) != 0) {
      this.mboundView0.setOnClickListener(mCallback);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // With a null item, the image adapter and both text setters receive null.
      BindingAdapter.setImageUrl(this.mboundView1, itemImgurl);
      TextViewBindingAdapter.setText(this.mboundView2, itemTitle);
      TextViewBindingAdapter.setText(this.mboundView3, itemContent);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    OnBaseItemClickListener itemListener = null;
    SchPrivilegeInnerItem item = mItem;
    boolean itemJavaLangObjectNull = false;
    boolean itemListenerJavaLangObjectNull = false;

    // True when an item is present. Without an item the tap is ignored.
    itemJavaLangObjectNull = (item) != (null);
    if (itemJavaLangObjectNull) {
      itemListener = item.getListener();

      itemListenerJavaLangObjectNull = (itemListener) != (null);
      if (itemListenerJavaLangObjectNull) {
        // The listener receives the tapped item, so one listener can serve many entries and tell
        // them apart.
        itemListener.onItemClick(item);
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
