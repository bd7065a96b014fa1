/*
 * Switches between a "get code" layout and a "resend" layout that has a 30-second countdown.
 * Clicking the number layout shows a spinner and calls onGetCodeClick. The caller then calls
 * changeStyle(false), which hides the spinner, shows the resend layout and posts the first tick.
 * timeRunable runs once a second on the handler, shows the remaining seconds and keeps resend
 * disabled until maxValue reaches zero; then resetCodeState re-enables resend. Detaching removes
 * all pending ticks and drops the listener.
 */
package com.ralrotix.account.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralrotix.account.R;

/**
 * 注  释:获取验证码控件
 */
public class LoginButtonLayout extends FrameLayout {


    /**
     * 点击正常的输入手机号码
     */
    private LinearLayout phoneNumLayout;

    /**
     * 点击获取验证码
     */
    private TextView tvGetCode;

    /**
     * 输入验证码之后，点击重新获取验证码
     */
    private LinearLayout phoneVerifyLayout;

    /**
     * 重新发送
     */
    private TextView tvReSend;

    /**
     * 显示时间
     */
    private TextView tvTimeText;

    private OnLoginListener listener;

    /**
     * 点击获取验证码时显示的加载进度
     */
    private ProgressBar pbLoading;

    /**
     * Seconds left in the countdown; it is shown as 30 down to 1 and then reset to 30.
     */
    private int maxValue = 30;

    public LoginButtonLayout(@NonNull Context context) {
        super(context);
        init();
    }

    public LoginButtonLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoginButtonLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public OnLoginListener getListener() {
        return listener;
    }

    public void setListener(OnLoginListener listener) {
        this.listener = listener;
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());

        View view = inflater.inflate(R.layout.login_button_layout, this);

        phoneNumLayout = view.findViewById(R.id.ll_phone_number);

        phoneVerifyLayout = view.findViewById(R.id.ll_verify_code);

        pbLoading = view.findViewById(R.id.pb_loading);

        tvGetCode = view.findViewById(R.id.tv_verify);

        tvReSend = view.findViewById(R.id.tv_send);

        tvTimeText = view.findViewById(R.id.tv_time);

        // The get-code area starts disabled until enableNumberLayout(true) is called.
        phoneNumLayout.setEnabled(false);

        pbLoading.setVisibility(View.GONE);


        phoneNumLayout.setOnClickListener(new OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {

                // The spinner is shown here and hidden again when changeStyle switches layouts.
                pbLoading.setVisibility(View.VISIBLE);

                if (listener != null) {
                    listener.onGetCodeClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        phoneVerifyLayout.setOnClickListener(new OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // Clicks during a countdown are ignored because changeCodeState disables tvReSend
                // until the countdown ends.
                if (listener != null && tvReSend.isEnabled()) {
                    listener.onReSendClick();
                    if (handler != null) {
                        // Restarts the countdown after a resend; a running tick chain is removed
                        // first so only one chain counts.
                        handler.removeCallbacks(timeRunable);
                        handler.post(timeRunable);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // A Handler created without arguments uses the looper of the constructing thread, so the
        // ticks run there.
        handler = new Handler();

        timeRunable = new Runnable() {
            @Override
            public void run() {
                // Example: the first tick shows "(30)" and then drops the value to 29; ticks show
                // 30 down to 1, and the next tick, one second after "(1)", finds 0 and resets.
                if (maxValue <= 0) {
                    resetCodeState();
                    return;
                }
                changeCodeState();
                if (handler != null) {
                    // The next tick is posted before the decrement, but the decrement finishes
                    // first because the tick only runs a second later.
                    handler.postDelayed(timeRunable, 1000);
                }
                maxValue--;
            }
        };
    }

    /**
     * 时间归零
     */
    private void resetCodeState() {
        // Restoring 30 here means the next countdown starts from the full value.
        maxValue = 30;
        tvReSend.setEnabled(true);
        tvTimeText.setVisibility(View.GONE);
    }

    public void enableNumberLayout(boolean enable) {
        phoneNumLayout.setEnabled(enable);
        tvGetCode.setEnabled(enable);
    }

    /**
     * 切换获取验证码与重新发送的显示，切到重新发送时开始倒计时
     */
    public void changeStyle(boolean needShowNumberLayout) {

        pbLoading.setVisibility(View.GONE);
        // Showing the number layout neither starts nor stops a countdown.
        if (needShowNumberLayout) {
            phoneNumLayout.setVisibility(View.VISIBLE);
            phoneVerifyLayout.setVisibility(View.GONE);
        } else {
            phoneNumLayout.setVisibility(View.GONE);
            phoneVerifyLayout.setVisibility(View.VISIBLE);
            if (handler != null) {
                handler.post(timeRunable);
            }
        }

    }

    /**
     * Both fields are assigned in init, which the constructors call before any click or
     * changeStyle can use them.
     */
    private Handler handler;

    private Runnable timeRunable;


    /**
     * Shows the current maxValue in parentheses and keeps resend disabled while the count is
     * positive.
     */
    private void changeCodeState() {
        if (tvReSend.isEnabled()) {
            tvReSend.setEnabled(false);
        }
        if (tvTimeText.getVisibility() == View.GONE) {
            tvTimeText.setVisibility(View.VISIBLE);
        }
        tvTimeText.setText("(" + maxValue + ")");

    }

    @Override
    protected void onDetachedFromWindow() {
        if (handler != null) {
            // A null token removes every pending callback and message, which ends any countdown.
            handler.removeCallbacksAndMessages(null);
        }
        if (listener != null) {
            // After this, setListener must be called again for clicks to reach a listener.
            listener = null;
        }
        super.onDetachedFromWindow();
    }

    public interface OnLoginListener {
        /**
         * 获取验证码
         */
        void onGetCodeClick();

        /**
         * 重新获取验证码
         */
        void onReSendClick();
    }

}
