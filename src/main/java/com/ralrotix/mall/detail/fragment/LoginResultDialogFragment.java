/*
 * Shows the outcome of a Taobao authorization from a login result JSON, using one of three layouts
 * chosen by display_window. The value 2 means the phone is already bound to another Taobao
 * account, 3 means the Taobao account is bound to another phone, and any other value offers to log
 * in with the existing account. The constructor parses the JSON, onCreate binds the views and
 * calls setUiShow, and onClick runs the action for the current type. Each dismissal calls
 * pageClick on the listener when one is set.
 */
package com.ralrotix.mall.detail.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.joooonho.SelectableRoundedImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.socks.library.KLog;
import com.ralrotix.base.base.BaseDialog;
import com.ralrotix.base.bean.LoginResult;
import com.ralrotix.base.callback.MallCallback;
import com.ralrotix.base.statistics.StatisticsUitls;
import com.ralrotix.base.utils.ARouterUtils;
import com.ralrotix.base.utils.ContextUtil;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.base.utils.ToastUtils;
import com.ralrotix.mall.R;
import com.ralrotix.mall.utils.TaobaoUtils;

public class LoginResultDialogFragment extends BaseDialog implements View.OnClickListener{

	private TextView      mTitle;
	private TextView      mContent;
	private TextView      mName;
	private TextView      mSkipTip;
	private SelectableRoundedImageView mHeadImg;
	private TextView      mLoginDealWith;
	private TextView      mNoLogin;
	/**
	 * Defaults to 2 and is replaced by display_window only when the JSON parses to a non-null
	 * result.
	 */
	private int           mResultType = 2;
	private LoginResult   loginResult;

	private String        page;

	public LoginResultDialogFragment(Context context, int themeResId) {
		super(context, themeResId);
	}

