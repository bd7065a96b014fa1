/*
 * Shows a short-lived loading dialog before the user leaves for a third-party platform to buy,
 * with a frame-animated spinner and a message that depends on the account's member state. The
 * constructor stores the rebate type and a tag string. onCreate sets the layout and calls
 * initOnView, which binds views, starts the animation, picks the member or non-member panel and
 * logs a view event. show() schedules an automatic dismiss two seconds later. dismiss() notifies
 * the optional listener, stops the animation and then closes the window.
 */
package com.ralrotix.mall.detail.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrotix.base.base.BaseDialog;
import com.ralrotix.base.statistics.StatisticsManager;
import com.ralrotix.base.utils.ARouterUtils;
import com.ralrotix.mall.R;

public class LoadingDialog extends BaseDialog {


    /**
     * Inserted into the skip, empty and loading texts built in initOnView.
     */
    private String platformName="淘宝";//当前购买的第三方平台名称

    private OnDismissListener mListener;
    /**
     * Parsed as a number in initOnView: when it is positive it is shown as the rebate amount,
     * otherwise the amount is hidden.
     */
    private String mTag;
    /**
     * Only compared against 3 when logging the view event.
     */
    private int rebateType;

    public OnDismissListener getListener() {
        return mListener;
    }


    public void setListener(OnDismissListener mListener) {
        this.mListener = mListener;
    }


    /**
     * Both values must be set here because the Dialog runs onCreate on its first show, and
     * initOnView reads them there.
     */
    public LoadingDialog(Context context,int rebateType,String tag) {
        super(context);
        this.rebateType = rebateType;
        this.mTag=tag;
    }
    private View llRedPacket;
    private View llEmpty;
    private TextView emptyText;
    private TextView skipText;
    private TextView yuanText;
    private TextView packetValue;
    private TextView tipText;
    private ImageView topIv;
    private ImageView loading;
    private TextView loadText;
    private ImageView rightIv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.go_pdd_loading_layout);
        initOnView();
        setAllCancel(false);
    }




    private AnimationDrawable animationDrawable;
    public void initOnView(){
        llEmpty = findViewById(com.ralrotix.bussiness.R.id.ll_red_packet_empty);
        llRedPacket =findViewById(com.ralrotix.bussiness.R.id.ll_red_packet_value);
        emptyText = findViewById(com.ralrotix.bussiness.R.id.tv_red_packet_empty);
        skipText = findViewById(com.ralrotix.bussiness.R.id.tv_skip_text);
        yuanText=findViewById(com.ralrotix.bussiness.R.id.tv_yuan);
        rightIv=(ImageView) findViewById(com.ralrotix.bussiness.R.id.iv_right);
        loadText=(TextView)findViewById(com.ralrotix.bussiness.R.id.iv_loading_tip);
        packetValue= findViewById(com.ralrotix.bussiness.R.id.tv_price);
        tipText= findViewById(com.ralrotix.bussiness.R.id.tv_tip_text);
        topIv=findViewById(com.ralrotix.bussiness.R.id.pdd_top_mark_iv);
        loading = (ImageView)findViewById(com.ralrotix.bussiness.R.id.iv_loading);
        // The cast requires loading_anim to be a frame-animation resource; any other drawable type
        // throws ClassCastException here.
        animationDrawable=(AnimationDrawable) loading.getResources().getDrawable(R.drawable.loading_anim);
        loading.setBackgroundDrawable(animationDrawable);

        if(animationDrawable != null && !animationDrawable.isRunning()){//是否在运行 没有运行就启动归程开始运行
            animationDrawable.start();
        }
        //切换样式
        if(ARouterUtils.newAccountService().hasMember()){
            llRedPacket.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
            topIv.setVisibility(View.VISIBLE);
            try {
                // Example: tag "5.8" parses to 5.8 > 0, so the amount and the yuan unit show; "0"
                // or "-1" hides both. A null or non-numeric tag throws, and the catch falls back
                // to the same hidden state.
                double redpakValue = Double.parseDouble(mTag);
                if(redpakValue>0){
                    tipText.setText("买完回来最高可领返利");
                    // Shows the tag text as given rather than the parsed number, so "5.80" stays
                    // "5.80".
                    packetValue.setText(mTag);
                    yuanText.setVisibility(View.VISIBLE);
                }else{
                    tipText.setText("买完回来领返利红包～");
                    packetValue.setVisibility(View.GONE);
                    yuanText.setVisibility(View.GONE);
                }
            }catch (Exception e){
                e.printStackTrace();
                tipText.setText("买完回来领返利红包～");
                packetValue.setVisibility(View.GONE);
                yuanText.setVisibility(View.GONE);
            }
            skipText.setText("先去"+platformName+"下单");
        }else{
            llRedPacket.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
            topIv.setVisibility(View.GONE);
            emptyText.setText("即将进入"+platformName+"下单");
        }
        loadText.setText("正在前往"+platformName);
        rightIv.setImageResource(R.drawable.load_taobao_ic);

        // Runs on each initOnView call, so one view event is logged per creation.
        viewStatics();
    }
    private void viewStatics() {
        // The second argument is "1" when rebateType is 3 and "0" for any other value.
        StatisticsManager.get().doStatistics("view",rebateType==3?"1":"0","details_loading_pop",-1,null,null);
    }

    @Override
    public void dismiss() {
        // The listener runs first, before the animation stops and the window closes, and on every
        // dismiss call, including the automatic one scheduled in show.
        if (mListener != null) {
            mListener.onDismiss();
        }
        // The reference is cleared only while the animation is running, so a second dismiss call
        // skips this block.
        if(animationDrawable!=null && animationDrawable.isRunning()){
            animationDrawable.stop();
            if (loading != null) {
                loading.clearAnimation();
            }
            animationDrawable = null;
        }

        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
        // A Handler built without a Looper binds to the calling thread's looper, so show must be
        // called on a looper thread. Each show call posts its own delayed runnable.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // The isShowing check stops a dialog that is already closed from being
                    // dismissed again; any exception is caught and logged.
                    if (isShowing()) {
                        dismiss();
                        handler.removeCallbacks(this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 2000);
    }

    /**
     * Called from dismiss before the dialog window closes.
     */
    public interface OnDismissListener {
        void onDismiss();
    }
}
