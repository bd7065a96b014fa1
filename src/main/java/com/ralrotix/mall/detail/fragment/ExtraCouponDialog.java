/*
 * Shows a coupon dialog in one of two states: a closed state with an open button, and an opened
 * state with the reward amount and either a live countdown or fixed countdown text. onCreate binds
 * the views, setBundle parses the coupon JSON and renders it through setUiStatus, and onClick
 * switches state or forwards close and buy taps to the caller's listener before dismissing.
 * Countdown time callbacks are passed on to onFinishListener, and mPage follows the current state
 * to name the page in each view and click statistic.
 */
package com.ralrotix.mall.detail.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralrotix.base.base.BaseDialog;
import com.ralrotix.base.statistics.StatisticsUitls;
import com.ralrotix.base.utils.AppUtils;
import com.ralrotix.base.utils.CountDownTimeHelper;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.mall.R;
import com.ralrotix.mall.bean.CouponShowBean;
import com.ralrotix.mall.widget.CountDownMillsView;

public class ExtraCouponDialog extends BaseDialog implements View.OnClickListener, CountDownTimeHelper.OnFinishListener {

  private CouponShowBean mCouponShowBean;

  public ExtraCouponDialog(Context context) {
    super(context);
  }

  private View mBeforeView;
  private View mAfterView;
  private ImageView mBeforeBg;
  private View mAfterBg;
  private TextView mAfterPrice;
  private TextView mAfterSmallPrice;
  private TextView mDownTip;
  private CountDownMillsView mDownMillsView;
  // 是否打开红包
  private boolean isOpen = true;
  private String mPage;
  private View.OnClickListener listener;
  private CountDownTimeHelper.OnFinishListener onFinishListener;

  public void setOnFinishListener(CountDownTimeHelper.OnFinishListener onFinishListener) {
    this.onFinishListener = onFinishListener;
  }

  public void setListener(View.OnClickListener listener) {
    this.listener = listener;
  }

