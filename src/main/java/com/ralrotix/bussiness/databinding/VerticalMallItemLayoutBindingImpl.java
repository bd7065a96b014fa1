/*
 * Binds one VerticalProductItem to a product card. The constructor finds the views once. setItem
 * and invalidateAll set dirty bits and request a rebind, and executeBindings later reads the
 * item's getters and pushes text, images and visibility into the views. Bit 0x1 means the item
 * changed and bit 0x2 means a full refresh; most work runs when either bit is set, but the card's
 * click listener is attached only on a full refresh. A tap on the card goes through mCallback1 to
 * _internalCallbackOnClick, which hands the current item to that item's own ProductItemClick.
 * mDirtyFlags is the state these paths share, and it is read and written under the instance lock.
 */
package com.ralrotix.bussiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrotix.bussiness.BR;
import com.ralrotix.bussiness.R;

/**
 * Implements the callback Listener so that the single click source built in the constructor, with
 * source id 1, calls back into this object.
 */
public class VerticalMallItemLayoutBindingImpl extends VerticalMallItemLayoutBinding implements com.ralrotix.bussiness.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression, mapped to fixed slots 19 to 24 of the
     * 25-entry array that mapBindings fills. As the private constructor's casts show, slots 0 to
     * 18 hold the root and the views that do have expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mall_top_lt, 19);
        sViewsWithIds.put(R.id.rl_title, 20);
        sViewsWithIds.put(R.id.textView2, 21);
        sViewsWithIds.put(R.id.origin_yuan, 22);
        sViewsWithIds.put(R.id.disc_shop_logo, 23);
        sViewsWithIds.put(R.id.disc_yuan, 24);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Bound views that have no public field in the base class, each assigned from a fixed slot of
     * the bindings array in the private constructor.
     */
    @NonNull
    private final android.widget.ImageView mboundView18;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks the view tree under root once and fills a 25-slot array. The array's order
     * decides which cast in the private constructor receives which view.
     */
    public VerticalMallItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the view type the base class expects, so a layout with a different view
     * type in a slot fails here with ClassCastException. A localFieldCount of 0 means no
     * observable fields are tracked.
     */
    private VerticalMallItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (com.ralrotix.base.widge.SdhFontTextView) bindings[14]
            , (android.widget.ImageView) bindings[23]
            , (com.ralrotix.base.widge.SdhFontTextView) bindings[24]
            , (android.widget.TextView) bindings[16]
            , (com.ralrotix.base.widge.RoundImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[19]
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
        // Resets the tag of each bound view to null once mapBindings has placed it in the array.
        this.cvItem.setTag(null);
        this.discDescribe.setTag(null);
        this.discHaveSale.setTag(null);
        this.discPrice.setTag(null);
        this.discZeroHaveSale.setTag(null);
        this.ivProductImg.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView18 = (android.widget.ImageView) bindings[18];
        this.mboundView18.setTag(null);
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
        // Records this binding on the root view so that a later lookup on the same view can find
        // it.
        setRootTag(root);
        // listeners
        mCallback1 = new com.ralrotix.bussiness.generated.callback.OnClickListener(this, 1);
        // Replaces the starting value of -1 with bit 0x2, so the first executeBindings both fills
        // the views and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 on its own already sends executeBindings
                // into every 0x3 branch, so a pending 0x1 adds nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the starting -1; executeBindings sets the
            // flags back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item variable is accepted; for any other id nothing is stored and false is
        // returned. A value of the wrong type throws ClassCastException at the cast.
        if (BR.item == variableId) {
            setItem((com.ralrotix.bussiness.bean.VerticalProductItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ralrotix.bussiness.bean.VerticalProductItem Item) {
        // The field is written outside the lock and the flag inside it. executeBindings reads
        // mItem after taking its snapshot, so it binds whichever item is newest at that moment.
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 alone leaves the click listener as it is, because the listener is only set
            // under bit 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never cause a rebind. A new value
        // from a getter on the same item shows only after setItem or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A setItem that arrives during binding
        // therefore sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When item is null, every string below stays null, every boolean stays false and
        // is_zero_purchase stays 0. Texts are cleared, the coupon row hides and the
        // non-zero-purchase views show.
        com.ralrotix.bussiness.bean.VerticalProductItem item = mItem;
        java.lang.String itemImgLeftUrl = null;
        boolean itemIsSelfSale = false;
        int itemIsZeroPurchase = 0;
        boolean isZeroPurchase = false;
        java.lang.String itemProductPrice = null;
        java.lang.String itemProductSales = null;
        boolean discDescribeHidden = false;
        boolean itemShowPrice = false;
        boolean itemShowBackLi = false;
        java.lang.String itemShopLogo = null;
        java.lang.String itemKoiFishDesc = null;
        java.lang.String itemProductTicket = null;
        java.lang.String itemRedPacket = null;
        java.lang.String itemShopDesc = null;
        com.ralrotix.base.bean.Coupon itemCoupon = null;
        java.lang.String itemCouponInfo = null;
        java.lang.String itemProductTitle = null;
        java.lang.String itemProductDes = null;
        java.lang.String itemBackLiDes = null;
        java.lang.String itemProductImg = null;
        java.lang.String itemProductBeforePrice = null;
        int itemIsSelfSaleViewVISIBLEViewGONE = 0;
        int itemIsSelfSaleViewGONEViewVISIBLE = 0;
        int itemShowPriceViewVISIBLEViewGONE = 0;
        int itemShowBackLiViewVISIBLEViewGONE = 0;
        int isZeroPurchaseViewVISIBLEViewGONE = 0;
        int isZeroPurchaseViewGONEViewVISIBLE = 0;
        int itemCouponInfoNullViewGONEViewVISIBLE = 0;
        int discDescribeHiddenViewGONEViewVISIBLE = 0;

        // Both bit 0x1 and bit 0x2 lead here, so the item is read again on every pass of either
        // kind.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.shopLogo
                    itemShopLogo = item.getShopLogo();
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
                    itemBackLiDes = item.getBackLiDes();
                    // read item.productImg
                    itemProductImg = item.getProductImg();
                    // read item.productPrice
                    itemProductPrice = item.getProductPrice();
                }
            // The higher bits set in these blocks record which side of each condition was taken.
            // Of them, only 0x1000 is read again, further down.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsSelfSale) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read ProductUtil.isShowPrice(item)
                itemShowPrice = com.ralrotix.bussiness.ProductUtil.isShowPrice(item);
                // read ProductUtil.isShowBackLi(item)
                itemShowBackLi = com.ralrotix.bussiness.ProductUtil.isShowBackLi(item);
            // ProductUtil receives the item itself, which may be null. Its two answers decide
            // whether mboundView10 (the red packet text) and mboundView8 (the back row holding
            // mboundView9) are shown.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemShowPrice) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemShowBackLi) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
                // read item.is_zero_purchase == 1
                isZeroPurchase = (itemIsZeroPurchase) == (1);
                // read item.isSelfSale ? View.VISIBLE : View.GONE
                itemIsSelfSaleViewVISIBLEViewGONE = (itemIsSelfSale) ? (View.VISIBLE) : (View.GONE);
                // read item.isSelfSale ? View.GONE : View.VISIBLE
                itemIsSelfSaleViewGONEViewVISIBLE = (itemIsSelfSale) ? (View.GONE) : (View.VISIBLE);
                // read ProductUtil.isShowPrice(item) ? View.VISIBLE : View.GONE
                itemShowPriceViewVISIBLEViewGONE = (itemShowPrice) ? (View.VISIBLE) : (View.GONE);
                // read ProductUtil.isShowBackLi(item) ? View.VISIBLE : View.GONE
                itemShowBackLiViewVISIBLEViewGONE = (itemShowBackLi) ? (View.VISIBLE) : (View.GONE);
                // Only a value of exactly 1 counts as a zero purchase; 0, 2 or any other value
                // takes the normal path. The else side sets 0x1000, which later gates the
                // emptiness check on koiFishDesc.
                if ((dirtyFlags & 0x3L) != 0) {
                    if(isZeroPurchase) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }
                // The coupon row shows only when both the coupon and its info are non-null, so an
                // empty info string still shows it.
                if(itemCoupon != null) {
                    // read item.coupon.info
                    itemCouponInfo = itemCoupon.getInfo();
                }
                // read item.is_zero_purchase == 1 ? View.GONE : View.VISIBLE
                isZeroPurchaseViewGONEViewVISIBLE = (isZeroPurchase) ? (View.GONE) : (View.VISIBLE);
                // read item.is_zero_purchase == 1 ? View.VISIBLE : View.GONE
                isZeroPurchaseViewVISIBLEViewGONE = (isZeroPurchase) ? (View.VISIBLE) : (View.GONE);
                if ((dirtyFlags & 0x3L) != 0) {
                    if(itemCouponInfo == null) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // read item.coupon.info == null ? View.GONE : View.VISIBLE
                itemCouponInfoNullViewGONEViewVISIBLE = (itemCouponInfo == null) ? (View.GONE) : (View.VISIBLE);
        }
            // read TextUtils.isEmpty(item.koiFishDesc), only needed when not a zero purchase
            if((dirtyFlags & 0x1000L) != 0) {
                // Runs only on the non-zero-purchase branch. For example, is_zero_purchase 0 with
                // koiFishDesc "" or null gives true and hides discDescribe, while "abc" gives
                // false and shows it.
                discDescribeHidden = android.text.TextUtils.isEmpty(itemKoiFishDesc);
            }

            // A zero purchase forces the description to be hidden whatever koiFishDesc holds;
            // is_zero_purchase 1 with koiFishDesc "abc" still yields GONE.
            if ((dirtyFlags & 0x3L) != 0) {

                    // read item.is_zero_purchase == 1 ? true : TextUtils.isEmpty(item.koiFishDesc)
                    discDescribeHidden = (isZeroPurchase) ? (true) : (discDescribeHidden);
                if((dirtyFlags & 0x3L) != 0) {
                    if(discDescribeHidden) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                    discDescribeHiddenViewGONEViewVISIBLE = (discDescribeHidden) ? (View.GONE) : (View.VISIBLE);
            }
            // The card listener is set only on a full refresh. mCallback1 never changes and looks
            // up the current item at click time, so a new item does not need it set again.
            if ((dirtyFlags & 0x2L) != 0) {
                this.cvItem.setOnClickListener(mCallback1);
            }
            // discHaveSale and discZeroHaveSale both show productSales with opposite visibility,
            // so exactly one of them is visible, and mboundView18 follows the zero-purchase one.
            // mboundView4 and rootQuanMoney are split the same way by isSelfSale.
            if ((dirtyFlags & 0x3L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discDescribe, itemKoiFishDesc);
                this.discDescribe.setVisibility(discDescribeHiddenViewGONEViewVISIBLE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discHaveSale, itemProductSales);
                this.discHaveSale.setVisibility(isZeroPurchaseViewGONEViewVISIBLE);
                com.ralrotix.bussiness.adapter.BindingAdapter.setDisPriceSize(this.discPrice, itemProductPrice);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discZeroHaveSale, itemProductSales);
                this.discZeroHaveSale.setVisibility(isZeroPurchaseViewVISIBLEViewGONE);
                com.ralrotix.base.widge.BindingAdapter.setCompressImageUrl(this.ivProductImg, itemProductImg);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, itemRedPacket);
                this.mboundView10.setVisibility(itemShowPriceViewVISIBLEViewGONE);
                this.mboundView18.setVisibility(isZeroPurchaseViewVISIBLEViewGONE);
                com.ralrotix.base.widge.BindingAdapter.setImageUrlGone(this.mboundView2, itemImgLeftUrl);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemProductDes);
                this.mboundView4.setVisibility(itemIsSelfSaleViewVISIBLEViewGONE);
                this.mboundView8.setVisibility(itemShowBackLiViewVISIBLEViewGONE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, itemBackLiDes);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originPrice, itemProductBeforePrice);
                com.ralrotix.base.widge.BindingAdapter.setImageUrlGone(this.originShopLogo, itemShopLogo);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originShopName, itemShopDesc);
                this.rlCoupon.setVisibility(itemCouponInfoNullViewGONEViewVISIBLE);
                this.rootQuanMoney.setVisibility(itemIsSelfSaleViewGONEViewVISIBLE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTicket, itemProductTicket);
                // setZeroText receives both the title and isSelfSale, so the title's display can
                // depend on whether the product is self-sale.
                com.ralrotix.bussiness.adapter.BindingAdapter.setZeroText(this.tvTitle, itemProductTitle, itemIsSelfSale);
            }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        com.ralrotix.bussiness.bean.VerticalProductItem item = mItem;
        // item.getProductItemClick() != null
        boolean itemGetProductItemClickJavaLangObjectNull = false;
        // item.getProductItemClick()
        com.ralrotix.bussiness.listener.ProductItemClick itemGetProductItemClick = null;



        // sourceId and the clicked view are not read, since mCallback1 is the only source. The
        // item is read at click time, so a tap reaches the most recently bound item. Nothing
        // happens when the item or its ProductItemClick is null.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            itemGetProductItemClick = item.getProductItemClick();

            itemGetProductItemClickJavaLangObjectNull = (itemGetProductItemClick) != (null);
            if (itemGetProductItemClickJavaLangObjectNull) {


                itemGetProductItemClick.onProductItemClick(item);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
