/*
 * Shows the reward dialog for a finished task, built from a TaskBean: the description and bean
 * count go into the views, and BaseAdverDialog fills the ad slot from the task's ad config list,
 * parsing it again whenever one ad fails. Two static flags are shared with code outside the
 * dialog: isShowClose is false from onCreate until dismiss, and isDialogEnd is raised only when
 * the button starts the follow-up task. The button starts that task through the ad service when
 * the task carries taskExtra, and every click closes the dialog.
 */
package com.ralrotix.advertise.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ralrotix.advertise.R;
import com.ralrotix.advertise.net.TaskBean;
import com.ralrotix.base.utils.ARouterUtils;
import com.ralrotix.base.utils.GsonUtil;

/**
 * 任务完成（奖励）弹窗：奖励描述和金豆数、广告位，按钮去做下一个任务。
 */
public class SignEndDialogFragment extends BaseAdverDialog implements View.OnClickListener {
    /**
     * 任务是从本弹窗发起的：视频广告关闭后提交该任务（TaskHelper 用后清除）
     */
    public static boolean isDialogEnd = false;
    /**
     * 没有本弹窗在显示：任务提交后可以弹出本弹窗
     */
    public static boolean isShowClose = true;

    private TaskBean mTaskBean;

    /**
     * Does nothing for a missing or finishing activity or a null task, so callers need no checks
     * of their own.
     */
    public static void showDf(Activity activity, TaskBean taskBean) {
        if (activity == null || activity.isFinishing() || taskBean == null) {
            return;
        }
        new SignEndDialogFragment(activity, taskBean).show();
    }

    public SignEndDialogFragment(Activity activity, TaskBean taskBean) {
        // The base receives the task as JSON; this class keeps the object itself for the view text
        // and the button action.
        super(activity, GsonUtil.toJson(taskBean));
        mTaskBean = taskBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sign_end_layout);
        View rootView = getWindow().getDecorView();
        findAdAllView(rootView);
        // Cleared once the content is built; dismiss sets it back, whichever way the dialog
        // closes.
        isShowClose = false;
        rootView.findViewById(R.id.sign_end_close).setOnClickListener(this);
        TextView button = rootView.findViewById(R.id.sign_end_btn);
        button.setOnClickListener(this);
        ((TextView) rootView.findViewById(R.id.sign_end_title)).setText(mTaskBean.getDesc());
        ((TextView) rootView.findViewById(R.id.sign_end_value)).setText("+" + mTaskBean.getJinDouValue());
        // Without taskExtra there is no next task, so the button reads as a plain acknowledgement
        // and a click only closes.
        button.setText(getString(TextUtils.isEmpty(mTaskBean.getTaskExtra()) ? R.string.sign_know : R.string.sign_end_next));
        initAdver();
        parseAdConfig(mTaskBean.getAdConfigList());
    }

    /**
     * 当前广告失败，换下一个配置
     */
    @Override
    public void onLoadFailure(Object data) {
        parseAdConfig(mTaskBean.getAdConfigList());
    }

    @Override
    protected void hideAdContent() {
        if (mAdverContent != null) {
            mAdverContent.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the main button with a non-empty taskExtra starts a task; the close view and the
        // acknowledgement button just dismiss.
        if (v.getId() == R.id.sign_end_btn && !TextUtils.isEmpty(mTaskBean.getTaskExtra())) {
            // Raised before launchTask, so whatever the launch sets off already sees the flag.
            isDialogEnd = true;
            ARouterUtils.newAdverService().launchTask(mActivity, mTaskBean.getTaskExtra());
        }
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Restored after the base dismiss; a back-key cancel also ends here, because Dialog.cancel
        // calls dismiss.
        isShowClose = true;
    }
}
