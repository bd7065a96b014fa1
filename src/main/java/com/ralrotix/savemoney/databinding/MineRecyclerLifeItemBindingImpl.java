/*
 * Binds one MineLifePowerItem to a row made of a LinearLayout root, an ImageView, two TextViews
 * and a nested RecyclerView, and sends clicks on the second TextView back to the item's listener.
 * setItem stores the item and raises dirty bit 0x1, and invalidateAll sets bit 0x2; both then ask
 * for a rebind. executeBindings later takes and clears those bits under the object lock, copies
 * the item's fields into the views, and attaches the click callback. The callback reads mItem only
 * when a click happens, so it acts on the latest item set.
 */
package com.ralrotix.savemoney.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.savemoney.generated.callback.OnClickListener;

public class MineRecyclerLifeItemBindingImpl extends MineRecyclerLifeItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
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

    public MineRecyclerLifeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout is scanned for five tagged views. No included layouts or id-only views are
        // requested, so both tables are null and bindings holds indexes 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MineRecyclerLifeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, and onFieldChange
        // returns false for any call.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag once the view is captured removes the marker the layout used to locate
        // it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.ralrotix.savemoney.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flag word rather than OR-ing into it. Bit 0x2 forces a full rebind
                // that includes listener setup, and the initial all-ones value is overwritten here
                // in the constructor.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending: one set by setItem or invalidateAll and not yet
            // consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this layout accepts. Any other id leaves state untouched and
        // returns false, and a value of the wrong type makes the cast throw ClassCastException.
        if (1 == variableId) {
            setItem((com.ralrotix.savemoney.my.bean.MineLifePowerItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ralrotix.savemoney.my.bean.MineLifePowerItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks only the item as changed, so the next pass refreshes the text, image
            // and list but does not reattach the listener.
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
        synchronized(this) {
            // Snapshot and reset happen together under the lock. A setItem racing with this pass
            // either lands in this snapshot or raises a fresh bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralrotix.savemoney.my.bean.MineLifePowerItem Item = mItem;
        java.util.List<MultiTypeAsyncAdapter.IItem> itemList = null;
        java.lang.String itemJumpDesc = null;
        java.lang.String itemTitle = null;
        java.lang.String itemLeftImgUrl = null;

        // Mask 0x3 matches either bit. Example: after setItem only, flags are 0x1, so 0x1 & 0x3 is
        // 0x1 and the views refresh, while 0x1 & 0x2 is 0 and the listener step is skipped.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every field stays null, and those nulls are still pushed into
                // the views below.
                if (Item != null) {
                    // read item.list
                    itemList = Item.getList();
                    // read item.jump_desc
                    itemJumpDesc = Item.getJump_desc();
                    // read item.title
                    itemTitle = Item.getTitle();
                    // read item.leftImgUrl
                    itemLeftImgUrl = Item.getLeftImgUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.ralrotix.base.widge.BindingAdapter.setImageUrl(this.mboundView1, itemLeftImgUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemJumpDesc);
            com.ralrotix.savemoney.home.adapter.BindingAdapter.setComPowerAdapter(this.mboundView4, itemList);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The same callback object is kept for the binding's life, so it is set only on a full
            // rebind.
            this.mboundView3.setOnClickListener(mCallback15);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Item != null
        boolean itemJavaLangObjectNull = false;
        // Item
        com.ralrotix.savemoney.my.bean.MineLifePowerItem Item = mItem;
        // Item.getListener() != null
        boolean itemGetListenerJavaLangObjectNull = false;
        // Item.getListener()
        com.ralrotix.savemoney.my.listener.OnPowerClickListener itemGetListener = null;



        // Both the item and its listener are checked, so a click before either is set does
        // nothing.
        itemJavaLangObjectNull = (Item) != (null);
        if (itemJavaLangObjectNull) {


            itemGetListener = Item.getListener();

            itemGetListenerJavaLangObjectNull = (itemGetListener) != (null);
            if (itemGetListenerJavaLangObjectNull) {




                // Passes the item itself to the listener, not the clicked view.
                itemGetListener.onMoreClick(Item);
            }
        }
    }
    // Listeners
    // callback
    @Nullable
    private final android.view.View.OnClickListener mCallback15;



    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
