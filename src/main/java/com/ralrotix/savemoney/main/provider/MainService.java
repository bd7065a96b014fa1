package com.ralrotix.savemoney.main.provider;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrotix.base.bean.AppConfigInfo;
import com.ralrotix.base.bean.ConfigBean;
import com.ralrotix.base.bean.DialogInfo;
import com.ralrotix.base.callback.MallCallback;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.data.Task;
import com.ralrotix.base.data.TasksRepository;
import com.ralrotix.base.provider.IMainService;
import com.ralrotix.savemoney.data.MainLocalDataSource;
import com.ralrotix.savemoney.data.MainRemoteDataSource;
import com.ralrotix.savemoney.main.DialogUnifyManager;
import com.ralrotix.savemoney.main.GoodComDialogFragment;
import com.ralrotix.savemoney.router.ComSkipHelper;

/**
 * The app shell's service for the other modules: the popup queue (DialogUnifyManager), the app
 * config (fetched and saved through AppConfigInfo), the user info, the rating prompt and opening an
 * action JSON.
 */
@Route(path = "/main/provider/MainService")
public class MainService implements IMainService {

    private TasksRepository mRepository;

    @Override
    public void init(Context context) {
        mRepository = new TasksRepository(context, new MainRemoteDataSource(), new MainLocalDataSource());
    }

    /**
     * Queues the popup; it shows when no other popup is open.
     */
    @Override
    public void showAllDialog(DialogInfo info) {
        DialogUnifyManager.getInstance().showDialog(info);
    }

    /**
     * Shows the next queued popup that can be shown now.
     */
    @Override
    public void showAllDialog() {
        DialogUnifyManager.getInstance().showCycleDialog();
    }

    /**
     * Fetches the app config and saves it; the callback gets the ConfigBean.
     */
    @Override
    public void getConfigData(final LoadDataCallback loadDataCallback) {
        Task task = new Task();
        task.setLoadingType("main_activity_get_app_config");
        mRepository.loadingData(task, new LoadDataCallback<Object>() {
            @Override
            public void onLoadingSuccess(Object data) {
                AppConfigInfo.getIntance().saveConfig((ConfigBean) data);
                if (loadDataCallback != null) {
                    loadDataCallback.onLoadingSuccess(data);
                }
            }

            @Override
            public void onLoadingFailed(String msg) {
                if (loadDataCallback != null) {
                    loadDataCallback.onLoadingFailed(msg);
                }
            }
        }, TasksRepository.ONLY_NETWORK);
    }

    /**
     * The signed-in user's info; the callback gets a UserInfoBean.
     */
    @Override
    public void getUserInfo(LoadDataCallback loadDataCallback) {
        Task task = new Task();
        task.setLoadingType("loading_user_info");
        mRepository.loadingData(task, loadDataCallback, TasksRepository.ONLY_NETWORK);
    }

    /**
     * Same fetch as getConfigData, reported as success or failure only.
     */
    @Override
    public void fetchConfigInfo(final MallCallback mallCallback) {
        getConfigData(new LoadDataCallback() {
            @Override
            public void onLoadingSuccess(Object o) {
                if (mallCallback != null) {
                    mallCallback.onSuccess();
                }
            }

            @Override
            public void onLoadingFailed(String msg) {
                if (mallCallback != null) {
                    mallCallback.onFailure(-1, msg);
                }
            }
        });
    }

    @Override
    public void comSkip(Context context, String uri) {
        new ComSkipHelper(context).commonLaunch(uri);
    }

    /**
     * The rating prompt; json is its {title, content}, null keeps the layout's texts.
     */
    @Override
    public void goGoodComment(FragmentManager fm, String json) {
        GoodComDialogFragment dialog = new GoodComDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ExtraData", json);
        dialog.setArguments(bundle);
        dialog.show(fm, "goodComment");
    }
}
