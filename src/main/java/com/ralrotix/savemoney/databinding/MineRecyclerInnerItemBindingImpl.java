/*
 * Binds a MineInnerItem onto a RelativeLayout row holding an image, a name text, a mark view and a
 * mark text, and sends clicks on the row to the item's own listener. setItem, or setVariable with
 * id 1, stores the item, raises dirty bit 0x1 and requests a rebind. invalidateAll instead sets
 * bit 0x2. executeBindings later takes a copy of mDirtyFlags, clears the field, reads the item's
 * getters and pushes the values to the views. mDirtyFlags is the shared state, and every read or
 * write of it happens under synchronized(this).
 */
package com.ralrotix.savemoney.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.my.listener.OnItemClickListener;

public class MineRecyclerInnerItemBindingImpl extends MineRecyclerInnerItemBinding implements com.ralrotix.savemoney.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // img_enter is found by id, not by tag, and goes into slot 5 of the bindings array. The
        // super constructor takes it as its first ImageView, but no value is ever bound to it
        // here.
        sViewsWithIds.put(R.id.img_enter, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback26;

    public MineRecyclerInnerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 6 covers slots 0 to 4 for the tagged views plus slot 5 for the id-mapped
        // img_enter. The private constructor depends on these exact indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MineRecyclerInnerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // mapBindings has already located these views. Their tags are cleared so the tag slot is
        // left empty for other code.
        this.imgSave.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback26 = new com.ralrotix.savemoney.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x2 for the first pass. That bit attaches the click listener, and because the
        // 0x3 mask includes 0x2, it also fills the views from a still-null item.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the field instead of OR-ing into it, so any pending 0x1 is
                // absorbed. Bit 0x2 alone already triggers every update block.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field is cleared only inside executeBindings, so any bit raised since the last
            // pass counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is accepted. Any other id returns false so the caller knows the variable was
        // not applied. A value of the wrong type throws ClassCastException at the cast.
        if (1 == variableId) {
            setItem((com.ralrotix.savemoney.my.bean.MineInnerItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable com.ralrotix.savemoney.my.bean.MineInnerItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR-ing keeps a pending 0x2, so a pass that covers both changes still attaches the
            // listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing inside the item is observed. A changed getter
        // value only shows up after setItem is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the reset happen under one lock. A setItem that arrives during binding
            // therefore raises a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int visibleOpOneBooleanTrueViewVISIBLEViewGONE = 0;
        boolean stringIsEmptyImgMark = false;
        java.lang.String stringImgMark = null;
        java.lang.String stringItemTitle = null;
        java.lang.String stringItemName = null;
        java.lang.String stringItemGetImgurl = null;
        com.ralrotix.savemoney.my.bean.MineInnerItem Item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all four strings stay null. The texts are set to null and the
                // mark view becomes GONE, because TextUtils.isEmpty(null) is true.
                if (Item != null) {
                    // read Item.markTitle
                    stringImgMark = Item.getMarkTitle();
                    // read Item.getImgurl()
                    stringItemGetImgurl = Item.getImgurl();
                    // read Item.title
                    stringItemTitle = Item.getTitle();
                    // read Item.name
                    stringItemName = Item.getName();
                }


                // read !TextUtils.isEmpty(Item.markTitle)
                stringIsEmptyImgMark = !android.text.TextUtils.isEmpty(stringImgMark);
            if((dirtyFlags & 0x3L) != 0) {
                if(stringIsEmptyImgMark) {
                        dirtyFlags |= 0x4L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read !TextUtils.isEmpty(Item.markTitle) ? View.VISIBLE : View.GONE
                visibleOpOneBooleanTrueViewVISIBLEViewGONE = ((stringIsEmptyImgMark) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x3L) != 0) {

            com.ralrotix.base.widge.BindingAdapter.setImageUrl(this.imgSave, stringItemGetImgurl);
            // The mark view follows markTitle. For example, "HOT" gives VISIBLE, while "" or null
            // gives GONE.
            this.mboundView3.setVisibility(visibleOpOneBooleanTrueViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stringItemTitle);
            // tvTitle receives the item's name, while mboundView4 receives the item's title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, stringItemName);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The callback object never changes, so it is attached only on full invalidation. It
            // reads mItem at click time, so a new item needs no reattachment.
            this.mboundView0.setOnClickListener(mCallback26);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.ralrotix.savemoney.my.bean.MineInnerItem Item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        // The click is ignored when no item is set or the item has no listener. Otherwise the
        // listener receives the current item.
        itemJavaLangObjectNull = (Item) != (null);
        if (itemJavaLangObjectNull) {
            OnItemClickListener listener = Item.getListener();
            if (listener != null) {
                listener.onItemClick(Item);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): !TextUtils.isEmpty(item.markTitle) ? View.VISIBLE : View.GONE
        flag 3 (0x8L): !TextUtils.isEmpty(item.markTitle) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
