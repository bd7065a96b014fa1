/*
 * Binds one search-result product to a card layout: a SearchResultProductItem goes in through
 * setItem or setVariable, and executeBindings pushes its texts, images and visibilities onto the
 * views. Pending work is tracked in mDirtyFlags, which every method guards with
 * synchronized(this). Bit 0x1 means the item changed and bit 0x2 means a full rebind, so a rebind
 * only has an effect after one of these bits is set. A tap on the card goes through mCallback4 to
 * _internalCallbackOnClick, which reads the current item at tap time and passes it to the item's
 * own ProductItemClick listener.
 */
package com.ralrotix.bussiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrotix.bussiness.BR;
import com.ralrotix.bussiness.ProductUtil;
import com.ralrotix.bussiness.R;
import com.ralrotix.bussiness.generated.callback.OnClickListener;

/**
 * Implementing Listener lets the OnClickListener created in the constructor route taps back here,
 * tagged with the source id it was given.
 */
public class SearchVerticalMallItemLayoutBindingImpl extends SearchVerticalMallItemLayoutBinding implements com.ralrotix.bussiness.generated.callback.OnClickListener.Listener {

    /**
     * Null here means the layout pulls in no included sub-layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no expressions are mapped to binding slots 20 to 24, above slots 0 to
        // 19 that hold the bound views; the constructor casts exactly these indices.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 20);
        sViewsWithIds.put(R.id.textView2, 21);
        sViewsWithIds.put(R.id.origin_yuan, 22);
        sViewsWithIds.put(R.id.disc_shop_logo, 23);
        sViewsWithIds.put(R.id.disc_yuan, 24);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView17;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // variables
    private long mDirtyFlags = -1L;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    /**
     * The 25 passed to mapBindings is the size of the bindings array, covering indices 0 to 24 and
     * matching the highest slot, 24, in sViewsWithIds.
     */
    public SearchVerticalMallItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private SearchVerticalMallItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (com.ralrotix.base.widge.SdhFontTextView) bindings[14]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[18]
            , (com.ralrotix.base.widge.SdhFontTextView) bindings[24]
            , (android.widget.TextView) bindings[16]
            , (com.ralrotix.base.widge.RoundImageView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (com.ralrotix.base.widge.SdhFontTextView) bindings[22]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // The views are already held in fields at this point, so their tags are cleared; the root
        // gets its own tag from setRootTag.
        this.cvItem.setTag(null);
        this.discDescribe.setTag(null);
        this.discHaveSale.setTag(null);
        this.discPrice.setTag(null);
        this.discSourceDesc.setTag(null);
        this.discZeroHaveSale.setTag(null);
        this.ivProductImg.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView17 = (android.widget.ImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.originPrice.setTag(null);
        this.originShopLogo.setTag(null);
        this.originShopName.setTag(null);
        this.rlCoupon.setTag(null);
        this.rootQuanMoney.setTag(null);
        this.tvTicket.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 1);
        // The click callback is created before invalidateAll, so it is non-null when the first
        // binding pass attaches it to cvItem under bit 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing, so any pending 0x1 is replaced; 0x2 alone still
                // passes every 0x3 test in executeBindings, so all views are refreshed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1 from the field declaration.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted and every other id returns false; a value of the wrong type
        // fails at the cast.
        if (BR.item == variableId) {
            setItem((com.ralrotix.bussiness.bean.SearchResultProductItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ralrotix.bussiness.bean.SearchResultProductItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bit is set under the lock before the rebind is requested, so a pass already
            // running picks it up on its next snapshot instead of losing it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change can ever ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together, so a setItem arriving during this pass sets a
        // fresh bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemRedPacket = null;
        com.ralrotix.base.bean.Coupon itemCoupon = null;
        java.lang.String itemImgLeftUrl = null;
        java.lang.String itemKoiFishDesc = null;
        java.lang.String itemProductBeforePrice = null;
        java.lang.String itemProductTitle = null;
        java.lang.String itemShopName = null;
        int itemIsZeroPurchase = 0;
        java.lang.String itemShopDesc = null;
        boolean itemIsSelfSale = false;
        // The item is read once into a local so every value below comes from the same object, even
        // if setItem runs during the pass.
        com.ralrotix.bussiness.bean.SearchResultProductItem item = mItem;
        java.lang.String itemProductDes = null;
        java.lang.String itemProductPrice = null;
        java.lang.String itemProductImg = null;
        java.lang.String itemProductSales = null;
        java.lang.String backLiDes = null;
        java.lang.String itemProductTicket = null;
        java.lang.String shopLogo = null;
        boolean isZeroPurchase = false;
        int itemIsSelfSale0Item2State = 0;
        int itemIsSelfSale0Item3State = 0;
        int productUtilIsShowPriceItem0Item4State = 0;
        int productUtilIsShowBackLiItem0Item5State = 0;
        int isZeroPurchase0Item8State = 0;
        int isZeroPurchase0Item9State = 0;
        int itemCouponNull0Item12State = 0;

        // Mask 0x3 takes this block when the item changed or a full rebind was asked; a null item
        // leaves all strings null, isSelfSale false and is_zero_purchase 0.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.shopName
                    itemShopName = item.getShopName();
                    // read item.shopLogo
                    shopLogo = item.getShopLogo();
                    // read item.is_zero_purchase
                    itemIsZeroPurchase = item.getIs_zero_purchase();
                    // read item.shopDesc
                    itemShopDesc = item.getShopDesc();
                    // read item.productBeforePrice
                    itemProductBeforePrice = item.getProductBeforePrice();
                    // read item.isSelfSale
                    itemIsSelfSale = item.isSelfSale();
                    // read item.productTicket
                    itemProductTicket = item.getProductTicket();
                    // read item.productSales
                    itemProductSales = item.getProductSales();
                    // read item.redPacket
                    itemRedPacket = item.getRedPacket();
                    // read item.coupon
                    itemCoupon = item.getCoupon();
                    // read item.imgLeftUrl
                    itemImgLeftUrl = item.getImgLeftUrl();
                    // read item.koiFishDesc
                    itemKoiFishDesc = item.getKoiFishDesc();
                    // read item.productDes
                    itemProductDes = item.getProductDes();
                    // read item.productTitle
                    itemProductTitle = item.getProductTitle();
                    // read item.backLiDes
                    backLiDes = item.getBackLiDes();
                    // read item.productImg
                    itemProductImg = item.getProductImg();
                    // read item.productPrice
                    itemProductPrice = item.getProductPrice();
                }
            // The bits set from here on only record which branch was taken; of them, only 0x400
            // and 0x10000 are read again further down.
            if ((dirtyFlags & 0x3L) != 0) {
                if(itemIsSelfSale) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x100L;
                }
            }
                // read ProductUtil.isShowPrice(item)
                boolean productUtilIsShowPriceItem = ProductUtil.isShowPrice(item);
                // read ProductUtil.isShowBackLi(item)
                boolean productUtilIsShowBackLiItem = ProductUtil.isShowBackLi(item);
            if ((dirtyFlags & 0x3L) != 0) {
                // The isShowPrice result drives mboundView10, the red-packet text, and
                // isShowBackLi drives the mboundView8 container.
                if(productUtilIsShowPriceItem) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(productUtilIsShowBackLiItem) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }

                // read (itemIsZeroPurchase) == (1)
                isZeroPurchase = (itemIsZeroPurchase) == (1);

                // read (itemIsSelfSale) ? (0) : (8)
                itemIsSelfSale0Item2State = itemIsSelfSale ? 0 : 8;
                // read (itemIsSelfSale) ? (8) : (0)
                itemIsSelfSale0Item3State = itemIsSelfSale ? 8 : 0;
                // read (productUtilIsShowPriceItem) ? (0) : (8)
                productUtilIsShowPriceItem0Item4State = productUtilIsShowPriceItem ? 0 : 8;
                // read (productUtilIsShowBackLiItem) ? (0) : (8)
                productUtilIsShowBackLiItem0Item5State = productUtilIsShowBackLiItem ? 0 : 8;

            if ((dirtyFlags & 0x3L) != 0) {
                if(isZeroPurchase) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
            }
                // read item.coupon.info
                java.lang.String itemCouponInfo = null;
                // A missing coupon and a coupon with null info are treated the same way: both hide
                // rlCoupon.
                if (itemCoupon != null) {
                    itemCouponInfo = itemCoupon.getInfo();
                }

                // read (isZeroPurchase) ? (8) : (0)
                isZeroPurchase0Item8State = isZeroPurchase ? 8 : 0;
                // read (isZeroPurchase) ? (0) : (8)
                isZeroPurchase0Item9State = isZeroPurchase ? 0 : 8;
                // read (item.coupon.info) == (null)
                boolean itemCouponNull = (itemCouponInfo) == (null);
            if ((dirtyFlags & 0x3L) != 0) {
                if(itemCouponNull) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }

                // read (itemCouponNull) ? (8) : (0)
                itemCouponNull0Item12State = itemCouponNull ? 8 : 0;
        }
        boolean itemShopNameBoolean = false;
        boolean itemKoiFishDescBoolean = false;
        int discShopNameState = 0;
        int discDesState = 0;
        // Bit 0x400 is only set for items that are not zero purchase, so the emptiness test runs
        // only where its result is used; for zero purchase it is forced true below.
        if ((dirtyFlags & 0x400L) != 0) {
                // read TextUtils.isEmpty(item.shopName)
                itemShopNameBoolean = android.text.TextUtils.isEmpty(itemShopName);
        }
        // Bit 0x10000 follows the same rule for the description text.
        if ((dirtyFlags & 0x10000L) != 0) {
                // read TextUtils.isEmpty(item.koiFishDesc)
                itemKoiFishDescBoolean = android.text.TextUtils.isEmpty(itemKoiFishDesc);
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // zero-purchase items always hide the shop name and the description
                if(isZeroPurchase) {
                    itemShopNameBoolean = true;
                }
                if(isZeroPurchase) {
                    itemKoiFishDescBoolean = true;
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(itemShopNameBoolean) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(itemKoiFishDescBoolean) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }

                // Worked case: a regular item with an empty shopName gives isEmpty true and state
                // 8, so discSourceDesc is hidden; a non-empty name gives 0, so it is shown; a
                // zero-purchase item always gives 8.
                discShopNameState = itemShopNameBoolean ? 8 : 0;
                discDesState = itemKoiFishDescBoolean ? 8 : 0;
        }
        // The listener is attached only on a full rebind, because mCallback4 never changes and
        // reads the current item only when tapped.
        if ((dirtyFlags & 0x2L) != 0) {
                this.cvItem.setOnClickListener(mCallback4);
        }
        // Every view is written in one block on each item change, so a view whose value is null
        // still receives that null instead of keeping the previous item's content.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discDescribe, itemKoiFishDesc);
            this.discDescribe.setVisibility(discDesState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discHaveSale, itemProductSales);
            this.discHaveSale.setVisibility(isZeroPurchase0Item8State);
            // The price goes through a custom adapter instead of plain setText, so its formatting
            // lives in that adapter.
            com.ralrotix.bussiness.adapter.BindingAdapter.setDisPriceSize(this.discPrice, itemProductPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discSourceDesc, itemShopName);
            this.discSourceDesc.setVisibility(discShopNameState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discZeroHaveSale, itemProductSales);
            this.discZeroHaveSale.setVisibility(isZeroPurchase0Item9State);
            com.ralrotix.base.widge.BindingAdapter.setCompressImageUrl(this.ivProductImg, itemProductImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, itemRedPacket);
            this.mboundView10.setVisibility(productUtilIsShowPriceItem0Item4State);
            this.mboundView17.setVisibility(isZeroPurchase0Item9State);
            com.ralrotix.base.widge.BindingAdapter.setImageUrlGone(this.mboundView2, itemImgLeftUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemProductDes);
            this.mboundView4.setVisibility(itemIsSelfSale0Item2State);
            // mboundView8 is shown or hidden as a whole, and mboundView9 inside the same set of
            // bindings carries the backLiDes text.
            this.mboundView8.setVisibility(productUtilIsShowBackLiItem0Item5State);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, backLiDes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originPrice, itemProductBeforePrice);
            com.ralrotix.base.widge.BindingAdapter.setImageUrlGone(this.originShopLogo, shopLogo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originShopName, itemShopDesc);
            this.rlCoupon.setVisibility(itemCouponNull0Item12State);
            this.rootQuanMoney.setVisibility(itemIsSelfSale0Item3State);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTicket, itemProductTicket);
            // The title adapter also receives isSelfSale, so the title rendering can depend on the
            // self-sale state as well as the text.
            com.ralrotix.bussiness.adapter.BindingAdapter.setZeroText(this.tvTitle, itemProductTitle, itemIsSelfSale);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // item.productItemClick != null
        boolean itemProductItemClickJavaLangObjectNull = false;
        // Item.productItemClick
        com.ralrotix.bussiness.listener.ProductItemClick itemProductItemClick = null;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // Item
        com.ralrotix.bussiness.bean.SearchResultProductItem item = mItem;



        // The source id is not checked, because a single callback is registered; a null item or a
        // null listener makes the tap do nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            if(item != null) {
                // read Item::productItemClick
                itemProductItemClick = item.getProductItemClick();
            }


            itemProductItemClickJavaLangObjectNull = (itemProductItemClick) != (null);
            if (itemProductItemClickJavaLangObjectNull) {


                // The listener receives the same item it was read from, so the handler knows which
                // product was tapped.
                itemProductItemClick.onProductItemClick(item);
            }
        }
    }
}
