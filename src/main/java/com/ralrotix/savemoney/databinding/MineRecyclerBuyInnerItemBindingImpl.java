/*
 * Binds a MineBuyInnerItem to its card. The product title drives BindingAdapter.setBuyCard on the
 * root and fills the title text, the image url goes to the image view, and the price goes to
 * tvPrice. The class also implements the click Listener, so a card click runs through
 * _internalCallbackOnClick to the item's OnPowerClickListener. setItem sets dirty bit 0x1 and
 * invalidateAll sets 0x2. executeBindings swaps the bits out under the lock and reapplies text and
 * image when either bit is set. It attaches the click listener only on a full rebind.
 */
package com.ralrotix.savemoney.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrotix.savemoney.R;

public class MineRecyclerBuyInnerItemBindingImpl extends MineRecyclerBuyInnerItemBinding implements com.ralrotix.savemoney.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only tv_price_title is found by id, at slot 5. Slots 0 to 4 hold the other views the
        // constructor casts below, so mapBindings is given 6 slots.
        sViewsWithIds.put(R.id.tv_price_title, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * A single click listener reused across rebinds. It calls back into this binding with source
     * id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public MineRecyclerBuyInnerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MineRecyclerBuyInnerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvPrice.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.ralrotix.savemoney.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (1 == variableId) {
            setItem((com.ralrotix.savemoney.my.bean.MineBuyInnerItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ralrotix.savemoney.my.bean.MineBuyInnerItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
            mDirtyFlags = 0;
        }
        com.ralrotix.savemoney.my.bean.MineBuyInnerItem item = mItem;
        java.lang.String itemProductTitle = null;
        java.lang.String itemProductImg = null;
        java.lang.String itemProductPrice = null;

        // Mask 0x3 fires on a new item or on a full rebind. A null item leaves the title, image
        // url and price null, and those nulls are still pushed to the views and adapters.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.productTitle
                    itemProductTitle = item.getProductTitle();
                    // read item.productImg
                    itemProductImg = item.getProductImg();
                    // read item.productPrice
                    itemProductPrice = item.getProductPrice();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.ralrotix.savemoney.home.adapter.BindingAdapter.setBuyCard(this.mboundView0, itemProductTitle);
            com.ralrotix.base.widge.BindingAdapter.setImageUrl(this.mboundView2, itemProductImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemProductTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, itemProductPrice);
        }
        // The listener reads mItem only when clicked. Because of that, it is attached once on a
        // full rebind rather than on each item change.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback6);
        }
    }
    /**
     * sourceId is not checked because this layout has only one callback, id 1. mItem is read once
     * into a local, so the null check and the listener call see the same item even if setItem runs
     * in between. A null item or a null listener makes the click do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.ralrotix.savemoney.my.bean.MineBuyInnerItem item = mItem;
        // item.getListener()
        com.ralrotix.savemoney.my.listener.OnPowerClickListener itemListener = null;
        // item != null
        boolean itemJavaLangObjectNull = false;



        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {




            itemListener = item.getListener();

            if (itemListener != null) {
                itemListener.onBuyItemClick(item);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
