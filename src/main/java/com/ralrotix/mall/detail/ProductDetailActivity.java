/*
 * Drives the product detail screen: it reads the routed launch payload, seeds the detail
 * ViewModel, and renders the bottom purchase bar for several modes (flash sale, zero-price
 * purchase, non-member and member pricing, pre-sale). LiveData observers registered in
 * initObserver carry each server response back into the RecyclerView adapter, banners, coupon
 * widgets and reward toasts. Buy clicks pass through login, a second authorisation and an optional
 * member-card branch before setJugementBuy either opens the coupon page or checks stock through
 * gotoJumpPurchase. Shared boolean flags link these steps across asynchronous callbacks and
 * lifecycle events, so the order in which they are set and cleared matters.
 */
package com.ralrotix.mall.detail;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.JsonObject;
import com.socks.library.KLog;
import com.ralrotix.base.base.BaseActivity;
import com.ralrotix.base.base.BaseClickListener;
import com.ralrotix.base.base.BaseComDialog;
import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter.IItem;
import com.ralrotix.base.bean.AppConfigInfo;
import com.ralrotix.base.bean.ConfigBean;
import com.ralrotix.base.bean.Coupon;
import com.ralrotix.base.bean.LoginResult;
import com.ralrotix.base.bean.PreSaleInfoBean;
import com.ralrotix.base.bean.RedPacketDialogBean;
import com.ralrotix.base.bean.SdhBaseBean;
import com.ralrotix.base.bean.ZeroIdentityBean;
import com.ralrotix.base.bus.LiveDataBus;
import com.ralrotix.base.bus.event.ActivityEvent;
import com.ralrotix.base.bus.event.ScrollEvent;
import com.ralrotix.base.bus.event.VisibleEvent;
import com.ralrotix.base.callback.MallCallback;
import com.ralrotix.base.callback.MallCallbackTwo;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.data.Task;
import com.ralrotix.base.provider.IAccountService;
import com.ralrotix.base.provider.IAdverService;
import com.ralrotix.base.provider.IMainService;
import com.ralrotix.base.provider.IPushService;
import com.ralrotix.base.provider.IWebService;
import com.ralrotix.base.statistics.StatisticsManager;
import com.ralrotix.base.statistics.StatisticsUitls;
import com.ralrotix.base.utils.ARouterUtils;
import com.ralrotix.base.utils.AppUtils;
import com.ralrotix.base.utils.ContextUtil;
import com.ralrotix.base.utils.CountDownTimeHelper;
import com.ralrotix.base.utils.DateUtils;
import com.ralrotix.base.utils.DrawUtil;
import com.ralrotix.base.utils.GlideApp;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.base.utils.NativeJumpUtil;
import com.ralrotix.base.utils.NotificationStateUtils;
import com.ralrotix.base.utils.PreferencesManager;
import com.ralrotix.base.utils.StatusBarUtil;
import com.ralrotix.base.utils.TestUtil;
import com.ralrotix.base.utils.ThreadUtils;
import com.ralrotix.base.utils.ToastUtils;
import com.ralrotix.base.utils.VideoManager;
import com.ralrotix.base.widge.NoDataView;
import com.ralrotix.bussiness.ProductUtil;
import com.ralrotix.bussiness.bean.ProductAction;
import com.ralrotix.bussiness.bean.ProductConvertUtils;
import com.ralrotix.bussiness.bean.ProductItem;
import com.ralrotix.bussiness.listener.ProductItemClick;
import com.ralrotix.mall.R;
import com.ralrotix.mall.ViewModelFactory;
import com.ralrotix.mall.bean.CouponShowBean;
import com.ralrotix.mall.bean.DetailProductBean;
import com.ralrotix.mall.bean.LanternBean;
import com.ralrotix.mall.bean.PurchaseBean;
import com.ralrotix.mall.data.MallRemoteDataSource;
import com.ralrotix.mall.databinding.ActivityProductDetailBinding;
import com.ralrotix.mall.detail.bean.DetailBannerBean;
import com.ralrotix.mall.detail.bean.recycle.HeadProductTitleItem;
import com.ralrotix.mall.detail.bean.recycle.TbActTitleItem;
import com.ralrotix.mall.detail.fragment.CalculatorDialogFragment;
import com.ralrotix.mall.detail.fragment.ExtraCouponDialog;
import com.ralrotix.mall.detail.fragment.JinDouLoginDialogFragment;
import com.ralrotix.mall.detail.fragment.OneBuyNoDialog;
import com.ralrotix.mall.detail.fragment.SecKillLoadDialog;
import com.ralrotix.mall.detail.fragment.TBAutoDialogFragment;
import com.ralrotix.mall.detail.fragment.TbActivityRuleDialog;
import com.ralrotix.mall.detail.view.LoadingDialog;
import com.ralrotix.mall.provider.MallService;
import com.ralrotix.mall.provider.RedPacketServiceImp;
import com.ralrotix.mall.utils.TaobaoUtils;
import com.ralrotix.mall.widget.BannerLayout;
import com.ralrotix.mall.widget.DetailPageToolBar;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

@Route(path = "/mall/productDetailPage")
public class ProductDetailActivity extends BaseActivity implements OnClickListener, ProductItemClick, BannerLayout.OnBoundScrollListener {
    /**
     * Injected by ARouter.inject in onCreate and only valid after that call.
     */
    @Autowired
    public String url;
    /**
     * Position of the product in the list that opened this page; it is only forwarded as a string
     * in the statistics calls.
     */
    @Autowired
    public int listPosition;
    @Autowired
    public String searchKey;
    /**
     * Overwritten in initConfig when the payload carries a positive topic id or the statistics
     * entrance is set, so after onCreate it may differ from the routed value.
     */
    @Autowired
    public int firstLevelTopic;

    private Observer<List<IItem>> totalDataObserver;
    private Observer<List<IItem>> babyDesObserver;
    private Observer<List<IItem>> similarDataObserver;
    private Observer<Boolean> addFavObserver;
    private Observer<Boolean> delFavObserver;
    private Observer<List<LanternBean>> lanternDataObserver;
    private Observer<RedPacketDialogBean> redPacketDialogBeanObserver;
    private Observer<ProductAction> actionObserver;
    /**
     * Trace string from the launch payload, passed along with every statistics, banner, coupon and
     * stock request.
     */
    private String traceInfo;


    /**
     * Adapter position last used to pick a toolbar tab; setTabIndex only updates the toolbar when
     * the first visible position differs from it.
     */
    private int currentIndex;


    private ProductDetailViewModel detailViewModel;
    private IAccountService accountService;
    private MallService service;
    private ActivityProductDetailBinding mBinding;

    private LinearLayoutManager manager;

    /**
     * Set from the launch payload in initConfig; together with itemId it identifies the product in
     * every ViewModel request.
     */
    public int platform;
    public String itemId;
    /**
     * Stays null until the first non-null head item reaches doViewStatics, so the statistics
     * helpers fall back to empty strings before that.
     */
    private HeadProductTitleItem headViewPagerItem;
    private PreSaleInfoBean preSaleInfoBean;

    private Observer<DetailProductBean.ProductDetailBean> detailProductBeanObserver;

    private Coupon couponObject;

    private Observer<List<String>> imageViewPagerObserver;

    private CouponShowBean mCouponShowBean;

    private DetailMultiTypeAsyncAdapter desAdapter;

    /**
     * Backing list handed to the adapter; the total-data observer appends each response to it.
     */
    private List<IItem> dataList = new ArrayList<>();

    /**
     * Read from the config switch; when true, the second-auth purchase path sends users without a
     * bound phone to phone binding first.
     */
    private boolean isFordeBind;

    private ExtraCouponDialog mExtraCouponDialog;
    private View.OnClickListener mExtraClickListener;
    private CountDownTimeHelper.OnFinishListener mOnFinishListener;

    @Autowired
    public int secondaryTopic;

    public int position;
    /**
     * Makes doViewStatics report the view event only once per activity instance, even though total
     * data can be delivered many times.
     */
    private boolean hasStatics;
    public int topicId;
    /**
     * Goods key sent with task submissions, built as itemId + "#" + platform, e.g. item 123 on
     * platform 2 gives "123#2".
     */
    private String mGoodsId;
    /**
     * Passed to every total-data request; loginFreshUi raises it from 0 to 1 unless told to keep
     * the price calculation paused.
     */
    private int mCoverCalculate;

    private LoadDataCallback mLoadDataCallback;
    private Handler mFailHandler;
    private Runnable mFailRunnable;
    private Runnable mBrowseRun;
    /**
     * Keeps the coupon-click task (id 4) to one submission per activity, even if the user leaves
     * and returns several times.
     */
    private boolean hasSubmitCoupon;
    /**
     * Task id of the most recent submission; the task observer reads it to choose the toast text
     * and the preference key.
     */
    private int mTaskId;
    /**
     * Browse-task delay in seconds; initListConfig replaces the default of 10 only with a positive
     * configured value.
     */
    private int mBrowseTime = 10;

    /**
     * JSON launch payload parsed into ProductAction in initConfig, and also stored with the push
     * reservation in setSubscribeNotity.
     */
    @Autowired
    public String action;

    /**
     * Three category codes sent at indexes 0 to 2 by the statistics calls; initConfig fills three
     * "0" entries when the route supplies none.
     */
    @Autowired
    public ArrayList<String> category;

    /**
     * Ensures the visible=true event is posted only once each time the app bar moves back below
     * its fully collapsed offset.
     */
    private boolean hasSet;
    /**
     * True between onPause and onResume; the task observer shows the login reward dialog only
     * while it is false.
     */
    private boolean isPause;
    /**
     * One-shot request flag: getExtraCouponData fetches the extra coupon only while it is true and
     * then clears it, so paths that leave the page for login or purchase set it to refresh on
     * return.
     */
    private boolean isGetShowCoupon;



    /**
     * Set when the share-to-earn button opens another page, so that the next login_success or
     * secondAuth event is consumed without continuing a purchase.
     */
    private boolean isisGotoAutoRecord;

