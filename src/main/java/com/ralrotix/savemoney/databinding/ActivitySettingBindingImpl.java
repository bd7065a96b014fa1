/*
 * Builds the settings binding by scanning the inflated tree once for 25 views, each found by
 * resource id, and handing them in a fixed order to the parent constructor. The layout has no
 * variables and no observables. The dirty-flag cycle still runs, but executeBindings only clears
 * the flags and never touches a view. Texts, images and listeners must be set by the caller
 * through the public fields.
 */
package com.ralrotix.savemoney.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrotix.savemoney.R;

/**
 * Settings screen binding. All views are looked up by id; nothing is bound from variables, the
 * activity sets texts and listeners itself.
 */
public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no nested bindings to create.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // ids fill slots 1 to 25 and the array holds 26 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.setting_headImg, 2);
        sViewsWithIds.put(R.id.setting_user_name_rl, 3);
        sViewsWithIds.put(R.id.setting_user_name, 4);
        sViewsWithIds.put(R.id.setting_nick_name, 5);
        sViewsWithIds.put(R.id.rl_gender_setting, 6);
        sViewsWithIds.put(R.id.tv_gender, 7);
        sViewsWithIds.put(R.id.setting_register_time_rl, 8);
        sViewsWithIds.put(R.id.setting_register_time, 9);
        sViewsWithIds.put(R.id.setting_bind_phone_rl, 10);
        sViewsWithIds.put(R.id.setting_bind_phone, 11);
        sViewsWithIds.put(R.id.setting_bind_taobao_rl, 12);
        sViewsWithIds.put(R.id.setting_bind_taobao, 13);
        sViewsWithIds.put(R.id.rl_cache, 14);
        sViewsWithIds.put(R.id.tv_cache, 15);
        sViewsWithIds.put(R.id.rl_version, 16);
        sViewsWithIds.put(R.id.tv_version, 17);
        sViewsWithIds.put(R.id.set_user_agreen, 18);
        sViewsWithIds.put(R.id.set_policy, 19);
        sViewsWithIds.put(R.id.set_privacy, 20);
        sViewsWithIds.put(R.id.rl_switch_server, 21);
        sViewsWithIds.put(R.id.rl_switch_message, 22);
        sViewsWithIds.put(R.id.rl_switch_client, 23);
        sViewsWithIds.put(R.id.et_client, 24);
        sViewsWithIds.put(R.id.tv_login_button, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns an array of 26 views, indexed by the slots in
        // sViewsWithIds. The private constructor then casts each entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter list, not the slot numbers. For example,
        // etClient comes first and is read from slot 24, where R.id.et_client was put, while
        // toolbar is read from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[24]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.ralrotix.base.widge.CommonNorToolbar) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[17]
            );
        // Slot 0 is always the root, which is a LinearLayout here. Its layout tag is cleared
        // before setRootTag stores this binding on the view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass, which does nothing here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this layout has; any non-zero value means a pass is
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, because mDirtyFlags
            // starts with every bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Rejects every id, so a caller that sets a variable generically gets false and nothing is
        // stored.
        boolean variableSet = true;
        // This layout declares no variables.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the parent was given 0, so no change can call
        // for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and resets the flags under the same lock the setters use, so a flag raised during
        // a pass is kept for the next one. With no variables, the value read is never used.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
