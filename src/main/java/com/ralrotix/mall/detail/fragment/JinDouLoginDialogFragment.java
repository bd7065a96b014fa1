/*
 * Shows a prompt that cannot be cancelled, with two configurable texts and a login button, and
 * reads its texts and task type from the argument bundle. onCreate picks the statistics page from
 * the task type, onActivityCreated binds the views and fills the texts, and onClick either
 * dismisses on close or first forwards the login tap to the caller's listener.
 */
package com.ralrotix.mall.detail.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralrotix.base.base.BaseDialogFragment;
import com.ralrotix.base.statistics.StatisticsUitls;
import com.ralrotix.mall.R;

public class JinDouLoginDialogFragment extends BaseDialogFragment implements View.OnClickListener {

  public static final String KEY_DESC = "keyDesc";
  public static final String KEY_JIEDOU = "keyJinDou";
  public static final String KEY_TASK_TYPE = "taskType";
  private String mDesc ;
  private String mJieDou;
  private TextView mTipOneTv;
  private TextView mTipTwoTv;
  private TextView mLoginBtn;
  private View.OnClickListener listener;
  private String page;
  private int taskType;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null){
      Bundle bundle = getArguments();
      mDesc = bundle.getString(KEY_DESC);
      mJieDou = bundle.getString(KEY_JIEDOU);
      // A missing key gives 6; with no arguments at all, taskType stays 0, so page becomes
      // finish_click_coupons_pop.
      taskType = bundle.getInt(KEY_TASK_TYPE,6);
    }
    if (taskType == 6) {
      page = "finish_view_detail_pop";
    } else {
      page = "finish_click_coupons_pop";
    }
  }

  public void setListener(View.OnClickListener listener) {
    this.listener = listener;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Runs after onCreateView, so getView and getDialog are already available here.
    getDialog().getWindow().setWindowAnimations(R.style.dialogGuildAnim);
    View view = getView();
    view.findViewById(R.id.jindou_close).setOnClickListener(this);
    mTipOneTv = view.findViewById(R.id.jindou_tip_one);
    mTipTwoTv = view.findViewById(R.id.jindou_tip_two);
    mLoginBtn = view.findViewById(R.id.jindou_login);
    mLoginBtn.setOnClickListener(this);
    // Empty values keep the layout's own text.
    if (!TextUtils.isEmpty(mDesc)){
      mTipOneTv.setText(mDesc);
    }
    if (!TextUtils.isEmpty(mJieDou)){
      mTipTwoTv.setText(mJieDou);
    }
    StatisticsUitls.tongJiView(page,null, -1,null,null);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // Back and outside taps are ignored, which leaves the two buttons as the only ways to close
    // the dialog.
    setCancelable(false);
    return inflater.inflate(R.layout.dialog_jindou_login, container, false);
  }



  @Override
  @SensorsDataInstrumented
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.jindou_close){
      // dismissAllowingStateLoss avoids an exception when the host state was already saved;
      // closing does not notify the listener.
      dismissAllowingStateLoss();
    }else if (id == R.id.jindou_login){
        if (listener != null) {
            listener.onClick(v);
        }
        StatisticsUitls.tongJiClick(page,"to_sign_in",-1,null,null);
        dismissAllowingStateLoss();
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }
}
