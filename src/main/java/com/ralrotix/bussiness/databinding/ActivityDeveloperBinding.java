/*
 * Typed view holder for the activity_developer layout that exposes the toolbar, three
 * RelativeLayout rows and the environment text view as final fields. Callers get an instance from
 * the inflate overloads, which build the view tree, or from the bind overloads, which wrap a view
 * already inflated from that layout. Every overload without a component passes DataBindingUtil's
 * default component. The class declares no bindable variables, so it offers only view references.
 */
package com.ralrotix.bussiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotix.base.widge.CommonNorToolbar;
import com.ralrotix.bussiness.R;

public abstract class ActivityDeveloperBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlChange;

  @NonNull
  public final RelativeLayout rlTest;

  @NonNull
  public final RelativeLayout rlX5;

  @NonNull
  public final CommonNorToolbar toolbar;

  @NonNull
  public final TextView tvEnv;

  /**
   * Only a subclass can call this, and it passes views already located in the inflated tree.
   * Because the fields are final, the references stay fixed for the lifetime of the binding.
   */
  protected ActivityDeveloperBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlChange, RelativeLayout rlTest, RelativeLayout rlX5,
      CommonNorToolbar toolbar, TextView tvEnv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlChange = rlChange;
    this.rlTest = rlTest;
    this.rlX5 = rlX5;
    this.toolbar = toolbar;
    this.tvEnv = tvEnv;
  }

  @NonNull
  public static ActivityDeveloperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDeveloperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // The cast relies on DataBindingUtil returning the binding type registered for
    // R.layout.activity_developer.
    return (ActivityDeveloperBinding)DataBindingUtil.<ActivityDeveloperBinding>inflate(inflater, R.layout.activity_developer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeveloperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDeveloperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and attachToRoot false, the root gets no layout params from a parent
    // until the caller adds it to one.
    return (ActivityDeveloperBinding)DataBindingUtil.<ActivityDeveloperBinding>inflate(inflater, R.layout.activity_developer, null, false, component);
  }

  public static ActivityDeveloperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDeveloperBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Hands this layout's id to ViewDataBinding.bind, so the view is matched against the
    // activity_developer binding rather than any other layout.
    return (ActivityDeveloperBinding)bind(component, view, R.layout.activity_developer);
  }
}
