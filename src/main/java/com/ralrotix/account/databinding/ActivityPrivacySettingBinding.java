/*
 * Gives typed access to the eleven views of the activity_privacy_setting layout: ten TextViews and
 * a CommonNorToolbar. It carries no data variable, so callers only read the final view fields. The
 * inflate overloads without a component forward DataBindingUtil's default component to
 * DataBindingUtil.inflate with the layout id. bind does the same for a view already inflated from
 * that layout and casts the result to this type.
 */
package com.ralrotix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotix.account.R;
import com.ralrotix.base.widge.CommonNorToolbar;

/**
 * Callers receive the subclass that supplies the rebinding hooks; this type only holds the views.
 */
public abstract class ActivityPrivacySettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView privacyCamera;

  @NonNull
  public final TextView privacyLocation;

  @NonNull
  public final TextView privacyLookCamera;

  @NonNull
  public final TextView privacyLookLocation;

  @NonNull
  public final TextView privacyLookPhone;

  @NonNull
  public final TextView privacyLookStorage;

  @NonNull
  public final TextView privacyLookVoice;

  @NonNull
  public final TextView privacyPhone;

  @NonNull
  public final TextView privacyStorage;

  @NonNull
  public final TextView privacyVoice;

  @NonNull
  public final CommonNorToolbar sdhToobar;

  /**
   * Every view argument is stored as given. The subclass passes them in this parameter order, so
   * any reordering here must be matched there.
   */
  protected ActivityPrivacySettingBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView privacyCamera, TextView privacyLocation,
      TextView privacyLookCamera, TextView privacyLookLocation, TextView privacyLookPhone,
      TextView privacyLookStorage, TextView privacyLookVoice, TextView privacyPhone,
      TextView privacyStorage, TextView privacyVoice, CommonNorToolbar sdhToobar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.privacyCamera = privacyCamera;
    this.privacyLocation = privacyLocation;
    this.privacyLookCamera = privacyLookCamera;
    this.privacyLookLocation = privacyLookLocation;
    this.privacyLookPhone = privacyLookPhone;
    this.privacyLookStorage = privacyLookStorage;
    this.privacyLookVoice = privacyLookVoice;
    this.privacyPhone = privacyPhone;
    this.privacyStorage = privacyStorage;
    this.privacyVoice = privacyVoice;
    this.sdhToobar = sdhToobar;
  }

  /**
   * When attachToRoot is false, the parent only contributes layout parameters, and the caller adds
   * the returned root view.
   */
  @NonNull
  public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityPrivacySettingBinding>inflate(inflater, R.layout.activity_privacy_setting, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates without a parent, so the root view is left unattached.
   */
  @NonNull
  public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityPrivacySettingBinding>inflate(inflater, R.layout.activity_privacy_setting, null, false, bindingComponent);
  }

  /**
   * The view must be the root of an activity_privacy_setting layout, because the cast in the
   * two-argument overload assumes that.
   */
  public static ActivityPrivacySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPrivacySettingBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityPrivacySettingBinding)bind(bindingComponent, view, R.layout.activity_privacy_setting);
  }
}
