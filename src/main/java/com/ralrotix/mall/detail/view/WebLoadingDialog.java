/*
 * Shows a cancellable loading dialog with a looping frame animation plus an optional logo, title
 * and subtitle. onCreate parses the "ExtraData" argument as JSON into webDataBean. onCreateDialog
 * then builds the views, starts the animation and fills the views from that bean, and dismiss
 * stops the animation.
 */
package com.ralrotix.mall.detail.view;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ralrotix.base.bean.WebDataBean;
import com.ralrotix.base.utils.GlideApp;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.mall.R;

public class WebLoadingDialog extends DialogFragment {
    private ImageView mMarkIv,mLoadIv;
    private TextView mTitleTv,mSmTv;
    /**
     * Stays null when the argument is missing or empty, in which case the dialog shows the
     * layout's default texts.
     */
    private WebDataBean webDataBean;
    private AnimationDrawable animationDrawable;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String marks = getArguments().getString("ExtraData");
            if (!TextUtils.isEmpty(marks)) {
                webDataBean = GsonUtil.fromJson(marks, WebDataBean.class);
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_web_loading, null);
        mMarkIv = view.findViewById(R.id.web_dialog_mark_iv);
        mLoadIv = view.findViewById(R.id.web_dialog_load_iv);
        mTitleTv = view.findViewById(R.id.web_dialog_title_tv);
        mSmTv = view.findViewById(R.id.web_dialog_sm_tv);
        // The cast requires loading_anim to be an animation-list drawable; any other drawable type
        // throws ClassCastException here.
        animationDrawable = (AnimationDrawable) getResources()
                .getDrawable(R.drawable.loading_anim);
        mLoadIv.setBackgroundDrawable(animationDrawable);
        //为AnimationDrawable添加动画
        if (animationDrawable != null && !animationDrawable.isRunning()) {
            //判断是否正在加载
            animationDrawable.start();
        }
        // Runs after the views are found but before the Dialog is built. It relies on onCreate
        // having already parsed webDataBean.
        initData();
        Dialog dialog = new Dialog(getActivity(), R.style.LoadingDialogStyle);
        dialog.setContentView(view);
        // A color value of 0 is fully transparent, so only the inflated layout shows over whatever
        // lies beneath the dialog.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        //点击屏幕外围是否取消dialog
        dialog.setCanceledOnTouchOutside(true);
        //设置取消事件
        dialog.setCancelable(true);
        return dialog;
    }

    private void initData() {
        if (webDataBean != null) {
            if (!TextUtils.isEmpty(webDataBean.getLogo())) {
                GlideApp.with(getContext())
                        .load(webDataBean.getLogo())
                        .into(mMarkIv);
            }
            if (!TextUtils.isEmpty(webDataBean.getTitle())) {
                mTitleTv.setText(webDataBean.getTitle());
            }
            if (!TextUtils.isEmpty(webDataBean.getContent())) {
                mSmTv.setText(webDataBean.getContent());
            }
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The animation is cleared only if it is still running. Afterwards animationDrawable is
        // null, so a second dismiss skips this block.
        if (animationDrawable != null && animationDrawable.isRunning()) {
            //判断是否正在加载
            animationDrawable.stop();
            mLoadIv.clearAnimation();
            animationDrawable = null;
        }
    }
}
