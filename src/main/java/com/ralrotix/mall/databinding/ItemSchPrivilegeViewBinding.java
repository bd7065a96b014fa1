/*
 * Gives typed access to the item_sch_privilege_view layout: five views with ids become final
 * fields, and the current SchPrivilegeItem is held for binding. The static inflate overloads build
 * the view tree through DataBindingUtil and return the binding it creates for this layout. The
 * bind overloads attach to a tree that has already been inflated. Concrete subclasses implement
 * setItem, which stores the item and schedules the pass that writes it to the views.
 */
package com.ralrotix.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrotix.mall.R;
import com.ralrotix.mall.search.adapter.SchPrivilegeItem;

/**
 * Binding for item_sch_privilege_view: the privilege block of the search results.
 */
public abstract class ItemSchPrivilegeViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout privilegeOutMore;

  @NonNull
  public final ImageView privilegeOutMoreIv;

  @NonNull
  public final TextView privilegeOutMoreTv;

  @NonNull
  public final RecyclerView privilegeOutRv;

  @NonNull
  public final TextView privilegeOutTitle;

  /**
   * Written by the subclass's setItem and read during its binding pass; getItem returns null until
   * an item has been set.
   */
  @Bindable
  protected SchPrivilegeItem mItem;

  /**
   * The views arrive already found in the inflated tree by the subclass constructor, which picks
   * them out of its mapped bindings array. _localFieldCount is the number of observable fields the
   * binding tracks.
   */
  protected ItemSchPrivilegeViewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      LinearLayout privilegeOutMore,
      ImageView privilegeOutMoreIv,
      TextView privilegeOutMoreTv,
      RecyclerView privilegeOutRv,
      TextView privilegeOutTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.privilegeOutMore = privilegeOutMore;
    this.privilegeOutMoreIv = privilegeOutMoreIv;
    this.privilegeOutMoreTv = privilegeOutMoreTv;
    this.privilegeOutRv = privilegeOutRv;
    this.privilegeOutTitle = privilegeOutTitle;
  }

  /**
   * Implementations must both store the item and request a rebind, or the views keep showing the
   * old item.
   */
  public abstract void setItem(@Nullable SchPrivilegeItem item);

  @Nullable
  public SchPrivilegeItem getItem() {
    return mItem;
  }

  /**
   * Passes the default binding component on to the four-argument overload, so callers that do not
   * customize adapters need not supply one.
   */
  @NonNull
  public static ItemSchPrivilegeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSchPrivilegeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned root view itself.
    return DataBindingUtil.<ItemSchPrivilegeViewBinding>inflate(inflater, R.layout.item_sch_privilege_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemSchPrivilegeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container until the
   * caller adds it to one.
   */
  @NonNull
  public static ItemSchPrivilegeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemSchPrivilegeViewBinding>inflate(inflater, R.layout.item_sch_privilege_view, null, false, bindingComponent);
  }

  public static ItemSchPrivilegeViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSchPrivilegeViewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Looks up the binding on a view inflated from this layout id; the cast relies on that id
    // being tied to this binding type.
    return (ItemSchPrivilegeViewBinding)bind(bindingComponent, view, R.layout.item_sch_privilege_view);
  }
}
