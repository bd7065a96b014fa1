/*
 * Binds the search result layout to a SearchResultViewModel whose only use here is to supply a
 * click listener. The back icon, text-clear frame and search text reach that listener through
 * _internalCallbackOnClick. No model value is shown in a view and no observable is registered, so
 * the local field count is 0 and onFieldChange always returns false. mDirtyFlags uses 0x1 for a
 * new model and 0x2 for a full invalidate, and executeBindings acts only on 0x2. Each click reads
 * mItem when it fires, so a model set later is still used.
 */
package com.ralrotix.mall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrotix.mall.BR;
import com.ralrotix.mall.R;

/**
 * Implements the callback Listener interface so the three listeners built with this binding and
 * ids 1 to 3 can report clicks to _internalCallbackOnClick.
 */
public class ActivitySearchResultBindingImpl extends ActivitySearchResultBinding implements com.ralrotix.mall.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts views that carry no binding expression into slots 4 to 10 of the 11-slot array.
        // Slots 0 to 3 hold the root, ivBack, ivDelete and tvSearch, which the constructor untags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_search, 4);
        sViewsWithIds.put(R.id.et_search_text, 5);
        sViewsWithIds.put(R.id.sch_result_content, 6);
        sViewsWithIds.put(R.id.tab_layout, 7);
        sViewsWithIds.put(R.id.view_pager, 8);
        sViewsWithIds.put(R.id.recycle_view_keyword, 9);
        sViewsWithIds.put(R.id.no_data_view, 10);
    }
    // pending rebind flags
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    /**
     * mCallback36 has source id 1 (ivBack), mCallback37 has id 2 (ivDelete) and mCallback38 has id
     * 3 (tvSearch).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;

    public ActivitySearchResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivitySearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because this layout observes no fields of the model.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.ralrotix.base.widge.NoDataView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (com.ralrotix.mall.widget.SearchTabView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (com.ralrotix.base.widge.SdhViewPager) bindings[8]
            );
        this.ivBack.setTag(null);
        this.ivDelete.setTag(null);
        this.llContainer.setTag(null);
        this.tvSearch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback37 = new com.ralrotix.mall.generated.callback.OnClickListener(this, 2);
        mCallback38 = new com.ralrotix.mall.generated.callback.OnClickListener(this, 3);
        mCallback36 = new com.ralrotix.mall.generated.callback.OnClickListener(this, 1);
        // Comes after the listeners are built, so the first pass flagged by 0x2 can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 over the starting -1L; 0x2 is the only bit executeBindings checks.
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
            setItem((com.ralrotix.mall.search.SearchResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x1 and schedules a pass, but executeBindings ignores 0x1, so no view changes. The new
     * model matters only for later clicks, which read mItem.
     */
    public void setItem(@Nullable com.ralrotix.mall.search.SearchResultViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered here, so there is no field change to act on.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralrotix.mall.search.SearchResultViewModel item = mItem;

        // Listeners are attached only when 0x2 is set, that is, by the constructor's invalidateAll
        // or a later one.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivBack.setOnClickListener(mCallback36);
            this.ivDelete.setOnClickListener(mCallback37);
            this.tvSearch.setOnClickListener(mCallback38);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1, 2 and 3 call onBackIconClick, onTextClearClick and onSearchBtnClick on the result
        // of getOnSearchClickListener. A null model or null listener leaves the click unhandled.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // item
                com.ralrotix.mall.search.SearchResultViewModel item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    com.ralrotix.mall.search.listener.OnClickListener itemOnSearchClickListener = item.getOnSearchClickListener();

                    if (itemOnSearchClickListener != null) {
                        itemOnSearchClickListener.onBackIconClick(callbackArg_0);
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // item
                com.ralrotix.mall.search.SearchResultViewModel item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    com.ralrotix.mall.search.listener.OnClickListener itemOnSearchClickListener = item.getOnSearchClickListener();

                    if (itemOnSearchClickListener != null) {
                        itemOnSearchClickListener.onTextClearClick(callbackArg_0);
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // item
                com.ralrotix.mall.search.SearchResultViewModel item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    com.ralrotix.mall.search.listener.OnClickListener itemOnSearchClickListener = item.getOnSearchClickListener();

                    if (itemOnSearchClickListener != null) {
                        itemOnSearchClickListener.onSearchBtnClick(callbackArg_0);
                    }
                }
                break;
            }
        }
    }
}
