/*
 * Keeps the five views of one mine-page product module and fills them from a MineBuyItem: left
 * image URL, title, jump text, and the product list, which goes to setComPowerAdapter. setItem and
 * invalidateAll only set dirty bits and request a rebind, and executeBindings consumes them under
 * the lock. The jump text's click listener is attached only on a full invalidation and looks up
 * mItem and its listener at click time, so swapping the item needs no rewiring.
 */
package com.ralrotix.savemoney.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows a product module of the mine page: icon, title, the "more" link (a click goes to the
 * listener's onMoreClick) and its products in a horizontal list.
 */
public class MineRecyclerBuyItemBindingImpl extends MineRecyclerBuyItemBinding implements com.ralrotix.savemoney.generated.callback.OnClickListener.Listener {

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
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView4;

    public MineRecyclerBuyItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of tagged views, unpacked by index in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MineRecyclerBuyItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        // Lets bind() on this root return this same binding.
        setRootTag(root);
        // listeners
        mCallback42 = new com.ralrotix.savemoney.generated.callback.OnClickListener(this, 1);
        // Called after mCallback42 exists, so the first full pass can attach it to the jump text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2. executeBindings masks with 0x3, so the item
                // fields are re-read and the listener is reattached.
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
        // Id 1 is the sole accepted variable. Other ids return false, and a value that is not a
        // MineBuyItem fails the cast.
        if (1 == variableId) {
            setItem((com.ralrotix.savemoney.my.bean.MineBuyItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ralrotix.savemoney.my.bean.MineBuyItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Keeps any pending 0x2: the constructor's 0x2 plus setItem gives 0x3, and the next
            // pass binds both the fields and the listener.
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
        // Snapshot and reset in one locked step, so a concurrent setItem is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralrotix.savemoney.my.bean.MineBuyItem item = mItem;
        java.util.List<com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter.IItem> itemList = null;
        java.lang.String itemJumpDesc = null;
        java.lang.String itemTitle = null;
        java.lang.String itemLeftImgUrl = null;

        // Either bit reloads all four values. With a null item they stay null, and null reaches
        // every setter, including setComPowerAdapter.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.list
                    itemList = item.getList();
                    // read item.jump_desc
                    itemJumpDesc = item.getJump_desc();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.leftImgUrl
                    itemLeftImgUrl = item.getLeftImgUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.ralrotix.base.widge.BindingAdapter.setImageUrl(this.mboundView1, itemLeftImgUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemJumpDesc);
            com.ralrotix.savemoney.home.adapter.BindingAdapter.setComPowerAdapter(this.mboundView4, itemList);
        }
        // After setItem alone the flags are 0x1, and 0x1 & 0x2 is 0, so the listener is left as it
        // was.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView3.setOnClickListener(mCallback42);
        }
    }
    // callback impls
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback42;
    // Listener Methods
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        com.ralrotix.savemoney.my.bean.MineBuyItem item = mItem;
        // item.getListener()
        com.ralrotix.savemoney.my.listener.OnPowerClickListener itemListener = null;
        // item.getListener() != null
        boolean itemListenerJavaLangObjectNull = false;



        // mItem is read once, and onMoreClick runs only when both the item and its listener are
        // non-null; otherwise the click is ignored. sourceId is not checked because 1 is the only
        // callback id created here.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            itemListener = item.getListener();

            itemListenerJavaLangObjectNull = (itemListener) != (null);
            if (itemListenerJavaLangObjectNull) {
                itemListener.onMoreClick(item);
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
