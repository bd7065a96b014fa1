/*
 * Binds the product-detail screen's views to the ProductDetailViewModel held in mItem. A static
 * table assigns view ids to fixed slots of a bindings array. The constructor casts those slots
 * into view fields and creates seven click listeners, each of which reports back with its own
 * source id. Setting the item, or a change in one of its three observable fields, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings then reads and clears those bits and
 * refreshes only the banner, the cart icon or the click listeners whose masks match. Clicks read
 * mItem at click time and forward to its OnClickListener.
 */
package com.ralrotix.mall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrotix.mall.BR;
import com.ralrotix.mall.R;

/**
 * Implementing the callback Listener interface lets every wrapped view click arrive in
 * _internalCallbackOnClick as a plain source id.
 */
public class ActivityProductDetailBindingImpl extends ActivityProductDetailBinding implements com.ralrotix.mall.generated.callback.OnClickListener.Listener {

    /**
     * A null value means no included layouts in this screen need their own binding objects mapped.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds views that have ids but no binding expressions, with each id placed in a fixed slot
     * from 9 to 47 of the 48-slot array that mapBindings fills.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The constructor casts bindings by slot number, so changing any number here also requires
        // changing the matching cast below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.coordinator, 9);
        sViewsWithIds.put(R.id.app_bar_layout, 10);
        sViewsWithIds.put(R.id.detail_banner, 11);
        sViewsWithIds.put(R.id.refresh_layout, 12);
        sViewsWithIds.put(R.id.recycle_view, 13);
        sViewsWithIds.put(R.id.swipe_load_more_footer, 14);
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.lantern_view, 16);
        sViewsWithIds.put(R.id.detail_bottom_lt, 17);
        sViewsWithIds.put(R.id.zero_down_view, 18);
        sViewsWithIds.put(R.id.detail_backli_sm, 19);
        sViewsWithIds.put(R.id.ll_bottom, 20);
        sViewsWithIds.put(R.id.tv_price_zero_tip, 21);
        sViewsWithIds.put(R.id.tv_price_zero_yuan, 22);
        sViewsWithIds.put(R.id.tv_price_zero, 23);
        sViewsWithIds.put(R.id.tv_zero_back_tip, 24);
        sViewsWithIds.put(R.id.tv_price_zero_back_yuan, 25);
        sViewsWithIds.put(R.id.tv_price_back_zero, 26);
        sViewsWithIds.put(R.id.normal_root, 27);
        sViewsWithIds.put(R.id.detail_novip_value, 28);
        sViewsWithIds.put(R.id.detail_vip_value, 29);
        sViewsWithIds.put(R.id.detail_all_vip_root, 30);
        sViewsWithIds.put(R.id.vip_share_lt, 31);
        sViewsWithIds.put(R.id.vip_share_money_lt, 32);
        sViewsWithIds.put(R.id.vip_share_tip, 33);
        sViewsWithIds.put(R.id.vip_share_value, 34);
        sViewsWithIds.put(R.id.vip_share_value_buy_tip, 35);
        sViewsWithIds.put(R.id.vip_share_value_buy_lt, 36);
        sViewsWithIds.put(R.id.vip_share_value_buy, 37);
        sViewsWithIds.put(R.id.detail_all_vip_tip, 38);
        sViewsWithIds.put(R.id.detail_all_vip_quan_yuan, 39);
        sViewsWithIds.put(R.id.detail_all_vip_value, 40);
        sViewsWithIds.put(R.id.detail_all_vip_tip_backli, 41);
        sViewsWithIds.put(R.id.detail_all_vip_yuan, 42);
        sViewsWithIds.put(R.id.detail_all_vip_backli, 43);
        sViewsWithIds.put(R.id.no_data_view, 44);
        sViewsWithIds.put(R.id.extra_coupon_small_lt, 45);
        sViewsWithIds.put(R.id.extra_coupon_small_price, 46);
        sViewsWithIds.put(R.id.extra_coupon_small_down, 47);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Slot 7 is kept here only so a click listener can be attached to it in the full-bind pass.
     */
    @NonNull
    private final android.widget.LinearLayout innerLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener detailTbActClick;
    @Nullable
    private final android.view.View.OnClickListener detailNovipRootClick;
    @Nullable
    private final android.view.View.OnClickListener ivAddClick;
    @Nullable
    private final android.view.View.OnClickListener detailVipRootClick;
    @Nullable
    private final android.view.View.OnClickListener innerLayoutClick;
    @Nullable
    private final android.view.View.OnClickListener vipNoShareLtClick;
    @Nullable
    private final android.view.View.OnClickListener zeroRootClick;

