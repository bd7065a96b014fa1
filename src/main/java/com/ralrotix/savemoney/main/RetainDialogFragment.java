/*
 * Shows a non-cancelable retention popup described by an SdhBaseBean parsed from the "ExtraData"
 * argument. onCreate parses the bean and logs a view, onActivityCreated binds the image, the title
 * and two buttons, and onDestroyView counts the close per bean id in the dialog preferences. The
 * look button launches the bean's action and records "stay"; the leave button hands the click to
 * the listener from setListener and records "leave". A missing or unparsable bean closes the
 * dialog, and the later steps then skip their work.
 */
package com.ralrotix.savemoney.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralrotix.base.base.BaseDialogFragment;
import com.ralrotix.base.bean.SdhBaseBean;
import com.ralrotix.base.statistics.StatisticsUitls;
import com.ralrotix.base.utils.ContextUtil;
import com.ralrotix.base.utils.GlideApp;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.base.utils.PreferencesManager;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.router.ComSkipHelper;

public class RetainDialogFragment extends BaseDialogFragment {

    public static final String RETAIN_SHOW = "RetainShow";

    private ImageView mPicIv;
    private TextView mTitleTv;
    private TextView mLookTv;
    private TextView mLeaveTv;
    private SdhBaseBean sdhBaseBean;
    /**
     * Must be set before onActivityCreated; if it is null at that point, the leave button gets no
     * click handler at all.
     */
    private View.OnClickListener mListener;
    /**
     * Stays 0 when the id is not a number; for example, an id of "abc" makes the parse fail and
     * the view and click events report 0.
     */
    private long popId;


    public void setListener(View.OnClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is dereferenced without a null check, so the fragment must be created
        // with an arguments Bundle.
        String data = getArguments().getString("ExtraData", "");
        if (!TextUtils.isEmpty(data)) {
            sdhBaseBean = GsonUtil.fromJson(data, SdhBaseBean.class);
        }
        // dismiss() does not stop this method, so a null bean returns right after it.
        if(sdhBaseBean == null) {
            dismiss();
            return;
        }
        try{
            popId = Long.parseLong(sdhBaseBean.getId());
        }catch (Exception e){
            e.printStackTrace();
        }
        StatisticsUitls.tongJiView("app_retain_pop", "",
                popId, String.valueOf(sdhBaseBean.getListPositon()), sdhBaseBean.getTitle());
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setCancelable(false);
        return inflater.inflate(R.layout.dialog_retain_layout, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onCreate already dismissed the dialog when the bean was null, so nothing is bound here.
        if(sdhBaseBean == null) {
            return;
        }
        mPicIv = (ImageView)getView().findViewById(R.id.retain_top_iv);
        mTitleTv = (TextView)getView().findViewById(R.id.retain_title);
        mLookTv = (TextView) getView().findViewById(R.id.retain_look_tv);
        mLeaveTv = (TextView) getView().findViewById(R.id.retain_leave_tv);
        mLookTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The action launches only while the fragment is attached and the bean has one;
                // the dialog closes and the "stay" event is logged either way.
                if(getActivity()!=null&&!TextUtils.isEmpty(sdhBaseBean.getAction_json_str())) {
                    ComSkipHelper skipHelper = new ComSkipHelper(getActivity());
                    skipHelper.commonLaunch(sdhBaseBean.getAction_json_str());
                }
                dismissAllowingStateLoss();
                StatisticsUitls.tongJiClick("app_retain_pop", "stay",
                        popId, String.valueOf(sdhBaseBean.getListPositon()), sdhBaseBean.getTitle());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        if(mListener != null) {
            mLeaveTv.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Re-checked at click time because setListener can replace the listener with
                    // null after this handler is attached; in that case the tap neither closes the
                    // dialog nor logs.
                    if(mListener != null) {
                        dismissAllowingStateLoss();
                        mListener.onClick(v);
                        StatisticsUitls.tongJiClick("app_retain_pop", "leave",
                                popId, String.valueOf(sdhBaseBean.getListPositon()), sdhBaseBean.getTitle());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        GlideApp.with(getContext())
                .load(sdhBaseBean.getImgurl())
                .placeholder(R.drawable.home_back_default)
                .into(mPicIv);
        // The title goes to the title view, the content becomes the look button's text and the
        // remark the leave button's; empty fields keep the layout's defaults.
        if(!TextUtils.isEmpty(sdhBaseBean.getTitle())) {
            mTitleTv.setText(sdhBaseBean.getTitle());
        }
        if(!TextUtils.isEmpty(sdhBaseBean.getContent())) {
            mLookTv.setText(sdhBaseBean.getContent());
        }
        if(!TextUtils.isEmpty(sdhBaseBean.getRemark())) {
            mLeaveTv.setText(sdhBaseBean.getRemark());
        }
    }

    /**
     * 每次Fragment关闭就是弹框关闭
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(sdhBaseBean != null) {
            PreferencesManager preferencesManager = PreferencesManager.getDialogPreference(ContextUtil.get().getContext());
            // The count defaults to 1 and is incremented before saving, so the first close for an
            // id with no stored value writes backNum<id> = 2, then 3, along with the current time
            // under backInter<id>.
            int sumTime = preferencesManager.getInt("backNum".concat(sdhBaseBean.getId()), 1);
            sumTime++;
            preferencesManager.putInt("backNum".concat(sdhBaseBean.getId()), sumTime);
            preferencesManager.putLong("backInter".concat(sdhBaseBean.getId()), System.currentTimeMillis());
            preferencesManager.commit();

        }
    }
}
