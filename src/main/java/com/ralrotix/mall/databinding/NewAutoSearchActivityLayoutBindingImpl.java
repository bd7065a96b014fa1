/*
 * Concrete binding for the search popup; it sets the click listeners and routes their clicks to
 * the bound activity. Two listener objects are created once in the constructor, each tagged with a
 * source id, and _internalCallbackOnClick uses that id to choose between onCloseClick and
 * onSearchClick. Listeners are attached only on a full rebind, while setItem just swaps mItem,
 * which the click handler reads at click time. mDirtyFlags is guarded by the object lock and
 * cleared at the start of each binding pass.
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

import com.ralrotix.mall.BR;
import com.ralrotix.mall.R;
import com.ralrotix.mall.generated.callback.OnClickListener;
import com.ralrotix.mall.search.dialog.NormalSearchDialogActivity;

public class NewAutoSearchActivityLayoutBindingImpl extends NewAutoSearchActivityLayoutBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the content text is registered by id, at slot 3. The close icon and the search button
    // take slots 1 and 2 through their binding tags.
    sViewsWithIds.put(R.id.tv_content, 3);
  }
  @NonNull
  private final RelativeLayout mboundView0;
  @Nullable
  private final View.OnClickListener mCallback1;
  @Nullable
  private final View.OnClickListener mCallback2;

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public NewAutoSearchActivityLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root, the close icon, the search button and the content text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private NewAutoSearchActivityLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
    // Clears the marker tags on the two clickable views now that mapping has found them.
    this.ivClose.setTag(null);
    this.tvSearch.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The numbers 1 and 2 are the source ids that _internalCallbackOnClick switches on: 1 means
    // close and 2 means search.
    mCallback1 = new OnClickListener(this, 1);
    mCallback2 = new OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is the only bit executeBindings tests, so this call is what installs the
        // listeners.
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
    // Any other variable id is rejected with false and leaves mItem untouched.
    if (BR.item == variableId) {
      setItem((NormalSearchDialogActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable NormalSearchDialogActivity Item) {
    this.mItem = Item;
    synchronized(this) {
      // Sets bit 0x1. The binding pass ignores it, since the listeners already read mItem when a
      // click arrives.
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
      // Cleared while holding the lock, so flags raised during the pass are kept for a later one.
      mDirtyFlags = 0;
    }
    // True only after invalidateAll. With flags 0x1 from setItem, 0x1 & 0x2 = 0, so the listeners
    // are not set again.
    if ((dirtyFlags & 0x2L) != 0) {
      this.ivClose.setOnClickListener(mCallback1);
      this.tvSearch.setOnClickListener(mCallback2);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        NormalSearchDialogActivity item = mItem;
        boolean itemJavaLangObjectNull = false;

        // A click that arrives before setItem, or after the item is set to null, is silently
        // ignored.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
          item.onCloseClick(callbackArg_0);
        }
        break;
      }
      case 2: {
        // mItem is read again on each click, so the call goes to whichever activity is bound at
        // that moment.
        NormalSearchDialogActivity item = mItem;
        boolean itemJavaLangObjectNull = false;

        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
          item.onSearchClick(callbackArg_0);
        }
        break;
      }
    }
  }
  /**
   * Starts with all bits set; the constructor's invalidateAll replaces it with 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
