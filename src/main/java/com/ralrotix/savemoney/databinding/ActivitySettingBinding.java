/*
 * Gives the settings screen's views as typed, non-null fields, and offers static entry points that
 * inflate the activity_setting layout or attach to a tree that is already inflated. Every inflate
 * overload ends in DataBindingUtil.inflate with R.layout.activity_setting. Both bind overloads end
 * in ViewDataBinding.bind. The concrete subclass in the same package collects the views and fills
 * the fields. Overloads without a DataBindingComponent pass DataBindingUtil.getDefaultComponent(),
 * so callers get the app-wide default unless they supply their own. The fields are final and set
 * once in the constructor, so a binding stays tied to the view tree it was built from.
 */
package com.ralrotix.savemoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotix.savemoney.R;

/**
 * Binding for the settings screen (activity_setting): the toolbar, every settings row and the
 * texts the activity fills in. The layout declares no variables.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.TextView etClient;
    /**
     * Typed as a plain TextView, so code that expects an EditText here would need a cast, and that
     * cast fails on this view.
     */
    @NonNull
    public final android.widget.RelativeLayout rlCache;
    @NonNull
    public final android.widget.RelativeLayout rlGenderSetting;
    /**
     * Typed as LinearLayout, unlike the other rl-prefixed rows, so code that reaches into it must
     * not assume RelativeLayout layout params.
     */
    @NonNull
    public final android.widget.LinearLayout rlSwitchClient;
    @NonNull
    public final android.widget.RelativeLayout rlSwitchMessage;
    @NonNull
    public final android.widget.RelativeLayout rlSwitchServer;
    @NonNull
    public final android.widget.RelativeLayout rlVersion;
    @NonNull
    public final android.widget.RelativeLayout setPolicy;
    @NonNull
    public final android.widget.RelativeLayout setPrivacy;
    @NonNull
    public final android.widget.RelativeLayout setUserAgreen;
    @NonNull
    public final android.widget.TextView settingBindPhone;
    @NonNull
    public final android.widget.RelativeLayout settingBindPhoneRl;
    @NonNull
    public final android.widget.TextView settingBindTaobao;
    @NonNull
    public final android.widget.RelativeLayout settingBindTaobaoRl;
    @NonNull
    public final android.widget.ImageView settingHeadImg;
    @NonNull
    public final android.widget.TextView settingNickName;
    @NonNull
    public final android.widget.TextView settingRegisterTime;
    @NonNull
    public final android.widget.RelativeLayout settingRegisterTimeRl;
    @NonNull
    public final android.widget.TextView settingUserName;
    @NonNull
    public final android.widget.RelativeLayout settingUserNameRl;
    /**
     * A toolbar widget from the shared base module; the subclass reads it from slot 1 of its
     * bindings array.
     */
    @NonNull
    public final com.ralrotix.base.widge.CommonNorToolbar toolbar;
    @NonNull
    public final android.widget.TextView tvCache;
    @NonNull
    public final android.widget.TextView tvGender;
    @NonNull
    public final android.widget.TextView tvLoginButton;
    @NonNull
    public final android.widget.TextView tvVersion;

    /**
     * Takes the views in a fixed order, and the subclass's cast list must follow that order
     * exactly. Swapping two arguments of the same type, such as two RelativeLayouts, would still
     * compile but would wire the wrong view to a field. _localFieldCount is the number of
     * observable fields the base class tracks; the subclass passes 0.
     */
    protected ActivitySettingBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root, int _localFieldCount, @NonNull android.widget.TextView etClient, @NonNull android.widget.RelativeLayout rlCache, @NonNull android.widget.RelativeLayout rlGenderSetting, @NonNull android.widget.LinearLayout rlSwitchClient, @NonNull android.widget.RelativeLayout rlSwitchMessage, @NonNull android.widget.RelativeLayout rlSwitchServer, @NonNull android.widget.RelativeLayout rlVersion, @NonNull android.widget.RelativeLayout setPolicy, @NonNull android.widget.RelativeLayout setPrivacy, @NonNull android.widget.RelativeLayout setUserAgreen, @NonNull android.widget.TextView settingBindPhone, @NonNull android.widget.RelativeLayout settingBindPhoneRl, @NonNull android.widget.TextView settingBindTaobao, @NonNull android.widget.RelativeLayout settingBindTaobaoRl, @NonNull android.widget.ImageView settingHeadImg, @NonNull android.widget.TextView settingNickName, @NonNull android.widget.TextView settingRegisterTime, @NonNull android.widget.RelativeLayout settingRegisterTimeRl, @NonNull android.widget.TextView settingUserName, @NonNull android.widget.RelativeLayout settingUserNameRl, @NonNull com.ralrotix.base.widge.CommonNorToolbar toolbar, @NonNull android.widget.TextView tvCache, @NonNull android.widget.TextView tvGender, @NonNull android.widget.TextView tvLoginButton, @NonNull android.widget.TextView tvVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etClient = etClient;
        this.rlCache = rlCache;
        this.rlGenderSetting = rlGenderSetting;
        this.rlSwitchClient = rlSwitchClient;
        this.rlSwitchMessage = rlSwitchMessage;
        this.rlSwitchServer = rlSwitchServer;
        this.rlVersion = rlVersion;
        this.setPolicy = setPolicy;
        this.setPrivacy = setPrivacy;
        this.setUserAgreen = setUserAgreen;
        this.settingBindPhone = settingBindPhone;
        this.settingBindPhoneRl = settingBindPhoneRl;
        this.settingBindTaobao = settingBindTaobao;
        this.settingBindTaobaoRl = settingBindTaobaoRl;
        this.settingHeadImg = settingHeadImg;
        this.settingNickName = settingNickName;
        this.settingRegisterTime = settingRegisterTime;
        this.settingRegisterTimeRl = settingRegisterTimeRl;
        this.settingUserName = settingUserName;
        this.settingUserNameRl = settingUserNameRl;
        this.toolbar = toolbar;
        this.tvCache = tvCache;
        this.tvGender = tvGender;
        this.tvLoginButton = tvLoginButton;
        this.tvVersion = tvVersion;
    }

    /**
     * Inflates with the default component. When root is non-null it supplies layout params, and
     * attachToRoot decides whether the new tree is also added to it.
     */
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every root-taking inflate ends here. root may be null, and so may component, as its
     * annotation allows.
     */
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The component is handed on with the layout id, so the subclass constructor and
        // mapBindings receive the same component.
        return (ActivitySettingBinding)DataBindingUtil.<ActivitySettingBinding>inflate(inflater, R.layout.activity_setting, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, using the default component.
     */
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the root-taking form with root null and attachToRoot false. The returned root is not
     * attached anywhere and has no layout params from a parent.
     */
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (ActivitySettingBinding)DataBindingUtil.<ActivitySettingBinding>inflate(inflater, R.layout.activity_setting, null, false, component);
    }

    /**
     * Wraps a view that is already inflated, using the default component.
     */
    public static ActivitySettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySettingBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must be the root of a activity_setting layout.
        return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
    }
}
