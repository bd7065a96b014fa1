/*
 * Concrete binding for my_fragment. It maps the inflated views into an indexed array, hands them
 * to the base constructor and wires three click actions to the view model's listener. One
 * dirty-flag word, guarded by synchronizing on the binding, records what changed: 0x1 for a new
 * view model and 0x2 for a full invalidation. executeBindings reads and clears that word, and it
 * attaches the click wrappers only when 0x2 is set. The click handlers read mViewmodel when a
 * click arrives, so a new view model takes effect without reattaching any listener.
 */
package com.ralrotix.savemoney.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrotix.savemoney.R;

public class MyFragmentBindingImpl extends MyFragmentBinding implements com.ralrotix.savemoney.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings has nothing to resolve through this.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slots in the bindings array, starting at 4. Slots 0 to 3 hold the
     * root and the three views that carry binding tags, so id-only views must not reuse those
     * indices.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_bind_tip, 4);
        sViewsWithIds.put(R.id.mine_coupon_tip, 5);
        sViewsWithIds.put(R.id.coordinator, 6);
        sViewsWithIds.put(R.id.rl_red_packet, 7);
        sViewsWithIds.put(R.id.mine_sign, 8);
        sViewsWithIds.put(R.id.avatar, 9);
        sViewsWithIds.put(R.id.tv_name_lt, 10);
        sViewsWithIds.put(R.id.tv_name, 11);
        sViewsWithIds.put(R.id.member_sign, 12);
        sViewsWithIds.put(R.id.sdh_member_top_lt, 13);
        sViewsWithIds.put(R.id.open_niansheng_lt, 14);
        sViewsWithIds.put(R.id.tv_red_value_text, 15);
        sViewsWithIds.put(R.id.swipe_layout, 16);
        sViewsWithIds.put(R.id.mine_card_view, 17);
        sViewsWithIds.put(R.id.my_recycler_view, 18);
        sViewsWithIds.put(R.id.no_data_view, 19);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Click wrapper with id 1, attached to tvBindTip. mCallback2 carries id 2 for
     * tvMineWithoutLoginTip, and mCallback3 carries id 3 for memberOnceOpen.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * mapBindings walks the inflated tree into an array of 20 slots, indices 0 through 19, which
     * the private constructor then unpacks.
     */
    public MyFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the FrameLayout root. Slots 1, 2 and 3 are rlAfterLogin, tvMineWithoutLoginTip and
     * memberOnceOpen, and slots 4 to 19 follow sViewsWithIds. Each cast must match the real view
     * type, or construction throws ClassCastException.
     */
    private MyFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ralrotix.savemoney.widget.AvatarView) bindings[9]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (com.ralrotix.savemoney.my.view.FreshCardHeader) bindings[17]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.ralrotix.base.widge.NoDataView) bindings[19]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[16]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[15]
            );
        // The root has no public field and is kept here only so that its tag can be cleared.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The string tags on the tagged views served only mapBindings, so nulling them frees the
        // tag slot. setRootTag then stores this binding on the root view.
        this.mboundView0.setTag(null);
        this.memberOnceOpen.setTag(null);
        this.rlAfterLogin.setTag(null);
        this.tvMineWithoutLoginTip.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.ralrotix.savemoney.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.ralrotix.savemoney.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.ralrotix.savemoney.generated.callback.OnClickListener(this, 3);
        // invalidateAll runs after the three wrappers exist, so the first executeBindings attaches
        // non-null listeners. It also replaces the all-ones initial flag value with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites any pending bits with 0x2. executeBindings tests only that bit, so a pending
        // 0x1 that gets dropped would have done nothing anyway.
        synchronized(this) {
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
        // Variable id 2 is this layout's viewmodel. Any other id returns false so the caller knows
        // it was not accepted, and a value of the wrong type throws ClassCastException.
        if (2 == variableId) {
            setViewmodel((com.ralrotix.savemoney.my.MyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value first, then sets 0x1, notifies property 2 and schedules a rebind. The click
     * handlers see the new value at once.
     */
    public void setViewmodel(@Nullable com.ralrotix.savemoney.my.MyViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The copy and the clear happen in one synchronized block, so a bit that setViewmodel sets
        // during this pass is kept for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralrotix.savemoney.my.MyViewModel viewmodel = mViewmodel;
        // The constructor's invalidateAll brings this block into play once. A pass caused only by
        // setViewmodel carries just 0x1 and skips it.
        if ((dirtyFlags & 0x2L) != 0) {

            this.memberOnceOpen.setOnClickListener(mCallback3);
            this.tvBindTip.setOnClickListener(mCallback1);
            this.tvMineWithoutLoginTip.setOnClickListener(mCallback2);
        }
    }

    /**
     * sourceId is the id given to each wrapper. Ids 1 and 2 both call gotoLoginClick, and id 3
     * calls gotoOpenMember. The clicked view is not passed on.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // viewmodel
                com.ralrotix.savemoney.my.MyViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;

                // The listener is fetched again on every click. A null view model or a null
                // listener turns the click into a no-op instead of throwing.
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {

                    // read viewmodel.getOnClickListener()
                    com.ralrotix.savemoney.my.listener.OnClickListener viewmodelGetOnClickListener = null;
                    // viewmodel.getOnClickListener() != null
                    boolean viewmodelGetOnClickListenerJavaLangObjectNull = false;

                    viewmodelGetOnClickListener = viewmodel.getOnClickListener();

                    viewmodelGetOnClickListenerJavaLangObjectNull = (viewmodelGetOnClickListener) != (null);
                    if (viewmodelGetOnClickListenerJavaLangObjectNull) {

                        viewmodelGetOnClickListener.gotoLoginClick();
                    }
                }
                break;
            }
            case 2: {
                // viewmodel.getOnClickListener()
                com.ralrotix.savemoney.my.listener.OnClickListener viewmodelGetOnClickListener = null;
                // viewmodel
                com.ralrotix.savemoney.my.MyViewModel viewmodel = mViewmodel;
                // viewmodel.getOnClickListener() != null
                boolean viewmodelGetOnClickListenerJavaLangObjectNull = false;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {

                    viewmodelGetOnClickListener = viewmodel.getOnClickListener();

                    viewmodelGetOnClickListenerJavaLangObjectNull = (viewmodelGetOnClickListener) != (null);
                    if (viewmodelGetOnClickListenerJavaLangObjectNull) {

                        viewmodelGetOnClickListener.gotoLoginClick();
                    }
                }
                break;
            }
            case 3: {
                // viewmodel
                com.ralrotix.savemoney.my.MyViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel.getOnClickListener()
                com.ralrotix.savemoney.my.listener.OnClickListener viewmodelGetOnClickListener = null;
                // viewmodel.getOnClickListener() != null
                boolean viewmodelGetOnClickListenerJavaLangObjectNull = false;

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {

                    viewmodelGetOnClickListener = viewmodel.getOnClickListener();

                    viewmodelGetOnClickListenerJavaLangObjectNull = (viewmodelGetOnClickListener) != (null);
                    if (viewmodelGetOnClickListenerJavaLangObjectNull) {

                        viewmodelGetOnClickListener.gotoOpenMember();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
