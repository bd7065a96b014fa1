/*
 * Binds one ProductItem to a mall product card and sends taps on the card back to that item. The
 * constructor fills a 21-slot view array from the root, keeps the views that have no public field
 * as mboundView fields, clears their tags and schedules a full bind. setItem and setVariable store
 * the item, set dirty bit 0x1 and request a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes the flags, reads the item, works out visibilities and pushes text, images
 * and visibility into the views. A tap on the card reaches _internalCallbackOnClick, which passes
 * the current item to its ProductItemClick.
 */
package com.ralrotix.bussiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrotix.base.widge.SdhFontTextView;
import com.ralrotix.bussiness.BR;
import com.ralrotix.bussiness.ProductUtil;
import com.ralrotix.bussiness.R;

public class MallItemLayoutBindingImpl extends MallItemLayoutBinding implements com.ralrotix.bussiness.generated.callback.OnClickListener.Listener {

    /**
     * Null means the layout pulls in no included layouts, so mapBindings has no nested bindings to
     * build.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have an id but no bound expression to their slot in the bindings array,
        // for example rl_title to slot 18, which the constructor passes on as the title
        // RelativeLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 18);
        sViewsWithIds.put(R.id.textView2, 19);
        sViewsWithIds.put(R.id.tv_price_title, 20);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final SdhFontTextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    private long mDirtyFlags = -1L;

    public MallItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 21 must cover every index used below (0 to 20), or the casts in the
        // private constructor would read past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private MallItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange can only return false; slots 0, 1, 7, 18, 12, 19, 13, 20, 14 and 8 become
        // the superclass's public view fields in that order.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (com.ralrotix.base.widge.SdhFontTextView) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            );
        // Clearing each tag removes the marker the layout used to find the view, so the view's tag
        // is free once binding starts.
        this.cvItem.setTag(null);
        this.ivProductImg.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView15 = (com.ralrotix.base.widge.SdhFontTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.rlCoupon.setTag(null);
        this.shopLogo.setTag(null);
        this.tvPrice.setTag(null);
        this.tvShopName.setTag(null);
        this.tvTicket.setTag(null);
        // Links this binding to the root view so a later bind call on the same root can find it
        // again.
        setRootTag(root);
        // listeners
        mCallback2 = new com.ralrotix.bussiness.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x2 so the first executeBindings sets every view and attaches the card's click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because 0x2 already passes both checks in executeBindings and
        // any pending 0x1 adds nothing.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, whether from setItem (0x1) or invalidateAll (0x2), counts as pending until
        // executeBindings clears the flags.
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
        // Only BR.item is accepted, and any other id returns false so the caller can tell nothing
        // was set; a value that is not a ProductItem fails the cast with a ClassCastException.
        if (BR.item == variableId) {
            setItem((com.ralrotix.bussiness.bean.ProductItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null item is allowed: the next pass then leaves every string null and isSelfSale false, so
     * text views are emptied and the optional rows are hidden.
     */
    public void setItem(@Nullable com.ralrotix.bussiness.bean.ProductItem Item) {
        this.mItem = Item;
        // The item is stored before the flag is raised, so a bind pass that sees bit 0x1 also sees
        // the new item.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setItem that arrives during this
        // pass raises a fresh bit and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.ralrotix.bussiness.bean.ProductItem item = mItem;
        java.lang.String itemProductImg = null;
        java.lang.String itemCouponInfo = null;
        boolean itemIsSelfSale = false;
        com.ralrotix.base.bean.Coupon itemCoupon = null;
        java.lang.String itemShopName = null;
        java.lang.String itemKoiFishDesc = null;
        java.lang.String itemProductSales = null;
        java.lang.String itemProductTitle = null;
        java.lang.String itemShopDesc = null;
        java.lang.String itemProductTicket = null;
        java.lang.String itemProductDes = null;
        java.lang.String itemShopLogo = null;
        java.lang.String itemProductBeforePrice = null;
        java.lang.String itemImgLeftUrl = null;
        java.lang.String itemRedPacket = null;
        java.lang.String itemProductPrice = null;
        boolean utilsProductUtilIsShowPriceItem = false;
        boolean utilsProductUtilIsShowBackLiItem = false;
        boolean itemShopNameEmpty = false;
        boolean itemProductSalesEmpty = false;
        boolean itemKoiFishDescEmpty = false;
        int itemIsSelfSaleVisibility = 0;
        int itemIsSelfSaleGoneVisibility = 0;
        int showPriceVisibility = 0;
        int showBackLiVisibility = 0;
        int itemShopNameVisibility = 0;
        int itemProductSalesVisibility = 0;
        int itemKoiFishDescVisibility = 0;
        int itemCouponInfoVisibility = 0;

        // Mask 0x3 means the item changed or a full invalidation is pending, and either one
        // recomputes every derived value.
        if ((dirtyFlags & 0x3L) != 0) {
                // When the item is null all values keep their defaults, which makes the shop name,
                // sales and description rows GONE and the self-sale content view VISIBLE.
                if (item != null) {
                    // read item.shopName
                    itemShopName = item.getShopName();
                    // read item.shopLogo
                    itemShopLogo = item.getShopLogo();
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
                    // read item.productImg
                    itemProductImg = item.getProductImg();
                    // read item.productPrice
                    itemProductPrice = item.getProductPrice();
                }
            // The higher bits only record which branch each condition took, here 0x8 and 0x80 for
            // self-sale or 0x4 and 0x40 otherwise; the view updates below test only 0x2 and 0x3.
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
            utilsProductUtilIsShowPriceItem = ProductUtil.isShowPrice(item);
            // read ProductUtil.isShowBackLi(item)
            utilsProductUtilIsShowBackLiItem = ProductUtil.isShowBackLi(item);
            // Bits 0x20 and 0x10 record whether ProductUtil.isShowPrice allowed the red packet
            // text, which decides mboundView11's visibility below.
            if((dirtyFlags & 0x3L) != 0) {
                if(utilsProductUtilIsShowPriceItem) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // Bits 0x20000 and 0x10000 record the ProductUtil.isShowBackLi result, which shows or
            // hides the mboundView9 row.
            if((dirtyFlags & 0x3L) != 0) {
                if(utilsProductUtilIsShowBackLiItem) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            // TextUtils.isEmpty treats null and "" alike, so a missing shop name and a blank one
            // both hide mboundView17.
            itemShopNameEmpty = android.text.TextUtils.isEmpty(itemShopName);
            // The two self-sale values are opposites: with isSelfSale true, mboundView5 (the
            // description) is VISIBLE and mboundView6 is GONE, and with false it is the other way
            // round.
            itemIsSelfSaleVisibility = itemIsSelfSale ? android.view.View.VISIBLE : android.view.View.GONE;
            itemIsSelfSaleGoneVisibility = itemIsSelfSale ? android.view.View.GONE : android.view.View.VISIBLE;
            itemProductSalesEmpty = android.text.TextUtils.isEmpty(itemProductSales);
            itemKoiFishDescEmpty = android.text.TextUtils.isEmpty(itemKoiFishDesc);
            showPriceVisibility = utilsProductUtilIsShowPriceItem ? android.view.View.VISIBLE : android.view.View.GONE;
            showBackLiVisibility = utilsProductUtilIsShowBackLiItem ? android.view.View.VISIBLE : android.view.View.GONE;
            if((dirtyFlags & 0x3L) != 0) {
                if(itemShopNameEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemProductSalesEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemKoiFishDescEmpty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // Coupon info is read only when a coupon exists, otherwise it stays null and the
            // coupon row is hidden.
            if (itemCoupon != null) {
                // read item.coupon.info
                itemCouponInfo = itemCoupon.getInfo();
            }
            itemShopNameVisibility = itemShopNameEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            itemProductSalesVisibility = itemProductSalesEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            itemKoiFishDescVisibility = itemKoiFishDescEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            // Only null hides the coupon row, so an info of "" still leaves rlCoupon VISIBLE,
            // unlike the empty checks used above.
            boolean itemCouponInfoNull = itemCouponInfo == null;
            if((dirtyFlags & 0x3L) != 0) {
                if(itemCouponInfoNull) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            itemCouponInfoVisibility = itemCouponInfoNull ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        // Only a full invalidation attaches the listener, which in practice means the first pass
        // after construction, because setItem raises only bit 0x1.
        if ((dirtyFlags & 0x2L) != 0) {
            this.cvItem.setOnClickListener(mCallback2);
        }
        // Every view is rewritten whenever either bit is set, so no field is updated on its own.
        if ((dirtyFlags & 0x3L) != 0) {
            com.ralrotix.base.widge.BindingAdapter.setComWHImageUrl(this.ivProductImg, itemProductImg);
            // The VIP label adapter gets the whole item rather than one field and decides the text
            // from it.
            com.ralrotix.bussiness.adapter.BindingAdapter.setVipSign(this.mboundView10, item);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, itemRedPacket);
            this.mboundView11.setVisibility(showPriceVisibility);
            // The current price goes through a custom adapter on the SdhFontTextView instead of a
            // plain setText.
            com.ralrotix.bussiness.adapter.BindingAdapter.setDisPriceSize(this.mboundView15, itemProductPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, itemKoiFishDesc);
            this.mboundView16.setVisibility(itemKoiFishDescVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, itemShopName);
            this.mboundView17.setVisibility(itemShopNameVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemProductSales);
            this.mboundView2.setVisibility(itemProductSalesVisibility);
            com.ralrotix.base.widge.BindingAdapter.setImageUrlGone(this.mboundView3, itemImgLeftUrl);
            // The title adapter also gets the self-sale flag, so the same title can be shown
            // differently for self-sale items.
            com.ralrotix.bussiness.adapter.BindingAdapter.setZeroText(this.mboundView4, itemProductTitle, itemIsSelfSale);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemProductDes);
            this.mboundView5.setVisibility(itemIsSelfSaleVisibility);
            this.mboundView6.setVisibility(itemIsSelfSaleGoneVisibility);
            this.mboundView9.setVisibility(showBackLiVisibility);
            this.rlCoupon.setVisibility(itemCouponInfoVisibility);
            com.ralrotix.base.widge.BindingAdapter.setImageUrlGone(this.shopLogo, itemShopLogo);
            // tvPrice shows productBeforePrice, and tvShopName shows shopDesc rather than
            // shopName; the shop name itself goes to mboundView17.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, itemProductBeforePrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShopName, itemShopDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTicket, itemProductTicket);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.productItemClick
        com.ralrotix.bussiness.listener.ProductItemClick itemMProductItemClick = null;
        // item
        com.ralrotix.bussiness.bean.ProductItem item = mItem;
        // item != null
        itemJavaLangObjectNull = (item) != (null);
        // mItem is read at tap time, so a tap reports whichever item is bound now; with no item or
        // no listener the tap does nothing, and sourceId is not checked because only callback 1
        // exists.
        if (itemJavaLangObjectNull) {
            itemMProductItemClick = item.getProductItemClick();

            boolean itemMProductItemClickJavaLangObjectNull = false;

            // item.productItemClick != null
            itemMProductItemClickJavaLangObjectNull = (itemMProductItemClick) != (null);
            if (itemMProductItemClickJavaLangObjectNull) {
                itemMProductItemClick.onProductItemClick(item);
            }
        }
    }
}
