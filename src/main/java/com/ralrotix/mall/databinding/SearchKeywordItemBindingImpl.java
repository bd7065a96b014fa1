/*
 * Binds a KeywordItem to a keyword row and forwards row clicks to the item's listener. setItem
 * marks bit 0x1 and invalidateAll marks bit 0x2; executeBindings clears the flags under the lock
 * and updates the text when either bit is set. It attaches the click callback only when bit 0x2 is
 * set. On a click, _internalCallbackOnClick reads mItem at that moment and, if both the item and
 * its listener are non-null, calls onKeywordItemClick with the view, the item's name and position.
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

import com.ralrotix.mall.BR;
import com.ralrotix.mall.bean.KeywordItem;
import com.ralrotix.mall.generated.callback.OnClickListener;
import com.ralrotix.mall.search.adapter.BindingAdapter;

/**
 * Implementing the Listener lets the OnClickListener built with id 1 route clicks back into
 * _internalCallbackOnClick.
 */
public class SearchKeywordItemBindingImpl extends SearchKeywordItemBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // listeners
  @Nullable
  private final View.OnClickListener mCallback;

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public SearchKeywordItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: index 0 is the RelativeLayout rlContent, index 1 the TextView tvContent.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private SearchKeywordItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[0]
        , (TextView) bindings[1]
        );
    this.rlContent.setTag(null);
    this.tvContent.setTag(null);
    setRootTag(root);
    // listeners
    mCallback = new OnClickListener(this, 1);
    // Runs after mCallback is created, so the first bind sees bit 0x2 and attaches a non-null
    // listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 0x2, which is what the listener attachment in executeBindings checks for.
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
    // Unknown ids return false; only BR.item is stored.
    if (BR.item == variableId) {
      setItem((KeywordItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable KeywordItem Item) {
    this.mItem = Item;
    synchronized(this) {
      // Marks only the item bit, so a later bind refreshes the text without reattaching the click
      // listener.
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
    String itemKeyword = null;
    String itemName = null;
    KeywordItem item = mItem;

    if ((dirtyFlags & 0x3L) != 0) {
      // With a null item both strings stay null and setHtmlContent receives null for each.
      if (item != null) {
        // read item.keyword
        itemKeyword = item.getKeyword();
        // read item.name
        itemName = item.getName();
      }
    }
    // Only the full-invalidate bit attaches the listener; mCallback never changes, so a setItem
    // alone (flags 0x1) skips this step.
    if ((dirtyFlags & 0x2L) != 0) {
      this.rlContent.setOnClickListener(mCallback);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Runs for either bit, e.g. flags 0x1 from setItem give 0x1 & 0x3 = 1.
      BindingAdapter.setHtmlContent(this.tvContent, itemName, itemKeyword);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    // item != null
    boolean itemJavaLangObjectNull = false;
    // item
    KeywordItem item = mItem;
    // item.getOnClickListener() != null
    boolean itemJavaLangObjectOnClickListenerNull = false;
    // item.position
    int itemPosition = 0;
    // item.getOnClickListener()
    com.ralrotix.mall.search.listener.OnClickListener itemGetOnClickListener = null;
    // item.name
    String itemName = null;

    // mItem is read at click time, so a tap after setItem but before the rebind already uses the
    // new item.
    itemJavaLangObjectNull = (item) != (null);
    if (itemJavaLangObjectNull) {
      itemGetOnClickListener = item.getOnClickListener();

      itemJavaLangObjectOnClickListenerNull = (itemGetOnClickListener) != (null);
      // A missing item or listener makes the click do nothing.
      if (itemJavaLangObjectOnClickListenerNull) {
        itemName = item.getName();
        // Position is read from the public field, not a getter.
        itemPosition = item.position;

        itemGetOnClickListener.onKeywordItemClick(callbackArg_0, itemName, itemPosition);
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
