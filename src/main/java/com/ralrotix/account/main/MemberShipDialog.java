/*
 * Shows a full-screen membership guide before login. It is styled from the phone-login config and
 * offers free membership, activation, one-tap login and order lookup, with each tap logging a
 * statistics click. onCreate sets the window style for notched or plain screens, reads the config
 * and the force-login switch, lays out the page and then starts the observers. A login_success
 * event on the bus closes the activation dialog and the page. The close button is hidden when
 * login is forced; otherwise it finishes only this page for a logged-in user and closes every
 * activity for anyone else.
 */
package com.ralrotix.account.main;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralrotix.account.R;
import com.ralrotix.base.base.BaseActivity;
import com.ralrotix.base.base.BaseClickListener;
import com.ralrotix.base.bean.AppConfigInfo;
import com.ralrotix.base.bean.ConfigBean;
import com.ralrotix.base.bus.LiveDataBus;
import com.ralrotix.base.provider.IMainService;
import com.ralrotix.base.statistics.StatisticsManager;
import com.ralrotix.base.statistics.StatisticsUitls;
import com.ralrotix.base.utils.ARouterUtils;
import com.ralrotix.base.utils.AppUtils;
import com.ralrotix.base.utils.DeviceUtils;
import com.ralrotix.base.utils.GlideApp;
import com.ralrotix.base.utils.NativeJumpUtil;
import com.ralrotix.base.utils.StatusBarUtil;
import com.ralrotix.base.utils.ViewUtil;

/**
 * 会员引导
 */
@Route(path = "/account/MemberShipDialog")
public class MemberShipDialog extends BaseActivity implements View.OnClickListener {
	private ImageView mPicIv;
	private ImageView mCloseIv;
	/**
	 * True when no notch is found. It chooses between full screen and a translucent status bar,
	 * and decides whether the notch margins below are applied.
	 */
	private boolean isNormal;
	private ConfigBean.PhoneLoginConfig mLoginConfig;
	private ActivateOptionDialog mOptionDialog;
	/**
	 * Filled from the config switch. When true the close button is hidden, and with back also
	 * ignored the page offers no plain way to dismiss it.
	 */
	private boolean isForceLogin;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// If notch detection throws, isNormal stays false and the notch layout is used; the error
		// is only printed.
		try {
			//判断刘海屏
			isNormal = !DeviceUtils.hasNotchScreen(this);
			if (isNormal) {
				StatusBarUtil.setFullScreen(this);
			} else {
				StatusBarUtil.setTranslate(this, true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		setContentView(R.layout.dialog_member_ship);
		ConfigBean configBean = AppConfigInfo.getIntance().getConfig();
		if (configBean != null && configBean.getConfig_constant() != null) {
			mLoginConfig = configBean.getConfig_constant().getPhoneLoginConfig();
		}
		// Must run before the close button's visibility is set below, because it fills
		// isForceLogin.
		initListConfig();
		mPicIv = findViewById(R.id.member_top_ic);
		findViewById(R.id.member_free_obtain).setOnClickListener(this);
		findViewById(R.id.member_have_fancy).setOnClickListener(this);
		findViewById(R.id.member_key_login).setOnClickListener(this);
		findViewById(R.id.member_order_look).setOnClickListener(this);
		mCloseIv  = findViewById(R.id.member_close);
		mCloseIv.setOnClickListener(this);
		mCloseIv.setVisibility(isForceLogin?View.GONE:View.VISIBLE);
		// On notched screens the top image, the bottom block and the close button get fixed top
		// margins in dp in place of the layout's own.
		if (!isNormal){
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mPicIv.getLayoutParams();
			layoutParams.topMargin = ViewUtil.dp2px(0);
			mPicIv.setLayoutParams(layoutParams);
			View llBot = findViewById(R.id.member_bot_rt);
			RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) llBot.getLayoutParams();
			layoutParams2.topMargin = ViewUtil.dp2px(36);
			llBot.setLayoutParams(layoutParams2);
			RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) mCloseIv.getLayoutParams();
			layoutParams3.topMargin = ViewUtil.dp2px(35);
			mCloseIv.setLayoutParams(layoutParams3);
		}
		try {
			// A missing image URL falls back to the bundled image. The background color is applied
			// only when it contains '#'; a value Color.parseColor cannot read throws into the
			// catch and leaves the layout's background. The page-view statistic in finally is sent
			// either way.
			if (mLoginConfig != null){
				if (!TextUtils.isEmpty(mLoginConfig.getImage_url())){
					GlideApp.with(getApplicationContext()).load(mLoginConfig.getImage_url()).into(mPicIv);
				}else {
					mPicIv.setImageResource(R.drawable.member_bg);
				}
				if(!TextUtils.isEmpty(mLoginConfig.getBackgroup_color()) && mLoginConfig.getBackgroup_color().contains("#")){
					findViewById(R.id.member_root_bg).setBackgroundColor(Color.parseColor(mLoginConfig.getBackgroup_color()));
				}
			}
		}catch (Exception e){
			e.printStackTrace();
		}finally {
			StatisticsUitls.tongJiView("guide_to_login",null,-1,null,null);
		}
		initObserver();
	}

