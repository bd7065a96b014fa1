/*
 * Declares the view handles and the model slot for the home fragment layout: a two-level refresh
 * area, an app bar with toolbar and search views, a tab strip over a view pager, a category panel,
 * floating buttons and an included top layout. A concrete subclass looks up each view and passes
 * it through the constructor, which stores it in a final field. Callers get an instance from the
 * inflate or bind factories and then supply a SDHHomeViewModel through setItem, which the subclass
 * implements. getItem returns whatever was last stored, or null before any model is set.
 */
package com.ralrotix.savemoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.TwoLevelHeader;
import com.ralrotix.base.widge.AlignBottomImageView;
import com.ralrotix.base.widge.NoDataView;
import com.ralrotix.base.widge.ResizaBaseImageView;
import com.ralrotix.base.widge.ResizaBaseLottieView;
import com.ralrotix.base.widge.SdhViewPager;
import com.ralrotix.base.widge.refresh.ClassicsHeader;
import com.ralrotix.base.widge.tablayout.TabLayout;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.home.SDHHomeViewModel;
import com.ralrotix.web.view.CustomSmartRefreshLayout;

public abstract class SdhomeFragmentBinding extends ViewDataBinding {

  @NonNull
  public final View activateGuideRoot;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ClassicsHeader homeClassHeader;

  @NonNull
  public final ResizaBaseLottieView homeLottieView;

  @NonNull
  public final View homeRefreshBg;

  @NonNull
  public final RelativeLayout homeSearchFloat;

  @NonNull
  public final ResizaBaseImageView homeSearchPic;

  @NonNull
  public final FrameLayout homeSearchPicFt;

  @NonNull
  public final RelativeLayout homeSearchTabRt;

  @NonNull
  public final RelativeLayout homeSearchTopRt;

  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout llCategory;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final RecyclerView recycleViewCategory;

  @NonNull
  public final RelativeLayout rlAllCategory;

  @NonNull
  public final CoordinatorLayout sdhCoolt;

  @NonNull
  public final ImageView sdhHomeBackTop;

  @NonNull
  public final LinearLayout sdhHomeBackTopLt;

  @NonNull
  public final ImageView sdhHomeFloat;

  @Bindable
  protected SDHHomeViewModel mItem;

  /**
   * Unlike the other fields, this holds a child binding, not a view. The included layout's views
   * are reached through it, and the constructor registers it as contained.
   */
  @NonNull
  public final SdhWhiteTopLayoutBinding sdhWhiteTopLayout;

  @NonNull
  public final TextView searchInput;

  @NonNull
  public final FrameLayout secondFloorContent;

  @NonNull
  public final AlignBottomImageView secondFloorIv;

  @NonNull
  public final LottieAnimationView secondFloorLottieView;

  @NonNull
  public final CustomSmartRefreshLayout swipeLayout;

  @NonNull
  public final ClassicsFooter swipeLoadMoreFooter;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TwoLevelHeader twoLevelHeader;

  @NonNull
  public final View viewMark;

  @NonNull
  public final SdhViewPager viewPager;

  /**
   * Arguments are stored by position, so their order must match the order the subclass passes them
   * in. Arguments of the same type, such as the RelativeLayouts or ImageViews, would be swapped
   * silently if the order drifted. _localFieldCount sizes the parent's table of observed fields.
   */
  protected SdhomeFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      View activateGuideRoot, AppBarLayout appBar, ClassicsHeader homeClassHeader,
      ResizaBaseLottieView homeLottieView, View homeRefreshBg, RelativeLayout homeSearchFloat,
      ResizaBaseImageView homeSearchPic, FrameLayout homeSearchPicFt,
      RelativeLayout homeSearchTabRt, RelativeLayout homeSearchTopRt, ImageView ivCategory,
      ImageView ivClose, ImageView ivSearch, RelativeLayout llCategory, NoDataView noDataView,
      RecyclerView recycleViewCategory, RelativeLayout rlAllCategory,
      CoordinatorLayout sdhCoolt, ImageView sdhHomeBackTop, LinearLayout sdhHomeBackTopLt,
      ImageView sdhHomeFloat, SdhWhiteTopLayoutBinding sdhWhiteTopLayout, TextView searchInput,
      FrameLayout secondFloorContent, AlignBottomImageView secondFloorIv,
      LottieAnimationView secondFloorLottieView, CustomSmartRefreshLayout swipeLayout,
      ClassicsFooter swipeLoadMoreFooter, TabLayout tabLayout, Toolbar toolbar,
      TextView tvCategory, TextView tvSearch, TwoLevelHeader twoLevelHeader, View viewMark,
      SdhViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activateGuideRoot = activateGuideRoot;
    this.appBar = appBar;
    this.homeClassHeader = homeClassHeader;
    this.homeLottieView = homeLottieView;
    this.homeRefreshBg = homeRefreshBg;
    this.homeSearchFloat = homeSearchFloat;
    this.homeSearchPic = homeSearchPic;
    this.homeSearchPicFt = homeSearchPicFt;
    this.homeSearchTabRt = homeSearchTabRt;
    this.homeSearchTopRt = homeSearchTopRt;
    this.ivCategory = ivCategory;
    this.ivClose = ivClose;
    this.ivSearch = ivSearch;
    this.llCategory = llCategory;
    this.noDataView = noDataView;
    this.recycleViewCategory = recycleViewCategory;
    this.rlAllCategory = rlAllCategory;
    this.sdhCoolt = sdhCoolt;
    this.sdhHomeBackTop = sdhHomeBackTop;
    this.sdhHomeBackTopLt = sdhHomeBackTopLt;
    this.sdhHomeFloat = sdhHomeFloat;
    this.sdhWhiteTopLayout = sdhWhiteTopLayout;
    // Registers the included binding as contained in this one, so a rebind the child requests goes
    // through this binding. It must follow the assignment above because it reads the field.
    setContainedBinding(this.sdhWhiteTopLayout);
    this.searchInput = searchInput;
    this.secondFloorContent = secondFloorContent;
    this.secondFloorIv = secondFloorIv;
    this.secondFloorLottieView = secondFloorLottieView;
    this.swipeLayout = swipeLayout;
    this.swipeLoadMoreFooter = swipeLoadMoreFooter;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvCategory = tvCategory;
    this.tvSearch = tvSearch;
    this.twoLevelHeader = twoLevelHeader;
    this.viewMark = viewMark;
    this.viewPager = viewPager;
  }

  /**
   * The concrete binding implements this by storing the model in mItem, setting a dirty bit and
   * requesting a rebind.
   */
  public abstract void setItem(@Nullable SDHHomeViewModel item);

  @Nullable
  public SDHHomeViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static SdhomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so binding adapters set up through DataBindingUtil
    // apply. With attachToRoot true, the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SdhomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // Inflation and binding happen together: DataBindingUtil inflates R.layout.sdhome_fragment and
    // builds the concrete binding for it. The cast holds only because that layout is the one that
    // declares this binding.
    return (SdhomeFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.sdhome_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SdhomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SdhomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the root view is returned unattached, and no parent layout params are
    // applied until it is added to a container.
    return (SdhomeFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.sdhome_fragment, null, false, component);
  }

  public static SdhomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SdhomeFragmentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps an already inflated view. The view must be the root of R.layout.sdhome_fragment, or
    // the lookup for that layout id will not yield this binding type.
    return (SdhomeFragmentBinding)bind(component, view, R.layout.sdhome_fragment);
  }
}
