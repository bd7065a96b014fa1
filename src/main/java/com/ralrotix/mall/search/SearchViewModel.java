/*
 * Backs the search screen. It asks the repository for banners, hot search words, saved search
 * history and suggestion words. It turns each answer into list items for a multi-type adapter and
 * publishes them through LiveData holders. The getters create these holders lazily, and every
 * fetch callback except the banner one calls setValue on its holder directly, so the screen calls
 * the matching getter before starting a fetch. Every item built here gets the shared
 * onClickListener, so set it before the fetches whose items should carry it. The last loaded
 * history list is kept in labelBeans, and deleteAllHistoryKeyword deletes exactly that list.
 */
package com.ralrotix.mall.search;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import com.ralrotix.base.base.BaseViewModel;
import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.base.bean.SdhBaseBean;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.data.Task;
import com.ralrotix.base.data.TasksRepository;
import com.ralrotix.base.utils.ThreadUtils;
import com.ralrotix.mall.bean.HotKeyWordBean;
import com.ralrotix.mall.bean.HotKeywordItem;
import com.ralrotix.mall.bean.KeywordItem;
import com.ralrotix.mall.bean.LabelBean;
import com.ralrotix.mall.bean.LabelItem;
import com.ralrotix.mall.bean.SearchResultBean;
import com.ralrotix.mall.search.listener.OnClickListener;
import com.ralrotix.mall.search.listener.ZeroBuyListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 搜索框的相关ViewModel
 */
public class SearchViewModel extends BaseViewModel {

    //根据关键词获取联想词的LiveData
    private MutableLiveData<List<MultiTypeAsyncAdapter.IItem>> keywordLiveData;
    //获取搜索历史的LiveData
    private MutableLiveData<List<MultiTypeAsyncAdapter.IItem>> labelLiveData;
    //获取热搜词的LiveData
    private MutableLiveData<List<MultiTypeAsyncAdapter.IItem>> hotKeyWordLiveData;
    //获取搜索页banner的LiveData
    private MutableLiveData<List<SdhBaseBean>> bannerListLiveData;
    //热搜词的数据
    private List<HotKeyWordBean> hotKeyWordBeans;
    //历史关键词的数据
    private List<LabelBean> labelBeans;
    /**
     * The three flags are public so layouts can bind to them. The hot-word and history flags are
     * set when their lists load, to whether any item came back.
     */
    public ObservableBoolean hasKeywordResult = new ObservableBoolean(false);
    //是否有历史搜索记录
    public ObservableBoolean hasLabelResult = new ObservableBoolean(false);
    //是否有热搜词的结果
    public ObservableBoolean hasHotLabelResult = new ObservableBoolean(false);
    //数据库是否删除记录成功的通知
    private MutableLiveData<String> deleteLabelLiveData;

    //保存了新的搜索关键词后，是否需要刷新历史搜索
    public static boolean isFreshHistory = false;
    //所有列表的点击回调都统一返回到这里
    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Each generation method copies this reference into every item it builds. Items built before a
     * later change keep the old listener.
     */
    public OnClickListener onClickListener;

    public SearchViewModel(@NonNull Application application, TasksRepository tasksRepository) {
        super(application, tasksRepository);
    }

    /**
     * Created on first call. getBannerListData only publishes results once this holder exists.
     */
    public MutableLiveData<List<SdhBaseBean>> getBannerListLiveData() {
        if (bannerListLiveData == null) {
            bannerListLiveData = new MutableLiveData<>();
        }
        return bannerListLiveData;
    }

    /**
     * 获取历史搜索结果的LiveData
     */
    public MutableLiveData<List<MultiTypeAsyncAdapter.IItem>> getLabelDataObserver(){
        if(labelLiveData==null){
            labelLiveData = new MutableLiveData<>();
        }
        return  labelLiveData;
    }

    /**
     * 获取热搜词结果的LiveData
     */
    public MutableLiveData<List<MultiTypeAsyncAdapter.IItem>> getHotKeyWordLiveData(){
        if(hotKeyWordLiveData==null){
            hotKeyWordLiveData = new MutableLiveData<>();
        }
        return hotKeyWordLiveData;
    }


    /**
     * Asks the repository for the search banners. The result goes out with postValue, which may be
     * called from any thread, so no hop to the UI thread is needed.
     */
    public void getBannerListData(){
        Task task = new Task();
        task.setLoadingType("search_banner");
        mRepository.loadingData(task,new LoadDataCallback<Object>(){

            @Override
            public void onLoadingSuccess(Object o) {
                // A null or non-list answer is handled as a failure, so observers receive null in
                // both cases. If the getter has not created the holder yet, nothing is published
                // at all.
                if(bannerListLiveData!=null&&o!=null&&o instanceof List){
                    bannerListLiveData.postValue((List<SdhBaseBean>) o);
                }else {
                    onLoadingFailed("解析错误");
                }
            }

            @Override
            public void onLoadingFailed(String msg) {
                if(bannerListLiveData!=null){
                    bannerListLiveData.postValue(null);
                }
            }
        },1);
    }

