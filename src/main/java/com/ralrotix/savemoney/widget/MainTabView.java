/*
 * A bottom navigation bar built on TabLayout that turns server tab entries into custom tab views
 * with remote icons, red dots, one-off render images and popup bubbles. updateTabLayoutFromNet is
 * the entry point. It tags each existing tab with its MainTab, inflates a big or normal layout,
 * fills it through initTabView, and installs a selection listener. That listener either hands the
 * entry's action to the skip listener or switches the pager and swaps icons and text colors.
 * Bubbles recorded while binding are only shown when an EventBus event with what 110 arrives, so
 * the view must be attached at that moment. Seen state for bubbles and render images is kept in
 * LocalMarkUtils under keys built by getKeyMark and getRenderKey.
 */
package com.ralrotix.savemoney.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralrotix.base.base.BaseEvent;
import com.ralrotix.base.bean.BadgeBean;
import com.ralrotix.base.statistics.StatisticsUitls;
import com.ralrotix.base.utils.GlideApp;
import com.ralrotix.base.utils.LocalMarkUtils;
import com.ralrotix.base.utils.ViewUtil;
import com.ralrotix.base.widge.ScrollableViewPager;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.main.adapter.MainSectionsPagerAdapter;
import com.ralrotix.savemoney.main.bean.MainTab;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainTabView extends TabLayout {

    /**
     * Server entries in tab order, so an index in this list is a tab position; it is set to null
     * on detach, which makes the methods that check for null return early.
     */
    private List<MainTab> mMainTabData;

    /**
     * Holds the orderNum of the selected entry, not its position; getCurrentTabPosition maps it
     * back to an index.
     */
    private int mCurrentTabId;

    /**
     * Icon caches keyed by MainTab orderNum, filled by loadDrawable once a non-GIF image has
     * loaded; GIF icons never enter them.
     */
    private HashMap<Integer, Drawable> mNormalTabIcon;
    private HashMap<Integer, Drawable> mSelectedTabIcon;
    public int mTabColorNormal;
    public int mTabColorSelected;
    private int mNewMessageCount = 0;
    private int mMessageCenterPosition = -1;
    private MainSectionsPagerAdapter mFragmentAdapter;
    private Context mContext;
    /**
     * Bubble data keyed by tab position, created lazily for entries whose badge status is 2; a
     * later entry at the same position replaces the earlier one.
     */
    private SparseArray<PopBubbleInfo> mPopInfos;

    private ScrollableViewPager mViewPager;
    private onSkipPageListener mOnSkipPageListener;
    private OnTabSelectedListener mTabSelectedListener;

    public interface onSkipPageListener {
        void onSkipPage(String url);
    }

    public MainTabView(Context context) {
        super(context);
        init(context);
        this.mContext = context;
    }


    public MainTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        this.mContext = context;
    }

    public MainTabView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
        this.mContext = context;
    }

    /**
     * Runs before mContext is assigned in each constructor, so it must not use that field.
     */
    private void init(Context context) {
        mTabColorNormal = getResources().getColor(R.color.home_tab_no_selected);
        mTabColorSelected = getResources().getColor(R.color.home_tab_selected);
        mNormalTabIcon = new HashMap<>();
        mSelectedTabIcon = new HashMap<>();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the unregister in onDetachedFromWindow; EventBus rejects registering the
        // same subscriber twice, so the pair must stay balanced.
        EventBus.getDefault().register(this);

    }

    public void setOnSkipPageListener(onSkipPageListener listener) {
        mOnSkipPageListener = listener;
    }

    /**
     * Colors the first tab's text as selected and every other tab's as normal, whichever tab is
     * actually selected.
     */
    public void updateTabTextColors() {
        if (mMainTabData == null || mMainTabData.size() <= 0) {
            return;
        }

        for (int i = 0; i < mMainTabData.size(); i++) {
            Tab tab = getTabAt(i);
            if (tab != null) {
                View view = tab.getCustomView();
                TextView tv = (TextView) view.findViewById(R.id.tab_name);
                if (i == 0) {
                    tv.setTextColor(mTabColorSelected);
                }
                if (i != 0) {
                    tv.setTextColor(mTabColorNormal);
                }
            }
        }
    }

    /**
     * 控制TabLayout的点击
     *
     * @param isClickable 为true时tab自定义视图消费触摸事件，为false时不消费
     */
    public void setClickables(final boolean isClickable) {
        if (mMainTabData == null || mMainTabData.size() <= 0) {
            return;
        }
        for (int i = 0; i < mMainTabData.size(); i++) {
            Tab tab = getTabAt(i);
            if (tab != null) {
                View view = tab.getCustomView();
                // Returning true consumes the whole gesture in the custom view so it does not
                // reach the enclosing tab view; returning false lets the touch pass on to it. Each
                // call replaces the listener set by the call before.
                view.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (!isClickable) {
                            return false;
                        }
                        return true;
                    }
                });
            }
        }

    }

    /**
     * Binds server tab data to tabs that already exist, by position. Entries beyond getTabCount()
     * are skipped. A null list throws. Each call replaces the selection listener of the call
     * before, so every tap is handled once.
     */
    public void updateTabLayoutFromNet(List<MainTab> dataList) {

        mMainTabData = dataList;
        mMessageCenterPosition = -1;

        for (int i = 0; i < mMainTabData.size(); i++) {
            MainTab data = mMainTabData.get(i);
            Tab tab = getTabAt(i);
            if (tab != null) {
                // The enclosing tab view is stretched to full width and pinned to the bottom with
                // a 6dp bottom margin, so every tab sits 6dp above the bar's base.
                if (tab.view instanceof LinearLayout) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tab.view.getLayoutParams();
                    layoutParams.setMargins(0, 0, 0, ViewUtil.dp2px(6));
                    layoutParams.gravity = Gravity.BOTTOM;
                    layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                    layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                }
                // The tag is how the selection listener, resetAllTabIcon and resetSelectedTabIcon
                // find the entry for a tab.
                tab.setTag(data);
                // setCustomView replaces any earlier custom view, so binding again starts from
                // freshly inflated layouts.
                if (data.getIs_Big()) {
                    tab.setCustomView(R.layout.view_main_big_tab);
                } else {
                    tab.setCustomView(R.layout.view_main_tab);
                }
                View view = tab.getCustomView();
                if (view != null) {
                    initTabView(i, data, view);
                }
            }
        }

        //tab点击事件----切换
        removeOnTabSelectedListener(mTabSelectedListener);
        mTabSelectedListener = new OnTabSelectedListener() {
            @Override
            @SensorsDataInstrumented
            public void onTabSelected(Tab tab) {
                if (tab.getTag() instanceof MainTab) {
                    MainTab data = (MainTab) tab.getTag();
                    String name = data.getTitle();
                    int position = tab.getPosition();
                    // Skip entries never switch the page or change icons; only the action string
                    // goes to the listener, and the tap is still counted below.
                    if (data.isSkip()) {//回调接口跳转
                        if (mOnSkipPageListener != null) {
                            mOnSkipPageListener.onSkipPage(data.getAction_json_str());
                        }
                    } else {//切换tab或者fragment
                        //控制tab点击的时候viewPager动态切换
                        if (mViewPager != null) {
                            // mViewPager is set only when setupWithViewPager received a
                            // ScrollableViewPager.
                            mViewPager.changeCurrentItem(position);
                        }
                        //重置没有选中的tab icon
                        resetAllTabIcon();
                        //选中的当前的tab-icon
                        resetSelectedTabIcon(tab);
                    }

                    // Position and title are reported for every tap on a tagged tab, skip or not.
                    StatisticsUitls.tongJiClick("click_app_tab", "tab", position, name, "");

                }
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(Tab tab) {

            }

            // Tapping an already selected skip tab fires its action again; reselecting a normal
            // tab does nothing.
            @Override
            public void onTabReselected(Tab tab) {
                if (tab.getTag() instanceof MainTab) {
                    MainTab data = (MainTab) tab.getTag();
                    if (data.isSkip()) {
                        if (mOnSkipPageListener != null) {
                            mOnSkipPageListener.onSkipPage(data.getAction_json_str());
                        }
                    }
                }
            }
        };
        addOnTabSelectedListener(mTabSelectedListener);
    }

    /**
     * Fills one custom view in order: title, red dot, bubble record, optional render image, then
     * the icon. Position 0 is treated as the default selection, so it also sets the activity title
     * and mCurrentTabId and gets the selected icon and color.
     */
    private void initTabView(int position, MainTab data, View view) {
        ImageView ivIcon = (ImageView) view.findViewById(R.id.tab_icon);
        TextView tvText = (TextView) view.findViewById(R.id.tab_name);

        // Returns before anything is drawn when the layout lacks the icon or name view.
        if (data == null || ivIcon == null || tvText == null) {
            return;
        }

        Context context = getContext();
        int orderNum = data.getOrderNum();
        tvText.setText(data.getTitle());

        showRedPoint(data, view);
        //创建气泡 不同于红点
        creatBubble(position, data, view);

        if (!TextUtils.isEmpty(data.getRender_img_url())) {
            String key = getRenderKey(position, data.getRender_img_url());
            // The render image stays until resetSelectedTabIcon marks its key on first selection;
            // because getRenderKey appends the position, the same picture on another tab has its
            // own mark.
            if (!LocalMarkUtils.INSTANCE.getComDaySpecialPicMark(key)) {
                ImageView renderIv = (ImageView) view.findViewById(R.id.tab_render_icon);
                renderIv.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(data.getRender_img_url())
                        .into(renderIv);
            }
        }
        //对于tab=0 第一个默认是选中的
        if (position == 0) {
            if (context instanceof Activity) {
                ((Activity) context).setTitle(data.getTitle());
            }
            mCurrentTabId = data.getOrderNum();
            // Selected icons come from after_click_img_url and normal ones from imgurl, each
            // cached under orderNum in the matching map.
            loadDrawable(context, ivIcon, data.getAfter_click_img_url(), mSelectedTabIcon, orderNum);
            tvText.setTextColor(mTabColorSelected);
        }
        //其他的tab
        if (position != 0) {
            loadDrawable(context, ivIcon, data.getImgurl(), mNormalTabIcon, orderNum);
            tvText.setTextColor(mTabColorNormal);
        }
    }

    /**
     * Only status 2 badges become bubbles; the popup is built here but is not shown until the 110
     * event in handlePushEvent.
     */
    private void creatBubble(int position, MainTab data, View view) {
        if (data.getBadge() != null) {
            BadgeBean badgeBean = data.getBadge();
            int state = badgeBean.getStatus();
            //首先判断如果是泡泡再初始化界面，普通的红点另外走一条线
            if (state == 2) {
                if (mPopInfos == null) {
                    mPopInfos = new SparseArray<>();
                }
                PopwdTabBubble pwTabBubble = new PopwdTabBubble(mContext, badgeBean.getPicture());
                PopBubbleInfo info = new PopBubbleInfo();
                info.pwTabBubble = pwTabBubble;
                info.tagView = view;
                info.position = position;
                info.resident = badgeBean.getResident();
                info.status = state;
                // The tab count, which PopwdTabBubble uses to work out one tab's share of the
                // screen width.
                info.size = mMainTabData.size();
                info.isBigIcon = data.getIs_Big();
                info.timestamp = badgeBean.getTimestamp();
                mPopInfos.put(position, info);
            }
        }
    }


    /**
     * Big tabs never get a red dot. The dot is only ever made visible here; hiding it is left to
     * setClickPointOrBubble.
     */
    private void showRedPoint(MainTab data, View view) {
        if (data.getBadge() == null || data.getIs_Big()) {
            return;
        }
        if (data.getBadge().getStatus() == 1) {
            view.findViewById(R.id.iv_new).setVisibility(View.VISIBLE);
        }
    }

    /**
     * 重置所有的tab-id 图标
     */
    private void resetAllTabIcon() {

        // Walks every tab by getTabCount, skipping tabs with no MainTab tag or no icon view.
        for (int index = 0; index < getTabCount(); index++) {
            Tab tab = getTabAt(index);
            if (tab != null) {
                View view = tab.getCustomView();
                if (view != null) {
                    MainTab data = (MainTab) tab.getTag();
                    ImageView iv = (ImageView) view.findViewById(R.id.tab_icon);
                    if (data == null || iv == null) {
                        continue;
                    }
                    TextView tvName = (TextView) view.findViewById(R.id.tab_name);
                    tvName.setTextColor(mTabColorNormal);

                    showRedPoint(data, view);

                    int orderNum = data.getOrderNum();
                    iv.setVisibility(View.VISIBLE);
                    // Uses the cached drawable when present so switching tabs does not refetch; a
                    // GIF icon is never cached and so is loaded again on each reset.
                    if (mNormalTabIcon.containsKey(orderNum)) {
                        iv.setImageDrawable(mNormalTabIcon.get(orderNum));
                    } else {
                        loadDrawable(iv.getContext(), iv, data.getImgurl(), mNormalTabIcon, orderNum);
                    }
                }
            }
        }
    }

    /**
     * 点击设置相应的tab中的数据
     */
    private void resetSelectedTabIcon(Tab tab) {

        // Sets title, mCurrentTabId, selected icon and text color, then clears one-time badges and
        // the render image.
        MainTab data = (MainTab) tab.getTag();
        if (data == null) {
            return;
        }
        View view;
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).setTitle(data.getTitle());
        }
        mCurrentTabId = data.getOrderNum();
        view = tab.getCustomView();
        if (view == null) {
            return;
        }
        ImageView iv = (ImageView) view.findViewById(R.id.tab_icon);
        if (iv == null) {
            return;
        }
        int orderNum = data.getOrderNum();
        if (mSelectedTabIcon.containsKey(orderNum)) {
            iv.setImageDrawable(mSelectedTabIcon.get(orderNum));
        } else {
            loadDrawable(iv.getContext(), iv, data.getAfter_click_img_url(), mSelectedTabIcon, orderNum);
        }

        TextView tvName = (TextView) view.findViewById(R.id.tab_name);
        tvName.setTextColor(mTabColorSelected);

        // Runs after the icon swap, so a one-time red dot or bubble goes away on the first tap of
        // its tab.
        setClickPointOrBubble(tab, data, view);
        //清掉 render 标记，再按没有特化图处理
        if (!TextUtils.isEmpty(data.getRender_img_url())) {
            //1、Tab的图片是否已经曝光过
            String key = getRenderKey(tab.getPosition(), data.getRender_img_url());
            // Saving the mark here is what keeps initTabView from showing the render image again
            // on later bindings.
            Boolean isHasSee = LocalMarkUtils.INSTANCE.getComDaySpecialPicMark(key);
            if (!isHasSee) {
                ImageView renderIv = (ImageView) view.findViewById(R.id.tab_render_icon);
                LocalMarkUtils.INSTANCE.saveComDaySpecialPicMark(key);
                renderIv.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Status 1 with resident 0 is a one-time red dot: status becomes -1 so later showRedPoint
     * calls from resetAllTabIcon no longer show it. Status 2 with resident 0 is a one-time bubble:
     * its key is saved so handlePushEvent will not show it again, and an open popup is closed.
     */
    private void setClickPointOrBubble(Tab tab, MainTab data, View view) {
        //如果是泡泡，并且只出现一次,需要关闭泡泡标识和气泡
        if (data.getBadge() != null) {
            int state = data.getBadge().getStatus();
            switch (state) {
                case 1:
                    //如果是红点，并且只出现一次，需要隐藏红点
                    if (data.getBadge().getResident() == 0) {
                        data.getBadge().setStatus(-1);
                        View redPoint = view.findViewById(R.id.iv_new);
                        redPoint.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    //从集合中取出对应位置的泡泡信息
                    if (mPopInfos != null && mPopInfos.size() > 0) {
                        int position = tab.getPosition();
                        // Looked up by the tab's current position, the same key creatBubble stored
                        // it under.
                        PopBubbleInfo info = mPopInfos.get(position);
                        if (info != null) {
                            if (info.resident == 0) {
                                long key = getKeyMark(info);
                                LocalMarkUtils.INSTANCE.saveComDayBubbleMark(key);
                                if (info.pwTabBubble.isShowing()) {
                                    info.pwTabBubble.dismiss();
                                }
                            }
                        }
                    }
                    break;
            }
        }
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Both icon caches are emptied; the tabs load their icons again after re-attaching.
        mNormalTabIcon.clear();
        mSelectedTabIcon.clear();
        mFragmentAdapter = null;
        EventBus.getDefault().unregister(this);

        // Bubbles still on screen are left alone; for the others any pending auto-dismiss message
        // is removed.
        if (mPopInfos != null && mPopInfos.size() > 0 && mMainTabData != null) {
            for (int i = 0; i < mMainTabData.size(); i++) {
                PopBubbleInfo info = mPopInfos.get(i);
                if (info != null && !info.pwTabBubble.isShowing()) {
                    info.pwTabBubble.onDestorty();
                }
            }
        }
        // Nulling the data makes updateTabTextColors and setClickables return early until the next
        // binding.
        mMainTabData = null;
    }

    /**
     * GIF URLs go straight into the view through GlideApp and are never cached; other images load
     * into a SimpleTarget that stores the drawable in cache under tabId and then sets it on the
     * view. The raw HashMap lets one method fill either icon map.
     */
    private void loadDrawable(Context context, final ImageView gifImageView, String url, final HashMap cache, final int tabId) {
        if (url.toLowerCase().endsWith(".gif")) {
            GlideApp.with(context)
                    .load(url)
                    .into(gifImageView);
        } else {
            Glide.with(context)
                    .load(url)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                            cache.put(tabId, drawable);
                            if (gifImageView != null) {
                                gifImageView.setImageDrawable(drawable);
                            }
                        }
                    });
        }
    }

    public void setFragmentAdapter(MainSectionsPagerAdapter adapter) {

        mFragmentAdapter = adapter;
    }


    /**
     * Linear search for the entry whose orderNum equals mCurrentTabId; with no match it returns 0.
     */
    public int getCurrentTabPosition() {
        for (int i = 0; i < mMainTabData.size(); i++) {
            if (mMainTabData.get(i).getOrderNum() == mCurrentTabId) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Runs on the main thread because it opens popups. Only what 110 is handled: each bubble whose
     * key is not yet marked and that is not showing is shown. Resident 2 bubbles are marked at
     * once, so they appear a single time; resident 0 ones stay unmarked until their tab is tapped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePushEvent(BaseEvent event) {
        if (event == null) {
            return;
        }
        switch (event.getWhat()) {
            case 110: {
                if (event.getWhat() == 110 && mPopInfos != null && mPopInfos.size() > 0 && mMainTabData != null) {
                    //如果挂在监听回来没显示的泡泡。需要显示


                    for (int i = 0; i < mMainTabData.size(); i++) {
                        PopBubbleInfo info = mPopInfos.get(i);
                        if (info != null) {
                            //如果存在，那么需要再比较一下是否在本地已经存在
                            long key = getKeyMark(info);
                            if (!LocalMarkUtils.INSTANCE.getComDayBubbleMark(key)) {
                                if (!info.pwTabBubble.isShowing()) {
                                    info.pwTabBubble.showPop(info.tagView, info.position, info.size, info.isBigIcon, info.resident);
                                    if (info.resident == 2) {
                                        LocalMarkUtils.INSTANCE.saveComDayBubbleMark(key);
                                    }
                                }

                            }
                        }
                    }

                }
            }
            break;
        }


    }

    /**
     * Example: timestamp 1000 at position 2 gives the key 1002.
     */
    private long getKeyMark(PopBubbleInfo info) {
        // 标记 = 泡泡时间戳 + 泡泡位置
        return (info.timestamp + info.position);
    }

    /**
     * Runs the TabLayout binding first, then keeps the pager only when it is a
     * ScrollableViewPager, which the selection listener needs for changeCurrentItem.
     */
    @Override
    public void setupWithViewPager(@Nullable ViewPager viewPager) {
        super.setupWithViewPager(viewPager);
        if (viewPager != null && viewPager instanceof ScrollableViewPager) {
            ScrollableViewPager pager = (ScrollableViewPager) viewPager;
            mViewPager = pager;
        }

    }


    /**
     * Holds what handlePushEvent needs to show a bubble later without the MainTab: the popup, its
     * anchor view and the arguments for showPop.
     */
    private static class PopBubbleInfo {
        public PopwdTabBubble pwTabBubble;
        public View tagView;
        public int position;
        public int resident;
        public int status; // 1 红点；2 气泡
        public int size;
        public boolean isBigIcon;
        public long timestamp;
    }

    private  void showPop(View data, View view){

    }

    /**
     * The layout never intercepts touches meant for its tab views and does not handle touches that
     * reach it directly.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    /**
     * Drops the last four characters as the extension, keeps the 11 characters before them when
     * the URL is longer than 15 characters (otherwise everything before the extension), then
     * appends the position. Example: "img_tab_0001_banner.png" has 23 characters, gives substring
     * 8 to 19, "0001_banner", and at position 2 becomes "0001_banner2". "ab.png" gives "ab" plus
     * the position; strings of four characters or fewer are kept whole.
     */
    private String getRenderKey(int pageNum, String renderUrl) {
        int length = renderUrl.length();
        if (length > 4) { // 去掉 后缀“.jpg”或者“.png”
            length = length - 4;
        }
        if (renderUrl.length() > 15) {
            renderUrl = renderUrl.substring(renderUrl.length() - 15, length); // 取后段15位，避免中间出现重复数字
        } else {
            renderUrl = renderUrl.substring(0, length);
        }
        renderUrl = renderUrl + pageNum;

        return renderUrl;
    }
}
