/*
 * Shows a sold-out notice as a non-cancelable dialog fragment. The show type comes from the
 * "ExtraData" argument in onCreate and decides both the page name sent to statistics and the title
 * and text shown. Both buttons dismiss, and the dismiss listener is notified from onDetach.
 */
package com.ralrotix.mall.detail.fragment;

import android.os.Bundle;
import android.text.Html;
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

public class SellOutDialogFragment extends BaseDialogFragment {
    private TextView mTitleTv;
    private TextView mContentTv;
    /**
     * -1 is kept only when there are no arguments; -2 selects the one-buy text, and any other
     * value selects the sold-out text.
     */
    private int showType = -1;
    private OnSellDismissListener listener;


    public void setListener(OnSellDismissListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Bundle.getInt returns 0 when the key is absent, so arguments without "ExtraData"
            // give 0, which counts as sold out.
            showType = getArguments().getInt("ExtraData");
        }
        setTjView();
    }

    /**
     * 统计页面曝光
     */
    private void setTjView() {
        // For example, -2 logs the detail page name, while -1 or 0 logs the plain sold-out page
        // name.
        StatisticsUitls.tongJiView(showType == -2 ? "vip_seconds_kill_sold_out_detail" : "vip_seconds_kill_sold_out", null, 0, null, null);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_sellout, container, false);
        mTitleTv = view.findViewById(R.id.sellOutTitle);
        mContentTv = view.findViewById(R.id.sellOutContent);
        view.findViewById(R.id.sellOutKnowTv).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        view.findViewById(R.id.sellOutClose).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        setCancelable(false);
        // Called after both text views are found, because setContentType does nothing while either
        // is null.
        setContentType(showType);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Runs on every detach, not only after a button tap, so the listener also hears about
        // other removals.
        if (listener != null) {
            listener.onDismiss();
        }
    }

    /**
     * 内容赋值
     *
     * @param showType
     */
    public void setContentType(int showType) {
        // Before onCreateView the call has no effect. The -2 strings go through Html.fromHtml, so
        // they may carry markup; the sold-out strings are set as plain text.
        if (mTitleTv != null && mContentTv != null) {
            if (showType == -2) {
                mTitleTv.setText(Html.fromHtml(getResources().getString(R.string.detail_title_one_buy)));
                mContentTv.setText(Html.fromHtml(getResources().getString(R.string.detail_content_one_buy)));

            } else {
                mTitleTv.setText(getResources().getString(R.string.detail_title_sellout));
                mContentTv.setText(getResources().getString(R.string.detail_content_sellout));
            }
        }
    }

    public interface OnSellDismissListener {
        void onDismiss();
    }
}
