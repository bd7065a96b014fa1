/*
 * Loads stored MessageInfo rows from the database on a pool thread and turns them into list items.
 * The items are published through one lazily created MutableLiveData. getMessageLiveData must be
 * called before obtainMessageItem, because the load uses that LiveData without creating it. The
 * listener field is passed into each item when it is built.
 */
package com.ralrotix.push.main;

import android.app.Application;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.ralrotix.base.base.BaseViewModel;
import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.base.data.TasksRepository;
import com.ralrotix.base.utils.ContextUtil;
import com.ralrotix.push.bean.MessageInfo;
import com.ralrotix.push.bean.MessageItem;
import com.ralrotix.push.data.OnMessageListener;
import com.ralrotix.push.database.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * description： 消息中心ViewModel
 */

public class MessageCenterViewModel extends BaseViewModel {
    private MutableLiveData<List<MultiTypeAsyncAdapter.IItem>> liveData;
    public OnMessageListener listener;

    public MessageCenterViewModel(@NonNull Application application, TasksRepository repository) {
        super(application, repository);
    }

    /**
     * 从数据库读取消息并转换为列表项
     */
    public void obtainMessageItem() {
        // An empty list is set as the value right away, and a separate list is filled and posted
        // from the background thread.
        final List<MultiTypeAsyncAdapter.IItem> messageItemList = new ArrayList<>();
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final List<MultiTypeAsyncAdapter.IItem> loadedItems = new ArrayList<>();
                if (DatabaseHelper
                        .getInstance(ContextUtil.get().getContext()) != null) {
                    List<MessageInfo> messageInfoList = DatabaseHelper.getInstance(ContextUtil.get().getContext())
                            .getMessageInfoDao().getAll();
                    // Null items from the converter are skipped. An empty or null table still
                    // posts an empty list.
                    if (messageInfoList != null && !messageInfoList.isEmpty()) {
                        for (int i = 0; i < messageInfoList.size(); i++) {
                            MessageItem messageItem=MessageItem.infoConverItem(messageInfoList.get(i),listener);
                            if(messageItem!=null) {
                                loadedItems.add(messageItem);
                            }
                        }
                    }
                    // postValue is used because this runs off the main thread. If the database
                    // helper is null, nothing is posted and the earlier empty list stays.
                    liveData.postValue(loadedItems);
                }
            }
        });
        // setValue runs synchronously on the calling thread, which must be the main thread. The
        // posted result is dispatched to the main thread later, so the empty list is always seen
        // first.
        liveData.setValue(messageItemList);
    }

    /**
     * 获取数据的LiveData
     */
    public MutableLiveData<List<MultiTypeAsyncAdapter.IItem>> getMessageLiveData() {
        // The LiveData is created on first access and then the same instance is returned every
        // time.
        if (liveData == null) {
            liveData = new MutableLiveData<>();
        }
        return liveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
