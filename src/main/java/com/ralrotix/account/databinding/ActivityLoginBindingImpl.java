/*
 * Concrete binding for activity_login that only collects views: the layout has no variables or
 * expressions, so setVariable, onFieldChange and executeBindings change nothing on screen.
 * mapBindings fills a 10-slot array, with slot 0 the root and slots 1 to 9 the views listed in
 * sViewsWithIds. The private constructor casts each slot into the matching field.
 */
package com.ralrotix.account.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrotix.account.R;
import com.ralrotix.base.widge.ThemeButtonLayout;
import com.ralrotix.base.widge.VerifyCodeButton;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each value is a slot in the bindings array; for example R.id.get_verify lands in slot 8 and
    // becomes getVerify.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_root_container, 1);
    sViewsWithIds.put(R.id.iv_close, 2);
    sViewsWithIds.put(R.id.rl_phone_container, 3);
    sViewsWithIds.put(R.id.phone_edit_text, 4);
    sViewsWithIds.put(R.id.iv_delete, 5);
    sViewsWithIds.put(R.id.rl_code_container, 6);
    sViewsWithIds.put(R.id.password_edit_text, 7);
    sViewsWithIds.put(R.id.get_verify, 8);
    sViewsWithIds.put(R.id.login_theme_layout, 9);
  }
  // views
  public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 slots: the root plus the nine views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (VerifyCodeButton) bindings[8]
        , (ImageView) bindings[2]
        , (ImageView) bindings[5]
        , (LinearLayout) bindings[1]
        , (ThemeButtonLayout) bindings[9]
        , (EditText) bindings[7]
        , (EditText) bindings[4]
        , (RelativeLayout) bindings[6]
        , (RelativeLayout) bindings[3]
        , (RelativeLayout) bindings[0]
        );
    // The root's layout tag is cleared once matched, and setRootTag links the root view to this
    // binding.
    this.rlRootContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag this binding uses; setting it marks a rebind as pending.
        mDirtyFlags = 0x1L;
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
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are read and reset under the same lock as invalidateAll, leaving hasPendingBindings
      // false afterward.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
