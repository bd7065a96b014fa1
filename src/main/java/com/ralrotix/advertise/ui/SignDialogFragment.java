/*
 * Dialog that shows a check-in result parsed from the JSON passed to the constructor: title,
 * description, "+amount", the weekly count, a task button and an ad slot from BaseAdverDialog. Ads
 * are loaded from CheckBean.getAd_config_list, and each failed ad calls parseAdConfig again with
 * the same list. Every way of closing goes through dismiss, which clears
 * IPreferencesConsts.mGlobalDialogShow.
 */
package com.ralrotix.advertise.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ralrotix.advertise.R;
import com.ralrotix.advertise.net.CheckBean;
import com.ralrotix.base.consts.IPreferencesConsts;
import com.ralrotix.base.utils.ARouterUtils;
import com.ralrotix.base.utils.GsonUtil;

/**
 * 签到结果弹窗：展示签到接口（CheckBean）的结果、下一个可做的任务和广告位。
 */
public class SignDialogFragment extends BaseAdverDialog implements View.OnClickListener {
    private CheckBean mCheckBean;

    /**
     * @param activity      宿主
     * @param checkBeanJson 签到接口返回的 CheckBean JSON
     */
    public SignDialogFragment(Activity activity, String checkBeanJson) {
        super(activity, checkBeanJson);
        // Null or empty JSON leaves mCheckBean null, and the dialog then closes itself in
        // onCreate.
        if (!TextUtils.isEmpty(checkBeanJson)) {
            mCheckBean = GsonUtil.fromJson(checkBeanJson, CheckBean.class);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sign_layout);
        View rootView = getWindow().getDecorView();
        // Ad views and both listeners are set up before the null check, so an early dismiss still
        // leaves a fully wired view tree.
        findAdAllView(rootView);
        rootView.findViewById(R.id.sign_close).setOnClickListener(this);
        TextView taskBtn = rootView.findViewById(R.id.sign_task_btn);
        taskBtn.setOnClickListener(this);
        // A missing bean closes the dialog at once, and through the overridden dismiss it also
        // clears the global flag.
        if (mCheckBean == null) {
            dismiss();
            return;
        }
        ((TextView) rootView.findViewById(R.id.sign_title)).setText(mCheckBean.getSignTitle());
        ((TextView) rootView.findViewById(R.id.sign_describe)).setText(mCheckBean.getSignDescribe());
        ((TextView) rootView.findViewById(R.id.sign_amount)).setText("+" + mCheckBean.getAmount());
        ((TextView) rootView.findViewById(R.id.sign_week)).setText(
                String.format(getString(R.string.sign_week_days), mCheckBean.getChecked_in_times_in_week()));
        CheckBean.CanJoinTaskInfoBean taskInfo = mCheckBean.getCan_join_task_info();
        // With an action, the button shows the title, followed by a space and the button text when
        // one is set; for example "Browse" and "+10" give "Browse +10". Without an action it shows
        // the acknowledge string.
        if (taskInfo != null && !TextUtils.isEmpty(taskInfo.getAction())) {
            taskBtn.setText(TextUtils.isEmpty(taskInfo.getBotton_desc())
                    ? taskInfo.getTitle() : taskInfo.getTitle() + " " + taskInfo.getBotton_desc());
        } else {
            taskBtn.setText(getString(R.string.sign_know));
        }
        // The ad views are initialised before the configs are parsed into them.
        initAdver();
        parseAdConfig(mCheckBean.getAd_config_list());
    }

    /**
     * 当前广告失败，换下一个配置
     */
    @Override
    public void onLoadFailure(Object data) {
        if (mCheckBean != null) {
            parseAdConfig(mCheckBean.getAd_config_list());
        }
    }

    @Override
    protected void hideAdContent() {
        // Checks for null because the ad content view may not exist when this is called.
        if (mAdverContent != null) {
            mAdverContent.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The task launches only when the bean and an action are present; every click, the close
        // button included, dismisses the dialog.
        if (v.getId() == R.id.sign_task_btn && mCheckBean != null) {
            CheckBean.CanJoinTaskInfoBean taskInfo = mCheckBean.getCan_join_task_info();
            if (taskInfo != null && !TextUtils.isEmpty(taskInfo.getAction())) {
                ARouterUtils.newAdverService().launchTask(mActivity, taskInfo.getAction());
            }
        }
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The popup queue marks a popup as open when it shows this one; closing it lets the next
        // one show.
        IPreferencesConsts.mGlobalDialogShow = false;
    }
}
