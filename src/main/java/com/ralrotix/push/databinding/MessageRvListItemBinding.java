/*
 * Exposes the title, content, time and icon views of the message_rv_list_item layout and holds the
 * MessageItem they display. Its inflate and bind overloads either inflate the layout or wrap an
 * existing view through DataBindingUtil, using the default component when none is given. The
 * concrete subclass passes in the four views and implements setItem. The mItem field that getItem
 * returns is also read by that subclass, both when it rebinds and when a click arrives.
 */
package com.ralrotix.push.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.joooonho.SelectableRoundedImageView;
import com.ralrotix.push.R;
import com.ralrotix.push.bean.MessageItem;

/**
 * A Binding class for layout message_rv_list_item
 */
public abstract class MessageRvListItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView itemMessageContent;
    @NonNull
    public final SelectableRoundedImageView itemMessageIc;
    @NonNull
    public final TextView itemMessageTime;
    @NonNull
    public final TextView itemMessageTitle;

    /**
     * Read on every rebind and on every click, so replacing it changes both what the row shows and
     * which item the listener receives.
     */
    @Bindable
    protected MessageItem mItem;

    /**
     * The subclass passes the four views in the order content, icon, time, title, after pulling
     * them from its bindings array. The fields are final, so a recycled row keeps the same view
     * references.
     */
    protected MessageRvListItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                       TextView itemMessageContent, SelectableRoundedImageView itemMessageIc,
                                       TextView itemMessageTime, TextView itemMessageTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemMessageContent = itemMessageContent;
        this.itemMessageIc = itemMessageIc;
        this.itemMessageTime = itemMessageTime;
        this.itemMessageTitle = itemMessageTitle;
    }

    public abstract void setItem(@Nullable MessageItem item);

    @Nullable

    public MessageItem getItem() {
        return mItem;
    }

    @NonNull

    public static MessageRvListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull

    public static MessageRvListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When this is used for a RecyclerView row, attachToRoot must be false, because the
        // RecyclerView adds the row view itself while the parent still supplies layout parameters.
        return DataBindingUtil.<MessageRvListItemBinding>inflate(inflater, R.layout.message_rv_list_item, root, attachToRoot, bindingComponent);
    }

    @NonNull

    public static MessageRvListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull

    public static MessageRvListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent, the row's root gets no layout parameters from a container.
        return DataBindingUtil.<MessageRvListItemBinding>inflate(inflater, R.layout.message_rv_list_item, null, false, bindingComponent);
    }

    public static MessageRvListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MessageRvListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast succeeds only when the view was inflated from message_rv_list_item, since the
        // layout id picks the binding class.
        return (MessageRvListItemBinding) bind(bindingComponent, view, R.layout.message_rv_list_item);
    }
}
