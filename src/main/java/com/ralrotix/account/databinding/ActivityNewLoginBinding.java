/*
 * Gives typed access to the views of the activity_new_login layout and to a LoginViewModel
 * variable. A binding is built either by inflating that layout or by binding a view already
 * inflated from it. Each inflate or bind overload without a component passes DataBindingUtil's
 * default component to its counterpart, which hands the layout id to DataBindingUtil or
 * ViewDataBinding and returns a concrete subclass. The protected constructor sets the view fields
 * once, while mViewmodel is written only through the abstract setViewmodel that the subclass
 * supplies.
 */
package com.ralrotix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotix.account.R;
import com.ralrotix.account.main.LoginViewModel;
import com.ralrotix.base.widge.NewVerifyCodeTv;

/**
 * Callers hold this type, but the object they receive is a subclass that implements setViewmodel
 * and the rebinding hooks.
 */
public abstract class ActivityNewLoginBinding extends ViewDataBinding {
  @NonNull
  public final NewVerifyCodeTv getVerifyTv;

  @NonNull
  public final ImageView loginNewClose;

  @NonNull
  public final TextView loginNewGoto;

  @NonNull
  public final TextView loginNewOtherWay;

  @NonNull
  public final ImageView loginNewOtherWayMark;

  @NonNull
  public final EditText loginNewPhone;

  @NonNull
  public final ImageView loginNewPhoneClose;

  @NonNull
  public final TextView loginNewPhoneError;

  @NonNull
  public final TextView loginNewTitle;

  @NonNull
  public final TextView loginNewUserAgree;

  @NonNull
  public final EditText loginNewYzm;

  @NonNull
  public final ImageView loginNewYzmClose;

  @NonNull
  public final TextView loginNewYzmError;

  @NonNull
  public final LinearLayout settingYzmRoot;

  /**
   * Stays null until a model is set, and getViewmodel returns it as stored.
   */
  @Bindable
  protected LoginViewModel mViewmodel;

  /**
   * Receives every view already located by the subclass, in this parameter order. _localFieldCount
   * is the number of observable fields the binding tracks, passed unchanged to ViewDataBinding.
   */
  protected ActivityNewLoginBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, NewVerifyCodeTv getVerifyTv, ImageView loginNewClose,
      TextView loginNewGoto, TextView loginNewOtherWay, ImageView loginNewOtherWayMark,
      EditText loginNewPhone, ImageView loginNewPhoneClose, TextView loginNewPhoneError,
      TextView loginNewTitle, TextView loginNewUserAgree, EditText loginNewYzm,
      ImageView loginNewYzmClose, TextView loginNewYzmError, LinearLayout settingYzmRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.getVerifyTv = getVerifyTv;
    this.loginNewClose = loginNewClose;
    this.loginNewGoto = loginNewGoto;
    this.loginNewOtherWay = loginNewOtherWay;
    this.loginNewOtherWayMark = loginNewOtherWayMark;
    this.loginNewPhone = loginNewPhone;
    this.loginNewPhoneClose = loginNewPhoneClose;
    this.loginNewPhoneError = loginNewPhoneError;
    this.loginNewTitle = loginNewTitle;
    this.loginNewUserAgree = loginNewUserAgree;
    this.loginNewYzm = loginNewYzm;
    this.loginNewYzmClose = loginNewYzmClose;
    this.loginNewYzmError = loginNewYzmError;
    this.settingYzmRoot = settingYzmRoot;
  }

  /**
   * Accepts null, which leaves the binding without a model.
   */
  public abstract void setViewmodel(@Nullable LoginViewModel viewmodel);

  @Nullable
  public LoginViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters, and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityNewLoginBinding>inflate(inflater, R.layout.activity_new_login, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, so the layout root gets no parent layout parameters and is attached
   * nowhere.
   */
  @NonNull
  public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityNewLoginBinding>inflate(inflater, R.layout.activity_new_login, null, false, bindingComponent);
  }

  /**
   * The view must be the root of an activity_new_login layout, because the cast in the
   * two-argument overload assumes the binding found for that layout is of this type.
   */
  public static ActivityNewLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNewLoginBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityNewLoginBinding)bind(bindingComponent, view, R.layout.activity_new_login);
  }
}
