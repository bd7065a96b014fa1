/*
 * Shows the push messages kept in the local database as a list fed by the view model's LiveData.
 * Entering the screen clears the saved new-message flag. A WHAT_GET_NEW_MESSAGE event on EventBus
 * reloads the list. Tapping an item runs its JSON action, after login and WeChat-auth checks. A
 * long press opens a delete dialog that removes the item from the list at once and from the
 * database on a pool thread. Login state is kept in isLogin, set at start and then updated from
 * the login_success and logout_success LiveDataBus channels.
 */
package com.ralrotix.push.main;

import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralrotix.base.base.BaseActivity;
import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.base.bean.Action;
import com.ralrotix.base.bus.LiveDataBus;
import com.ralrotix.base.callback.MallCallback;
import com.ralrotix.base.provider.IMallService;
import com.ralrotix.base.utils.ARouterUtils;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.base.utils.PreferencesManager;
import com.ralrotix.base.utils.WxAuthLoginHelper;
import com.ralrotix.push.R;
import com.ralrotix.push.bean.MessageItem;
import com.ralrotix.push.data.OnMessageListener;
import com.ralrotix.push.database.DatabaseHelper;
import com.ralrotix.push.databinding.ActivityMessageCenterBinding;
import com.ralrotix.push.event.PushEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * description： 消息中心
 */