	private void initListConfig() {
		if (AppConfigInfo.getIntance().getConfig() == null) {
			return;
		}
		ConfigBean.ConfigSwitchBean configSwitchBean = AppConfigInfo.getIntance().getConfig().getConfig_switch();
		if (configSwitchBean != null) {
			isForceLogin = configSwitchBean.isConstraint_login();
		}
	}


	/**
	 * The login_success observer is bound to this activity's lifecycle, so it stops when the
	 * activity does. When the privacy policy has not been accepted, the policy dialog opens over
	 * the page, and its pageClick handler closes every activity.
	 */
	private void initObserver() {
		//登录成功回调
		LiveDataBus.get().with("login_success").observe(this, new Observer<Object>() {
			@Override
			public void onChanged(@Nullable Object MemberShipModel) {
				if (mOptionDialog != null && mOptionDialog.isShowing()) {
					mOptionDialog.dismiss();
				}
				finish();
			}
		});
		if (!AppUtils.getIsAgreenPolicy()) {
			AgreenAndPolicyDialog dialog = new AgreenAndPolicyDialog(mActivity);
			dialog.setListener(new BaseClickListener() {
				@Override
				public void pageShow() {

				}

				@Override
				public void pageClick() {
					closeAllActivity();
				}
			});
			dialog.show();
		}
	}

	@SensorsDataInstrumented
	@Override
	public void onClick(View view) {
		int i = view.getId();
		if (i == R.id.member_have_fancy) {
			// The activation dialog is built once and reused. Its buttons open the configured all
			// or partial activation action and do nothing when that action is empty.
			if (mOptionDialog == null) {
				mOptionDialog = new ActivateOptionDialog(MemberShipDialog.this);
				mOptionDialog.setListener(new View.OnClickListener() {
					@SensorsDataInstrumented
					@Override
					public void onClick(View view) {
						if (view.getId() == R.id.activate_all_rights) {
							//全部激活
							if (mLoginConfig != null && !TextUtils.isEmpty(mLoginConfig.getActivate_all_privilege_action())) {
								IMainService service = (IMainService) ARouter.getInstance().build("/main/provider/MainService").navigation();
								service.comSkip(MemberShipDialog.this, mLoginConfig.getActivate_all_privilege_action());
							}
						} else if (view.getId() == R.id.activate_part_rights) {
							if (mLoginConfig != null && !TextUtils.isEmpty(mLoginConfig.getActivate_partial_privilege_action())) {
								IMainService service = (IMainService) ARouter.getInstance().build("/main/provider/MainService").navigation();
								service.comSkip(MemberShipDialog.this,mLoginConfig.getActivate_partial_privilege_action());
							}
						}
						SensorsDataAutoTrackHelper.trackViewOnClick(view);
					}
				});

			}
			// Showing the dialog only when it is not already visible stops a repeated tap from
			// logging the popup view twice. The click statistic below is still logged on every
			// tap.
			if (!mOptionDialog.isShowing()) {
				mOptionDialog.show();
				StatisticsUitls.tongJiView("guide_to_active_pop",null,1,null,null);
			}
			//拥有优惠券
			StatisticsUitls.tongJiClick("guide_to_login","to_active",-1,null,null);
		} else if (i == R.id.member_free_obtain) {
			//免费领取
			if (mLoginConfig != null && !TextUtils.isEmpty(mLoginConfig.getIn_member_promotion_page_action())) {
				IMainService service = (IMainService) ARouter.getInstance().build("/main/provider/MainService").navigation();
				service.comSkip(MemberShipDialog.this, mLoginConfig.getIn_member_promotion_page_action());
				StatisticsUitls.tongJiClick("guide_to_login","to_handle",-1,null,null);
			}
		} else if (i == R.id.member_key_login) {
			//直接登录
			ARouterUtils.newIMallService().gotoPhoneLogin(MemberShipDialog.this);
			StatisticsUitls.tongJiClick("guide_to_login","to_login",-1,null,null);
		} else if (i == R.id.member_order_look) {
			//查看订单
			if (mLoginConfig != null && !TextUtils.isEmpty(mLoginConfig.getQuery_koi_card_order_action())) {
				IMainService service = (IMainService) ARouter.getInstance().build("/main/provider/MainService").navigation();
				service.comSkip(MemberShipDialog.this, mLoginConfig.getQuery_koi_card_order_action());
			}
			StatisticsUitls.tongJiClick("guide_to_login","to_check_order",-1,null,null);
		} else if (i == R.id.member_policy) {
			//用户协议
			NativeJumpUtil.jumpProtocalPage();
			StatisticsManager.get().doStatistics("click", "agreement", "register_taobao", 0.00, "0", null, null, null, null, null, "1");
			StatisticsUitls.tongJiClick("guide_to_login","agreement",-1,null,null);
		} else if (i == R.id.member_close) {
			StatisticsUitls.tongJiClick("guide_to_login","to_close",-1,null,null);
			if (ARouterUtils.newAccountService().isNewHavedLogin()) {
				finish();
			} else {
				closeAllActivity();
			}
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Set on every destroy, whichever way the page was left.
		AppUtils.isNoShowGender = true;
	}

	/**
	 * Not calling super means the back key does nothing. The page closes only through finish or
	 * closeAllActivity in its own handlers.
	 */
	@Override
	public void onBackPressed() {
		//发送弹窗不能返会
	}
}
