/*
 * Implements the privacy-setting binding. A static table maps 11 view ids to slots, the
 * constructor resolves them into the inherited fields, and a dirty-flag word tracks whether a
 * rebind is pending. The flag methods read and write that word under this object's lock. With no
 * variables and no observed fields, a rebind only clears the flags.
 */
package com.ralrotix.account.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrotix.account.R;
import com.ralrotix.base.widge.CommonNorToolbar;

public class ActivityPrivacySettingBindingImpl extends ActivityPrivacySettingBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 holds the root LinearLayout, so the ids use slots 1 to 11 and mapBindings is asked
    // for 12.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sdh_toobar, 1);
    sViewsWithIds.put(R.id.privacy_phone, 2);
    sViewsWithIds.put(R.id.privacy_look_phone, 3);
    sViewsWithIds.put(R.id.privacy_location, 4);
    sViewsWithIds.put(R.id.privacy_look_location, 5);
    sViewsWithIds.put(R.id.privacy_camera, 6);
    sViewsWithIds.put(R.id.privacy_look_camera, 7);
    sViewsWithIds.put(R.id.privacy_storage, 8);
    sViewsWithIds.put(R.id.privacy_look_storage, 9);
    sViewsWithIds.put(R.id.privacy_voice, 10);
    sViewsWithIds.put(R.id.privacy_look_voice, 11);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityPrivacySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  /**
   * Arguments follow the superclass parameter order, not slot order; for example, the toolbar in
   * slot 1 is passed last, as sdhToobar.
   */
  private ActivityPrivacySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[6]
        , (TextView) bindings[4]
        , (TextView) bindings[7]
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        , (TextView) bindings[9]
        , (TextView) bindings[11]
        , (TextView) bindings[2]
        , (TextView) bindings[8]
        , (TextView) bindings[10]
        , (CommonNorToolbar) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clearing the root's tag and then calling setRootTag lets the root view be mapped back to
    // this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The initial all-ones value becomes 0x1, still nonzero, so the rebind requested next
        // stays pending.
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
