/*
 * Drives the "mine" tab screen: it inflates a data-bound layout, takes user info, page modules and
 * corner tags from a ViewModel scoped to the host activity, and turns them into header visibility,
 * member styling and a multi-type RecyclerView list. Control mostly starts at obtainNetData, on
 * tab selection or login, which requests user info; the user-info observer then requests page
 * data, and the page observer restyles the member area and refills the adapter. Login, logout,
 * user-change and member-refresh events arrive as LiveDataBus keys and update the isLogin,
 * isMember and isBindPhone flags that changeViewState and setMemberStatus read. Clicks are routed
 * by the launch strings in each action's JSON, through ARouter, ComSkipHelper or the mall service,
 * and most send a statistics event.
 */
package com.ralrotix.savemoney.my;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.m7.imkfsdk.KfStartHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralrotix.account.AccountManager;
import com.ralrotix.base.base.BaseFragment;
import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.base.bean.Action;
import com.ralrotix.base.bean.AppConfigInfo;
import com.ralrotix.base.bean.ConfigBean;
import com.ralrotix.base.bean.SdhBaseBean;
import com.ralrotix.base.bean.SdhBaseItem;
import com.ralrotix.base.bean.UserInfo;
import com.ralrotix.base.bean.UserInfoBean;
import com.ralrotix.base.bus.LiveDataBus;
import com.ralrotix.base.callback.MallCallback;
import com.ralrotix.base.image.GlideCircleTransform;
import com.ralrotix.base.provider.IMallService;
import com.ralrotix.base.statistics.StatisticsManager;
import com.ralrotix.base.statistics.StatisticsUitls;
import com.ralrotix.base.utils.ARouterUtils;
import com.ralrotix.base.utils.AppUtils;
import com.ralrotix.base.utils.ContextUtil;
import com.ralrotix.base.utils.GlideApp;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.base.utils.NativeJumpUtil;
import com.ralrotix.base.utils.NotificationStateUtils;
import com.ralrotix.base.utils.PreferencesManager;
import com.ralrotix.base.utils.StatusBarUtil;
import com.ralrotix.base.utils.ViewUtil;
import com.ralrotix.base.utils.WxAuthLoginHelper;
import com.ralrotix.base.widge.NoDataView;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.ViewModelFactory;
import com.ralrotix.savemoney.databinding.MyFragmentBinding;
import com.ralrotix.savemoney.my.bean.MineBuyInnerItem;
import com.ralrotix.savemoney.my.bean.MineComPowerItem;
import com.ralrotix.savemoney.my.bean.MineInnerItem;
import com.ralrotix.savemoney.my.bean.MineLifePowerInnerItem;
import com.ralrotix.savemoney.my.bean.MineLifePowerItem;
import com.ralrotix.savemoney.my.bean.MinePageBean;
import com.ralrotix.savemoney.my.bean.MinePushItem;
import com.ralrotix.savemoney.my.listener.OnClickListener;
import com.ralrotix.savemoney.my.listener.OnItemClickListener;
import com.ralrotix.savemoney.my.listener.OnPowerClickListener;
import com.ralrotix.savemoney.my.view.SpacesItemDecoration;
import com.ralrotix.savemoney.router.ComSkipHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Registers itself on the ViewModel in onCreateView, so the click callbacks that the bound views
 * and list items forward to the ViewModel end up in the override methods below.
 */
public class MyFragment extends BaseFragment implements OnClickListener, OnItemClickListener,OnPowerClickListener {

    private MyViewModel myViewModel;
    private MyFragmentBinding myBinding;
    /**
     * Attached to the "bind_phone_state" bus key only when handleAfterBindingPhone sends the user
     * to bind a phone, so the withdrawal page can open after binding succeeds.
     */
    private Observer<Object> observer;
    /**
     * Receives each page response. Created in initObserver and attached to the ViewModel's page
     * LiveData there.
     */
    private Observer<MinePageBean> mineObserver;
    /**
     * Receives each user-info response. A non-null result is what triggers the page-data request.
     */
    private Observer<UserInfoBean> userInfoObserver;
    //是否已经登录
    private boolean isLogin = false;
    //用户信息
    private UserInfo info;
    //是否绑定手机号
    private boolean isBindPhone = false;
    /**
     * Created lazily on the first click that needs it, bound to the activity attached at that
     * moment, and then reused.
     */
    private ComSkipHelper comSkipHelper;
    /**
     * Stays null until initView runs, which is why mineObserver checks it before filling the list.
     */
    private MultiTypeAsyncAdapter adapter;

