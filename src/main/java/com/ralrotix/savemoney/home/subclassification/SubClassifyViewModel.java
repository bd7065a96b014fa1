/*
 * Loads the children of one parent category through the repository and turns them into one tab
 * fragment per child. It also builds a selectable grid of the same children. getHomeDataObserver
 * starts a new request on every call and returns the shared LiveData that the request's callback
 * fills. The success callback stores classifyList, which indexTab and generateClassify read
 * afterwards, so both reflect the most recent successful load. parentCategoryName and
 * onGridItemClickListener are copied into fragments and grid items when those are built, so they
 * must be set before loading or building the grid. Results reach observers on the UI thread, and a
 * failed load publishes null.
 */
package com.ralrotix.savemoney.home.subclassification;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.ralrotix.base.base.BaseFragment;
import com.ralrotix.base.base.BaseViewModel;
import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.data.Task;
import com.ralrotix.base.data.TasksRepository;
import com.ralrotix.base.utils.PreferencesManager;
import com.ralrotix.base.utils.ThreadUtils;
import com.ralrotix.savemoney.classification.bean.CategoryGridItem;
import com.ralrotix.savemoney.home.bean.ClassifyBean;
import com.ralrotix.savemoney.home.bean.HomePageBean;
import com.ralrotix.savemoney.home.listener.OnItemClickListener;
import com.ralrotix.savemoney.home.subclassification.listener.SubCategoryListener;

import java.util.ArrayList;
import java.util.List;

public class SubClassifyViewModel extends BaseViewModel {
    /**
     * Created on first request and reused, so every load reports to the same observers.
     */
    private MutableLiveData<HomePageBean> homePageBeanMutableLiveData;
    /**
     * Children of the first returned category from the last successful load; null until one
     * completes.
     */
    private List<ClassifyBean> classifyList;
    private MutableLiveData<List<MultiTypeAsyncAdapter.IItem>> classifyLiveData;
    private PreferencesManager manager = PreferencesManager.getDefaultSharedPreference(getApplication());

    public String getParentCategoryName() {
        return parentCategoryName;
    }

    public void setParentCategoryName(String parentCategoryName) {
        this.parentCategoryName = parentCategoryName;
    }

    private String parentCategoryName;

    public OnItemClickListener getOnGridItemClickListener() {
        return onGridItemClickListener;
    }

    public void setOnGridItemClickListener(OnItemClickListener onGridItemClickListener) {
        this.onGridItemClickListener = onGridItemClickListener;
    }

    private OnItemClickListener onGridItemClickListener;

    public SubCategoryListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(SubCategoryListener clickListener) {
        this.clickListener = clickListener;
    }

    public SubCategoryListener clickListener;

    public SubClassifyViewModel(@NonNull Application application, TasksRepository repository) {
        super(application, repository);
    }


    /**
     * The LiveData must exist before the request starts, because the callback writes to it.
     */
    public MutableLiveData<HomePageBean> getHomeDataObserver(String parent_category_id, int oa_type, int is_all) {
        if (homePageBeanMutableLiveData == null) {
            homePageBeanMutableLiveData = new MutableLiveData<>();
        }
        getHomeData(parent_category_id, oa_type, is_all);
        return homePageBeanMutableLiveData;
    }

    /**
     * Packs the arguments into a Bundle under the keys "category_id", "parent" and "is_all" and
     * tags the task with a loading-type string that identifies this request to the repository.
     */
    void getHomeData(String parent_category_id, int oa_type, int is_all) {
        com.ralrotix.base.data.Task task = new com.ralrotix.base.data.Task();
        Bundle bundle = new Bundle();
        bundle.putString("category_id", parent_category_id);
        bundle.putInt("parent", oa_type);
        bundle.putInt("is_all", is_all);
        task.setObject(bundle);
        task.setLoadingType("sub_classify_fragment_loading_data");

        mRepository.loadingData(task, new LoadDataCallback<Object>() {
            @Override
            public void onLoadingSuccess(Object object) {
                // Unchecked cast: the success payload must be a List<ClassifyBean>.
                List<ClassifyBean> data = (List<ClassifyBean>) object;
                final HomePageBean bean = generationHomePageBean(data);
                classifyList = bean.getClassifyBeanList();
                // MutableLiveData.setValue must run on the main thread, so the result is handed to
                // the UI thread.
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        homePageBeanMutableLiveData.setValue(bean);
                    }
                });

            }

            @Override
            public void onLoadingFailed(String errMsg) {
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        // Null tells observers the load failed.
                        homePageBeanMutableLiveData.setValue(null);
                    }
                });
            }
        }, 1);
    }

    /**
     * Returns the position of the first child whose name equals name, or -1 if none matches. For
     * example, children named [A, B, C] and name "B" give 1. It reads classifyList directly, so a
     * load must have succeeded first.
     */
    public Integer indexTab(String name) {
        for (int i = 0; i < classifyList.size(); i++) {
            if (classifyList.get(i).getName().equals(name)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Rebuilds the grid with index marked selected and publishes it on the same LiveData that
     * getClassifyObserver returns.
     */
    public MutableLiveData<List<MultiTypeAsyncAdapter.IItem>> getClassify(final int index) {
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
     * Builds one CategoryGridItem per child, and only the item at index is selected. An index of
     * -1 or one out of range selects nothing. The result is empty before any load.
     */
    private List<MultiTypeAsyncAdapter.IItem> generateClassify(int index) {
        List<MultiTypeAsyncAdapter.IItem> iItems = new ArrayList<>();
        if (classifyList == null) {
            return iItems;
        }
        for (int i = 0; i < classifyList.size(); i++) {
            ClassifyBean bean = classifyList.get(i);
            CategoryGridItem item = new CategoryGridItem();
            item.setName(bean.getName());
            item.setImgUrl(bean.getLogo());
            item.setItemClickListener(onGridItemClickListener);
            item.setSelect(i == index);
            iItems.add(item);
        }
        return iItems;
    }

    public MutableLiveData<List<MultiTypeAsyncAdapter.IItem>> getClassifyObserver() {
        if (classifyLiveData == null) {
            classifyLiveData = new MutableLiveData<>();
        }
        return classifyLiveData;
    }

    /**
     * Only the first element of data is used, and its children become the tabs. Empty data or a
     * null first element yields a HomePageBean with no fragments or list set.
     */
    private HomePageBean generationHomePageBean(List<ClassifyBean> data) {
        HomePageBean homePageBean = new HomePageBean();
        if (data.size() > 0) {
            ClassifyBean master = data.get(0);
            if (master != null) {
                List<ClassifyBean> classifyList = master.getChildren();
                List<BaseFragment> fragments = new ArrayList<>();
                for (ClassifyBean classifyBean : classifyList) {
                    // Each fragment gets the child's id as a string, its name, its own children
                    // and the parent category name.
                    fragments.add(SubClassifyFragment.newInstance(String.valueOf(classifyBean.getCategory_id()),
                            classifyBean.getName(), classifyBean.getChildren(), parentCategoryName));
                }
                homePageBean.setFragments(fragments);
                homePageBean.setClassifyBeanList(classifyList);
            }
        }
        return homePageBean;
    }
}
