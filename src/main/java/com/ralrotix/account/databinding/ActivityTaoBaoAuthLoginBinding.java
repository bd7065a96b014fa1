/*
 * Gives typed access to the five views of the activity_tao_bao_auth_login layout: two ImageViews,
 * two TextViews and a plain View. The binding carries no data variable. The inflate overloads
 * without a component pass DataBindingUtil's default component on, the others call
 * DataBindingUtil.inflate with the layout id, and bind casts the binding found for an already
 * inflated view.
 */
package com.ralrotix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotix.account.R;

public abstract class ActivityTaoBaoAuthLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvGoProtocol;

  @NonNull
  public final TextView tvLogin;

  /**
   * Held as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Stores each view as given; the subclass passes them in this order.
   */
  protected ActivityTaoBaoAuthLoginBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivLogo, ImageView ivTop, TextView tvGoProtocol,
      TextView tvLogin, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.ivTop = ivTop;
    this.tvGoProtocol = tvGoProtocol;
    this.tvLogin = tvLogin;
    this.viewDivider = viewDivider;
  }

  /**
   * When attachToRoot is false, the parent only lends layout parameters to the root.
   */
  @NonNull
  public static ActivityTaoBaoAuthLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTaoBaoAuthLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityTaoBaoAuthLoginBinding>inflate(inflater, R.layout.activity_tao_bao_auth_login, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, leaving the root unattached.
   */
  @NonNull
  public static ActivityTaoBaoAuthLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTaoBaoAuthLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityTaoBaoAuthLoginBinding>inflate(inflater, R.layout.activity_tao_bao_auth_login, null, false, bindingComponent);
  }

  /**
   * The view must be the root of this layout for the cast in the two-argument overload to hold.
   */
  public static ActivityTaoBaoAuthLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTaoBaoAuthLoginBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityTaoBaoAuthLoginBinding)bind(bindingComponent, view, R.layout.activity_tao_bao_auth_login);
  }
}