    /**
     * Backs the adapter. It is cleared and refilled only when a response has at least one item, so
     * an empty response keeps the previous list on screen.
     */
    private List<MultiTypeAsyncAdapter.IItem> mMineDatas = new ArrayList<>();

    /**
     * Member info from the last page response. While it is null, setMemberStatus uses fixed
     * fallback button texts and keeps the previous savings text.
     */
    private MinePageBean.MemberDescInfoBean memberDescInfo;
    private boolean isMember = false;//是否是年升用户,默认不是

    private List<SdhBaseBean> mSignList;//活动标签
    /**
     * Index of the tag currently shown. Each click advances it, and changeSignData wraps it back
     * into range.
     */
    private int mSignIndex;
    /**
     * Action JSON and title of the tag currently shown, read by the tag click handler.
     */
    private String mSignAction;
    private String mSignTitle;

    public static MyFragment newInstance() {
        return new MyFragment();
    }
    /**
     * Preference key. Once it is stored as true, onSelected never starts the automatic refresh
     * again.
     */
    private static final String FIRST_AUTO = "firstAuto";
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        myBinding = DataBindingUtil.inflate(inflater, R.layout.my_fragment, container, false);

        // Throws if the fragment is not attached. The ViewModel is scoped to the activity, so it
        // outlives this fragment's view and is shared with anything else that calls
        // obtainViewModel with the same activity.
        myViewModel = obtainViewModel(Objects.requireNonNull(this.getActivity()));
        myBinding.setViewmodel(myViewModel);

