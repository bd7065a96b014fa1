/*
 * Typed access to the views of activity_login: each final field holds one view of that layout,
 * assigned once by the constructor. The static inflate and bind methods only pass
 * R.layout.activity_login to DataBindingUtil or ViewDataBinding.bind, and the module mapper turns
 * that into an ActivityLoginBindingImpl. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.ralrotix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotix.account.R;
import com.ralrotix.base.widge.ThemeButtonLayout;
import com.ralrotix.base.widge.VerifyCodeButton;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final VerifyCodeButton getVerify;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llRootContainer;

  @NonNull
  public final ThemeButtonLayout loginThemeLayout;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final RelativeLayout rlCodeContainer;

  @NonNull
  public final RelativeLayout rlPhoneContainer;

  @NonNull
  public final RelativeLayout rlRootContainer;

  /**
   * _localFieldCount is the number of observable fields the binding tracks;
   * ActivityLoginBindingImpl passes 0. The view parameters follow the alphabetical field order,
   * not the layout order.
   */
  protected ActivityLoginBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, VerifyCodeButton getVerify, ImageView ivClose, ImageView ivDelete,
      LinearLayout llRootContainer, ThemeButtonLayout loginThemeLayout, EditText passwordEditText,
      EditText phoneEditText, RelativeLayout rlCodeContainer, RelativeLayout rlPhoneContainer,
      RelativeLayout rlRootContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.getVerify = getVerify;
    this.ivClose = ivClose;
    this.ivDelete = ivDelete;
    this.llRootContainer = llRootContainer;
    this.loginThemeLayout = loginThemeLayout;
    this.passwordEditText = passwordEditText;
    this.phoneEditText = phoneEditText;
    this.rlCodeContainer = rlCodeContainer;
    this.rlPhoneContainer = rlPhoneContainer;
    this.rlRootContainer = rlRootContainer;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // root and attachToRoot behave as in LayoutInflater.inflate: with attachToRoot false the root
    // is used only for layout params.
    return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, so the view is neither attached nor given parent layout params.
    return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, null, false, bindingComponent);
  }

  /**
   * For a view already inflated from activity_login; its tag must be "layout/activity_login_0" or
   * the mapper throws.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLoginBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds because the mapper only builds ActivityLoginBindingImpl for this layout id.
    return (ActivityLoginBinding)bind(bindingComponent, view, R.layout.activity_login);
  }
}
