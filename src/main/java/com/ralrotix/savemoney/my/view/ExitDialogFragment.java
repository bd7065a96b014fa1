/*
 * Shows an exit confirmation dialog with cancel, confirm and close controls, and reports cancel or
 * confirm to an optional OnDismissListener that the caller sets before showing it. onCreateView
 * inflates the layout, routes all three controls to onClick and gives the window a rounded
 * background. onClick forwards the matching event to the listener, then dismisses the dialog for
 * any of the three controls and records the click for analytics.
 */
package com.ralrotix.savemoney.my.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralrotix.base.base.BaseDialogFragment;
import com.ralrotix.savemoney.R;

/**
 * 退出确认弹窗
 */
public class ExitDialogFragment extends BaseDialogFragment implements View.OnClickListener{


    private ImageView mCloseIcon;

    /**
     * Optional; when null, cancel and confirm still close the dialog but nobody is told which one
     * was pressed.
     */
    private OnDismissListener listener;

    public static final int MAN = 0;
    public static final int WOMEN = 1;

    public OnDismissListener getListener() {
        return listener;
    }

    public void setListener(OnDismissListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.exit_dialog, container);
        mCloseIcon = (ImageView) view.findViewById(R.id.iv_close);

        view.findViewById(R.id.tv_cacel).setOnClickListener(this);
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);
        view.findViewById(R.id.iv_close).setOnClickListener(this);


        // The dialog window can be null, so the rounded background is only applied when a window
        // exists.
        if (getDialog().getWindow() != null){
            getDialog().getWindow().setBackgroundDrawableResource(R.drawable.bg_fill_round_rect_two);
        }
        return view;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_close:
                this.dismiss();
                break;
            case R.id.tv_cacel:
                if (listener != null){
                    listener.onCancel();
                }
                break;
            case R.id.tv_confirm:
                if (listener != null){
                    listener.onConfirm();
                }
                break;
        }
        // Reached after every branch, so cancel and confirm also close the dialog; for the close
        // icon the listener hears nothing.
        this.dismiss();
        // Reports the tapped view to the analytics SDK after the dialog handling is done.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
    public interface OnDismissListener{
        void onConfirm();
        void onCancel();
    }

}
