/*
 * Implements the new-login binding. A static table maps 14 view ids to slots, and the constructor
 * resolves those slots into the inherited view fields. A 64-bit dirty-flag word records whether a
 * rebind is pending. invalidateAll, hasPendingBindings and executeBindings share that word under
 * this object's lock, and the constructor calls invalidateAll last, so the first rebind is
 * requested only once every field is set.
 */
package com.ralrotix.account.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrotix.account.BR;
import com.ralrotix.account.R;
import com.ralrotix.account.main.LoginViewModel;
import com.ralrotix.base.widge.NewVerifyCodeTv;

public class ActivityNewLoginBindingImpl extends ActivityNewLoginBinding  {

  /**
   * Null because this layout maps no included layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is taken by the root layout, so the ids fill slots 1 to 14 and the constructor asks
    // mapBindings for 15 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.login_new_close, 1);
    sViewsWithIds.put(R.id.login_new_title, 2);
    sViewsWithIds.put(R.id.login_new_phone, 3);
    sViewsWithIds.put(R.id.login_new_phone_close, 4);
    sViewsWithIds.put(R.id.login_new_phone_error, 5);
    sViewsWithIds.put(R.id.setting_yzm_root, 6);
    sViewsWithIds.put(R.id.login_new_yzm, 7);
    sViewsWithIds.put(R.id.get_verify_tv, 8);
    sViewsWithIds.put(R.id.login_new_yzm_close, 9);
    sViewsWithIds.put(R.id.login_new_yzm_error, 10);
    sViewsWithIds.put(R.id.login_new_goto, 11);
    sViewsWithIds.put(R.id.login_new_user_agree, 12);
    sViewsWithIds.put(R.id.login_new_other_way, 13);
    sViewsWithIds.put(R.id.login_new_other_way_mark, 14);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public ActivityNewLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  /**
   * Arguments must follow the superclass parameter order, not slot order; for example, slot 8
   * (get_verify_tv) is passed first, as getVerifyTv.
   */
  private ActivityNewLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (NewVerifyCodeTv) bindings[8]
        , (ImageView) bindings[1]
        , (TextView) bindings[11]
        , (TextView) bindings[13]
        , (ImageView) bindings[14]
        , (EditText) bindings[3]
        , (ImageView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[12]
        , (EditText) bindings[7]
        , (ImageView) bindings[9]
        , (TextView) bindings[10]
        , (LinearLayout) bindings[6]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clears the tag on the root layout, then setRootTag records this binding on the root view so
    // the view can later be mapped back to this object.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags rather than ORing into them. The initial all-ones value becomes 0x2,
        // which is still nonzero, so a rebind stays pending.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewmodel == variableId) {
      setViewmodel((LoginViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewmodel(@Nullable LoginViewModel Viewmodel) {
    this.mViewmodel = Viewmodel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
