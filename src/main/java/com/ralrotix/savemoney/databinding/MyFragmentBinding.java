/*
 * Typed handle for the my_fragment layout. It exposes each view that has an id as a final public
 * field and holds one bindable MyViewModel. Callers get an instance through the static inflate or
 * bind methods, then pass a view model with setViewmodel. The views are fixed at construction, and
 * only the view model reference changes afterwards. MyFragmentBindingImpl in this document
 * implements setViewmodel and routes the clicks.
 */
package com.ralrotix.savemoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralrotix.base.widge.NoDataView;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.my.MyViewModel;
import com.ralrotix.savemoney.my.view.FreshCardHeader;
import com.ralrotix.savemoney.widget.AvatarView;

abstract public class MyFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * In MyFragmentBindingImpl, clicks on this text view go to the view model listener's
   * gotoOpenMember.
   */
  @NonNull
  public final TextView memberOnceOpen;

  @NonNull
  public final ImageView memberSign;

  @NonNull
  public final FreshCardHeader mineCardView;

  @NonNull
  public final View mineCouponTip;

  @NonNull
  public final ImageView mineSign;

  @NonNull
  public final RecyclerView myRecyclerView;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final LinearLayout openNianshengLt;

  /**
   * This view is found by its binding tag as well as its id, so the implementation clears that tag
   * once it has mapped the view.
   */
  @NonNull
  public final RelativeLayout rlAfterLogin;

  @NonNull
  public final AppBarLayout rlRedPacket;

  @NonNull
  public final LinearLayout sdhMemberTopLt;

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  /**
   * The field is typed as a plain View. Its clicks reach the view model listener's gotoLoginClick.
   */
  @NonNull
  public final View tvBindTip;

  /**
   * It leads to the same gotoLoginClick action as tvBindTip, but through its own callback id.
   */
  @NonNull
  public final TextView tvMineWithoutLoginTip;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final LinearLayout tvNameLt;

  @NonNull
  public final TextView tvRedValueText;

  @Bindable
  protected MyViewModel mViewmodel;

  /**
   * The constructor only stores the views it is given. The subclass resolves them from its mapped
   * view array and passes a local field count of zero, because no observable fields are watched.
   */
  protected MyFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AvatarView avatar, CoordinatorLayout coordinator, TextView memberOnceOpen, ImageView memberSign,
      FreshCardHeader mineCardView, View mineCouponTip, ImageView mineSign, RecyclerView myRecyclerView,
      NoDataView noDataView, LinearLayout openNianshengLt, RelativeLayout rlAfterLogin, AppBarLayout rlRedPacket,
      LinearLayout sdhMemberTopLt, SmartRefreshLayout swipeLayout, View tvBindTip, TextView tvMineWithoutLoginTip,
      TextView tvName, LinearLayout tvNameLt, TextView tvRedValueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.coordinator = coordinator;
    this.memberOnceOpen = memberOnceOpen;
    this.memberSign = memberSign;
    this.mineCardView = mineCardView;
    this.mineCouponTip = mineCouponTip;
    this.mineSign = mineSign;
    this.myRecyclerView = myRecyclerView;
    this.noDataView = noDataView;
    this.openNianshengLt = openNianshengLt;
    this.rlAfterLogin = rlAfterLogin;
    this.rlRedPacket = rlRedPacket;
    this.sdhMemberTopLt = sdhMemberTopLt;
    this.swipeLayout = swipeLayout;
    this.tvBindTip = tvBindTip;
    this.tvMineWithoutLoginTip = tvMineWithoutLoginTip;
    this.tvName = tvName;
    this.tvNameLt = tvNameLt;
    this.tvRedValueText = tvRedValueText;
  }

  /**
   * The subclass implements this. It also marks the binding dirty and schedules a rebind.
   */
  public abstract void setViewmodel(@Nullable MyViewModel viewmodel);

  /**
   * Returns the last value passed to setViewmodel, or null if none has been set.
   */
  @Nullable
  public MyViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the process-wide default DataBindingComponent, which may be null.
   */
  @NonNull
  public static MyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies the layout parameters. When attachToRoot is true, root also becomes the parent
   * of the inflated layout.
   */
  @NonNull
  public static MyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (MyFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.my_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static MyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (MyFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.my_fragment, null, false, component);
  }

  public static MyFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from my_fragment instead of inflating a new one.
   */
  public static MyFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (MyFragmentBinding)bind(component, view, R.layout.my_fragment);
  }
}
