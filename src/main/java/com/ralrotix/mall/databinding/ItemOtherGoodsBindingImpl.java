/*
 * Fills an item_other_goods row from an OtherGoodsItem: product image, title, price, and a former
 * price prefixed with the yuan string. Clicks on the root FrameLayout go to the item's listener.
 * setItem sets dirty bit 0x1 and invalidateAll sets 0x2. executeBindings reads the four product
 * strings when either bit is set, but attaches the click listener only when 0x2 is set. The click
 * path reads mItem when the click happens, so a later setItem changes what a click reports without
 * re-attaching the listener.
 */
package com.ralrotix.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrotix.mall.BR;
import com.ralrotix.mall.R;

public class ItemOtherGoodsBindingImpl extends ItemOtherGoodsBinding implements com.ralrotix.mall.generated.callback.OnClickListener.Listener {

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
    private final android.widget.FrameLayout mboundView0;
    /**
     * Product image, loaded from productImg through BindingAdapter.setImageUrl from the base
     * widget package.
     */
    @NonNull
    private final com.joooonho.SelectableRoundedImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final com.ralrotix.base.widge.SdhFontTextView mboundView3;
    /**
     * Former price, shown as the yuan string followed by productBeforePrice.
     */
    @NonNull
    private final com.ralrotix.base.widge.DelTextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public ItemOtherGoodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: FrameLayout root 0, image 1, title 2, price 3, former price 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemOtherGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.joooonho.SelectableRoundedImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.ralrotix.base.widge.SdhFontTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.ralrotix.base.widge.DelTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.ralrotix.mall.generated.callback.OnClickListener(this, 1);
        // The click wrapper has just been created with source id 1, so it exists before the first
        // pass attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only this bit reattaches the click listener; it also passes the 0x3 mask, so all
                // text and the image refresh.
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
        // Returns false for any id but BR.item; a value of another type fails the cast.
        if (BR.item == variableId) {
            setItem((com.ralrotix.mall.detail.bean.OtherGoodsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.ralrotix.mall.detail.bean.OtherGoodsItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Sets only 0x1, which refreshes the texts and image but leaves the click listener as
            // already attached.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taken and zeroed under the lock, so a setItem that lands mid-pass raises a new bit
            // and is not lost.
            mDirtyFlags = 0;
        }
        java.lang.String itemProductBeforePrice = null;
        java.lang.String itemProductTitle = null;
        java.lang.String itemProductImg = null;
        java.lang.String mboundView4MboundView0AndroidStringYuanItemProductBeforePrice = null;
        java.lang.String itemProductPrice = null;
        com.ralrotix.mall.detail.bean.OtherGoodsItem item = mItem;

        // The former-price text is built in this branch from the yuan resource, read through the
        // former-price view's resources, plus productBeforePrice.
        if ((dirtyFlags & 0x3L) != 0) {





                if (item != null) {
                    // read item.productBeforePrice
                    itemProductBeforePrice = item.getProductBeforePrice();
                    // read item.productTitle
                    itemProductTitle = item.getProductTitle();
                    // read item.productImg
                    itemProductImg = item.getProductImg();
                    // read item.productPrice
                    itemProductPrice = item.getProductPrice();
                }


                // read (@string/yuan) + (item.productBeforePrice)
                mboundView4MboundView0AndroidStringYuanItemProductBeforePrice = (mboundView4.getResources().getString(R.string.yuan)) + (itemProductBeforePrice);
        }
        // E.g. flags 0x1 after setItem give 0x1 & 0x2 = 0, so this is skipped and the listener set
        // earlier stays.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.ralrotix.base.widge.BindingAdapter.setImageUrl(this.mboundView1, itemProductImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemProductTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemProductPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mboundView4MboundView0AndroidStringYuanItemProductBeforePrice);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        com.ralrotix.mall.detail.bean.OtherGoodsItem item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.getListener()
        com.ralrotix.mall.detail.fragment.OneBuyNoDialog.OnItemClickListener itemGetListener = null;
        // item.getListener() != null
        boolean itemGetListenerJavaLangObjectNull = false;


        // sourceId is not checked because the only wrapper uses id 1; if the item or its listener
        // is null, the click is dropped silently.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {



            itemGetListener = item.getListener();

            itemGetListenerJavaLangObjectNull = (itemGetListener) != (null);
            if (itemGetListenerJavaLangObjectNull) {



                // Hands over the bound item itself, not the clicked view.
                itemGetListener.onItemClick(item);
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
