/*
 * Binds a SelectActivityItem to a FrameLayout that holds two images and a TbActivityView. Each
 * pass reads the item's banner. It shows the first image only when imgurl is non-empty and the
 * second only when after_click_img_url is non-empty, loads both URLs, and hands the whole item
 * with its listener to setTbActivityList. A click on the first image goes through mCallback4 to
 * _internalCallbackOnClick, which reads mItem at click time and passes the banner to the item's
 * listener. mDirtyFlags, guarded by this object's lock, carries pending work from setItem and
 * invalidateAll to executeBindings.
 */
package com.ralrotix.savemoney.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrotix.mall.widget.ResizableImageView;
import com.ralrotix.savemoney.generated.callback.OnClickListener;
import com.ralrotix.savemoney.widget.TbActivityView;

public class FragmentSelectActivityItemBindingImpl extends FragmentSelectActivityItemBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // With no id map, only the views the layout marks for binding are collected, filling slots 0
    // to 3.
    sViewsWithIds = null;
  }

  @NonNull
  private final FrameLayout mboundView0;

  @NonNull
  private final ResizableImageView mboundView1;

  @NonNull
  private final ImageView mboundView2;

  @NonNull
  private final TbActivityView mboundView3;

  /**
   * The single click callback, with id 1, is created once in the constructor and attached on full
   * rebinds.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback4;

  // 0x1: item changed, 0x2: full rebind
  private long mDirtyFlags = -1;

  public FragmentSelectActivityItemBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root FrameLayout, the ResizableImageView, the ImageView and the
    // TbActivityView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentSelectActivityItemBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
    );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.ralrotix.mall.widget.ResizableImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (com.ralrotix.savemoney.widget.TbActivityView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // Created before invalidateAll, so it already exists when the first full pass attaches it.
    mCallback4 = new OnClickListener(this, 1);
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
    // Only id 1 sets the item; any other id returns false and changes nothing.
    if (1 == variableId) {
      setItem((com.ralrotix.savemoney.home.bean.SelectActivityItem) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.ralrotix.savemoney.home.bean.SelectActivityItem Item) {
    this.mItem = Item;
    synchronized (this) {
      // Raised under the lock executeBindings uses for its snapshot and clear, so this change
      // cannot fall between the two.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local observable fields exist, so this never reports a change.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Bits raised after this snapshot belong to the next pass.
      mDirtyFlags = 0;
    }
    com.ralrotix.savemoney.home.listener.OnItemClickListener itemListener = null;
    boolean androidTextTextUtilsIsEmptyMItemBannerMImgurl = false;
    boolean androidTextTextUtilsIsEmptyMItemBannerMAfterClickImgUrl = false;
    java.lang.String itemBannerMAfterClickImgUrl = null;
    com.ralrotix.savemoney.home.bean.SelectActivityItem item = mItem;
    com.ralrotix.base.bean.SdhBaseItem itemBanner = null;
    java.lang.String itemBannerMImgurl = null;

    if ((dirtyFlags & 0x3L) != 0) {


      if (item != null) {
        // read item.listener
        itemListener = item.getListener();
        // read item.banner
        itemBanner = item.getBanner();
      }


      // A null item leaves itemBanner null, so both URLs stay null and both images end up GONE.
      if (itemBanner != null) {
        // read item.banner.imgurl
        itemBannerMImgurl = itemBanner.getImgurl();
        // read item.banner.after_click_img_url
        itemBannerMAfterClickImgUrl = itemBanner.getAfter_click_img_url();
      }


      // read !android.text.TextUtils.isEmpty(item.banner.imgurl)
      androidTextTextUtilsIsEmptyMItemBannerMImgurl = !android.text.TextUtils.isEmpty(itemBannerMImgurl);
      // read !android.text.TextUtils.isEmpty(item.banner.after_click_img_url)
      androidTextTextUtilsIsEmptyMItemBannerMAfterClickImgUrl = !android.text.TextUtils.isEmpty(itemBannerMAfterClickImgUrl);
      if((dirtyFlags & 0x3L) != 0) {
        if(androidTextTextUtilsIsEmptyMItemBannerMImgurl) {
          dirtyFlags |= 0x8L;
        }
        else {
          dirtyFlags |= 0x4L;
        }
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(androidTextTextUtilsIsEmptyMItemBannerMAfterClickImgUrl) {
          dirtyFlags |= 0x20L;
        }
        else {
          dirtyFlags |= 0x10L;
        }
      }
    }

    int androidTextTextUtilsIsEmptyMItemBannerMImgurlViewVISIBLEViewGONE = 0;
    int androidTextTextUtilsIsEmptyMItemBannerMAfterClickImgUrlViewVISIBLEViewGONE = 0;

      // Computed on every pass but applied only under the 0x3 mask. For example, an imgurl of ""
      // makes TextUtils.isEmpty true, so the flag is false and the first image is GONE.
      androidTextTextUtilsIsEmptyMItemBannerMImgurlViewVISIBLEViewGONE = ((androidTextTextUtilsIsEmptyMItemBannerMImgurl) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      androidTextTextUtilsIsEmptyMItemBannerMAfterClickImgUrlViewVISIBLEViewGONE = ((androidTextTextUtilsIsEmptyMItemBannerMAfterClickImgUrl) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    if ((dirtyFlags & 0x3L) != 0) {

      this.mboundView1.setVisibility(androidTextTextUtilsIsEmptyMItemBannerMImgurlViewVISIBLEViewGONE);
      // The URL is passed even when the view has just been hidden, so an empty or null value still
      // reaches setImageUrlNoDef.
      com.ralrotix.base.widge.BindingAdapter.setImageUrlNoDef(this.mboundView1, itemBannerMImgurl);
      this.mboundView2.setVisibility(androidTextTextUtilsIsEmptyMItemBannerMAfterClickImgUrlViewVISIBLEViewGONE);
      com.ralrotix.base.widge.BindingAdapter.setImageUrlNoDef(this.mboundView2, itemBannerMAfterClickImgUrl);
      // Receives the whole item, null included, together with its listener.
      com.ralrotix.savemoney.home.adapter.BindingAdapter.setTbActivityList(this.mboundView3, item, itemListener);
    }
    // The click listener does not depend on the item, so it is attached only on a full rebind,
    // such as the constructor's first pass.
    if ((dirtyFlags & 0x2L) != 0) {

      // Only mboundView1 gets the listener. Because it is GONE when imgurl is empty, a banner
      // without imgurl has nothing to click.
      this.mboundView1.setOnClickListener(mCallback4);
    }
  }

  /**
   * Reads mItem at click time rather than the value from the last pass, so a click after setItem
   * but before the rebind already uses the new item. A null item or a null listener makes the
   * click do nothing; otherwise the banner, which may itself be null, is passed to onItemClick.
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
    com.ralrotix.savemoney.home.bean.SelectActivityItem item = null;
    // item.banner
    com.ralrotix.base.bean.SdhBaseItem itemBanner = null;



    item = mItem;

    itemJavaLangObjectNull = (item) != (null);
    if (itemJavaLangObjectNull) {


      itemListener = item.getListener();

      itemListenerJavaLangObjectNull = (itemListener) != (null);
      if (itemListenerJavaLangObjectNull) {


        itemBanner = item.getBanner();

        itemListener.onItemClick(itemBanner);
      }
    }
  }
}
