/*
 * Runs the action for a task described by a JSON string, chosen by its numeric taskId: a sign-in
 * request, phone binding, a web or home-page jump, interstitial or rewarded video ads, a hot-task
 * reward dialog, a design interstitial dialog, or a direct report to the server. launchTask parses
 * the JSON, records the id in mTaskId and picks a branch. Ad branches reset mCurIndex, create a
 * fresh AllAdverResLoad and go through openVideoAd, which takes configs from ad_config_list one
 * after another and moves to the next config when showing an ad fails. When an ad closes while
 * SignEndDialogFragment.isDialogEnd is set, submitBackFeed reports the task, and a reply with a
 * reward value shows the reward dialog and calls taskFinish. Work that touches the UI is posted
 * through ThreadUtils.runInUIThread.
 */
package com.ralrotix.advertise.utils;

import android.app.Activity;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.socks.library.KLog;
import com.ralrotix.advertise.iml.AdapterLoadListener;
import com.ralrotix.advertise.net.AdConfigBean;
import com.ralrotix.advertise.net.AdverRemoteDataSource;
import com.ralrotix.advertise.net.RewardBean;
import com.ralrotix.advertise.net.TaskBean;
import com.ralrotix.advertise.ui.SignEndDialogFragment;
import com.ralrotix.advertise.ui.TableScreenDialogFragment;
import com.ralrotix.base.bean.DialogInfo;
import com.ralrotix.base.bus.LiveDataBus;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.data.Task;
import com.ralrotix.base.provider.IAdverService;
import com.ralrotix.base.provider.IMainService;
import com.ralrotix.base.utils.ARouterUtils;
import com.ralrotix.base.utils.ContextUtil;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.base.utils.NativeJumpUtil;
import com.ralrotix.base.utils.TestUtil;
import com.ralrotix.base.utils.ThreadUtils;
import com.ralrotix.base.utils.ToastUtils;

import java.util.List;

import org.json.JSONObject;

public class TaskHelper {

    /**
     * Position passed to CsjAdverLoad.getAdConfigBean and replaced by the index it returns in
     * object[0], so each retry continues from where the last one stopped; branches -2, 11 and 12
     * reset it to 0 before a new ad task.
     */
    private int mCurIndex;
    /**
     * Id of the most recent launchTask call; openVideoAd and its ad-close callback read it later,
     * so another launchTask on the same helper changes which id those callbacks attach and submit.
     */
    private int mTaskId;