	public LoginResultDialogFragment(Context context,String resultJson) {
		super(context, R.style.SdhBaseDialogNoAnmi);
		loginResult = GsonUtil.fromJson(resultJson,LoginResult.class);
		if (loginResult == null){
			dismiss();
		}else {
			mResultType = loginResult.getDisplay_window();
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_login_result);
		mTitle = findViewById(R.id.login_result_title);
		mContent = findViewById(R.id.login_result_content);
		mName = findViewById(R.id.login_result_name);
		mSkipTip = findViewById(R.id.login_result_skip_tip);
		mLoginDealWith = findViewById(R.id.login_result_deal_with);
		mNoLogin = findViewById(R.id.login_result_nologin);
		mHeadImg = findViewById(R.id.login_result_headimg);
		mLoginDealWith.setOnClickListener(this);
		mNoLogin.setOnClickListener(this);
		setUiShow();
		// Runs on every dismissal, whether it comes from a button or from finishDissmiss.
		setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				if (listener != null){
					listener.pageClick();
				}
			}
		});
	}

	/**
	 * Fills the shared views for the current type; each branch sets the title, content, tip,
	 * button text and avatar, and decides how the dialog may be cancelled.
	 */
	private void setUiShow(){
		if (mResultType == 2){
			//授权失败-绑定了新手机
			page = "taobao_authorization_pop" + "2";
			mNoLogin.setVisibility(View.GONE);
			mSkipTip.setVisibility(View.VISIBLE);
			mTitle.setText("授权失败");
			mContent.setText("您的手机号 "
					+ phoneConvert(loginResult.getUser_info().getPhone_number())
					+ "已被以下淘宝账号绑定：");
			mSkipTip.setText("请前往手机淘宝切换到以上淘宝账号登录" + "，"
					+ "返回省点花重新授权即可。");
			Glide.with(ContextUtil.get().getContext()).load(loginResult.getUser_info().getTaobao_head_image())
					.into(mHeadImg);
			mName.setText(loginResult.getUser_info().getNick_name());
			mLoginDealWith.setText("我知道了");
			mHeadImg.setOval(true);
			// Type 2 and the default branch call setAllCancel(false), while type 3 only turns off
			// cancelling by an outside touch.
			setAllCancel(false);
		}else if (mResultType == 3){
			//一对一授权失败  3
			page = "taobao_authorization_pop" + "3";
			mNoLogin.setVisibility(View.GONE);
			mSkipTip.setVisibility(View.VISIBLE);
			mTitle.setText("授权失败");
			// Type 3 reads the other account from cutover_account_info instead of from user_info.
			mContent.setText("您的淘宝账号"
					+ loginResult.getCutover_account_info().getCutover_user_info()
					.getNick_name()
					+ "已被以下手机号绑定：");
			mSkipTip.setText("请重新使用以上手机号登录，返回商品详情页重新授权即可。");
			mLoginDealWith.setText("重新登录");
			mHeadImg.setOval(false);
			mHeadImg.setImageResource(R.drawable.login_phone_ic);
			mName.setText(phoneConvert(
					loginResult.getCutover_account_info().getCutover_user_info().getPhone_number()));
			setCanceledOnTouchOutside(false);
		}else {
			//绑定成功的淘宝账号
			page = "taobao_authorization_pop" + "1";
			mNoLogin.setVisibility(View.VISIBLE);
			// Replaces the listener set in onCreate; it shows the existing-account toast, logs
			// to_close and dismisses.
			mNoLogin.setOnClickListener(new View.OnClickListener() {
				@Override
				@SensorsDataInstrumented
				public void onClick(View view) {
					ToastUtils.showSingleToast(ContextUtil.get().getContext(), "该淘宝帐号已经存在");
					StatisticsUitls.tongJiClick(page,"to_close",-1,null,null);
					finishDissmiss();
					SensorsDataAutoTrackHelper.trackViewOnClick(view);
				}
			});
			mSkipTip.setVisibility(View.GONE);
			mTitle.setText("授权提示");
			mContent.setText("该淘宝账号已经存在，是否使用此账号登录？");
			mLoginDealWith.setText("使用该淘宝账号登录");
			mHeadImg.setOval(true);
			LoginResult.CutoverAccountInfo info =loginResult.getCutover_account_info();
			Glide.with(ContextUtil.get().getContext()).load(info.getCutover_user_info()
					.getTaobao_head_image()).into(mHeadImg);
			mName.setText(info.getCutover_user_info().getNick_name());
			setAllCancel(false);
		}
		StatisticsUitls.tongJiView(page,null, -1,null,null);
	}

	@Override
  @SensorsDataInstrumented
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.login_result_deal_with){
			//授权失败-退出当前淘宝账号
			if (mResultType == 2){
				// The callbacks only write to the log; nothing else depends on the logout result.
				TaobaoUtils.goTaoBaoLogout(mActivity, new MallCallback() {
					@Override
					public void onSuccess() {
						KLog.d("LoginResultDialogFragment","切换淘宝清楚成功");
					}

					@Override
					public void onFailure(int i, String s) {
						KLog.d("LoginResultDialogFragment","切换淘宝清楚失败");
					}
				});
				StatisticsUitls.tongJiClick(page, "to_close", -1, null, null);
				finishDissmiss();
			}else if (mResultType == 3){
				//一对一-重新登录
				String phone = loginResult.getCutover_account_info().getCutover_user_info().getPhone_number();
				// Passes the unmasked bound phone number to the phone login screen.
				ARouterUtils.newIMallService().gotoPhoneLoginType(mActivity, phone);
				StatisticsUitls.tongJiClick(page,"login_again",-1,null,null);
				finishDissmiss();
			}else {
				//一对一-使用淘宝登录
				LoginResult.CutoverAccountInfo info = loginResult.getCutover_account_info();
				// Saves the existing account's token, second-auth URL and user info as the new
				// login, then logs a success event before the page click.
				ARouterUtils.newAccountService().saveNewLoginResult(
						info.getCutover_access_token(),
						info.getCutover_second_auth_url(),
						info.getCutover_user_info(),true);
				StatisticsUitls.tongJiClick("new_phone_login_success", null, -1, null, null);
				StatisticsUitls.tongJiClick(page,"taobao_login",-1,null,null);
				finishDissmiss();
			}
		}else if (id == R.id.login_result_nologin){
			ToastUtils.showSingleToast(ContextUtil.get().getContext(), "该淘宝帐号已经存在");
			StatisticsUitls.tongJiClick(page,"to_close",-1,null,null);
			finishDissmiss();
		}
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	private void finishDissmiss(){
			dismiss();
	}

	/**
	 * 使用正则表达式 替换 手机号显示样式
	 * @param phone 手机号
	 * @return 手机号
	 */
	private String phoneConvert(String phone){
		// Masks the middle four digits of the first 11-digit run, so 12345678901 becomes
		// 123****8901; a value with no such run comes back unchanged, and phone must not be null.
		return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
	}

}
