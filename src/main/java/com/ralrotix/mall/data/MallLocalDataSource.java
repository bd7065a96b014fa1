/*
 * Serves mall data kept on the device. beginTask picks a branch by the task's loading type: read
 * saved labels from the database, delete a given list of them, or return a built-in keyword list.
 * saveData stores one label unless a row with the same name already exists. Each database branch
 * gets the DatabaseHelper singleton from the application context and calls its onDestroy once the
 * work is done. Database work runs off the calling thread, so those results reach the
 * LoadDataCallback later, while the keyword branch answers at once.
 */
package com.ralrotix.mall.data;

import com.socks.library.KLog;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.data.Task;
import com.ralrotix.base.data.local.LocalDataSource;
import com.ralrotix.mall.bean.KeywordItem;
import com.ralrotix.mall.bean.LabelBean;
import com.ralrotix.mall.database.DatabaseHelper;
import com.ralrotix.mall.database.dao.LabelBeanDao;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

public class MallLocalDataSource implements LocalDataSource {
    @Override
    public  void beginTask(Task task, LoadDataCallback callback) {
        String loadingType = task.getLoadingType();
        // A null type fails at once with a message and nothing else runs; a type with no branch
        // below fails through the final else.
        if(loadingType==null){
            callback.onLoadingFailed("请设置task请求类型");
            return;
        }
        if (loadingType.equals("loading_label_history")) {//加载历史标签
            DatabaseHelper helper = DatabaseHelper.getInstance(com.ralrotix.base.utils.ContextUtil.get().getContext());

            // Subscribed on the RxJava io scheduler with no observeOn, so either consumer runs off
            // the main thread; onDestroy follows the callback on both the success and the error
            // path.
            helper.getLabelItemDao().getAll()
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Consumer<List<LabelBean>>() {
                        @Override
                        public void accept(List<LabelBean> datas) throws Exception {
                            callback.onLoadingSuccess(datas);
                            helper.onDestroy();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            callback.onLoadingFailed(throwable.getMessage());
                            helper.onDestroy();
                        }
                    });
        }else if(loadingType.equals("loading_keyword_data")){
            callback.onLoadingSuccess(initkeyword());
        }else if(loadingType.equals("delete_label_history")){
            // The task object must be the list of LabelBean rows to remove; the delete runs on a
            // new cached thread pool, and success is reported with null data only after deleteAll
            // returns.
            List<LabelBean> datas= (List<LabelBean>) task.getObject();
            DatabaseHelper helper = DatabaseHelper.getInstance(com.ralrotix.base.utils.ContextUtil.get().getContext());
            LabelBeanDao dao = helper.getLabelItemDao();
            Executors.newCachedThreadPool().execute(new Runnable() {
                @Override
                public void run() {
                    dao.deleteAll(datas);
                    helper.onDestroy();
                    if(callback!=null){
                        callback.onLoadingSuccess(null);
                    }
                }
            });
        }else{
            callback.onLoadingFailed("data 为空");
        }
    }

    @Override
    public void saveData(Task task) {
        String loadingType = task.getLoadingType();
        if(loadingType==null)
            return;
        // Only this type is stored, and its task object must be a LabelBean. The name lookup
        // before the insert keeps one row per name: saving a label named "a" twice inserts it
        // once, and the second run only logs. The outcome is logged, never passed to a callback.
        if (loadingType.equals("loading_keyword_data")) {
            final LabelBean item = (LabelBean) task.getObject();
            Executors.newCachedThreadPool().execute(new Runnable() {
                @Override
                public void run() {
                    DatabaseHelper instance = DatabaseHelper.getInstance(com.ralrotix.base.utils.ContextUtil.get().getContext());
                    if(instance!=null){
                        if(instance.getLabelItemDao().findById(item.getName())==null){
                            KLog.i("插入结果是"+instance.getLabelItemDao().insert(item));
                        }else{
                            KLog.i("存在字段");
                        }
                        instance.onDestroy();
                    }
                }
            });
        }
    }
    /**
     * Builds ten KeywordItem objects that all carry the same fixed name, without touching the
     * database or network.
     */
    private List<KeywordItem> initkeyword(){
        List<KeywordItem> itemList=new ArrayList<>();
        for(int i=0;i<10;i++){
            KeywordItem item=new KeywordItem();
            item.setName("我们是中国人");
            itemList.add(item);
        }
        return itemList;
    }

}
