/*
 * Gives typed access to the views of the activity_message_center layout and holds the
 * MessageCenterViewModel attached to it. Every inflate and bind overload ends in DataBindingUtil,
 * which either inflates the layout or wraps an existing view. The overloads that take no component
 * pass DataBindingUtil's default one. The concrete subclass supplies the three views through the
 * constructor and implements setItem, while getItem reads the shared mItem field.
 */
package com.ralrotix.push.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrotix.base.widge.CommonNorToolbar;
import com.ralrotix.base.widge.NoDataView;
import com.ralrotix.push.R;
import com.ralrotix.push.main.MessageCenterViewModel;

/**
 * A Binding class for layout activity_message_center
 */
public abstract class ActivityMessageCenterBinding extends ViewDataBinding {
    @NonNull
    public final NoDataView sdhEmptyView;
    @NonNull
    public final RecyclerView sdhMessageRv;
    @NonNull
    public final CommonNorToolbar toolbar;

    /**
     * Written only by the subclass's setItem; getItem returns whatever was last stored there,
     * which may be null.
     */
    @Bindable
    protected MessageCenterViewModel mItem;

    /**
     * The subclass calls this after it has located the three views in the inflated hierarchy. The
     * fields are final, so these references stay fixed for the life of the binding.
     */
    protected ActivityMessageCenterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                           NoDataView sdhEmptyView, RecyclerView sdhMessageRv,
                                           CommonNorToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sdhEmptyView = sdhEmptyView;
        this.sdhMessageRv = sdhMessageRv;
        this.toolbar = toolbar;
    }

    public abstract void setItem(@Nullable MessageCenterViewModel item);

    @Nullable

    public MessageCenterViewModel getItem() {
        return mItem;
    }

    @NonNull

    public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull

    public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // If a root is given with attachToRoot false, the root supplies layout parameters but the
        // view is not added to it.
        return DataBindingUtil.<ActivityMessageCenterBinding>inflate(inflater, R.layout.activity_message_center, root, attachToRoot, bindingComponent);
    }

    @NonNull

    public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull

    public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the returned root view has no layout parameters from a container and is
        // not attached to one; the caller must add it.
        return DataBindingUtil.<ActivityMessageCenterBinding>inflate(inflater, R.layout.activity_message_center, null, false, bindingComponent);
    }

    public static ActivityMessageCenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMessageCenterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id decides which binding class is created for the view, so the cast holds
        // only when the view was inflated from activity_message_center.
        return (ActivityMessageCenterBinding) bind(bindingComponent, view, R.layout.activity_message_center);
    }
}
