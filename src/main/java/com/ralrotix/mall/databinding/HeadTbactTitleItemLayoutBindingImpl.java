/*
 * Binds a TbActTitleItem to the views of head_tbact_title_item_layout. setItem stores the item and
 * sets dirty bit 0x1, and invalidateAll sets bit 0x2; executeBindings later reads the item's
 * fields, turns them into text and visibility values, and writes them to the views. Views are
 * collected once by mapBindings into a 21-slot array, with slots 15 to 20 placed through the
 * sViewsWithIds table. Three click listeners are created in the constructor and attached only on a
 * full invalidation. Each one routes by source id into _internalCallbackOnClick, which reads the
 * item current at click time, while mDirtyFlags is shared state guarded by synchronized(this).
 */
package com.ralrotix.mall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrotix.mall.BR;
import com.ralrotix.mall.R;

/**
 * Implementing Listener lets the OnClickListener objects created in the constructor call back into
 * _internalCallbackOnClick.
 */
public class HeadTbactTitleItemLayoutBindingImpl extends HeadTbactTitleItemLayoutBinding implements com.ralrotix.mall.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to fixed slots in the bindings array. None of these six views is used in
     * executeBindings, so only their references are needed.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings has nothing nested to resolve.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.head_detail_handsel, 15);
        sViewsWithIds.put(R.id.head_detail_end_Sell, 16);
        sViewsWithIds.put(R.id.head_detail_tbdown, 17);
        sViewsWithIds.put(R.id.vip_desc, 18);
        sViewsWithIds.put(R.id.vip_yuan, 19);
        sViewsWithIds.put(R.id.iv_post, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each mboundViewN holds the view in slot N of the bindings array. These views receive bound
     * values but are not exposed through the base class.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.FrameLayout mboundView12;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    /**
     * Source ids are 3 for mCallback27, 1 for mCallback25 and 2 for mCallback26. They are attached
     * to mboundView12, adhQuanItemPt and adhQuanNovipItemPt respectively.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;

    /**
     * mapBindings fills a 21-element array covering slots 0 to 20. The count must reach the
     * highest slot used, which is 20 for iv_post.
     */
    public HeadTbactTitleItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private HeadTbactTitleItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields, so onFieldChange never has work. Slot indices must
        // match the base constructor's parameter order; for example, slot 5 becomes adhQuanItemPt,
        // slot 10 adhQuanNovipItemPt and slot 4 ptiVipRoot.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (com.ralrotix.mall.detail.view.TbActDownView) bindings[17]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            );
        // Clears the tags that marked these views during mapping, so each view's tag is left free
        // for other uses.
        this.adhQuanItemPt.setTag(null);
        this.adhQuanNovipItemPt.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.FrameLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.ptiVipRoot.setTag(null);
        this.tvProductTitle.setTag(null);
        this.vipPrice.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it again from that
        // view.
        setRootTag(root);
        // listeners
        mCallback27 = new com.ralrotix.mall.generated.callback.OnClickListener(this, 3);
        mCallback25 = new com.ralrotix.mall.generated.callback.OnClickListener(this, 1);
        mCallback26 = new com.ralrotix.mall.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty, so the first executeBindings writes every value and also
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings rather than running it here.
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
            setItem((com.ralrotix.mall.detail.bean.recycle.TbActTitleItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The item is stored before the flag is set under the lock. A binding pass that later takes
     * the lock and sees 0x1 therefore also reads the new item.
     */
    public void setItem(@Nullable com.ralrotix.mall.detail.bean.recycle.TbActTitleItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the item property are notified first, and then the view update is
        // scheduled.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the item once into a local, so every value in one pass comes from the same object
        // even if setItem runs meanwhile.
        com.ralrotix.mall.detail.bean.recycle.TbActTitleItem item = mItem;
        // These defaults are what a null item produces. Texts are null, and pageState 0 shows
        // mboundView9 while hiding ptiVipRoot. hasCoupon false hides both coupon rows, rebateType
        // 0 hides mboundView7, and null info hides mboundView2.
        boolean itemRebateTypeInt2 = false;
        java.lang.String itemFinalPrice = null;
        java.lang.String itemPreSaleInfoBeanInfo = null;
        com.ralrotix.base.bean.PreSaleInfoBean itemPreSaleInfoBean = null;
        java.lang.String itemPreSaleInfoBeanDeposit = null;
        java.lang.String itemRedPacketValue = null;
        boolean itemPostage = false;
        boolean itemHasCoupon = false;
        boolean itemRebateTypeInt3 = false;
        boolean itemRebateTypeInt2ItemRebateTypeInt3 = false;
        int itemRebateTypeInt2ItemRebateTypeInt3ViewVISIBLEViewGONE = 0;
        java.lang.String androidStringYuanItemFinalPrice = null;
        boolean textUtilsIsEmptyItemPreSaleInfoBeanInfo = false;
        int itemPreSaleInfoBeanInfoEmptyViewGONEViewVISIBLE = 0;
        java.lang.String itemTitle = null;
        int itemPageStateInt = 0;
        boolean itemPageStateInt0 = false;
        boolean itemPageStateInt1 = false;
        java.lang.String itemCouponValue = null;
        int itemPageStateInt0ViewVISIBLEViewGONE = 0;
        int itemHasCouponViewVISIBLEViewGONE = 0;
        int itemPageStateInt1ViewVISIBLEViewGONE = 0;
        int itemRebateTypeInt = 0;

        // 0x3 means either the item changed (0x1) or a full invalidation happened (0x2). Every
        // value in this block depends only on the item.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.finalPrice
                    itemFinalPrice = item.finalPrice;
                    // read item.preSaleInfoBean
                    itemPreSaleInfoBean = item.preSaleInfoBean;
                    // read item.redPacketValue
                    itemRedPacketValue = item.redPacketValue;
                    // read item.title
                    itemTitle = item.title;
                    // read item.pageState
                    itemPageStateInt = item.pageState;
                    // read item.couponValue
                    itemCouponValue = item.couponValue;
                    // read item.hasCoupon
                    itemHasCoupon = item.hasCoupon;
                    // read item.postage
                    itemPostage = item.postage;
                    // read item.rebateType
                    itemRebateTypeInt = item.rebateType;
                }
            // Bits 0x4 through 0x2000 record which side of each condition this pass took. Of
            // these, only 0x100 is read again below.
            if((dirtyFlags & 0x3L) != 0) {
                    if(itemHasCoupon) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
            }


                // read @android:string/yuan.concat(item.finalPrice)
                androidStringYuanItemFinalPrice = mboundView3.getResources().getString(R.string.yuan) + itemFinalPrice;

                // read item.pageState == 0
                itemPageStateInt0 = (itemPageStateInt) == (0);
                // read item.pageState == 1
                itemPageStateInt1 = (itemPageStateInt) == (1);
                // read item.hasCoupon ? View.VISIBLE : View.GONE
                itemHasCouponViewVISIBLEViewGONE = ((itemHasCoupon) ? (View.VISIBLE) : (View.GONE));
                // read item.rebateType == 2
                itemRebateTypeInt2 = (itemRebateTypeInt) == (2);
            // pageState selects a mode: 0 shows mboundView9, 1 shows ptiVipRoot, and any other
            // value, such as 2, hides both.
            if((dirtyFlags & 0x3L) != 0) {
                    if(itemPageStateInt0) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
            }
            if((dirtyFlags & 0x3L) != 0) {
                    if(itemPageStateInt1) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
            }
            // rebateType 2 sets 0x200, and any other value sets 0x100, which gates the rebateType
            // 3 test. For example, rebateType 3 sets 0x100, that test comes out true, and
            // mboundView7 becomes VISIBLE.
            if((dirtyFlags & 0x3L) != 0) {
                    if(itemRebateTypeInt2) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
            }


                // preSaleInfoBean may be null. In that case deposit and info stay null, and
                // mboundView2 ends up GONE because TextUtils.isEmpty(null) is true.
                if (itemPreSaleInfoBean != null) {
                    // read item.preSaleInfoBean.deposit
                    itemPreSaleInfoBeanDeposit = itemPreSaleInfoBean.getDeposit();
                    // read item.preSaleInfoBean.info
                    itemPreSaleInfoBeanInfo = itemPreSaleInfoBean.getInfo();
                }


                // read item.pageState == 0 ? View.VISIBLE : View.GONE
                itemPageStateInt0ViewVISIBLEViewGONE = ((itemPageStateInt0) ? (View.VISIBLE) : (View.GONE));
                // read item.pageState == 1 ? View.VISIBLE : View.GONE
                itemPageStateInt1ViewVISIBLEViewGONE = ((itemPageStateInt1) ? (View.VISIBLE) : (View.GONE));
                // read TextUtils.isEmpty(item.preSaleInfoBean.info)
                textUtilsIsEmptyItemPreSaleInfoBeanInfo = android.text.TextUtils.isEmpty(itemPreSaleInfoBeanInfo);
            // mboundView2 is hidden when info is null or the empty string and shown otherwise. Its
            // text is set either way.
            if((dirtyFlags & 0x3L) != 0) {
                    if(textUtilsIsEmptyItemPreSaleInfoBeanInfo) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
            }


                // read TextUtils.isEmpty(item.preSaleInfoBean.info) ? View.GONE : View.VISIBLE
                itemPreSaleInfoBeanInfoEmptyViewGONEViewVISIBLE = ((textUtilsIsEmptyItemPreSaleInfoBeanInfo) ? (View.GONE) : (View.VISIBLE));
        }
        // the rebateType == 3 check only runs when rebateType == 2 was false
        if ((dirtyFlags & 0x100L) != 0) {
                // read item.rebateType == 3
                itemRebateTypeInt3 = (itemRebateTypeInt) == (3);
        }

        // The OR short-circuits: with rebateType 2 the result is true without looking at
        // itemRebateTypeInt3, which stayed false because 0x100 was not set.
        if ((dirtyFlags & 0x3L) != 0) {

                // read item.rebateType == 2 || item.rebateType == 3
                itemRebateTypeInt2ItemRebateTypeInt3 = ((itemRebateTypeInt2) ? (true) : (itemRebateTypeInt3));
            if((dirtyFlags & 0x3L) != 0) {
                    if(itemRebateTypeInt2ItemRebateTypeInt3) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
            }


                // read (item.rebateType == 2 || item.rebateType == 3) ? View.VISIBLE : View.GONE
                itemRebateTypeInt2ItemRebateTypeInt3ViewVISIBLEViewGONE = ((itemRebateTypeInt2ItemRebateTypeInt3) ? (View.VISIBLE) : (View.GONE));
        }
        // All view writes happen together after every value is computed.
        // TextViewBindingAdapter.setText leaves a view untouched when its text is unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

                // Both coupon rows share one visibility taken from hasCoupon. mboundView6 and
                // mboundView11 both show couponValue.
                this.adhQuanItemPt.setVisibility((itemHasCouponViewVISIBLEViewGONE));
                this.adhQuanNovipItemPt.setVisibility((itemHasCouponViewVISIBLEViewGONE));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemPreSaleInfoBeanDeposit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, itemCouponValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemPreSaleInfoBeanInfo);
                this.mboundView2.setVisibility((itemPreSaleInfoBeanInfoEmptyViewGONEViewVISIBLE));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, androidStringYuanItemFinalPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemCouponValue);
                this.mboundView7.setVisibility((itemRebateTypeInt2ItemRebateTypeInt3ViewVISIBLEViewGONE));
            // redPacketValue feeds both mboundView8 and vipPrice.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, itemRedPacketValue);
                this.mboundView9.setVisibility((itemPageStateInt0ViewVISIBLEViewGONE));
                this.ptiVipRoot.setVisibility((itemPageStateInt1ViewVISIBLEViewGONE));
            // The title goes through the app's setPostHtml adapter together with the postage flag,
            // not through plain setText.
            com.ralrotix.mall.detail.BindingAdapter.setPostHtml(this.tvProductTitle, itemPostage, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vipPrice, itemRedPacketValue);
        }
        // Listeners do not depend on the item, so they are attached only on a full invalidation
        // (0x2), not on each setItem.
        if ((dirtyFlags & 0x2L) != 0) {

            this.adhQuanItemPt.setOnClickListener(mCallback25);
            this.adhQuanNovipItemPt.setOnClickListener(mCallback26);
            this.mboundView12.setOnClickListener(mCallback27);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.ralrotix.mall.detail.bean.recycle.TbActTitleItem item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.onClickListener
        com.ralrotix.mall.detail.OnClickListener itemOnClickListener = null;
        // item.onClickListener != null
        boolean itemOnClickListenerJavaLangObjectNull = false;



        // The item is read at click time, so a click after setItem reaches the new item's
        // listener. An unknown sourceId matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // null check
                itemJavaLangObjectNull = ((item) != (null));
                // A null item or a null onClickListener makes the click do nothing. Ids 1
                // (adhQuanItemPt) and 2 (adhQuanNovipItemPt) both end in onLookActivity.
                if (itemJavaLangObjectNull) {



                    // item.onClickListener
                    itemOnClickListener = item.onClickListener;
                    // item.onClickListener != null
                    itemOnClickListenerJavaLangObjectNull = ((itemOnClickListener) != (null));
                    if (itemOnClickListenerJavaLangObjectNull) {



                        itemOnClickListener.onLookActivity();
                    }
                }
                break;
            }
            case 2: {
                // null check
                itemJavaLangObjectNull = ((item) != (null));
                if (itemJavaLangObjectNull) {



                    // item.onClickListener
                    itemOnClickListener = item.onClickListener;
                    // item.onClickListener != null
                    itemOnClickListenerJavaLangObjectNull = ((itemOnClickListener) != (null));
                    if (itemOnClickListenerJavaLangObjectNull) {



                        itemOnClickListener.onLookActivity();
                    }
                }
                break;
            }
            // Id 3 comes from mboundView12 and is the only case that calls onApplyCard.
            case 3: {
                // null check
                itemJavaLangObjectNull = ((item) != (null));
                if (itemJavaLangObjectNull) {



                    // item.onClickListener
                    itemOnClickListener = item.onClickListener;
                    // item.onClickListener != null
                    itemOnClickListenerJavaLangObjectNull = ((itemOnClickListener) != (null));
                    if (itemOnClickListenerJavaLangObjectNull) {



                        itemOnClickListener.onApplyCard();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
