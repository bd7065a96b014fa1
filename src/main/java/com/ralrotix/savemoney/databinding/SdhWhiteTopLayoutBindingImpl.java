/*
 * Concrete binding for sdh_white_top_layout. It maps the views into an eight-slot array, attaches
 * two click wrappers on the first full rebind and routes clicks to the bound item's clickListener.
 * It uses the same dirty-flag scheme as MyFragmentBindingImpl: 0x1 for a new item and 0x2 for
 * invalidation, guarded by synchronizing on the binding. The handlers read mItem when a click
 * arrives, so setItem changes their target without reattaching any listener.
 */
package com.ralrotix.savemoney.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrotix.savemoney.R;

public class SdhWhiteTopLayoutBindingImpl extends SdhWhiteTopLayoutBinding implements com.ralrotix.savemoney.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-only views take slots 3 to 7. Slots 0 to 2 hold the root and the two tagged views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.white_iv_search, 3);
        sViewsWithIds.put(R.id.white_search_input, 4);
        sViewsWithIds.put(R.id.white_tv_search, 5);
        sViewsWithIds.put(R.id.white_home_Search_tab_rt, 6);
        sViewsWithIds.put(R.id.white_tab_layout, 7);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    /**
     * Wrapper ids do not follow the field numbers. mCallback16 carries id 1 for the search bar,
     * and mCallback17 carries id 2 for the category icon.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback16;

    public SdhWhiteTopLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 8 slots, 0 through 7, and the constructor below casts them in field
        // order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is whiteTopRt, the root, and it is passed to the base as a public field. Slots 1 and
     * 2 are the tagged search bar and the tagged category icon.
     */
    private SdhWhiteTopLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.ralrotix.base.widge.tablayout.TabLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            );
        // These three tagged views, the root included, are the ones with binding tags to clear.
        this.whiteHomeSearchTopRt.setTag(null);
        this.whiteIvCategory.setTag(null);
        this.whiteTopRt.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.ralrotix.savemoney.generated.callback.OnClickListener(this, 2);
        mCallback16 = new com.ralrotix.savemoney.generated.callback.OnClickListener(this, 1);
        // Runs after both wrappers exist, so the first executeBindings attaches non-null
        // listeners. It also replaces the all-ones initial flag value with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // Id 1 is the item variable. Other ids return false, and a value of the wrong type throws
        // ClassCastException.
        if (1 == variableId) {
            setItem((com.ralrotix.savemoney.home.SDHHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.ralrotix.savemoney.home.SDHHomeViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together, so a bit set by a concurrent setItem is kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralrotix.savemoney.home.SDHHomeViewModel item = mItem;
        // Listeners are attached only on 0x2, which the constructor sets. A later setItem alone
        // sets only 0x1 and skips this block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.whiteHomeSearchTopRt.setOnClickListener(mCallback16);
            this.whiteIvCategory.setOnClickListener(mCallback17);
        }
    }

    /**
     * Source 1, whiteHomeSearchTopRt, calls topSearchLayoutClick, and source 2, whiteIvCategory,
     * calls clickRightCategoryIcon. Each call gets the clicked view.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item
                com.ralrotix.savemoney.home.SDHHomeViewModel item = mItem;
                // item.clickListener
                com.ralrotix.savemoney.home.listener.HomePageFragmentClickListener itemClickListener = null;
                // item.clickListener != null
                boolean itemClickListenerJavaLangObjectNull = false;

                // A null item or a null clickListener drops the click silently instead of
                // throwing.
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    // clickListener is read as a plain field, not through a getter, on every
                    // click.
                    itemClickListener = item.clickListener;

                    itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                    if (itemClickListenerJavaLangObjectNull) {

                        itemClickListener.topSearchLayoutClick(callbackArg_0);
                    }
                }
                break;
            }
            case 2: {
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item.clickListener
                com.ralrotix.savemoney.home.listener.HomePageFragmentClickListener itemClickListener = null;
                // item
                com.ralrotix.savemoney.home.SDHHomeViewModel item = mItem;
                // item.clickListener != null
                boolean itemClickListenerJavaLangObjectNull = false;

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    itemClickListener = item.clickListener;

                    itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                    if (itemClickListenerJavaLangObjectNull) {

                        itemClickListener.clickRightCategoryIcon(callbackArg_0);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
