/*
 * Inflates its layout and, in onActivityCreated, wires the go and close buttons to itself. Either
 * tap passes the clicked view to the listener set through setListener, so the caller can tell the
 * buttons apart by id, then dismisses with dismissAllowingStateLoss.
 */
package com.ralrotix.mall.detail.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralrotix.base.base.BaseDialogFragment;
import com.ralrotix.mall.R;

public class TBAutoDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    private View.OnClickListener mListener;

    public void setListener(View.OnClickListener mListener) {
        this.mListener = mListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_tb_auto, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The buttons are looked up here because the view from onCreateView exists by this point.
        getView().findViewById(R.id.tb_auto_go).setOnClickListener(this);
        getView().findViewById(R.id.tb_auto_close).setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (mListener != null) {
            mListener.onClick(v);
        }
        dismissAllowingStateLoss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
