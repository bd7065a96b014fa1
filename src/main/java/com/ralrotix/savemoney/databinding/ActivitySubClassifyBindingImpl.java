/*
 * Concrete binding for activity_sub_classify that wires three click targets, the category icon,
 * the close icon and the mark view, to the click listener of the SubClassifyViewModel. The
 * constructor maps the view tree into a 13-slot array and then calls invalidateAll, so the first
 * executeBindings pass attaches the listeners. Each OnClickListener carries a source id that
 * _internalCallbackOnClick switches on. The handler reads the model and its listener at click
 * time, so replacing the item takes effect without reattaching anything. mDirtyFlags, guarded by
 * synchronized(this), records what the next executeBindings pass must redo.
 */
package com.ralrotix.savemoney.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralrotix.base.widge.CommonNorToolbar;
import com.ralrotix.base.widge.NoDataView;
import com.ralrotix.base.widge.tablayout.TabLayout;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.generated.callback.OnClickListener;
import com.ralrotix.savemoney.home.subclassification.SubClassifyViewModel;
import com.ralrotix.savemoney.home.subclassification.listener.SubCategoryListener;

public class ActivitySubClassifyBindingImpl extends ActivitySubClassifyBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to array slots. Slots 0 to 3 are absent here; those are the views whose
        // tags the constructor clears after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.rl_scroll_tab, 5);
        sViewsWithIds.put(R.id.tab_layout, 6);
        sViewsWithIds.put(R.id.view_pager, 7);
        sViewsWithIds.put(R.id.ll_category, 8);
        sViewsWithIds.put(R.id.rl_all_category, 9);
        sViewsWithIds.put(R.id.tv_category, 10);
        sViewsWithIds.put(R.id.recycle_view_category, 11);
        sViewsWithIds.put(R.id.no_data_view, 12);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback21;
    @Nullable
    private final View.OnClickListener mCallback20;
    @Nullable
    private final View.OnClickListener mCallback22;

    public ActivitySubClassifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count, indices 0 to 12, which matches the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivitySubClassifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched; each cast follows its slot number, e.g.
        // slot 1 is ivCategory, slot 2 is viewMark and slot 3 is ivClose.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[8]
            , (NoDataView) bindings[12]
            , (RecyclerView) bindings[11]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[5]
            , (TabLayout) bindings[6]
            , (CommonNorToolbar) bindings[4]
            , (TextView) bindings[10]
            , (View) bindings[2]
            , (ViewPager) bindings[7]
            );
        this.ivCategory.setTag(null);
        this.ivClose.setTag(null);
        // Slot 0 is the root RelativeLayout itself.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewMark.setTag(null);
        // Tags the root with this binding so a later bind on the same view can find it.
        setRootTag(root);
        
        // Source ids are 1 for ivCategory, 2 for viewMark and 3 for ivClose; executeBindings
        // attaches the callbacks and _internalCallbackOnClick dispatches on these same numbers.
        mCallback21 = new OnClickListener(this, 2);
        mCallback20 = new OnClickListener(this, 1);
        mCallback22 = new OnClickListener(this, 3);
        // Must come after the callbacks are created, since the rebind it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any item bit, which is harmless here because
                // only 0x2 drives view work in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x1 bit from setItem, even though
            // executeBindings does nothing for that bit alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the item; any other id returns false so the caller knows it was not
        // handled.
        if (1 == variableId) {
            setItem((SubClassifyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable SubClassifyViewModel Item) {
        // Sets bit 0x1 and notifies property 1 before requesting a rebind; that rebind changes no
        // views, because the click callbacks read mItem only when they fire.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so bits set while binding runs survive
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SubClassifyViewModel item = mItem;
        // Only the full-rebind bit reattaches the listeners, so after the first pass an item
        // change alone leaves the views as they are.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivCategory.setOnClickListener(mCallback20);
            this.ivClose.setOnClickListener(mCallback22);
            this.viewMark.setOnClickListener(mCallback21);
        }
    }

    /**
     * Reads mItem at the moment of the click and does nothing when the item or its click listener
     * is null; sourceId picks the listener method, and any id outside 1 to 3 matches no case and
     * is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        SubClassifyViewModel item = mItem;
        // item.getClickListener()
        SubCategoryListener itemClickListener = null;
        // item.getClickListener() != null
        boolean itemClickListenerJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {
                // item
                item = mItem;

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {




                    // item.getClickListener()
                    itemClickListener = item.getClickListener();
                    // item.getClickListener() != null
                    itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                    if (itemClickListenerJavaLangObjectNull) {




                        // Source 1, attached to ivCategory.
                        itemClickListener.onRightCategoryClick();
                    }
                }
                break;
            }
            case 2: {
                // item
                item = mItem;

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {




                    // item.getClickListener()
                    itemClickListener = item.getClickListener();
                    // item.getClickListener() != null
                    itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                    if (itemClickListenerJavaLangObjectNull) {




                        // Source 2, attached to viewMark.
                        itemClickListener.onMarkViewClick();
                    }
                }
                break;
            }
            case 3: {
                // item
                item = mItem;

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {




                    // item.getClickListener()
                    itemClickListener = item.getClickListener();
                    // item.getClickListener() != null
                    itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                    if (itemClickListenerJavaLangObjectNull) {




                        // Source 3, attached to ivClose.
                        itemClickListener.onCategoryCloseClick();
                    }
                }
                break;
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
