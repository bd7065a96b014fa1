/*
 * Binds a HeadProductTitleItem onto a layout of text, image and container views. Its fields'
 * strings are copied into text views, and its flags and codes (hasCoupon, pageState, rebateType,
 * isNewMemberStyle, and whether some strings are empty) become VISIBLE or GONE for groups of
 * views. setItem stores the item and sets dirty bit 0x1, and invalidateAll sets bit 0x2; both
 * request a rebind. executeBindings later takes and clears the shared mDirtyFlags under the
 * object's lock and reapplies every value when either bit is set. Click listeners are attached
 * only on bit 0x2, and each click is routed by source id to _internalCallbackOnClick, which looks
 * up the current item's onClickListener at click time.
 */
package com.ralrotix.mall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrotix.mall.BR;
import com.ralrotix.mall.R;

/**
 * Implements the click-callback Listener interface so the eight mCallback wrappers built in the
 * constructor can hand their clicks back to _internalCallbackOnClick on this same instance.
 */
public class HeadProductTitleItemLayoutBindingImpl extends HeadProductTitleItemLayoutBinding implements com.ralrotix.mall.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because the layout has no included layouts, so mapBindings fills every slot from
     * this layout's own views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views that mapBindings finds by id rather than by a
     * binding tag. Slots 53 to 66 are filled this way, and all fourteen are passed straight to the
     * parent constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: the view with id tv_price_title_zero is stored in bindings[53], which the
        // private constructor passes to the parent as a TextView. Each number is a slot index and
        // must stay below the 67 passed to mapBindings.
        sViewsWithIds.put(R.id.tv_price_title_zero, 53);
        sViewsWithIds.put(R.id.zero_fuli_ic, 54);
        sViewsWithIds.put(R.id.zero_frist_ic, 55);
        sViewsWithIds.put(R.id.origin_yuan, 56);
        sViewsWithIds.put(R.id.disc_shop_logo, 57);
        sViewsWithIds.put(R.id.disc_yuan, 58);
        sViewsWithIds.put(R.id.detail_have_sale_lt, 59);
        sViewsWithIds.put(R.id.vip_backli_tip, 60);
        sViewsWithIds.put(R.id.vip_backli_yuan, 61);
        sViewsWithIds.put(R.id.vip_quan_yuan, 62);
        sViewsWithIds.put(R.id.vip_single_tip, 63);
        sViewsWithIds.put(R.id.vip_single_yuan, 64);
        sViewsWithIds.put(R.id.vip_yuan, 65);
        sViewsWithIds.put(R.id.zero_detail_path_ic, 66);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Views held only by this class, one per binding slot, numbered as the name ends; mboundView0
     * above is slot 0, the root LinearLayout. Each is final and assigned once in the private
     * constructor from bindings[N], so the cast there must fit the view found at that slot or
     * construction throws ClassCastException.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final android.widget.FrameLayout mboundView16;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.LinearLayout mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.TextView mboundView23;
    @NonNull
    private final android.widget.TextView mboundView24;
    @NonNull
    private final android.widget.LinearLayout mboundView25;
    @NonNull
    private final android.widget.TextView mboundView26;
    @NonNull
    private final android.widget.LinearLayout mboundView27;
    @NonNull
    private final android.widget.LinearLayout mboundView28;
    @NonNull
    private final android.widget.RelativeLayout mboundView29;
    @NonNull
    private final android.widget.TextView mboundView32;
    @NonNull
    private final android.widget.TextView mboundView33;
    @NonNull
    private final android.widget.RelativeLayout mboundView34;
    @NonNull
    private final android.widget.TextView mboundView36;
    @NonNull
    private final android.widget.LinearLayout mboundView37;
    @NonNull
    private final android.widget.LinearLayout mboundView38;
    @NonNull
    private final android.widget.TextView mboundView40;
    @NonNull
    private final android.widget.TextView mboundView41;
    @NonNull
    private final android.widget.FrameLayout mboundView42;
    @NonNull
    private final android.widget.LinearLayout mboundView45;
    @NonNull
    private final android.widget.LinearLayout mboundView46;
    @NonNull
    private final android.widget.TextView mboundView47;
    @NonNull
    private final android.widget.LinearLayout mboundView48;
    @NonNull
    private final android.widget.TextView mboundView49;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView50;
    @NonNull
    private final android.widget.RelativeLayout mboundView51;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.FrameLayout mboundView7;
    @NonNull
    private final android.widget.RelativeLayout mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    /**
     * Click wrappers for source ids 1 to 8, each matching the number in its name. They are created
     * once in the constructor and attached to their views in executeBindings only on a full
     * invalidation.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Public entry point. mapBindings walks root and fills a 67-slot array (indices 0 to 66) with
     * views found by binding tag or, through sViewsWithIds, by id. The array is then unpacked by
     * the private constructor.
     */
    public HeadProductTitleItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 67, sIncludes, sViewsWithIds));
    }
    /**
     * Unpacks the slot array. Parent-declared views go to super in the order its constructor
     * expects and the rest go into the mboundView fields. It then clears the lookup tags, creates
     * the click wrappers and schedules the first full bind.
     */
    private HeadProductTitleItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding tracks, which fits onFieldChange
        // never reacting. Each following cast pins a slot to the type that parent field expects,
        // so the order of these arguments must not change.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.TextView) bindings[13]
            , (com.ralrotix.base.widge.SdhFontTextView) bindings[12]
            , (android.widget.ImageView) bindings[57]
            , (com.ralrotix.base.widge.SdhFontTextView) bindings[58]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (com.ralrotix.base.widge.SdhFontTextView) bindings[56]
            , (android.widget.RelativeLayout) bindings[17]
            , (com.ralrotix.base.widge.DelTextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[62]
            , (com.ralrotix.base.widge.SdhFontTextView) bindings[35]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[65]
            , (android.widget.ImageView) bindings[66]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.TextView) bindings[52]
            );
        // Tags on these views were only used by mapBindings to find them. Clearing them leaves
        // each view's tag free for the rest of the app.
        this.adhQuanItemPt.setTag(null);
        this.adhQuanNovipItemPt.setTag(null);
        this.discDescribe.setTag(null);
        this.discPrice.setTag(null);
        // Slot 0 holds the root LinearLayout. Its lookup tag is cleared like the others, and
        // setRootTag below then stores this binding on the root view passed in.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.widget.FrameLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.LinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.LinearLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.LinearLayout) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.LinearLayout) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.RelativeLayout) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView32 = (android.widget.TextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.TextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (android.widget.RelativeLayout) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView36 = (android.widget.TextView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (android.widget.LinearLayout) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (android.widget.LinearLayout) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView40 = (android.widget.TextView) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView41 = (android.widget.TextView) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView42 = (android.widget.FrameLayout) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView45 = (android.widget.LinearLayout) bindings[45];
        this.mboundView45.setTag(null);
        this.mboundView46 = (android.widget.LinearLayout) bindings[46];
        this.mboundView46.setTag(null);
        this.mboundView47 = (android.widget.TextView) bindings[47];
        this.mboundView47.setTag(null);
        this.mboundView48 = (android.widget.LinearLayout) bindings[48];
        this.mboundView48.setTag(null);
        this.mboundView49 = (android.widget.TextView) bindings[49];
        this.mboundView49.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView50 = (android.widget.TextView) bindings[50];
        this.mboundView50.setTag(null);
        this.mboundView51 = (android.widget.RelativeLayout) bindings[51];
        this.mboundView51.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.originPrice.setTag(null);
        this.originShopLogo.setTag(null);
        this.originShopName.setTag(null);
        this.ptiVipRoot.setTag(null);
        this.tvBeforePriceZero.setTag(null);
        this.tvPlatformZero.setTag(null);
        this.tvPriceZero.setTag(null);
        this.tvProductTitle.setTag(null);
        this.vipBackliPrice.setTag(null);
        this.vipDesc.setTag(null);
        this.vipPrice.setTag(null);
        this.vipQuanPrice.setTag(null);
        this.vipSinglePrice.setTag(null);
        this.zeroLookTitle.setTag(null);
        // Stores this binding on root, so that library lookups such as DataBindingUtil.getBinding
        // can find it from the view.
        setRootTag(root);
        // listeners
        mCallback8 = new com.ralrotix.mall.generated.callback.OnClickListener(this, 8);
        // Like mCallback8 above, each wrapper gets this binding and the source id that
        // _internalCallbackOnClick switches on. The id given here decides which case a click on
        // that view reaches.
        mCallback7 = new com.ralrotix.mall.generated.callback.OnClickListener(this, 7);
        mCallback2 = new com.ralrotix.mall.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.ralrotix.mall.generated.callback.OnClickListener(this, 1);
        mCallback6 = new com.ralrotix.mall.generated.callback.OnClickListener(this, 6);
        mCallback5 = new com.ralrotix.mall.generated.callback.OnClickListener(this, 5);
        mCallback4 = new com.ralrotix.mall.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.ralrotix.mall.generated.callback.OnClickListener(this, 3);
        // Replaces the all-ones initial value of mDirtyFlags with 0x2 and requests a rebind. The
        // first executeBindings therefore both binds the item, still null until setItem is called,
        // and attaches the click listeners.
        invalidateAll();
    }

    /**
     * Forces a full rebind. Bit 0x2 is the only bit that attaches listeners and, under the 0x3
     * mask, also recomputes every value derived from the item. Assigning rather than ORing drops a
     * pending 0x1, but 0x2 covers the same work, so nothing is lost.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Only the flag update needs the lock; requestRebind is called after it is released.
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is still set, that is, between a setItem or invalidateAll
     * and the executeBindings that clears mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.item is accepted. Any other id returns false and changes nothing. A non-null value
     * of a type other than HeadProductTitleItem makes the cast throw ClassCastException, while
     * null passes through to setItem and unbinds the item.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.ralrotix.mall.detail.bean.recycle.HeadProductTitleItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the bit is set under the lock, so an executeBindings that takes
     * bit 0x1 reads this item. Bit 0x1 leaves the listeners alone, since they are attached once
     * and read mItem when clicked.
     */
    @Override
    public void setItem(@Nullable com.ralrotix.mall.detail.bean.recycle.HeadProductTitleItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that item changed, then asks for a rebind. Several calls
        // made before the rebind runs are served by one executeBindings, which reads whichever
        // item was stored last.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so this never asks for a rebind. Changes to the item's
     * fields appear only after setItem or invalidateAll is called again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Applies pending changes. It snapshots mDirtyFlags, derives every text and visibility from a
     * single read of mItem, and writes them to the views when bit 0x1 or 0x2 was set. Click
     * listeners are attached only when 0x2 was set. If neither bit is set, the views are left as
     * they are.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under one lock means a setItem that races with this call either
        // lands in this snapshot or leaves a fresh bit for the next rebind. A change is never
        // dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mItem is read once, so every derived value comes from the same item even if setItem runs
        // while the bind is in progress.
        com.ralrotix.mall.detail.bean.recycle.HeadProductTitleItem item = mItem;
        java.lang.String shopLogo = null;
        java.lang.String itemTitle = null;
        java.lang.String itemYueSheng = null;
        int itemPageState = 0;
        java.lang.String itemSource = null;
        java.lang.String couponValue = null;
        boolean itemHasCoupon = false;
        java.lang.String itemCouponTimeShow = null;
        java.lang.String itemBeforePrice = null;
        int itemRebateType = 0;
        java.lang.String itemFinalPrice = null;
        java.lang.String itemRedPacketValue = null;
        java.lang.String itemShopDesc = null;
        int itemIsNewMemberStyle = 0;
        java.lang.String itemSales = null;
        boolean itemIsCircleBg = false;
        java.lang.String koiFishDesc = null;
        boolean itemPostage = false;
        boolean itemYueShengEmpty = false;
        boolean itemPageStateZero = false;
        boolean itemPageStateOne = false;
        boolean itemPageStateTwo = false;
        boolean itemRebateTypeOne = false;
        boolean itemRebateTypeTwo = false;
        boolean itemRebateTypeThree = false;
        boolean itemRedPacketValueEmpty = false;
        boolean itemIsNewMemberStyleOne = false;
        boolean itemIsNewMemberStyleTwo = false;
        boolean koiFishDescEmpty = false;
        int itemHasCouponViewGONEViewVISIBLE = 0;
        int itemHasCouponViewVISIBLEViewGONE = 0;
        int itemYueShengEmptyViewGONEViewVISIBLE = 0;
        int itemPageStateZeroViewVISIBLEViewGONE = 0;
        int itemPageStateOneViewVISIBLEViewGONE = 0;
        int itemPageStateTwoViewGONEViewVISIBLE = 0;
        int itemPageStateTwoViewVISIBLEViewGONE = 0;
        int itemRebateTypeThreeViewVISIBLEViewGONE = 0;
        int itemRebateTypeTwoOrThreeViewVISIBLEViewGONE = 0;
        int itemRedPacketValueEmptyViewGONEViewVISIBLE = 0;
        int itemIsNewMemberStyleOneViewVISIBLEViewGONE = 0;
        int itemIsNewMemberStyleTwoViewVISIBLEViewGONE = 0;
        int discDescribeViewVISIBLEViewGONE = 0;
        java.lang.String tvBeforePriceZeroAndroidStringYuanItemBeforePrice = null;
        java.lang.String vipDescText = null;
        java.lang.String mboundView22Text = null;

        // Either bit 0x1 (item set) or bit 0x2 (full invalidation) recomputes every value. The
        // defaults declared above are used when the item is null.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item every read is skipped and the defaults stay: strings null, ints
                // 0, booleans false. Traced through, pageState 0 shows mboundView38, and hasCoupon
                // false shows mboundView34 and hides the coupon rows. Views fed straight from item
                // fields get null text.
                if (item != null) {
                    // read item.shopLogo
                    shopLogo = item.shopLogo;
                    // read item.title
                    itemTitle = item.title;
                    // read item.getYueSheng
                    itemYueSheng = item.getYueSheng();
                    // read item.pageState
                    itemPageState = item.pageState;
                    // read item.source
                    itemSource = item.source;
                    // read item.couponValue
                    couponValue = item.couponValue;
                    // read item.hasCoupon
                    itemHasCoupon = item.hasCoupon;
                    // read item.couponTimeShow
                    itemCouponTimeShow = item.couponTimeShow;
                    // read item.beforePrice
                    itemBeforePrice = item.beforePrice;
                    // read item.rebateType
                    itemRebateType = item.rebateType;
                    // read item.finalPrice
                    itemFinalPrice = item.finalPrice;
                    // read item.redPacketValue
                    itemRedPacketValue = item.redPacketValue;
                    // read item.shopDesc
                    itemShopDesc = item.shopDesc;
                    // read item.isNewMemberStyle
                    itemIsNewMemberStyle = item.isNewMemberStyle;
                    // read item.sales
                    itemSales = item.sales;
                    // read item.isCircleBg
                    itemIsCircleBg = item.isCircleBg;
                    // read item.koiFishDesc
                    koiFishDesc = item.koiFishDesc;
                    // read item.postage
                    itemPostage = item.postage;
                }
            // This check and those after it only OR a bit into the local dirtyFlags copy,
            // recording which side of each condition was taken. mDirtyFlags was already cleared
            // and is not touched. The inner 0x3 test holds whenever this block runs.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemHasCoupon) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x100000000L;
                }
            }


            // read android.text.TextUtils.isEmpty(item.getYueSheng)
            itemYueShengEmpty = android.text.TextUtils.isEmpty(itemYueSheng);
            // read item.pageState==0
            itemPageStateZero = (itemPageState) == (0);
            // read item.pageState==1
            itemPageStateOne = (itemPageState) == (1);
            // read item.pageState==2
            itemPageStateTwo = (itemPageState) == (2);
            // read item.hasCoupon?View.GONE:View.VISIBLE
            itemHasCouponViewGONEViewVISIBLE = ((itemHasCoupon) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read item.hasCoupon?View.VISIBLE:View.GONE
            itemHasCouponViewVISIBLEViewGONE = ((itemHasCoupon) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read @string/yuan + item.beforePrice
            tvBeforePriceZeroAndroidStringYuanItemBeforePrice = (tvBeforePriceZero.getResources().getString(R.string.yuan)) + (itemBeforePrice);
            // read item.rebateType==1
            itemRebateTypeOne = (itemRebateType) == (1);
            // read item.rebateType==2
            itemRebateTypeTwo = (itemRebateType) == (2);
            // read item.rebateType==3
            itemRebateTypeThree = (itemRebateType) == (3);
            // read android.text.TextUtils.isEmpty(item.redPacketValue)
            itemRedPacketValueEmpty = android.text.TextUtils.isEmpty(itemRedPacketValue);
            // read item.isNewMemberStyle==1
            itemIsNewMemberStyleOne = (itemIsNewMemberStyle) == (1);
            // read item.isNewMemberStyle==2
            itemIsNewMemberStyleTwo = (itemIsNewMemberStyle) == (2);
            // read android.text.TextUtils.isEmpty(item.koiFishDesc)
            koiFishDescEmpty = android.text.TextUtils.isEmpty(koiFishDesc);
            if((dirtyFlags & 0x3L) != 0) {
                // getYueSheng is called once per bind. A null or empty result hides mboundView25,
                // while mboundView26 still receives the same value as its text.
                if(itemYueShengEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // pageState selects which views show. 0 shows mboundView38 and 1 shows mboundView16; 2
            // is handled below. Any other value, such as 5, shows neither of the first two and
            // leaves mboundView7 visible.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemPageStateZero) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemPageStateOne) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
            // pageState 2 shows mboundView1, mboundView45, mboundView51 and mboundView6 and hides
            // mboundView7. For every other value those four are hidden and mboundView7 is shown,
            // so mboundView7 always takes the opposite state of the group.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemPageStateTwo) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x400000L;
                }
            }
            // rebateType 1 gives vipDesc the hpti_member_order_tip string. Every other value,
            // including the default 0, gives hpti_open_nian_sheng.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemRebateTypeOne) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            // rebateType 2 or 3 shows mboundView21. Only 3 also shows mboundView23 and
            // mboundView24 and switches the mboundView22 text from detail_head_no_redbag to
            // detail_head_redbag. Example: rebateType 2 shows that row with the no_redbag text and
            // the other two views hidden.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemRebateTypeTwo) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemRebateTypeThree) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100000L;
                }
            }
            // TextUtils.isEmpty is true for both null and a zero-length string, so mboundView48 is
            // hidden in either case. The same redPacketValue is still set as text on mboundView24,
            // mboundView49, mboundView50 and the vip price views, whatever their visibility.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemRedPacketValueEmpty) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            // isNewMemberStyle 1 shows ptiVipRoot and 2 shows mboundView27. Any other value, 0
            // included, hides both, and the two are never shown together.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsNewMemberStyleOne) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsNewMemberStyleTwo) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // discDescribe gets GONE when koiFishDesc is null or empty and VISIBLE otherwise,
            // through the discDescribeViewVISIBLEViewGONE local, while its text is set to
            // koiFishDesc either way.
            if((dirtyFlags & 0x3L) != 0) {
                if(koiFishDescEmpty) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }

            // read android.text.TextUtils.isEmpty(item.getYueSheng)?View.GONE:View.VISIBLE
            itemYueShengEmptyViewGONEViewVISIBLE = ((itemYueShengEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read item.pageState==0?View.VISIBLE:View.GONE
            itemPageStateZeroViewVISIBLEViewGONE = ((itemPageStateZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read item.pageState==1?View.VISIBLE:View.GONE
            itemPageStateOneViewVISIBLEViewGONE = ((itemPageStateOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read item.pageState==2?View.GONE:View.VISIBLE
            itemPageStateTwoViewGONEViewVISIBLE = ((itemPageStateTwo) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read item.pageState==2?View.VISIBLE:View.GONE
            itemPageStateTwoViewVISIBLEViewGONE = ((itemPageStateTwo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read item.rebateType==1?@string/hpti_member_order_tip:@string/hpti_open_nian_sheng
            vipDescText = ((itemRebateTypeOne) ? (vipDesc.getResources().getString(R.string.hpti_member_order_tip)) : (vipDesc.getResources().getString(R.string.hpti_open_nian_sheng)));
            // read item.rebateType==3?View.VISIBLE:View.GONE
            itemRebateTypeThreeViewVISIBLEViewGONE = ((itemRebateTypeThree) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read item.rebateType==3?@string/detail_head_redbag:@string/detail_head_no_redbag
            mboundView22Text = ((itemRebateTypeThree) ? (mboundView22.getResources().getString(R.string.detail_head_redbag)) : (mboundView22.getResources().getString(R.string.detail_head_no_redbag)));
            // read android.text.TextUtils.isEmpty(item.koiFishDesc)?View.GONE:View.VISIBLE
            discDescribeViewVISIBLEViewGONE = ((koiFishDescEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read item.isNewMemberStyle==2?View.VISIBLE:View.GONE
            itemIsNewMemberStyleTwoViewVISIBLEViewGONE = ((itemIsNewMemberStyleTwo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read android.text.TextUtils.isEmpty(item.redPacketValue)?View.GONE:View.VISIBLE
            itemRedPacketValueEmptyViewGONEViewVISIBLE = ((itemRedPacketValueEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read item.isNewMemberStyle==1?View.VISIBLE:View.GONE
            itemIsNewMemberStyleOneViewVISIBLEViewGONE = ((itemIsNewMemberStyleOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read ((item.rebateType==2)||(item.rebateType==3))?View.VISIBLE:View.GONE
            itemRebateTypeTwoOrThreeViewVISIBLEViewGONE = (((itemRebateTypeTwo) || (itemRebateTypeThree)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Uses the same mask as the block that computes the values, so views are written only in a
        // pass that has just recomputed them.
        if ((dirtyFlags & 0x3L) != 0) {

            // hasCoupon true shows adhQuanItemPt, adhQuanNovipItemPt, mboundView28 and
            // mboundView46 and hides mboundView34. false reverses all five.
            this.adhQuanItemPt.setVisibility(itemHasCouponViewVISIBLEViewGONE);
            this.adhQuanNovipItemPt.setVisibility(itemHasCouponViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discDescribe, koiFishDesc);
            this.discDescribe.setVisibility(discDescribeViewVISIBLEViewGONE);
            // One source field can feed several views. finalPrice goes to discPrice and
            // tvPriceZero, and couponValue goes to mboundView19, mboundView40, mboundView47 and
            // vipQuanPrice, so all of them change together on the next bind.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discPrice, itemFinalPrice);
            this.mboundView1.setVisibility(itemPageStateTwoViewVISIBLEViewGONE);
            // The app's own adapters receive the raw item values, null included when no item is
            // bound. What each one does with them is defined in those adapters.
            com.ralrotix.mall.detail.BindingAdapter.setDisPriceSize(this.mboundView14, itemSales);
            this.mboundView16.setVisibility(itemPageStateOneViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, couponValue);
            // couponTimeShow feeds three views: textDate writes mboundView20 and mboundView41, and
            // textNewDate writes mboundView32.
            com.ralrotix.mall.detail.BindingAdapter.textDate(this.mboundView20, itemCouponTimeShow);
            this.mboundView21.setVisibility(itemRebateTypeTwoOrThreeViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, mboundView22Text);
            this.mboundView23.setVisibility(itemRebateTypeThreeViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView24, itemRedPacketValue);
            this.mboundView24.setVisibility(itemRebateTypeThreeViewVISIBLEViewGONE);
            this.mboundView25.setVisibility(itemYueShengEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView26, itemYueSheng);
            this.mboundView27.setVisibility(itemIsNewMemberStyleTwoViewVISIBLEViewGONE);
            this.mboundView28.setVisibility(itemHasCouponViewVISIBLEViewGONE);
            com.ralrotix.mall.detail.BindingAdapter.textNewDate(this.mboundView32, itemCouponTimeShow);
            this.mboundView34.setVisibility(itemHasCouponViewGONEViewVISIBLE);
            this.mboundView38.setVisibility(itemPageStateZeroViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView40, couponValue);
            com.ralrotix.mall.detail.BindingAdapter.textDate(this.mboundView41, itemCouponTimeShow);
            this.mboundView45.setVisibility(itemPageStateTwoViewVISIBLEViewGONE);
            this.mboundView46.setVisibility(itemHasCouponViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView47, couponValue);
            this.mboundView48.setVisibility(itemRedPacketValueEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView49, itemRedPacketValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemSales);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView50, itemRedPacketValue);
            this.mboundView51.setVisibility(itemPageStateTwoViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(itemPageStateTwoViewVISIBLEViewGONE);
            // Visibility is set first. setBaoYouHtml then writes mboundView6 from postage and
            // title, while tvProductTitle below gets the plain title string.
            com.ralrotix.mall.detail.BindingAdapter.setBaoYouHtml(this.mboundView6, itemPostage, itemTitle);
            this.mboundView7.setVisibility(itemPageStateTwoViewGONEViewVISIBLE);
            com.ralrotix.mall.detail.BindingAdapter.setHeadItemCircleBg(this.mboundView8, itemIsCircleBg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originPrice, itemBeforePrice);
            // Passes the shopLogo string as read, null included, to the base library's image
            // adapter for originShopLogo.
            com.ralrotix.base.widge.BindingAdapter.setImageUrlGone(this.originShopLogo, shopLogo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originShopName, itemShopDesc);
            // This visibility and the click listener attached below are independent, so ptiVipRoot
            // keeps its listener even while hidden.
            this.ptiVipRoot.setVisibility(itemIsNewMemberStyleOneViewVISIBLEViewGONE);
            // The text joins the yuan string resource and beforePrice by Java string
            // concatenation, with no separator. A null beforePrice is rendered as the resource
            // text followed by the four letters null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBeforePriceZero, tvBeforePriceZeroAndroidStringYuanItemBeforePrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlatformZero, itemSource);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPriceZero, itemFinalPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductTitle, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vipBackliPrice, itemRedPacketValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vipDesc, vipDescText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vipPrice, itemRedPacketValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vipQuanPrice, couponValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vipSinglePrice, itemRedPacketValue);
        }
        // Listeners are attached only on a full invalidation (bit 0x2, set by the constructor's
        // invalidateAll). setItem's bit 0x1 skips this step, which is enough because the wrappers
        // never change and read mItem when clicked.
        if ((dirtyFlags & 0x2L) != 0) {

            this.adhQuanNovipItemPt.setOnClickListener(mCallback6);
            this.mboundView29.setOnClickListener(mCallback2);
            this.mboundView33.setOnClickListener(mCallback3);
            this.mboundView36.setOnClickListener(mCallback4);
            this.mboundView37.setOnClickListener(mCallback5);
            this.mboundView42.setOnClickListener(mCallback7);
            this.ptiVipRoot.setOnClickListener(mCallback1);
            this.zeroLookTitle.setOnClickListener(mCallback8);
        }
    }
    /**
     * Receives every click from the eight wrappers. Each case reads mItem and its onClickListener
     * at click time and does nothing if either is null; any sourceId outside 1 to 8 is ignored.
     * Several ids share a target: 1 and 6 call onOpenCalcu with the item, 2 and 4 pass
     * middleMember, and 5 and 8 call onOpenBackLi.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source 1 is ptiVipRoot, which is visible only when isNewMemberStyle is 1.
            case 1: {
                // localize variables for thread safety
                // item
                com.ralrotix.mall.detail.bean.recycle.HeadProductTitleItem item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item.onClickListener
                com.ralrotix.mall.detail.OnClickListener itemOnClickListener = null;
                // item.onClickListener != null
                boolean itemOnClickListenerJavaLangObjectNull = false;
                // item != null
                itemJavaLangObjectNull = (item) != (null);
                // A click that arrives before any item is bound, or after setItem(null), is
                // dropped without error.
                if (itemJavaLangObjectNull) {
                    itemOnClickListener = item.onClickListener;
                    // item.onClickListener != null
                    itemOnClickListenerJavaLangObjectNull = (itemOnClickListener) != (null);
                    if (itemOnClickListenerJavaLangObjectNull) {
                        itemOnClickListener.onOpenCalcu(item);
                    }
                }
                break;
            }
            // Source 2 is mboundView29. It and source 4 pass middleMember, while source 3 passes
            // middleQuan to the same goToMiddleBuyClick.
            case 2: {
                // localize variables for thread safety
                // item
                com.ralrotix.mall.detail.bean.recycle.HeadProductTitleItem item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item.onClickListener
                com.ralrotix.mall.detail.OnClickListener itemOnClickListener = null;
                // item.onClickListener != null
                boolean itemOnClickListenerJavaLangObjectNull = false;
                // item != null
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    itemOnClickListener = item.onClickListener;
                    // item.onClickListener != null
                    itemOnClickListenerJavaLangObjectNull = (itemOnClickListener) != (null);
                    if (itemOnClickListenerJavaLangObjectNull) {
                        itemOnClickListener.goToMiddleBuyClick(item.middleMember);
                    }
                }
                break;
            }
            // Source 3 is mboundView33.
            case 3: {
                // localize variables for thread safety
                // item
                com.ralrotix.mall.detail.bean.recycle.HeadProductTitleItem item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item.onClickListener
                com.ralrotix.mall.detail.OnClickListener itemOnClickListener = null;
                // item.onClickListener != null
                boolean itemOnClickListenerJavaLangObjectNull = false;
                // item != null
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    itemOnClickListener = item.onClickListener;
                    // item.onClickListener != null
                    itemOnClickListenerJavaLangObjectNull = (itemOnClickListener) != (null);
                    if (itemOnClickListenerJavaLangObjectNull) {
                        itemOnClickListener.goToMiddleBuyClick(item.middleQuan);
                    }
                }
                break;
            }
            // Source 4 is mboundView36.
            case 4: {
                // localize variables for thread safety
                // item
                com.ralrotix.mall.detail.bean.recycle.HeadProductTitleItem item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item.onClickListener
                com.ralrotix.mall.detail.OnClickListener itemOnClickListener = null;
                // item.onClickListener != null
                boolean itemOnClickListenerJavaLangObjectNull = false;
                // item != null
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    itemOnClickListener = item.onClickListener;
                    // item.onClickListener != null
                    itemOnClickListenerJavaLangObjectNull = (itemOnClickListener) != (null);
                    if (itemOnClickListenerJavaLangObjectNull) {
                        itemOnClickListener.goToMiddleBuyClick(item.middleMember);
                    }
                }
                break;
            }
            // Source 5 is mboundView37. It and source 8 call onOpenBackLi with no arguments.
            case 5: {
                // localize variables for thread safety
                // item
                com.ralrotix.mall.detail.bean.recycle.HeadProductTitleItem item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item.onClickListener
                com.ralrotix.mall.detail.OnClickListener itemOnClickListener = null;
                // item.onClickListener != null
                boolean itemOnClickListenerJavaLangObjectNull = false;
                // item != null
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    itemOnClickListener = item.onClickListener;
                    // item.onClickListener != null
                    itemOnClickListenerJavaLangObjectNull = (itemOnClickListener) != (null);
                    if (itemOnClickListenerJavaLangObjectNull) {
                        itemOnClickListener.onOpenBackLi();
                    }
                }
                break;
            }
            // Source 6 is adhQuanNovipItemPt, which is shown only when hasCoupon is true. It makes
            // the same call as source 1.
            case 6: {
                // localize variables for thread safety
                // item
                com.ralrotix.mall.detail.bean.recycle.HeadProductTitleItem item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item.onClickListener
                com.ralrotix.mall.detail.OnClickListener itemOnClickListener = null;
                // item.onClickListener != null
                boolean itemOnClickListenerJavaLangObjectNull = false;
                // item != null
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    itemOnClickListener = item.onClickListener;
                    // item.onClickListener != null
                    itemOnClickListenerJavaLangObjectNull = (itemOnClickListener) != (null);
                    if (itemOnClickListenerJavaLangObjectNull) {
                        itemOnClickListener.onOpenCalcu(item);
                    }
                }
                break;
            }
            // Source 7 is mboundView42, and it is the only source that calls onApplyCard.
            case 7: {
                // localize variables for thread safety
                // item
                com.ralrotix.mall.detail.bean.recycle.HeadProductTitleItem item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item.onClickListener
                com.ralrotix.mall.detail.OnClickListener itemOnClickListener = null;
                // item.onClickListener != null
                boolean itemOnClickListenerJavaLangObjectNull = false;
                // item != null
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    itemOnClickListener = item.onClickListener;
                    // item.onClickListener != null
                    itemOnClickListenerJavaLangObjectNull = (itemOnClickListener) != (null);
                    if (itemOnClickListenerJavaLangObjectNull) {
                        itemOnClickListener.onApplyCard();
                    }
                }
                break;
            }
            // Source 8 is zeroLookTitle.
            case 8: {
                // localize variables for thread safety
                // item
                com.ralrotix.mall.detail.bean.recycle.HeadProductTitleItem item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item.onClickListener
                com.ralrotix.mall.detail.OnClickListener itemOnClickListener = null;
                // item.onClickListener != null
                boolean itemOnClickListenerJavaLangObjectNull = false;
                // item != null
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    itemOnClickListener = item.onClickListener;
                    // item.onClickListener != null
                    itemOnClickListenerJavaLangObjectNull = (itemOnClickListener) != (null);
                    if (itemOnClickListenerJavaLangObjectNull) {
                        itemOnClickListener.onOpenBackLi();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