@Route(path = "/push/MessageCenterActivity")
public class MessageCenterActivity extends BaseActivity implements OnMessageListener {
    private ActivityMessageCenterBinding mViewBinding;
    private MultiTypeAsyncAdapter mAdapter;
    private List<MultiTypeAsyncAdapter.IItem> mList = new ArrayList<>();
    private int mRvPadding;
    private MessageCenterViewModel mViewModel;
    private MessageDeleteDialog deleteDialog;
    private boolean isLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_message_center);
        mViewModel = new MessageCenterViewModel(getApplication(), null);
        mViewBinding.setItem(mViewModel);
        // The listener must be set before onInitData starts the load, because the view model hands
        // it to every item it builds.
        mViewModel.listener = this;
        isLogin = ARouterUtils.newAccountService().isNewHavedLogin();
        onInitView();
        onInitData();
        // 新消息到达时刷新列表（handlePushEvent）
        EventBus.getDefault().register(this);
        // 进入消息中心，新消息即为已读
        PreferencesManager preferencesManager = PreferencesManager.getDefaultSharedPreference(this);
        preferencesManager.putBoolean("has_new_message", false);
        preferencesManager.commit();

        LiveDataBus.get()
                .with("login_success")
                .observe(this, new Observer<Object>() {
                    @Override
                    public void onChanged(@Nullable Object o) {
                        isLogin = true;
                    }
                });

        LiveDataBus.get()
                .with("logout_success")
                .observe(this, new Observer<Object>() {
                    @Override
                    public void onChanged(@Nullable Object o) {
                        isLogin = false;
                    }
                });
    }

    @Override
    protected void onInitView() {
        mViewBinding.toolbar.setTitle("通知消息");
        mViewBinding.toolbar.setBackgroundColor(Color.WHITE);
        mViewBinding.toolbar.setTitleCenter();
        mViewBinding.toolbar.setBackButtonOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // getDimension returns pixels as a float, and the cast drops the fraction. This value is
        // the vertical gap used by the item decoration below.
        mRvPadding = (int) getResources().getDimension(R.dimen.dimen_18dp);
        setupNoDataView(mViewBinding.sdhEmptyView, 3, null);
        showLoading();
        // Both callbacks report every pair as different, so each setData treats all rows as
        // replaced and not as matched items.
        mAdapter=new MultiTypeAsyncAdapter(new DiffUtil.ItemCallback<MultiTypeAsyncAdapter.IItem>() {
            @Override
            public boolean areItemsTheSame(MultiTypeAsyncAdapter.IItem oldItem, MultiTypeAsyncAdapter.IItem newItem) {
                return false;
            }

            @Override
            public boolean areContentsTheSame(MultiTypeAsyncAdapter.IItem oldItem, MultiTypeAsyncAdapter.IItem newItem) {
                return false;
            }
        });

        mViewBinding.sdhMessageRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mViewBinding.sdhMessageRv.setAdapter(mAdapter);
        mViewBinding.sdhMessageRv.setItemAnimator(null);
        mViewBinding.sdhMessageRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int lastPos = parent.getChildAdapterPosition(view);
                // Every row gets the gap above it, and the last row also gets it below. For
                // example, with 3 items only position 2 gets a bottom offset.
                if (lastPos == mList.size() - 1) {
                    outRect.top = mRvPadding;
                    outRect.bottom = mRvPadding;
                } else {
                    outRect.top = mRvPadding;
                }
            }
        });
    }

    @Override
    protected void onInitData() {
        mViewModel.getMessageLiveData().observe(this, new Observer<List<MultiTypeAsyncAdapter.IItem>>() {
            @Override
            public void onChanged(@Nullable List<MultiTypeAsyncAdapter.IItem> iItems) {
                // The view model first delivers an empty list and then the loaded one, so the
                // empty view can show briefly before the rows appear.
                if (iItems.isEmpty()) {
                    showEmpty();
                    mViewBinding.sdhEmptyView.getErrorTip().setText("啊哦，消息是空的哦～");
                } else {
                    onLoadingComplete();
                    if (!mList.isEmpty()) {
                        mList.clear();
                    }
                    mList.addAll(iItems);
                    mAdapter.setData(mList);
                }
            }
        });

        // This is called after the observer is registered, because obtainMessageItem needs the
        // LiveData that getMessageLiveData creates.
        mViewModel.obtainMessageItem();
    }


    @Override
    public void onClickItem(MultiTypeAsyncAdapter.IItem iItem) {
        if (iItem instanceof MessageItem) {
            String action = ((MessageItem) iItem).getAction();
            try {
                // The action string must be JSON. If it is null or malformed, the catch below
                // shows the no-function toast, as it does for any exception thrown inside comSkip.
                JSONObject object = new JSONObject(action);
                // optBoolean is false when the key is absent, so actions without must_login skip
                // the login check.
                if (object.optBoolean("must_login")) {
                    if (isLogin) {
                        comSkip(action, object);
                    } else {
                        ((IMallService) ARouter.getInstance().build("/mall/provider/MallService")
                                .navigation()).gotoCompatLogin(2,
                                MessageCenterActivity.this, new MallCallback() {
                                    @Override
                                    public void onSuccess() {
                                    }

                                    @Override
                                    public void onFailure(int code, String message) {

                                    }
                                }, true);
                    }

                } else {
                    comSkip(action, object);
                }
            } catch (Exception e) {
                e.printStackTrace();
                toastNoFun();
            }


        }
    }

    private void comSkip(String actionJson, JSONObject object) {
        // Runs first for every action that reaches this point, including the ones that then go to
        // WeChat auth.
        ARouterUtils.newAdverService().submitTask(5);
        boolean mustWechatAuth = object.optBoolean("must_wechat_auth");
        String unionid = ARouterUtils.newAccountService().getUnionid();
        // When WeChat auth is required and no unionid is stored, the user is sent to WeChat
        // instead, and the action is not carried out.
        if (mustWechatAuth
                && TextUtils.isEmpty(unionid)) {
            new WxAuthLoginHelper().gotoWeiXin();
        } else {
            if (!TextUtils.isEmpty(actionJson)) {
                // The same JSON is parsed again with Gson into Action. A null launch throws here,
                // and onClickItem's catch turns that into a toast.
                Action action = GsonUtil.fromJson(actionJson, Action.class);
                // A launch containing go_to_tab opens the main screen on the tab named by
                // secondLaunch. Any other launch is used as the route path, with the whole JSON
                // passed as the action extra.
                if (action.getLaunch().contains("go_to_tab")) {
                    String secondLaunch = action.getSecondLaunch();
                    ARouter.getInstance().build(Uri.parse("/main/MainActivity"))
                            .withString("tabName", secondLaunch)
                            .navigation();
                } else {
                    ARouter.getInstance()
                            .build(Uri.parse(action.getLaunch()))
                            .withString("action", actionJson)
                            .navigation();
                }
            } else {
                toastNoFun();
            }
        }
    }


    /**
     * 长按弹出删除消息的确认弹窗
     *
     * @param iItem MessageItem
     */
    @Override
    public boolean onLongClickItem(final MultiTypeAsyncAdapter.IItem iItem) {

        // One dialog instance is reused across long presses. Its listener is replaced each time,
        // so it deletes the item pressed most recently.
        if (deleteDialog == null) {
            deleteDialog = new MessageDeleteDialog();
        }
        deleteDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (iItem instanceof MessageItem) {
                    //删除数据库缓存
                    final long mId = ((MessageItem) iItem).getmId();
                    // The list and the adapter are updated before the database, so the row
                    // disappears without waiting for the deletion.
                    mList.remove(iItem);
                    mAdapter.setData(mList);
                    if (mList.isEmpty()) {
                        showEmpty();
                        mViewBinding.sdhEmptyView.getErrorTip().setText("啊哦，消息是空的哦～");
                    }
                    deleteDialog.dismiss();

                    // The delete by id runs on a pool thread so the database is not touched on the
                    // main thread.
                    AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
                        @Override
                        public void run() {
                            if (DatabaseHelper.getInstance(getApplicationContext()) != null) {
                                DatabaseHelper.getInstance(getApplicationContext()).getMessageInfoDao().deleteById(mId);
                            }
                        }
                    });


                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        deleteDialog.show(getSupportFragmentManager(), "messageDelete");
        // Returning true marks the long press as handled.
        return true;
    }

    /**
     * Delivery on the main thread is required, because obtainMessageItem calls setValue, which
     * must run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePushEvent(PushEvent event) {
        if (event == null) {
            return;
        }
        switch (event.getWhat()) {
            // Only new-message events cause a reload; all other codes are ignored here.
            case PushEvent.WHAT_GET_NEW_MESSAGE:
                //接收到新的推送消息
                if(mViewModel!=null) {
                    mViewModel.obtainMessageItem();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering events to this destroyed activity.
        EventBus.getDefault().unregister(this);
        try {
            // A failure while closing the database helper is only logged, so it cannot break the
            // teardown.
            DatabaseHelper.getInstance(getApplicationContext()).onDestroy();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
