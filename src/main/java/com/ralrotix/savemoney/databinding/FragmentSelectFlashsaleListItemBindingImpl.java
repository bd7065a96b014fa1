/*
 * Implements the flash sale row binding around a dirty-bit word. The constructor resolves the
 * layout's eight views into fields, then invalidateAll schedules a first pass. setItem sets bit
 * 0x1 and invalidateAll sets bit 0x2. executeBindings snapshots and clears those bits under the
 * object lock, copies the title, image URL, prices and sale total into the views, and toggles two
 * views on isSaleFinish. The root click listener is attached only on a 0x2 pass, and each click
 * reads the current item and hands it to that item's listener.
 */
package com.ralrotix.savemoney.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.generated.callback.OnClickListener;

public class FragmentSelectFlashsaleListItemBindingImpl extends FragmentSelectFlashsaleListItemBinding implements com.ralrotix.savemoney.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // flash_sale_yuan_item has no binding expression, so mapBindings finds it by id and stores
        // it at index 7. The other views are found through their binding tags.
        sViewsWithIds.put(R.id.flash_sale_yuan_item, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public FragmentSelectFlashsaleListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indexes 0 to 7, match the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSelectFlashsaleListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observable fields are tracked, matching onFieldChange returning false.
        // Indexes map as 6 to flashSaleDispriceItem, 1 to the picture, 5 to the price, 4 to the
        // title and 7 to the id-only view.
        super(bindingComponent, root, 0
            , (com.ralrotix.base.widge.DelTextView) bindings[6]
            , (com.ralrotix.base.widge.RoundImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the binding markers the layout left in the tags; setRootTag then ties the root
        // view to this binding.
        this.flashSaleDispriceItem.setTag(null);
        this.flashSalePicItem.setTag(null);
        this.flashSalePriceItem.setTag(null);
        this.flashSaleTitleItem.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new OnClickListener(this, 1);
        // Sets 0x2, replacing the all-ones initial value, so the first pass binds the item and
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, which drops a pending 0x1; nothing is lost because
                // every 0x3-masked block also runs on 0x2 alone.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is still pending, since executeBindings resets the word
            // to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted; any other id returns false and changes nothing. A value
        // of the wrong type for id 1 throws ClassCastException at the cast.
        if (1 == variableId) {
            setItem((com.ralrotix.savemoney.home.bean.SelectFlashSaleInnerItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ralrotix.savemoney.home.bean.SelectFlashSaleInnerItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending 0x2, so a full invalidation is not lost when the item is set
            // before the pass runs.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks registered on this binding that id 1 changed, then
        // schedules the rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a setItem racing this pass sets a fresh bit
        // and schedules another pass instead of being swallowed.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralrotix.savemoney.home.bean.SelectFlashSaleInnerItem item = mItem;
        java.lang.String flashSaleTitleItemText = null;
        java.lang.String flashSalePicItemImgUrl = null;
        java.lang.String flashSaleTitleItemDisPrice = null;
        java.lang.String flashSaleTitleItemSalePrice = null;
        java.lang.String flashSaleTitleItemSaleTotal = null;
        java.lang.String flashSaleDispriceItemYuanFlashSaleTitleItemDisPrice = null;
        boolean flashSaleTitleItemIsSaleFinish = false;
        int mboundView2VisibilityViewVISIBLEViewGONE = 0;
        int mboundView3VisibilityViewGONEViewVISIBLE = 0;

        // Mask 0x3: an item change or a full invalidation recomputes every derived value. A null
        // item leaves all strings null and isSaleFinish false.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.title
                    flashSaleTitleItemText = item.getTitle();
                    // read item.imgUrl
                    flashSalePicItemImgUrl = item.getImgUrl();
                    // read item.disPrice
                    flashSaleTitleItemDisPrice = item.getDisPrice();
                    // read item.salePrice
                    flashSaleTitleItemSalePrice = item.getSalePrice();
                    // read item.saleTotal
                    flashSaleTitleItemSaleTotal = item.getSaleTotal();
                    // read item.isSaleFinish()
                    flashSaleTitleItemIsSaleFinish = item.isSaleFinish();
                }


                if((dirtyFlags & 0x3L) != 0) {
                    if(flashSaleTitleItemIsSaleFinish) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }

                // read flashSaleDispriceItem.getResources().getString(R.string.yuan) + (item.disPrice)
                flashSaleDispriceItemYuanFlashSaleTitleItemDisPrice = flashSaleDispriceItem.getResources().getString(R.string.yuan) + (flashSaleTitleItemDisPrice);
                // read item.isSaleFinish() ? View.VISIBLE : View.GONE
                mboundView2VisibilityViewVISIBLEViewGONE = ((flashSaleTitleItemIsSaleFinish) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.isSaleFinish() ? View.GONE : View.VISIBLE
                mboundView3VisibilityViewGONEViewVISIBLE = ((flashSaleTitleItemIsSaleFinish) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // With isSaleFinish true, mboundView2 is shown and the sale-total text mboundView3 is
        // hidden. With false, including a null item, the reverse holds, so exactly one of the two
        // is visible.
        if ((dirtyFlags & 0x3L) != 0) {

            // The text is the R.string.yuan resource followed directly by disPrice; for example,
            // disPrice "12" gives the resource text and then "12".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.flashSaleDispriceItem, flashSaleDispriceItemYuanFlashSaleTitleItemDisPrice);
            // Image loading goes through the shared BindingAdapter.setImageUrl with the item's
            // imgUrl, which may be null.
            com.ralrotix.base.widge.BindingAdapter.setImageUrl(this.flashSalePicItem, flashSalePicItemImgUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.flashSalePriceItem, flashSaleTitleItemSalePrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.flashSaleTitleItem, flashSaleTitleItemText);
            this.mboundView2.setVisibility(mboundView2VisibilityViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, flashSaleTitleItemSaleTotal);
            this.mboundView3.setVisibility(mboundView3VisibilityViewGONEViewVISIBLE);
        }
        // Only a 0x2 pass attaches the listener. Item-only changes skip it because the callback
        // object is fixed.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback25);
        }
    }
    // callback impls
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback25;
    // Listener Methods
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        com.ralrotix.savemoney.home.bean.SelectFlashSaleInnerItem item = mItem;
        // item.listener
        com.ralrotix.savemoney.home.listener.OnItemClickListener itemListener = null;
        // item.listener != null
        boolean itemListenerJavaLangObjectNull = false;



        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            itemListener = item.getListener();

            itemListenerJavaLangObjectNull = (itemListener) != (null);
            if (itemListenerJavaLangObjectNull) {
                // Passes the item read at click time, so a row re-bound to a new item reports the
                // new one. A null item or listener makes the click do nothing.
                itemListener.onItemClick(item);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
