/*
 * Holds the four views of one grid icon and copies a SelectGridInnerItem into them. setItem and
 * invalidateAll only record dirty bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the same lock and pushes the image URL, title, mark text and
 * mark visibility to the views. The root's click listener is attached only on a full invalidation,
 * and each click reads mItem at that moment, so replacing the item needs no listener change.
 */
package com.ralrotix.savemoney.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows an icon's image, title and corner mark (hidden when empty); a click goes to the item's
 * listener.
 */
public class FragmentSelectgridListItemBindingImpl extends FragmentSelectgridListItemBinding implements com.ralrotix.savemoney.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view is found through its binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public FragmentSelectgridListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the count of tagged views; mapBindings returns them in an array whose positions
        // match the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSelectgridListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, so nothing is observed; that is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the view, freeing the view's tag slot.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root so a later bind() on the same view returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback41 = new com.ralrotix.savemoney.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback41 is assigned, so the first full pass can attach the listener to
        // the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so a pending 0x1 is dropped; executeBindings tests
                // 0x3, so the item is still re-read when only 0x2 is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that setItem and executeBindings use.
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
        // Variable id 1 is the only one accepted and goes to setItem. Any other id returns false
        // so the caller knows nothing was applied, and an object of the wrong type fails the cast.
        if (1 == variableId) {
            setItem((com.ralrotix.savemoney.home.bean.SelectGridInnerItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ralrotix.savemoney.home.bean.SelectGridInnerItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORs in 0x1 so a pending full rebind is kept; for example, after construction the
            // flags are 0x2 and setItem makes them 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 1 that setVariable routes to setItem.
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
        // Snapshot and reset happen in one locked step. A setItem that arrives during this pass
        // sets 0x1 again and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralrotix.savemoney.home.bean.SelectGridInnerItem item = mItem;
        java.lang.String itemImgUrl = null;
        java.lang.String itemTitle = null;
        java.lang.String itemMarkTitle = null;
        boolean textUtilsIsEmptyItemMarkTitle = false;
        int textUtilsIsEmptyItemMarkTitleViewGONEViewVISIBLE = 0;

        // 0x3 matches either bit, so any item change or full invalidation re-reads every field.
        // With a null item all three strings stay null, and null is what reaches setImageUrl and
        // both setText calls.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.imgUrl
                    itemImgUrl = item.getImgUrl();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.markTitle
                    itemMarkTitle = item.getMarkTitle();
                }
                // read TextUtils.isEmpty(item.markTitle)
                textUtilsIsEmptyItemMarkTitle = android.text.TextUtils.isEmpty(itemMarkTitle);
                // read TextUtils.isEmpty(item.markTitle) ? View.GONE : View.VISIBLE
                textUtilsIsEmptyItemMarkTitleViewGONEViewVISIBLE = ((textUtilsIsEmptyItemMarkTitle) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.ralrotix.base.widge.BindingAdapter.setImageUrl(this.mboundView1, itemImgUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemMarkTitle);
            // Example: a markTitle of "HOT" gives VISIBLE; a null or zero-length markTitle gives
            // GONE, so the mark takes no space.
            this.mboundView3.setVisibility(textUtilsIsEmptyItemMarkTitleViewGONEViewVISIBLE);
        }
        // Only a full invalidation re-sets the listener. After setItem alone the flags are 0x1,
        // and 0x1 & 0x2 is 0, so the listener set earlier stays.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback41);
        }
    }
    // callback impls
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback41;
    // Listener Methods
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        com.ralrotix.savemoney.home.bean.SelectGridInnerItem item = mItem;
        // item.getListener()
        com.ralrotix.savemoney.home.listener.OnItemClickListener itemListener = null;
        // item.getListener() != null
        boolean itemListenerJavaLangObjectNull = false;



        // Reads mItem once into a local and calls onItemClick only when both the item and its
        // listener are non-null; otherwise the click does nothing. sourceId is not checked because
        // 1 is the only callback id created here.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            itemListener = item.getListener();

            itemListenerJavaLangObjectNull = (itemListener) != (null);
            if (itemListenerJavaLangObjectNull) {
                itemListener.onItemClick(item);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
