/*
 * Shows a full-screen rating prompt that cannot be cancelled, so one of its four buttons must
 * close it. An optional JSON string under the "ExtraData" argument supplies a title and content
 * that replace the layout's text. The five-star button opens the app market and records a comment,
 * the tease button opens the configured feedback action, and the other two only record the time.
 * Every click then dismisses the dialog and reports the click to Sensors Analytics.
 */
package com.ralrotix.savemoney.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralrotix.base.base.BaseDialogFragment;
import com.ralrotix.base.bean.AppConfigInfo;
import com.ralrotix.base.provider.IMainService;
import com.ralrotix.base.utils.AppUtils;
import com.ralrotix.savemoney.R;

import org.json.JSONObject;

public class GoodComDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    public GoodComDialogFragment() {
    }

    private String mTitle;
    private String mContent;
    private TextView mTitleTv;
    private TextView mContentTv;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_good_comment, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Stretches the dialog window over the whole screen and pins its content to the top
        // center.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        getDialog().getWindow().setGravity(Gravity.CENTER_HORIZONTAL|Gravity.TOP);

        if(getArguments()!=null){
            String data = getArguments().getString("ExtraData", "");
            if(!TextUtils.isEmpty(data)){
                // Malformed JSON is caught and printed, leaving title and content null so the
                // layout's own text stays; a missing key yields an empty string from optString and
                // is likewise skipped below.
                try{
                    JSONObject jsonObject = new JSONObject(data);
                    mTitle = jsonObject.optString("title");
                    mContent = jsonObject.optString("content");

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        // getView() returns the view inflated in onCreateView, so these lookups depend on the
        // dialog_good_comment layout having these ids.
        View rootView = getView();
        mTitleTv = rootView.findViewById(R.id.comment_title);
        mContentTv = rootView.findViewById(R.id.comment_content);
        rootView.findViewById(R.id.comment_five_stars).setOnClickListener(this);
        rootView.findViewById(R.id.comment_look).setOnClickListener(this);
        rootView.findViewById(R.id.comment_tease).setOnClickListener(this);
        rootView.findViewById(R.id.comment_close).setOnClickListener(this);
        if(!TextUtils.isEmpty(mTitle))
        {
            mTitleTv.setText(mTitle);
        }
        if(!TextUtils.isEmpty(mContent))
        {
            mContentTv.setText(mContent);
        }
        setCancelable(false);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.comment_five_stars://五星好评
                AppUtils.goMarket(getActivity());
                AppUtils.saveComment();
                break;
            case R.id.comment_tease://吐槽
                // The feedback page opens only when the app config and its URLs are loaded; the
                // comment time is saved either way.
                if(AppConfigInfo.getIntance().getConfig()!=null&&AppConfigInfo.getIntance().getConfig().getUrls()!=null){
                    IMainService provider = (IMainService) ARouter.getInstance().build("/main/provider/MainService").navigation();
                    provider.comSkip(getActivity(),AppConfigInfo.getIntance().getConfig().getUrls().getFeedbackAction());
                }
                AppUtils.saveCommentTime();
                break;
            case R.id.comment_look://再看看
                AppUtils.saveCommentTime();
                break;
            case R.id.comment_close:
                AppUtils.saveCommentTime();
                break;
        }


        // Runs after every listed button, so no click path leaves the dialog open; the state-loss
        // variant lets the dismissal go through even after the host has saved its state.
        dismissAllowingStateLoss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
