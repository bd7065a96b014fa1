/*
 * Concrete binding for category_grid_item that shows a CategoryGridItem's image URL, name and
 * selected state, and sends clicks on the root LinearLayout to the item's click listener. setItem
 * raises bit 0x1 and invalidateAll sets bit 0x2. executeBindings refreshes the image and text when
 * either bit is set, but it reattaches the click callback only on 0x2. The click handler reads
 * mItem at click time, so it reports the item bound at that moment.
 */
package com.ralrotix.savemoney.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralrotix.base.widge.BindingAdapter;
import com.ralrotix.bussiness.adapter.MallAdapter;
import com.ralrotix.savemoney.classification.bean.CategoryGridItem;
import com.ralrotix.savemoney.generated.callback.OnClickListener;
import com.ralrotix.savemoney.home.listener.OnItemClickListener;

public class CategoryGridItemBindingImpl extends CategoryGridItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback28;

    public CategoryGridItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, found by their binding tags because there is no id map: root at 0, image at
        // 1, name at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CategoryGridItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.itemImg.setTag(null);
        this.itemName.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback28 = new OnClickListener(this, 1);
        // Schedules the first pass, which both fills the views and attaches the callback.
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
        // Id 1 is the item variable; any other id returns false.
        if (1 == variableId) {
            setItem((CategoryGridItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable CategoryGridItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // This bit does lead to view updates, through the 0x3 mask in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and cleared under the lock so bits set during binding carry over to the next
            // pass.
            mDirtyFlags = 0;
        }
        // When item is null these defaults stay: null URL, null name and false selection; the
        // setters still receive them rather than being skipped.
        String itemImgUrl = null;
        CategoryGridItem item = mItem;
        String itemName1 = null;
        boolean itemSelect = false;

        // The 0x3 mask covers both an item change and a full rebind. For example, after
        // invalidateAll the flags are 0x2, and 0x2 & 0x3 is nonzero, so the item fields are read
        // again.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.imgUrl
                    itemImgUrl = item.getImgUrl();
                    // read item.name
                    itemName1 = item.getName();
                    // read item.select
                    itemSelect = item.isSelect();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapter.setImageUrl(this.itemImg, itemImgUrl);
            MallAdapter.setIsSelect(this.itemName, itemSelect);
            TextViewBindingAdapter.setText(this.itemName, itemName1);
        }
        // The callback is attached only on a full rebind; item changes keep the one already set.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback28);
        }
    }

    /**
     * sourceId is not consulted because only one callback exists. Nothing happens if the item or
     * its click listener is null; otherwise the currently bound item is passed to onItemClick.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        CategoryGridItem item = mItem;
        // item.getItemClickListener()
        OnItemClickListener itemItemClickListener = null;
        // item.getItemClickListener() != null
        boolean itemItemClickListenerJavaLangObjectNull = false;



        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {




            // item.getItemClickListener()
            itemItemClickListener = item.getItemClickListener();
            // item.getItemClickListener() != null
            itemItemClickListenerJavaLangObjectNull = (itemItemClickListener) != (null);
            if (itemItemClickListenerJavaLangObjectNull) {


                itemItemClickListener.onItemClick(item);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): full rebind (invalidateAll)
    flag mapping end*/
}
