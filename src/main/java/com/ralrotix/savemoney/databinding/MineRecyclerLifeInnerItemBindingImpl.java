/*
 * Binds a MineLifePowerInnerItem to a CardView holding an image and two texts, and sends card
 * clicks to the item's power listener. setItem raises dirty bit 0x1 and invalidateAll raises bit
 * 0x2. executeBindings copies the flags under synchronized(this), clears them, and then updates
 * views according to which bits were set. The card's click listener is attached only on 0x2
 * passes, while the image, title, content and card styling are refreshed on either bit.
 */
package com.ralrotix.savemoney.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrotix.savemoney.my.listener.OnPowerClickListener;

public class MineRecyclerLifeInnerItemBindingImpl extends MineRecyclerLifeInnerItemBinding implements com.ralrotix.savemoney.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // All four views are found by tag, with none mapped by id, so the bindings array holds 4
        // entries.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public MineRecyclerLifeInnerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the card, slot 1 the image, and slots 2 and 3 the title and content texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MineRecyclerLifeInnerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.ralrotix.savemoney.generated.callback.OnClickListener(this, 1);
        // Starts with bit 0x2 so the first pass attaches the click callback and fills the views
        // from a null item.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the field with 0x2 absorbs any pending 0x1, because 0x2 already covers
                // every update.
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
        // Only id 1 is accepted. Any other id returns false without touching state.
        if (1 == variableId) {
            setItem((com.ralrotix.savemoney.my.bean.MineLifePowerInnerItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable com.ralrotix.savemoney.my.bean.MineLifePowerInnerItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR-ing preserves a pending 0x2, so the listener is still attached in a combined
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The item is not observed field by field. After changing its getters, call setItem again
        // to refresh.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setItem that arrives during this pass triggers a new
            // one.
            mDirtyFlags = 0;
        }
        java.lang.String itemGetContent = null;
        com.ralrotix.savemoney.my.bean.MineLifePowerInnerItem item = mItem;
        java.lang.String itemGetTitle2 = null;
        java.lang.String itemGetImgurl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the title, content and image URL null. Those nulls then go to
                // the texts and adapters below.
                if (item != null) {
                    // read item.getImgurl()
                    itemGetImgurl = item.getImgurl();
                    // read item.getTitle()
                    itemGetTitle2 = item.getTitle();
                    // read item.getContent()
                    itemGetContent = item.getContent();
                }
        }
        // The callback instance is fixed and reads mItem on each click, so it only needs attaching
        // on full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback5);
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // The card receives the title through setPowerCard, the same string that fills
            // mboundView2.
            com.ralrotix.savemoney.home.adapter.BindingAdapter.setPowerCard(this.mboundView0, itemGetTitle2);
            com.ralrotix.base.widge.BindingAdapter.setImageUrl(this.mboundView1, itemGetImgurl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemGetTitle2);
            // mboundView3 shows getContent, while the title text is shown by mboundView2.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemGetContent);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.ralrotix.savemoney.my.bean.MineLifePowerInnerItem item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        // The item is read at click time. Without an item or a power listener the click does
        // nothing, and otherwise the current item is passed on.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
            OnPowerClickListener powerlistener = item.getPowerlistener();
            if (powerlistener != null) {
                powerlistener.onPowerItemClick(item);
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
