/*
 * Holds home-screen state as LiveData fields, each filled by a repository Task whose loading type
 * string picks the data: the classify list with its page fragments, the second floor, the theme,
 * the floating tabs and the hot words. The classify load also stores its list in classifyList,
 * which later drives indexTab and the grid items built by getClassify, so that load must complete
 * before those two have data. Every failed load publishes null rather than keeping the previous
 * value, so observers must handle an empty state.
 */
package com.ralrotix.savemoney.home;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.ralrotix.base.base.BaseFragment;
import com.ralrotix.base.base.BaseViewModel;
import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.base.bean.SdhBaseBean;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.data.Task;
import com.ralrotix.base.data.TasksRepository;
import com.ralrotix.base.utils.PreferencesManager;
import com.ralrotix.base.utils.ThreadUtils;
import com.ralrotix.mall.bean.HotKeyWordBean;
import com.ralrotix.savemoney.classification.bean.CategoryGridItem;
import com.ralrotix.savemoney.home.bean.ClassifyBean;
import com.ralrotix.savemoney.home.bean.HomePageBean;
import com.ralrotix.savemoney.home.bean.HomeThemeBean;
import com.ralrotix.savemoney.home.classification.ClassifyFragment;
import com.ralrotix.savemoney.home.classification.SelectClassifyFragment;
import com.ralrotix.savemoney.home.listener.HomePageFragmentClickListener;
import com.ralrotix.savemoney.home.listener.OnItemClickListener;
import com.ralrotix.savemoney.main.StartAdvertiseActivity;
import com.ralrotix.savemoney.main.bean.MainTab;

import java.util.ArrayList;
import java.util.List;

public class SDHHomeViewModel extends BaseViewModel {
    private PreferencesManager manager;
    private MutableLiveData<HomePageBean> homePageBeanMutableLiveData;
    private MutableLiveData<List<MultiTypeAsyncAdapter.IItem>> classifyLiveData;
    private MutableLiveData<List<MainTab>> homeFloatLiveData;
    private MutableLiveData<HomeThemeBean> homeThemeLiveData;
    private MutableLiveData<List<SdhBaseBean>> homeFloorLiveData;
    private MutableLiveData<List<HotKeyWordBean>> homeWordLiveData;
    /**
     * Last classify list delivered by getHomeData; null until that load succeeds, and read by
     * indexTab and generateClassify.
     */
    private List<ClassifyBean> classifyList;

    /**
     * Click listener handed to every grid item that generateClassify builds; setting it affects
     * only items built afterwards.
     */
    private OnItemClickListener onGridItemClick;

    public HomePageFragmentClickListener clickListener;

    public OnItemClickListener getOnGridItemClick() {
        return onGridItemClick;
    }

    public void setOnGridItemClick(OnItemClickListener onGridItemClick) {
        this.onGridItemClick = onGridItemClick;
    }

    public SDHHomeViewModel(@NonNull Application application, TasksRepository repository) {
        super(application, repository);
        manager = PreferencesManager.getDefaultSharedPreference(getApplication());
    }

    /**
     * Creates the LiveData on the first call and, unless StartAdvertiseActivity.isHaveAdver is
     * set, starts a fresh load on every call; when the flag is set, the caller gets the same
     * LiveData and the load is left to a direct getHomeData call.
     */
    MutableLiveData<HomePageBean> getHomeDataObserver() {
        if (homePageBeanMutableLiveData == null) {
            homePageBeanMutableLiveData = new MutableLiveData<>();
        }
        if (!StartAdvertiseActivity.isHaveAdver) {
            getHomeData();
        }
        return homePageBeanMutableLiveData;
    }

    /**
     * Each call starts a new second-floor load and returns the same LiveData; postValue lets the
     * callback publish from any thread, and a failure publishes null.
     */
    MutableLiveData<List<SdhBaseBean>> getHomeSceondFloor() {
        if (homeFloorLiveData == null) {
            homeFloorLiveData = new MutableLiveData<>();
        }
        Task task = new Task();
        task.setLoadingType("main_activity_SecondFloor");
        mRepository.loadingData(task, new LoadDataCallback<Object>() {
            @Override
            public void onLoadingSuccess(Object data) {
                List<SdhBaseBean> sdhBaseBeans = (List<SdhBaseBean>) data;
                homeFloorLiveData.postValue(sdhBaseBeans);

            }

            @Override
            public void onLoadingFailed(String message) {
                homeFloorLiveData.postValue(null);
            }
        }, 1);
        return homeFloorLiveData;
    }

    /**
     * Same pattern as the second floor: the loaded object is cast to HomeThemeBean and posted, or
     * null is posted on failure.
     */
    MutableLiveData<HomeThemeBean> getHomeTheme() {
        if (homeThemeLiveData == null) {
            homeThemeLiveData = new MutableLiveData<>();
        }
        Task task = new Task();
        task.setLoadingType("main_activity_homeTheme");
        mRepository.loadingData(task, new LoadDataCallback<Object>() {
            @Override
            public void onLoadingSuccess(Object data) {
                HomeThemeBean homeThemeBeans = (HomeThemeBean) data;
                homeThemeLiveData.postValue(homeThemeBeans);

            }

            @Override
            public void onLoadingFailed(String message) {
                homeThemeLiveData.postValue(null);
            }
        }, 1);
        return homeThemeLiveData;
    }

