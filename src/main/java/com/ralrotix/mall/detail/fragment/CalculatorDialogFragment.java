/*
 * Shows a price breakdown dialog anchored to the bottom of the screen. Callers pass prices, the
 * VIP and mIsTaoKe flags and the rule action through setters before showing it. onViewCreated
 * looks up the views and then calls setLayoutStatus to fill in text and hide rows, and onClick
 * handles closing and the rule link. View and click events are reported through StatisticsUitls
 * and the Sensors Data helpers, and the class is registered as an ARouter route.
 */
package com.ralrotix.mall.detail.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralrotix.base.statistics.StatisticsUitls;
import com.ralrotix.base.utils.NativeJumpUtil;
import com.ralrotix.base.utils.ToastUtils;
import com.ralrotix.mall.R;

@Route(path = "/mall/dialogCalcultor")
public class CalculatorDialogFragment extends DialogFragment implements View.OnClickListener {
    private TextView mBiMoneyTv;
    private TextView mQuanMoneyTv;
    private TextView mBackMoneyTv;
    private TextView mBackShengTv;
    private View mCloseIv;
    private ImageView mSmIv;
    private TextView mRedSmTv;
    private TextView mRuleTipTv;
    /**
     * Defaults to true, so unless setIsVip(false) is called, the VIP text and image are used and
     * the back row may be shown.
     */
    private boolean mIsVip = true;
    private String mBiPrice;
    private String mQuanPrice;
    private String mBackPrice;
    private String action;
    private LinearLayout mQuanLt;
    private LinearLayout mBackLt;
    private String koiFishDesc;

    /**
     * Only read when mIsVip is true, where it picks the label of mBackShengTv.
     */
    private boolean mIsTaoKe;

    /**
     * These setters only store values, which are read once when setLayoutStatus runs from
     * onViewCreated. They must therefore be called before the view is created, or the change won't
     * appear.
     */
    public void setIsVip(boolean isVip) {
        this.mIsVip = isVip;
    }

    public void setIsTaoKe(boolean isTaoKe) {
        this.mIsTaoKe = isTaoKe;
    }

    public void setBiPrice(String biPrice) {
        this.mBiPrice = biPrice;
    }

    public void setQuanPrice(String quanPrice) {
        this.mQuanPrice = quanPrice;
    }

