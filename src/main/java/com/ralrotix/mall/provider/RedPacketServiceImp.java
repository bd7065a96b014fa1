/*
 * Fetches red-packet data from the mall backend and, when the response says to show one, posts
 * refresh events, submits a task for each listed order id and passes the response as JSON to the
 * main service as a dialog. There are two entry points. handRedPacketEvent makes a single
 * immediate request and posts "reqestSign" when no packet is shown or the request fails.
 * startRedPageDialog waits delayTime before each request and calls itself again on an empty result
 * until errorCount passes requestMax; after that it may open the order-fail screen. The static
 * isRedBagShow flag is shared by both paths, and once it is true, both return before making any
 * request.
 */
package com.ralrotix.mall.provider;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.socks.library.KLog;
import com.ralrotix.base.bean.AppConfigInfo;
import com.ralrotix.base.bean.ConfigBean;
import com.ralrotix.base.bean.DialogInfo;
import com.ralrotix.base.bean.RedPacketDialogBean;
import com.ralrotix.base.bus.LiveDataBus;
import com.ralrotix.base.net.CustomBody;
import com.ralrotix.base.net.NetWorkManager;
import com.ralrotix.base.net.transformer.ResponseTransformer;
import com.ralrotix.base.provider.IRedPacketService;
import com.ralrotix.base.utils.ARouterUtils;
import com.ralrotix.base.utils.ContextUtil;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.base.utils.PreferencesManager;
import com.ralrotix.base.utils.ThreadUtils;
import com.ralrotix.mall.data.MallService;
import com.ralrotix.mall.detail.OrderFailDialogActivity;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

@Route(path = "/mall/provider/RedPacketService")
public class RedPacketServiceImp implements IRedPacketService {

    /**
     * Static flag read only when retries run out: the order-fail screen opens only if it is true.
     * It is cleared whenever a packet is shown.
     */
    public static boolean isClickCoupon;
    /**
     * Static guard shared by every instance and both request paths; set true once a packet dialog
     * has been handed off, and never reset in this class.
     */
    public static boolean isRedBagShow;


    /**
     * Counts empty responses in the delayed retry chain, starting at 1. With requestMax 3, the
     * first empty reply makes it 2 and retries, the second makes it 3 and retries, and the third
     * makes it 4 and stops, so three requests are made in all.
     */
    private int errorCount = 1;
    /**
     * Delay in milliseconds before each request in startRedPageDialog; the config value is in
     * seconds, so a config of 5 gives 5000.
     */
    private long delayTime = 3*1000;
    /**
     * Upper bound for errorCount before the retry chain stops; overridden by a positive config
     * value.
     */
    private int requestMax = 3;

    /**
     * Delegates to the single, undelayed request path.
     */
    @Override
    public void handRedPacketEvent(FragmentActivity activity) {
        handleRedPacket(activity);
    }