    /**
     * Posts the floating tab list, or null when the load fails; repeated calls reuse the LiveData,
     * but each one starts another load.
     */
    MutableLiveData<List<MainTab>> getHomeFloat() {
        if (homeFloatLiveData == null) {
            homeFloatLiveData = new MutableLiveData<>();
        }
        Task task = new Task();
        task.setLoadingType("main_activity_get_home_float");
        mRepository.loadingData(task, new LoadDataCallback<Object>() {
            @Override
            public void onLoadingSuccess(Object data) {
                List<MainTab> tabBeans = (List<MainTab>) data;
                homeFloatLiveData.postValue(tabBeans);
            }

            @Override
            public void onLoadingFailed(String message) {
                homeFloatLiveData.postValue(null);
            }
        }, 1);
        return homeFloatLiveData;
    }

    /**
     * Does not create homePageBeanMutableLiveData itself, so getHomeDataObserver must have run
     * first. On success the same list becomes the page tabs, the source for the fragments built by
     * generateFragment and the cached classifyList.
     */
    void getHomeData() {
        Task task = new Task();
        task.setLoadingType("sdm_fragment_loading_data");
        mRepository.loadingData(task, new LoadDataCallback<Object>() {
            @Override
            public void onLoadingSuccess(Object data) {
                List<BaseFragment> fragments = generateFragment((List<ClassifyBean>) data);
                HomePageBean bean = new HomePageBean();
                classifyList = (List<ClassifyBean>) data;
                bean.setClassifyBeanList((List<ClassifyBean>) data);
                bean.setFragments(fragments);
                // setValue must run on the main thread, so the result is handed over through
                // ThreadUtils.runInUIThread instead of postValue.
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        homePageBeanMutableLiveData.setValue(bean);
                    }
                });
            }

            @Override
            public void onLoadingFailed(String message) {
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        // Null tells observers that the classify load failed.
                        homePageBeanMutableLiveData.setValue(null);
                    }
                });
            }
        }, 1);
    }

    /**
     * Returns the position of the first classify whose name equals tabStr, or -1 if none matches;
     * with names [A, B, C], "B" gives 1. Needs classifyList to be loaded.
     */
    public Integer indexTab(String tabStr) {
        for (int i = 0; i < classifyList.size(); i++) {
            if (classifyList.get(i).getName().equals(tabStr)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Publishes a fresh grid for the given selected index through ThreadUtils.runInUIThread, so
     * the value may arrive after this method has returned the LiveData.
     */
    public MutableLiveData<List<MultiTypeAsyncAdapter.IItem>> getClassify(int index) {
        if (classifyLiveData == null) {
            classifyLiveData = new MutableLiveData<>();
        }
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                classifyLiveData.setValue(generateClassify(index));
            }
        });
        return classifyLiveData;
    }

    /**
     * Builds one CategoryGridItem per cached classify, in list order, and marks only the one at
     * index as selected: with four entries and index 2, the third is selected, while -1 from
     * indexTab selects none. Returns an empty list before the first successful load.
     */
    private List<MultiTypeAsyncAdapter.IItem> generateClassify(int index) {
        List<MultiTypeAsyncAdapter.IItem> items = new ArrayList<>();
        if (classifyList == null) {
            return items;
        }
        for (int i = 0; i < classifyList.size(); i++) {
            ClassifyBean classifyBean = classifyList.get(i);
            CategoryGridItem item = new CategoryGridItem();
            item.setName(classifyBean.getName());
            item.setImgUrl(classifyBean.getLogo());
            item.setItemClickListener(onGridItemClick);
            item.setSelect(i == index);
            items.add(item);
        }
        return items;
    }

    /**
     * Gives access to the grid LiveData without publishing anything, for observers attached before
     * getClassify runs.
     */
    MutableLiveData<List<MultiTypeAsyncAdapter.IItem>> getClassifyObserver() {
        if (classifyLiveData == null) {
            classifyLiveData = new MutableLiveData<>();
        }
        return classifyLiveData;
    }

    /**
     * Makes one fragment per classify in the same order, so fragment positions match tab
     * positions. A category_id of 1000 gets a SelectClassifyFragment with the id and name only;
     * any other id gets a ClassifyFragment that also receives the child list.
     */
    private List<BaseFragment> generateFragment(List<ClassifyBean> classifyBeanList) {
        List<BaseFragment> fragments = new ArrayList<>();
        for (ClassifyBean bean : classifyBeanList) {
            if (bean.getCategory_id() == 1000) {
                fragments.add(SelectClassifyFragment.newInstance(String.valueOf(bean.getCategory_id()), bean.getName()));
            } else {
                fragments.add(ClassifyFragment.newInstance(String.valueOf(bean.getCategory_id()), bean.getName(), bean.getChildren()));
            }
        }
        return fragments;
    }

    /**
     * Must be called before getHomeWordData, whose callbacks post to this field.
     */
    public MutableLiveData<List<HotKeyWordBean>> newHomeWordLiveData() {
        if (homeWordLiveData == null) {
            homeWordLiveData = new MutableLiveData<>();
        }
        return homeWordLiveData;
    }

    /**
     * Results arrive only through the LiveData from newHomeWordLiveData; this method returns
     * nothing.
     */
    public void getHomeWordData() {
        Task task = new Task();
        task.setLoadingType("main_activity_get_home_hotword");
        mRepository.loadingData(task, new LoadDataCallback<Object>() {
            @Override
            public void onLoadingSuccess(Object data) {
                // Any exception thrown while casting or posting is logged and turned into a null
                // result, the same as a failed load.
                try {
                    List<HotKeyWordBean> homeWordData = (List<HotKeyWordBean>) data;
                    homeWordLiveData.postValue(homeWordData);
                } catch (Exception e) {
                    e.printStackTrace();
                    homeWordLiveData.postValue(null);
                }

            }

            @Override
            public void onLoadingFailed(String message) {
                homeWordLiveData.postValue(null);
            }
        }, 1);
    }
}