    public void setBackPrice(String backPrice) {
        this.mBackPrice = backPrice;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setKoiFishDesc(String koiFishDesc) {
        this.koiFishDesc = koiFishDesc;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // requestFeature must run before the dialog's content is set, which happens in
        // super.onActivityCreated. Calling it afterwards throws.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        // Runs after super, so the dialog window already holds its content.
        initWindow();
    }

    private void initWindow() {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Bottom gravity together with MATCH_PARENT width makes the dialog span the bottom edge of
        // the screen.
        lp.gravity = Gravity.BOTTOM;//设置Dialog对齐方式
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);//设置背景透明
        // Replaces the window's default background with a transparent one, so only the inflated
        // layout is drawn.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//设置动画
        window.setWindowAnimations(R.style.dialogCalcuAnim);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog adds the view to its own window.
        return inflater.inflate(R.layout.dialog_calculator_layout, container, false);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        mBiMoneyTv = (TextView) view.findViewById(R.id.sdh_dialog_calcu_duibi_money);
        mQuanMoneyTv = (TextView) view.findViewById(R.id.sdh_dialog_calcu_quan_money);
        mBackMoneyTv = (TextView) view.findViewById(R.id.sdh_dialog_calcu_backli_money);
        mBackShengTv = (TextView) view.findViewById(R.id.sdh_dialog_calcu_backsheng);
        mRedSmTv = (TextView) view.findViewById(R.id.sdh_dialog_calcu_sm_tv);


        mRuleTipTv = (TextView) view.findViewById(R.id.sdh_dialog_calcu_rule_tip);
        mRuleTipTv.setOnClickListener(this);
        mCloseIv = view.findViewById(R.id.sdh_dialog_calcu_close);
        mCloseIv.setOnClickListener(this);

        mSmIv = (ImageView) view.findViewById(R.id.sdh_dialog_calcu_sm_iv);

        mQuanLt = (LinearLayout) view.findViewById(R.id.sdh_dialog_calcu_quan_lt);
        mBackLt = (LinearLayout) view.findViewById(R.id.sdh_dialog_calcu_backli_lt);


        // The string resource is parsed as HTML, so any markup in it is rendered as styled text.
        String text = getResources().getString(R.string.dialog_calcu_tip_5);
        mRuleTipTv.setText(Html.fromHtml(text));
        // Logs one view event per view creation, so a recreated view logs again.
        StatisticsUitls.tongJiView("goods_detail_calculator_pop", null, 0.0, null, null);
        // Must come after every findViewById above, because it writes to those views and would hit
        // null fields otherwise.
        setLayoutStatus();
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    /**
     * Example: mIsVip false with mQuanPrice "5" shows the comparison price and coupon row and
     * hides the back row whatever mBackPrice holds. With mIsVip true, mIsTaoKe true and mBackPrice
     * "3", both rows are shown and mBackShengTv reads 约省.
     */
    private void setLayoutStatus() {
        if (mIsVip) {
            mRedSmTv.setText(getString(R.string.dialog_calcu_tip_4));
            mSmIv.setImageResource(R.drawable.sdh_calcu_sm);
            if (mIsTaoKe) {
                mBackShengTv.setText("约省");
            } else {
                mBackShengTv.setText(getString(R.string.dialog_calcu_tip_7));
            }

        } else {
            mRedSmTv.setText(getString(R.string.dialog_calcu_tip_3));
            mSmIv.setImageResource(R.drawable.sdh_calcu_sm1);
            mBackLt.setVisibility(View.GONE);
        }
        // Set unconditionally; a null mBiPrice leaves the text empty.
        mBiMoneyTv.setText(mBiPrice);

        // A null or empty coupon price hides the coupon row; otherwise the value is shown exactly
        // as given.
        if (TextUtils.isEmpty(mQuanPrice)) {
            mQuanLt.setVisibility(View.GONE);
        } else {
            mQuanMoneyTv.setText(mQuanPrice);
            mQuanLt.setVisibility(View.VISIBLE);

        }
        // The back row needs both a non-empty back price and VIP status. This repeats the non-VIP
        // hide above, so the row stays hidden in that case.
        if (TextUtils.isEmpty(mBackPrice) || !mIsVip) {
            mBackLt.setVisibility(View.GONE);
        } else {
            mBackMoneyTv.setText(mBackPrice);
            mBackLt.setVisibility(View.VISIBLE);
        }

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Any other view falls through both branches and is only passed to the click tracker.
        int id = v.getId();
        if (id == R.id.sdh_dialog_calcu_close) {
            StatisticsUitls.tongJiClick("goods_detail_calculator_pop",
                    "to_close", 0.0, null, null);
            dismiss();
        } else if (id == R.id.sdh_dialog_calcu_rule_tip) {
            // Without an action the rule link shows a toast instead of calling
            // NativeJumpUtil.jumpCommweb, and no rule click is logged.
            if (!TextUtils.isEmpty(action)) {
                NativeJumpUtil.jumpCommweb(action);
                StatisticsUitls.tongJiClick("goods_detail_calculator_pop",
                        "to_rules", 0.0, null, null);
            } else {
                toastNoFun();
            }
        }
        // Runs for every click, including after dismiss has been called.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Protected, so a subclass can replace the unsupported-feature toast.
     */
    protected void toastNoFun() {
        ToastUtils.showSingleToast(getContext(), "功能暂不支持，敬请期待！");
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        // This and the two overrides below call the superclass first and then forward the change
        // to FragmentTrackHelper.
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
