/*
 * Backs the "my" page. It issues repository tasks for user info, the page's modules, app version
 * info and sign-in data, and publishes each result, or null on failure, through a LiveData created
 * lazily by its getter. getMineData turns the server's module list into an ordered list of adapter
 * rows: a wallet row first, then rows for each module type, each wired to the click listeners held
 * here. The getters and listener setters must run before the matching result arrives, because
 * callbacks write straight to the fields and rows capture whichever listener is set at parse time.
 */
package com.ralrotix.savemoney.my;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.ralrotix.account.AccountManager;
import com.ralrotix.base.base.BaseViewModel;
import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.base.bean.ConfigBean;
import com.ralrotix.base.bean.SdhBaseBean;
import com.ralrotix.base.bean.SdhModulesBean;
import com.ralrotix.base.bean.UserInfoBean;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.data.Task;
import com.ralrotix.base.data.TasksRepository;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.base.utils.ThreadUtils;
import com.ralrotix.bussiness.bean.ProductBean;
import com.ralrotix.savemoney.my.bean.BannerInnerItem;
import com.ralrotix.savemoney.my.bean.BannerItem;
import com.ralrotix.savemoney.my.bean.IconInnerItem;
import com.ralrotix.savemoney.my.bean.MineBuyInnerItem;
import com.ralrotix.savemoney.my.bean.MineBuyItem;
import com.ralrotix.savemoney.my.bean.MineIconItem;
import com.ralrotix.savemoney.my.bean.MineInnerItem;
import com.ralrotix.savemoney.my.bean.MineLifePowerInnerItem;
import com.ralrotix.savemoney.my.bean.MineLifePowerItem;
import com.ralrotix.savemoney.my.bean.MineListItem;
import com.ralrotix.savemoney.my.bean.MinePageBean;
import com.ralrotix.savemoney.my.bean.MineProductBean;
import com.ralrotix.savemoney.my.bean.MinePushItem;
import com.ralrotix.savemoney.my.bean.WalletItem;
import com.ralrotix.savemoney.my.listener.OnClickListener;
import com.ralrotix.savemoney.my.listener.OnItemClickListener;
import com.ralrotix.savemoney.my.listener.OnPowerClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的页面ViewModel
 */
public class MyViewModel extends BaseViewModel {

    private MutableLiveData<UserInfoBean> userInfoLiveData;
    private MutableLiveData<MinePageBean> mineLiveData;
    private MutableLiveData<ConfigBean.ProjectBean> appUpdateInfoMutableLiveData;
    /**
     * Receives clicks on icon-type inner items; addListener hands it to them when rows are built.
     */
    private OnItemClickListener listener;
    /**
     * Shared by life-power rows, their inner items, product rows and product inner items; read at
     * parse time, so later changes do not reach rows already built.
     */
    public OnPowerClickListener powerClickListener;
    /**
     * Given to the wallet row and to push-setting rows.
     */
    private OnClickListener onClickListener;
    /**
     * Sent as display_getui_config in the my-page request, 1 when true and 0 when false, so it
     * must be set before getMineData runs.
     */
    public boolean isNeedPushNoti;

