/*
 * Shows the copied key in the popup and keeps key, apiId and environment from the intent. On
 * search it opens /mall/SearchResultPage with those three values. Both close and search finish the
 * page.
 */
package com.ralrotix.mall.search.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrotix.base.base.BaseActivity;
import com.ralrotix.base.consts.IPreferencesConsts;
import com.ralrotix.mall.R;
import com.ralrotix.mall.databinding.NewAutoSearchActivityLayoutBinding;

/**
 * Popup of the clipboard search when the copied text matched products but no single one (extras
 * key, apiId, environment): shows the text and offers to search it on the result page.
 */
@Route(path = "/mall/NormalSearchDialogActivity")
public class NormalSearchDialogActivity extends BaseActivity {
    private NewAutoSearchActivityLayoutBinding mBinding;
    private String key;
    private String apiId;
    private String environment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.new_auto_search_activity_layout);
        // The layout receives this activity as its item so it can reach onCloseClick and
        // onSearchClick.
        mBinding.setItem(this);
        key = getIntent().getStringExtra("key");
        apiId = getIntent().getStringExtra("apiId");
        environment = getIntent().getStringExtra("environment");
        // A missing key shows as empty text and is still passed on as null if the user searches.
        mBinding.tvContent.setText(key);
    }

    public void onCloseClick(View view) {
        finish();
    }

    public void onSearchClick(View view) {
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
