/*
 * Parses a purchase JSON into a PurchaseBean and shows a dialog with a banner image, an optional
 * ranking of participators and a three-column grid of recommended goods loaded through
 * MallRemoteDataSource. The constructor picks the layout mode and the statistics page name.
 * onCreate binds the views, then initView builds the ranking (only in mode 0), sets up the goods
 * grid and sends the first recommendation request. Each later tap on the change button repeats
 * that request using the page number returned by the last response and replaces the grid contents.
 * A missing recommend block, a failed load or an empty result hides the recommendation area.
 */
package com.ralrotix.mall.detail.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralrotix.base.base.BaseDialog;
import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.data.Task;
import com.ralrotix.base.statistics.StatisticsUitls;
import com.ralrotix.base.utils.ARouterUtils;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.base.utils.ThreadUtils;
import com.ralrotix.base.utils.ViewUtil;
import com.ralrotix.base.widge.BindingAdapter;
import com.ralrotix.bussiness.ProductUtil;
import com.ralrotix.bussiness.bean.ProductBean;
import com.ralrotix.mall.R;
import com.ralrotix.mall.bean.PurchaseBean;
import com.ralrotix.mall.bean.SecKillRecBean;
import com.ralrotix.mall.data.MallRemoteDataSource;
import com.ralrotix.mall.detail.bean.OtherGoodsItem;
import com.ralrotix.mall.detail.bean.RankListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles its own close and change clicks through the View.OnClickListener it implements.
 */
public class OneBuyNoDialog extends BaseDialog implements View.OnClickListener {
    private ImageView mTopIv;

    private RecyclerView mRankListRv;
    private MultiTypeAsyncAdapter mRankAdapter;
    private List<MultiTypeAsyncAdapter.IItem> mRankList;


    private View mTopSm;
    private View mOtherTip;
    private ImageView mCloseIv;
    private View mChange;

    private RecyclerView mOtherGoodsRv;
    private MultiTypeAsyncAdapter mGoodsAdapter;
    private List<MultiTypeAsyncAdapter.IItem> mGoodsList;

    private PurchaseBean mPurchaseBean;
    /**
     * Static, so it is shared by every instance. It is set true in onCreate and false in dismiss,
     * and is public so code outside the dialog can read it.
     */
    public static boolean isOpen = false;
    /**
     * 1 means the bean has no participators, so the ranking and its tip are hidden. The
     * constructor switches it to 0 when the participator list is non-empty.
     */
    private int mType = 1;

    private MallRemoteDataSource mMallRemoteDataSource;
    /**
     * Sent as "page" in each recommendation request. It starts at 1 and is replaced by next_page
     * from every successful response, even one with no products, so each change tap asks for the
     * following batch.
     */
    private int mPage = 1;
    private String mTraceInfo;

    /**
     * Only read in the constructor, where it helps choose tongJiPage.
     */
    private int status;
    /**
     * Page name passed to every statistics call made by this dialog.
     */
    private String tongJiPage;
    /**
     * Attached to each recommended item in getSecKillData. It first navigates using the item's
     * action, then reports the click with product details; the coupon value stays null when the
     * item has no ticket.
     */
    private OnItemClickListener mOnItemlistener = new OnItemClickListener() {
        @Override
        public void onItemClick(OtherGoodsItem item) {
            ARouterUtils.newIMainService().comSkip(mActivity, item.getAction());
            ProductBean.ProductItem.Coupon couponVipEntity = item.getProductTicket();
            String couponMoney = null;
            if (couponVipEntity != null) {
                couponMoney = couponVipEntity.getValue();
            }
            JsonObject json = ProductUtil.getProductExtra(item.getPlatform_id(), item.getProductTitle(), String.valueOf(item.getItem_id()), item.getProductBeforePrice(), item.getProductPrice(), couponMoney, item.getRedPacket(), item.getRebate_type(), item.getProductSales());
            StatisticsUitls.tongJiExtraClick(tongJiPage, "good_list", "-1", null, null, json);
        }
    };

