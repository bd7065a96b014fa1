/*
 * Binds a VerticalTwoProductItem to a two-column mall card. setItem stores the item and marks it
 * dirty, and executeBindings later reads each property once and pushes text, colours, visibility
 * and images to the views. The bit set mDirtyFlags records what changed: 0x1 means the item
 * changed, 0x2 means everything must be rebound, and the higher bits record which branch of each
 * conditional was taken. A tap on the card runs through mCallback3 into _internalCallbackOnClick,
 * which calls the item's own click listener when both the item and the listener exist.
 */
package com.ralrotix.bussiness.databinding;
import com.ralrotix.bussiness.R;
import com.ralrotix.bussiness.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class VerticalMallItemTwoLayoutBindingImpl extends VerticalMallItemTwoLayoutBinding implements com.ralrotix.bussiness.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title container gets an id entry. Index 9 is the slot mapBindings fills for it,
        // which matches bindings[9] in the constructor.
        sViewsWithIds.put(R.id.rl_title, 9);
    }
    // views
    @NonNull
    private final com.ralrotix.base.widge.SdhFontTextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public VerticalMallItemTwoLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the number of view slots to map, indices 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private VerticalMallItemTwoLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields. This binding observes none, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.ralrotix.base.widge.RoundImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[9]
            );
        // Tags on the bound views are cleared once mapping is done. From here on the views are
        // reached through the fields.
        this.cvItem.setTag(null);
        this.ivProductImg.setTag(null);
        this.levelKoubeiTv.setTag(null);
        this.levelTitleTv.setTag(null);
        this.mallTopLt.setTag(null);
        this.mboundView5 = (com.ralrotix.base.widge.SdhFontTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback3 = new com.ralrotix.bussiness.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit, so the first binding pass also attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x2 on its own satisfies both the item test (0x3)
                // and the listener test (0x2), so every view is rebound.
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
        // Only the item variable is recognised. Any other id returns false and leaves the state
        // untouched.
        if (BR.item == variableId) {
            setItem((com.ralrotix.bussiness.bean.VerticalTwoProductItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.ralrotix.bussiness.bean.VerticalTwoProductItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // The OR keeps any full-rebind bit that was pending before this call.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // This schedules executeBindings instead of running it now, so several setItem calls
        // before the next pass are bound only once.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no field is observed, so no change is ever reported.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A setItem that arrives during the
            // bind therefore sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemProductImg = null;
        int itemThemeType = 0;
        boolean itemCardTypeInt3 = false;
        java.lang.String itemProductTitle = null;
        java.lang.String itemProductLabel = null;
        java.lang.String itemProductDes = null;
        java.lang.String itemBtnContent = null;
        int itemCardType = 0;
        int itemThemeTypeInt2Mboundview6AndroidColorLevelListBlueMboundview6AndroidColorLevelListOrange = 0;
        boolean itemThemeTypeInt2 = false;
        int itemCardTypeInt3ViewVISIBLEViewGONE = 0;
        java.lang.String itemProductPrice = null;
        com.ralrotix.bussiness.bean.VerticalTwoProductItem item = mItem;

        // Item values are read when either the item changed (0x1) or everything is invalid (0x2),
        // since 0x3 covers both bits.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every value keeps its default: the strings stay null and
                // themeType and cardType stay 0. The description is then coloured orange and
                // hidden.
                if (item != null) {
                    // read item.productImg
                    itemProductImg = item.getProductImg();
                    // read item.themeType
                    itemThemeType = item.getThemeType();
                    // read item.productTitle
                    itemProductTitle = item.getProductTitle();
                    // read item.productLabel
                    itemProductLabel = item.getProductLabel();
                    // read item.productDes
                    itemProductDes = item.getProductDes();
                    // read item.btnContent
                    itemBtnContent = item.getBtnContent();
                    // read item.cardType
                    itemCardType = item.getCardType();
                    // read item.productPrice
                    itemProductPrice = item.getProductPrice();
                }


                // read item.themeType == 2
                itemThemeTypeInt2 = (itemThemeType) == (2);
                // read item.cardType == 3
                itemCardTypeInt3 = (itemCardType) == (3);
            // These bits record which colour branch was taken, following the flag mapping below;
            // 0x8 is blue and 0x4 is orange.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemThemeTypeInt2) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // Likewise, 0x20 records the visible branch and 0x10 the gone branch for the
            // description.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemCardTypeInt3) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read item.themeType == 2 ? @color/level_list_blue : @color/level_list_orange
                itemThemeTypeInt2Mboundview6AndroidColorLevelListBlueMboundview6AndroidColorLevelListOrange = ((itemThemeTypeInt2) ? (getColorFromResource(mboundView6, R.color.level_list_blue)) : (getColorFromResource(mboundView6, R.color.level_list_orange)));
                // read item.cardType == 3 ? View.VISIBLE : View.GONE
                itemCardTypeInt3ViewVISIBLEViewGONE = ((itemCardTypeInt3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.cvItem.setOnClickListener(mCallback3);
        }
        // Example: themeType 2 with cardType 3 gives blue description text that is shown.
        // themeType 1 with cardType 0 gives orange text that is hidden.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.ralrotix.base.widge.BindingAdapter.setCompressImageUrl(this.ivProductImg, itemProductImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.levelKoubeiTv, itemProductLabel);
            // setListLabel runs after the plain text has been set and receives the whole item,
            // which may be null.
            com.ralrotix.bussiness.adapter.BindingAdapter.setListLabel(this.levelKoubeiTv, item);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.levelTitleTv, itemProductTitle);
            com.ralrotix.bussiness.adapter.BindingAdapter.setLinerMargin(this.mallTopLt, item);
            // The price reaches this view only through setDisPriceSize; no plain setText is
            // applied to it here.
            com.ralrotix.bussiness.adapter.BindingAdapter.setDisPriceSize(this.mboundView5, itemProductPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemProductDes);
            this.mboundView6.setTextColor(itemThemeTypeInt2Mboundview6AndroidColorLevelListBlueMboundview6AndroidColorLevelListOrange);
            this.mboundView6.setVisibility(itemCardTypeInt3ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemBtnContent);
            com.ralrotix.bussiness.adapter.BindingAdapter.setListGo(this.mboundView7, item);
            com.ralrotix.bussiness.adapter.BindingAdapter.setBottomImg(this.mboundView8, item);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.ralrotix.bussiness.bean.VerticalTwoProductItem item = mItem;
        // item.productItemClick
        com.ralrotix.bussiness.listener.ProductItemClick itemProductItemClick = null;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.productItemClick != null
        boolean itemProductItemClickJavaLangObjectNull = false;



        // A tap with no item, or with an item that has no click listener, is ignored.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            itemProductItemClick = item.getProductItemClick();

            itemProductItemClickJavaLangObjectNull = (itemProductItemClick) != (null);
            if (itemProductItemClickJavaLangObjectNull) {



                // The listener receives the bound item, not the view that was tapped.
                itemProductItemClick.onProductItemClick(item);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.themeType == 2 ? @color/level_list_blue : @color/level_list_orange
        flag 3 (0x8L): item.themeType == 2 ? @color/level_list_blue : @color/level_list_orange
        flag 4 (0x10L): item.cardType == 3 ? View.VISIBLE : View.GONE
        flag 5 (0x20L): item.cardType == 3 ? View.VISIBLE : View.GONE
    flag mapping end*/
    //end
}
