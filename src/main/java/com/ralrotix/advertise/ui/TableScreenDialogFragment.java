/*
 * Shows an interstitial ad dialog: the ad config JSON passed in is kept by BaseAdverDialog as
 * mExtraStr and parsed on create and again after each load failure. When no ad is left to show,
 * hideAdContent closes the whole dialog.
 */
package com.ralrotix.advertise.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrotix.advertise.R;

/**
 * 插屏广告弹窗：依次尝试广告配置列表，全部失败则关闭。
 */
public class TableScreenDialogFragment extends BaseAdverDialog implements View.OnClickListener {

    /**
     * @param activity     宿主
     * @param adConfigList 广告配置列表 JSON（ad_config_list）
     */
    public TableScreenDialogFragment(AppCompatActivity activity, String adConfigList) {
        super(activity, adConfigList);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_table_screen_layout);
        View rootView = getWindow().getDecorView();
        findAdAllView(rootView);
        // Only the close view gets this listener, so any click here dismisses.
        rootView.findViewById(R.id.table_screen_close).setOnClickListener(this);
        initAdver();
        parseAdConfig(mExtraStr);
    }

    /**
     * 当前广告失败，换下一个配置
     */
    @Override
    public void onLoadFailure(Object data) {
        parseAdConfig(mExtraStr);
    }

    /**
     * 没有可展示的广告
     */
    @Override
    protected void hideAdContent() {
        // Closes instead of hiding the slot, since the dialog has nothing else to show.
        dismiss();
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