    /**
     * The parsed bean is dereferenced at once, so the JSON must parse to a non-null PurchaseBean.
     * For example, status 7 with no participators gives the sold-out page name; status 3 with
     * participators also gives it because mType becomes 0; status 3 without participators gives
     * the have-bought name.
     */
    public OneBuyNoDialog(@NonNull final Context mContext, String json, String traceInfo, int status) {
        super(mContext);
        mPurchaseBean = GsonUtil.fromJson(json, PurchaseBean.class);
        this.mTraceInfo = traceInfo;
        this.status = status;
        if (mPurchaseBean.getParticipators() != null && mPurchaseBean.getParticipators().size() > 0) {
            mType = 0;
        }
        if (status == 7 || mType == 0) {
            tongJiPage = "vip_seconds_kill_sold_out";
        } else {
            tongJiPage = "vip_seconds_kill_have_bought";
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the layout is inflated, so the flag is already true while the views are being
        // built.
        isOpen = true;
        setContentView(R.layout.dialog_no_one_buy);
        mTopSm = findViewById(R.id.one_buy_sm_lt);
        mOtherTip = findViewById(R.id.one_buy_other_lt);
        mTopIv = findViewById(R.id.one_buy_top_iv);
        mRankListRv = findViewById(R.id.one_buy_rank_list);
        mOtherGoodsRv = findViewById(R.id.one_buy_other_goods);
        mCloseIv = findViewById(R.id.one_buy_close);
        mCloseIv.setOnClickListener(this);
        mChange = findViewById(R.id.one_buy_change);
        mChange.setOnClickListener(this);
        // Created before initView because initView ends by calling getSecKillData, which uses this
        // source.
        mMallRemoteDataSource = new MallRemoteDataSource();
        initView();
        StatisticsUitls.tongJiView(tongJiPage, "2", -1.0, null, null);
    }

    /**
     * Wraps the visibility changes in a UI-thread runnable because it is called from the load
     * callbacks as well as from the UI thread.
     */
    private void hideRecomUi() {
        try {
            ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    mOtherTip.setVisibility(View.GONE);
                    mOtherGoodsRv.setVisibility(View.GONE);
                    mChange.setVisibility(View.GONE);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void initView() {
        if (!TextUtils.isEmpty(mPurchaseBean.getBanner_tip_img_url())) {
            BindingAdapter.setImageUrlNoDef(mTopIv, mPurchaseBean.getBanner_tip_img_url());
        }
        // With no ranking, the tip and list are hidden and the close icon's top margin is set to
        // dimen_70 to fit the shorter layout.
        if (mType == 1) {
            mTopSm.setVisibility(View.GONE);
            mRankListRv.setVisibility(View.GONE);
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mCloseIv.getLayoutParams();
            marginLayoutParams.topMargin = (int) mActivity.getResources().getDimension(R.dimen.dimen_70);
            mCloseIv.setLayoutParams(marginLayoutParams);
        } else {
            if (mRankList == null) {
                mRankList = new ArrayList<>();
            }
            List<PurchaseBean.ParticipatorsBean> list = mPurchaseBean.getParticipators();
            for (int i = 0; i < list.size(); i++) {
                PurchaseBean.ParticipatorsBean participatorsBean = list.get(i);
                RankListItem rankListItem = new RankListItem();
                // Ranks are 1-based and the remark is the speed plus a seconds suffix; a
                // participator with speed 3 at index 0 shows rank 1 and "3秒".
                rankListItem.setListPositon(i + 1);
                rankListItem.setImgurl(participatorsBean.getAvatar());
                rankListItem.setName(participatorsBean.getNickname());
                rankListItem.setRemark(String.valueOf(participatorsBean.getSpeed()).concat("秒"));
                mRankList.add(rankListItem);
            }

            if (mRankAdapter == null) {
                // Both callbacks return false, so each setData treats every entry as a new item
                // rather than matching it to an old one.
                mRankAdapter = new MultiTypeAsyncAdapter(new DiffUtil.ItemCallback<MultiTypeAsyncAdapter.IItem>() {
                    @Override
                    public boolean areItemsTheSame(@NonNull MultiTypeAsyncAdapter.IItem oldItem, @NonNull MultiTypeAsyncAdapter.IItem newItem) {
                        return false;
                    }

                    @Override
                    public boolean areContentsTheSame(@NonNull MultiTypeAsyncAdapter.IItem oldItem, @NonNull MultiTypeAsyncAdapter.IItem newItem) {
                        return false;
                    }
                });
            }
            // With four or more entries the list height is fixed at 140dp; shorter lists keep the
            // height set in the layout.
            if (mRankList.size() >= 4) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mRankListRv.getLayoutParams();
                marginLayoutParams.height = ViewUtil.dp2px(140);
                mRankListRv.setLayoutParams(marginLayoutParams);
            }

            TextView tvShow = findViewById(R.id.one_buy_show_tip);
            // Reads "only showing the top N users", where N is the ranking size; 5 participators
            // gives N = 5.
            tvShow.setText("仅显示前".concat(String.valueOf(mRankList.size()))
                    .concat("名用户"));
            // Only the idle state is acted on, so the tip changes once a fling or drag has
            // settled.
            mRankListRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int i, int i1) {

                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    //滚动停止时，若已显示到最后一个item则显示提示；否则隐藏
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        int lastCompletelyVisibleItemPosition = -1;
                        // GridLayoutManager is tested before LinearLayoutManager because it is a
                        // subclass. Here the Linear branch applies, since a LinearLayoutManager is
                        // set below. Despite the variable name, the last partly visible position
                        // is used.
                        if (layoutManager instanceof GridLayoutManager) {
                            //通过LayoutManager找到当前显示的最后的item的position
                            lastCompletelyVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                        } else if (layoutManager instanceof LinearLayoutManager) {
                            lastCompletelyVisibleItemPosition = ((LinearLayoutManager) layoutManager)
                                    .findLastVisibleItemPosition();
                        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                            // A staggered grid reports one last position per span, so the largest
                            // of them is taken.
                            int[] lastPositions = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
                            ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(lastPositions);
                            lastCompletelyVisibleItemPosition = findMax(lastPositions);
                        }
                        // 判断是否滑动到了最后一个item
                        if (lastCompletelyVisibleItemPosition == recyclerView.getLayoutManager().getItemCount() - 1) {
                            // With 5 entries, a last visible position of 4 equals 5 - 1, so the
                            // tip is shown.
                            tvShow.setVisibility(View.VISIBLE);
                        } else {
                            // Hidden only when currently shown, so a tip that is already hidden is
                            // left alone.
                            if (tvShow.isShown()) {
                                tvShow.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            });
            // The ranking data is set before the layout manager and adapter are attached to the
            // list.
            mRankAdapter.setData(mRankList);
            mRankListRv.setLayoutManager(new LinearLayoutManager(mActivity.getApplicationContext(), RecyclerView.VERTICAL, false));
            mRankListRv.setAdapter(mRankAdapter);


        }

        // Starts empty; getSecKillData fills it once the first response arrives.
        if (mGoodsList == null) {
            mGoodsList = new ArrayList<>();
        }

        if (mGoodsAdapter == null) {
            mGoodsAdapter = new MultiTypeAsyncAdapter(new DiffUtil.ItemCallback<MultiTypeAsyncAdapter.IItem>() {
                @Override
                public boolean areItemsTheSame(@NonNull MultiTypeAsyncAdapter.IItem oldItem, @NonNull MultiTypeAsyncAdapter.IItem newItem) {
                    return false;
                }

                @Override
                public boolean areContentsTheSame(@NonNull MultiTypeAsyncAdapter.IItem oldItem, @NonNull MultiTypeAsyncAdapter.IItem newItem) {
                    return false;
                }
            });
        }
        mGoodsAdapter.setData(mGoodsList);
        // Recommended goods are laid out three per row.
        mOtherGoodsRv.setLayoutManager(new GridLayoutManager(mActivity.getApplicationContext(), 3));
        mOtherGoodsRv.setAdapter(mGoodsAdapter);
        setAllCancel(false);
        // First recommendation request, sent with mPage still 1.
        getSecKillData();
    }

    /**
     * 找到数组中的最大值
     */
    private int findMax(int[] lastPositions) {
        // Expects a non-empty array; for example, [3, 7, 5] returns 7.
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The flag is cleared after the base dismiss runs.
        isOpen = false;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.one_buy_change) {
            // Refetches with the mPage stored from the last response, then records an "in_batch"
            // click.
            getSecKillData();
            StatisticsUitls.tongJiClick(tongJiPage, "in_batch", -1.0, null, null);
        } else if (id == R.id.one_buy_close) {
            // The listener field is inherited from BaseDialog and is told before the dialog
            // closes.
            if (listener != null) {
                listener.pageClick();
            }
            dismiss();
        }
        // Reported for every click, including ids that match neither branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void getSecKillData() {
        PurchaseBean.RecommendBean recommendBean = mPurchaseBean.getRecommend();
        // Without a recommend block, no request is sent and the recommendation area is hidden.
        if (recommendBean == null) {
            hideRecomUi();
            return;
        }
        Task task = new Task();
        Bundle bundle = new Bundle();
        // The request parameters come from the recommend block, plus the current page and the
        // trace info given to the constructor.
        bundle.putLong("destination_topic_id", recommendBean.getDestination_topic_id());
        bundle.putInt("page", mPage);
        bundle.putString("period", recommendBean.getPeriod());
        bundle.putLong("reference_item_id", recommendBean.getReference_item_id());
        bundle.putLong("reference_topic_id", recommendBean.getReference_topic_id());
        bundle.putInt("size", recommendBean.getSize());
        bundle.putString("trace_info", mTraceInfo);
        task.setObject(bundle);
        task.setLoadingType("secKillRec");
        mMallRemoteDataSource.beginTask(task, new LoadDataCallback() {
            @Override
            public void onLoadingFailed(String code) {
                hideRecomUi();
            }

            @Override
            public void onLoadingSuccess(Object obj) {
                // Only a SecKillRecBean counts as success; any other object or null hides the
                // recommendation area.
                if (obj != null && obj instanceof SecKillRecBean) {
                    SecKillRecBean secKillRecBean = (SecKillRecBean) obj;
                    List<OtherGoodsItem> list = secKillRecBean.getProducts();
                    mPage = secKillRecBean.getNext_page();
                    if (list != null && list.size() > 0) {
                        // Each new batch replaces the grid contents instead of being appended, and
                        // each item gets the click listener.
                        if (mGoodsList.size() > 0) {
                            mGoodsList.clear();
                        }
                        for (int i = 0; i < list.size(); i++) {
                            OtherGoodsItem item = list.get(i);
                            item.setListener(mOnItemlistener);
                            mGoodsList.add(item);
                        }
                        // The list is filled in the callback, then the adapter update is posted to
                        // the UI thread.
                        ThreadUtils.runInUIThread(new Runnable() {
                            @Override
                            public void run() {
                                mGoodsAdapter.setData(mGoodsList);
                            }
                        });

                    } else {
                        hideRecomUi();
                    }
                } else {
                    hideRecomUi();
                }

            }
        });
    }

    /**
     * Implemented by mOnItemlistener and passed to each OtherGoodsItem, which invokes it on a tap.
     */
    public interface OnItemClickListener {
        void onItemClick(OtherGoodsItem item);
    }
}
