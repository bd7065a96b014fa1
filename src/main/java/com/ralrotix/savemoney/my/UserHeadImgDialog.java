/*
 * Bottom-aligned dialog with take-picture, choose-photo and cancel buttons for the user's head
 * image. The window is made title-less, full width and transparent, with a custom animation. Every
 * button click dismisses the dialog, and the first two also pass the clicked view to the listener
 * set through setListener, which tells them apart by view id.
 */
package com.ralrotix.savemoney.my;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralrotix.base.base.BaseDialogFragment;
import com.ralrotix.savemoney.R;

public class UserHeadImgDialog extends BaseDialogFragment implements View.OnClickListener{

    private View.OnClickListener listener;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The no-title feature has to be requested before super.onActivityCreated, where
        // DialogFragment attaches the content view; requesting a window feature after that throws.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        initWindow();
        View parent=getView();
        parent.findViewById(R.id.head_take_picture).setOnClickListener(this);
        parent.findViewById(R.id.head_choose_photo).setOnClickListener(this);
        parent.findViewById(R.id.head_cancel).setOnClickListener(this);
    }

    public void setListener(View.OnClickListener listener){
        this.listener=listener;
    }


    private void initWindow() {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        // -1 is MATCH_PARENT, so the dialog spans the screen width.
        attributes.width = -1;
        window.setAttributes(attributes);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setWindowAnimations(R.style.dialogCalcuAnim);

    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_user_headimg,container,false);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Cancel, or a missing listener, only dismisses.
        if(v.getId()!=R.id.head_cancel && listener!=null)
            listener.onClick(v);
        // dismissAllowingStateLoss still works after the host has saved its state.
        dismissAllowingStateLoss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
