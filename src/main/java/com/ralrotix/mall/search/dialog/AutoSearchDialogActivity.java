/*
 * Fills the product popup from its intent extras in onCreate and keeps action, key, apiId and
 * environment for the buttons. Price, sales and red-packet texts get their prefixes only when a
 * value is present. The red-packet line shows only for a positive number. Each button handler
 * finishes the page after acting.
 */
package com.ralrotix.mall.search.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.ralrotix.base.base.BaseActivity;
import com.ralrotix.base.consts.IPreferencesConsts;
import com.ralrotix.base.utils.ARouterUtils;
import com.ralrotix.mall.R;
import com.ralrotix.mall.databinding.AutoSearchDialogLayoutBinding;

/**
 * Found-product popup of the clipboard search, opened by the main page's popup queue with the
 * product the precise search found (extras title, productImg, platform, price, finalPrice, sales,
 * redPacket, action, key, apiId, environment). "查看详情" opens the product's action, "搜索更多"
 * the result page for the copied text.
 */
@Route(path = "/mall/newAutoSearchPage")
public class AutoSearchDialogActivity extends BaseActivity {
    private AutoSearchDialogLayoutBinding mBinding;
    private String action;
    private String key;
    private String apiId;
    private String environment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.auto_search_dialog_layout);
        // Gives the layout this activity as its item, so it can call the public handlers that take
        // a View.
        mBinding.setItem(this);
        Intent intent = getIntent();
        action = intent.getStringExtra("action");
        key = intent.getStringExtra("key");
        apiId = intent.getStringExtra("apiId");
        environment = intent.getStringExtra("environment");
        mBinding.tvProductTitle.setText(intent.getStringExtra("title"));
        mBinding.tvPlatform.setText(intent.getStringExtra("platform"));
        // finalPrice is shown as given, with no currency prefix; a missing extra leaves the text
        // empty.
        mBinding.tvPrice.setText(intent.getStringExtra("finalPrice"));
        String price = intent.getStringExtra("price");
        // An empty or missing price shows nothing; for example, "19.9" becomes "¥19.9".
        mBinding.tvBeforePrice.setText(TextUtils.isEmpty(price) ? "" : "¥" + price);
        String sales = intent.getStringExtra("sales");
        mBinding.tvSales.setText(TextUtils.isEmpty(sales) ? "" : "月销" + sales);
        String redPacket = intent.getStringExtra("redPacket");
        // For example, "2.5" shows 返2.5元, while "0", "-1", "abc" or a missing extra hide the line.
        if (hasAmount(redPacket)) {
            mBinding.tvTicket.setText("返" + redPacket + "元");
            mBinding.tvTicket.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvTicket.setVisibility(View.GONE);
        }
        String productImg = intent.getStringExtra("productImg");
        // Without an image url no load is started, and the ImageView keeps what the layout gives
        // it.
        if (!TextUtils.isEmpty(productImg)) {
            Glide.with(this).load(productImg).into(mBinding.ivImg);
        }
    }

    /**
     * Null and empty values fail the isEmpty test. Text that is not a number throws
     * NumberFormatException, which counts as no amount.
     */
    private static boolean hasAmount(String value) {
        try {
            return !TextUtils.isEmpty(value) && Double.parseDouble(value) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public void onCloseClick(View view) {
        finish();
    }

    public void onSeeDetailClick(View view) {
        // launchAction gets the action exactly as received, null included.
        ARouterUtils.launchAction(action);
        finish();
    }

    public void onSeekMoreClick(View view) {
        // Opens the result page with the same key, apiId and environment this popup was started
        // with.
        ARouter.getInstance()
                .build("/mall/SearchResultPage")
                .withString("key", key)
                .withString("apiId", apiId)
                .withString("environment", environment)
                .navigation();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The popup queue marks a popup as open when it starts this page; closing it lets the
        // next one show.
        IPreferencesConsts.mGlobalDialogShow = false;
    }
}
