/*
 * Typed binding for the sudoku inner item layout, exposing only the bindable item and static
 * factories; its views are held privately by the subclass. Each factory goes through
 * DataBindingUtil with R.layout.fragment_select_sudoku_inner_item and casts to this type, and
 * callers then call setItem to render the cell.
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
import com.ralrotix.savemoney.home.bean.SelectSudokuInnerItem;

public abstract class FragmentSelectSudokuInnerItemBinding extends ViewDataBinding {

    /**
     * Set only by the subclass's setItem, and read by getItem and by the subclass at bind and
     * click time.
     */
    @Bindable
    protected SelectSudokuInnerItem mItem;

    protected FragmentSelectSudokuInnerItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations store the item, flag it dirty and schedule a rebind. Null is accepted.
     */
    public abstract void setItem(@Nullable SelectSudokuInnerItem item);

    @Nullable
    public SelectSudokuInnerItem getItem() {
        return mItem;
    }

    @NonNull
    public static FragmentSelectSudokuInnerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, so app-wide binding adapters registered
        // there apply.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSelectSudokuInnerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // A parent with attachToRoot false still gives the root that parent's layout params
        // without adding it.
        return (FragmentSelectSudokuInnerItemBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_select_sudoku_inner_item, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSelectSudokuInnerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSelectSudokuInnerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // With no parent, the root gets no container layout params and stays detached.
        return (FragmentSelectSudokuInnerItemBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_select_sudoku_inner_item, null, false, component);
    }
    public static FragmentSelectSudokuInnerItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSelectSudokuInnerItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast relies on the view having been inflated from this layout.
        return (FragmentSelectSudokuInnerItemBinding)bind(component, view, R.layout.fragment_select_sudoku_inner_item);
    }
}
