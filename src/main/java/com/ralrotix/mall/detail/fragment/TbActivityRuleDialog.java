/*
 * Shows a pre-sale rule dialog built from a PreSaleInfoBean parsed from the "ExtraData" JSON
 * argument. onCreate dismisses when no bean could be made, and onViewCreated then only wires the
 * confirm button. Otherwise it fills the time view with the tail start and tail end, formatted by
 * DateUtils and joined by a dash.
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
import com.ralrotix.base.bean.PreSaleInfoBean;
import com.ralrotix.base.utils.DateUtils;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.mall.R;

public class TbActivityRuleDialog extends BaseDialogFragment {
    PreSaleInfoBean preSaleInfoBean;
    TextView mTimeSell;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            preSaleInfoBean = GsonUtil.fromJson(getArguments().getString("ExtraData"), PreSaleInfoBean.class);
        }
        // Null when there are no arguments or when the JSON yields no bean.
        if (preSaleInfoBean == null) {
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_tb_rule_view, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTimeSell = view.findViewById(R.id.tb_rule_time);
        view.findViewById(R.id.tb_rule_know).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismissAllowingStateLoss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // 数据缺失时已在onCreate中关闭
        if (preSaleInfoBean == null) {
            return;
        }
        // Builds "start — end" from the two tail times.
        String stringBuffer = DateUtils.getDateFormatStr(preSaleInfoBean
                .getTail_start())
                .concat(" — ")
                .concat(DateUtils.getDateFormatStr(preSaleInfoBean
                        .getTail_end()));
        if (!TextUtils.isEmpty(stringBuffer)) {
            mTimeSell.setText(stringBuffer);
        }
    }
}