    /**
     * 获取热搜词结果
     */
    void fetchHotKeyWordData(){
        // Loads hot search words and keeps the raw beans in hotKeyWordBeans. It converts them to
        // items, sets hasHotLabelResult from the item count and delivers the list on the UI
        // thread. A failure delivers null instead.
        Task task = new Task();
        task.setLoadingType("loading_hot_keyword_data");
        mRepository.loadingData(task, new LoadDataCallback<Object>() {
            @Override
            public void onLoadingSuccess(Object o) {
                // The cast assumes the repository answers this loading type with a List of
                // HotKeyWordBean.
                hotKeyWordBeans = (List<HotKeyWordBean>) o;
                final List<MultiTypeAsyncAdapter.IItem> iItems = generationHotKeywordList(hotKeyWordBeans);
                hasHotLabelResult.set(iItems.size()>0);
                // setValue must run on the main thread, hence the hop through runInUIThread. The
                // list is final so the Runnable can capture it.
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        hotKeyWordLiveData.setValue(iItems);
                    }
                });
            }

            @Override
            public void onLoadingFailed(String msg) {
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        hotKeyWordLiveData.setValue(null);
                    }
                });
            }
        }, 1);
    }

    /**
     * 获取本地历史
     */
    void fetchLocalLabel(){
        // Loads the saved search history, sorts and converts it, and publishes it like the hot
        // words. A failed load leaves the LiveData and hasLabelResult as they were.
        Task task = new Task();
        task.setLoadingType("loading_label_history");
        mRepository.loadingData(task, new LoadDataCallback<Object>() {
            @Override
            public void onLoadingSuccess(Object o) {
                // Kept so deleteAllHistoryKeyword can hand the same beans to the delete task.
                // generationHistoryList then sorts this list in place, newest first.
                labelBeans = (List<LabelBean>) o;
                final List<MultiTypeAsyncAdapter.IItem> iItems = generationHistoryList(labelBeans);
                hasLabelResult.set(iItems.size()>0);
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        labelLiveData.setValue(iItems);
                    }
                });
            }

            @Override
            public void onLoadingFailed(String msg) {
            }
        },0);
    }

    /**
     * 获取联想词结果的LiveData
     */
    MutableLiveData<List<MultiTypeAsyncAdapter.IItem>> getKeywordDataObserver(){
        if(keywordLiveData==null){
           keywordLiveData = new MutableLiveData<>();
        }
        return  keywordLiveData;
    }

    /**
     * 根据关键字查询联想词
     */
    void fetchKeywordData(@NonNull final String key){
        // The typed key travels in the task object. Each returned name becomes a KeywordItem
        // carrying that key, and a failure publishes null.
        Task task = new Task();
        task.setObject(key);
        task.setLoadingType("loading_keyword_data");
        mRepository.loadingData(task, new LoadDataCallback<Object>() {
            @Override
            public void onLoadingSuccess(Object o) {
                List<String> names = (List<String>) o;
                final List<MultiTypeAsyncAdapter.IItem>items = generationKeyList(names,key);
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        keywordLiveData.setValue(items);
                    }
                });
            }

            @Override
            public void onLoadingFailed(String msg) {
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        keywordLiveData.setValue(null);
                    }
                });
            }
        },1);

    }


    /**
     * 根据联想词搜索结果生成列表
     */
    private List<MultiTypeAsyncAdapter.IItem>generationKeyList(List<String>names, @NonNull String key){
        // Position is the index in names, and every item carries the same key. For example, names
        // [a, b] with key k give two items at positions 0 and 1, both with keyword k.
        List<MultiTypeAsyncAdapter.IItem> list = new ArrayList<>();
        KeywordItem tempItem;
        for(int i=0;i<names.size();i++){
            String name = names.get(i);
            tempItem = new KeywordItem();
            tempItem.setOnClickListener(onClickListener);
            tempItem.setKeyword(key);
            tempItem.setName(name);
            tempItem.position = i;
            list.add(tempItem);
        }
        return  list;
    }

    /**
     * 根据热搜词搜索结果生成列表
     */
    private List<MultiTypeAsyncAdapter.IItem>generationHotKeywordList( List<HotKeyWordBean>hotKeyWordBeans){
        List<MultiTypeAsyncAdapter.IItem> list = new ArrayList<>();
        HotKeywordItem tempItem ;
        for(int i=0;i<hotKeyWordBeans.size();i++){
            HotKeyWordBean bean = hotKeyWordBeans.get(i);
            tempItem = new HotKeywordItem();
            tempItem.setName(bean.getWord());
            // Only a getIs_host value of exactly 1 marks the word hot. Any other value, such as 0
            // or 2, gives a plain item.
            tempItem.setHot(bean.getIs_host()==1?true:false);
            tempItem.setOnClickListener(onClickListener);
            tempItem.setPosition(i);
            list.add(tempItem);
        }
        return  list;
    }
    /**
     * 根据本地历史搜索结果生成列表
     */
    private List<MultiTypeAsyncAdapter.IItem> generationHistoryList(List<LabelBean>labelBeans){
        //历史搜索按时间从新到旧排序
        Collections.sort(labelBeans,new TimeCompator());
        // The sort runs first, so position 0 is the newest entry. Times 100, 300, 200 come out as
        // 300, 200, 100 at positions 0, 1, 2.
        List<MultiTypeAsyncAdapter.IItem> list = new ArrayList<>();
        LabelItem labelItem ;
        for(int i=0;i<labelBeans.size();i++){
            LabelBean labelBean = labelBeans.get(i);
            labelItem = new LabelItem();
            labelItem.setName(labelBean.getName());
            labelItem.setOnClickListener(onClickListener);
            labelItem.setPosition(i);
            list.add(labelItem);
        }
        return list;
    }

    /**
     * Created on first call. A successful delete only reports back once this holder exists.
     */
    MutableLiveData<String> getDeleteLabelLiveData() {
        if(deleteLabelLiveData== null){
            deleteLabelLiveData = new MutableLiveData<>();
        }
        return deleteLabelLiveData;
    }

    /**
     * 保存历史搜索关键词
     */
    void saveHistoryKeyword(String key){
        // The flag is static, so the change is seen by every instance. The bean is stamped with
        // the current wall-clock time, which TimeCompator later uses to put it first.
        isFreshHistory=true;
        Task task = new Task();
        task.setLoadingType("loading_keyword_data");
        LabelBean labelBean = new LabelBean();
        labelBean.setAccessToken("12233");
        labelBean.setName(key);
        labelBean.setTime(System.currentTimeMillis());
        task.setObject(labelBean);
        // Saved straight through the local data source with no callback. The caller gets no
        // result, and the history LiveData is not refreshed here.
        mRepository.getmLocalDataSource().saveData(task);
    }

    /**
     * 删除所有的搜索历史
     */
    void deleteAllHistoryKeyword(){
        // Nothing is deleted until a history load has produced at least one bean. A null or empty
        // list returns at once.
        if(labelBeans==null||labelBeans.size()<=0){
            return;
        }
        Task task = new Task();
        task.setLoadingType("delete_label_history");
        task.setObject(labelBeans);
        // Runs on the local data source. Success posts a message only if getDeleteLabelLiveData
        // has created the holder. labelBeans and the history LiveData are left unchanged by this
        // method.
        mRepository.getmLocalDataSource().beginTask(task, new LoadDataCallback() {
            @Override
            public void onLoadingSuccess(Object o) {
                if(deleteLabelLiveData!=null){
                    ThreadUtils.runInUIThread(new Runnable() {
                        @Override
                        public void run() {
                            deleteLabelLiveData.setValue("删除成功");
                        }
                    });

                }
            }

            @Override
            public void onLoadingFailed(String msg) {
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        deleteLabelLiveData.setValue("删除失败");
                    }
                });
            }
        });
    }

    /**
     * 搜索该关键词，并把搜索结果的action回调给listener，失败时回调空字符串
     */
    public void getResultData(String key, final ZeroBuyListener listener){
        // Always asks for the first page with fixed bundle values. On success the listener gets
        // the result's action, on failure an empty string, both on the UI thread. A null listener
        // is skipped.
        Task task = new Task();
        Bundle bundle = new Bundle();
        bundle.putString("key",key);
        bundle.putInt("page",1);
        bundle.putBoolean("auto_substitution",true);
        bundle.putInt("field",0);
        bundle.putInt("sort",0);
        task.setObject(bundle);
        task.setLoadingType("loading_search_data");
        mRepository.loadingData(task, new LoadDataCallback<Object>() {
            @Override
            public void onLoadingSuccess(Object o) {
                // The cast assumes the repository answers this loading type with a
                // SearchResultBean.
                SearchResultBean resultBean = (SearchResultBean) o;
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        if(listener!=null){
                            listener.onZeroCallBack(resultBean.getAction());
                        }
                    }
                });
            }

            @Override
            public void onLoadingFailed(String msg) {
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        ThreadUtils.runInUIThread(new Runnable() {
                            @Override
                            public void run() {
                                if(listener!=null){
                                    listener.onZeroCallBack("");
                                }
                            }
                        });
                    }
                });
            }
        },1);
    }

}
