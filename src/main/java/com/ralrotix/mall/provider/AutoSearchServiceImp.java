/*
 * Reads the clipboard and, when it holds searchable text, sends it as a precise product search and
 * shows the result as a dialog through IMainService; otherwise it hands over to IRedPacketService.
 * handAutoEvent runs the check with isCheckRed true, whose fallback is handRedPacketEvent(null),
 * while startAutoService passes false, whose fallback is startRedPageDialog. The request runs on
 * an io thread and its result on a thread from Schedulers.newThread. There handleSearchSuccess
 * waits for AppConfigInfo to report the guide done before building the dialog on the UI thread.
 * isAppOpen and isShowKouLing are public static flags that this class only ever sets to true.
 */
package com.ralrotix.mall.provider;

import android.content.Context;
import android.os.Build;

import com.ali.auth.third.core.context.KernelContext;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.socks.library.KLog;
import com.ralrotix.base.bean.AppConfigInfo;
import com.ralrotix.base.bean.DialogInfo;
import com.ralrotix.base.net.CustomBody;
import com.ralrotix.base.net.NetWorkManager;
import com.ralrotix.base.net.transformer.ResponseTransformer;
import com.ralrotix.base.provider.IRedPacketService;
import com.ralrotix.base.provider.ISearchService;
import com.ralrotix.base.utils.ARouterUtils;
import com.ralrotix.base.utils.ClipboardUtil;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.base.utils.PreferencesManager;
import com.ralrotix.base.utils.RegxUtil;
import com.ralrotix.base.utils.ThreadUtils;
import com.ralrotix.mall.bean.PreSearchBean;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

@Route(path = "/mall/provider/autoSearchService")
public class AutoSearchServiceImp implements ISearchService {
    public static boolean isAppOpen = false;
    public static final int NORMAL_WORD = 1;
    public static final int LINK_WORD = 2;
    public static final int COMPLETE_WORK = 3;
    /**
     * Set to true on the UI thread once the search dialog has been handed to showAllDialog;
     * nothing here resets it.
     */
    public static boolean isShowKouLing = false;

    private PreferencesManager manager;

    @Override
    public void init(Context context) {

    }

    @Override
    public void handAutoEvent() {
        // The home page has loaded: from now on a return to the foreground checks the clipboard
        // again (startAutoService), until MainActivity.onDestroy resets this.
        isAppOpen = true;
        handleAction(true);
    }

    @Override
    public void startAutoService() {
        KLog.i("start");
        try {
            // Above API 28 (P), where the platform lets only the focused app read the clipboard,
            // the read is posted to the UI thread after 300 ms; on older versions it runs at once
            // on the caller's thread.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                ThreadUtils.runInUIThreadDelay(new Runnable() {
                    @Override
                    public void run() {
                        handleAction(false);
                    }
                },300);
            }else{
                handleAction(false);
            }
        }catch (Exception e){
            // Catches only failures raised while scheduling or, on older versions, in the
            // synchronous part of handleAction; an exception inside the delayed Runnable is thrown
            // later on the UI thread and is not caught here.
            e.printStackTrace();
        }

    }

    /**
     * All three outcomes that show no search dialog (unsearchable clipboard, request error,
     * password_type -1) end in the same isCheckRed choice: true calls handRedPacketEvent(null),
     * false calls startRedPageDialog.
     */
    private void handleAction(boolean isCheckRed) {
        manager = PreferencesManager.getDefaultSharedPreference(KernelContext.getApplicationContext());
        String text = ClipboardUtil.getClipboardText(KernelContext.getApplicationContext());
        // Text that is empty or that RegxUtil.matchNumber accepts is never sent to the server and
        // goes straight to the red-packet fallback.
        if (text.isEmpty()||RegxUtil.matchNumber(text)) {
            if (isCheckRed){
                ARouter.getInstance().navigation(IRedPacketService.class).handRedPacketEvent(null);
            }else{
                ARouter.getInstance().navigation(IRedPacketService.class).startRedPageDialog();
            }
            return;
        }

        com.ralrotix.mall.data.MallService mallService = NetWorkManager.getInstance().getRetrofit().create(com.ralrotix.mall.data.MallService.class);
        // Asks for the first page with the clipboard text as key, auto_substitution off and
        // is_precise on; CustomBody.getData wraps the JsonObject as the request body.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("page",1);
        jsonObject.addProperty("key",text);
        jsonObject.addProperty("auto_substitution",false);
        jsonObject.addProperty("is_precise",true);
        // Both callbacks run on a thread from Schedulers.newThread, so the guide wait in
        // handleSearchSuccess blocks that thread rather than the UI thread;
        // ResponseTransformer.handleResult turns the response into a PreSearchBean or an error.
        mallService.searchNewProduct(CustomBody.getData(jsonObject))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .compose(ResponseTransformer.handleResult())
                .subscribe(new Consumer<PreSearchBean>() {
                    @Override
                    public void accept(PreSearchBean preSearch) throws Exception {
                        KLog.i("搜索成功");
                        handleSearchSuccess(preSearch,text,isCheckRed);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (isCheckRed) {
                            ARouter.getInstance().navigation(IRedPacketService.class).handRedPacketEvent(null);
                        }else{
                            ARouter.getInstance().navigation(IRedPacketService.class).startRedPageDialog();
                        }
                    }
                });

    }
    private void handleSearchSuccess(PreSearchBean bean,String text, boolean isCheckRed){
        AppConfigInfo info = AppConfigInfo.getIntance();
        // wait until the guide has been shown
        while (true){
            if (info.isHasShowGuideDone()){
                break;
            }
            try {
                // Polls every 300 ms with no time limit; an interrupt is only printed and the loop
                // goes on, so nothing after it runs until isHasShowGuideDone turns true.
                Thread.sleep(300);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        int type = bean.getPassword_type();
        // password_type -1 shows no dialog and takes the same red-packet fallback as handleAction.
        if (type==-1) {
            if (isCheckRed){
                ARouter.getInstance().navigation(IRedPacketService.class).handRedPacketEvent(null);
            }else{
                ARouter.getInstance().navigation(IRedPacketService.class).startRedPageDialog();
            }
            return;
        }
        // Detail style is the default and only type 1 with no product drops it; for example type 1
        // with a product, or type 2 without one, still gets inner type 1.
        boolean isDetailStyle = true;
        if (type==1&&bean.getProduct()==null){
            isDetailStyle = false;
        }
        boolean finalIsDetailStyle = isDetailStyle;
        // The bean travels as JSON in showInfo with dialog type 1; inner type is set only for
        // detail style, otherwise DialogInfo keeps its default.
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                DialogInfo dialogInfo = new DialogInfo();
                dialogInfo.setDialogType(1);
                if (finalIsDetailStyle){
                    dialogInfo.setInnerType(1);
                }
                dialogInfo.setShowInfo(GsonUtil.toJson(bean));
                ARouterUtils.newIMainService().showAllDialog(dialogInfo);
                isShowKouLing = true;
            }
        });
    }
}
