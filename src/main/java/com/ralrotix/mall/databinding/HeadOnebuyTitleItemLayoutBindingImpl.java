/*
 * Binds one OneBuyTitleItem onto a price-and-title header layout of 47 mapped views. setItem and
 * invalidateAll record pending work in the mDirtyFlags bit word and request a rebind.
 * executeBindings then takes a snapshot of those bits and clears them under the instance lock. It
 * derives texts and visibilities from the item's pageState, hasCoupon, isNewMemberStyle,
 * rebateType and yueSheng values and pushes them into the views. Seven click listeners, each
 * tagged with an id from 1 to 7, are attached only on a full rebind. They route through
 * _internalCallbackOnClick to the item's own onClickListener, which is looked up at click time.
 */
package com.ralrotix.mall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrotix.mall.BR;
import com.ralrotix.mall.R;

public class HeadOnebuyTitleItemLayoutBindingImpl extends HeadOnebuyTitleItemLayoutBinding implements com.ralrotix.mall.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout declares no included layouts, so mapBindings has nothing extra to
     * resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to slots 34–46 of the bindings array; these views get fields in the
     * base binding but no expressions in this class.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slots placed here must stay below the 47 passed to mapBindings in the public
        // constructor, or the array lookup would fall outside its bounds.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_onebuy_root, 34);
        sViewsWithIds.put(R.id.title_onebuy_yuan, 35);
        sViewsWithIds.put(R.id.title_onebuy_tip, 36);
        sViewsWithIds.put(R.id.one_buy_pgb, 37);
        sViewsWithIds.put(R.id.one_buy_pgb_tip, 38);
        sViewsWithIds.put(R.id.one_buy_dv_tip, 39);
        sViewsWithIds.put(R.id.one_buy_dv, 40);
        sViewsWithIds.put(R.id.vip_backli_tip, 41);
        sViewsWithIds.put(R.id.vip_backli_yuan, 42);
        sViewsWithIds.put(R.id.vip_quan_yuan, 43);
        sViewsWithIds.put(R.id.vip_single_tip, 44);
        sViewsWithIds.put(R.id.vip_single_yuan, 45);
        sViewsWithIds.put(R.id.vip_yuan, 46);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The mboundViewN fields hold views that have bound expressions or listeners but no id; N is
     * the slot each one takes in the bindings array.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    @NonNull
    private final android.widget.LinearLayout mboundView17;
    @NonNull
    private final android.widget.RelativeLayout mboundView18;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.RelativeLayout mboundView23;
    @NonNull
    private final android.widget.TextView mboundView25;
    @NonNull
    private final android.widget.LinearLayout mboundView26;
    @NonNull
    private final android.widget.LinearLayout mboundView27;
    @NonNull
    private final android.widget.TextView mboundView29;
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView30;
    @NonNull
    private final android.widget.FrameLayout mboundView31;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.FrameLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * The mCallbackN listeners are built once in the constructor and reused on every full rebind;
     * the id each passes to the OnClickListener wrapper selects its case in
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    // dirty flags: 0x1 = item changed, 0x2 = full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated tree once and returns an array of 47 views indexed by slot,
     * which the private constructor then splits into fields.
     */
    public HeadOnebuyTitleItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    private HeadOnebuyTitleItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 0, is the count of observable local fields; onFieldChange therefore
        // has nothing to watch and always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[28]
            , (com.ralrotix.mall.detail.view.OneBuyDownView) bindings[40]
            , (android.widget.TextView) bindings[39]
            , (android.widget.ProgressBar) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.ralrotix.base.widge.DelTextView) bindings[2]
            , (com.ralrotix.base.widge.SdhFontTextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.TextView) bindings[36]
            , (com.ralrotix.base.widge.SdhFontTextView) bindings[35]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[43]
            , (com.ralrotix.base.widge.SdhFontTextView) bindings[24]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            );
        // Each view's layout tag is cleared once it has been captured in the array, so the tag no
        // longer marks it after mapping.
        this.adhQuanItemPt.setTag(null);
        this.adhQuanNovipItemPt.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.RelativeLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.RelativeLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.LinearLayout) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.LinearLayout) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView29 = (android.widget.TextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.widget.TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.FrameLayout) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.ptiVipRoot.setTag(null);
        this.titleOnebuyDis.setTag(null);
        this.titleOnebuyPrice.setTag(null);
        this.vipBackliPrice.setTag(null);
        this.vipDesc.setTag(null);
        this.vipPrice.setTag(null);
        this.vipQuanPrice.setTag(null);
        this.vipSinglePrice.setTag(null);
        // Links the root view to this binding so the binding can be found again from the root.
        setRootTag(root);
        // listeners
        mCallback15 = new com.ralrotix.mall.generated.callback.OnClickListener(this, 7);
        // The second argument is the source id that _internalCallbackOnClick switches on: 1 is
        // ptiVipRoot, 2 is mboundView18, 3 is mboundView22, 4 is mboundView25, 5 is mboundView26,
        // 6 is adhQuanNovipItemPt and 7 is mboundView31.
        mCallback9 = new com.ralrotix.mall.generated.callback.OnClickListener(this, 1);
        mCallback13 = new com.ralrotix.mall.generated.callback.OnClickListener(this, 5);
        mCallback14 = new com.ralrotix.mall.generated.callback.OnClickListener(this, 6);
        mCallback11 = new com.ralrotix.mall.generated.callback.OnClickListener(this, 3);
        mCallback12 = new com.ralrotix.mall.generated.callback.OnClickListener(this, 4);
        mCallback10 = new com.ralrotix.mall.generated.callback.OnClickListener(this, 2);
        // Sets the full-rebind bit, so the first executeBindings both fills every view and
        // attaches every listener, even before any item is set.
        invalidateAll();
    }

    /**
     * Replaces the flag word with 0x2 instead of OR-ing it in. This also sets 0x1 & 0x3 to
     * non-zero through the 0x2 bit, so the next pass does the value block as well as the listener
     * block.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag word is read under the same lock that setItem and executeBindings use, so a bit
        // set on another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.item and returns true for it; any other id leaves the binding untouched and
     * returns false. An object of the wrong type for BR.item makes the cast throw
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.ralrotix.mall.detail.bean.recycle.OneBuyTitleItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ralrotix.mall.detail.bean.recycle.OneBuyTitleItem Item) {
        // The field is written before the dirty bit is set, so the rebind that the bit triggers
        // reads the new item. A null item is allowed and binds the default values.
        this.mItem = Item;
        synchronized(this) {
            // Only the item bit is set here, so a later executeBindings refreshes texts and
            // visibilities but does not reattach the click listeners. Those read mItem at click
            // time anyway.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // notifyPropertyChanged tells observers of BR.item first; the rebind itself is scheduled,
        // not run inline.
        super.requestRebind();
    }

    /**
     * No observable fields are registered by this binding, so field changes never mark it dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen under one lock. A setItem arriving during the pass
        // sets its bit again and triggers a further rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The item is read into a local once, so the whole pass binds one consistent object even
        // if setItem runs meanwhile.
        com.ralrotix.mall.detail.bean.recycle.OneBuyTitleItem item = mItem;
        // These defaults are what a null item binds. With them, pageState 0 shows mboundView27,
        // hasCoupon false shows mboundView23 and hides the coupon views, and rebateType 0 puts the
        // hpti_open_nian_sheng text in vipDesc.
        java.lang.String itemGetYueSheng = null;
        java.lang.String itemFinalPrice = null;
        java.lang.String itemRedPacketValue = null;
        java.lang.String itemShopDesc = null;
        java.lang.String itemTitle = null;
        int rebateType = 0;
        java.lang.String itemCouponValue = null;
        java.lang.String itemCouponTimeShow = null;
        int isNewMember = 0;
        boolean itemHasCoupon = false;
        java.lang.String itemBeforePrice = null;
        int pageState = 0;
        boolean itemPostage = false;
        java.lang.String shopDescBeforePrice = null;
        java.lang.String vipDescText = null;
        java.lang.String redBagText = null;
        int hasCouponGone = 0;
        int hasCouponVisible = 0;
        int yueShengVisibility = 0;
        int pageStateZeroVisibility = 0;
        int pageStateOneVisibility = 0;
        int newMemberOneVisibility = 0;
        int newMemberTwoVisibility = 0;
        int redBagVisibility = 0;
        int rebateTypeTwoOrThreeVisibility = 0;

        // The value block runs when either the item bit or the full-rebind bit is present.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every read is skipped and the locals keep the defaults declared
                // above.
                if (item != null) {
                    // read item.finalPrice
                    itemFinalPrice = item.finalPrice;
                    // read item.redPacketValue
                    itemRedPacketValue = item.redPacketValue;
                    // read item.shopDesc
                    itemShopDesc = item.shopDesc;
                    // read item.title
                    itemTitle = item.title;
                    // read item.getYueSheng()
                    itemGetYueSheng = item.getYueSheng();
                    // read item.pageState
                    pageState = item.pageState;
                    // read item.couponValue
                    itemCouponValue = item.couponValue;
                    // read item.hasCoupon
                    itemHasCoupon = item.hasCoupon;
                    // read item.isNewMemberStyle
                    isNewMember = item.isNewMemberStyle;
                    // read item.couponTimeShow
                    itemCouponTimeShow = item.couponTimeShow;
                    // read item.beforePrice
                    itemBeforePrice = item.beforePrice;
                    // read item.postage
                    itemPostage = item.postage;
                    // read item.rebateType
                    rebateType = item.rebateType;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemHasCoupon) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x1000000L;
                }
            }


                // read TextUtils.isEmpty(item.getYueSheng())
                boolean yueShengEmpty = android.text.TextUtils.isEmpty(itemGetYueSheng);
                // read item.pageState == 0
                boolean pageStateZero = (pageState) == (0);
                // read item.pageState == 1
                boolean pageStateOne = (pageState) == (1);
                // read item.hasCoupon?View.GONE:View.VISIBLE
                hasCouponGone = itemHasCoupon ? android.view.View.GONE : android.view.View.VISIBLE;
                // read item.hasCoupon?View.VISIBLE:View.GONE
                hasCouponVisible = itemHasCoupon ? android.view.View.VISIBLE : android.view.View.GONE;
                // read item.isNewMemberStyle == 1
                boolean newMemberOne = (isNewMember) == (1);
                // read item.isNewMemberStyle == 2
                boolean newMemberTwo = (isNewMember) == (2);

                // Plain string concatenation with no separator; for example, shopDesc "A" and
                // beforePrice "12" give "A12" in titleOnebuyDis.
                shopDescBeforePrice = (itemShopDesc) + (itemBeforePrice);
                // read item.rebateType == 1
                boolean rebateTypeOne = (rebateType) == (1);
                // read item.rebateType == 2
                boolean rebateTypeTwo = (rebateType) == (2);
                // read item.rebateType == 3
                boolean rebateTypeThree = (rebateType) == (3);
                if((dirtyFlags & 0x3L) != 0) {
                    if(yueShengEmpty) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(pageStateZero) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(pageStateOne) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(newMemberOne) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(newMemberTwo) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(rebateTypeOne) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(rebateTypeTwo) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(rebateTypeThree) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x400L;
                    }
                }

                // read TextUtils.isEmpty(item.getYueSheng())?View.GONE:View.VISIBLE
                yueShengVisibility = yueShengEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                // read item.pageState == 0?View.VISIBLE:View.GONE
                pageStateZeroVisibility = pageStateZero ? android.view.View.VISIBLE : android.view.View.GONE;
                // read item.pageState == 1?View.VISIBLE:View.GONE
                pageStateOneVisibility = pageStateOne ? android.view.View.VISIBLE : android.view.View.GONE;
                // read item.isNewMemberStyle == 1?View.VISIBLE:View.GONE
                newMemberOneVisibility = newMemberOne ? android.view.View.VISIBLE : android.view.View.GONE;
                // read item.isNewMemberStyle == 2?View.VISIBLE:View.GONE
                newMemberTwoVisibility = newMemberTwo ? android.view.View.VISIBLE : android.view.View.GONE;

                // read item.rebateType == 1?R.string.hpti_member_order_tip:R.string.hpti_open_nian_sheng
                vipDescText = ((rebateTypeOne) ? (vipDesc.getResources().getString(R.string.hpti_member_order_tip)) : (vipDesc.getResources().getString(R.string.hpti_open_nian_sheng)));
                // read item.rebateType == 3?R.string.detail_head_redbag:R.string.detail_head_no_redbag
                redBagText = ((rebateTypeThree) ? (mboundView11.getResources().getString(R.string.detail_head_redbag)) : (mboundView11.getResources().getString(R.string.detail_head_no_redbag)));
                // read item.rebateType == 3?View.VISIBLE:View.GONE
                redBagVisibility = rebateTypeThree ? android.view.View.VISIBLE : android.view.View.GONE;

                // read item.rebateType == 2 || item.rebateType == 3
                boolean rebateTypeTwoOrThree = rebateTypeTwo || rebateTypeThree;
                if((dirtyFlags & 0x3L) != 0) {
                    if(rebateTypeTwoOrThree) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // Types 2 and 3 show mboundView10. For example, rebateType 2 shows mboundView10
                // but leaves 12 and 13 hidden, while rebateType 3 shows all three.
                rebateTypeTwoOrThreeVisibility = rebateTypeTwoOrThree ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Every value view is written whenever the value block runs, even if only one item field
        // differs from the last pass.
        if ((dirtyFlags & 0x3L) != 0) {

            // hasCoupon true shows adhQuanItemPt, adhQuanNovipItemPt and mboundView17 and hides
            // mboundView23; false does the reverse, so exactly one of the two sides is visible.
            this.adhQuanItemPt.setVisibility(hasCouponVisible);
            this.adhQuanNovipItemPt.setVisibility(hasCouponVisible);
            this.mboundView10.setVisibility(rebateTypeTwoOrThreeVisibility);
            // Going through TextViewBindingAdapter.setText rather than TextView.setText lets the
            // adapter skip the write when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, redBagText);
            this.mboundView12.setVisibility(redBagVisibility);
            // redPacketValue feeds four views: mboundView13, vipBackliPrice, vipPrice and
            // vipSinglePrice. couponValue feeds three: mboundView29, mboundView8 and vipQuanPrice.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, itemRedPacketValue);
            this.mboundView13.setVisibility(redBagVisibility);
            this.mboundView14.setVisibility(yueShengVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, itemGetYueSheng);
            this.mboundView16.setVisibility(newMemberTwoVisibility);
            this.mboundView17.setVisibility(hasCouponVisible);
            // The same couponTimeShow string goes through textNewDate here and through textDate
            // for mboundView30 and mboundView9; the two adapters decide the formatting.
            com.ralrotix.mall.detail.BindingAdapter.textNewDate(this.mboundView21, itemCouponTimeShow);
            this.mboundView23.setVisibility(hasCouponGone);
            this.mboundView27.setVisibility(pageStateZeroVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView29, itemCouponValue);
            // The whole item is passed, so the adapter can receive null when no item is set.
            com.ralrotix.mall.detail.BindingAdapter.setOneBuyPgb(this.mboundView3, item);
            com.ralrotix.mall.detail.BindingAdapter.textDate(this.mboundView30, itemCouponTimeShow);
            // The postage flag and the title go to the adapter together, which builds
            // mboundView4's text from both.
            com.ralrotix.mall.detail.BindingAdapter.setBaoYouHtml(this.mboundView4, itemPostage, itemTitle);
            // pageState 1 shows mboundView5 and pageState 0 shows mboundView27; any other value
            // hides both.
            this.mboundView5.setVisibility(pageStateOneVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, itemCouponValue);
            com.ralrotix.mall.detail.BindingAdapter.textDate(this.mboundView9, itemCouponTimeShow);
            // isNewMemberStyle 1 shows ptiVipRoot and 2 shows mboundView16; any other value hides
            // both.
            this.ptiVipRoot.setVisibility(newMemberOneVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleOnebuyDis, shopDescBeforePrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleOnebuyPrice, itemFinalPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vipBackliPrice, itemRedPacketValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vipDesc, vipDescText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vipPrice, itemRedPacketValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vipQuanPrice, itemCouponValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vipSinglePrice, itemRedPacketValue);
        }
        // Listeners are attached only on a full rebind, because they never change and look up the
        // current item when clicked.
        if ((dirtyFlags & 0x2L) != 0) {

            // adhQuanNovipItemPt gets a listener here even while hasCoupon hides it, so it
            // responds as soon as it is shown.
            this.adhQuanNovipItemPt.setOnClickListener(mCallback14);
            this.mboundView18.setOnClickListener(mCallback10);
            this.mboundView22.setOnClickListener(mCallback11);
            this.mboundView25.setOnClickListener(mCallback12);
            this.mboundView26.setOnClickListener(mCallback13);
            this.mboundView31.setOnClickListener(mCallback15);
            this.ptiVipRoot.setOnClickListener(mCallback9);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mItem into a local and then does nothing if the item or its
        // onClickListener is null. An unknown source id falls to default and is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.ralrotix.mall.detail.bean.recycle.OneBuyTitleItem item = mItem;
                // Cases 1 and 6 both call onOpenCalcu with the whole item, from ptiVipRoot and
                // adhQuanNovipItemPt respectively.
                if (item != null) {
                    com.ralrotix.mall.detail.OnClickListener itemOnClickListener = item.onClickListener;
                    if (itemOnClickListener != null) {
                        itemOnClickListener.onOpenCalcu(item);
                    }
                }
            }
            break;
            // mboundView18 sends middleMember to goToMiddleBuyClick.
            case 2: {
                com.ralrotix.mall.detail.bean.recycle.OneBuyTitleItem item = mItem;
                if (item != null) {
                    com.ralrotix.mall.detail.OnClickListener itemOnClickListener = item.onClickListener;
                    if (itemOnClickListener != null) {
                        itemOnClickListener.goToMiddleBuyClick(item.middleMember);
                    }
                }
            }
            break;
            // mboundView22 sends middleQuan rather than middleMember.
            case 3: {
                com.ralrotix.mall.detail.bean.recycle.OneBuyTitleItem item = mItem;
                if (item != null) {
                    com.ralrotix.mall.detail.OnClickListener itemOnClickListener = item.onClickListener;
                    if (itemOnClickListener != null) {
                        itemOnClickListener.goToMiddleBuyClick(item.middleQuan);
                    }
                }
            }
            break;
            // mboundView25 sends middleMember, the same field as case 2.
            case 4: {
                com.ralrotix.mall.detail.bean.recycle.OneBuyTitleItem item = mItem;
                if (item != null) {
                    com.ralrotix.mall.detail.OnClickListener itemOnClickListener = item.onClickListener;
                    if (itemOnClickListener != null) {
                        itemOnClickListener.goToMiddleBuyClick(item.middleMember);
                    }
                }
            }
            break;
            // mboundView26 calls onOpenBackLi, which takes no argument.
            case 5: {
                com.ralrotix.mall.detail.bean.recycle.OneBuyTitleItem item = mItem;
                if (item != null) {
                    com.ralrotix.mall.detail.OnClickListener itemOnClickListener = item.onClickListener;
                    if (itemOnClickListener != null) {
                        itemOnClickListener.onOpenBackLi();
                    }
                }
            }
            break;
            case 6: {
                com.ralrotix.mall.detail.bean.recycle.OneBuyTitleItem item = mItem;
                if (item != null) {
                    com.ralrotix.mall.detail.OnClickListener itemOnClickListener = item.onClickListener;
                    if (itemOnClickListener != null) {
                        itemOnClickListener.onOpenCalcu(item);
                    }
                }
            }
            break;
            // mboundView31 calls onApplyCard, which takes no argument.
            case 7: {
                com.ralrotix.mall.detail.bean.recycle.OneBuyTitleItem item = mItem;
                if (item != null) {
                    com.ralrotix.mall.detail.OnClickListener itemOnClickListener = item.onClickListener;
                    if (itemOnClickListener != null) {
                        itemOnClickListener.onApplyCard();
                    }
                }
            }
            break;
            default:
            break;
        }
    }
}