    public OnItemClickListener getListener() {
        return listener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public MyViewModel(@NonNull Application application, TasksRepository repository) {
        super(application, repository);
    }

    /**
     * Created on first call; getUserInfo's callbacks write to this field directly, so this getter
     * must have run before a result arrives.
     */
    MutableLiveData<UserInfoBean> getUserInfoLiveData() {
        if (userInfoLiveData == null) {
            userInfoLiveData = new MutableLiveData<>();
        }
        return userInfoLiveData;
    }

    /**
     * Same rule as above: getMineData's callbacks assume this field already exists.
     */
    MutableLiveData<MinePageBean> getMineLiveData() {
        if (mineLiveData == null)
            mineLiveData = new MutableLiveData<>();
        return mineLiveData;
    }

    /**
     * 获取更新数据
     */
    MutableLiveData<ConfigBean.ProjectBean> getAppUpdateInfoMutableLiveData() {
        // getAppUpdateInfo's callbacks write to this field directly, so it has to be created here
        // first.
        if (appUpdateInfoMutableLiveData == null) {
            appUpdateInfoMutableLiveData = new MutableLiveData<>();
        }
        return appUpdateInfoMutableLiveData;
    }

    void getAppUpdateInfo(){
        Task task = new Task();
        task.setLoadingType("main_activity_get_app_version");
        mRepository.loadingData(task, new LoadDataCallback<Object>() {
            @Override
            public void onLoadingSuccess(Object data) {
                // The task type "main_activity_get_app_version" yields a ConfigBean; its project
                // part holds the version info.
                ConfigBean.ProjectBean info = ((ConfigBean) data).getProject();
                // setValue is only allowed on the main thread, so the callback hops there before
                // publishing.
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        appUpdateInfoMutableLiveData.setValue(info);
                    }
                });
            }

            @Override
            public void onLoadingFailed(String msg) {
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        appUpdateInfoMutableLiveData.setValue(null);
                    }
                });
            }
        }, 1);
    }

    /**
     * 获取个人信息
     */
    void getUserInfo() {
        Task task = new Task();
        task.setLoadingType("loading_user_info");
        mRepository.loadingData(task, new LoadDataCallback<Object>() {
            @Override
            public void onLoadingSuccess(Object data) {
                final UserInfoBean info = (UserInfoBean) data;
                // Account data is cached only when both the bean and its inner user info exist;
                // the LiveData still receives the bean, possibly null, either way.
                if (info != null && info.getUserInfo() != null) {
                    AccountManager.getInstance().saveUserInfo(info.getUserInfo());
                    AccountManager.getInstance().saveSecondAuthUrl(info.getAutoUrl());
                }
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        userInfoLiveData.setValue(info);
                    }
                });
            }

            @Override
            public void onLoadingFailed(String msg) {
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        userInfoLiveData.setValue(null);
                    }
                });
            }
        }, 1);
    }

    /**
     * Runs the same user-info task as getUserInfo but hands the raw result to the caller's
     * callback, without caching it in AccountManager or touching the LiveData.
     */
    void freshMember(LoadDataCallback callback){
        Task task = new Task();
        task.setLoadingType("loading_user_info");
        mRepository.loadingData(task,callback,1);
    }
    /**
     * 获取我的页面数据
     */
    void getMineData() {
        Task task = new Task();
        task.setLoadingType("loading_my_page");
        JsonObject object=new JsonObject();
        object.addProperty("display_getui_config",isNeedPushNoti?1:0);
        task.setObject(object);
        mRepository.loadingData(task, new LoadDataCallback<Object>() {
            @Override
            public void onLoadingSuccess(Object data) {
                final MinePageBean bean = (MinePageBean) data;
                // A missing bean or module list returns without publishing anything, so observers
                // keep their previous value; only a load failure publishes null.
                if (bean != null && bean.getModules() != null) {
                    ArrayList<MultiTypeAsyncAdapter.IItem> items = new ArrayList<>();
                    // The wallet row is added before the modules are parsed, so it sits at the top
                    // of the list.
                    getWalletItem(bean,items);
                    modulesParseItem(bean.getModules(), items);
                    bean.setMineItems(items);
                } else {
                    return;
                }
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        mineLiveData.setValue(bean);
                    }
                });

            }

            @Override
            public void onLoadingFailed(String msg) {
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        mineLiveData.setValue(null);
                    }
                });
            }
        }, 1);
    }

    private void getWalletItem(MinePageBean bean,List<MultiTypeAsyncAdapter.IItem> list){
        // Adds nothing when balance info is absent; both balances are turned into text with
        // String.valueOf.
        if(bean==null|| bean.getUser_balance_info()==null)
            return;
        WalletItem walletItem=new WalletItem();
        walletItem.setBackBalanceNum(String.valueOf(bean.getUser_balance_info().getAccumulative_balance()));
        walletItem.setWaitBillNum(String.valueOf(bean.getUser_balance_info().getWait_confirm_balance()));
        // onClickListener is captured now; setting it later does not reach this row.
        walletItem.setListener(onClickListener);
        list.add(walletItem);
    }

    /**
     * 组装布局
     */
    public void modulesParseItem(List<SdhModulesBean> modules, List<MultiTypeAsyncAdapter.IItem> mineItems) {
        // Null or empty modules add nothing to mineItems.
        if (modules == null || modules.size() < 1) {
            return;
        }

        // Rows are appended in module order; each module type picks its own row class, and types
        // not listed are skipped.
        for (int i = 0; i < modules.size(); i++) {
            SdhModulesBean module = modules.get(i);
            String drawData = module.getDraw_data();
            MineListItem listItem;
            List<MultiTypeAsyncAdapter.IItem> lists;
            switch (module.getType()) {
                case 1:             // 图标区
                // Types 1 and 8 share the icon layout; the title is set only when non-empty, and
                // the row is dropped when its list is empty.
                case 8:
                    lists = GsonUtil.fromJsonArray(drawData, IconInnerItem.class);
                    MineIconItem iconItem = new MineIconItem();
                    if (!TextUtils.isEmpty(module.getTitle())) {
                        iconItem.setTitle(module.getTitle());
                    }
                    addListener(lists, module.getType());
                    iconItem.setList(lists);
                    if (lists != null && lists.size() > 0) {
                        mineItems.add(iconItem);
                    }
                    break;
                case 2:             // 轮播图
                    lists = GsonUtil.fromJsonArray(drawData, BannerInnerItem.class);
                    BannerItem bannerItem = new BannerItem();
                    addListener(lists, module.getType());
                    bannerItem.setList(lists);
                    if (lists != null && lists.size() > 0) {
                        mineItems.add(bannerItem);
                    }
                    break;
                case 6:             // 菜单列表
                    lists = GsonUtil.fromJsonArray(drawData, MineInnerItem.class);
                    listItem = new MineListItem();
                    addListener(lists, module.getType());
                    listItem.setList(lists);
                    if (lists != null && !lists.isEmpty()) {
                        mineItems.add(listItem);
                    }
                    break;
                case 7:             // 常见设置
                    List<MinePushItem> pushItems = GsonUtil.fromJsonArray(drawData, MinePushItem.class);
                    if (pushItems != null) {
                        for (int j = 0; j < pushItems.size(); j++) {
                            MinePushItem pushItem = pushItems.get(j);
                            // Only push items with settingType 1 are kept, and each one becomes
                            // its own top-level row instead of being wrapped in a container row.
                            if (pushItem.getSettingType()==1){
                                pushItem.setListener(onClickListener);
                                mineItems.add(pushItem);
                            }

                        }
                    }
                    break;
                // GsonUtil.fromJsonArray never returns null; an empty or missing draw_data gives an
                // empty list, which still adds an empty power row.
                case 12:
                    lists = GsonUtil.fromJsonArray(drawData, MineLifePowerInnerItem.class);
                    MineLifePowerItem lifePowerItem=new MineLifePowerItem();
                    lifePowerItem.setTitle(module.getTitle());
                    lifePowerItem.setJump_desc(module.getJump_desc());
                    lifePowerItem.setLeftImgUrl(module.getLeftImgUrl());
                    lifePowerItem.setJump_action(module.getJump_action());
                    lifePowerItem.setType(module.getType());
                    lifePowerItem.setListener(powerClickListener);
                    for (int j=0;j<lists.size();j++){
                        MultiTypeAsyncAdapter.IItem actItem=lists.get(j);
                        if(actItem instanceof MineLifePowerInnerItem){
                            MineLifePowerInnerItem lifePowerInnerItem= (MineLifePowerInnerItem) actItem;
                            lifePowerInnerItem.setPowerlistener(powerClickListener);
                            // When the module's jumpActionIsFocus is "1", every inner item's
                            // action is replaced by the module's own jump action, so all taps lead
                            // to the same place.
                            if("1".equals(module.getJumpActionIsFocus())){
                                lifePowerInnerItem.setAction_json_str(module.getJump_action());
                            }
                        }
                    }
                    lifePowerItem.setList(lists);
                    mineItems.add(lifePowerItem);
                    break;
                // A module whose productBean or product list is missing is skipped. Each
                // product is round-tripped through JSON to turn a ProductBean.ProductItem into a
                // MineBuyInnerItem.
                case 5:                  //商品
                    MineProductBean productBean = GsonUtil.fromJson(drawData,MineProductBean.class);
                    MineBuyItem mineBuyItem = new MineBuyItem();
                    mineBuyItem.setTitle(module.getTitle());
                    mineBuyItem.setJump_desc(module.getJump_desc());
                    mineBuyItem.setListener(powerClickListener);
                    mineBuyItem.setLeftImgUrl(module.getLeftImgUrl());
                    mineBuyItem.setJump_action(module.getJump_action());
                    // Row type 51 is chosen when the title contains the character "1", otherwise
                    // 50, including an empty or null title: "Top1" gives 51, "Deals" gives 50.
                    if (!TextUtils.isEmpty(module.getTitle())){
                        if (module.getTitle().contains("1")){
                            mineBuyItem.setType(51);
                        }else {
                            mineBuyItem.setType(50);
                        }
                    }else {
                        mineBuyItem.setType(50);
                    }


                    if (productBean == null || productBean.getProducts() == null) break;
                    List<ProductBean.ProductItem> products = productBean.getProducts();
                    List<MultiTypeAsyncAdapter.IItem> items = new ArrayList<>();
                    for (int j = 0; j < products.size(); j++) {
                        MineBuyInnerItem innerItem = GsonUtil.fromJson(GsonUtil.toJson(products.get(j)), MineBuyInnerItem.class);
                        innerItem.setListener(powerClickListener);
                        innerItem.setModuleType(mineBuyItem.getModuleType());
                        if("1".equals(module.getJumpActionIsFocus())){
                            innerItem.setAction(module.getJump_action());
                        }
                        items.add(innerItem);

                    }
                    // A product module with an empty products list adds no row.
                    if (items.size() > 0 ) {
                        mineBuyItem.setList(items);
                        mineItems.add(mineBuyItem);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     *
     * @param type 埋点类型
     */
    private void addListener(List<MultiTypeAsyncAdapter.IItem> innerItems, int type) {
        // Only IconInnerItem elements get the listener, their index in this list as position and
        // the module type as tracking type; other element types are left unchanged, and a null or
        // empty list does nothing.
        if (innerItems != null && innerItems.size() > 0) {
            for (int i = 0; i < innerItems.size(); i++) {
                MultiTypeAsyncAdapter.IItem o = innerItems.get(i);
                if (o instanceof IconInnerItem) {
                    IconInnerItem item = (IconInnerItem) o;
                    item.setListener(listener);
                    item.setListPositon(i);
                    item.setTjType(type);
                }
            }
        }
    }


    /**
     * Created lazily by getSignLiveData; obtainSignData drops its results while this is still
     * null.
     */
    private MutableLiveData<List<SdhBaseBean>> mSignLiveData;

    public MutableLiveData<List<SdhBaseBean>> getSignLiveData() {
        if (mSignLiveData == null) {
            mSignLiveData = new MutableLiveData<>();
        }
        return mSignLiveData;
    }
    /**
     * 获取签到数据
     */
    public void obtainSignData() {
        Task task = new Task();
        task.setLoadingType("main_activity_get_home_export");
        task.setCode("38");
        mRepository.loadingData(task, new LoadDataCallback<Object>() {
            @Override
            public void onLoadingSuccess(Object data) {
                if (mSignLiveData == null) return;
                try {
                    // postValue may be called from any thread, so no UI-thread hop is needed. The
                    // cast is unchecked: only data that is not a List fails, landing in the catch
                    // and posting null; element types are not checked at runtime.
                    mSignLiveData.postValue((List<SdhBaseBean>) data);
                } catch (Exception e) {
                    mSignLiveData.postValue(null);
                    e.printStackTrace();
                }
            }

            @Override
            public void onLoadingFailed(String msg) {
                if (mSignLiveData == null) return;
                mSignLiveData.postValue(null);
            }
        }, 1);
    }
}
