/*
 * Shows a SimilarProductItem on a product card and sends card clicks back to the item. The
 * constructor takes the views found under the inflated root and calls invalidateAll. setItem or
 * setVariable stores the item and sets a dirty bit, and executeBindings later consumes the bits,
 * reads the item's fields and the ProductUtil decisions into locals, then writes the texts, image
 * URL and visibilities to the views. Bit 0x1 marks an item change and bit 0x2 a full refresh. The
 * click listener is attached only on a full refresh, and mDirtyFlags is read and written only
 * while holding this object's lock.
 */
package com.ralrotix.bussiness.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.ralrotix.bussiness.BR;
import com.ralrotix.bussiness.R;

public class SimilarMallItemLayoutBindingImpl extends SimilarMallItemLayoutBinding implements com.ralrotix.bussiness.generated.callback.OnClickListener.Listener {

    /**
     * No included sublayouts exist in this layout, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Gives the id-only views (those without a binding expression) fixed slots 12 to 15 in the
        // bindings array. mapBindings fills slots 0 to 11 from the views tagged in the layout, so
        // these numbers must stay in step with the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 12);
        sViewsWithIds.put(R.id.textView2, 13);
        sViewsWithIds.put(R.id.tv_daoshou, 14);
        sViewsWithIds.put(R.id.tv_price_title, 15);
    }

    @androidx.annotation.NonNull
    private final com.ralrotix.base.widge.DelTextView originPriceView;
    @androidx.annotation.NonNull
    private final android.widget.ImageView zeroPurchaseIcon;
    @androidx.annotation.NonNull
    private final android.widget.TextView titleView;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout backLiLayout;
    @androidx.annotation.NonNull
    private final android.widget.TextView backRedPacketView;
    @androidx.annotation.NonNull
    private final android.widget.TextView redPacketView;
    /**
     * Created once in the constructor with source id 1 and attached to cvItem by executeBindings;
     * clicks on it arrive in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener itemClickListener;

    public SimilarMallItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings returns 16 slots, one more than the highest index 15 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private SimilarMallItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable object is watched: only setItem and
        // invalidateAll cause a rebind. The slots are passed in the order the superclass
        // constructor expects.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tag each view carried for mapBindings; setRootTag then ties this binding to
        // the root so a later bind on that view can find it.
        this.cvItem.setTag(null);
        this.ivProductImg.setTag(null);
        this.originPriceView = (com.ralrotix.base.widge.DelTextView) bindings[10];
        this.originPriceView.setTag(null);
        this.zeroPurchaseIcon = (android.widget.ImageView) bindings[2];
        this.zeroPurchaseIcon.setTag(null);
        this.titleView = (android.widget.TextView) bindings[3];
        this.titleView.setTag(null);
        this.backLiLayout = (android.widget.LinearLayout) bindings[6];
        this.backLiLayout.setTag(null);
        this.backRedPacketView = (android.widget.TextView) bindings[7];
        this.backRedPacketView.setTag(null);
        this.redPacketView = (android.widget.TextView) bindings[8];
        this.redPacketView.setTag(null);
        this.rlCoupon.setTag(null);
        this.tvHasBuy.setTag(null);
        this.tvPrice.setTag(null);
        this.tvTicket.setTag(null);
        setRootTag(root);
        // listeners
        itemClickListener = new com.ralrotix.bussiness.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so the all-ones starting value becomes just 0x2,
                // which still passes both the 0x2 and the 0x3 tests in executeBindings.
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
        if (BR.item == variableId) {
            setItem((com.ralrotix.bussiness.bean.SimilarProductItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ralrotix.bussiness.bean.SimilarProductItem Item) {
        // Null is allowed; executeBindings then writes empty values to the views.
        this.mItem = Item;
        synchronized(this) {
            // ORed so that a pending full refresh (0x2) is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a setItem that arrives during binding sets
        // a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemPriceDelTextJavaLangStringOriginPrice = null;
        java.lang.String backRedPacketViewAndroidStringBackRedPacketAndroidStringBackRedPacketCash = null;
        // mItem is read once, so the whole pass uses one item even if setItem runs at the same
        // time.
        com.ralrotix.bussiness.bean.SimilarProductItem item = mItem;
        java.lang.String itemProductTitle = null;
        boolean itemIsZeroPurchaseEquals1 = false;
        int redPacketViewVISIBLEBackRedPacketVISIBLEGONE = 0;
        java.lang.String itemRedPacket = null;
        int rlCouponVISIBLEGONE = 0;
        java.lang.String itemProductSales = null;
        java.lang.String itemProductPrice = null;
        java.lang.String itemProductImg = null;
        int itemIsShowPriceZeroPurchaseVISIBLEZeroPurchase = 0;
        java.lang.String itemProductTicket = null;
        java.lang.String itemProductBeforePrice = null;
        int backLiLayoutVISIBLEGONE = 0;

        // Runs on an item change (0x1) or a full refresh (0x2). The three ProductUtil checks
        // receive the item even when it is null.
        if ((dirtyFlags & 0x3L) != 0) {

                    // read ProductUtil.isShowBackRedTip(item)
                    boolean itemIsShowBackRedTip = com.ralrotix.bussiness.ProductUtil.isShowBackRedTip(item);
                    // read ProductUtil.isShowPrice(item)
                    boolean itemIsShowPrice = com.ralrotix.bussiness.ProductUtil.isShowPrice(item);
                    // read ProductUtil.isShowBackLi(item)
                    boolean itemIsShowBackLi = com.ralrotix.bussiness.ProductUtil.isShowBackLi(item);


                    if((dirtyFlags & 0x3L) != 0) {
                        if(itemIsShowBackRedTip) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                    if((dirtyFlags & 0x3L) != 0) {
                        if(itemIsShowPrice) {
                                dirtyFlags |= 0x8L;
                        }
                        else {
                                dirtyFlags |= 0x4L;
                        }
                    }
                    if((dirtyFlags & 0x3L) != 0) {
                        if(itemIsShowBackLi) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }

                    com.ralrotix.base.bean.Coupon itemCoupon = null;
                // With a null item every text stays null, the zero-purchase flag stays false and
                // the coupon stays null. The original-price line is still built, and string
                // concatenation turns the null before-price into the text "null" after the fixed
                // prefix and the R.string.yuan resource.
                if (item != null) {
                    // read item.is_zero_purchase
                    itemIsZeroPurchaseEquals1 = (item.getIs_zero_purchase()) == (1);
                    // read item.getProductBeforePrice()
                    itemProductBeforePrice = item.getProductBeforePrice();
                    // read item.getProductTicket()
                    itemProductTicket = item.getProductTicket();
                    // read item.getProductSales()
                    itemProductSales = item.getProductSales();
                    // read item.getRedPacket()
                    itemRedPacket = item.getRedPacket();
                    // read item.getCoupon()
                    itemCoupon = item.getCoupon();
                    // read item.getProductTitle()
                    itemProductTitle = item.getProductTitle();
                    // read item.getProductImg()
                    itemProductImg = item.getProductImg();
                    // read item.getProductPrice()
                    itemProductPrice = item.getProductPrice();
                }


                    // read ProductUtil.isShowBackRedTip(item) ? @string/back_red_packet_cash : @string/back_red_packet
                    backRedPacketViewAndroidStringBackRedPacketAndroidStringBackRedPacketCash = ((itemIsShowBackRedTip) ? (backRedPacketView.getResources().getString(R.string.back_red_packet_cash)) : (backRedPacketView.getResources().getString(R.string.back_red_packet)));
                    // read ProductUtil.isShowPrice(item) ? View.VISIBLE : View.GONE
                    redPacketViewVISIBLEBackRedPacketVISIBLEGONE = ((itemIsShowPrice) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read ProductUtil.isShowBackLi(item) ? View.VISIBLE : View.GONE
                    backLiLayoutVISIBLEGONE = ((itemIsShowBackLi) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    // read ("原价 ") + (originPriceView.getResources().getString(R.string.yuan)) + (item.getProductBeforePrice())
                    itemPriceDelTextJavaLangStringOriginPrice = ("原价 ") + (originPriceView.getResources().getString(R.string.yuan)) + (itemProductBeforePrice);

                    if((dirtyFlags & 0x3L) != 0) {
                        // The zero-purchase icon shows only when is_zero_purchase is exactly 1;
                        // for example 0 or 2 both give GONE.
                        if(itemIsZeroPurchaseEquals1) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                    // read item.is_zero_purchase == (1) ? View.VISIBLE : View.GONE
                    itemIsShowPriceZeroPurchaseVISIBLEZeroPurchase = ((itemIsZeroPurchaseEquals1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read item.getCoupon().getInfo()
                    java.lang.String itemCouponInfo = null;
                    // A null item, a null coupon or null coupon info all lead to rlCoupon being
                    // GONE. An empty info string is not null, so the coupon area is still shown.
                    if (itemCoupon != null) {
                        // read item.getCoupon().getInfo()
                        itemCouponInfo = itemCoupon.getInfo();
                    }
                    // read (item.getCoupon().getInfo()) == (null)
                    boolean itemCouponInfoNull = (itemCouponInfo) == (null);


                    if((dirtyFlags & 0x3L) != 0) {
                        if(itemCouponInfoNull) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                    // read (item.getCoupon().getInfo()) == (null) ? View.GONE : View.VISIBLE
                    rlCouponVISIBLEGONE = ((itemCouponInfoNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Only a full refresh attaches the listener; setItem alone does not attach it again.
        if ((dirtyFlags & 0x2L) != 0) {

            this.cvItem.setOnClickListener(itemClickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Every view is rewritten whenever the item changes, even if a given field kept its
            // value.
            com.ralrotix.base.widge.BindingAdapter.setComWHImageUrl(this.ivProductImg, itemProductImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originPriceView, itemPriceDelTextJavaLangStringOriginPrice);
            this.zeroPurchaseIcon.setVisibility(itemIsShowPriceZeroPurchaseVISIBLEZeroPurchase);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemProductTitle);
            this.backLiLayout.setVisibility(backLiLayoutVISIBLEGONE);
            // Shows back_red_packet_cash when isShowBackRedTip is true, and back_red_packet
            // otherwise.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.backRedPacketView, backRedPacketViewAndroidStringBackRedPacketAndroidStringBackRedPacketCash);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.redPacketView, itemRedPacket);
            // Visibility here follows isShowPrice, not the red packet text, so the text is set
            // even while the view is hidden.
            this.redPacketView.setVisibility(redPacketViewVISIBLEBackRedPacketVISIBLEGONE);
            this.rlCoupon.setVisibility(rlCouponVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHasBuy, itemProductSales);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, itemProductPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTicket, itemProductTicket);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ralrotix.bussiness.bean.SimilarProductItem item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.getProductItemClick()
        com.ralrotix.bussiness.listener.ProductItemClick itemProductItemClick = null;
        // item != null
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            itemProductItemClick = item.getProductItemClick();

            boolean itemProductItemClickJavaLangObjectNull = false;



            itemProductItemClickJavaLangObjectNull = (itemProductItemClick) != (null);
            if (itemProductItemClickJavaLangObjectNull) {


                // Receives the item itself. A click does nothing when the item or its handler is
                // null.
                itemProductItemClick.onProductItemClick(item);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
