/*
 * Binds one TbProductItem to a product card. setItem stores the item, sets dirty bit 0x1 and asks
 * for a rebind; executeBindings later reads the item's fields once, works out three visibility
 * choices and writes text, images and visibility into the views. The constructor maps twelve views
 * from the root, clears their tags, creates the single click callback and calls invalidateAll.
 * That sets bit 0x2, so the first executeBindings attaches the callback to the card. mDirtyFlags
 * is state shared between the setters and the binding pass, and it is only read or written inside
 * synchronized(this). A card click reaches the item's ProductItemClick through
 * _internalCallbackOnClick.
 */
package com.ralrotix.bussiness.databinding;
import com.ralrotix.bussiness.R;
import com.ralrotix.bussiness.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class VerticalTbActivityItemLayoutBindingImpl extends VerticalTbActivityItemLayoutBinding implements com.ralrotix.bussiness.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are merged into this binding, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only rl_title is found by id, and it goes into slot 11 of the bindings array. The other
        // slots are filled from the views' binding tags in the layout, which is why the
        // constructor later clears those tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 11);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * What the untagged views show, as executeBindings sets them: mboundView6 the price through
     * setDisPriceSize, mboundView7 the sales text (gone when empty), mboundView8 visible only when
     * ProductUtil.isShowBackLi(item) is true, mboundView9 backLiDes, and mboundView10 redPacket,
     * visible only when ProductUtil.isShowPrice(item) is true.
     */
    @NonNull
    private final com.ralrotix.base.widge.SdhFontTextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.TextView mboundView10;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public VerticalTbActivityItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, indices 0 to 11; it must cover the highest index
        // used, which is 11 for rl_title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private VerticalTbActivityItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no observable fields are watched, which is why
        // onFieldChange has no cases. Each cast must match the view type in the layout, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.ralrotix.base.widge.RoundImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing each binding tag leaves the view's tag free for other uses once the views are
        // mapped.
        this.cvItem.setTag(null);
        this.ivProductImg.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (com.ralrotix.base.widge.SdhFontTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvDeposit.setTag(null);
        this.tvPreSaleInfo.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback5 = new com.ralrotix.bussiness.generated.callback.OnClickListener(this, 1);
        // The first rebind then runs both sections of executeBindings, because the 0x2 bit passes
        // the 0x2 test and the 0x3 test alike.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending bits (including the all-ones start
                // value) are replaced; 0x2 alone is enough to redo every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including bits set by setItem before the scheduled pass
            // has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item variable belongs to this layout; any other id returns false so the caller
        // knows it was not taken. A value of another type throws ClassCastException at the cast.
        if (BR.item == variableId) {
            setItem((com.ralrotix.bussiness.bean.TbProductItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted: the next pass then sets null texts and images and passes null to both
     * ProductUtil checks.
     */
    public void setItem(@Nullable com.ralrotix.bussiness.bean.TbProductItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // This only schedules executeBindings, so several setter calls in a row lead to one
        // binding pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no watched fields there is nothing to match, so this always returns false and never
        // causes a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and cleared together under the lock, so a setItem that arrives during
        // binding sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when item is null: null strings, false flags, and
        // 0 for the visibility ints until they are computed below.
        java.lang.String itemProductImg = null;
        java.lang.String itemImgLeftUrl = null;
        java.lang.String itemProductTitle = null;
        boolean itemIsSelfSale = false;
        com.ralrotix.base.bean.PreSaleInfoBean itemPreSaleInfoBean = null;
        java.lang.String itemPreSaleInfoBeanInfo = null;
        java.lang.String itemPreSaleInfoBeanDeposit = null;
        java.lang.String tvDepositAndroidStringTbDepositItemPreSaleInfoBeanDeposit = null;
        java.lang.String itemProductPrice = null;
        java.lang.String itemProductSales = null;
        boolean textUtilsIsEmptyItemProductSales = false;
        int textUtilsIsEmptyItemProductSalesViewGONEViewVISIBLE = 0;
        boolean utilsProductUtilIsShowBackLiItem = false;
        int utilsProductUtilIsShowBackLiItemViewVISIBLEViewGONE = 0;
        java.lang.String itemBackLiDes = null;
        java.lang.String itemRedPacket = null;
        boolean utilsProductUtilIsShowPriceItem = false;
        int utilsProductUtilIsShowPriceItemViewVISIBLEViewGONE = 0;
        com.ralrotix.bussiness.bean.TbProductItem item = mItem;

        // 0x3 means the item changed (0x1) or everything was invalidated (0x2). Either way, all
        // item-driven views are recomputed together.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item skips the getters, but ProductUtil.isShowBackLi and isShowPrice are
                // still called with null just below.
                if (item != null) {
                    // read item.productImg
                    itemProductImg = item.getProductImg();
                    // read item.imgLeftUrl
                    itemImgLeftUrl = item.getImgLeftUrl();
                    // read item.productTitle
                    itemProductTitle = item.getProductTitle();
                    // read item.isSelfSale
                    itemIsSelfSale = item.isSelfSale();
                    // read item.preSaleInfoBean
                    itemPreSaleInfoBean = item.getPreSaleInfoBean();
                    // read item.productPrice
                    itemProductPrice = item.getProductPrice();
                    // read item.productSales
                    itemProductSales = item.getProductSales();
                    // read item.backLiDes
                    itemBackLiDes = item.getBackLiDes();
                    // read item.redPacket
                    itemRedPacket = item.getRedPacket();
                }
                // read ProductUtil.isShowBackLi(item)
                utilsProductUtilIsShowBackLiItem = com.ralrotix.bussiness.ProductUtil.isShowBackLi(item);
                // read ProductUtil.isShowPrice(item)
                utilsProductUtilIsShowPriceItem = com.ralrotix.bussiness.ProductUtil.isShowPrice(item);
            // Records which branch was taken in the local copy of the flags: 0x20 when back-li is
            // shown, 0x10 when it is not.
            if((dirtyFlags & 0x3L) != 0) {
                if(utilsProductUtilIsShowBackLiItem) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // Same for the price check: 0x80 when shown, 0x40 when not.
            if((dirtyFlags & 0x3L) != 0) {
                if(utilsProductUtilIsShowPriceItem) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // When the item or its preSaleInfoBean is null, info and deposit stay null.
                // tvDeposit is still given the tb_deposit string formatted with that null deposit.
                if (itemPreSaleInfoBean != null) {
                    // read item.preSaleInfoBean.info
                    itemPreSaleInfoBeanInfo = itemPreSaleInfoBean.getInfo();
                    // read item.preSaleInfoBean.deposit
                    itemPreSaleInfoBeanDeposit = itemPreSaleInfoBean.getDeposit();
                }
                // read TextUtils.isEmpty(item.productSales)
                textUtilsIsEmptyItemProductSales = android.text.TextUtils.isEmpty(itemProductSales);
            // 0x8 marks empty sales and 0x4 non-empty. For example, productSales "" gives GONE for
            // mboundView7, and "12" gives VISIBLE.
            if((dirtyFlags & 0x3L) != 0) {
                if(textUtilsIsEmptyItemProductSales) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read ProductUtil.isShowBackLi(item) ? View.VISIBLE : View.GONE
                utilsProductUtilIsShowBackLiItemViewVISIBLEViewGONE = ((utilsProductUtilIsShowBackLiItem) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read ProductUtil.isShowPrice(item) ? View.VISIBLE : View.GONE
                utilsProductUtilIsShowPriceItemViewVISIBLEViewGONE = ((utilsProductUtilIsShowPriceItem) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read @string/tb_deposit(item.preSaleInfoBean.deposit)
                tvDepositAndroidStringTbDepositItemPreSaleInfoBeanDeposit = tvDeposit.getResources().getString(R.string.tb_deposit, itemPreSaleInfoBeanDeposit);
                // read TextUtils.isEmpty(item.productSales) ? View.GONE : View.VISIBLE
                textUtilsIsEmptyItemProductSalesViewGONEViewVISIBLE = ((textUtilsIsEmptyItemProductSales) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.cvItem.setOnClickListener(mCallback5);
        }
        // Every item-driven view is written in one block, so a rebind never leaves some views
        // showing an older item.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.ralrotix.base.widge.BindingAdapter.setCompressImageUrl(this.ivProductImg, itemProductImg);
            com.ralrotix.base.widge.BindingAdapter.setImageUrlGone(this.mboundView2, itemImgLeftUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, itemRedPacket);
            // redPacket is written even when the price check hides its view, so the text is
            // already in place if a later item shows it.
            this.mboundView10.setVisibility(utilsProductUtilIsShowPriceItemViewVISIBLEViewGONE);
            com.ralrotix.bussiness.adapter.BindingAdapter.setDisPriceSize(this.mboundView6, itemProductPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemProductSales);
            this.mboundView7.setVisibility(textUtilsIsEmptyItemProductSalesViewGONEViewVISIBLE);
            this.mboundView8.setVisibility(utilsProductUtilIsShowBackLiItemViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, itemBackLiDes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeposit, tvDepositAndroidStringTbDepositItemPreSaleInfoBeanDeposit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPreSaleInfo, itemPreSaleInfoBeanInfo);
            // The title is handed over with isSelfSale, so the adapter can style the title from
            // both values.
            com.ralrotix.bussiness.adapter.BindingAdapter.setZeroText(this.tvTitle, itemProductTitle, itemIsSelfSale);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.ralrotix.bussiness.bean.TbProductItem item = mItem;
        // item.productItemClick
        com.ralrotix.bussiness.listener.ProductItemClick itemProductItemClick = null;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.productItemClick != null
        boolean itemProductItemClickJavaLangObjectNull = false;



        // Nothing happens unless both the item and its ProductItemClick are non-null, for example
        // a click before setItem is ignored. sourceId is not checked because only the callback
        // with id 1 exists.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            itemProductItemClick = item.getProductItemClick();

            itemProductItemClickJavaLangObjectNull = (itemProductItemClick) != (null);
            if (itemProductItemClickJavaLangObjectNull) {



                // The listener receives the bound item, not the clicked view.
                itemProductItemClick.onProductItemClick(item);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): TextUtils.isEmpty(item.productSales) ? View.GONE : View.VISIBLE
        flag 3 (0x8L): TextUtils.isEmpty(item.productSales) ? View.GONE : View.VISIBLE
        flag 4 (0x10L): ProductUtil.isShowBackLi(item) ? View.VISIBLE : View.GONE
        flag 5 (0x20L): ProductUtil.isShowBackLi(item) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): ProductUtil.isShowPrice(item) ? View.VISIBLE : View.GONE
        flag 7 (0x80L): ProductUtil.isShowPrice(item) ? View.VISIBLE : View.GONE
    flag mapping end*/
    //end
}