  /**
   * Must run after onCreate, since setUiStatus writes to the views bound there; nothing is
   * rendered while mCouponShowBean is null.
   */
  @Override public void setBundle(Bundle bundle) {
    if (bundle != null){
      String data = bundle.getString("ExtraData");
      if (!TextUtils.isEmpty(data)){
        mCouponShowBean = GsonUtil.fromJson(data,CouponShowBean.class);
      }
      if (mCouponShowBean != null){
        setUiStatus();
      }

    }
  }

  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_extra_coupon);
    findViewById(R.id.extra_coupon_front_open).setOnClickListener(this);
    findViewById(R.id.extra_coupon_after_buy).setOnClickListener(this);
    findViewById(R.id.extra_coupon_close).setOnClickListener(this);
    mAfterPrice = findViewById(R.id.extra_coupon_after_price);
    mAfterSmallPrice = findViewById(R.id.extra_coupon_after_sm_price);
    mDownMillsView = findViewById(R.id.extra_coupon_after_downview);
    mBeforeView = findViewById(R.id.extra_coupon_front_ly);
    mAfterView = findViewById(R.id.extra_coupon_after_ly);
    mAfterBg = findViewById(R.id.extra_coupon_after_bg);
    mBeforeBg = findViewById(R.id.extra_coupon_front_bg);
    mDownTip = findViewById(R.id.extra_coupon_down_tip);
    setAllCancel(false);
    //设置弹窗读取
    AppUtils.saveFirstExtraCoupon();
  }

  /**
   * Renders the state chosen by isOpen, which starts true, so a first render shows the opened
   * state.
   */
  private void setUiStatus(){
    if (isOpen){
      mPage = "goods_detail_50_pop_opened";
      mBeforeBg.setVisibility(View.GONE);
      mAfterBg.setBackgroundResource(R.drawable.bg_extra_coupon_after_bg);
      mAfterView.setVisibility(View.VISIBLE);
      mBeforeView.setVisibility(View.GONE);
      String rewardAmount = mCouponShowBean.getReward_amount();
      if (!TextUtils.isEmpty(rewardAmount)){
        mAfterPrice.setText(rewardAmount);
        mAfterSmallPrice.setText(rewardAmount);
      }
      String downTip = mCouponShowBean.getCountdown_format();
      // A non-empty countdown_format wins over the numeric countdown; with an empty format and a
      // countdown of 0 or less, the countdown view's visibility is left as it was.
      if (TextUtils.isEmpty(downTip)){
        long countDown = mCouponShowBean.getCountdown();
        if (countDown > 0){
          mDownMillsView.setVisibility(View.VISIBLE);
          mDownMillsView.setStartTime(countDown);
          // Registers this dialog for the countdown view's callbacks, which are handled by finish
          // and onCallBack below.
          mDownMillsView.setListener(this);
        }
      }else {
        mDownMillsView.setVisibility(View.GONE);
        // Pads the countdown container with dimen_17 left and right and dimen_5 top and bottom,
        // then shows the format text in white in place of the timer.
        int dimension1 = (int) mActivity.getResources().getDimension(R.dimen.dimen_17);
        int dimension5 = (int) mActivity.getResources().getDimension(R.dimen.dimen_5);
        findViewById(R.id.extra_coupon_after_down).setPadding(dimension1,dimension5,dimension1,dimension5);
        mDownTip.setTextColor(mActivity.getResources().getColor(R.color.sdh_white));
        mDownTip.setText(downTip);
      }
    }else {
      mPage = "goods_detail_50_pop_stay_open";
      mBeforeBg.setVisibility(View.VISIBLE);
      mAfterBg.setBackgroundColor(Color.TRANSPARENT);
      mAfterView.setVisibility(View.GONE);
      mBeforeView.setVisibility(View.VISIBLE);
    }
    // Logged on every render, so tapping open produces a second view event under the opened page
    // name.
    StatisticsUitls.tongJiView(mPage, "", -1, "", "");
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View v) {
      // The state switches before the click is logged, so the click is recorded under
      // goods_detail_50_pop_opened, not the stay-open page.
      if (v.getId() == R.id.extra_coupon_front_open){
          isOpen = true;
          setUiStatus();
          StatisticsUitls.tongJiClick(mPage,"to_open",-1,null,null);
      }else if (v.getId() == R.id.extra_coupon_close){
          //点击关闭回调
          if (listener != null){
              // The listener receives the close view itself, so it can tell close from buy by the
              // view id.
              listener.onClick(v);
          }
          if (!isOpen){
              //保存修改首次弹出属性
              AppUtils.saveFirstExtraCoupon();
          }
          StatisticsUitls.tongJiClick(mPage,"to_close",-1,null,null);
          dismiss();
      } else {
          //点击购买回调
          if (listener != null){
              // Any other registered id, that is the buy button, lands here; the listener gets
              // that view before the dialog dismisses.
              listener.onClick(v);
          }
          StatisticsUitls.tongJiClick(mPage,"to_buy",-1,null,null);
          dismiss();
      }
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }

  /**
   * Countdown finish callback: closes the dialog without notifying the click listener.
   */
  @Override public void finish() {
    dismiss();
  }

  /**
   * Passes each time callback from the countdown view to the caller's onFinishListener, if one is
   * set.
   */
  @Override public void onCallBack(String time) {
    if (onFinishListener != null){
      onFinishListener.onCallBack(time);
    }
  }

  /**
   * The dialog never calls this itself; the owner must call it to release the countdown view.
   */
  public void onDestroy(){
    if (mDownMillsView != null){
      mDownMillsView.onDestroy();
    }
  }

  /**
   * After dismissing, hides the countdown view if it is on screen.
   */
  @Override public void dismiss() {
    super.dismiss();
    if (mDownMillsView != null && mDownMillsView.isShown()){
      mDownMillsView.setVisibility(View.GONE);
    }
  }
}
