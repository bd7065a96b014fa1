/*
 * Binds one MessageItem to a card row. On each rebind it copies the item's title, content,
 * formatted time and icon URL into the four views and installs click and long-click handlers on
 * the card. setItem stores the item, marks flag 0x1 and requests a rebind; invalidateAll marks
 * 0x2, which also re-installs the listeners. Both handlers read mItem when the event fires and
 * pass it to the item's OnMessageListener, so a row reused for a new item reports that new item.
 */
package com.ralrotix.push.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrotix.push.BR;
import com.ralrotix.push.generated.callback.OnClickListener;
import com.ralrotix.push.generated.callback.OnLongClickListener;

/**
 * A Binding implementation class for layout message_rv_list_item
 */
public class MessageRvListItemBindingImpl extends MessageRvListItemBinding implements com.ralrotix.push.generated.callback.OnLongClickListener.Listener, com.ralrotix.push.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Without an id map, views are found through the tags the layout assigned. Slot 0 is the
        // card, and slots 1 to 4 are title, time, icon and content, as the casts below expect.
        sViewsWithIds = null;
    }

    @Nullable
    private final android.view.View.OnLongClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    /**
     * All bits stay set until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    public MessageRvListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull
        View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MessageRvListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (com.joooonho.SelectableRoundedImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears each view's layout tag once it has been mapped, so the tag slot is free and reads
        // null afterwards.
        this.itemMessageContent.setTag(null);
        this.itemMessageIc.setTag(null);
        this.itemMessageTime.setTag(null);
        this.itemMessageTitle.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnLongClickListener(this, 2);
        // The ids 1 and 2 come back as sourceId in the _internalCallback methods. Each listener
        // type has only one source here, so the handlers ignore the id.
        mCallback1 = new OnClickListener(this, 1);
        // Must run after both listeners are created, because the rebind it schedules attaches them
        // to the card.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 on its own still passes the 0x3 test in executeBindings, so a full invalidation
            // rewrites the texts and icon as well as re-attaching the listeners.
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
            setItem((com.ralrotix.push.bean.MessageItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ralrotix.push.bean.MessageItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x1 refreshes the texts and icon but not the listeners, which need no refresh
            // because they read mItem at click time.
            mDirtyFlags |= 0x1L;
        }
        // Observers of item are told of the change first; the rebind that follows copies its
        // values into the views.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        java.lang.String itemContent = null;
        java.lang.String itemTimeFormat = null;
        com.ralrotix.push.bean.MessageItem item = mItem;
        java.lang.String itemIconUrl = null;

        // 0x3 covers both flags. For example, after setItem alone the flags are 0x1, and 0x1 & 0x3
        // = 0x1 is nonzero, so the item is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves all four strings null, so the texts are cleared and
                // setRoundedImageUrl receives null instead of the row keeping its previous values.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.content
                    itemContent = item.getContent();
                    // read item.timeFormat
                    itemTimeFormat = item.getTimeFormat();
                    // read item.iconUrl
                    itemIconUrl = item.getIconUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemMessageContent, itemContent);
            com.ralrotix.push.PushBindingAdapter.setRoundedImageUrl(this.itemMessageIc, itemIconUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemMessageTime, itemTimeFormat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemMessageTitle, itemTitle);
        }
        // Only a full invalidation reaches this. For example, flags of 0x1 give 0x1 & 0x2 = 0, so
        // setItem by itself does not re-attach the listeners.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
            this.mboundView0.setOnLongClickListener(mCallback2);
        }
    }
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // item
        com.ralrotix.push.bean.MessageItem item = mItem;
        // result of the listener, false when there is none
        boolean callbackResult = false;
        // item != null
        boolean itemJavaLangObjectNull = false;



        // The item is read at event time rather than captured at bind time. With no item or no
        // listener, the result stays false and the long click is reported as not consumed.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {




            // item.getMessageListener()
            com.ralrotix.push.data.OnMessageListener itemMessageListener = item.getMessageListener();
            // item.getMessageListener() != null
            boolean itemMessageListenerJavaLangObjectNull = false;



            itemMessageListenerJavaLangObjectNull = (itemMessageListener) != (null);
            if (itemMessageListenerJavaLangObjectNull) {


                // Whatever the listener returns is passed back to the view as the long click's
                // consumed flag.
                callbackResult = itemMessageListener.onLongClickItem(item);
            }
        }
        return callbackResult;
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        com.ralrotix.push.bean.MessageItem item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        // If either the item or its listener is null, the click does nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {




            // item.getMessageListener()
            com.ralrotix.push.data.OnMessageListener itemMessageListener = item.getMessageListener();
            // item.getMessageListener() != null
            boolean itemMessageListenerJavaLangObjectNull = false;



            itemMessageListenerJavaLangObjectNull = (itemMessageListener) != (null);
            if (itemMessageListenerJavaLangObjectNull) {


                itemMessageListener.onClickItem(item);
            }
        }
    }
}
