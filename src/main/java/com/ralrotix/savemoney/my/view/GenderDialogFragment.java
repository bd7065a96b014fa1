/*
 * Lets the user pick a gender in a dialog, saves the choice when the dialog closes, and may then
 * launch a zero-purchase page. onCreateView reads the stored gender into both gender and oldGender
 * and shows the matching check mark. A row click only changes gender and dismisses. onDismiss does
 * the real work: it stores gender in AccountManager, uploads it and posts an event when it changed
 * or on first launch, tells the listener, and, unless setSetComIn(true) was called, asks whether
 * to open the zero-purchase page. The remaining overrides forward lifecycle events to analytics
 * tracking.
 */
package com.ralrotix.savemoney.my.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.socks.library.KLog;
import com.ralrotix.account.AccountManager;
import com.ralrotix.base.bean.AppConfigInfo;
import com.ralrotix.base.bean.ZeroIdentityBean;
import com.ralrotix.base.bus.LiveDataBus;
import com.ralrotix.base.callback.MallCallback;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.data.Task;
import com.ralrotix.base.provider.IAccountService;
import com.ralrotix.base.utils.ThreadUtils;
import com.ralrotix.mall.data.MallRemoteDataSource;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.router.ComSkipHelper;

/**
 * 性别选择弹窗
 */
public class GenderDialogFragment extends DialogFragment implements View.OnClickListener {

    private ImageView mCloseIcon;
    private ImageView mMainSelect;
    private ImageView mGirlSelect;

    /**
     * Optional; called from onDismiss with the final gender, and also from onClick for the close
     * icon, so a close tap reaches it twice.
     */
    private OnDismissListener listener;

    public static final int MAN = 0;
    public static final int WOMEN = 1;
    /**
     * Current choice, using the MAN and WOMEN values; the stored value -1 shows neither mark.
     */
    private int gender;
    /**
     * Snapshot taken in onCreateView, compared with gender at dismissal to decide whether to
     * upload.
     */
    private int oldGender;
    private boolean isSetComIn;//零元购资格是否已经下发，已下发就不弹了

    public OnDismissListener getListener() {
        return listener;
    }

    public void setListener(OnDismissListener listener) {
        this.listener = listener;
    }

    public boolean isSetComIn() {
        return isSetComIn;
    }

    public void setSetComIn(boolean setComIn) {
        isSetComIn = setComIn;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.gender_select_dialog, container);
        mCloseIcon = (ImageView) view.findViewById(R.id.iv_close);
        mGirlSelect = (ImageView) view.findViewById(R.id.iv_girl);
        mMainSelect = (ImageView) view.findViewById(R.id.iv_man);
        view.findViewById(R.id.rl_man).setOnClickListener(this);
        view.findViewById(R.id.rl_girl).setOnClickListener(this);


        // Values other than -1, 0 and 1 leave both marks as the layout defines them.
        gender = AccountManager.getInstance().getGender();
        oldGender = gender;
        if (gender == -1) {
            mGirlSelect.setVisibility(View.GONE);
            mMainSelect.setVisibility(View.GONE);
        }
        if (gender == 0) {
            mGirlSelect.setVisibility(View.GONE);
            mMainSelect.setVisibility(View.VISIBLE);
        } else if (gender == 1) {
            mGirlSelect.setVisibility(View.VISIBLE);
            mMainSelect.setVisibility(View.GONE);
        }
        // The marks get the same listener, but onClick has no case for their ids, so tapping a
        // mark only dismisses with gender unchanged.
        mCloseIcon.setOnClickListener(this);
        mGirlSelect.setOnClickListener(this);
        mMainSelect.setOnClickListener(this);
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawableResource(R.drawable.bg_fill_round_rect_two);
        }

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // A window feature must be requested before content is set, and the DialogFragment
        // superclass sets the content in onActivityCreated, so this call has to come first.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        // Runs after super so the wrap-content size applies to the window that now holds the
        // content.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The account service is looked up through ARouter by route path on every dismissal; the
        // cast assumes that route yields an IAccountService.
        IAccountService accountService = (IAccountService) ARouter.getInstance().
                build("/account/provider/AccountServiceImp").navigation();
        // Stored locally on every dismissal, even when unchanged.
        AccountManager.getInstance().setGender(gender);
        // Example: oldGender 0 and the girl row tapped gives gender 1, so it uploads and posts the
        // event; re-picking 0 uploads nothing unless this is the first launch.
        if (oldGender != gender || AppConfigInfo.getIntance().isFirstLaunch()) {
            // Upload failures are ignored, and the local value set above stays.
            accountService.updateUserGender(gender, new MallCallback() {
                @Override
                public void onSuccess() {
                    KLog.i("修改用户信息成功");
                }

                @Override
                public void onFailure(int errCode, String errMsg) {

                }
            });
            // The event carries no payload, so observers of change_gender_event must read the
            // gender again themselves.
            LiveDataBus.get().with("change_gender_event").setValue(null);
        }
        if (listener != null) {
            listener.onDismiss(gender);
        }
        if (!isSetComIn) {
            //没下发资格才弹零元购点奖界面
            MallRemoteDataSource mallRemoteDataSource = new MallRemoteDataSource();
            // The loading type tells beginTask which request this Task stands for.
            Task task = new Task();
            task.setLoadingType("zeroIdentity");
            mallRemoteDataSource.beginTask(task, new LoadDataCallback() {
                @Override
                public void onLoadingSuccess(Object data) {
                    // Results that are not a ZeroIdentityBean are ignored.
                    if (data != null && data instanceof ZeroIdentityBean) {
                        // Switches to the UI thread before launching, since the callback may
                        // arrive on another thread.
                        ThreadUtils.runInUIThread(new Runnable() {
                            @Override
                            public void run() {
                                ZeroIdentityBean zeroIdentityBean = (ZeroIdentityBean) data;
                                // Both conditions are needed: a flag of 1 with an empty action
                                // launches nothing.
                                if (zeroIdentityBean.getIs_zero_purchase_new_user() == 1
                                        && !TextUtils.isEmpty(zeroIdentityBean.getZero_purchase_action())) {
                                    ComSkipHelper comSkipHelper = new ComSkipHelper(getActivity());
                                    comSkipHelper.commonLaunch(zeroIdentityBean.getZero_purchase_action());
                                }
                            }
                        });
                    }
                }

                // A failed eligibility request is ignored, with no retry.
                @Override
                public void onLoadingFailed(String errMsg) {
                }
            });
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only the two rows change gender; the close icon keeps the value read in onCreateView.
        switch (v.getId()) {
            case R.id.iv_close:
                if(listener != null){
                    listener.onDismiss(gender);
                }
                break;
            case R.id.rl_man:
                gender = MAN;
                break;
            case R.id.rl_girl:
                gender = WOMEN;
                break;
        }
        // Dismissing triggers onDismiss, which saves gender, so every click path ends in a save.
        this.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * This and the next three overrides call super first, then pass the event to the analytics
     * fragment tracker.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * Receives the gender value at dismissal, which can still be the stored -1 when nothing was
     * picked.
     */
    public interface OnDismissListener {
        void onDismiss(int gender);
    }

}
