/*
 * Abstract binding for the activity_sub_classify layout: it holds final references to twelve views
 * of that layout and a bindable SubClassifyViewModel, and its static inflate and bind factories
 * all resolve to R.layout.activity_sub_classify. The overloads without a DataBindingComponent pass
 * DataBindingUtil.getDefaultComponent() to the fuller overload. Subclasses hand the looked-up
 * views to the protected constructor and implement setItem, which stores the model that getItem
 * later returns. Callers either inflate a fresh view tree or bind one that was already inflated
 * from this layout.
 */
package com.ralrotix.savemoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralrotix.base.widge.CommonNorToolbar;
import com.ralrotix.base.widge.NoDataView;
import com.ralrotix.base.widge.tablayout.TabLayout;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.home.subclassification.SubClassifyViewModel;

public abstract class ActivitySubClassifyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout llCategory;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final RecyclerView recycleViewCategory;

  @NonNull
  public final RelativeLayout rlAllCategory;

  @NonNull
  public final RelativeLayout rlScrollTab;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CommonNorToolbar toolbar;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final View viewMark;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Model for the click handlers; in the code shown it is written only inside setItem, which also
   * records the change in the subclass's dirty flags.
   */
  @Bindable
  protected SubClassifyViewModel mItem;

  protected ActivitySubClassifyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCategory, ImageView ivClose, RelativeLayout llCategory, NoDataView noDataView,
      RecyclerView recycleViewCategory, RelativeLayout rlAllCategory, RelativeLayout rlScrollTab,
      TabLayout tabLayout, CommonNorToolbar toolbar, TextView tvCategory, View viewMark,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCategory = ivCategory;
    this.ivClose = ivClose;
    this.llCategory = llCategory;
    this.noDataView = noDataView;
    this.recycleViewCategory = recycleViewCategory;
    this.rlAllCategory = rlAllCategory;
    this.rlScrollTab = rlScrollTab;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvCategory = tvCategory;
    this.viewMark = viewMark;
    this.viewPager = viewPager;
  }

  /**
   * Implementations must store the model in mItem and schedule a rebind; getItem only returns what
   * was stored last, and null before the first call.
   */
  public abstract void setItem(@Nullable SubClassifyViewModel item);

  @Nullable
  public SubClassifyViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static ActivitySubClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySubClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters and the returned binding's
    // root view is not added to it.
    return (ActivitySubClassifyBinding)DataBindingUtil.<ActivitySubClassifyBinding>inflate(inflater, R.layout.activity_sub_classify, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivitySubClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySubClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with a null parent and no attachment, so the root view has no parent layout
    // parameters until the caller adds it somewhere.
    return (ActivitySubClassifyBinding)DataBindingUtil.<ActivitySubClassifyBinding>inflate(inflater, R.layout.activity_sub_classify, null, false, bindingComponent);
  }

  public static ActivitySubClassifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySubClassifyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from activity_sub_classify; passing the layout id lets the
    // binding library choose the matching binding class.
    return (ActivitySubClassifyBinding)bind(bindingComponent, view, R.layout.activity_sub_classify);
  }
}
