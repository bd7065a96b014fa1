/*
 * Typed binding for the sudoku item layout, whose views stay private in the subclass. It exposes
 * the bindable SelectSudokuItem and static factories. Factories inflate
 * R.layout.fragment_select_sudoku_item or bind an existing view through DataBindingUtil, then cast
 * to this type; callers then call setItem.
 */
package com.ralrotix.savemoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.home.bean.SelectSudokuItem;

public abstract class FragmentSelectSudokuItemBinding extends ViewDataBinding {

    /**
     * Written only by the subclass's setItem, and read by getItem and by the subclass at bind and
     * click time.
     */
    @Bindable
    protected SelectSudokuItem mItem;

    protected FragmentSelectSudokuItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations store the item, set the item-changed bit and schedule a rebind. Null is
     * accepted.
     */
    public abstract void setItem(@Nullable SelectSudokuItem item);

    @Nullable
    public SelectSudokuItem getItem() {
        return mItem;
    }

    @NonNull
    public static FragmentSelectSudokuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSelectSudokuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The parent supplies layout params; attachToRoot decides whether the root is added to it.
        return (FragmentSelectSudokuItemBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_select_sudoku_item, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSelectSudokuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSelectSudokuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // No parent and no attachment, so the caller must add the root to a container.
        return (FragmentSelectSudokuItemBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_select_sudoku_item, null, false, component);
    }
    public static FragmentSelectSudokuItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSelectSudokuItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast holds only for views inflated from this layout.
        return (FragmentSelectSudokuItemBinding)bind(component, view, R.layout.fragment_select_sudoku_item);
    }
}