    /**
     * Setup order matters: injection must run before initConfig reads action and category, the
     * ViewModel must exist before initListConfig writes into it, and the adapter and layout
     * manager must exist before initObserver, whose observers use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Releases any video player still held by the shared manager before this page builds its
        // own views.
        VideoManager.get().onDestroy();
        //改变status bar颜色
        StatusBarUtil.setTranslate(this, false);
        ARouter.getInstance().inject(this);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_product_detail);
        service = (MallService) ARouter.getInstance().build("/mall/provider/MallService").navigation();
        accountService = ARouter.getInstance().navigation(IAccountService.class);
        // Obtained through the shared factory, so configuration changes reuse the same ViewModel
        // instance.
        detailViewModel = obtainViewModel(this);
        initListConfig();
        detailViewModel.setListColumn(listColumn);
        detailViewModel.setOnClickListener(this);
        detailViewModel.setOnBoundScrollListener(this);
        detailViewModel.setOnProductClickListener(this);

        // The retry button repeats only the total-data request; the observers registered on that
        // LiveData then rebuild the page.
        setupNoDataView(mBinding.noDataView, 2, new NoDataView.OnRetryListener() {
            @Override
            public void onReload() {
                if (detailViewModel == null) {
                    return;
                }
                detailViewModel.getTotalDataLiveData(platform, itemId, mCoverCalculate, firstLevelTopic);
            }
        });
        // Parses the launch payload into ViewModel fields and builds couponObject, which the next
        // line hands to the ViewModel.
        initConfig();
        detailViewModel.setCouponInfo(couponObject);
        mBinding.setItem(detailViewModel);
        initAdapter();
        initObserver();
        initListener();
        initCallback();
        // Renders the bottom bar from the launch payload alone, before any network data arrives;
        // the total-data observer calls it again later.
        setZeroUi();
        mBinding.refreshLayout.setEnableLoadMore(false);
        // For topic ids of 1000 or more whose launch status is 5 or 7, the stock check runs at
        // once with a null url and a sold_out click event is logged.
        if (topicId >= 1000 && ((detailViewModel.status == 5) || (detailViewModel.status == 7))) {
            //产品已结束
            gotoJumpPurchase(null);
            StatisticsUitls.tongJiExtraClick("secondskill_goods_detail", "sold_out", null, String.valueOf(detailViewModel.priceType), null, getComExtraInfo(headViewPagerItem));
        }
    }

    /**
     * Chooses which bottom-bar variant is visible and fills its labels from buyType, status,
     * pageState, rebateType and the prices held by the ViewModel. It is called again whenever any
     * of these change, so it must set every view it touches on each branch.
     */
    private void setZeroUi() {
        // buyType 2 always uses the all-VIP root with its price views hidden, and the button text
        // depends only on status.
        if (detailViewModel.buyType == 2) {
            mBinding.zeroRoot.setVisibility(View.GONE);
            mBinding.normalRoot.setVisibility(View.VISIBLE);
            //抢购
            mBinding.detailNovipRoot.setVisibility(View.GONE);
            mBinding.detailVipRoot.setVisibility(View.GONE);
            mBinding.detailAllVipRoot.setVisibility(View.VISIBLE);
            mBinding.detailAllVipQuanYuan.setVisibility(View.GONE);
            mBinding.detailAllVipValue.setVisibility(View.GONE);
            mBinding.detailAllVipYuan.setVisibility(View.GONE);
            mBinding.detailAllVipBackli.setVisibility(View.GONE);
            // Status 4 shows a start-time tip, then checks for a stored push reservation on a
            // worker thread, because the push provider lookup runs off the main thread.
            if (detailViewModel.status == 4) {
                mBinding.detailAllVipTipBackli.setVisibility(View.VISIBLE);
                mBinding.detailAllVipTip.setTextSize(14);
                mBinding.detailAllVipTipBackli.setText("（".concat(DateUtils.getOneBuyHeadTip(detailViewModel.curTime, detailViewModel.oneBuyStartTime)).concat("）"));
                // A new thread pool is created on each call; its result is posted back with
                // runInUIThread before any view is touched.
                Executors.newCachedThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        IPushService pushService = (IPushService) ARouter.getInstance().build("/push/provider/PushProviderService").navigation();
                        final String messageDetail = pushService.getMessageDetail(itemId);
                        ThreadUtils.runInUIThread(new Runnable() {
                            @Override
                            public void run() {
                                // A non-empty JSON array from the push service means a reservation
                                // exists. Its start time then decides between status 0, once the
                                // sale has begun, and -2 while waiting.
                                if (GsonUtil.fromJsonArray(messageDetail, String.class).size() > 0) {
                                    if (detailViewModel.oneBuyStartTime <= System.currentTimeMillis()) {
                                        detailViewModel.status = 0;
                                        mBinding.detailAllVipTip.setText("马上抢");
                                        mBinding.detailAllVipTip.setTextSize(15);
                                        mBinding.detailAllVipTipBackli.setVisibility(View.GONE);
                                        mBinding.detailAllVipTipBackli.setText("");
                                    } else {
                                        detailViewModel.status = -2;
                                        mBinding.detailAllVipTip.setText("已预约抢购");
                                        mBinding.detailAllVipTip.setTextSize(15);
                                        mBinding.detailAllVipTipBackli.setVisibility(View.GONE);
                                        mBinding.detailAllVipTipBackli.setText("");
                                    }
                                } else {
                                    // No reservation is stored, so the reserve prompt is shown
                                    // with the start-time tip still visible.
                                    mBinding.detailAllVipTip.setText("立即预约");
                                    mBinding.detailAllVipTip.setTextSize(14);
                                    mBinding.detailAllVipTipBackli.setVisibility(View.VISIBLE);

                                }
                            }
                        });
                    }

                });
            } else {
                // Statuses other than 0, 5 and -2 all fall through to the sold-out text.
                if (detailViewModel.status == 0) {
                    mBinding.detailAllVipTip.setText("马上抢");
                } else if (detailViewModel.status == 5) {
                    mBinding.detailAllVipTip.setText("已经结束");
                } else if (detailViewModel.status == -2) {
                    mBinding.detailAllVipTip.setText("已预约抢购");
                } else {
                    mBinding.detailAllVipTip.setText("商品抢光了");
                }
                mBinding.detailAllVipTip.setTextSize(15);
                mBinding.detailAllVipTipBackli.setVisibility(View.GONE);
            }
        } else {
            // pageState is set in setHeadItemData: 2 for zero-price purchase, 0 for rebate types
            // other than 2 and 3, and 1 otherwise; freshMember and login callbacks can later raise
            // it to 1.
            if (detailViewModel.pageState == 2) {
                //零元购
                mBinding.zeroRoot.setVisibility(View.VISIBLE);
                mBinding.normalRoot.setVisibility(View.GONE);
                mBinding.tvPriceBackZero.setText(detailViewModel.getRedPacket());
                mBinding.tvPriceZeroTip.setText("领券购买");
                mBinding.tvPriceZero.setText(detailViewModel.getRedPacket());
            } else {
                mBinding.zeroRoot.setVisibility(View.GONE);
                mBinding.normalRoot.setVisibility(View.VISIBLE);
                // A non-member sees two price boxes: the final price, and a member price that for
                // rebate type 1 is computed from the final price and the red packet.
                if (detailViewModel.pageState == 0) {
                    //普通用户
                    mBinding.detailNovipRoot.setVisibility(View.VISIBLE);
                    mBinding.detailVipRoot.setVisibility(View.VISIBLE);
                    mBinding.detailAllVipRoot.setVisibility(View.GONE);
                    mBinding.detailNovipValue.setText(detailViewModel.getFinalPrice());
                    String novipValue = detailViewModel.getFinalPrice();
                    if (detailViewModel.rebateType == 1) {
                        novipValue = ProductConvertUtils.getMemberPrice(detailViewModel.rebateType, detailViewModel.getFinalPrice(), detailViewModel.getRedPacket());
                    }
                    mBinding.detailVipValue.setText(novipValue);
                } else {
                    mBinding.detailNovipRoot.setVisibility(View.GONE);
                    mBinding.detailVipRoot.setVisibility(View.GONE);
                    mBinding.detailAllVipRoot.setVisibility(View.VISIBLE);
                    // hasCoupon is an observable field on the ViewModel, so get() reads its
                    // current value.
                    if (detailViewModel.hasCoupon.get()) {
                        mBinding.detailAllVipTip.setText("领券购买");
                    } else {
                        mBinding.detailAllVipTip.setText("立即购买");
                    }
                    //设置购买按钮
                    if (detailViewModel.rebateType == 3) {
                        mBinding.detailAllVipTipBackli.setText("会员返");
                        mBinding.detailAllVipBackli.setText(detailViewModel.getRedPacket());
                        mBinding.detailAllVipBackli.setVisibility(View.VISIBLE);
                        mBinding.detailAllVipYuan.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.detailAllVipTipBackli.setText("领返利红包");
                        mBinding.detailAllVipBackli.setVisibility(View.GONE);
                        mBinding.detailAllVipYuan.setVisibility(View.GONE);
                    }
                    // An empty final price leaves the previous texts unchanged rather than
                    // blanking them.
                    if (!TextUtils.isEmpty(detailViewModel.getFinalPrice())) {
                        mBinding.detailAllVipValue.setText(detailViewModel.getFinalPrice());
                        mBinding.vipShareValueBuy.setText(detailViewModel.getFinalPrice());
                    }
                }
            }
            // Runs for both the zero-price and normal branches of buyType other than 2.
            if (detailViewModel.pageState == 0) {
                mBinding.detailBackliSm.setVisibility(View.GONE);
            } else {
                mBinding.detailBackliSm.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Switches the bottom area between the normal buy bar and the pre-sale bar. With refresh false
     * it clears the pre-sale info only when it has ended; with refresh true it always clears it
     * and reloads the page.
     */
    private void setPreSellStatus(boolean refresh) {
        if (detailViewModel.preSaleInfoBean == null) {
            return;
        }

        // Anything ending within one second counts as ended, e.g. an end time 800 ms ahead clears
        // the pre-sale info.
        if (!refresh) {
            long endTime = detailViewModel.preSaleInfoBean.getEnd() - System.currentTimeMillis();
            if (endTime <= 1000) {
                //已经结束
                detailViewModel.preSaleInfoBean = null;
            }
        } else {
            detailViewModel.preSaleInfoBean = null;
        }

        if (detailViewModel.preSaleInfoBean == null) {
            mBinding.llBottom.setVisibility(View.VISIBLE);
            mBinding.detailTbAct.setVisibility(View.GONE);
        } else {
            mBinding.llBottom.setVisibility(View.GONE);
            mBinding.detailTbAct.setVisibility(View.VISIBLE);
        }
        // Reloads with pausePrice true, so mCoverCalculate keeps its current value.
        if (refresh) {
            loginFreshUi(true);
        }

    }

    /**
     * Copies the parsed launch payload into ViewModel fields and activity fields, starts the
     * browse timer and builds couponObject. Without launch data only an empty Coupon is left, and
     * none of the other steps run.
     */
    private synchronized void initConfig() {
        couponObject = new Coupon();
        // A null or unparsable action leaves productAction null, which skips the whole block
        // below.
        ProductAction productAction =   GsonUtil.fromJson(action, ProductAction.class);
        if (productAction != null && productAction.getLaunchParams() != null && productAction.getLaunchParams().getData() != null) {
            // The statistics calls read category indexes 0, 1 and 2, so a missing list is replaced
            // with three "0" entries.
            if (category == null) {
                category = new ArrayList<>();
                category.add("0");
                category.add("0");
                category.add("0");
            }

            ProductAction.LaunchParamsBean.DataBean dataBean = productAction.getLaunchParams().getData();

            // Trace info must be set here, because submitTask, the total-data observer and every
            // statistics call use it.
            traceInfo = dataBean.getTrace_info();

            detailViewModel.categoryId = dataBean.getCatalogue_id();
            //初始化头部分享的时候需要的数据
            detailViewModel.actionTitle = dataBean.getTitle();
            detailViewModel.actionContent = dataBean.getDescription();
            detailViewModel.actionPicture = dataBean.getPicture_url();
            detailViewModel.shopLogo = dataBean.getShopLogo();
            detailViewModel.shopDesc = dataBean.getShopDesc();
            detailViewModel.koiFishDesc = dataBean.getKoiFishDesc();

            detailViewModel.isSelfSale = dataBean.getSelf_run() == 1;

            detailViewModel.oneBuyEndTime = dataBean.getOneBuyEndTime();
            detailViewModel.oneBuyStartTime = dataBean.getOneBuyStartTime();
            detailViewModel.buyType = dataBean.getBuyType();
            detailViewModel.status = dataBean.getStatus();
            detailViewModel.daySale = dataBean.getDaySale();
            detailViewModel.inventory = dataBean.getInventory();
            detailViewModel.period = dataBean.getPeriod();

            detailViewModel.priceType = dataBean.getPrice_type();

            // The item id is stored as a string, so a numeric id of 123 becomes "123".
            itemId = String.valueOf(dataBean.getItem_id());
            topicId = dataBean.getTopic_id();
            platform = dataBean.getPlatform();
            position = dataBean.getIndex();

            ProductAction.LaunchParamsBean.DataBean.CouponBean couponBean = dataBean.getCoupon();

            // The pre-sale info is kept on both the activity and the ViewModel; setPreSellStatus
            // may then null the ViewModel copy if it has already ended.
            preSaleInfoBean = dataBean.getPre_sale_info();
            detailViewModel.preSaleInfoBean = preSaleInfoBean;
            setPreSellStatus(false);

            // A positive payload topic id wins; otherwise the statistics entrance is used once and
            // reset to 0, so a later page does not inherit it.
            if (topicId > 0) {
                firstLevelTopic = topicId;
            } else {
                // This local variable shadows the field, which is why the assignment below uses
                // this.firstLevelTopic.
                int firstLevelTopic = StatisticsManager.get().getEntrance();
                if (firstLevelTopic > 0) {
                    this.firstLevelTopic = firstLevelTopic;
                    StatisticsManager.get().setEntrance(0);
                    KLog.d("detail", "firstLevelTopic: " + this.firstLevelTopic);
                }
            }

            detailViewModel.firstLevelTopic = firstLevelTopic;
            // Must follow the itemId and platform assignments above, because the browse task
            // scheduled next sends this key.
            mGoodsId = String.valueOf(itemId).concat("#").concat(String.valueOf(platform));
            // Starts the browse timer whether or not a coupon exists, since the coupon checks come
            // after it.
            submitTask();
            setHeadItemData(dataBean);

            // Without a coupon object the product url is used for purchase and the remaining
            // coupon fields keep their defaults.
            if (couponBean == null) {
                couponObject.hasCoupon = false;
                couponObject.url = dataBean.getUrl();
                return;
            }
            couponObject.info = couponBean.getInfo();
            couponObject.value = couponBean.getValue();
            couponObject.remain = couponBean.getRemain();
            couponObject.start = couponBean.getStart();
            couponObject.end = couponBean.getEnd();
            couponObject.time_show = couponBean.getTime_show();
            // A coupon counts only when its info text is non-empty; otherwise its own url is
            // ignored in favour of the product url.
            couponObject.hasCoupon = !(couponBean.getInfo() == null || couponBean.getInfo().isEmpty());
            if (couponObject.hasCoupon) {
                couponObject.url = couponBean.getUrl();
            } else {
                couponObject.url = dataBean.getUrl();
            }
            return;
        }
        // Reached only when the payload had no launch data.
        couponObject = new Coupon();
    }

    /**
     * Schedules the browse reward task mBrowseTime seconds after launch, e.g. the default 10 gives
     * a 10000 ms delay. The handler is created lazily, and onDestroy removes the runnable so the
     * task cannot fire after the page closes.
     */
    private void submitTask() {
        if (mFailHandler == null) {
            mFailHandler = new Handler();
        }
        mBrowseRun = new Runnable() {
            @Override
            public void run() {
                getBrowseCouponTask(6);
            }
        };
        mFailHandler.postDelayed(mBrowseRun, mBrowseTime * 1000L);
    }

    /**
     * Records the task id before submitting, because the task observer reads mTaskId when the
     * response arrives to pick its toast and preference key.
     */
    private void getBrowseCouponTask(int task) {
        mTaskId = task;
        detailViewModel.submitTask(task, mGoodsId);
    }

    /**
     * Copies price and rebate fields into the ViewModel and derives pageState. It runs both from
     * initConfig and from actionObserver, so refreshed action data can change the page mode.
     */
    private void setHeadItemData(ProductAction.LaunchParamsBean.DataBean dataBean) {
        mCoverCalculate = dataBean.getCover_calculate();
        detailViewModel.setRedPacket(dataBean.getRed_packet());
        detailViewModel.setTaoBaoType(dataBean.getType());
        detailViewModel.setFinalPrice(dataBean.getFinal_price());
        detailViewModel.setBeforePrice(dataBean.getDiscount_price());
        detailViewModel.setProductSale(dataBean.getDetail_month_sales());
        detailViewModel.isZeroPurchase = dataBean.getIs_zero_purchase();
        detailViewModel.rebateType = dataBean.getRebate_type();
        // An is_zero_purchase value of 1 forces pageState 2 whatever the rebate type.
        if (detailViewModel.isZeroPurchase == 1) {
            //零元购
            detailViewModel.pageState = 2;
            // The countdown is shown only for a positive deadline.
            if (dataBean.getActivity_deadline() > 0) {
                // Converts the millisecond gap to whole seconds, e.g. a deadline 90,500 ms ahead
                // gives 90.
                detailViewModel.zeroBuyTime = (dataBean.getActivity_deadline() - System.currentTimeMillis()) / 1000;
                mBinding.zeroDownView.setVisibility(View.VISIBLE);
                mBinding.zeroDownView.setDownTime(detailViewModel.zeroBuyTime);
            } else {
                mBinding.zeroDownView.setVisibility(View.GONE);
            }
        } else {
            mBinding.zeroDownView.setVisibility(View.GONE);
            // Rebate types 2 and 3 give pageState 1; every other value gives 0.
            if (detailViewModel.rebateType != 2 && detailViewModel.rebateType != 3) {
                //非会员
                detailViewModel.pageState = 0;
            } else {
                detailViewModel.pageState = 1;
            }
        }
    }

    /**
     * config 配置
     */
    private int listColumn; //相似产品列表的行数

    /**
     * From config; when true, purchase flows show a confirmation dialog before opening the
     * second-authorisation page.
     */
    private boolean isNeedAutoDialog;
    /**
     * Re-read from the account service before each purchase attempt and after login, because
     * authorisation can change while the page is open.
     */
    private boolean isNeedSecondAuto;
    private MallCallback loginCallback;
    /**
     * Set by a bottom buy click so that the secondAuth event resumes the purchase; coupon clicks
     * and card flows clear it.
     */
    private boolean isAutoBuy;// 跳转过程中或者跳转完毕后 智能返回的时候是否跳转淘宝
    /**
     * Marks a login started from the member-card or reward-dialog path; login handlers then call
     * onApplyCard instead of buying, and clear the flag afterwards.
     */
    private boolean isAppCardNoLogin;
    /**
     * Saved from the buy click; together with pageState 0 it sends the user to the member
     * promotion page instead of purchase.
     */
    private boolean isNeedApplyCard;
    /**
     * Read from the Taobao-client config switch in gotoMallPage.
     */
    private boolean nativeOpen;

    /**
     * Reads remote config into fields; when the config is missing, listColumn stays 0 and
     * mBrowseTime keeps 10. It runs before initConfig, so the browse timer uses the configured
     * delay.
     */
    private void initListConfig() {
        if (AppConfigInfo.getIntance().getConfig() == null) {
            return;
        }
        ConfigBean configBean = AppConfigInfo.getIntance().getConfig();
        ConfigBean.ConfigConstant constant = configBean.getConfig_constant();
        if (constant != null) {
            listColumn = constant.getProductSimilarListNum();
            // Zero or negative browse times are ignored, keeping the previous delay.
            if (constant.getBrowseTime() > 0) {
                mBrowseTime = constant.getBrowseTime();
            }
            detailViewModel.detailMemberStyle = constant.getDetailMemberStyle();
        }

        ConfigBean.UrlsBean urlsMap = configBean.getUrls();
        if (urlsMap != null) {
            mRedRuleAction = urlsMap.getRed_packet_regulation();
            mOpenMemberAction = urlsMap.getMember_process_entry();
        }

        if (configBean.getConfig_switch() != null) {
            isNeedAutoDialog = configBean.getConfig_switch().isOpen_twice_auth_dialog();
            isFordeBind = configBean.getConfig_switch().isNeed_bind_phone_after_login();
        }

        // Needs accountService, which onCreate assigns before calling this.
        isNeedSecondAuto = accountService.needAutoWeb();
    }

    /**
     * Wires scroll, app bar and toolbar listeners that keep the toolbar tab, toolbar alpha and
     * lantern banner in step with the list position.
     */
    private void initListener() {
        mBinding.recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            private int totalDy = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalDy -= dy;
                // Any list scroll hides the lantern view; setTabIndex may ask for it again only
                // when the first item is back at the top.
                mBinding.lanternView.setVisibility(View.GONE);
                setTabIndex();
            }
        });

        // Collapse range in pixels used both for the toolbar fade and for the visibility events
        // below.
        final int totalHeight = getResources().getDimensionPixelOffset(R.dimen.dimen_375);
        mBinding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                mBinding.toolbar.alphaToolbar(-verticalOffset, totalHeight);
                // While fully collapsed, visible=false is posted on every offset callback and
                // hasSet is cleared, so the next partial expansion posts visible=true exactly
                // once.
                if (-verticalOffset >= totalHeight) {
                    EventBus.getDefault().post(new VisibleEvent(false));
                    hasSet = false;
                } else {
                    if (hasSet) {
                        return;
                    }
                    EventBus.getDefault().post(new VisibleEvent(true));
                    hasSet = true;
                }
            }
        });

        // Toolbar tab taps reuse scrollToFunction, the same mapping used by onBound.
        mBinding.toolbar.setListener(new DetailPageToolBar.OnClickListener() {
            @Override
            public void onBackClick() {
                onBackPressed();
            }

            @Override
            public void onItemClick(String tabName) {
                scrollToFunction(tabName);
            }
        });

        // The coupon corner badge sits 26.7% of the screen height above the bottom, e.g. 1920 px
        // gives 512 after truncation.
        if (mBinding.extraCouponSmallLt.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            int height = (int) (DrawUtil.getsHeightPixels(getApplicationContext()) * 0.267f);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.extraCouponSmallLt.getLayoutParams();
            layoutParams.bottomMargin = height;
            mBinding.extraCouponSmallLt.setLayoutParams(layoutParams);
        }

        mBinding.refreshLayout.setEnableLoadMore(false);

    }

    /**
     * Maps a tab title to an adapter position: "宝贝" to 0, "评价" to 1, "详情" to 3, and any other
     * title to 4. The offset keeps the target row just below the toolbar.
     */
    private void scrollToFunction(String title) {
        int position;
        if (title.equals("宝贝")) {
            position = 0;
        } else if (title.equals("评价")) {
            position = 1;
        } else if (title.equals("详情")) {
            position = 3;
        } else {
            position = 4;
        }
        // Positions 0, 1, 3 and 4 must match the order of rows the adapter receives, or tab taps
        // land on the wrong section.
        manager.scrollToPositionWithOffset(position, mBinding.toolbar.getBottom());
    }

    /**
     * Finds the first visible row whose bottom lies below the toolbar and converts it into a
     * toolbar tab. Positions 1 and 2 give tab 1, 3 gives tab 2, 4 gives tab 3, and 0 or anything
     * past 4 gives tab 0.
     */
    private void setTabIndex() {
        KLog.i("tab index");
        int firstPosition = manager.findFirstVisibleItemPosition();
        int lastPosition = manager.findLastVisibleItemPosition();

        // first item whose bottom lies below the toolbar, or lastPosition + 1 if none
        for (; firstPosition <= lastPosition; firstPosition++) {
            View view = manager.findViewByPosition(firstPosition);
            if (view != null && view.getBottom() > mBinding.toolbar.getBottom()) {
                break;
            }
        }

        // If no row passes the test, firstPosition ends at lastPosition + 1, which maps to tab 0
        // unless it equals 1 to 4.
        if (currentIndex != firstPosition) {
            int tempIndex = 0;
            if (firstPosition == 1 || firstPosition == 2) {
                tempIndex = 1;
            }

            if (firstPosition == 3) {
                tempIndex = 2;
            }

            if (firstPosition == 4) {
                tempIndex = 3;
            }
            // The lantern banner is allowed only while the first tab is active.
            mBinding.lanternView.setNeedShow(tempIndex == 0);
            mBinding.toolbar.resetState(tempIndex);
            currentIndex = firstPosition;
        }
    }

    /**
     * Public and static so other code holding a FragmentActivity can obtain the same ViewModel
     * through the shared factory.
     */
    @NonNull
    public static ProductDetailViewModel obtainViewModel(FragmentActivity activity) {
        ViewModelFactory factory = ViewModelFactory.getInstance(activity.getApplication());
        return ViewModelProviders.of(activity, factory).get(ProductDetailViewModel.class);
    }

    /**
     * Registers every LiveData and event-bus observer, all bound to this activity's lifecycle.
     * Many ViewModel calls elsewhere only trigger requests whose results arrive here.
     */
    private void initObserver() {
        // Closing an external page re-requests the extra coupon by setting the one-shot flag
        // first.
        LiveDataBus.get().with("busClose").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                isGetShowCoupon = true;
                getExtraCouponData();
            }
        });
        // A membership refresh only upgrades the page to pageState 1 and reloads; losing
        // membership does not downgrade it here.
        LiveDataBus.get().with("freshMember").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object o) {
                //用户信息
                if (accountService.hasMember()) {
                    detailViewModel.pageState = 1;
                    loginFreshUi(false);
                }
            }
        });

        // Handles logins completed outside loginCallback and continues the interrupted action,
        // which is either a purchase or the member-card flow.
        LiveDataBus.get().with("login_success").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object s) {
                // Consumes one event after a share-to-earn jump, so that jump does not resume a
                // purchase.
                if (isisGotoAutoRecord) {
                    isisGotoAutoRecord = false;
                    return;
                }
                isNeedSecondAuto = accountService.needAutoWeb();
                if (accountService.hasMember()) {
                    detailViewModel.pageState = 1;
                }
                // In the standalone login mode the page reloads first. With the old logic disabled
                // the flow stops there, and the card flag is still cleared.
                if (service.getLoginMode()) {
                    //独立APP登录
                    loginFreshUi(false);
                    if (!AppUtils.isKeepOldLogic()) {
                        isAppCardNoLogin = false;
                        return;
                    }
                    // Buying and opening the card are mutually exclusive, because the flag is read
                    // before it is reset below.
                    if (!isAppCardNoLogin) {
                        //点击购买出登录的别支持
                        clickPhoneBuy();
                    }
                    if (isAppCardNoLogin) {
                        onApplyCard();
                    }
                    isAppCardNoLogin = false;
                }
                // The "oldLogin" payload follows the same rules but continues through gotoMallPage
                // instead of clickPhoneBuy.
                if (s != null && s instanceof String && "oldLogin".equals(s)) {
                    loginFreshUi(false);
                    if (!AppUtils.isKeepOldLogic()) {
                        isAppCardNoLogin = false;
                        return;
                    }
                    if (isAppCardNoLogin) {
                        onApplyCard();
                    }
                    if (!isAppCardNoLogin) {
                        //跳转购买
                        gotoMallPage();
                    }
                    isAppCardNoLogin = false;
                }
            }
        });

        // After a second authorisation, the purchase resumes only if a bottom buy click started
        // it. isAutoBuy is cleared afterwards, so each click resumes at most once.
        LiveDataBus.get().with("secondAuth").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                if (isisGotoAutoRecord) {
                    isisGotoAutoRecord = false;
                    return;
                }
                // In the non-standalone mode, a missing bound phone sends the user to phone
                // binding when config requires it, instead of continuing to purchase.
                if (accountService != null) {
                    isNeedSecondAuto = accountService.needAutoWeb();
                    TaobaoUtils.init(getApplication());
                    if (isAutoBuy) {
                        if (service.getLoginMode()) {
                            clickPhoneBuy();
                        } else {
                            if (isFordeBind && !accountService.hasBindPhone()) {
                                service.gotoBindPhone(ProductDetailActivity.this, 0);
                            } else {
                                gotoMallPage();
                            }
                        }
                    }
                }
                if (isAutoBuy) {
                    isAutoBuy = false;
                }
            }
        });
        //更多都相似品
        similarDataObserver = new Observer<List<IItem>>() {
            @Override
            public void onChanged(@Nullable List<IItem> data) {
                // Load-more is always finished first; a null list changes nothing further.
                mBinding.refreshLayout.finishLoadMore();
                if (data == null) {
                    return;
                }
                // An empty page marks the list as having no more data.
                if (data.size() <= 0) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                    return;
                }

                // Only the last adapter row is refreshed for new similar products; the list itself
                // is not replaced.
                desAdapter.notifyItemChanged(desAdapter.getItemCount() - 1);
            }
        };
        detailViewModel
                .getSimilarLiveData()
                .observe(this, similarDataObserver);
        // Main render step for detail data. null means the request failed, so the error view and
        // an opaque toolbar are shown.
        totalDataObserver = new Observer<List<IItem>>() {
            @Override
            public void onChanged(@Nullable List<IItem> data) {
                if (data == null) {
                    showError();
                    mBinding.toolbar.setAlphas(1);
                    return;
                }
                // Reports the page view once, then chains the similar-products request, the extra
                // coupon request and the banner request off this response.
                doViewStatics(detailViewModel.getHeadProductItem());
                onLoadingComplete();
                mBinding.lanternView.setNeedShow(true);
                detailViewModel.fetchSimilarLiveData(detailViewModel.categoryId, itemId, firstLevelTopic);
                // The list is reset when it already holds more than one item before the new items
                // are appended.
                if (dataList.size() > 1) {
                    dataList.clear();
                }
                dataList.addAll(data);
                desAdapter.setData(dataList);
                // Re-renders the bottom bar and pre-sale state, because the response may have
                // changed prices and status.
                setZeroUi();//设置状态
                setPreSellStatus(false);
                // Sets the one-shot flag so the extra coupon request below actually runs.
                isGetShowCoupon = true;
                getExtraCouponData();
                detailViewModel.getDetailBannerData(itemId, platform, firstLevelTopic, traceInfo, detailViewModel.priceType);
            }
        };
        // The loading view is shown before observing, and the request is issued by the same call
        // that returns the LiveData.
        showLoading();
        detailViewModel
                .getTotalDataLiveData(platform, itemId, mCoverCalculate, firstLevelTopic)
                .observe(this, totalDataObserver);

        addFavObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean add) {
                // A null value changes nothing; false shows no toast either.
                if (add == null) return;
                if (add.booleanValue()) {
                    ToastUtils.showCustomToast(getApplicationContext(), 0);
                    mBinding.ivAdd.setImageResource(R.drawable.ic_has_add_cart);
                }
            }
        };

        delFavObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean del) {
                if (del == null) return;
                if (del.booleanValue()) {
                    ToastUtils.showCustomToast(getApplicationContext(), 1);
                    mBinding.ivAdd.setImageResource(R.drawable.ic_add_cart_normal);
                }
            }
        };

        lanternDataObserver = new Observer<List<LanternBean>>() {
            @Override
            public void onChanged(@Nullable List<LanternBean> data) {
                if (data == null || data.size() == 0) {
                    return;
                }
                mBinding.lanternView.setAdapter(data);
                mBinding.lanternView.setNeedShow(true);
            }
        };

        // Submits task 8 with the order id on every emission, then shows the red-packet dialog
        // only when the response asks for it.
        redPacketDialogBeanObserver = new Observer<RedPacketDialogBean>() {
            @Override
            public void onChanged(@Nullable RedPacketDialogBean dialogBean) {
                // Falls back to the order id kept by the statistics manager when the purchase
                // callback has not supplied one.
                if (TextUtils.isEmpty(mOrderId)) {
                    mOrderId = StatisticsManager.get().getOrderId();
                }
                ARouterUtils.newAdverService().submitTask(8, mOrderId);
                if (dialogBean != null && dialogBean.isDisplay_redpacket()) {
                    DialogFragment fragment = (DialogFragment) ARouter.getInstance().build("/mall/RedPacketDialogFragment").
                            withString("redPacketValue", dialogBean.getRedpacket_balance()).
                            withString("action", dialogBean.getAction()).
                            withString("redpacket_info", GsonUtil.toJson(dialogBean.getRedpacket_info_list())).navigation();
                    fragment.show(getSupportFragmentManager(), "redPacket");
                }
            }
        };

        // Refreshed action data re-derives prices and pageState through setHeadItemData; it does
        // not re-render the bottom bar itself.
        actionObserver = new Observer<ProductAction>() {
            @Override
            public void onChanged(@Nullable ProductAction productAction) {
                if (productAction == null || productAction.getLaunchParams().getData() == null) {
                    return;
                }

                setHeadItemData(productAction.getLaunchParams().getData());

            }
        };

        // Handles task reward responses, which arrive as a JSON string. The tip text and
        // preference key depend on mTaskId: 4 is the coupon task, 6 the browse task, and any other
        // id leaves both empty.
        detailViewModel.getTaskLiveData().observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                if (o == null) {
                    return;
                }
                String tip = "";
                String sp = "";
                if (mTaskId == 4) {
                    tip = "你刚刚领取了1张优惠券";
                    sp = "taskCoupon";
                } else if (mTaskId == 6) {
                    tip = "您刚刚浏览详情页".concat(String.valueOf(mBrowseTime)).concat("秒啦");
                    sp = "taskBrowse";
                }

                // Parse errors and a failing cast are caught and only printed, so a malformed
                // response shows nothing.
                try {
                    JSONObject jsonObject = new JSONObject((String) o);
                    String value = jsonObject.optString("reward_amount");
                    // Without reward_amount nothing is reported to the advertising service; a
                    // toast appears only in debug mode.
                    if (TextUtils.isEmpty(value)) {
                        if (TestUtil.isDebugMode()) {
                            ToastUtils.showSingleToast(getApplicationContext(), "没有返回锦鲤币的数值");
                        }
                        return;
                    }
                    IAdverService advertiseService = (IAdverService) ARouter.getInstance().build("/advertise/provider/AdvertiseTaskService").navigation();
                    advertiseService.taskFinish(mTaskId, value);
                    String content = jsonObject.optString("desc");
                    PreferencesManager preferencesManager = PreferencesManager.getDefaultSharedPreference(getApplicationContext());
                    // The preference flag per task means the login reward dialog appears at most
                    // once per task key; afterwards only the reward toast is shown.
                    boolean isSave = preferencesManager.getBoolean(sp, false);
                    if (isSave) {
                        ToastUtils.showSignToast(content, value);
                    } else {
                        // The dialog is shown only while the page is in the foreground and the
                        // user has not logged in; otherwise the toast is used.
                        boolean needJinDou = !isPause && !accountService.isNewHavedLogin();
                        if (needJinDou) {
                            final JinDouLoginDialogFragment fragment = new JinDouLoginDialogFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("keyDesc", tip);
                            bundle.putString("keyJinDou", value);
                            bundle.putInt("taskType", mTaskId);
                            fragment.setArguments(bundle);
                            fragment.show(getSupportFragmentManager(), "jinDouLogin");
                            fragment.setListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    isAppCardNoLogin = true;
                                    isGetShowCoupon = true;
                                    service.gotoCompatLogin(2, ProductDetailActivity.this, loginCallback, true);
                                }
                            });
                            // The flag is saved as soon as the dialog is shown, whether or not the
                            // user taps it.
                            preferencesManager.putBoolean(sp, true);
                            preferencesManager.commit();
                        } else {
                            ToastUtils.showSignToast(content, value);
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // The extra coupon is shown when the response asks for it; otherwise the dialog and both
        // corner views are hidden.
        detailViewModel.getShowCouponLiveData().observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                if (o != null && o instanceof CouponShowBean) {
                    try {
                        mCouponShowBean = (CouponShowBean) o;
                        if (mCouponShowBean.isDisplay()) {
                            setExtraCouponStatus();
                        } else {
                            if (mExtraCouponDialog != null && mExtraCouponDialog.isShowing()) {
                                mExtraCouponDialog.dismiss();
                            }
                            if (mBinding.extraCouponSmallLt != null && mBinding.extraCouponSmallLt.isShown()) {
                                mBinding.extraCouponSmallLt.setVisibility(View.GONE);
                            }
                            if (mBinding.extraCouponSmallDown != null && mBinding.extraCouponSmallDown.isShown()) {
                                mBinding.extraCouponSmallDown.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });



        // Fills the promotion banner from the first ad, and for buyType 1 with pageState 1 also
        // fills the share-to-earn bar from the first share ad.
        detailViewModel.getDetailBannerLiveData().observe(this, new Observer<DetailBannerBean>() {
            @Override
            public void onChanged(DetailBannerBean detailBannerBean) {
                // A null response hides the banner, and the share bar is left as it was.
                if (detailBannerBean == null) {
                    mBinding.detailBanner.setVisibility(View.GONE);
                } else {
                    List<SdhBaseBean> bannerList = detailBannerBean.getAds();
                    if (bannerList != null && bannerList.size() > 0) {
                        // Only the first ad is used; its click jumps through the main service with
                        // the ad's action JSON.
                        final SdhBaseBean bdActivity = bannerList.get(0);
                        if (!TextUtils.isEmpty(bdActivity.getImgurl())) {
                            GlideApp.with(ProductDetailActivity.this)
                                    .load(bdActivity.getImgurl())
                                    .into(mBinding.detailBanner);
                        }
                        mBinding.detailBanner.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ARouterUtils.newIMainService().comSkip(ProductDetailActivity.this, bdActivity.getAction_json_str());
                                StatisticsUitls.tongJiClick("goods_detail_banner_ads", "banner", 0.0, bdActivity.getTitle(), null);
                            }
                        });
                        StatisticsUitls.tongJiView("goods_detail_banner_ads", null, 0.0, null, null);
                    } else {
                        mBinding.detailBanner.setVisibility(View.GONE);
                    }

                    // A null first share ad stops the observer here, after the banner has already
                    // been set.
                    if (detailViewModel.buyType == 1 && detailViewModel.pageState == 1) {
                        List<SdhBaseBean> shareList = detailBannerBean.getShare_make_money_ads();
                        if (shareList != null && shareList.size() > 0) {
                            final SdhBaseBean share = shareList.get(0);
                            if (share == null) {
                                return;
                            }
                            mBinding.vipShareLt.setVisibility(View.VISIBLE);
                            mBinding.vipNoShareLt.setVisibility(View.GONE);
                            mBinding.vipShareMoneyLt.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ARouterUtils.newIMainService().comSkip(ProductDetailActivity.this, share.getAction_json_str());
                                    // Marks the jump so the next login_success or secondAuth event
                                    // is ignored rather than resuming a purchase.
                                    isisGotoAutoRecord = true;
                                    gotoOrderClick("to_share", share.getContent());

                                }
                            });
                            if (!TextUtils.isEmpty(share.getTitle())) {
                                mBinding.vipShareTip.setText(share.getTitle());
                            }

                            if (!TextUtils.isEmpty(share.getContent())) {
                                mBinding.vipShareValue.setText(share.getContent());
                            }
                            // When no combined saving can be computed, the buy-value row is hidden
                            // and a fixed label is shown instead.
                            String allSheng = ProductConvertUtils.getAllSheng(detailViewModel.getRedPacket(), detailViewModel.getCouponValue());
                            if (!TextUtils.isEmpty(allSheng)) {
                                mBinding.vipShareValueBuy.setText(allSheng);
                            } else {
                                mBinding.vipShareValueBuyTip.setText("会员返红包");
                                mBinding.vipShareValueBuyLt.setVisibility(View.GONE);
                            }

                        }
                    }

                }
            }
        });

        // These observers were created above and are attached here, after all the anonymous
        // observers.
        detailViewModel.getLanternDataLiveData().observe(this, lanternDataObserver);
        detailViewModel.getRedPacketBeanLiveData().observe(this, redPacketDialogBeanObserver);
        detailViewModel.getAddFavLiveData().observe(this, addFavObserver);
        detailViewModel.getDelFavLiveData().observe(this, delFavObserver);
        detailViewModel.getActionLiveData().observe(this, actionObserver);
    }

    /**
     * Shows the extra coupon either as a dialog or as a small corner badge. The shared click and
     * countdown listeners are created once and reused by both forms.
     */
    private void setExtraCouponStatus() {
        if (mCouponShowBean == null) {
            return;
        }

        // Clicking the corner badge opens the dialog; any other view wired to this listener, such
        // as one inside the dialog, switches back to the badge.
        if (mExtraClickListener == null) {
            mExtraClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (view.getId() == R.id.extra_coupon_small_lt) {
                        clickExtraLogo();
                        StatisticsUitls.tongJiClick("goods_detail_50_angle", "", -1.0, "", "");
                    } else {
                        clickExtraDialog();
                    }
                }
            };
        }

        // Dialog countdown ticks write the remaining time back into the bean, so reopening the
        // dialog serialises the current countdown; when it finishes the badge is hidden.
        if (mOnFinishListener == null) {
            mOnFinishListener = new CountDownTimeHelper.OnFinishListener() {
                @Override
                public void onCallBack(String time) {
                    // A tick that is not a long is caught and ignored.
                    try {
                        mCouponShowBean.setCountdown(Long.parseLong(time));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void finish() {
                    if (mBinding.extraCouponSmallLt.isShown()) {
                        mBinding.extraCouponSmallLt.setVisibility(View.GONE);
                    }
                }
            };
        }

        // The first-extra-coupon flag decides whether the dialog or the badge appears first.
        if (AppUtils.getFirstExtraCoupon()) {
            clickExtraLogo();
        } else {
            clickExtraDialog();
        }
    }

    /**
     * Shows the corner badge and its down-arrow view, fills in the reward amount when present, and
     * logs an impression each time it runs.
     */
    private void clickExtraDialog() {
        if (!mBinding.extraCouponSmallLt.isShown()) {
            mBinding.extraCouponSmallLt.setVisibility(View.VISIBLE);
            mBinding.extraCouponSmallLt.setOnClickListener(mExtraClickListener);
        }

        if (!TextUtils.isEmpty(mCouponShowBean.getReward_amount())) {
            mBinding.extraCouponSmallPrice.setText(mCouponShowBean.getReward_amount());
        }
        mBinding.extraCouponSmallDown.setVisibility(View.VISIBLE);
        StatisticsUitls.tongJiView("goods_detail_50_angle", "", -1.0, "", "");
    }

    /**
     * Hides the badge and opens the dialog, which is created lazily and reused.
     */
    private void clickExtraLogo() {
        //关闭logo 显示dialog
        mBinding.extraCouponSmallLt.setVisibility(View.GONE);
        mBinding.extraCouponSmallDown.setVisibility(View.GONE);
        if (mExtraCouponDialog == null) {
            mExtraCouponDialog = new ExtraCouponDialog(this);
        }
        // A dialog that is already open is left untouched, so repeated clicks do not reset its
        // data.
        if (!mExtraCouponDialog.isShowing()) {
            Bundle bundle = new Bundle();
            bundle.putString("ExtraData", GsonUtil.toJson(mCouponShowBean));
            mExtraCouponDialog.setOnFinishListener(mOnFinishListener);
            mExtraCouponDialog.setListener(mExtraClickListener);
            mExtraCouponDialog.show();
            // The bundle is passed after show(), so the dialog receives its data only once it is
            // visible.
            mExtraCouponDialog.setBundle(bundle);
        }
    }

    /**
     * Opens the member promotion page when config supplies its action, and does nothing when it
     * does not.
     */
    private void gotoExtraCard() {
        ConfigBean config = AppConfigInfo.getIntance().getConfig();
        if (config != null && config.getConfig_constant() != null) {
            ConfigBean.PhoneLoginConfig phoneLoginConfig = config.getConfig_constant().getPhoneLoginConfig();
            if (phoneLoginConfig != null && !TextUtils.isEmpty(phoneLoginConfig.getIn_member_promotion_page_action())) {
                IMainService mainService = (IMainService) ARouter.getInstance().build("/main/provider/MainService").navigation();
                mainService.comSkip(ProductDetailActivity.this, phoneLoginConfig.getIn_member_promotion_page_action());
            }
        }
        // The card request is cleared on both paths, so the next buy click buys normally unless it
        // asks for the card again.
        isNeedApplyCard = false;
    }

    //初始化adapter
    private void initAdapter() {
        // Membership is read before the adapter is built.
        if (accountService != null) {
            detailViewModel.isMember = accountService.hasMember();
        }
        // The manager field is needed by setTabIndex and scrollToFunction; both must run only
        // after this point.
        manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mBinding.recycleView.setLayoutManager(manager);
        // Rows match by equals. Contents count as unchanged only for two pre-sale title rows with
        // the same end time and pageState, so every other row is rebound on each update.
        desAdapter = new DetailMultiTypeAsyncAdapter(new DiffUtil.ItemCallback<IItem>() {
            @Override
            public boolean areItemsTheSame(@NonNull IItem oldItem, @NonNull IItem newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull IItem oldItem, @NonNull IItem newItem) {
                // Reads preSaleInfoBean from both rows, so pre-sale title rows are expected to
                // carry it.
                if (oldItem instanceof TbActTitleItem && newItem instanceof TbActTitleItem) {
                    TbActTitleItem oldTitle = (TbActTitleItem) oldItem;
                    TbActTitleItem newTitle = (TbActTitleItem) newItem;
                    return oldTitle.preSaleInfoBean.getEnd() == newTitle.preSaleInfoBean.getEnd() && oldTitle.pageState == newTitle.pageState;
                }

                return false;
            }
        });
        // Called when a countdown in the list reaches zero.
        desAdapter.setListener(new DetailMultiTypeAsyncAdapter.onDownStopListener() {
            @Override
            public void onEndDown() {
                // For buyType 2, a finished warm-up or reserved countdown switches to status 0 and
                // re-enables buying. Any other status reloads data, and non-flash-sale pages clear
                // pre-sale mode.
                if (detailViewModel.buyType == 2) {
                    if (detailViewModel.status == 4 || detailViewModel.status == -2) {
                        //预热倒计时结束，或者已经预约倒计时结束，
                        detailViewModel.status = 0;
                        setZeroUi();
                        isCanGotoBuy = true;
                    }else {
                        loginFreshUi(false);
                    }
                } else {
                    setPreSellStatus(true);
                }


            }
        });
        mBinding.recycleView.setAdapter(desAdapter);
        // When scrolling stops with row 0 fully visible, a scroll event is posted on the event
        // bus.
        mBinding.recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == 0) {
                    if (manager != null && manager.findFirstCompletelyVisibleItemPosition() == 0) {
                        EventBus.getDefault().post(new ScrollEvent());
                    }
                }
            }
        });

        // Disabling item animations avoids flicker when whole rows are rebound.
        mBinding.recycleView.setItemAnimator(null);

    }

    /**
     * 右下角点击收藏和删除 逻辑
     *
     * @param isAdd
     */
    @Override
    public void onCartIconClick(final boolean isAdd) {
        // Not logged in: login runs first and the callback repeats the add or delete with the same
        // mapping, but without logging the click statistics.
        if (!accountService.isNewHavedLogin()) {
            isGetShowCoupon = true;
            service.gotoCompatLogin(2, ProductDetailActivity.this, new MallCallback() {
                @Override
                public void onSuccess() {
                    // isAdd false triggers an add and true triggers a delete.
                    if (!isAdd) {
                        detailViewModel.doAddFavAction(itemId, platform);
                        return;
                    }

                    detailViewModel.doDelFavAction(itemId, platform);
                }

                @Override
                public void onFailure(int errorCode, String message) {

                }
            }, true);
            return;
        }
        if (!isAdd) {
            detailViewModel.doAddFavAction(itemId, platform);
            StatisticsManager.get().doStatistics("click", "add_to_cart", "goods_detail", -1.0, null, null);
        } else {
            detailViewModel.doDelFavAction(itemId, platform);
            StatisticsManager.get().doStatistics("click", "cancel_to_cart", "goods_detail", -1.0, null, null);
        }

    }

    /**
     * Reports the detail view once and keeps the head item for later click statistics. Status maps
     * 0 to "0", 4 to "1" and anything else to "2".
     */
    private void doViewStatics(HeadProductTitleItem headViewPagerItem) {
        // A null item returns before hasStatics is set, so a later non-null delivery can still
        // report.
        if (headViewPagerItem == null || hasStatics) return;
        hasStatics = true;
        this.headViewPagerItem = headViewPagerItem;

        try {
            String title = "";
            String beforePrice = "";
            String finalPrice = "";
            String couponValue = "";
            String isPreheat = "0";
            String depositFee = "0";
            if (headViewPagerItem != null) {
                title = headViewPagerItem.title;
                beforePrice = headViewPagerItem.beforePrice;
                finalPrice = headViewPagerItem.finalPrice;
                couponValue = headViewPagerItem.couponValue;
            }
            // Pre-sale pages report a preheat flag and the deposit; other pages report "0" for
            // both.
            if (detailViewModel.preSaleInfoBean != null) {
                isPreheat = "1";
                depositFee = detailViewModel.preSaleInfoBean.getDeposit();
            }
            String type = String.valueOf(detailViewModel.priceType);
            String status;
            if (detailViewModel.status == 0) {
                status = "0";
            } else if (detailViewModel.status == 4) {
                status = "1";
            } else {
                status = "2";
            }
            StatisticsUitls.tongJiExtraView("secondskill_goods_detail", null, status, type, null, getComExtraInfo(headViewPagerItem));

            // Any exception while building the event, for example from an empty category list, is
            // caught and the event is dropped.
            StatisticsManager.get().upComStatistics("view", null, "goods_detail", String.valueOf(status), String.valueOf(firstLevelTopic), String.valueOf(secondaryTopic),
                    ProductUtil.getProductExtra(platform, title, itemId, beforePrice, finalPrice, couponValue, detailViewModel.getRedPacket(), detailViewModel.rebateType),
                    null, null, null,
                    String.valueOf(listPosition), searchKey,
                    title, itemId, beforePrice, finalPrice, couponValue,
                    headViewPagerItem.videoBean == null ? "0" : "1", category.get(0), category.get(1), category.get(2),
                    detailViewModel.getRedPacket(), traceInfo, isPreheat, depositFee);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the shared product extra JSON from the head item, or from empty strings before it is
     * known; returns null if building throws.
     */
    private JsonObject getComExtraInfo(HeadProductTitleItem headViewPagerItem) {
        try {
            String title = "";
            String beforePrice = "";
            String finalPrice = "";
            String couponValue = "";
            if (headViewPagerItem != null) {
                title = headViewPagerItem.title;
                beforePrice = headViewPagerItem.beforePrice;
                finalPrice = headViewPagerItem.finalPrice;
                couponValue = headViewPagerItem.couponValue;
            }
            return ProductUtil.getProductExtra(platform, title, itemId, beforePrice, finalPrice, couponValue, detailViewModel.getRedPacket(), detailViewModel.rebateType);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /***
     * 底部购买逻辑
     *
     * @param isNeedApplyCard
     */
    @Override
    public void goToBuyClick(boolean isNeedApplyCard) {
        // A direct buy click clears the share-jump marker, so later login events resume this
        // purchase.
        isisGotoAutoRecord = false;
        // Button name for statistics, e.g. middleBuyType 0, no coupon, pageState 0 and no card
        // request gives "bottom_nomal_price".
        String btnName = "bottom_coupon";
        // middleBuyType keeps its last value; it is set only by goToMiddleBuyClick.
        if (middleBuyType == 1) {//返利按钮
            btnName = "middle_rebate";
        } else if (middleBuyType == 2) {//优惠券按钮
            btnName = "middle_coupon";
        } else {
            if (!detailViewModel.hasCoupon.get()) {
                btnName = "bottom_taobao";
            }

            // For non-members the price-box names replace the coupon or taobao names chosen above.
            if (detailViewModel.pageState == 0) {
                if (isNeedApplyCard) {
                    btnName = "bottom_vip_price";
                } else {
                    btnName = "bottom_nomal_price";
                }
            }
        }


        // State is stored before branching, because login and authorisation callbacks read it
        // later to resume the flow.
        this.isNeedApplyCard = isNeedApplyCard;
        // Makes onResume submit the coupon task once the user returns.
        mClickCoupon = true;
        isAutoBuy = true;
        isNeedSecondAuto = accountService.needAutoWeb();
        // The standalone login mode and the Taobao login mode use different purchase entry points.
        if (service.getLoginMode()) {
            clickPhoneBuy();//独立APP登录
        } else {
            clickBuy();
        }
        gotoOrderClick(btnName, null);
    }

    /**
     * Logs a click event with product data and pre-sale fields; msg is an extra field such as the
     * share content.
     */
    private void gotoOrderClick(String btnName, String msg) {
        try {
            String title = "";
            String beforePrice = "";
            String finalPrice = "";
            String couponValue = "";
            String isPreheat = "0";
            String depositFee = "0";
            if (headViewPagerItem != null) {
                title = headViewPagerItem.title;
                beforePrice = headViewPagerItem.beforePrice;
                finalPrice = headViewPagerItem.finalPrice;
                couponValue = headViewPagerItem.couponValue;
            }
            if (detailViewModel.preSaleInfoBean != null) {
                isPreheat = "1";
                depositFee = detailViewModel.preSaleInfoBean.getDeposit();
            }
            StatisticsManager.get().upComStatistics("click", btnName, "goods_detail", String.valueOf(position), String.valueOf(firstLevelTopic), String.valueOf(secondaryTopic),
                    ProductUtil.getProductExtra(platform, title, itemId, beforePrice, finalPrice, couponValue, detailViewModel.getRedPacket(), detailViewModel.rebateType),
                    null, null, null,
                    String.valueOf(listPosition), searchKey,
                    title, itemId, beforePrice, finalPrice, couponValue,
                    headViewPagerItem != null && headViewPagerItem.videoBean != null ? "1" : "0", category.get(0), category.get(1), category.get(2),
                    detailViewModel.getRedPacket(), traceInfo, isPreheat, depositFee, msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 0 means a bottom click, 1 the middle rebate button and 2 the middle coupon button, as used
     * by goToBuyClick.
     */
    private int middleBuyType;

    /***
     * 购买按钮点击
     *
     * @param buyType 1：详情页大字返现按钮的购买  2:详情页大字优惠券按钮的购买
     */
    @Override
    public void goToMiddleBuyClick(int buyType) {
        // Middle buttons always ask for the card branch to be considered.
        middleBuyType = buyType;
        goToBuyClick(true);
    }

    /**
     * Purchase entry for the standalone login mode: login if needed, then second authorisation if
     * needed, then either the member-card page or the purchase check.
     */
    private void clickPhoneBuy() {
        if (accountService.isNewHavedLogin()) {
            // Second authorisation goes through the associate flow, whose result is handled by
            // mLoadDataCallback.
            if (isNeedSecondAuto) {
                if (isNeedAutoDialog) {
                    TBAutoDialogFragment fragment = new TBAutoDialogFragment();
                    fragment.setListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            service.gotoNewAssociate(ProductDetailActivity.this, mLoadDataCallback);
                        }
                    });
                    fragment.show(getSupportFragmentManager(), "webAutoShow");
                } else {
                    service.gotoNewAssociate(ProductDetailActivity.this, mLoadDataCallback);
                }
            } else {
                //在这里需要区分金鲤权益卡和会员权益卡
                if (isNeedApplyCard && detailViewModel.pageState == 0) {
                    //是普通卡
                    gotoExtraCard();
                } else {
                    // Uses the ViewModel url, which may differ from the routed url field.
                    setJugementBuy(detailViewModel.getUrl());
                }
            }
        } else {
            // The flag makes the extra coupon refresh after returning from login.
            isGetShowCoupon = true;
            service.gotoCompatLogin(2, ProductDetailActivity.this, loginCallback, true);
        }
    }

    /**
     * Entry for the Taobao login mode; all of its logic is in gotoMallPage.
     */
    private void clickBuy() {
        gotoMallPage();
    }

    /**
     * 相似产品点击
     *
     * @param item
     */
    @Override
    public void onSimilarItemClick(IItem item) {

    }

    /**
     * 查看全部评价点击
     */
    @Override
    public void seeMoreCommendClick() {
        // Opens the review page only when the rate action carries an html url; the click is logged
        // either way.
        DetailProductBean.rateAction action = detailViewModel.getAction();
        if (action != null && action.getLaunchParams() != null && !TextUtils.isEmpty(action.getLaunchParams().getHtmlUrl())) {
            IWebService webService = (IWebService) ARouter.getInstance().build("/web/provider/WebService").navigation();
            webService.launchTBAutoActivity(this, action.getLaunchParams().getHtmlUrl());
        }
        if (action != null) {
            KLog.i(action.getLaunch());
        }
        StatisticsUitls.tongJiExtraClick("secondskill_goods_detail", "to_evaluation", null, String.valueOf(detailViewModel.priceType), null, getComExtraInfo(headViewPagerItem));
        StatisticsManager.get().doStatistics("click", "to_evaluation", "goods_detail", -1.0, null, null);

    }

    /**
     * 优惠券点击
     *
     * @param url
     */
    @Override
    public void onCouponClick(String url) {
        // A coupon click goes straight to the purchase path and does not resume a purchase after a
        // second authorisation.
        isAutoBuy = false;
        gotoMallPage();
        try {
            String title = "";
            String beforePrice = "";
            String finalPrice = "";
            String couponValue = "";
            String isPreheat = "0";
            String depositFee = "0";
            if (headViewPagerItem != null) {
                title = headViewPagerItem.title;
                beforePrice = headViewPagerItem.beforePrice;
                finalPrice = headViewPagerItem.finalPrice;
                couponValue = headViewPagerItem.couponValue;
            }
            if (detailViewModel.preSaleInfoBean != null) {
                isPreheat = "1";
                depositFee = detailViewModel.preSaleInfoBean.getDeposit();
            }

            StatisticsManager.get().upComStatistics("click", "middle_coupon", "goods_detail", String.valueOf(position), String.valueOf(firstLevelTopic), String.valueOf(secondaryTopic),
                    ProductUtil.getProductExtra(platform, title, itemId, beforePrice, finalPrice, couponValue, detailViewModel.getRedPacket(), detailViewModel.rebateType),
                    null, null, null,
                    String.valueOf(listPosition), searchKey,
                    title, itemId, beforePrice, finalPrice, couponValue,
                    headViewPagerItem.videoBean == null ? "0" : "1", category.get(0), category.get(1), category.get(2),
                    detailViewModel.getRedPacket(), traceInfo, isPreheat, depositFee);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Rule-page action from config, used by the calculator dialog and onOpenBackLi.
     */
    private String mRedRuleAction;
    private String mOpenMemberAction;

    /**
     * 跳转到淘宝页面
     */
    private void gotoMallPage() {
        // Purchase entry for the Taobao login mode: authorise if needed, otherwise choose between
        // the card page and the purchase check.
        if (detailViewModel == null) {
            return;
        }
        String url = detailViewModel.getUrl();
        ConfigBean configBean = AppConfigInfo.getIntance().getConfig();
        // Recomputed on every call from the config switch, defaulting to false.
        nativeOpen = false;
        if (configBean != null && configBean.getConfig_switch() != null) {
            nativeOpen = configBean.getConfig_switch().isOpen_taobao_client();
        }

        // When authorised, a required second authorisation goes to the auto-auth web page, with a
        // dialog only when the Taobao app is installed and config asks for it.
        if (service.isAuth(2)) {
            if (isNeedSecondAuto) {
                //跳转自动授权页面
                if (isNeedAutoDialog && AppUtils.isHaveTaoBao()) {
                    TBAutoDialogFragment fragment = new TBAutoDialogFragment();
                    fragment.setListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            goAutoWeb();
                        }
                    });
                    fragment.show(getSupportFragmentManager(), "webAutoShow");
                } else {
                    goAutoWeb();
                }
            } else {
                //在这里需要区分金鲤权益卡和会员权益卡
                if (isNeedApplyCard && detailViewModel.pageState == 0) {
                    //是普通卡
                    gotoExtraCard();
                } else {
                    //判断是否禁止购买
                    setJugementBuy(url);
                }
            }
        } else {
            // Not authorised: start Taobao login, optionally behind the same dialog, and refresh
            // the extra coupon on return.
            if (isNeedAutoDialog && AppUtils.isHaveTaoBao()) {
                TBAutoDialogFragment fragment = new TBAutoDialogFragment();
                fragment.setListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        service.gotoLogin(2, ProductDetailActivity.this, loginCallback, true);
                        isGetShowCoupon = true;
                    }
                });
                fragment.show(getSupportFragmentManager(), detailViewModel.getRedPacket());
            } else {
                service.gotoLogin(2, ProductDetailActivity.this, loginCallback, true);
                isGetShowCoupon = true;
            }

        }
    }

    /**
     * Guard against repeated purchase attempts; each branch of setJugementBuy and its async
     * callbacks sets it back to true when done.
     */
    private boolean isCanGotoBuy = true;

    /**
     * Final purchase decision. Topic ids of 1000 or more are routed by status, and all other pages
     * open the coupon page through skipCoupon.
     */
    private void setJugementBuy(String url) {
        // A click while a previous attempt is still pending is ignored.
        if (!isCanGotoBuy) {
            return;
        }

        isCanGotoBuy = false;
        if (topicId >= 1000) {
            // Status -2 only repeats the reservation toast.
            if (detailViewModel.status == -2) {
                ToastUtils.showSingleToast(getApplicationContext(), "已预约，开场前3分钟会提醒");
                StatisticsUitls.tongJiExtraClick("secondskill_goods_detail", "remind_me", null, String.valueOf(detailViewModel.priceType), null, getComExtraInfo(headViewPagerItem));
                isCanGotoBuy = true;
            } else if (detailViewModel.status == 4) {
                // Status 4 reserves at once when notifications are enabled; otherwise a dialog
                // sends the user to settings, and onResume completes the reservation.
                StatisticsUitls.tongJiExtraClick("secondskill_goods_detail", "remind_me", null, String.valueOf(detailViewModel.priceType), null, getComExtraInfo(headViewPagerItem));
                if (NotificationStateUtils.isNotificationEnabled()) {
                    //预约
                    setSubscribeNotity();
                } else {
                    //弹窗
                    mNotitySetDialog = new BaseComDialog(mActivity);
                    // Both callbacks set isSetGoodsNotify so onResume checks the notification
                    // setting again.
                    mNotitySetDialog.setListener(new BaseClickListener() {
                        @Override
                        public void pageShow() {
                            isSetGoodsNotify = true;
                            if (!NotificationStateUtils.isNotificationEnabled()) {
                                ToastUtils.showSysToast("未打开通知提醒");
                            }
                        }

                        @Override
                        public void pageClick() {
                            isSetGoodsNotify = true;
                            NotificationStateUtils.openDetailSettingIntent(getApplicationContext());
                        }
                    });
                    mNotitySetDialog.show();
                }

                isCanGotoBuy = true;
            } else if (detailViewModel.status == 5) {
                // Status 5 closes the page, so the guard is left false.
                finish();
            } else if (detailViewModel.status == 7) {
                // Status 7 runs the stock check and logs a sold_out click.
                gotoJumpPurchase(url);
                StatisticsUitls.tongJiExtraClick("secondskill_goods_detail", "sold_out", null, String.valueOf(detailViewModel.priceType), null, getComExtraInfo(headViewPagerItem));
            } else if (detailViewModel.buyType == 2) {
                // For buyType 2 the stock check starts only after the loading dialog is dismissed.
                SecKillLoadDialog dialog = new SecKillLoadDialog(mActivity);
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        gotoJumpPurchase(url);
                    }
                });
                dialog.show();
                StatisticsUitls.tongJiExtraClick("secondskill_goods_detail", "buy_now", null, String.valueOf(detailViewModel.priceType), null, getComExtraInfo(headViewPagerItem));
            } else {
                gotoJumpPurchase(url);
            }
        } else {
            // Pages below topic 1000 skip the stock check.
            skipCoupon(url);
        }
    }

    /**
     * Shows the loading dialog and runs the stock check when it is dismissed.
     */
    private void gotoJudgeOneBuy(final String url) {
        LoadingDialog mLoadingDialog = new LoadingDialog(mActivity, detailViewModel.rebateType, detailViewModel.getRedPacket());
        mLoadingDialog.setListener(new LoadingDialog.OnDismissListener() {
            @Override
            public void onDismiss() {
                gotoJumpPurchase(url);
            }
        });
        mLoadingDialog.show();
    }

    /**
     * 预约哪里
     */
    private void setSubscribeNotity() {
        // Reservation applies only to status 4. It stores the reservation with the push service,
        // which setZeroUi later reads, and switches to status -2.
        if (detailViewModel.status != 4) {
            return;
        }

        IPushService pushService = (IPushService) ARouter.getInstance().build("/push/provider/PushProviderService").navigation();
        pushService.saveMessageDetail(itemId, detailViewModel.actionTitle, detailViewModel.actionContent, detailViewModel.actionPicture, detailViewModel.oneBuyStartTime, action);
        detailViewModel.status = -2;
        ToastUtils.showSingleToast(getApplicationContext(), "已预约，开场前3分钟会提醒");
        setZeroUi();
    }


    /**
     * Asks the server for purchase status. Status 1 opens the coupon page; otherwise it shows a
     * toast or the no-purchase dialog. Every path, including failure, restores isCanGotoBuy on the
     * UI thread.
     */
    private void gotoJumpPurchase(final String url) {
        detailViewModel.getGoodsStatus(platform, itemId, firstLevelTopic, traceInfo, new LoadDataCallback<PurchaseBean>() {
            @Override
            public void onLoadingSuccess(final PurchaseBean bean) {
                if (bean != null) {
                    ThreadUtils.runInUIThread(new Runnable() {
                        @Override
                        public void run() {
                            // Sets the shared click marker before leaving for the coupon page.
                            if (bean.getStatus() == 1) {
                                RedPacketServiceImp.isClickCoupon = true;
                                skipCoupon(url);
                                isCanGotoBuy = true;
                            } else {
                                // With no recommendation, no participants and no banner image
                                // there is nothing to show in a dialog, so only the message toast
                                // remains.
                                if (bean.getRecommend() == null
                                        && (bean.getParticipators() == null
                                        || bean.getParticipators().size() < 1)
                                        && TextUtils.isEmpty(bean.getBanner_tip_img_url())) {
                                    if (!TextUtils.isEmpty(bean.getMessage()) && TextUtils.isEmpty(bean.getBanner_tip_img_url())) {
                                        ToastUtils.showSysToast(bean.getMessage());
                                    }
                                    isCanGotoBuy = true;
                                    return;
                                }
                                // The static isOpen flag prevents a second dialog while one is
                                // open.
                                if (!OneBuyNoDialog.isOpen) {
                                    OneBuyNoDialog dialog = new OneBuyNoDialog(mActivity, GsonUtil.toJson(bean), traceInfo,
                                            detailViewModel.status);
                                    dialog.setListener(new BaseClickListener() {
                                        @Override
                                        public void pageShow() {

                                        }

                                        @Override
                                        public void pageClick() {
                                            // Clicking inside the dialog reloads the page only
                                            // while status is 0.
                                            if (detailViewModel.status == 0) {
                                                loginFreshUi(false);
                                            }
                                        }
                                    });
                                    dialog.show();
                                }
                                isCanGotoBuy = true;
                            }
                        }
                    });

                } else {
                    // A null bean is treated like a network failure.
                    onLoadingFailed(null);
                }
            }

            @Override
            public void onLoadingFailed(String error) {
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showSysToast("网络不好，请重试！");
                        isCanGotoBuy = true;
                    }
                });
            }
        });
    }

    private void goAutoWeb() {
        goAutoWeb(null);
    }
    /**
     * An empty secondUrl falls back to the account service's second authorisation url.
     */
    private void goAutoWeb(String secondUrl) {
        IWebService webService = (IWebService) ARouter.getInstance().build("/web/provider/WebService").navigation();
        webService.launchTBAutoActivity(this, TextUtils.isEmpty(secondUrl)?accountService.getSecondAutoUrl():secondUrl);
    }

    /**
     * Shows the loading dialog, then opens the coupon page when it is dismissed. Completion
     * arrives in gotoPageCallback.
     */
    private void skipCoupon(final String url) {
        LoadingDialog mLoadingDialog = new LoadingDialog(mActivity, detailViewModel.rebateType, detailViewModel.getRedPacket());
        mLoadingDialog.setListener(new LoadingDialog.OnDismissListener() {
            @Override
            public void onDismiss() {
                RedPacketServiceImp.isClickCoupon = true;
                service.openTaoBaoCompatPage(2, ProductDetailActivity.this, url, gotoPageCallback);
                isCanGotoBuy = true;
            }
        });
        mLoadingDialog.show();
        // Set right away so the extra coupon refreshes on return from the coupon page.
        isGetShowCoupon = true;
    }

    /**
     * Set by a buy click and consumed by onResume to submit the coupon task.
     */
    private boolean mClickCoupon;
    /**
     * Order id from the last purchase callback; the red-packet observer falls back to the
     * statistics manager when it is empty.
     */
    private String mOrderId;


    /**
     * Logs the purchase success and reports the order to the server through the ViewModel.
     */
    private void doBuySuccessStatistics() {
        String orderId = StatisticsManager.get().getOrderId();
        StatisticsManager.get().doBuyStatistics("view", null, "buy_success", position, String.valueOf(firstLevelTopic), String.valueOf(secondaryTopic), null, null, null,
                String.valueOf(listPosition), searchKey, orderId, null, null, null, null, headViewPagerItem == null || headViewPagerItem.videoBean == null ? "0" : "1", category.get(0), category.get(1), category.get(2),
                detailViewModel.getRedPacket(), traceInfo);
        // Uses the order id from the statistics manager rather than mOrderId.
        detailViewModel.doOrderCallBack(orderId, itemId, firstLevelTopic);
    }

    /**
     * 接口回调
     */
    private MallCallbackTwo gotoPageCallback;

    /**
     * Builds the three callbacks used by login, the coupon page and the associate flow. onDestroy
     * nulls two of them, so they must be created before any purchase can start.
     */
    private void initCallback() {
        // After login: re-read the authorisation need, upgrade members and reload, then, under the
        // old logic only, continue to second authorisation, purchase or the card flow.
        loginCallback = new MallCallback() {
            @Override
            public void onSuccess() {
                isNeedSecondAuto = accountService.needAutoWeb();
                if (accountService.hasMember()) {
                    detailViewModel.pageState = 1;
                }
                loginFreshUi(false);
                // With the old logic disabled the card flag is cleared and no further step runs.
                if (!AppUtils.isKeepOldLogic()) {
                    if (isAppCardNoLogin) {
                        isAppCardNoLogin = false;
                    }
                    return;
                }

                // The identity check runs only on the purchase path, not the card path.
                if (!isAppCardNoLogin) {
                    checkIdentity();
                }

                // Second authorisation takes priority: the purchase is not started here when it is
                // needed.
                if (isNeedSecondAuto) {
                    //跳转二次授权页面
                    goAutoWeb();
                } else {
                    if (!isAppCardNoLogin) {
                        //跳转购买
                        gotoMallPage();
                    }
                }

                // The card flow runs after the checks above, and the flag is cleared only
                // afterwards because those checks read it.
                if (isAppCardNoLogin) {
                    onApplyCard();
                }
                if (isAppCardNoLogin) {
                    isAppCardNoLogin = false;
                }
            }

            @Override
            public void onFailure(int errorCode, String error) {

            }
        };

        // A successful purchase stores the order id, refreshes zero-price listings when pageState
        // is 2, and logs the success.
        gotoPageCallback = new MallCallbackTwo() {
            @Override
            public void onSuccess(String mallOrderId) {
                mOrderId = mallOrderId;
                if (detailViewModel.pageState == 2) {
                    LiveDataBus.get().with("freshZeroBuy").postValue(null);//刷新
                }
                doBuySuccessStatistics();
                ToastUtils.showSysToast("支付成功");
            }

            @Override
            public void onFailure(int errorCode, String error) {

            }
        };

        // Result of the associate flow in the standalone login mode.
        mLoadDataCallback = new LoadDataCallback() {
            @Override
            public void onLoadingSuccess(Object data) {
                try {
                    // A payload of another type throws a ClassCastException, which is caught and
                    // only printed.
                    LoginResult result = (LoginResult) data;
                    //已经登陆了这里是二次授权
                    if (!TextUtils.isEmpty(result.getSecond_auth_url())) {
                        // A second-auth url means authorisation is still needed, so that page
                        // opens and the login result is not saved.
                        goAutoWeb(result.getSecond_auth_url());
                    } else {
                        //登录
                        ARouterUtils.newAccountService().saveNewLoginResult(result.getAccess_token(), result.getSecond_auth_url(), result.getUser_info(), true);
                        //授权成功后直接跳转淘宝页面
                        ToastUtils.showSingleToast(getApplicationContext(), "淘宝绑定成功！");

                        // Otherwise the login result is saved and the flow goes straight to the
                        // coupon page, bypassing the isCanGotoBuy guard.
                        String url = detailViewModel.getUrl();
                        skipCoupon(url);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // On failure the Taobao session is logged out, with empty callbacks.
            @Override
            public void onLoadingFailed(String error) {
                //退出淘宝
                TaobaoUtils.goTaoBaoLogout(ProductDetailActivity.this, new MallCallback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onFailure(int errorCode, String error) {

                    }
                });


            }
        };
    }

    /**
     * Checks the zero-price new-user status after login and warns existing customers; the result
     * is posted to the UI thread.
     */
    private void checkIdentity() {
        MallRemoteDataSource dataSource = new MallRemoteDataSource();
        Task task = new Task();
        task.setLoadingType("zeroIdentity");
        dataSource.beginTask(task, new LoadDataCallback() {

            @Override
            public void onLoadingSuccess(final Object data) {
                if (data != null && data instanceof ZeroIdentityBean) {
                    ThreadUtils.runInUIThread(new Runnable() {
                        @Override
                        public void run() {
                            // Skips the toast when the page is already finishing.
                            if (isFinishing()) {
                                return;
                            }
                            // Any value other than 1 counts as an existing customer.
                            if (((ZeroIdentityBean) data).getIs_zero_purchase_new_user() != 1) {
                                ToastUtils.showSingleToast(ContextUtil.get().getContext(), "您已经是老客户啦～");
                            }
                        }
                    });
                }
            }

            @Override
            public void onLoadingFailed(String error) {

            }
        });
    }

    /**
     * 设置购买状态 登录后执行此方法
     */
    private void loginFreshUi(boolean pausePrice) {
        // Raises mCoverCalculate from 0 to 1 once, unless pausePrice asks to keep it, then reloads
        // all detail data through the total-data observer.
        if (!pausePrice && mCoverCalculate == 0) {
            mCoverCalculate = 1;
        }
        detailViewModel.getTotalDataLiveData(platform, itemId, mCoverCalculate, firstLevelTopic);
    }


    /**
     * On return: submit the coupon task after a buy click, finish a pending notification
     * reservation, then refresh the extra coupon when requested.
     */
    @Override
    protected void onResume() {
        isPause = false;
        EventBus.getDefault().post(new ActivityEvent(1));
        super.onResume();
        // hasSubmitCoupon limits this to one submission per activity, and mClickCoupon is cleared
        // with it.
        if (mClickCoupon && !hasSubmitCoupon) {
            getBrowseCouponTask(4);
            hasSubmitCoupon = true;
            mClickCoupon = false;
        }

        // Completes the reservation after the user returns from notification settings, closing the
        // prompt when notifications are now enabled.
        if (isSetGoodsNotify) {
            if (NotificationStateUtils.isNotificationEnabled()) {
                if (mNotitySetDialog!= null && mNotitySetDialog.isShowing()) {
                    mNotitySetDialog.dismiss();
                }
                setSubscribeNotity();
            } else {
                ToastUtils.showSysToast("未打开通知提醒");
            }
            isSetGoodsNotify = false;
        }

        // Does nothing unless a previous step set isGetShowCoupon.
        getExtraCouponData();
    }

    /**
     * Fetches the extra coupon once per request and clears the flag, so repeated onResume calls do
     * not re-fetch.
     */
    private void getExtraCouponData() {
        if (!isGetShowCoupon || detailViewModel == null) {
            return;
        }
        detailViewModel.getShowCouponData(itemId, firstLevelTopic, traceInfo);
        isGetShowCoupon = false;
    }

    /**
     * The event bus receives state 0 on pause, 1 on resume and 2 on destroy.
     */
    @Override
    protected void onPause() {
        isPause = true;
        EventBus.getDefault().post(new ActivityEvent(0));
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        KLog.i("on destroy");
        // The callbacks are cleared before super.onDestroy, so later login or purchase results
        // find them null.
        gotoPageCallback = null;
        loginCallback = null;
        if(mBinding.lanternView != null) {
            mBinding.lanternView.onDestroy();
        }
        super.onDestroy();
        EventBus.getDefault().post(new ActivityEvent(2));
        // Removes the pending browse runnable, so the task cannot fire after the page is gone.
        if (mFailHandler != null) {
            if (mFailRunnable != null) {
                mFailHandler.removeCallbacks(mFailRunnable);
                mFailRunnable = null;
            }

            if (mBrowseRun != null) {
                mFailHandler.removeCallbacks(mBrowseRun);
                mBrowseRun = null;
            }

            mFailHandler = null;
        }
        if (mBinding.zeroDownView != null) {
            mBinding.zeroDownView.stop();
        }
        if (desAdapter != null) {
            desAdapter.stop();
        }
        if (mExtraCouponDialog != null) {
            mExtraCouponDialog.onDestroy();
        }
    }

    /**
     * Maps the entry topic to a secondary topic before logging and opening the product: 9, 10 and
     * 11 give 1; 3 to 7 give 3; all others give 2. For example, topic 4 gives 3.
     */
    @Override
    public void onProductItemClick(ProductItem item) {
        if (firstLevelTopic != 9 && firstLevelTopic != 10 && firstLevelTopic != 11) {
            if (firstLevelTopic == 3 || firstLevelTopic == 6 || firstLevelTopic == 4 || firstLevelTopic == 5 || firstLevelTopic == 7) {
                secondaryTopic = 3;
            } else {
                secondaryTopic = 2;
            }
        } else {
            secondaryTopic = 1;
        }

        StatisticsManager.get().upComStatistics("click", "list_detail_similar", "goods_detail", "", null, null,
                ProductUtil.getProductExtra(item));

        // The mapped secondaryTopic is also kept in the field, so later statistics on this page
        // report it.
        ProductUtil.renderClickData(this, item, firstLevelTopic, secondaryTopic, searchKey, null);

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Collapses the app bar and jumps to the "详情" row at position 3.
     */
    @Override
    public void onBound() {
        mBinding.appBarLayout.setExpanded(false);
        scrollToFunction("详情");
    }

    /**
     * Chooses the card entry for the current login mode and logs a click.
     */
    @Override
    public void onApplyCard() {
        if (service.getLoginMode()) {
            gotoPhoneApplyCard();
        } else {
            gotoTbApplyCard();
        }

        StatisticsUitls.tongJiClick("goods_detail", "to_vippage", 0.0, null, null);
    }

    /**
     * Opens the card page when logged in; otherwise logs in with the card flag set, so
     * loginCallback calls onApplyCard afterwards.
     */
    private void gotoPhoneApplyCard() {
        if (accountService.isNewHavedLogin()) {
            skipApplyCardWeb();
        } else {
            isAppCardNoLogin = true;
            isGetShowCoupon = true;
            service.gotoCompatLogin(2, ProductDetailActivity.this, loginCallback, true);
        }
    }

    /**
     * 开通会员和授权操作
     */
    private void gotoTbApplyCard() {
        // Clears isAutoBuy first, so a later secondAuth event does not resume a purchase.
        isAutoBuy = false;
        if (accountService.isNewHavedLogin()) {
            skipApplyCardWeb();
        } else {
            isAppCardNoLogin = true;
            service.gotoLogin(2, ProductDetailActivity.this, loginCallback, true);
            isGetShowCoupon = true;
        }
    }

    /**
     * Members get a toast instead of the card page; without a configured action the no-function
     * toast is shown. The click is logged in each case, including for members.
     */
    private void skipApplyCardWeb() {
        if (!TextUtils.isEmpty(mOpenMemberAction)) {
            if (accountService.hasMember()) {
                ToastUtils.showSingleToast(getApplicationContext(), "您已经是锦鲤卡会员！");
                return;
            }
            NativeJumpUtil.jumpCommweb(mOpenMemberAction);
        } else {
            toastNoFun();
        }

        StatisticsUitls.tongJiClick("goods_detail", "to_vippage", 0.0, null, null);
    }

    /**
     * Settings prompt shown when notifications are off; onResume dismisses it once they are
     * enabled.
     */
    private BaseComDialog mNotitySetDialog;
    /**
     * Set by the settings prompt so onResume re-checks notifications and completes the
     * reservation.
     */
    private boolean isSetGoodsNotify;

    /**
     * Opens the price calculator with values from the head row; any other item type only shows the
     * no-function toast.
     */
    @Override
    public void onOpenCalcu(IItem item) {
        if (item instanceof HeadProductTitleItem) {
            HeadProductTitleItem headItem = (HeadProductTitleItem) item;
            CalculatorDialogFragment fragment = new CalculatorDialogFragment();
            // Member display follows pageState 1 and the taoke flag follows rebate type 3.
            fragment.setIsVip(detailViewModel.pageState == 1);//是否是会员
            fragment.setIsTaoKe(detailViewModel.rebateType == 3);//是否是淘客
            fragment.setBiPrice(headItem.yueSheng);
            fragment.setBackPrice(headItem.redPacketValue);
            fragment.setQuanPrice(headItem.couponValue);
            fragment.setAction(mRedRuleAction);
            fragment.setKoiFishDesc(headItem.koiFishDesc);
            fragment.show(getSupportFragmentManager(), "calcuShow");

            StatisticsUitls.tongJiClick("goods_detail", "to_calculator", 0.0, null, null);//（商详）弹出计算器
        } else {
            toastNoFun();
        }
    }

    /**
     * Opens the red-packet rule page from config.
     */
    @Override
    public void onOpenBackLi() {
        NativeJumpUtil.jumpCommweb(mRedRuleAction);
    }

    /**
     * Shows the pre-sale rules only while pre-sale info is still set.
     */
    @Override
    public void onLookActivity() {
        if (detailViewModel.preSaleInfoBean != null) {
            TbActivityRuleDialog fragment = new TbActivityRuleDialog();
            Bundle bundle = new Bundle();
            bundle.putString("ExtraData", GsonUtil.toJson(detailViewModel.preSaleInfoBean));
            fragment.setArguments(bundle);
            fragment.show(getSupportFragmentManager(), "TbRuleShow");
        }
    }


}