    /**
     * Starts the delayed request, which retries itself on empty responses, so each retry re-reads
     * config and waits delayTime again.
     */
    @Override
    public void startRedPageDialog() {

        KLog.i("life","红包进来了");

        // Returning here also ends a pending retry chain if either path has already shown a
        // packet.
        if(isRedBagShow){
            return;
        }

        // Only positive config values replace the defaults; a zero, a negative or a missing config
        // keeps the current values, and changed values stay on this instance for later calls.
        ConfigBean config = AppConfigInfo.getIntance().getConfig();
        if (config != null && config.getConfig_constant() != null) {
            if(config.getConfig_constant().getFanliRepeatTime()>0){
                requestMax = config.getConfig_constant().getFanliRepeatTime();
            }
            if(config.getConfig_constant().getFanliDelaySec()>0){
                delayTime = config.getConfig_constant().getFanliDelaySec() * 1000L;
            }
        }

        // The wait runs on the UI thread; the network call itself is subscribed on the IO
        // scheduler.
        ThreadUtils.runInUIThreadDelay(new Runnable() {
            @Override
            public void run() {
                NetWorkManager.getInstance().getRetrofit().create(MallService.class)
                        .getShowRedPacketValue(CustomBody.getData(new JsonObject()))
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.handleResult())
                        .subscribe(new Consumer<RedPacketDialogBean>() {
                            @Override
                            public void accept(RedPacketDialogBean bean) throws Exception {
                                KLog.i(bean);

                                // The data is marked as fetched before the result is checked, so
                                // empty and shown outcomes both count as done.
                                AppConfigInfo.getIntance().setHasGetRedPacketDataDone(true);
                                if (bean != null && bean.isDisplay_redpacket()) {

                                    if(bean.isZero_purcharse_done()){
                                        //刷新零元购和精选页
                                        LiveDataBus.get().with("freshZeroBuy").postValue(null);
                                        LiveDataBus.get().with("freshSelectHtml").postValue(null);
                                    }
                                    if(bean.isUsed_member_coupon()){
                                        //刷新精选页
                                        LiveDataBus.get().with("freshSelectHtml").postValue(null);
                                    }
                                    // "busClose" is posted for every shown packet, whatever the
                                    // two flags above are.
                                    LiveDataBus.get().with("busClose").postValue(null);

                                    // A task is submitted for each returned order id; a null or
                                    // empty list submits nothing.
                                    if (bean.getOrder_id_list() != null) {
                                        if (bean.getOrder_id_list().size() > 0) {
                                            for (int i = 0; i < bean.getOrder_id_list().size(); i++) {
                                                ARouterUtils.newAdverService().submitTask(8, bean.getOrder_id_list().get(i));
                                            }
                                        }
                                    }
                                    // The whole response is serialized into the dialog payload,
                                    // and the main service decides how to present it.
                                    DialogInfo dialogInfo = new DialogInfo();
                                    dialogInfo.setDialogType(2);
                                    //对外提供显示红包的接口
                                    dialogInfo.setShowInfo(GsonUtil.toJson(bean));
                                    ARouterUtils.newIMainService().showAllDialog(dialogInfo);
                                    AppConfigInfo.getIntance().setHasRedPacket(true);
                                    isRedBagShow = true;
                                    isClickCoupon = false;
                                    // The counter is reset so that a later call starts a new run
                                    // of retries.
                                    errorCount = 1;
                                } else {
                                    AppConfigInfo.getIntance().setHasRedPacket(false);
                                    errorCount++;
                                    // Recursive retry: startRedPageDialog schedules another
                                    // delayed request with the incremented counter kept on this
                                    // instance.
                                    if(errorCount<=requestMax){
                                        startRedPageDialog();
                                    }else {//超过在判断哪个订单没完成
                                        // Retries exhausted: the "spFailOrder" preference defaults
                                        // to false when absent, and the screen opens only if that
                                        // preference is false, isClickCoupon is true and
                                        // OrderFailDialogActivity is not already showing.
                                        boolean spFailOrder = PreferencesManager.getDefaultSharedPreference(ContextUtil.get().getContext())
                                                .getBoolean("spFailOrder", false);
                                        if(!spFailOrder) {
                                            if (isClickCoupon && !OrderFailDialogActivity.isShowOrderFind) {
                                                ARouter.getInstance().build("/mall/provider/OrderFailDialogActivity").navigation();
                                            }
                                        }
                                        // Reset after giving up, so the next call gets a full set
                                        // of retries again.
                                        errorCount = 1;
                                    }
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // A failed request marks the fetch as done with no packet but
                                // neither counts nor retries, so an error ends the chain.
                                AppConfigInfo.getIntance().setHasGetRedPacketDataDone(true);
                                AppConfigInfo.getIntance().setHasRedPacket(false);
                                AppConfigInfo.getIntance().setHasRedPacket(false);
                            }
                        });
            }
        },delayTime);
    }

    /**
     * 处理红包
     */
    private void handleRedPacket(FragmentActivity activity) {
        // Single request without delay or retry; unlike the delayed path, it posts no refresh or
        // "busClose" events and leaves isClickCoupon and errorCount untouched.
        if(isRedBagShow){
            //红包已展示则不再请求
            return;
        }
        NetWorkManager.getInstance().getRetrofit().create(MallService.class)
                .getShowRedPacketValue(CustomBody.getData(new JsonObject()))
                .subscribeOn(Schedulers.io())
                .compose(ResponseTransformer.handleResult())
                .subscribe(new Consumer<RedPacketDialogBean>() {
                    @Override
                    public void accept(RedPacketDialogBean bean) throws Exception {
                        KLog.i(bean);
                        AppConfigInfo.getIntance().setHasGetRedPacketDataDone(true);
                        if (bean != null && bean.isDisplay_redpacket()) {

                            if (bean.getOrder_id_list() != null) {
                                if (bean.getOrder_id_list().size() > 0) {
                                    for (int i = 0; i < bean.getOrder_id_list().size(); i++) {
                                        ARouterUtils.newAdverService().submitTask(8, bean.getOrder_id_list().get(i));
                                    }
                                }
                            }
                            DialogInfo dialogInfo = new DialogInfo();
                            dialogInfo.setDialogType(2);
                            //对外提供显示红包的接口
                            dialogInfo.setShowInfo(GsonUtil.toJson(bean));
                            ARouterUtils.newIMainService().showAllDialog(dialogInfo);
                            AppConfigInfo.getIntance().setHasRedPacket(true);
                            isRedBagShow = true;
                        } else {
                            // Both the empty result here and the error handler below post
                            // "reqestSign", so the sign request follows whenever no packet is
                            // shown.
                            AppConfigInfo.getIntance().setHasRedPacket(false);
                            //通知签到请求
                            LiveDataBus.get().with("reqestSign").postValue(null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        AppConfigInfo.getIntance().setHasGetRedPacketDataDone(true);
                        AppConfigInfo.getIntance().setHasRedPacket(false);
                        AppConfigInfo.getIntance().setHasRedPacket(false);
                        LiveDataBus.get().with("reqestSign").postValue(null);
                    }
                });
    }


    /**
     * No setup is needed; all state lives in the fields and flags above.
     */
    @Override
    public void init(Context context) {

    }
}