        // The ViewModel forwards view clicks to these three listener slots, so they must be set
        // before the list shows any items.
        myViewModel.setOnClickListener(this);
        myViewModel.setListener(this);
        myViewModel.powerClickListener = this;
        // Pull-to-refresh loads nothing itself; it only closes the header after 100 ms. Real
        // reloads come from onSelected and the bus events.
        myBinding.swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                myBinding.swipeLayout.finishRefresh(100);
            }
        });
        // The order matters. initObserver dereferences myViewModel, so it must run after the line
        // that creates it. initData seeds isLogin, which changeViewState reads below. initView
        // creates the adapter that mineObserver fills.
        initObserver();
        initData();
        initView();
        // The retry button asks for user info again, which restarts the whole user → page loading
        // chain.
        setupNoDataView(myBinding.noDataView, 2, new NoDataView.OnRetryListener() {
            @Override
            public void onReload() {
                myViewModel.getUserInfo();
            }
        });
        //切换数据的状态
        changeViewState();
        //我的页面是否显示会员标识
        setMemberStatus();
        return myBinding.getRoot();
    }

    private void initObserver() {
        // A non-null response stores the user and, when a user is present, fills the header, which
        // sets isLogin. It then requests page data and refreshes visibility. A null response ends
        // loading and shows the error view without requesting page data.
        userInfoObserver = new Observer<UserInfoBean>() {
            @Override
            public void onChanged(@Nullable UserInfoBean userInfoBean) {
                if (null != userInfoBean) {
                    info = userInfoBean.getUserInfo();
                    if (info != null) {
                        setUserInfo(info);
                    }
                    myViewModel.getMineData();
                    changeViewState();
                } else {
                    onLoadingComplete();
                    showError();
                }
            }
        };
        mineObserver = new Observer<MinePageBean>() {
            @Override
            public void onChanged(@Nullable MinePageBean mineDataBean) {
                // Loading ends before the null check, so the spinner stops on both success and
                // failure.
                onLoadingComplete();
                if (null == mineDataBean) {
                    showError();
                    return;
                }
                // The member info is applied even when the item list is empty, so member styling
                // can change without the list changing.
                memberDescInfo = mineDataBean.getMember_desc_info();
                setMemberStatus();
                if (adapter != null) {
                    if (mineDataBean.getMineItems() != null && mineDataBean.getMineItems().size() > 0) {
                        if (mMineDatas.size() > 0) {
                            mMineDatas.clear();
                        }
                        mMineDatas.addAll(mineDataBean.getMineItems());

                        // The list is rebound in full after the data is replaced; there is no diff
                        // by position.
                        adapter.setDataTwo(mMineDatas);
                        adapter.notifyDataSetChanged();
                    }
                }
                // Set only when a non-null page response arrives, so failed loads leave it
                // unchanged.
                hasInit = true;
            }
        };
        observer = new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object isBind) {
                // Only a true value, and only while isKeepOldLogic holds, opens the withdrawal
                // page. A false value is ignored.
                if ((boolean) isBind) {
                    if (AppUtils.isKeepOldLogic()) {
                        gotoRedPacketPage();
                    }
                }
            }
        };
        // Set before any page request, so the first page load already knows whether notifications
        // are off. onResume recomputes it after the user returns from the system settings.
        if (myViewModel != null) {
            myViewModel.isNeedPushNoti = !NotificationStateUtils.isNotificationEnabled();
        }
        //小标签
        myViewModel.getSignLiveData().observe(this, new Observer<List<SdhBaseBean>>() {
            @Override
            public void onChanged(List<SdhBaseBean> sdhBaseBean) {
                mSignList = sdhBaseBean;
                changeSignData();
            }
        });
        myViewModel.getMineLiveData().observe(this, mineObserver);
        myViewModel.getUserInfoLiveData().observe(this, userInfoObserver);
    }

    /**
     * Tags are fetched only for logged-in users. Logging out hides the tag view, and no new fetch
     * happens until login.
     */
    private void getSignData() {
        if (isLogin) {
            myViewModel.obtainSignData();
        }
    }

    /**
     * Hides the tag view when the list is null or empty. Otherwise it clamps the index and shows
     * that tag. For example, with 3 tags and the index pushed to 3 by a click, the index resets to
     * 0 and the first tag shows again. Each display, including every rotation, logs one view
     * statistic.
     */
    private void changeSignData() {
        if (mSignList == null || mSignList.size() == 0) {
            myBinding.mineSign.setVisibility(View.GONE);
            return;
        }
        myBinding.mineSign.setVisibility(View.VISIBLE);
        if (mSignIndex <= 0) {
            mSignIndex = 0;
        }
        if (mSignIndex > mSignList.size() - 1) {
            mSignIndex = 0;
        }
        SdhBaseBean signBean = mSignList.get(mSignIndex);
        GlideApp.with(this).load(signBean.getImgurl()).into(myBinding.mineSign);
        mSignAction = signBean.getAction_json_str();
        mSignTitle = signBean.getTitle();
        StatisticsUitls.tongJiView("mine_top_right_corner",mSignTitle,-1,"","");
    }
    /**
     * Marks the user as logged in and fills the header. The avatar is circle-cropped. The name
     * falls back to the phone number, and if both are empty the previous text stays. This method
     * does not refresh visibility or member styling; callers must run changeViewState or
     * setMemberStatus for that.
     */
    private void setUserInfo(UserInfo info) {
        isLogin = true;
        if (!TextUtils.isEmpty(info.getHead_image())) {
            Glide.with(this).load(info.getHead_image())
                    .dontAnimate().skipMemoryCache(false)
                    .apply(new RequestOptions()
                            .transform(new GlideCircleTransform(getContext())))
                    .into(myBinding.avatar);
        } else {
            myBinding.avatar.setImageResource(R.drawable.user_default_ic);
        }
        if (!TextUtils.isEmpty(info.getName())) {
            myBinding.tvName.setText(info.getName());
        } else if (!TextUtils.isEmpty(info.getPhone_number())) {
            myBinding.tvName.setText(info.getPhone_number());
        }
        // The phone-binding state comes from AccountManager, not from the UserInfo passed in.
        isBindPhone = AccountManager.getInstance().hasBindPhone();
        // Only is_member equal to 1 counts as a member; any other value means non-member.
        isMember = info.getIs_member() == 1;
    }

    /**
     * Subscribes to the account bus events and seeds isLogin. Most observers are tied to this
     * fragment's lifecycle, but freshMember is tied to the activity.
     */
    private void initData() {

        LiveDataBus.get()
                .with("login_success")
                .observe(this, new Observer<Object>() {

                    @Override
                    public void onChanged(@Nullable Object event) {
                        // The flag is set before obtainNetData so that getSignData passes its
                        // isLogin check and fetches tags.
                        isLogin = true;
                        obtainNetData();
                    }
                });
        LiveDataBus.get()
                .with("logout_success")
                .observe(this, new Observer<Object>() {
                    @Override
                    public void onChanged(@Nullable Object isLogout) {
                        // The member flag is cleared here, but the UI keeps its old member styling
                        // until a later setMemberStatus call, which happens in mineObserver after
                        // the page data arrives.
                        isLogin = false;
                        isMember = false;
                        myViewModel.getUserInfo();
                        myBinding.mineSign.setVisibility(View.GONE);
                    }
                });
        LiveDataBus.get()
                .with("user_change_success")
                .observe(this, new Observer<Object>() {
                    @Override
                    public void onChanged(Object userChange) {
                        // Uses the user cached by the account service, with no network call. Only
                        // the header and flags change here.
                        UserInfo userInfo = ARouterUtils.newAccountService().getUserInfo();
                        if (userInfo != null) {
                            setUserInfo(userInfo);
                        }
                    }
                });
        // Because the activity is the lifecycle owner, this observer stays registered as long as
        // the activity does, not as long as this fragment. It reloads user info, which in turn
        // reloads page data and member status.
        LiveDataBus.get().with("freshMember").observe(getActivity(), new Observer<Object>() {

            @Override
            public void onChanged(@Nullable Object isAddGold) {
                myViewModel.getUserInfo();
            }
        });
        // Runs after the observers are registered, so the first changeViewState in onCreateView
        // reflects the stored login state.
        isLogin = AccountManager.getInstance().isNewLogin();
    }

    /**
     * Shows the loading view. It is cleared in the user-info observer on failure, or in
     * mineObserver once page data arrives. The tag fetch runs alongside and does not wait for user
     * info.
     */
    private void obtainNetData() {
        showLoading();
        if (myViewModel != null) {
            myViewModel.getUserInfo();
        }
        getSignData();
    }

    /**
     * Switches the member area between member and non-member layouts. Each branch overwrites the
     * size, margins, background, text colour and end drawable that the other branch sets, so
     * switching either way leaves nothing behind. The savings amount is applied afterwards for
     * both states.
     */
    private void setMemberStatus() {
        // getLayoutParams returns the view's own params object, so this and onceOpenLayP below are
        // the same instance, and the size and margin edits add up before each setLayoutParams.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) myBinding.memberOnceOpen.getLayoutParams();
        if (isMember) {
            myBinding.openNianshengLt.setVisibility(View.GONE);
            if (memberDescInfo != null && memberDescInfo.getMember_module() != null
                    && !TextUtils.isEmpty(memberDescInfo.getMember_module().getTitle())) {
                myBinding.memberOnceOpen.setText(memberDescInfo.getMember_module().getTitle());
            } else {
                myBinding.memberOnceOpen.setText("5折超高秒杀中");
            }
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            myBinding.memberOnceOpen.setLayoutParams(layoutParams);
            myBinding.memberSign.setBackgroundResource(R.drawable.sdh_member_icon);
            myBinding.memberOnceOpen.setBackground(null);
            myBinding.memberOnceOpen.setTextColor(Color.parseColor("#FCE7C9"));
            // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are
            // set to its minimum size first.
            Drawable drawable = getResources().getDrawable(R.drawable.sdh_once_open_right);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            myBinding.memberOnceOpen.setCompoundDrawablePadding(6);
            myBinding.memberOnceOpen.setCompoundDrawables(null, null, drawable, null);

            RelativeLayout.LayoutParams onceOpenLayP = (RelativeLayout.LayoutParams) myBinding.memberOnceOpen.getLayoutParams();
            onceOpenLayP.topMargin = ViewUtil.dp2px(4);
            myBinding.memberOnceOpen.setLayoutParams(onceOpenLayP);

            // A 4 dp top margin in the member layout, against 1 dp in the non-member layout below.
            RelativeLayout.LayoutParams topLayP = (RelativeLayout.LayoutParams) myBinding.sdhMemberTopLt.getLayoutParams();
            topLayP.topMargin = ViewUtil.dp2px(4);
            myBinding.sdhMemberTopLt.setLayoutParams(topLayP);

            //设置会员弹窗显示
            myBinding.mineCardView.memberSmLt.setVisibility(View.VISIBLE);
            myBinding.mineCardView.nomemberSmLt.setVisibility(View.GONE);
            //会员不显示总预计返回金额
            myBinding.tvRedValueText.setVisibility(View.GONE);
        } else {
            //非会员
            myBinding.openNianshengLt.setVisibility(View.VISIBLE);
            myBinding.tvRedValueText.setVisibility(View.VISIBLE);
            myBinding.memberOnceOpen.setVisibility(View.VISIBLE);
            if (memberDescInfo != null && memberDescInfo.getMember_module() != null
                    && !TextUtils.isEmpty(memberDescInfo.getMember_module().getTitle())) {
                myBinding.memberOnceOpen.setText(memberDescInfo.getMember_module().getTitle());
            } else {
                myBinding.memberOnceOpen.setText("立即开通");
            }
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Non-members get a fixed-height button from a dimension resource, while members get
            // wrap-content text with an arrow.
            layoutParams.height = (int) getResources().getDimension(R.dimen.dimen_24);
            myBinding.memberOnceOpen.setLayoutParams(layoutParams);
            myBinding.memberSign.setBackgroundResource(R.drawable.sdh_nomember_icon);

            RelativeLayout.LayoutParams onceOpenLayP = (RelativeLayout.LayoutParams) myBinding.memberOnceOpen.getLayoutParams();
            onceOpenLayP.topMargin = 0;
            myBinding.memberOnceOpen.setLayoutParams(onceOpenLayP);

            RelativeLayout.LayoutParams topLayP = (RelativeLayout.LayoutParams) myBinding.sdhMemberTopLt.getLayoutParams();
            topLayP.topMargin = ViewUtil.dp2px(1);
            myBinding.sdhMemberTopLt.setLayoutParams(topLayP);

            myBinding.memberOnceOpen.setBackgroundResource(R.drawable.bg_get_money);
            myBinding.memberOnceOpen.setTextColor(Color.parseColor("#333333"));
            // Removes the member arrow, in case this view last showed the member layout.
            myBinding.memberOnceOpen.setCompoundDrawables(null, null, null, null);
            //设置非会员弹窗显示
            myBinding.mineCardView.memberSmLt.setVisibility(View.GONE);
            myBinding.mineCardView.nomemberSmLt.setVisibility(View.VISIBLE);

        }
        // The amount is written to both the header and the card only when it is non-empty. An
        // empty value keeps whatever text was there before.
        if (memberDescInfo != null && !TextUtils.isEmpty(memberDescInfo.getSave_money_amount())) {
            myBinding.tvRedValueText.setText(memberDescInfo.getSave_money_amount());
            myBinding.mineCardView.memberNianSheng.setText(memberDescInfo.getSave_money_amount());
        }
    }
    private void initView() {
        // Items match by equals, and their contents never count as equal, so every matching item
        // is treated as changed and rebound.
        adapter = new MultiTypeAsyncAdapter(new DiffUtil.ItemCallback<MultiTypeAsyncAdapter.IItem>() {
            @Override
            public boolean areItemsTheSame(MultiTypeAsyncAdapter.IItem oldItem, MultiTypeAsyncAdapter.IItem newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(MultiTypeAsyncAdapter.IItem oldItem, MultiTypeAsyncAdapter.IItem newItem) {
                return false;
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        myBinding.myRecyclerView.setLayoutManager(layoutManager);
        myBinding.myRecyclerView.addItemDecoration(new SpacesItemDecoration());
        myBinding.myRecyclerView.setAdapter(adapter);
        //recyclerview不获取焦点
        myBinding.myRecyclerView.setFocusableInTouchMode(false);
        myBinding.myRecyclerView.setFocusable(false);
        // The list's size does not depend on its contents. With one cached view and no item
        // animator, full rebinds after notifyDataSetChanged show no change animations.
        myBinding.myRecyclerView.setHasFixedSize(true);
        myBinding.myRecyclerView.setItemViewCacheSize(1);
        myBinding.myRecyclerView.setItemAnimator(null);
        myBinding.myRecyclerView.requestFocus();
        // Opens the shown tag's action only when it is non-empty, but rotates to the next tag
        // whenever there are at least two, even if the action is empty. For example, with 2 tags
        // showing index 1, a click makes it 2, which changeSignData wraps to 0.
        myBinding.mineSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(mSignAction)){
                    onTobComClick(mSignAction);
                    StatisticsUitls.tongJiClick("mine_top_right_corner",mSignTitle,-1,"","");
                }
                if (mSignList != null && mSignList.size() > 1){
                    mSignIndex++;
                    changeSignData();
                }
            }
        });
    }

    /**
     * There are three header states. Logged in with a bound phone shows the coupon tip. Logged in
     * without a bound phone shows the bind tip. Logged out shows only the login tip. The avatar,
     * name and member badge follow isLogin.
     */
    private void changeViewState() {
        if (isLogin) {
            myBinding.tvMineWithoutLoginTip.setVisibility(View.GONE);
            if (isBindPhone) {
                myBinding.tvBindTip.setVisibility(View.GONE);

                myBinding.mineCouponTip.setVisibility(View.VISIBLE);
            } else {
                myBinding.tvBindTip.setVisibility(View.VISIBLE);
                myBinding.mineCouponTip.setVisibility(View.GONE);
            }
        } else {
            myBinding.mineCouponTip.setVisibility(View.GONE);
            myBinding.tvBindTip.setVisibility(View.GONE);

            myBinding.tvMineWithoutLoginTip.setVisibility(View.VISIBLE);
        }
        setLoginView(myBinding.avatar);
        setLoginView(myBinding.tvName);
        setLoginView(myBinding.memberSign);
    }

    private void setLoginView(View view) {
        boolean visible = isLogin;
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Scoped to the activity through the shared factory, so every caller with the same activity
     * gets the same instance.
     */
    public static MyViewModel obtainViewModel(FragmentActivity activity) {
        // Use a Factory to inject dependencies into the ViewModel
        ViewModelFactory factory = ViewModelFactory.getInstance(activity.getApplication());
        return ViewModelProviders.of(activity, factory).get(MyViewModel.class);
    }

    /**
     * Each selection of the tab restyles the status bar, reloads data and logs a view. Only the
     * very first selection ever runs the animated auto-refresh.
     */
    @Override
    public void onSelected() {
        super.onSelected();
        StatusBarUtil.setTranslate(getActivity(), true);
        obtainNetData();
        StatisticsManager.get().doStatistics("view", null, "mine", -1,
                null, null);
        //首次进入时自动刷新一次
        if (!PreferencesManager.getDefaultSharedPreference(ContextUtil.get().getContext()).getBoolean(FIRST_AUTO, false)) {
            // The flag is stored only after the refresh actually starts. If the binding is
            // missing, a later selection tries again.
            if (myBinding != null && myBinding.swipeLayout != null) {
                myBinding.swipeLayout.autoRefresh(200, 500, 0.7f, false);
                PreferencesManager sharedPreference = PreferencesManager.getDefaultSharedPreference(ContextUtil.get().getContext());
                sharedPreference.putBoolean(FIRST_AUTO, true);
                sharedPreference.commit();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        //从系统设置开启通知权限后返回，刷新我的页面
        if (null != myViewModel && isClickPushNoti) {
            myViewModel.isNeedPushNoti = !NotificationStateUtils.isNotificationEnabled();
            myViewModel.getMineData();
        isClickPushNoti = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void gotoLoginClick() {
        // Looked up on every call, even when the logged-in branch does not use it.
        IMallService mallService = (IMallService) ARouter.getInstance().build("/mall/provider/MallService").navigation();
        if (info != null) {
            if(!ARouterUtils.newAccountService().hasBindPhone()){
                ARouterUtils.newIMallService().gotoBindPhone(mActivity, 0);
                StatisticsManager.get().doStatistics("click", "to_bind", "mine", -1,
                        null, null);
            }
        } else {
            mallService.gotoCompatLogin(2, getActivity(), new MallCallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onFailure(int code, String msg) {
                }
            }, true);
            StatisticsManager.get().doStatistics("click", "to_login", "mine", -1,
                    null, null);
        }
    }

    /**
     * Set by the notification-settings click and consumed in onResume.
     */
    private boolean isClickPushNoti;

    @Override
    public void gotoGetMoney(View v) {
        if (v.getId() == R.id.mine_noti_open_lt) {
            isClickPushNoti = true;
            NotificationStateUtils.openDetailSettingIntent(getActivity());
            StatisticsUitls.tongJiClick("mine","message",0,null,null);
            return;
        }
        if (v.getId() == R.id.mine_noti_open_close) {
            if (adapter != null && adapter.getList() != null) {
                int position = -1;
                // The loop does not stop at the first match, so the last MinePushItem in the list
                // is the one removed. Nothing is removed when there is none.
                for (int i = 0; i < adapter.getList().size(); i++) {
                    if (adapter.getList().get(i) instanceof MinePushItem) {
                        position = i;
                    }
                }
                if (position != -1) {
                    adapter.removeData(position);
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            // Requires both a loaded user and AccountManager's login state. After login succeeds,
            // the callback runs the same binding check.
            if (info != null && AccountManager.getInstance().isNewLogin()) {
                handleAfterBindingPhone();
            } else {
                IMallService mallService = (IMallService) ARouter.getInstance().build("/mall/provider/MallService").navigation();
                mallService.gotoCompatLogin(2, getActivity(), new MallCallback() {
                    @Override
                    public void onSuccess() {
                        handleAfterBindingPhone();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                    }
                }, true);

            }
            StatisticsUitls.tongJiClick("mine", "to_myrebate", 0, null, null);
        }

        StatisticsManager.get().doStatistics("click", null, "mine", -1,
                null, null);
    }

    @Override
    public void gotoOpenMember() {
        if (memberDescInfo != null && memberDescInfo.getMember_module() != null) {
            SdhBaseBean memberBean = memberDescInfo.getMember_module();
            if (memberBean.isMust_login()) {
                gotoLoginClick();
            } else {
                String action = memberBean.getAction_json_str();
                onTobComClick(action);
            }
        }
        StatisticsUitls.tongJiClick("mine", "to_vippage", isMember ? 1 : 0, null, null);
    }

    /**
     * Routes an action JSON by substring checks on its launch value, in a fixed order where the
     * first match wins. For example, a launch containing go_to_tab with secondLaunch "x" opens the
     * main activity with tabName "x". Unmatched launches go to the generic router. Any exception,
     * including a parse failure, prints its trace and shows the no-function toast.
     */
    private void onTobComClick(String action) {
        try {
            JSONObject json = new JSONObject(action);
            String launch = json.optString("launch");
            if (launch.contains("go_to_tab")) {
                String secondLaunch = json.optString("secondLaunch");
                ARouter.getInstance().build(Uri.parse("/main/MainActivity")).withString("tabName", secondLaunch).navigation();
            } else if (launch.contains("/qmchat/ChatActivity")) {
                KfStartHelper kfStartHelper = new KfStartHelper(mActivity);
                kfStartHelper.openChat();
            } else if (launch.contains("/web/CommonWebViewActivity")) {
                NativeJumpUtil.jumpCommweb(action);
            } else if (launch.contains("/search/SearchActivity")) {
                ARouterUtils.launchSearch(action);
            } else {
                ARouterUtils.launchAction(action);
            }
        } catch (Exception e) {
            e.printStackTrace();
            toastNoFun();
        }
    }

    /**
     * A phone must be bound first only when the config switch is on, isComDay is false and no
     * phone is bound yet. In that case, the bind_phone_state observer is attached before the
     * binding page opens with mode 1. Otherwise the withdrawal page opens directly.
     */
    private void handleAfterBindingPhone() {
        if(isNeedBindPhone() && !AppUtils.isComDay() && !AccountManager.getInstance().hasBindPhone()){
            LiveDataBus.get()
                    .with("bind_phone_state")
                    .observe(this, observer);
            ARouterUtils.newIMallService().gotoBindPhone(mActivity, 1);
        } else {
            gotoRedPacketPage();
        }
    }

    /**
     * The local variable shadows the field of the same name. It is false when the config or its
     * switch object is missing.
     */
    private boolean isNeedBindPhone(){
        boolean isBindPhone = false;
        ConfigBean bean = AppConfigInfo.getIntance().getConfig();
        if(bean != null && bean.getConfig_switch() != null){
            isBindPhone = bean.getConfig_switch().isMineBindPhone();
        }
        return isBindPhone;
    }

    /**
     * Does nothing without a user or a withdraw action. Otherwise it routes to the parsed action's
     * launch path and passes the full JSON string as the "action" extra.
     */
    private void gotoRedPacketPage() {
        if (info == null) {
            return;
        }
        String strAction = info.getWithdraw_action();
        if (strAction == null || TextUtils.isEmpty(strAction)) {
            return;
        }
        Action action = GsonUtil.fromJson(strAction, Action.class);
        ARouter.getInstance()
                .build(Uri.parse(action.getLaunch()))
                .withString("action", strAction)
                .navigation();
    }

    @Override
    public void onItemClick(SdhBaseItem action) {
        if (!(action instanceof MineInnerItem)) {

            // For items that are not MineInnerItem, getAction is dereferenced here, so such items
            // need a parsed action.
            if ("launch_main_tab".equals(action.getAction().getLaunch())) {
                if (action.isMust_login()) {
                    if(isLogin){
                        try {
                            IMallService mallService = (IMallService) ARouter.getInstance().build("/mall/provider/MallService").navigation();
                            boolean isComplete = mallService.isGotoAutoRecord(mActivity, action.getAction_json_str());
                            if (isComplete) {
                                return;
                            }
                            gotoWebActivity(action);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        gotoLoginClick();
                    }
                } else {
                    IMallService mallService = (IMallService) ARouter.getInstance().build("/mall/provider/MallService").navigation();
                    boolean isComplete = mallService.isGotoAutoRecord(mActivity, action.getAction_json_str());
                    if (isComplete) {
                        return;
                    }
                    gotoWebActivity(action);
                }
            } else {
                if (comSkipHelper == null) {
                    comSkipHelper = new ComSkipHelper(getActivity());
                }
                comSkipHelper.commonLaunch(action.getAction_json_str());
                int type = action.getTjType();
                String tjName = "main_icon";
                // A tjType of 2 logs as banner and 8 as Commonly_icon. A type of 1, or any other
                // value, keeps the main_icon default.
                switch (type) {
                    case 1:
                        tjName = "main_icon";
                        break;
                    case 2:
                        tjName = "banner";
                        break;
                    case 8:
                        tjName = "Commonly_icon";
                        break;
                }
                StatisticsUitls.tongJiClick("mine", tjName, action.getListPositon(), action.getTitle(), null);
            }
        } else {
            if (action.isMust_login()) {
                if (isLogin) {
                    try {
                        IMallService mallService = (IMallService) ARouter.getInstance().build("/mall/provider/MallService").navigation();
                        boolean isComplete = mallService.isGotoAutoRecord(mActivity, action.getAction_json_str());
                        if (isComplete) {
                            return;
                        }
                        gotoWebActivity(action);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    gotoLoginClick();
                }
            } else {
                IMallService mallService = (IMallService) ARouter.getInstance().build("/mall/provider/MallService").navigation();
                boolean isComplete = mallService.isGotoAutoRecord(mActivity, action.getAction_json_str());
                if (isComplete) {
                    return;
                }
                gotoWebActivity(action);
            }
        }
    }

    /**
     * If the item requires the auth step and the account has no unionid, that auth flow starts and
     * nothing else happens. An empty secondLaunch shows the no-function toast and logs nothing. A
     * secondLaunch containing the chat path opens the chat helper. Anything else is routed with
     * the item's action JSON, followed by one list_entry statistic.
     */
    private void gotoWebActivity(SdhBaseItem action) {
        String unionId = ARouterUtils.newAccountService().getUnionid();
        if (action.isMust_wechat_auth() && TextUtils.isEmpty(unionId)) {
            WxAuthLoginHelper wxAuthLoginHelper = new WxAuthLoginHelper();
            wxAuthLoginHelper.gotoWeiXin();
            return;
        }
        Action action1 = action.getAction();
        if (TextUtils.isEmpty(action1.getSecondLaunch())) {
            toastNoFun();
        } else {
            if (action1.getSecondLaunch().contains("/qmchat/ChatActivity")) {
                KfStartHelper kfStartHelper = new KfStartHelper(mActivity);
                kfStartHelper.openChat();
            } else {
                ARouter.getInstance()
                        .build(Uri.parse(action1.getSecondLaunch()))
                        .withString("action", action.getAction_json_str())
                        .navigation();
            }
            StatisticsManager.get().doStatistics("click", "list_entry", "mine", action.getPosition(),
                    action.getName(), action.getTitle());
        }
    }

    /**
     * 点击更多
     */
    @Override
    public void onMoreClick(MineComPowerItem mineComPowerItem) {
        // Launches the module's jump action and saves it as web location data. The click statistic
        // is sent only for logged-in users: MineLifePowerItem logs privilege with index 1, and
        // other modules log vip_seconds_kill when moduleType is 51, otherwise zerobuy, with index
        // 2.
        if (comSkipHelper == null) {
            comSkipHelper = new ComSkipHelper(getActivity());
        }
        comSkipHelper.commonLaunch(mineComPowerItem.getJump_action());
        AppUtils.saveWebLocationData(mineComPowerItem.getJump_action());

        if (isLogin) {
            if (mineComPowerItem instanceof MineLifePowerItem) {
                StatisticsUitls.tongJiClick("mine", "vip_partner_privilege", 1, mineComPowerItem.getTitle(), "");
            } else {
                StatisticsUitls.tongJiClick("mine", mineComPowerItem.getModuleType() == 51 ? "vip_seconds_kill" : "zerobuy", 2, "", mineComPowerItem.getTitle());
            }
        }
    }

    /**
     * 权益点击
     */
    @Override
    public void onPowerItemClick(MineLifePowerInnerItem mineLifePowerInnerItem) {
        // Same launch-and-save pattern as onMoreClick, for one privilege entry. It logs with index
        // 2 only when the user is logged in.
        if (comSkipHelper == null) {
            comSkipHelper = new ComSkipHelper(getActivity());
        }
        comSkipHelper.commonLaunch(mineLifePowerInnerItem.getAction_json_str());
        AppUtils.saveWebLocationData(mineLifePowerInnerItem.getAction_json_str());
        if (isLogin) {
            StatisticsUitls.tongJiClick("mine", "vip_partner_privilege", 2, mineLifePowerInnerItem.getTitle(), "");
        }
    }

    /**
     * 购买
     */
    @Override
    public void onBuyItemClick(MineBuyInnerItem item) {
        // Launches the purchase action for any user. For logged-in users it reads item_id from the
        // action JSON. If parsing fails, the id stays empty, but the statistic is still sent.
        if (comSkipHelper == null) {
            comSkipHelper = new ComSkipHelper(getActivity());
        }
        comSkipHelper.commonLaunch(item.getAction());
        if (isLogin) {
            String tjName = item.getModuleType() == 51 ? "vip_seconds_kill" : "zerobuy";
            String itemId = "";
            try {
                JSONObject object = new JSONObject(item.getAction());
                 itemId = object.optString("item_id");
            } catch (Exception e){
                e.printStackTrace();
            }
            StatisticsUitls.tongJiClick("mine", tjName, 2, itemId, item.getProductTitle());
        }
    }
}
