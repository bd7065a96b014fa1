/*
 * Shows a red-packet popup in two stages: a closed packet with an open button, then an opened card
 * with an amount, an optional ad and a list of balance rows. Callers set the amount, the info JSON
 * and the ad JSON through setters before the user taps open, because showRedPacket reads them only
 * at that moment. Tapping open starts a scale animation on the opened card, swaps which layout is
 * visible, fills the card from the stored strings and then notifies the listener. Close and see
 * taps are only forwarded to the listener, which may be null.
 */
package com.ralrotix.mall.detail.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.base.bean.MoneyYuanBean;
import com.ralrotix.base.bean.RedPacketDialogBean;
import com.ralrotix.base.bean.SdhBaseBean;
import com.ralrotix.base.provider.IMainService;
import com.ralrotix.base.statistics.StatisticsManager;
import com.ralrotix.base.utils.DrawUtil;
import com.ralrotix.base.utils.GlideApp;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.base.utils.ViewUtil;
import com.ralrotix.base.widge.interpolator.MyCycleInterpolator;
import com.ralrotix.mall.R;
import com.ralrotix.mall.detail.bean.RedSmItem;

import java.util.ArrayList;
import java.util.List;

public class RedPacketView extends FrameLayout {
    private RelativeLayout beforeOpenLayout;
    private ImageView ivBgLight;
    private CardView afterOpenLayout;
    private View openView, seeView;
    private TextView redPacketValueText;
    private View adTitleLt;
    private ImageView adverImg;
    private TextView adverTitle;
    private ImageView closeImg;
    /**
     * Amount text shown on the opened card. The ad click statistic also parses it as a double, so
     * a non-numeric value drops that statistic.
     */
    private String mAllPrice;
    /**
     * JSON array of info entries; each entry becomes one row in mRedSmRv when the packet opens.
     */
    private String redpacket_info;
    private RecyclerView mRedSmRv;
    public RelativeLayout mRedShowRt;
    private OnSeeListener listener;
    private MultiTypeAsyncAdapter mAdapter;
    private ObjectAnimator openAnim;
    private ObjectAnimator rotationAnim;
    /**
     * JSON array of ad beans; only its first entry is ever displayed.
     */
    private String redpacketAdList;
    private View viewRoot;

    /**
     * Callbacks for the three taps; onOpenClick fires after the opened card has already been
     * filled and made visible.
     */
    public interface OnSeeListener {
        void onOpenClick();

        void onSeeClick();

        void onCloseClick();
    }

    public OnSeeListener getListener() {
        return listener;
    }

    public void setListener(OnSeeListener listener) {
        this.listener = listener;
    }

    public void setAllPrice(String allPrice) {
        mAllPrice = allPrice;
    }

    public void setRedPacketInfo(String string) {
        redpacket_info = string;
    }

    public String getRedpacketAdList() {
        return redpacketAdList;
    }

    public void setRedpacketAdList(String redpacketAdList) {
        this.redpacketAdList = redpacketAdList;
    }

    public RedPacketView(@NonNull Context context) {
        super(context);
        init();
    }

