/*
 * Binds the search screen layout to a SearchViewModel held in mItem. Two ObservableBoolean fields
 * on the model show or hide the history row and the hot-keyword row, and five clicks go to the
 * model's listener. Each change sets a bit in mDirtyFlags: 0x1 for hasLabelResult, 0x2 for
 * hasHotLabelResult, 0x4 for a new item and 0x8 for a full invalidate. executeBindings then takes
 * and clears those bits and updates only the views whose mask they hit. Clicks reach
 * _internalCallbackOnClick by source id and read mItem at click time.
 */
package com.ralrotix.mall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrotix.mall.BR;
import com.ralrotix.mall.R;

/**
 * Implements the callback Listener interface so the click listeners built in the constructor, each
 * given this binding and an id from 1 to 5, can report clicks to _internalCallbackOnClick.
 */
public class ActivitySearchBindingImpl extends ActivitySearchBinding implements com.ralrotix.mall.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts views that carry no binding expression into slots 8 to 19 of the 20-slot array that
        // mapBindings fills; the constructor reads slots 0 to 7 for the root and the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_search, 8);
        sViewsWithIds.put(R.id.et_search, 9);
        sViewsWithIds.put(R.id.search_nest_scrollview, 10);
        sViewsWithIds.put(R.id.search_course, 11);
        sViewsWithIds.put(R.id.search_course_title, 12);
        sViewsWithIds.put(R.id.search_course_open, 13);
        sViewsWithIds.put(R.id.search_course_right_title, 14);
        sViewsWithIds.put(R.id.recycle_label, 15);
        sViewsWithIds.put(R.id.search_banner_iv, 16);
        sViewsWithIds.put(R.id.iv_hot, 17);
        sViewsWithIds.put(R.id.recycle_hot_label, 18);
        sViewsWithIds.put(R.id.recycle_keyword, 19);
    }
    // pending rebind flags
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    /**
     * Source ids: mCallback29 is 1 (back), mCallback30 is 2 (text clear), mCallback31 is 3
     * (search), mCallback32 is 4 (history delete) and mCallback33 is 5 (arrow down).
     * executeBindings gives them to ivBack, ivDelete, tvSearch, ivDeleteHistory and ivMore.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;

    public ActivitySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 gives one observable slot each to hasLabelResult (id 0) and
        // hasHotLabelResult (id 1), both registered in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.ralrotix.base.widge.ResizaBaseImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to find these views, now that they are held in
        // fields.
        this.ivBack.setTag(null);
        this.ivDelete.setTag(null);
        this.ivDeleteHistory.setTag(null);
        this.ivMore.setTag(null);
        this.rlContainer.setTag(null);
        this.rlHistory.setTag(null);
        this.rlHotKey.setTag(null);
        this.tvSearch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new com.ralrotix.mall.generated.callback.OnClickListener(this, 2);
        mCallback32 = new com.ralrotix.mall.generated.callback.OnClickListener(this, 4);
        mCallback31 = new com.ralrotix.mall.generated.callback.OnClickListener(this, 3);
        mCallback33 = new com.ralrotix.mall.generated.callback.OnClickListener(this, 5);
        mCallback29 = new com.ralrotix.mall.generated.callback.OnClickListener(this, 1);
        // Comes after the listeners are built, so the first pass, which flag 0x8 schedules, has
        // them to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the starting -1L. Bit 0x8 lies inside 0xd,
                // 0xe and 0xf, so the next pass re-reads both observables, resets both
                // visibilities and reattaches every listener.
                mDirtyFlags = 0x8L;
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

    /**
     * Accepts only BR.item, whose value must be a SearchViewModel or null or the cast fails. Any
     * other id returns false, so the caller learns the layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.ralrotix.mall.search.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x4, which lies in both 0xd and 0xe, so the next pass reads both observables from
     * the new model and moves the registrations onto them. notifyPropertyChanged tells observers
     * of this binding that item changed.
     */
    public void setItem(@Nullable com.ralrotix.mall.search.SearchViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * localFieldId matches the slot given to updateRegistration: 0 is hasLabelResult and 1 is
     * hasHotLabelResult. Returning true asks for a rebind, and any other id is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeItemHasLabelResult((androidx.databinding.ObservableBoolean) object, fieldId);
        case 1 :
            return onChangeItemHasHotLabelResult((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all, which ObservableBoolean sends when set) marks bit 0x1.
     * For example, 0x1 & 0xd is nonzero while 0x1 & 0xe is zero, so only rlHistory is refreshed.
     */
    private boolean onChangeItemHasLabelResult(androidx.databinding.ObservableBoolean ItemHasLabelResult, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 falls only in the 0xe mask, so this change refreshes rlHotKey alone.
     */
    private boolean onChangeItemHasHotLabelResult(androidx.databinding.ObservableBoolean ItemHasHotLabelResult, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change made while the views are being
        // updated then sets new bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean itemHasLabelResultGet = null;
        com.ralrotix.mall.search.SearchViewModel item = mItem;
        int itemHasHotLabelResultViewVISIBLEViewGONE = 0;
        int itemHasLabelResultViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean itemHasHotLabelResultGet = null;
        boolean itemHasLabelResultGet_1 = false;
        boolean itemHasHotLabelResultGet_1 = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // The 0xd mask means a new item, a hasLabelResult change or a full invalidate.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read item.hasLabelResult
                    itemHasLabelResultGet = ((item != null) ? item.hasLabelResult : null);


                    // With a null item this passes null and drops the earlier slot-0 registration.
                    // The flag stays false, so rlHistory becomes GONE.
                    updateRegistration(0, itemHasLabelResultGet);


                    // read item.hasLabelResult.get()
                    if (itemHasLabelResultGet != null) {
                        itemHasLabelResultGet_1 = itemHasLabelResultGet.get();
                    }
            if((dirtyFlags & 0xdL) != 0) {
                if(itemHasLabelResultGet_1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read item.hasLabelResult.get() ? View.VISIBLE : View.GONE
                itemHasLabelResultViewVISIBLEViewGONE = ((itemHasLabelResultGet_1) ? (View.VISIBLE) : (View.GONE));
            }
            // The 0xe mask means a new item, a hasHotLabelResult change or a full invalidate. It
            // is handled like the label branch, using slot 1.
            if ((dirtyFlags & 0xeL) != 0) {

                    // read item.hasHotLabelResult
                    itemHasHotLabelResultGet = ((item != null) ? item.hasHotLabelResult : null);


                    updateRegistration(1, itemHasHotLabelResultGet);


                    // read item.hasHotLabelResult.get()
                    if (itemHasHotLabelResultGet != null) {
                        itemHasHotLabelResultGet_1 = itemHasHotLabelResultGet.get();
                    }
            if((dirtyFlags & 0xeL) != 0) {
                if(itemHasHotLabelResultGet_1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read item.hasHotLabelResult.get() ? View.VISIBLE : View.GONE
                itemHasHotLabelResultViewVISIBLEViewGONE = ((itemHasHotLabelResultGet_1) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Listeners are set only on a full invalidate, because the callback objects never change;
        // setItem alone (0x4) leaves them in place.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ivBack.setOnClickListener(mCallback29);
            this.ivDelete.setOnClickListener(mCallback30);
            this.ivDeleteHistory.setOnClickListener(mCallback32);
            this.ivMore.setOnClickListener(mCallback33);
            this.tvSearch.setOnClickListener(mCallback31);
        }
        // Uses the same mask as the read, so the visibility is written only when it was computed;
        // otherwise the default 0, which is View.VISIBLE, would be applied.
        if ((dirtyFlags & 0xdL) != 0) {

            this.rlHistory.setVisibility(itemHasLabelResultViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.rlHotKey.setVisibility(itemHasHotLabelResultViewVISIBLEViewGONE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each listener was built with. A null model, or a null result from
        // getOnClickListener, makes the click do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // item
                com.ralrotix.mall.search.SearchViewModel item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    com.ralrotix.mall.search.listener.OnClickListener itemOnClickListener = item.getOnClickListener();

                    if (itemOnClickListener != null) {
                        itemOnClickListener.onBackIconClick(callbackArg_0);
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // item
                com.ralrotix.mall.search.SearchViewModel item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    com.ralrotix.mall.search.listener.OnClickListener itemOnClickListener = item.getOnClickListener();

                    if (itemOnClickListener != null) {
                        itemOnClickListener.onTextClearClick(callbackArg_0);
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // item
                com.ralrotix.mall.search.SearchViewModel item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    com.ralrotix.mall.search.listener.OnClickListener itemOnClickListener = item.getOnClickListener();

                    if (itemOnClickListener != null) {
                        itemOnClickListener.onSearchBtnClick(callbackArg_0);
                    }
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // item
                com.ralrotix.mall.search.SearchViewModel item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    com.ralrotix.mall.search.listener.OnClickListener itemOnClickListener = item.getOnClickListener();

                    if (itemOnClickListener != null) {
                        itemOnClickListener.onDeleteBtnClick(callbackArg_0);
                    }
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // item
                com.ralrotix.mall.search.SearchViewModel item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    com.ralrotix.mall.search.listener.OnClickListener itemOnClickListener = item.getOnClickListener();

                    if (itemOnClickListener != null) {
                        itemOnClickListener.onArrowDownClick(callbackArg_0);
                    }
                }
                break;
            }
        }
    }
}
