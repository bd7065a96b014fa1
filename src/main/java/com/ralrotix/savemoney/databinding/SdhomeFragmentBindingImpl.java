/*
 * Connects the home fragment layout to a SDHHomeViewModel. It resolves every view into its
 * parent's fields, forwards the model to the included top layout and routes two clicks to the
 * model's click listener. The static tables guide mapBindings, and the constructor builds two
 * click callbacks and marks everything dirty; executeBindings later applies whatever the dirty
 * bits select. Changes arrive through setItem, which sets a bit and requests a rebind, and through
 * the included binding, which is watched as local field 0. Invalidation, pending checks, the
 * lifecycle owner and the binding pass are each passed on to the child binding as well.
 */
package com.ralrotix.savemoney.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrotix.savemoney.R;

public class SdhomeFragmentBindingImpl extends SdhomeFragmentBinding implements com.ralrotix.savemoney.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 36 slots cover the root at 0, the two views without an id entry at 1 and 2, the
        // included layout at 4, and ids 3 and 5 through 35. Slot 4 holds the child binding for
        // sdh_white_top_layout rather than a view.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(36);
        sIncludes.setIncludes(0, 
            new String[] {"sdh_white_top_layout"},
            new int[] {4},
            new int[] {R.layout.sdh_white_top_layout});
        // Each id maps to the slot that the constructor casts to the matching field type. Changing
        // a slot number here without changing its cast would yield a ClassCastException or the
        // wrong view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.activate_guide_root, 3);
        sViewsWithIds.put(R.id.home_refresh_bg, 5);
        sViewsWithIds.put(R.id.swipe_layout, 6);
        sViewsWithIds.put(R.id.two_level_header, 7);
        sViewsWithIds.put(R.id.second_floor_content, 8);
        sViewsWithIds.put(R.id.second_floor_iv, 9);
        sViewsWithIds.put(R.id.second_floor_lottie_view, 10);
        sViewsWithIds.put(R.id.home_class_header, 11);
        sViewsWithIds.put(R.id.sdh_coolt, 12);
        sViewsWithIds.put(R.id.app_bar, 13);
        sViewsWithIds.put(R.id.toolbar, 14);
        sViewsWithIds.put(R.id.home_search_pic_ft, 15);
        sViewsWithIds.put(R.id.home_search_pic, 16);
        sViewsWithIds.put(R.id.home_lottie_view, 17);
        sViewsWithIds.put(R.id.home_search_float, 18);
        sViewsWithIds.put(R.id.iv_search, 19);
        sViewsWithIds.put(R.id.search_input, 20);
        sViewsWithIds.put(R.id.tv_search, 21);
        sViewsWithIds.put(R.id.home_Search_tab_rt, 22);
        sViewsWithIds.put(R.id.tab_layout, 23);
        sViewsWithIds.put(R.id.view_pager, 24);
        sViewsWithIds.put(R.id.swipe_load_more_footer, 25);
        sViewsWithIds.put(R.id.no_data_view, 26);
        sViewsWithIds.put(R.id.ll_category, 27);
        sViewsWithIds.put(R.id.view_mark, 28);
        sViewsWithIds.put(R.id.rl_all_category, 29);
        sViewsWithIds.put(R.id.tv_category, 30);
        sViewsWithIds.put(R.id.iv_close, 31);
        sViewsWithIds.put(R.id.recycle_view_category, 32);
        sViewsWithIds.put(R.id.sdh_home_back_top_lt, 33);
        sViewsWithIds.put(R.id.sdh_home_back_top, 34);
        sViewsWithIds.put(R.id.sdh_home_float, 35);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    public SdhomeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private SdhomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, which is just the included binding, watched
        // as field 0 and handled in onFieldChange.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (com.google.android.material.appbar.AppBarLayout) bindings[13]
            , (com.ralrotix.base.widge.refresh.ClassicsHeader) bindings[11]
            , (com.ralrotix.base.widge.ResizaBaseLottieView) bindings[17]
            , (android.view.View) bindings[5]
            , (android.widget.RelativeLayout) bindings[18]
            , (com.ralrotix.base.widge.ResizaBaseImageView) bindings[16]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.RelativeLayout) bindings[27]
            , (com.ralrotix.base.widge.NoDataView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (android.widget.RelativeLayout) bindings[29]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[12]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.ImageView) bindings[35]
            , (com.ralrotix.savemoney.databinding.SdhWhiteTopLayoutBinding) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.FrameLayout) bindings[8]
            , (com.ralrotix.base.widge.AlignBottomImageView) bindings[9]
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (com.ralrotix.web.view.CustomSmartRefreshLayout) bindings[6]
            , (com.scwang.smartrefresh.layout.footer.ClassicsFooter) bindings[25]
            , (com.ralrotix.base.widge.tablayout.TabLayout) bindings[23]
            , (androidx.appcompat.widget.Toolbar) bindings[14]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[21]
            , (com.scwang.smartrefresh.layout.header.TwoLevelHeader) bindings[7]
            , (android.view.View) bindings[28]
            , (com.ralrotix.base.widge.SdhViewPager) bindings[24]
            );
        // These two views and the root have no entry in the id table, so mapping finds them
        // through their tags. The tags are cleared once that is done.
        this.homeSearchTopRt.setTag(null);
        this.ivCategory.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 tell _internalCallbackOnClick which callback fired. Callback 1 goes
        // on the search header and callback 2 on the category icon when executeBindings attaches
        // them.
        mCallback13 = new com.ralrotix.savemoney.generated.callback.OnClickListener(this, 1);
        mCallback14 = new com.ralrotix.savemoney.generated.callback.OnClickListener(this, 2);
        // This must run after the callbacks exist, because the first pass it causes attaches them
        // to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 alone marks a full first bind. executeBindings then attaches the click
                // listeners and, since 0x4 & 0x6 is non-zero, also passes the model to the child.
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so its own views are rebound in the same pass.
        sdhWhiteTopLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pass is pending if either this binding or the included one has dirty bits, so a caller
        // waiting for settled views waits for both.
        if (sdhWhiteTopLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is applied, through setItem. Other ids return false and change
        // nothing.
        if (1 == variableId) {
            setItem((com.ralrotix.savemoney.home.SDHHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ralrotix.savemoney.home.SDHHomeViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 1 makes the next pass forward the new model to the child without reattaching the
            // click listeners. For example, flags 0x2 give 0x2 & 0x4 = 0 but 0x2 & 0x6 = 2.
            mDirtyFlags |= 0x2L;
        }
        // Observers of property id 1 are told of the change before the rebind is queued.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that both bindings use the same owner; without this call the child would
        // not receive it.
        sdhWhiteTopLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSdhWhiteTopLayout((com.ralrotix.savemoney.databinding.SdhWhiteTopLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSdhWhiteTopLayout(com.ralrotix.savemoney.databinding.SdhWhiteTopLayoutBinding SdhWhiteTopLayout, int fieldId) {
        // Only field id 0 of the child counts as a change. It sets bit 0 and returns true so that
        // a rebind follows; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so every check below uses the same reference even if setItem
        // runs meanwhile.
        com.ralrotix.savemoney.home.SDHHomeViewModel item = mItem;
        if ((dirtyFlags & 0x4L) != 0) {
            this.homeSearchTopRt.setOnClickListener(mCallback13);
            this.ivCategory.setOnClickListener(mCallback14);
        }
        // 0x6 covers bit 1 (new model) and bit 2 (first bind). Bit 0 alone, from a child change,
        // skips this and reaches only the child's own pass below.
        if ((dirtyFlags & 0x6L) != 0) {
            this.sdhWhiteTopLayout.setItem(item);
        }
        // Runs the child's pending bindings after it has received the model, within the same pass.
        executeBindingsOn(sdhWhiteTopLayout);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.ralrotix.savemoney.home.SDHHomeViewModel item = mItem;
                boolean itemJavaLangObjectNull = false;
                // A click before any model is set, or on a model whose clickListener is null, does
                // nothing.
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    com.ralrotix.savemoney.home.listener.HomePageFragmentClickListener itemClickListener = item.clickListener;
                    boolean itemClickListenerJavaLangObjectNull = false;

                    itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                    if (itemClickListenerJavaLangObjectNull) {
                        // Source 1, the search container homeSearchTopRt, reports to
                        // topSearchLayoutClick with the clicked view.
                        itemClickListener.topSearchLayoutClick(callbackArg_0);
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.ralrotix.savemoney.home.SDHHomeViewModel item = mItem;
                boolean itemJavaLangObjectNull = false;
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    com.ralrotix.savemoney.home.listener.HomePageFragmentClickListener itemClickListener = item.clickListener;
                    boolean itemClickListenerJavaLangObjectNull = false;

                    itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                    if (itemClickListenerJavaLangObjectNull) {
                        // Source 2, the category icon ivCategory, reports to
                        // clickRightCategoryIcon with the clicked view.
                        itemClickListener.clickRightCategoryIcon(callbackArg_0);
                    }
                }
                break;
            }
        }
    }
    // bit 0: included layout changed, bit 1: item changed, bit 2: initial bind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