    public RedPacketView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RedPacketView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating with this view as root attaches the layout directly, so the lookups below
        // search this view's own tree.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.red_packet_view_layout, this);
        beforeOpenLayout = rootView.findViewById(R.id.rl_before_open);
        ivBgLight = rootView.findViewById(R.id.iv_light);
        afterOpenLayout = rootView.findViewById(R.id.rl_after_open);
        openView = rootView.findViewById(R.id.view_open);
        seeView = rootView.findViewById(R.id.view_see);
        redPacketValueText = rootView.findViewById(R.id.tv_price);
        mRedSmRv = rootView.findViewById(R.id.red_packet_rv);
        adverTitle = rootView.findViewById(R.id.you_like_title);
        adTitleLt = rootView.findViewById(R.id.you_like_lt);
        adverImg = rootView.findViewById(R.id.red_packet_adver_iv);
        viewRoot = rootView.findViewById(R.id.red_packet_root);
        // Pushes the card down by 9% of the screen height, e.g. a 2000 px screen gives a 180 px
        // top margin. The cast requires the parent of red_packet_root to be a RelativeLayout.
        int screenHeight = DrawUtil.getsHeightPixels(getContext());
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewRoot.getLayoutParams();
        layoutParams.topMargin = (int) (screenHeight * 0.09);
        viewRoot.setLayoutParams(layoutParams);
        // Both callbacks return false, so any diff computed with this callback treats every old
        // and new item as different.
        mAdapter = new MultiTypeAsyncAdapter(new DiffUtil.ItemCallback<MultiTypeAsyncAdapter.IItem>() {
            @Override
            public boolean areItemsTheSame(@NonNull MultiTypeAsyncAdapter.IItem iItem, @NonNull MultiTypeAsyncAdapter.IItem t1) {
                return false;
            }

            @Override
            public boolean areContentsTheSame(@NonNull MultiTypeAsyncAdapter.IItem oldItem, @NonNull MultiTypeAsyncAdapter.IItem newItem) {
                return false;
            }
        });
        // With no item animator, rows are replaced without change animations.
        mRedSmRv.setItemAnimator(null);
        mRedSmRv.setAdapter(mAdapter);
        mRedSmRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mRedShowRt = rootView.findViewById(R.id.red_packet_show_rt);
        closeImg = rootView.findViewById(R.id.iv_close);
        closeImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCloseClick();
                }
            }
        });
        seeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSeeClick();
                }
            }
        });
        openView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order here is animation start, then card fill and visibility swap, then the
                // listener call.
                openAnim();
                showRedPacket();
                if (listener != null) {
                    listener.onOpenClick();
                }
            }
        });
        initBgAnim();
    }

    private void initBgAnim() {
    }

    private void openAnim() {
        // Scales the opened card from 1.0 to 1.5 over 400 ms. start() returns at once, so the
        // animation runs while showRedPacket makes the card visible.
        ObjectAnimator animX = ObjectAnimator.ofFloat(afterOpenLayout, "scaleX", 1.0f, 1.5f);
        ObjectAnimator animY = ObjectAnimator.ofFloat(afterOpenLayout, "scaleY", 1.0f, 1.5f);
        AnimatorSet scaleSet = new AnimatorSet();
        scaleSet.playTogether(animX, animY);
        scaleSet.setInterpolator(new MyCycleInterpolator(1f));
        scaleSet.setDuration(400);
        scaleSet.start();
    }

    /**
     * Same scale pulse as openAnim, but applied to the closed packet over 200 ms. No method here
     * calls it, so the host decides when it plays.
     */
    public void showAnim() {
        ObjectAnimator animX = ObjectAnimator.ofFloat(beforeOpenLayout, "scaleX", 1.0f, 1.5f);
        ObjectAnimator animY = ObjectAnimator.ofFloat(beforeOpenLayout, "scaleY", 1.0f, 1.5f);
        AnimatorSet scaleSet = new AnimatorSet();
        scaleSet.playTogether(animX, animY);
        scaleSet.setInterpolator(new MyCycleInterpolator(1f));
        scaleSet.setDuration(200);
        scaleSet.start();
    }

    /**
     * Runs on each open tap and re-parses both JSON strings every time.
     */
    private void showRedPacket() {
        afterOpenLayout.setVisibility(VISIBLE);
        beforeOpenLayout.setVisibility(GONE);
        redPacketValueText.setText(mAllPrice);
        // When redpacketAdList is empty, neither branch below runs and the ad views keep the
        // visibility the layout gives them. The no-ad adjustments apply only to a non-empty string
        // that parses to no entries.
        if (!TextUtils.isEmpty(redpacketAdList)) {
            List<SdhBaseBean> mList = GsonUtil.fromJsonArray(redpacketAdList, SdhBaseBean.class);
            if (mList != null && mList.size() > 0) {
                adTitleLt.setVisibility(VISIBLE);
                adverImg.setVisibility(VISIBLE);
                // Only the first ad is used. An empty title or image URL leaves the layout's
                // default in place.
                SdhBaseBean sdhBaseBean = mList.get(0);
                if (!TextUtils.isEmpty(sdhBaseBean.getTitle())) {
                    adverTitle.setText(sdhBaseBean.getTitle());
                }
                if (!TextUtils.isEmpty(sdhBaseBean.getImgurl())) {
                    GlideApp.with(getContext())
                            .load(sdhBaseBean.getImgurl())
                            .into(adverImg);
                }
                adverImg.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The main module's service is looked up by route path at click time, and
                        // it handles the ad's action JSON.
                        IMainService provideService = (IMainService) ARouter.getInstance().build("/main/provider/MainService").navigation();
                        provideService.comSkip(getContext(), sdhBaseBean.getAction_json_str());

                        // Statistics run after navigation. A failure here, such as Double.valueOf
                        // throwing on a null or non-numeric mAllPrice, is caught and only drops
                        // the event.
                        try {
                            // The title falls back to "0" when the list is empty. It is re-parsed
                            // from redpacketAdList as it stands at click time, not at open time.
                            String title = "0";
                            if(!TextUtils.isEmpty(redpacketAdList)){
                                List<SdhBaseBean> mList = GsonUtil.fromJsonArray(redpacketAdList, SdhBaseBean.class);
                                if(mList != null && mList.size() > 0){
                                    title = mList.get(0).getTitle();
                                }
                            }
                            double price = Double.valueOf(mAllPrice);
                            StatisticsManager.get()
                                    .doStatistics("click",
                                            "to_ads",
                                            "opened_rebate_bonus",
                                            price, title, null);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                adTitleLt.setVisibility(GONE);
                adverImg.setVisibility(GONE);
                // Without an ad, the close icon moves down 103 dp, but only if its parent hands it
                // LinearLayout params.
                if (closeImg.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) closeImg.getLayoutParams();
                    params.topMargin = ViewUtil.dp2px(103);
                    closeImg.setLayoutParams(params);
                }

                // The card also sits lower: 14% of the screen height instead of the 9% set in
                // init, e.g. 280 px on a 2000 px screen.
                int screenHeight = DrawUtil.getsHeightPixels(getContext());
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewRoot.getLayoutParams();
                layoutParams.topMargin = (int) (screenHeight * 0.14);
                viewRoot.setLayoutParams(layoutParams);
            }
        }
        // Every path below assigns 28 dp to mRedShowRt's top margin.
        int topMargin;
        if (TextUtils.isEmpty(redpacket_info)) {
            topMargin = ViewUtil.dp2px(28);
        } else {
            topMargin = ViewUtil.dp2px(28);
            // Each entry becomes a RedSmItem with its desc as the title and its balance wrapped in
            // a MoneyYuanBean. A null parse leaves the adapter's previous rows untouched.
            List<RedPacketDialogBean.RedpacketInfoListBean> mList = GsonUtil.fromJsonArray(redpacket_info, RedPacketDialogBean.RedpacketInfoListBean.class);
            if (mList != null) {
                if (mList.size() > 1) {
                    topMargin = ViewUtil.dp2px(28);
                }
                List<MultiTypeAsyncAdapter.IItem> list = new ArrayList<>();
                for (int i = 0; i < mList.size(); i++) {
                    RedPacketDialogBean.RedpacketInfoListBean bean = mList.get(i);
                    RedSmItem item1 = new RedSmItem();
                    item1.setTitle(bean.getDesc());
                    item1.setBean(new MoneyYuanBean(bean.getBalance(), 10, ""));
                    list.add(item1);
                }
                mAdapter.setData(list);
                // With exactly two rows, the list's top margin is set to 8 dp. Other counts keep
                // the layout's margin, or the 8 dp left from an earlier open.
                if (list.size() == 2) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mRedSmRv.getLayoutParams();
                    params.topMargin = ViewUtil.dp2px(8);
                    mRedSmRv.setLayoutParams(params);
                }
            }
        }
        MarginLayoutParams params = (MarginLayoutParams) mRedShowRt.getLayoutParams();
        params.topMargin = topMargin;
        mRedShowRt.setLayoutParams(params);
    }

}
