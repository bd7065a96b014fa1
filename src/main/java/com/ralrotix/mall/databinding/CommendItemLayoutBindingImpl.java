/*
 * Binds one comment row to a CommendItem. The data binding library first finds the views, and
 * setItem then records the item and sets a dirty bit. executeBindings later copies the count,
 * avatar, nickname and content into the views and shows or hides two containers. mDirtyFlags is
 * read and written only while synchronized on the binding, so a setter and a rebind never see a
 * half-updated mask. One click callback on tvInCommend leads back to _internalCallbackOnClick,
 * which looks up the current item's listener when the click happens.
 */
package com.ralrotix.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrotix.mall.BR;
import com.ralrotix.mall.R;
import com.ralrotix.mall.generated.callback.OnClickListener;

public class CommendItemLayoutBindingImpl extends CommendItemLayoutBinding implements OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two views that have ids but no binding expression to slots 7 and 8 of the bindings
     * array; slots 0 through 6 are found by the tags the library places on bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_commend, 7);
        sViewsWithIds.put(R.id.tv_baby, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Container shown only when the item carries comment data; the base class has no field for it,
     * so it is kept here like the root.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback28;

    public CommendItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indices 0 to 8, cover the highest index used below; mapBindings walks the
        // view tree once and fills them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CommendItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked. Each array index passed
        // here must match the slot recorded for that view, or the cast puts the wrong view in a
        // field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // The tags were needed only to locate the bound views, so they are cleared and left free
        // for the app.
        this.ivAvatar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.tvCommendCount.setTag(null);
        this.tvContent.setTag(null);
        this.tvInCommend.setTag(null);
        this.tvNick.setTag(null);
        // Stores this binding on the root so DataBindingUtil can get it back from the view later.
        setRootTag(root);
        // listeners
        mCallback28 = new OnClickListener(this, 1);
        // Forces a first full pass, so the click listener and the empty-item state are applied
        // before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full refresh. It replaces the mask rather than OR-ing into it,
                // which also overwrites the all-ones starting value.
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
        // Only the item variable is accepted; any other id returns false so the caller knows
        // nothing was applied.
        if (BR.item == variableId) {
            setItem((com.ralrotix.mall.detail.bean.recycle.CommendItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ralrotix.mall.detail.bean.recycle.CommendItem Item) {
        // Bit 0x1 marks an item change; requestRebind then schedules executeBindings, which picks
        // up this field.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step, so a change made during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ItemCommentDataVisibility = 0;
        com.ralrotix.mall.bean.RateBean ItemCommentData = null;
        int ItemCommendCountVisibility = 0;
        java.lang.String ItemCommendCount = null;
        com.ralrotix.mall.detail.bean.recycle.CommendItem Item = mItem;
        java.lang.String CommendCountText = null;
        java.lang.String OpenParenItemCommendCount = null;
        boolean ItemIsEmpty = false;
        boolean ItemCommentDataNotNull = false;
        java.lang.String ItemCommentDataUserName = null;
        java.lang.String ItemCommentDataContent = null;
        java.lang.String ItemCommentDataHeadPic = null;

        // Mask 0x3 covers both an item change and a full refresh, and either one recomputes every
        // value. A null item leaves every value null or false.
        if ((dirtyFlags & 0x3L) != 0) {



                    if (Item != null) {
                        // read item.commendCount
                        ItemCommendCount = Item.commendCount;
                        // read item.commentData
                        ItemCommentData = Item.commentData;
                    }


                    // read TextUtils.isEmpty(item.commendCount)
                    ItemIsEmpty = android.text.TextUtils.isEmpty(ItemCommendCount);
                    // read "(" + item.commendCount
                    OpenParenItemCommendCount = "(" + ItemCommendCount;
                    // read item.commentData != null
                    ItemCommentDataNotNull = (ItemCommentData) != (null);
                // These extra bits only record, in the local copy, which branch was taken; they
                // are never written back to mDirtyFlags.
                if((dirtyFlags & 0x3L) != 0) {
                    if(ItemIsEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(ItemCommentDataNotNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                    // read TextUtils.isEmpty(item.commendCount) ? View.GONE : View.VISIBLE
                    ItemCommendCountVisibility = ((ItemIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read (item.commentData != null) ? View.VISIBLE : View.GONE
                    ItemCommentDataVisibility = ((ItemCommentDataNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    // read "(" + item.commendCount + ")"
                    CommendCountText = OpenParenItemCommendCount + ")";

                // Without comment data, the avatar, content and nickname stay null and the
                // container that holds them is hidden.
                if (ItemCommentData != null) {

                        // read item.commentData.getHeadPic()
                        ItemCommentDataHeadPic = ItemCommentData.getHeadPic();
                        // read item.commentData.getContent()
                        ItemCommentDataContent = ItemCommentData.getContent();
                        // read item.commentData.getUserName()
                        ItemCommentDataUserName = ItemCommentData.getUserName();
                    }

        }
        // The click listener is attached only on a full refresh, not on each item change; it needs
        // no update because the handler reads mItem at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.tvInCommend.setOnClickListener(mCallback28);
        }
        // Example: a commendCount of "12" shows the row with the text "(12)". An empty count hides
        // the whole row. A null count also hides it, while the text becomes "(null)" because
        // string concatenation prints null.
        if ((dirtyFlags & 0x3L) != 0) {

            com.ralrotix.base.widge.BindingAdapter.setCircleImageUrl(this.ivAvatar, ItemCommentDataHeadPic);
            this.mboundView0.setVisibility(ItemCommendCountVisibility);
            this.mboundView3.setVisibility(ItemCommentDataVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommendCount, CommendCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, ItemCommentDataContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNick, ItemCommentDataUserName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item != null
        boolean ItemNull = false;
        // item
        com.ralrotix.mall.detail.bean.recycle.CommendItem Item = mItem;
        // item.onClickListener
        com.ralrotix.mall.detail.OnClickListener ItemOnClickListener = null;
        // item.onClickListener != null
        boolean ItemOnClickListenerNullJavaLangObjectNull = false;


        // Does nothing when no item is set or the item has no listener; otherwise it calls
        // seeMoreCommendClick once per click.
        ItemNull = (Item) != (null);
        if (ItemNull) {


                    if (Item != null) {
                        // read item.onClickListener
                        ItemOnClickListener = Item.onClickListener;
                    }


                    // read item.onClickListener != null
                    ItemOnClickListenerNullJavaLangObjectNull = (ItemOnClickListener) != (null);
                if (ItemOnClickListenerNullJavaLangObjectNull) {


                    if (Item != null) {
                        // read item.onClickListener
                        ItemOnClickListener = Item.onClickListener;
                    }


                    ItemOnClickListener.seeMoreCommendClick();
                }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
