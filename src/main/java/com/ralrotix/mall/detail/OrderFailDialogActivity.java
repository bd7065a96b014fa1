/*
 * Shows a dialog-style page with an optional guidance image and three buttons: find order, do not
 * remind, and close. onCreate reads both the find action and the image url from AppConfigInfo's
 * config and hides each view whose value is missing. Every button ends the page in onClick. The
 * static isShowOrderFind flag stays true from onCreate until onDestroy.
 */
package com.ralrotix.mall.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrotix.base.base.BaseActivity;
import com.ralrotix.base.bean.AppConfigInfo;
import com.ralrotix.base.bean.ConfigBean;
import com.ralrotix.base.utils.ARouterUtils;
import com.ralrotix.base.utils.GlideApp;
import com.ralrotix.base.utils.PreferencesManager;
import com.ralrotix.mall.R;

/**
 * "Order not found" dialog, opened by RedPacketServiceImp when the user went to buy after tapping
 * a coupon but no rebate red packet turned up. It shows the configured guidance image, can open
 * the configured find-order page, and "不再提醒" stores spFailOrder so it is not shown again.
 */
@Route(path = "/mall/provider/OrderFailDialogActivity")
public class OrderFailDialogActivity extends BaseActivity implements View.OnClickListener {
    /** True while the dialog is on screen, so the red-packet polling does not open a second one. */
    public static boolean isShowOrderFind;

    /**
     * Null or empty when the config or its constants are missing, and the find button is then
     * hidden.
     */
    private String mFindOrderAction;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isShowOrderFind = true;
        setContentView(R.layout.activity_order_fail_dialog);
        ConfigBean config = AppConfigInfo.getIntance().getConfig();
        if (config != null && config.getConfig_constant() != null) {
            mFindOrderAction = config.getConfig_constant().getFindOrderAction();
        }
        View findOrder = findViewById(R.id.order_fail_find);
        if (TextUtils.isEmpty(mFindOrderAction)) {
            findOrder.setVisibility(View.GONE);
        }
        // The listener is attached even when the button is hidden; a GONE view receives no taps.
        findOrder.setOnClickListener(this);
        findViewById(R.id.order_fail_no_remind).setOnClickListener(this);
        findViewById(R.id.order_fail_close).setOnClickListener(this);
        ImageView guide = findViewById(R.id.order_fail_guide_iv);
        // Each step is checked for null, so a missing config or urls object gives null and hides
        // the image instead of throwing.
        String guideImg = config != null && config.getUrls() != null ? config.getUrls().getFind_back_order_guidance_img() : null;
        if (TextUtils.isEmpty(guideImg)) {
            guide.setVisibility(View.GONE);
        } else {
            GlideApp.with(this).load(guideImg).into(guide);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Opens the configured action through the main service, then falls through to finish like
        // the other buttons.
        if (id == R.id.order_fail_find) {
            ARouterUtils.newIMainService().comSkip(this, mFindOrderAction);
        } else if (id == R.id.order_fail_no_remind) {
            // Stores true under spFailOrder in the default shared preferences; the close button
            // stores nothing.
            PreferencesManager manager = PreferencesManager.getDefaultSharedPreference(getApplicationContext());
            manager.putBoolean("spFailOrder", true);
            manager.commit();
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared in onDestroy rather than in onClick, so the flag stays true until the page is
        // really gone.
        isShowOrderFind = false;
    }
}