    /**
     * 做任务逻辑入口
     * @param curjson
     */
    public void launchTask(final Activity activity,String curjson){
        // A null or empty string does nothing; malformed JSON is caught below and only printed.
        if(TextUtils.isEmpty(curjson)){
            return;
        }
        try {
            JSONObject json=new JSONObject(curjson);
            // A missing taskId yields 0, which no case lists, so it falls to default and opens
            // taskExtra as a web action.
            int taskId=json.optInt("taskId",0);
            // optString gives "" when taskExtra is absent, so the web and home branches receive an
            // empty action rather than null.
            String taskExtra=json.optString("taskExtra");
            mTaskId=taskId;
            switch (taskId){
                case 1:
                    //签到
                    launchSignIn(activity,curjson);
                    break;
                case 2:
                    //绑定手机
                    launchBindPhone(activity);
                    break;
                case 3:
                case 5:
                case 9:
                case 7:
                case 10:
                    //跳转到对应的网页
                    launchWeb(activity,taskExtra);
                    break;
                case 6:
                case 4:
                case 8:
                    //跳转到首页
                    launchHomePage(taskExtra);
                    break;
                case -2:
                    //插屏
                    mCurIndex=0;
                    launchChaPin(activity,curjson);
                    break;
                case 11:
                case 12:
                    //看视频
                    mCurIndex=0;
                    launchRewardVideo(activity,taskId,curjson);
                    break;
                case -3:
                    //热点任务
                    launchHotTask(activity,taskId,curjson);
                    break;

                case -4:
                    //设计师插屏
                    launchDesignChaPin(activity,json);
                    break;
                // Id 13 reports completion straight away, with no ad or page in between.
                case 13:
                    //直接提交任务
                    submitBackFeed(activity,taskId);
                    break;
                // Every id not listed above, including 0, is treated as a web action.
                default:
                    launchWeb(activity,taskExtra);
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     *  -3:热点任务
     * @param curjson
     */
    private void launchHotTask(final Activity activity,final int taskId,String curjson){
        try {
            JSONObject json=new JSONObject(curjson);
            String taskExtra=json.optString("taskExtra");
            String jinDouvalue=json.optString("reward_amount");
            String title=null;
            String action=null;
            // The "null" check is needed because org.json's optString turns a JSON null into the
            // text "null", which would fail to parse as an object.
            if(!TextUtils.isEmpty(taskExtra)&&!"null".equals(taskExtra)){
                JSONObject taskObj=new JSONObject(taskExtra);
                action=taskObj.optString("action");
                title=taskObj.optString("button_desc");
            }
            // A missing taskExtra or button_desc leaves the title empty, so the default reward
            // caption is used instead.
            if(TextUtils.isEmpty(title)){
                title="恭喜获得任务奖励";
            }
            String multi_ad_cfg=json.optString("ad_config_list");
            // The ad list stays a JSON string in the task object and is parsed here so the reward
            // dialog can use the configs.
            List<AdConfigBean> adConfigList=GsonUtil.fromJsonArray(multi_ad_cfg,AdConfigBean.class);
            final TaskBean taskBean=new TaskBean();
            taskBean.setTaskId(taskId);
            // Only the inner action is kept as the task extra; it stays null when taskExtra was
            // absent or "null".
            taskBean.setTaskExtra(action);
            taskBean.setJinDouValue(jinDouvalue);
            taskBean.setDesc(title);
            taskBean.setAdConfigList(adConfigList);
            ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    SignEndDialogFragment.showDf(activity,taskBean);
                    ThreadUtils.removeFromUIThread(this);
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }






    /**
     * 设计前锁屏插屏-- -4
     * @param json
     */
    private void launchDesignChaPin(final Activity activity,final JSONObject json){
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                // The raw ad_config_list string is passed to the dialog as its code id; if the
                // activity is not an AppCompatActivity, nothing is shown.
                String codeID=json.optString("ad_config_list");
                try {
                    if(activity instanceof AppCompatActivity){
                        TableScreenDialogFragment tableScreenDialogFragment=new TableScreenDialogFragment((AppCompatActivity)activity,codeID);
                        tableScreenDialogFragment.show();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 签到
     * @param activity
     * @param json
     */
    private void launchSignIn(final Activity activity,String json){
        // Sign-ins started from launchTask pass no callback, so a caller gets no success or
        // failure signal.
        launchSignIn(activity,json,null);
    }

    /**
     * 签到：
     *  verifyType 0：首页签到  1：其他页面签到
     * @param activity
     * @param json
     * @param loadDataCallback
     */
    public void launchSignIn(final Activity activity,String json, final LoadDataCallback loadDataCallback){
        try {
            // With any other kind of Activity nothing is requested, and the callback is never
            // called.
            if(activity instanceof AppCompatActivity) {
                final JSONObject jsonObject = new JSONObject(json);
                // Only the presence of a "home" key counts, not its value:
                // {"taskId":1,"home":false} still gives verifyType 0.
                boolean ischange = jsonObject.has("home");
                int verifyType;
                if (ischange) {
                    verifyType = 0;
                } else {
                    verifyType = 1;
                }
                // The sign-in goes out as a Task with loading type "netSignTask" and code "1"; the
                // reply arrives in the callback below.
                AdverRemoteDataSource adverRemoteDataSource = new AdverRemoteDataSource();
                Task task = new Task();
                task.setLoadingType("netSignTask");
                task.setCode(String.valueOf(1));
                task.setVerifyType(verifyType);
                adverRemoteDataSource.beginTask(task, new LoadDataCallback() {
                    @Override
                    public void onLoadingSuccess(final Object data) {
                        ThreadUtils.runInUIThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // The server result is serialized back to JSON and shown by
                                    // the main service as dialog type 3.
                                    String showInfo = GsonUtil.toJson(data);
                                    DialogInfo dialogInfo = new DialogInfo();
                                    dialogInfo.setShowInfo(showInfo);
                                    dialogInfo.setDialogType(3);
                                    ARouterUtils.newIMainService().showAllDialog(dialogInfo);
                                    // Only sign-ins without "home" post taskSuccess, so other
                                    // pages can refresh their data.
                                    if (jsonObject != null && !jsonObject.has("home")) {
                                        //我的页面签到完成刷新数据
                                        LiveDataBus.get().with("taskSuccess").postValue(null);
                                    }
                                    if (loadDataCallback != null) {
                                        loadDataCallback.onLoadingSuccess(null);
                                    }
                                    ThreadUtils.removeFromUIThread(this);
                                }catch (Exception e){
                                    e.printStackTrace();
                                    // If building or showing the dialog throws, the caller's
                                    // callback receives onLoadingFailed with an empty message.
                                    onLoadingFailed("");
                                }
                            }
                        });
                    }

                    @Override
                    public void onLoadingFailed(String errorMsg) {
                        //签到失败
                        if (loadDataCallback != null) {
                            loadDataCallback.onLoadingFailed(errorMsg);
                        }
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }



    /**
     * 绑定手机
     * @param activity
     */
    private void launchBindPhone(Activity activity){
        if(activity instanceof AppCompatActivity){
            //检测是否绑定手机号
            if(ARouterUtils.newAccountService().hasBindPhone()){
                ToastUtils.showSingleToast(ContextUtil.get().getContext(), "你已经绑定手机号");
            }else{
                ARouterUtils.newIMallService().gotoBindPhone(activity,0);
            }
        }
    }


    /**
     * 跳转到首页
     * @param action
     */
    private void launchHomePage(String action){
        // An empty action skips the jump, so ids 4, 6 and 8 without taskExtra do nothing.
        if(!TextUtils.isEmpty(action)){
            NativeJumpUtil.jumpHomePage(action);
        }
    }


    /**
     * 跳转到相应的页面
     * @param activity
     * @param action
     */
    private void launchWeb(final Activity activity,final String action){
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                // The main service is looked up by its ARouter path on every call and then handles
                // the action.
                IMainService iMainService=(IMainService)ARouter.getInstance()
                        .build("/main/provider/MainService").navigation();
                iMainService.comSkip(activity,action);
            }
        });
    }


    private AllAdverResLoad mAllAdverResLoad;
    private void launchChaPin(final Activity activity,final String json){
        // Each ad task replaces the loader in mAllAdverResLoad; openVideoAd and its retries read
        // the field, so they use the newest loader.
        mAllAdverResLoad=new AllAdverResLoad();
        mAllAdverResLoad.init(activity,null);
        openVideoAd(activity,json);
    }


    /**
     * 打开视频广告
     * @param json
     */
    private void openVideoAd(final Activity activity,final String json){
        try {
            JSONObject taskConfig=new JSONObject(json);

            String multi_ad_cfg=taskConfig.optString("ad_config_list");
            List<AdConfigBean> adConfigList= GsonUtil.fromJsonArray(multi_ad_cfg, AdConfigBean.class);
            // A null result means no config is available from mCurIndex onward, and nothing is
            // loaded; otherwise object[0] is the next index and object[1] the config.
            Object[] object=CsjAdverLoad.getAdConfigBean(mCurIndex,adConfigList);
            if(object!=null){
                mCurIndex=(Integer)object[0];
                AdConfigBean configBean=(AdConfigBean)object[1];
                // The config carries the current task id into the ad load.
                configBean.setTaskId(mTaskId);
                mAllAdverResLoad.adLoad(configBean, new AdapterLoadListener(){

                    @Override
                    public void onLoadFailure(String msg) {
                        super.onLoadFailure(msg);
                        // A load failure takes the same retry path as a show failure.
                        onAdShowFail(msg);
                    }

                    @Override
                    public void onAdClose(Object msg) {
                        super.onAdClose(msg);
                        // isDialogEnd is a static flag set elsewhere; it decides whether closing
                        // this ad reports the task, and it is cleared so later closes do not
                        // report again.
                        if(SignEndDialogFragment.isDialogEnd){
                            submitBackFeed(activity,mTaskId);
                            //只会生效一次
                            SignEndDialogFragment.isDialogEnd=false;
                        }
                    }

                    @Override
                    public void onAdStartLoad(Object msg) {
                        super.onAdStartLoad(msg);

                    }

                    @Override
                    public void onAdEndLoad(Object msg) {
                        super.onAdEndLoad(msg);

                    }

                    @Override
                    public void onAdShowFail(Object msg) {
                        super.onAdShowFail(msg);
                        // The JSON is parsed again and the next config is tried using the updated
                        // mCurIndex; the chain ends only when getAdConfigBean returns null.
                        openVideoAd(activity,json);

                    }
                });
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * 视频任务-- 领取视频 or 福利卡 --- taskId:11,12
     * @param json
     */
    private void launchRewardVideo(final Activity activity,int taskId, String json){
        // Same sequence as the interstitial branch; launchTask has already reset mCurIndex to 0.
        mAllAdverResLoad=new AllAdverResLoad();
        mAllAdverResLoad.init(activity,null);
        openVideoAd(activity,json);
    }

    /**
     * 反馈给服务器
     * @param activity
     * @param taskId
     */
    private void submitBackFeed(final Activity activity, final int taskId){
        LoadDataCallback taskListener = new LoadDataCallback() {
            @Override
            public void onLoadingSuccess(Object data) {
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only a String reply is parsed as a RewardBean; other data types skip
                        // straight to cleanup.
                        if(data!=null&&(data instanceof String)){
                            RewardBean rewardBean=GsonUtil.fromJson((String)data,RewardBean.class);
                            // A reward needs a non-empty reward value before a dialog or
                            // completion message follows.
                            if(rewardBean!=null&&!TextUtils.isEmpty(rewardBean.getRewardValue())){
                                if(activity instanceof AppCompatActivity){
                                    TaskBean taskBean=new TaskBean();
                                    taskBean.setTaskId(taskId);
                                    taskBean.setAdConfigList(rewardBean.getAd_config_list());
                                    taskBean.setDesc(rewardBean.getRewardDesc());
                                    taskBean.setJinDouValue(rewardBean.getRewardValue());
                                    if(rewardBean.getNext_task_info()!=null){
                                        // The action of the next task, when present, becomes the
                                        // extra of the reward dialog.
                                        taskBean.setTaskExtra(rewardBean.getNext_task_info().getAction());
                                    }
                                    // isShowClose is another static gate; it is cleared after one
                                    // dialog, so later rewards are reported without a dialog until
                                    // something sets it again.
                                    if(SignEndDialogFragment.isShowClose) {
                                        SignEndDialogFragment.showDf(activity, taskBean);
                                        SignEndDialogFragment.isShowClose=false;
                                    }
                                    //发送完成任务消息
                                    IAdverService iAdverService=(IAdverService)ARouter.getInstance()
                                            .build("/advertise/provider/AdvertiseTaskService").navigation();
                                    // The advertise service is told about the completion with the
                                    // reward value whether or not the dialog appeared.
                                    iAdverService.taskFinish(taskId,rewardBean.getRewardValue());
                                    KLog.d("video","弹窗出现！");
                                }
                            }else if(rewardBean!=null&&TextUtils.isEmpty(rewardBean.getRewardValue())&& TestUtil.isDebugMode()){
                                ToastUtils.showSingleToast(ContextUtil.get().getContext(),"没有返回锦鲤币的数值");
                            }
                        }
                        ThreadUtils.removeFromUIThread(this);
                    }
                });
            }

            @Override
            public void onLoadingFailed(String errorMsg) {

            }
        };
        // The task id is submitted with an empty second argument, and the reply goes to the
        // listener above.
        ARouterUtils.newAdverService().submitTask(taskId,"",taskListener);
    }

}
