package com.ralrotix.savemoney.main.viewholder;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralrotix.base.base.BaseViewModel;
import com.ralrotix.base.bean.AppConfigInfo;
import com.ralrotix.base.bean.ConfigBean;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.data.Task;
import com.ralrotix.base.data.TasksRepository;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.base.utils.ThreadUtils;
import com.ralrotix.savemoney.classification.SDHClassificationFragment;
import com.ralrotix.savemoney.home.SDHHomeFragment;
import com.ralrotix.savemoney.main.bean.AdvertiseGuideBean;
import com.ralrotix.savemoney.main.bean.MainTab;
import com.ralrotix.savemoney.main.bean.MainTabBeanList;
import com.ralrotix.savemoney.my.MyFragment;
import com.ralrotix.web.ThirdWebFragment;
import com.ralrotix.web.YouZanFragment;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * View model of MainActivity: the bottom tabs from the server (each with its page), the app config
 * (saved through AppConfigInfo, then the login check is asked for), the per-tab popups, the retain
 * popup of the back press and the installed-apps upload.
 */
public class MainViewHolder extends BaseViewModel {

    /**
     * MainTab.openType: a native page named by action.launch, a web page (ThirdWebFragment) or a
     * Youzan shop page (YouZanFragment).
     */
    public static final int OPEN_NATIVE = 1;
    public static final int OPEN_WEB = 2;
    public static final int OPEN_YOUZAN = 3;
    /**
     * Export slot of the retain popup shown on the back press.
     */
    public static final String EXPORT_RETAIN = "40";

    private final MutableLiveData<MainTabBeanList> mTabListLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mLoginWayLiveData = new MutableLiveData<>();
    private final MutableLiveData<AdvertiseGuideBean> mAdGuideLiveData = new MutableLiveData<>();

    public MainViewHolder(@NonNull Application application, TasksRepository repository) {
        super(application, repository);
    }

    public LiveData<MainTabBeanList> getTabListLiveData() {
        return mTabListLiveData;
    }

    public LiveData<Boolean> getLoginWayLiveData() {
        return mLoginWayLiveData;
    }

    public MutableLiveData<AdvertiseGuideBean> getAdGuideLiveData() {
        return mAdGuideLiveData;
    }

    /**
     * Loads the tabs and the app config.
     */
    public void begin() {
        loadTabs();
        loadConfig();
    }

    /**
     * Tabs from the server, saved for the next start; when the server can't be reached the saved
     * tabs are used. Without either, an empty list is posted and the screen keeps no tabs.
     */
    private void loadTabs() {
        final Task task = new Task();
        task.setLoadingType("main_activity_get_tab_icon");
        final LoadDataCallback<Object> callback = new LoadDataCallback<Object>() {
            @Override
            public void onLoadingSuccess(Object data) {
                postTabs((List<MainTab>) data);
            }

            @Override
            public void onLoadingFailed(String msg) {
                mRepository.loadingData(task, new LoadDataCallback<Object>() {
                    @Override
                    public void onLoadingSuccess(Object data) {
                        postTabs((List<MainTab>) data);
                    }

                    @Override
                    public void onLoadingFailed(String msg) {
                        postTabs(null);
                    }
                }, TasksRepository.ONLY_CACHE);
            }
        };
        mRepository.loadingData(task, callback, TasksRepository.FIRST_NETWORK_SAVE_NETWORK);
    }