    /**
     * mapBindings walks the root view's tree and fills a 48-slot array, using sViewsWithIds to
     * place the id-only views.
     */
    public ActivityProductDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    /**
     * The 3 is the number of observable fields tracked: videoBeans in slot 0, hasAddCard in slot 1
     * and imgData in slot 2. These are the same ids used by onFieldChange and updateRegistration.
     * Casts follow the superclass parameter order, not the slot order.
     */
    private ActivityProductDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[10]
            , (com.ralrotix.mall.widget.BannerLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[9]
            , (android.widget.TextView) bindings[43]
            , (com.ralrotix.base.widge.SdhFontTextView) bindings[39]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[40]
            , (com.ralrotix.base.widge.SdhFontTextView) bindings[42]
            , (android.widget.TextView) bindings[19]
            , (com.ralrotix.base.widge.ResizaBaseImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[28]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[47]
            , (android.widget.LinearLayout) bindings[45]
            , (com.ralrotix.base.widge.SdhFontTextView) bindings[46]
            , (android.widget.ImageView) bindings[3]
            , (com.ralrotix.mall.widget.LanternView) bindings[16]
            , (android.widget.RelativeLayout) bindings[20]
            , (com.ralrotix.base.widge.NoDataView) bindings[44]
            , (android.widget.LinearLayout) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[12]
            , (com.scwang.smartrefresh.layout.footer.ClassicsFooter) bindings[14]
            , (com.ralrotix.mall.widget.DetailPageToolBar) bindings[15]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[37]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (com.ralrotix.mall.detail.view.ZeroCountDownView) bindings[18]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Clearing the tags on slots 0 to 8 removes the binding tags mapBindings used to find
        // these views once they are mapped.
        this.bannerLayout.setTag(null);
        this.detailNovipRoot.setTag(null);
        this.detailTbAct.setTag(null);
        this.detailVipRoot.setTag(null);
        this.ivAdd.setTag(null);
        // Slots 0 and 7 are stored in this class's own fields rather than passed to the superclass
        // constructor.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.innerLayout = (android.widget.LinearLayout) bindings[7];
        this.innerLayout.setTag(null);
        this.vipNoShareLt.setTag(null);
        this.zeroRoot.setTag(null);
        // Tags the root with this binding so that a later lookup on the same view finds this
        // instance instead of binding it again.
        setRootTag(root);
        // listeners
        detailTbActClick = new com.ralrotix.mall.generated.callback.OnClickListener(this, 1);
        // Source ids: 1 is detailTbAct, 2 is ivAdd, 3 is zeroRoot, 4 is detailNovipRoot, 5 is
        // detailVipRoot, 6 is innerLayout and 7 is vipNoShareLt. The switch in
        // _internalCallbackOnClick keys on these numbers, so each id must stay paired with its
        // view.
        detailNovipRootClick = new com.ralrotix.mall.generated.callback.OnClickListener(this, 4);
        ivAddClick = new com.ralrotix.mall.generated.callback.OnClickListener(this, 2);
        innerLayoutClick = new com.ralrotix.mall.generated.callback.OnClickListener(this, 6);
        detailVipRootClick = new com.ralrotix.mall.generated.callback.OnClickListener(this, 5);
        vipNoShareLtClick = new com.ralrotix.mall.generated.callback.OnClickListener(this, 7);
        zeroRootClick = new com.ralrotix.mall.generated.callback.OnClickListener(this, 3);
        // Replaces the all-ones starting value of mDirtyFlags with 0x10 and schedules the first
        // bind. That first bind fills every view and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x10 alone is enough for a full bind, because every mask tested in
                // executeBindings (0x1f, 0x1d, 0x1a and 0x10) includes that bit.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is still set. executeBindings zeroes the bits at its
            // start, so this is false during a bind unless a new change arrives in the meantime.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item belongs to this layout. Any other id leaves the binding unchanged and
        // returns false.
        if (BR.item == variableId) {
            setItem((com.ralrotix.mall.detail.ProductDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is in both 0x1d and 0x1a, so a new item rebuilds the banner and the cart icon. It
     * does not re-attach the click listeners, which read mItem on each click anyway.
     */
    public void setItem(@Nullable com.ralrotix.mall.detail.ProductDetailViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding's own item property that it changed, separately from the
        // rebind requested next.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true makes the base
        // class request a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemVideoBeans((androidx.databinding.ObservableField<com.ralrotix.mall.bean.VideoBean>) object, fieldId);
            case 1 :
                return onChangeItemHasAddCard((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeItemImgData((androidx.databinding.ObservableField<java.util.List<java.lang.String>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemVideoBeans(androidx.databinding.ObservableField<com.ralrotix.mall.bean.VideoBean> ItemVideoBeans, int fieldId) {
        // Reacts only to whole-value notifications (BR._all). Example: videoBeans.set(bean) sets
        // 0x1. Since 0x1 & 0x1d is nonzero, the banner is rebuilt; since 0x1 & 0x1a is zero, the
        // cart icon is left alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemHasAddCard(androidx.databinding.ObservableBoolean ItemHasAddCard, int fieldId) {
        // Toggling hasAddCard sets 0x2, which only the 0x1a mask contains, so only the cart icon
        // is redrawn.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemImgData(androidx.databinding.ObservableField<java.util.List<java.lang.String>> ItemImgData, int fieldId) {
        // A new image list sets 0x4, which falls only under 0x1d, so only the banner is rebound.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock. A change that arrives while views are
        // updated then sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<java.lang.String> itemImgDataGet = null;
        androidx.databinding.ObservableField<com.ralrotix.mall.bean.VideoBean> itemVideoBeans = null;
        com.ralrotix.mall.detail.ProductDetailViewModel item = mItem;
        com.ralrotix.mall.bean.VideoBean itemVideoBeansGet = null;
        androidx.databinding.ObservableBoolean itemHasAddCard = null;
        androidx.databinding.ObservableField<java.util.List<java.lang.String>> itemImgData = null;
        boolean itemHasAddCardGet = false;
        android.graphics.drawable.Drawable itemHasAddCardDrawable = null;
        com.ralrotix.mall.widget.BannerLayout.OnBoundScrollListener itemOnBoundScrollListener = null;

        // 0x1f covers all five tracked bits: videoBeans, hasAddCard, imgData, item and the full
        // bind.
        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x1d covers videoBeans, imgData, item or the full bind. A hasAddCard-only change
                // (0x2) skips this block.
                if ((dirtyFlags & 0x1dL) != 0) {

                        // With a null item the image list, video bean and scroll listener all stay
                        // null and are passed to the banner as nulls.
                        if (item != null) {
                                // read item.videoBeans
                                itemVideoBeans = item.videoBeans;
                                // read item.imgData
                                itemImgData = item.imgData;
                                // read item.onBoundScrollListener
                                itemOnBoundScrollListener = item.getOnBoundScrollListener();
                        }
                        // Moves the change listener for slots 0 and 2 to the current observables.
                        // A null argument drops the old registration, so fields of a replaced item
                        // stop marking this binding dirty.
                        updateRegistration(0, itemVideoBeans);
                        updateRegistration(2, itemImgData);


                        if (itemVideoBeans != null) {
                                // read item.videoBeans.get()
                                itemVideoBeansGet = itemVideoBeans.get();
                        }
                        if (itemImgData != null) {
                                // read item.imgData.get()
                                itemImgDataGet = itemImgData.get();
                        }
                }
        }

        // 0x1a covers hasAddCard, item or the full bind.
        if ((dirtyFlags & 0x1aL) != 0) {


                if (item != null) {
                        // read item.hasAddCard
                        itemHasAddCard = item.hasAddCard;
                }
                // Slot 1 follows the current hasAddCard the same way slots 0 and 2 follow their
                // fields above.
                updateRegistration(1, itemHasAddCard);


                // When item or hasAddCard is null the value stays false, so the normal cart icon
                // is shown.
                if (itemHasAddCard != null) {
                        // read item.hasAddCard.get()
                        itemHasAddCardGet = itemHasAddCard.get();
                }
                // The chosen branch is recorded only in the local copy of the flags. mDirtyFlags
                // is not changed here.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(itemHasAddCardGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read item.hasAddCard.get() ? R.drawable.ic_has_add_cart : R.drawable.ic_add_cart_normal
                itemHasAddCardDrawable = (itemHasAddCardGet) ? getDrawableFromResource(ivAdd, R.drawable.ic_has_add_cart) : getDrawableFromResource(ivAdd, R.drawable.ic_add_cart_normal);
        }

        // The image list, video bean and scroll listener are passed to setBanner together, so a
        // change in any one of them re-sends all three.
        if ((dirtyFlags & 0x1dL) != 0) {
                com.ralrotix.mall.detail.BindingAdapter.setBanner(this.bannerLayout, itemImgDataGet, itemVideoBeansGet, itemOnBoundScrollListener);
        }
        // Listeners are attached only on a full invalidation. Because they look up mItem at click
        // time, they need not be attached again when the item changes.
        if ((dirtyFlags & 0x10L) != 0) {
                this.detailNovipRoot.setOnClickListener(detailNovipRootClick);
            this.detailTbAct.setOnClickListener(detailTbActClick);
            this.detailVipRoot.setOnClickListener(detailVipRootClick);
            this.ivAdd.setOnClickListener(ivAddClick);
            this.innerLayout.setOnClickListener(innerLayoutClick);
            this.vipNoShareLt.setOnClickListener(vipNoShareLtClick);
            this.zeroRoot.setOnClickListener(zeroRootClick);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                // Applies the icon chosen above: ic_has_add_cart when hasAddCard is true,
                // otherwise ic_add_cart_normal.
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivAdd, itemHasAddCardDrawable);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each listener was created with. Ids outside 1 to 7 fall through
        // and do nothing.
        switch(sourceId) {
            // detailTbAct: passes item.isVipBuy to goToBuyClick. mItem is read once into a local,
            // so a setItem on another thread cannot swap it mid-handler. A null item or a null
            // listener makes the click a no-op.
            case 1: {
                // localize variables for thread safety
                // isVipBuy
                boolean isVipBuy = false;
                // item
                com.ralrotix.mall.detail.ProductDetailViewModel item = mItem;
                // item.onClickListener != null
                boolean itemOnClickListenerJavaLangObjectNull = false;
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item.onClickListener
                com.ralrotix.mall.detail.OnClickListener itemOnClickListener = null;

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {


                    itemOnClickListener = item.getOnClickListener();

                    itemOnClickListenerJavaLangObjectNull = (itemOnClickListener) != (null);
                    if (itemOnClickListenerJavaLangObjectNull) {




                        // isVipBuy
                        isVipBuy = item.isVipBuy;

                        itemOnClickListener.goToBuyClick(isVipBuy);
                    }
                }
                break;
            }
            // detailNovipRoot makes the same goToBuyClick(isVipBuy) call as source 1.
            case 4: {
                // localize variables for thread safety
                // isVipBuy
                boolean isVipBuy = false;
                // item
                com.ralrotix.mall.detail.ProductDetailViewModel item = mItem;
                // item.onClickListener != null
                boolean itemOnClickListenerJavaLangObjectNull = false;
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item.onClickListener
                com.ralrotix.mall.detail.OnClickListener itemOnClickListener = null;

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {


                    itemOnClickListener = item.getOnClickListener();

                    itemOnClickListenerJavaLangObjectNull = (itemOnClickListener) != (null);
                    if (itemOnClickListenerJavaLangObjectNull) {




                        // isVipBuy
                        isVipBuy = item.isVipBuy;

                        itemOnClickListener.goToBuyClick(isVipBuy);
                    }
                }
                break;
            }
            // ivAdd: calls onCartIconClick with the current hasAddCard value. Unlike the buy
            // cases, it is also skipped when hasAddCard is null.
            case 2: {
                // localize variables for thread safety
                // item.onClickListener != null
                boolean itemOnClickListenerJavaLangObjectNull = false;
                // item.hasAddCard
                androidx.databinding.ObservableBoolean itemHasAddCard = null;
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item.hasAddCard.get()
                boolean itemHasAddCardGet = false;
                // item.hasAddCard != null
                boolean itemHasAddCardJavaLangObjectNull = false;
                // item.onClickListener
                com.ralrotix.mall.detail.OnClickListener itemOnClickListener = null;
                // item
                com.ralrotix.mall.detail.ProductDetailViewModel item = mItem;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {


                    itemOnClickListener = item.getOnClickListener();

                    itemOnClickListenerJavaLangObjectNull = (itemOnClickListener) != (null);
                    if (itemOnClickListenerJavaLangObjectNull) {




                        itemHasAddCard = item.hasAddCard;

                        itemHasAddCardJavaLangObjectNull = (itemHasAddCard) != (null);
                        if (itemHasAddCardJavaLangObjectNull) {




                            itemHasAddCardGet = itemHasAddCard.get();

                            itemOnClickListener.onCartIconClick(itemHasAddCardGet);
                        }
                    }
                }
                break;
            }
            // innerLayout makes the same goToBuyClick(isVipBuy) call as source 1.
            case 6: {
                // localize variables for thread safety
                // isVipBuy
                boolean isVipBuy = false;
                // item
                com.ralrotix.mall.detail.ProductDetailViewModel item = mItem;
                // item.onClickListener != null
                boolean itemOnClickListenerJavaLangObjectNull = false;
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item.onClickListener
                com.ralrotix.mall.detail.OnClickListener itemOnClickListener = null;

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {


                    itemOnClickListener = item.getOnClickListener();

                    itemOnClickListenerJavaLangObjectNull = (itemOnClickListener) != (null);
                    if (itemOnClickListenerJavaLangObjectNull) {




                        // isVipBuy
                        isVipBuy = item.isVipBuy;

                        itemOnClickListener.goToBuyClick(isVipBuy);
                    }
                }
                break;
            }
            // detailVipRoot passes the inverse of the flag. When isVipBuy is true, the call made
            // is goToBuyClick(false).
            case 5: {
                // localize variables for thread safety
                // !isVipBuy
                boolean isVipBuy1 = false;
                // isVipBuy
                boolean isVipBuy = false;
                // item
                com.ralrotix.mall.detail.ProductDetailViewModel item = mItem;
                // item.onClickListener != null
                boolean itemOnClickListenerJavaLangObjectNull = false;
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item.onClickListener
                com.ralrotix.mall.detail.OnClickListener itemOnClickListener = null;


                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {


                    itemOnClickListener = item.getOnClickListener();

                    itemOnClickListenerJavaLangObjectNull = (itemOnClickListener) != (null);
                    if (itemOnClickListenerJavaLangObjectNull) {


                        // isVipBuy
                        isVipBuy = item.isVipBuy;
                        // !isVipBuy
                        isVipBuy1 = !isVipBuy;

                        itemOnClickListener.goToBuyClick(isVipBuy1);
                    }
                }
                break;
            }
            // vipNoShareLt makes the same goToBuyClick(isVipBuy) call as source 1.
            case 7: {
                // localize variables for thread safety
                // isVipBuy
                boolean isVipBuy = false;
                // item
                com.ralrotix.mall.detail.ProductDetailViewModel item = mItem;
                // item.onClickListener != null
                boolean itemOnClickListenerJavaLangObjectNull = false;
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item.onClickListener
                com.ralrotix.mall.detail.OnClickListener itemOnClickListener = null;

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {


                    itemOnClickListener = item.getOnClickListener();

                    itemOnClickListenerJavaLangObjectNull = (itemOnClickListener) != (null);
                    if (itemOnClickListenerJavaLangObjectNull) {




                        // isVipBuy
                        isVipBuy = item.isVipBuy;

                        itemOnClickListener.goToBuyClick(isVipBuy);
                    }
                }
                break;
            }
            // zeroRoot makes the same goToBuyClick(isVipBuy) call as source 1.
            case 3: {
                // localize variables for thread safety
                // isVipBuy
                boolean isVipBuy = false;
                // item
                com.ralrotix.mall.detail.ProductDetailViewModel item = mItem;
                // item.onClickListener != null
                boolean itemOnClickListenerJavaLangObjectNull = false;
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item.onClickListener
                com.ralrotix.mall.detail.OnClickListener itemOnClickListener = null;

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {


                    itemOnClickListener = item.getOnClickListener();

                    itemOnClickListenerJavaLangObjectNull = (itemOnClickListener) != (null);
                    if (itemOnClickListenerJavaLangObjectNull) {




                        // isVipBuy
                        isVipBuy = item.isVipBuy;

                        itemOnClickListener.goToBuyClick(isVipBuy);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: item.videoBeans
        0x2L: item.hasAddCard
        0x4L: item.imgData
        0x8L: item
        0x10L: all bindings
        0x20L / 0x40L: item.hasAddCard.get() false / true
    */
}