    private void postTabs(final List<MainTab> tabs) {
        // Fragments are made on the main thread, where the pager will use them.
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                mTabListLiveData.setValue(buildTabList(tabs));
            }
        });
    }

    /**
     * One page per tab, in the server's order; a skip tab (it opens its action, the pager stays)
     * holds an empty page and a tab whose page can't be made is left out, so tabs and pages stay
     * aligned by position.
     */
    private MainTabBeanList buildTabList(List<MainTab> tabs) {
        List<MainTab> tabData = new ArrayList<>();
        List<Fragment> pages = new ArrayList<>();
        if (tabs != null) {
            for (MainTab tab : tabs) {
                Fragment page = tab.isSkip() ? new Fragment() : newPage(tab);
                if (page != null) {
                    tabData.add(tab);
                    pages.add(page);
                }
            }
        }
        MainTabBeanList beanList = new MainTabBeanList();
        beanList.setTabData(tabData);
        beanList.setPageFragment(pages);
        return beanList;
    }

    private Fragment newPage(MainTab tab) {
        String launch = tab.getAction() == null || tab.getAction().getLaunch() == null ? "" : tab.getAction().getLaunch();
        switch (tab.getOpenType()) {
            case OPEN_NATIVE:
                if (launch.contains("/main/home")) {
                    return SDHHomeFragment.newInstance();
                } else if (launch.contains("/main/mine")) {
                    return MyFragment.newInstance();
                } else if (launch.contains("/main/category")) {
                    return SDHClassificationFragment.newInstance();
                }
                return null;
            case OPEN_WEB:
                return withPageParams(new ThirdWebFragment(), tab);
            case OPEN_YOUZAN:
                return withPageParams(new YouZanFragment(), tab);
            default:
                return null;
        }
    }

    /**
     * Web pages take the action's launchParams as their "ExtraData" (ConfigParams JSON).
     */
    private Fragment withPageParams(Fragment page, MainTab tab) {
        String params = null;
        try {
            if (!TextUtils.isEmpty(tab.getAction_json_str())) {
                JSONObject launchParams = new JSONObject(tab.getAction_json_str()).optJSONObject("launchParams");
                params = launchParams == null ? null : launchParams.toString();
            } else if (tab.getAction() != null) {
                params = GsonUtil.toJson(tab.getAction().getLaunchParams());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Bundle bundle = new Bundle();
        bundle.putString("ExtraData", params);
        page.setArguments(bundle);
        return page;
    }

    /**
     * The app config is saved for every page that reads AppConfigInfo, then the login check runs
     * on it (MainActivity's login observer).
     */
    private void loadConfig() {
        Task task = new Task();
        task.setLoadingType("main_activity_get_app_config");
        mRepository.loadingData(task, new LoadDataCallback<Object>() {
            @Override
            public void onLoadingSuccess(Object data) {
                AppConfigInfo.getIntance().saveConfig((ConfigBean) data);
                mLoginWayLiveData.postValue(true);
            }

            @Override
            public void onLoadingFailed(String msg) {
            }
        }, TasksRepository.ONLY_NETWORK);
    }

    /**
     * The popups of one tab; the answer carries the tab's id, so the observer can tell which tab
     * it is for.
     */
    public void getAdGuideLiveData(final String tabAdId) {
        Task task = new Task();
        task.setLoadingType("main_activity_get_home_adver_guide");
        JsonObject params = new JsonObject();
        params.addProperty("tab_id", tabAdId);
        task.setObject(params);
        mRepository.loadingData(task, new LoadDataCallback<Object>() {
            @Override
            public void onLoadingSuccess(Object data) {
                AdvertiseGuideBean bean = (AdvertiseGuideBean) data;
                if (bean != null) {
                    bean.setTabAdId(tabAdId);
                    mAdGuideLiveData.postValue(bean);
                }
            }

            @Override
            public void onLoadingFailed(String msg) {
            }
        }, TasksRepository.ONLY_NETWORK);
    }

    /**
     * The retain popups of the back press; success gives a List of SdhBaseBean.
     */
    public void getPopBack(LoadDataCallback callback) {
        Task task = new Task();
        task.setLoadingType("main_activity_get_home_export");
        task.setCode(EXPORT_RETAIN);
        mRepository.loadingData(task, callback, TasksRepository.ONLY_NETWORK);
    }

    /**
     * Uploads the package names of the installed apps.
     */
    public void upLoadingInstallList() {
        JsonArray installList = new JsonArray();
        for (PackageInfo info : getApplication().getPackageManager().getInstalledPackages(0)) {
            installList.add(info.packageName);
        }
        Task task = new Task();
        task.setLoadingType("main_activity_up_install_app_list");
        task.setObject(installList);
        mRepository.loadingData(task, new LoadDataCallback<Object>() {
            @Override
            public void onLoadingSuccess(Object data) {
            }

            @Override
            public void onLoadingFailed(String msg) {
            }
        }, TasksRepository.ONLY_NETWORK);
    }

    /**
     * Position of the tab with this name (MainTab.name, the secondLaunch of a "go_to_tab" action),
     * -1 when none has it.
     */
    public int indexTab(List<MainTab> tabs, String tabName) {
        if (tabs == null || tabName == null) {
            return -1;
        }
        for (int i = 0; i < tabs.size(); i++) {
            if (tabName.equals(tabs.get(i).getName())) {
                return i;
            }
        }
        return -1;
    }
}
