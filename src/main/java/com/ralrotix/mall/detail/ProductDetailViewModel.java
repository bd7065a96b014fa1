/*
 * Drives a product detail screen by requesting the product through TasksRepository, where each
 * request is a Task tagged with a loading-type string and a Bundle of parameters. When a response
 * reports that its detail text or its pictures are missing, the code fetches the page at the
 * returned URL and uploads that body. The upload response goes back through
 * handleDetailBeanResult, so this repeats until both flags are set. The final response is parsed:
 * the calculate_action JSON fills the pricing, coupon and buy-type fields, and these feed a
 * four-entry list (header, comments, shop, image detail) that is posted to totalDataLiveData;
 * fetchSimilarLiveData later appends or refills a fifth recommend entry. Callbacks write straight
 * to the LiveData fields, so each matching getter has to run before its request returns, and
 * getGoodsStatus sends whatever buy fields the last parsed detail left behind.
 */
package com.ralrotix.mall.detail;

import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.socks.library.KLog;
import com.ralrotix.base.base.BaseViewModel;
import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.base.bean.Coupon;
import com.ralrotix.base.bean.PreSaleInfoBean;
import com.ralrotix.base.bean.RedPacketDialogBean;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.data.Task;
import com.ralrotix.base.data.TasksRepository;
import com.ralrotix.base.utils.ARouterUtils;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.base.utils.RSAUtils;
import com.ralrotix.base.utils.ThreadUtils;
import com.ralrotix.bussiness.bean.LevelProductItem;
import com.ralrotix.bussiness.bean.ProductAction;
import com.ralrotix.bussiness.bean.ProductBean;
import com.ralrotix.bussiness.bean.ProductConvertUtils;
import com.ralrotix.bussiness.bean.ProductItem;
import com.ralrotix.bussiness.bean.TbProductItem;
import com.ralrotix.bussiness.bean.VerticalProductItem;
import com.ralrotix.bussiness.bean.VerticalTwoProductItem;
import com.ralrotix.bussiness.listener.ProductItemClick;
import com.ralrotix.mall.bean.DetailProductBean;
import com.ralrotix.mall.bean.HeadViewPagerBean;
import com.ralrotix.mall.bean.LanternBean;
import com.ralrotix.mall.bean.VideoBean;
import com.ralrotix.mall.detail.bean.DetailBannerBean;
import com.ralrotix.mall.detail.bean.ImageItem;
import com.ralrotix.mall.detail.bean.recycle.BabyDetailItem;
import com.ralrotix.mall.detail.bean.recycle.CommendItem;
import com.ralrotix.mall.detail.bean.recycle.HeadProductTitleItem;
import com.ralrotix.mall.detail.bean.recycle.HeadViewPagerItem;
import com.ralrotix.mall.detail.bean.recycle.OneBuyTitleItem;
import com.ralrotix.mall.detail.bean.recycle.OwnerItem;
import com.ralrotix.mall.detail.bean.recycle.SimilarRecommendItem;
import com.ralrotix.mall.detail.bean.recycle.TbActTitleItem;
import com.ralrotix.mall.widget.BannerLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import okhttp3.ResponseBody;

/**
 * 商品详情viewModel
 */
public class ProductDetailViewModel extends BaseViewModel {
    /**
     * Column mode for the similar-recommend list: 1 selects the vertical item builders, and any
     * other value selects the grid builders.
     */
    @Setter
    @Getter
    private int listColumn;
    /**
     * Target link of the product, taken from the detail response and falling back to the coupon
     * URL when the response has none.
     */
    @Getter
    @Setter
    private String url;
    @Getter
    @Setter
    private String productSale;
    /**
     * Red-packet value from the launch params, shown in the header and passed to the member-price
     * calculation when rebateType is 1.
     */
    @Getter
    @Setter
    private String redPacket;
    /**
     * Filled from the launch-param type; a value of 1 turns on showRedPacket in the header item.
     */
    @Getter
    @Setter
    private int taoBaoType;
    @Getter
    @Setter
    private HeadProductTitleItem headProductItem;
    @Getter
    @Setter
    private HeadViewPagerItem headViewPagerItem;
    /**
     * Price from the launch params, used as the header price unless a member price replaces it; it
     * is also put into the username slot of the banner task.
     */
    @Getter
    @Setter
    private String finalPrice;
    @Getter
    @Setter
    private String beforePrice;
    /**
     * Rate action of the most recent detail response, assigned before that response is checked for
     * a product detail.
     */
    @Getter
    @Setter
    private DetailProductBean.rateAction action;
    /**
     * Coupon shown in the header; it is replaced from a response only when that response reports
     * hasCoupon 1, otherwise any earlier value from setCouponInfo stays.
     */
    @Getter
    public Coupon couponInfo;
    @Setter
    @Getter
    BannerLayout.OnBoundScrollListener onBoundScrollListener;
    @Setter
    @Getter
    public ProductItemClick onProductClickListener;
    @Setter
    @Getter
    public OnClickListener onClickListener;
    private MutableLiveData<List<LanternBean>> lanternDataLiveData;
    /**
     * Rows of the detail list, in the order header, comments, shop, image detail, with the
     * similar-recommend item added at index 4 by fetchSimilarLiveData.
     */
    private List<MultiTypeAsyncAdapter.IItem> DetailiItems;
    private MutableLiveData<List<MultiTypeAsyncAdapter.IItem>> totalDataLiveData;
    private MutableLiveData<List<MultiTypeAsyncAdapter.IItem>> babyLiveData;
    private MutableLiveData<Boolean> addFavLiveData;
    private MutableLiveData<Boolean> delFavLiveData;
    private MutableLiveData<ProductAction> mActionLiveData;
    private MutableLiveData<RedPacketDialogBean> redPacketDialogBeanMutableLiveData;
    private MutableLiveData<List<MultiTypeAsyncAdapter.IItem>> similarLiveData;
    private MutableLiveData<Object> mTaskLiveData;
    private MutableLiveData<Object> mShowCouponLiveData;
    private MutableLiveData<DetailBannerBean> mDetailBanner;
    /**
     * Platform and item id of the last getTotalDataLiveData call, kept so that the upload requests
     * can resend them.
     */
    private int platform;
    private String itemId;
    /**
     * Created in the constructor with no looper argument, so it posts the timeout runnable to the
     * looper of the constructing thread.
     */
    private Handler timeHandler;

    private MutableLiveData<List<String>> viewPagerLiveData;

    /**
     * 详情请求是否超时
     */
    private boolean timeout;
    /**
     * Set to 4 before it is read, serving both as the row count expected before the recommend item
     * exists and as that item's index.
     */
    private int totalStyleSize;
    /**
     * Page sent with the similar request; only the value -1 short-circuits fetchSimilarLiveData
     * into posting an empty list.
     */
    private int page = 1;

    public int priceType;
    /**
     * Rebate mode from the launch params: 1 switches the header to the member price, and 2 or 3
     * set pageState to 1 when the product is not zero-purchase.
     */
    public int rebateType;
    public String shopLogo;
    public String shopDesc;
    public String koiFishDesc;
    public boolean isSelfSale;
    public boolean isVipBuy = false;
    public long categoryId;
    public PreSaleInfoBean preSaleInfoBean;

    public String jumpUrl;
    public ObservableBoolean hasCoupon;
    public MutableLiveData<DetailProductBean.ProductDetailBean> productDetailLiveData;
    public int isZeroPurchase;
    public ObservableBoolean hasAddCard;             // 是否已加入收藏夹
    /**
     * 2 for zero-purchase, 1 for rebate type 2 or 3, 0 otherwise; getShowCouponData turns 2 into
     * is_zero_purchase 1.
     */
    public int pageState;
    /**
     * Buy mode from the launch params; 2 makes the header a OneBuyTitleItem and is also sent as
     * buy_type by getGoodsStatus.
     */
    public int buyType;
    public int status;
    public int daySale;
    public long oneBuyEndTime;
    public long oneBuyStartTime;           // 开始时间
    public String period;
    public int inventory;                  // 库存
    public String actionPicture;           // 营销 图片链接
    public String actionTitle;             // 营销 标题
    public String actionContent;           // 营销 内容
    public long zeroBuyTime;
    /**
     * Starts as the device clock when the object is built, and is replaced by the server timestamp
     * when a buyType 2 header is built.
     */
    public long curTime = System.currentTimeMillis();

    public ObservableField<String> couponValue;
    public ObservableField<String> couponTimeShow;
    public ObservableField<HeadViewPagerBean> headViewPagerData;
    public ObservableField<VideoBean> videoBeans;
    public int detailMemberStyle;// 会员样式
    /**
     * 一级标签id
     */
    public int firstLevelTopic;

    public ObservableField<List<String>> imgData;


    /**
     * The observable fields are created before anything else, so setCouponInfo and the bindings
     * never see them unset.
     */
    public ProductDetailViewModel(@NonNull Application application, TasksRepository repository) {
        super(application, repository);
        initObservableField();
        timeHandler = new Handler();
    }

    /**
     * Mirrors the coupon's own flag into hasCoupon; the argument is read directly, so a coupon
     * object has to be passed.
     */
    public void setCouponInfo(Coupon couponInfo) {
        this.couponInfo = couponInfo;
        hasCoupon.set(couponInfo.hasCoupon);
    }

    /**
     * Returns null when no coupon has been stored yet; the couponValue observable is filled
     * separately when the header is built.
     */
    public String getCouponValue() {
        if (couponInfo != null) {
            return couponInfo.getValue();
        }
        return null;
    }

    /**
     * 初始化数据
     */
    private void initObservableField() {
        // The view-pager bean and image list start as empty objects so bindings read non-null
        // values before the first detail arrives.
        hasAddCard = new ObservableBoolean(false);
        hasCoupon = new ObservableBoolean(false);
        couponValue = new ObservableField<>();
        couponTimeShow = new ObservableField<>();
        headViewPagerData = new ObservableField<>();
        headViewPagerData.set(new HeadViewPagerBean());
        imgData = new ObservableField<>();
        imgData.set(new ArrayList<>());
        videoBeans = new ObservableField<>();
    }

    public MutableLiveData<DetailBannerBean> getDetailBannerLiveData() {
        if (mDetailBanner == null) {
            mDetailBanner = new MutableLiveData<>();
        }
        return mDetailBanner;
    }

    /**
     * A non-numeric id leaves the product id at 0 (for example "abc" gives 0) and the request is
     * still sent; each argument goes into one of the generic Task slots that the banner loading
     * type reads.
     */
    public void getDetailBannerData(String id, int topicId, int specialTopicId, String traceInfo, int exposureType) {
        long tempId = 0;
        try {
            tempId = Long.parseLong(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        final Task task = new Task();
        task.setLoadingType("detail_banner");
        task.setUsername(finalPrice);
        task.setObject(tempId);
        task.setVerifyType(topicId);
        task.setAccount_type(specialTopicId);
        task.setCode(traceInfo);
        task.setNumType(exposureType);
        mRepository.loadingData(task, new LoadDataCallback<Object>() {
            @Override
            public void onLoadingSuccess(Object data) {
                // Any result that is not a DetailBannerBean goes through the failure path, so
                // observers get null both for a failed request and for an unexpected type.
                if (mDetailBanner != null && data != null && data instanceof DetailBannerBean) {
                    mDetailBanner.postValue((DetailBannerBean) data);
                } else {
                    onLoadingFailed("解析出错");
                }
            }

            @Override
            public void onLoadingFailed(String errMsg) {
                if (mDetailBanner != null) {
                    mDetailBanner.postValue(null);
                }
            }
        });
    }

    public MutableLiveData<Object> getShowCouponLiveData() {
        if (mShowCouponLiveData == null) {
            mShowCouponLiveData = new MutableLiveData<>();
        }
        return mShowCouponLiveData;
    }

    /**
     * Builds the coupon request Bundle; for example, with pageState 2 it sends is_zero_purchase 1,
     * and with pageState 0 or 1 it sends 0.
     */
    public void getShowCouponData(String id, int topicId, String traceInfo) {
        long tempId = 0;
        try {
            tempId = Long.parseLong(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        final Task task = new Task();
        task.setLoadingType("showCoup");
        Bundle bundle = new Bundle();
        bundle.putInt("is_zero_purchase", pageState == 2 ? 1 : 0);
        bundle.putLong("product_id", tempId);
        bundle.putInt("special_topic_id", topicId);
        bundle.putString("trace_info", traceInfo);
        task.setObject(bundle);
        mRepository.loadingData(task, new LoadDataCallback<Object>() {
            @Override
            public void onLoadingSuccess(Object data) {
                // Writes the field directly, so getShowCouponLiveData must have created it before
                // the response arrives.
                mShowCouponLiveData.postValue(data);
            }

            @Override
            public void onLoadingFailed(String errMsg) {
                mShowCouponLiveData.postValue(null);
            }
        });
    }

    public MutableLiveData<Object> getTaskLiveData() {
        if (mTaskLiveData == null) {
            mTaskLiveData = new MutableLiveData<>();
        }
        return mTaskLiveData;
    }

    /**
     * Goes through the advert service that ARouterUtils provides instead of the repository; a null
     * result is dropped, a failure is ignored, and nothing is posted unless getTaskLiveData has
     * created the LiveData.
     */
    public void submitTask(int taskType, String packetSn) {

        ARouterUtils.newAdverService().submitTask(taskType, packetSn, new LoadDataCallback() {
            @Override
            public void onLoadingSuccess(Object data) {
                if (mTaskLiveData != null && data != null) {
                    mTaskLiveData.postValue(data);
                }
            }

            @Override
            public void onLoadingFailed(String errMsg) {
            }
        });
    }


    /**
     * Clears the timeout flag and starts a 20-second timer, then requests the detail; the returned
     * LiveData is the same instance on every call. Only platform and itemId are stored, while the
     * taoBaoType and firstLevelTopic parameters only go into this request, and the field
     * firstLevelTopic used by the other requests keeps its own value.
     */
    MutableLiveData<List<MultiTypeAsyncAdapter.IItem>> getTotalDataLiveData(int platform, String itemId, int taoBaoType, int firstLevelTopic) {
        if (totalDataLiveData == null) {
            totalDataLiveData = new MutableLiveData<>();
        }
        timeout = false;
        // 20 * 1000 gives 20000 ms; once it fires, handleDetailBeanResult posts null for any
        // result that arrives later, including results from the follow-up upload requests.
        timeHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                timeHandler.removeCallbacks(this);
                timeout = true;
            }
        }, 20 * 1000);
        this.platform = platform;
        this.itemId = itemId;
        final Task task = new Task();
        Bundle bundle = new Bundle();
        bundle.putInt("platform", platform);
        bundle.putString("itemId", itemId);
        // The taoBaoType argument is sent to the server under the coverCalculate key.
        bundle.putInt("coverCalculate", taoBaoType);
        bundle.putInt("topicId", firstLevelTopic);

        task.setObject(bundle);
        task.setLoadingType("loading_product_detail");
        mRepository.loadingData(task, new LoadDataCallback<Object>() {
            @Override
            public void onLoadingSuccess(Object data) {
                DetailProductBean bean = (DetailProductBean) data;
                handleDetailBeanResult(bean);
            }

            @Override
            public void onLoadingFailed(String errMsg) {
                // A failure sets null on the UI thread, which observers use to tell a failed load
                // apart from a list.
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        totalDataLiveData.setValue(null);
                    }
                });
            }
        }, 1);
        return totalDataLiveData;
    }

    MutableLiveData<ProductAction> getActionLiveData() {
        if (mActionLiveData == null) {
            mActionLiveData = new MutableLiveData<>();
        }
        return mActionLiveData;
    }

    MutableLiveData<Boolean> getAddFavLiveData() {
        if (addFavLiveData == null) {
            addFavLiveData = new MutableLiveData<>();
        }
        return addFavLiveData;
    }

    MutableLiveData<Boolean> getDelFavLiveData() {
        if (delFavLiveData == null) {
            delFavLiveData = new MutableLiveData<>();
        }
        return delFavLiveData;
    }

    MutableLiveData<List<LanternBean>> getLanternDataLiveData() {
        if (lanternDataLiveData == null) {
            lanternDataLiveData = new MutableLiveData<>();
        }
        return lanternDataLiveData;
    }

    MutableLiveData<RedPacketDialogBean> getRedPacketBeanLiveData() {
        if (redPacketDialogBeanMutableLiveData == null) {
            redPacketDialogBeanMutableLiveData = new MutableLiveData<>();
        }
        return redPacketDialogBeanMutableLiveData;
    }

    /**
     * Reports a finished order and expects a RedPacketDialogBean back; getRedPacketBeanLiveData
     * must have run first, because both outcomes set that field directly on the UI thread.
     */
    void doOrderCallBack(String orderNumber, String productId, int activityId) {
        final Task task = new Task();
        task.setLoadingType("callback_after_buy");
        Bundle bundle = new Bundle();
        String str = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCdDC3Jm23ruHn4bZJLEPq6/ql/+2hvMMTJBzCprv37zxsSmMMHOgxraG/1k4pbw/GWft5dH209TXKSM+Bi5Iv0tj6fHsZwVClyEwKORMjImEA+R0W3AoazzhRX9mfe6Wp+x9gP7TAJyvOMSHe7gog5noNZaLMQvd8JcWMXh77xtQIDAQAB";
        // The three ids are joined with commas, for example "A1", "99" and 5 give "A1,99,5", and
        // this text is passed to RSAUtils.encrypt with the constant above; the plain ids are sent
        // too.
        String finalStr = orderNumber + "," + productId + "," + activityId;
        String finalId = RSAUtils.encrypt(str, finalStr);
        bundle.putString("order_id", orderNumber);
        bundle.putString("product_id", productId);
        bundle.putInt("special_topic_id", activityId);
        bundle.putInt("topicId", firstLevelTopic);
        bundle.putString("encrypt", finalId);
        task.setObject(bundle);
        mRepository.loadingData(task, new LoadDataCallback<Object>() {
            @Override
            public void onLoadingSuccess(Object data) {
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        redPacketDialogBeanMutableLiveData.setValue((RedPacketDialogBean) data);
                    }
                });

            }

            @Override
            public void onLoadingFailed(String errMsg) {
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        redPacketDialogBeanMutableLiveData.setValue(null);
                    }
                });
            }
        });
    }

    /**
     * A success flips hasAddCard on the callback thread, since ObservableBoolean does not need the
     * UI thread, and then sets true on addFavLiveData; a failure sets false and leaves hasAddCard
     * unchanged.
     */
    void doAddFavAction(String itemId, int platform) {
        final Task task = new Task();
        task.setLoadingType("add_collection_type");
        Bundle bundle = new Bundle();
        bundle.putString("itemId", itemId);
        bundle.putInt("platform", platform);
        task.setObject(bundle);
        mRepository.loadingData(task, new LoadDataCallback<Object>() {
            @Override
            public void onLoadingSuccess(Object data) {
                hasAddCard.set(true);
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        addFavLiveData.setValue(true);
                    }
                });
            }

            @Override
            public void onLoadingFailed(String errMsg) {
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        addFavLiveData.setValue(false);
                    }
                });
            }
        });
    }

    /**
     * The reverse of doAddFavAction: a success clears hasAddCard and sets true on delFavLiveData,
     * while a failure sets false and leaves hasAddCard as it was.
     */
    void doDelFavAction(String itemId, int platform) {
        final Task task = new Task();
        task.setLoadingType("del_collection_type");
        Bundle bundle = new Bundle();
        bundle.putString("itemId", itemId);
        bundle.putInt("platform", platform);
        task.setObject(bundle);
        mRepository.loadingData(task, new LoadDataCallback<Object>() {
            @Override
            public void onLoadingSuccess(Object data) {
                hasAddCard.set(false);
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        delFavLiveData.setValue(true);
                    }
                });
            }

            @Override
            public void onLoadingFailed(String errMsg) {
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        delFavLiveData.setValue(false);
                    }
                });
            }
        });
    }

    /**
     * 组装数据源
     *
     * @param productDetailBean
     * @return
     */
    private List<MultiTypeAsyncAdapter.IItem> decorationData(DetailProductBean productDetailBean) {
        // Each builder returns an item even when the response lacks a detail, so the list always
        // has exactly four entries, which fetchSimilarLiveData depends on.
        List<MultiTypeAsyncAdapter.IItem> resultList = new ArrayList<>();
        // The header is built first and kept in a field; building it also runs the coupon and
        // action parsing that fills the price and buy-type fields.
        headProductItem = generationHeadProductItem(productDetailBean);
        resultList.add(headProductItem);
        resultList.add(generationCommendItem(productDetailBean));
        resultList.add(generationOwnerItem(productDetailBean));
        resultList.add(generationBabyDetailItem(productDetailBean));
        return resultList;
    }

    /**
     * 为视图传递数据
     */
    private void setViewPagerLiveData(DetailProductBean productDetailBean) {
        // The same carousel list feeds both the combined view-pager bean and the separate image
        // and video observables.
        HeadViewPagerBean headViewPager = new HeadViewPagerBean();
        headViewPager.setImgData(productDetailBean.getCarouselImageList());
        headViewPager.setVideoBean(productDetailBean.getVideo());
        headViewPagerData.set(headViewPager);
        imgData.set(productDetailBean.getCarouselImageList());
        videoBeans.set(productDetailBean.getVideo());
    }

    /**
     * 生成产品头部商品item数据
     *
     * @param productDetailBean
     * @return
     */
    private HeadProductTitleItem generationHeadProductItem(DetailProductBean productDetailBean) {
        // 处理优惠券相关的数据
        handleCouponDataSource(productDetailBean);
        // 处理所有action相关的数据
        handleActionDataSource(productDetailBean);
        // The subtype is picked in order: buyType 2 gives OneBuyTitleItem even if there is
        // pre-sale info, then pre-sale info gives TbActTitleItem, and otherwise a plain header is
        // used.
        HeadProductTitleItem headProductTitle = new HeadProductTitleItem();
        if (buyType == 2) {
            headProductTitle = new OneBuyTitleItem();
            OneBuyTitleItem oneBuyTitleItem = (OneBuyTitleItem) headProductTitle;
            oneBuyTitleItem.oneBuyEndTime = oneBuyEndTime;
            oneBuyTitleItem.oneBuyStartTime = oneBuyStartTime;
            oneBuyTitleItem.buyType = buyType;
            oneBuyTitleItem.status = status;
            oneBuyTitleItem.daySale = daySale;
            oneBuyTitleItem.inventory = inventory;
            // The one-buy countdown uses the server's current timestamp instead of the device
            // clock, and curTime keeps the same value.
            oneBuyTitleItem.currentTime = productDetailBean.getCurrent_timestamp();
            curTime = productDetailBean.getCurrent_timestamp();
        } else if (preSaleInfoBean != null) {
            headProductTitle = new TbActTitleItem();
        }
        // Without a product detail the chosen header item is returned with none of these fields
        // filled in.
        if (productDetailBean != null) {
            DetailProductBean.ProductDetailBean productDetail = productDetailBean.getProductDetail();
            if (productDetail != null) {
                headProductTitle.imgUrl = productDetailBean.getCarouselImageList();
                headProductTitle.videoBean = productDetailBean.getVideo();
                headProductTitle.title = productDetail.getTitle();

                // An empty product title falls back to the marketing title.
                if (TextUtils.isEmpty(headProductTitle.title)) {
                    headProductTitle.title = actionTitle;
                }

                // With rebateType 1 the member price is computed from finalPrice and redPacket; if
                // that throws, the plain finalPrice is shown instead.
                String price = finalPrice;
                if (rebateType == 1) {
                    try {
                        price = ProductConvertUtils.getMemberPrice(rebateType, finalPrice, redPacket);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                headProductTitle.finalPrice = price;
                headProductTitle.beforePrice = beforePrice;
                headProductTitle.sales = productSale;
                headProductTitle.source = productDetailBean.getPlatform();
                headProductTitle.onClickListener = onClickListener;
                headProductTitle.redPacketValue = redPacket;
                headProductTitle.isMember = isMember;
                headProductTitle.pageState = pageState;
                headProductTitle.rebateType = rebateType;
                headProductTitle.showRedPacket = (taoBaoType == 1);
                headProductTitle.postage = (productDetail.getHasFreePost() == 1);
                headProductTitle.hasCoupon = hasCoupon.get();
                // Coupon fields come from couponInfo, which may hold this response's coupon or one
                // stored earlier through setCouponInfo.
                headProductTitle.couponStart = couponInfo.getStart();
                headProductTitle.couponEnd = couponInfo.getEnd();
                headProductTitle.couponUrl = couponInfo.getUrl();
                headProductTitle.couponValue = couponInfo.getValue();
                headProductTitle.couponTimeShow = couponInfo.getTimeShow();
                // The coupon text is copied into the observables so that bound views outside the
                // list show the same values.
                couponTimeShow.set(headProductTitle.couponTimeShow);
                couponValue.set(headProductTitle.couponValue);
                headProductTitle.setYueSheng();
                headProductTitle.preSaleInfoBean = preSaleInfoBean;
                headProductTitle.shopLogo = shopLogo;
                headProductTitle.shopDesc = shopDesc;
                headProductTitle.koiFishDesc = koiFishDesc;
                headProductTitle.isSelfSale = isSelfSale;
                headProductTitle.isNewMemberStyle = detailMemberStyle;
            }
        }
        return headProductTitle;
    }

    /**
     * Only a hasCoupon value of 1 stores the coupon and sets the flag; other values leave the
     * earlier coupon and flag in place. The category id is updated only when it is positive and
     * otherwise keeps its last value.
     */
    private void handleCouponDataSource(DetailProductBean productDetailBean) {
        if (productDetailBean == null)
            return;
        Coupon coupon = productDetailBean.getCoupon();
        if (coupon == null)
            return;
        DetailProductBean.ProductDetailBean productDetail = productDetailBean.getProductDetail();
        if (productDetail == null)
            return;

        if (productDetail.getHasCoupon() == 1) {  // 有优惠券
            couponInfo = coupon;
            hasCoupon.set(true);
        }
        if (productDetail.getCategoryId() > 0) {
            categoryId = productDetail.getCategoryId();
        }
    }

    /**
     * 改变营销 action 组装字段
     *
     * @param productDetailBean
     */
    private void handleActionDataSource(DetailProductBean productDetailBean) {
        // Parses calculate_action and copies its launch-param data into the fields that the header
        // and getGoodsStatus read; an empty action posts null to the action LiveData instead.
        if (productDetailBean != null && !TextUtils.isEmpty(productDetailBean.getCalculate_action())) {
            ProductAction productAction = GsonUtil.fromJson(productDetailBean.getCalculate_action(), ProductAction.class);
            ProductAction.LaunchParamsBean.DataBean datalaunch = productAction.getLaunchParams().getData();
            setRedPacket(datalaunch.getRed_packet());
            setTaoBaoType(datalaunch.getType());
            setFinalPrice(datalaunch.getFinal_price());
            setBeforePrice(datalaunch.getDiscount_price());
            setProductSale(datalaunch.getDetail_month_sales());
            isZeroPurchase = datalaunch.getIs_zero_purchase();
            rebateType = datalaunch.getRebate_type();
            shopLogo = datalaunch.getShopLogo();
            shopDesc = datalaunch.getShopDesc();
            koiFishDesc = datalaunch.getKoiFishDesc();
            isSelfSale = datalaunch.getSelf_run() == 1;
            // Zero-purchase takes precedence: is_zero_purchase 1 gives pageState 2 whatever the
            // rebate type is, rebate_type 3 with no zero purchase gives 1, and rebate_type 1 gives
            // 0.
            if (isZeroPurchase == 1) {
                pageState = 2;
            } else if (rebateType == 2 || rebateType == 3) {
                pageState = 1;
            } else {
                pageState = 0;
            }
            // A missing pre-sale block keeps the earlier preSaleInfoBean rather than clearing it.
            if (datalaunch.getPre_sale_info() != null) {
                preSaleInfoBean = datalaunch.getPre_sale_info();
            }
            oneBuyEndTime = datalaunch.getOneBuyEndTime();
            oneBuyStartTime = datalaunch.getOneBuyStartTime();
            buyType = datalaunch.getBuyType();
            status = datalaunch.getStatus();
            daySale = datalaunch.getDaySale();
            inventory = datalaunch.getInventory();
            period = datalaunch.getPeriod();

            // postValue is used because this runs on the repository callback thread.
            getActionLiveData().postValue(productAction);
        } else {
            getActionLiveData().postValue(null);
        }
    }

    /**
     * Returns true for null or empty text and for any text that contains "null", for example
     * "abcnull".
     */
    private boolean containNull(String value) {
        if (value == null || TextUtils.isEmpty(value)) {
            return true;
        }
        return value.contains("null");
    }

    /**
     * Returns an empty item when the detail is missing, which keeps the detail list at four rows.
     */
    private CommendItem generationCommendItem(DetailProductBean productDetailBean) {
        if (productDetailBean == null) {
            return new CommendItem();
        }
        DetailProductBean.ProductDetailBean productDetail = productDetailBean.getProductDetail();
        if (productDetail == null) {
            return new CommendItem();
        }
        CommendItem commendItem = new CommendItem();
        commendItem.onClickListener = onClickListener;
        commendItem.commendCount = productDetail.getCommentCount();
        commendItem.commentData = productDetailBean.getRate();
        return commendItem;
    }

    /**
     * Copies the three shop scores and the seller's name and icon; returns an empty item when the
     * detail is missing, which keeps the row count at four.
     */
    private OwnerItem generationOwnerItem(DetailProductBean productDetailBean) {
        if (productDetailBean == null) {
            return new OwnerItem();
        }
        DetailProductBean.ProductDetailBean productDetail = productDetailBean.getProductDetail();
        if (productDetail == null) {
            return new OwnerItem();
        }
        OwnerItem ownerItem = new OwnerItem();
        ownerItem.babyDes = productDetail.getDescScore();
        ownerItem.buyerServer = productDetail.getServScore();
        ownerItem.expressServer = productDetail.getPostScore();
        ownerItem.shopName = productDetail.getSellerName();
        ownerItem.shopImgUrl = productDetail.getSellerIcon();
        return ownerItem;
    }


    /**
     * The picture list becomes one image item per URL; if the list is null, the item's data is not
     * set.
     */
    private BabyDetailItem generationBabyDetailItem(DetailProductBean productDetailBean) {
        if (productDetailBean == null) {
            return new BabyDetailItem();
        }
        DetailProductBean.ProductDetailBean productDetail = productDetailBean.getProductDetail();
        if (productDetail == null) {
            return new BabyDetailItem();
        }
        BabyDetailItem babyDetailItem = new BabyDetailItem();
        List<String> imgUrlList = productDetailBean.getPicureList();
        if (imgUrlList != null) {
            babyDetailItem.data = generationBadyDes(imgUrlList);
        }
        return babyDetailItem;
    }

    /**
     * The column mode is copied onto the item so that it lays its rows out to match the list
     * builders chosen below.
     */
    private SimilarRecommendItem generationSimilarRecommendItem(ProductBean productBean) {
        if (productBean == null) {
            return new SimilarRecommendItem();
        }
        SimilarRecommendItem similarRecommendItem = new SimilarRecommendItem();
        similarRecommendItem.listColumn = listColumn;
        similarRecommendItem.data = generationSimilarRecommend(productBean.getProducts());
        return similarRecommendItem;
    }

    /**
     * With listColumn 1 this delegates to the vertical builder; otherwise each product becomes a
     * ProductItem, or a LevelProductItem for a new-style card. A null list gives an empty result.
     */
    private List<MultiTypeAsyncAdapter.IItem> generationSimilarRecommend(List<ProductBean.ProductItem> productItems) {
        if (listColumn == 1) {
            return generationSimilarVerticalRecommend(productItems);
        }
        List<MultiTypeAsyncAdapter.IItem> result = new ArrayList<>();
        if (productItems == null) {
            return result;
        }

        for (ProductBean.ProductItem productItem : productItems) {
            ProductItem similarItem = new ProductItem();
            if (ProductConvertUtils.isNewStyle(productItem.getCardType())) {
                similarItem = new LevelProductItem();
            }
            similarItem.setProductImg(productItem.getProductImg());
            similarItem.setProductFrom(productItem.getProductFrom());
            similarItem.setProductItemClick(onProductClickListener);
            similarItem.setProductSales(productItem.getProductSales());
            similarItem.setProductTitle(productItem.getProductTitle());
            similarItem.setShowPostLabel(productItem.isShowPostLabel());
            similarItem.setRedPacket(productItem.getRedPacket());
            similarItem.setTaoType(productItem.getType());
            similarItem.setAction(productItem.getAction());
            similarItem.setMember(isMember);
            similarItem.setIs_zero_purchase(productItem.getIs_zero_purchase());
            similarItem.setRebate_type(productItem.getRebate_type());
            similarItem.setThemeType(productItem.getThemeType());

            similarItem.setImgLeftUrl(productItem.getImgLeftUrl());
            similarItem.setShopDesc(productItem.getShopDesc());
            similarItem.setShopLogo(productItem.getShopLogo());
            similarItem.setKoiFishDesc(productItem.getKoiFishDesc());
            similarItem.setSelfSale(productItem.getSelfRunType() == 1);

            similarItem.setOneBuyEndTime(productItem.getOneBuyEndTime());
            similarItem.setOneBuyStartTime(productItem.getOneBuyStartTime());
            similarItem.setBuyType(productItem.getBuyType());
            similarItem.setStatus(productItem.getStatus());
            similarItem.setDaySale(productItem.getDaySale());
            similarItem.setInventory(productItem.getInventory());

            similarItem.setCardType(productItem.getCardType());
            similarItem.setProductDes(productItem.getProductDes());
            similarItem.setBtnContent(productItem.getBtnContent());
            similarItem.setProductLabel(ProductConvertUtils.getProductLabel(productItem.getProductLabel()));
            // With a ticket, every coupon field is copied and its value is also shown as the
            // product ticket; without one, the coupon carries only the product URL.
            Coupon coupon = new Coupon();
            ProductBean.ProductItem.Coupon productCoupon = productItem.getProductTicket();
            if (productCoupon != null) {
                coupon.setEnd(productCoupon.getEnd());
                coupon.setInfo(productCoupon.getInfo());
                coupon.setUrl(productCoupon.getUrl());
                coupon.setTotal(productCoupon.getTotal());
                coupon.setRemain(productCoupon.getRemain());
                coupon.setStart(productCoupon.getStart());
                coupon.setValue(productCoupon.getValue());
                coupon.setTimeShow(productCoupon.getTime_show());
                similarItem.setProductTicket(productCoupon.getValue());
            } else {
                coupon.setUrl(productItem.getUrl());
            }
            similarItem.setCoupon(coupon);
            similarItem.setUrl(productItem.getUrl());
            similarItem.setProductPrice(productItem.getProductPrice());
            similarItem.setProductBeforePrice(productItem.getProductBeforePrice());
            result.add(similarItem);
        }
        return result;
    }

    /**
     * Same field mapping as the grid builder, but it uses vertical item types and also passes the
     * pre-sale info.
     */
    private List<MultiTypeAsyncAdapter.IItem> generationSimilarVerticalRecommend(List<ProductBean.ProductItem> productItems) {
        List<MultiTypeAsyncAdapter.IItem> result = new ArrayList<>();
        if (productItems == null) {
            return result;
        }

        for (ProductBean.ProductItem productItem : productItems) {
            VerticalProductItem similarItem = new VerticalProductItem();
            if (ProductConvertUtils.isNewStyle(productItem.getCardType())) {
                similarItem = new VerticalTwoProductItem();
            }
            // Checked after the new-style test, so pre-sale info wins: a new-style card with
            // pre-sale info still becomes a TbProductItem.
            if (productItem.getPre_sale_info() != null) {
                similarItem = new TbProductItem();
            }
            similarItem.setProductImg(productItem.getProductImg());
            similarItem.setProductFrom(productItem.getProductFrom());
            similarItem.setProductItemClick(onProductClickListener);
            similarItem.setProductSales(productItem.getProductSales());
            similarItem.setProductTitle(productItem.getProductTitle());
            similarItem.setShowPostLabel(productItem.isShowPostLabel());
            similarItem.setRedPacket(productItem.getRedPacket());
            similarItem.setTaoType(productItem.getType());
            similarItem.setAction(productItem.getAction());
            similarItem.setMember(isMember);
            similarItem.setIs_zero_purchase(productItem.getIs_zero_purchase());
            similarItem.setRebate_type(productItem.getRebate_type());
            similarItem.setThemeType(productItem.getThemeType());
            similarItem.setPreSaleInfoBean(productItem.getPre_sale_info());

            similarItem.setImgLeftUrl(productItem.getImgLeftUrl());
            similarItem.setShopDesc(productItem.getShopDesc());
            similarItem.setShopLogo(productItem.getShopLogo());
            similarItem.setKoiFishDesc(productItem.getKoiFishDesc());
            similarItem.setSelfSale(productItem.getSelfRunType() == 1);

            similarItem.setOneBuyEndTime(productItem.getOneBuyEndTime());
            similarItem.setOneBuyStartTime(productItem.getOneBuyStartTime());
            similarItem.setBuyType(productItem.getBuyType());
            similarItem.setStatus(productItem.getStatus());
            similarItem.setDaySale(productItem.getDaySale());
            similarItem.setInventory(productItem.getInventory());

            similarItem.setCardType(productItem.getCardType());
            similarItem.setProductDes(productItem.getProductDes());
            similarItem.setBtnContent(productItem.getBtnContent());
            similarItem.setProductLabel(ProductConvertUtils.getProductLabel(productItem.getProductLabel()));
            Coupon coupon = new Coupon();
            ProductBean.ProductItem.Coupon productCoupon = productItem.getProductTicket();
            if (productCoupon != null) {
                coupon.setEnd(productCoupon.getEnd());
                coupon.setInfo(productCoupon.getInfo());
                coupon.setUrl(productCoupon.getUrl());
                coupon.setTotal(productCoupon.getTotal());
                coupon.setRemain(productCoupon.getRemain());
                coupon.setStart(productCoupon.getStart());
                coupon.setValue(productCoupon.getValue());
                coupon.setTimeShow(productCoupon.getTime_show());
                similarItem.setProductTicket(productCoupon.getValue());
            } else {
                coupon.setUrl(productItem.getUrl());
            }
            similarItem.setCoupon(coupon);
            similarItem.setUrl(productItem.getUrl());
            similarItem.setProductPrice(productItem.getProductPrice());
            similarItem.setProductBeforePrice(productItem.getProductBeforePrice());
            result.add(similarItem);
        }
        return result;
    }

    /**
     * Keeps the input order and gives one ImageItem per URL; the caller has already rejected a
     * null list.
     */
    private List<MultiTypeAsyncAdapter.IItem> generationBadyDes(List<String> imgUrlList) {
        List<MultiTypeAsyncAdapter.IItem> result = new ArrayList<>();
        for (String imgUrl : imgUrlList) {
            ImageItem imageItem = new ImageItem();
            imageItem.setUrl(imgUrl);
            result.add(imageItem);
        }
        return result;
    }

    /**
     * Downloads the page at the given URL and forwards its body to the upload matching type, whose
     * two accepted values equal the loading types used by saveDetailInfo and savePictureInfo. Any
     * other type only logs the body.
     */
    private void getTaoBaoDetail(String url, final String type) {
        final Task task = new Task();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putInt("topicId", firstLevelTopic);

        task.setObject(bundle);
        task.setLoadingType("loading_taobao_detail");
        mRepository.loadingData(task, new LoadDataCallback<Object>() {
            @Override
            public void onLoadingSuccess(Object data) {
                ResponseBody responseBody = (ResponseBody) data;
                try {
                    // ResponseBody.string reads the whole body and can throw IOException; an
                    // IOException is only printed, so no LiveData is updated on that path.
                    String info = responseBody.string();
                    if (type.equals("uploading_taobao_detail")) {
                        saveDetailInfo(info);
                    } else if (type.equals("uploading_taobao_detail_info")) {
                        savePictureInfo(info);
                    }
                    KLog.i(info);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLoadingFailed(String errMsg) {
                KLog.i(errMsg);
            }
        }, 1);
    }

    /**
     * Uploads the fetched detail page under the stored platform and item id. The response goes
     * back into handleDetailBeanResult, which can then request the pictures or finish building the
     * list.
     */
    private void saveDetailInfo(String info) {
        final Task task = new Task();
        Bundle bundle = new Bundle();
        bundle.putInt("platform", platform);
        bundle.putString("itemId", itemId);
        bundle.putString("detail", info);
        bundle.putInt("topicId", firstLevelTopic);

        task.setObject(bundle);
        task.setLoadingType("uploading_taobao_detail");
        mRepository.loadingData(task, new LoadDataCallback<Object>() {
            @Override
            public void onLoadingSuccess(Object data) {
                DetailProductBean bean = (DetailProductBean) data;
                handleDetailBeanResult(bean);
            }

            @Override
            public void onLoadingFailed(String errMsg) {
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        totalDataLiveData.setValue(null);
                    }
                });
            }
        }, 1);
    }

    /**
     * Uploads the fetched picture page. As with saveDetailInfo, the response goes back into
     * handleDetailBeanResult, and a failure sets null on totalDataLiveData.
     */
    private void savePictureInfo(String info) {
        final Task task = new Task();
        Bundle bundle = new Bundle();
        bundle.putInt("platform", platform);
        bundle.putString("itemId", itemId);
        bundle.putString("detail", info);
        bundle.putInt("topicId", firstLevelTopic);

        task.setObject(bundle);
        task.setLoadingType("uploading_taobao_detail_info");
        mRepository.loadingData(task, new LoadDataCallback<Object>() {
            @Override
            public void onLoadingSuccess(Object data) {
                DetailProductBean bean = (DetailProductBean) data;
                handleDetailBeanResult(bean);
            }

            @Override
            public void onLoadingFailed(String errMsg) {
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        totalDataLiveData.setValue(null);
                    }
                });
            }
        }, 1);
    }

    /**
     * 处理详情接口返回的数据
     *
     * @param bean
     */
    private void handleDetailBeanResult(DetailProductBean bean) {
        // After the 20-second timer has fired, every result, including one from an upload, only
        // sets null.
        if (timeout) {
            ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    if (totalDataLiveData != null) {
                        totalDataLiveData.setValue(null);
                    }
                }
            });
            return;
        }
        action = bean.getRateAction();
        DetailProductBean.ProductDetailBean productDetail = bean.getProductDetail();
        // A response without a product detail returns here without posting anything, so observers
        // receive no value.
        if (productDetail == null)
            return;
        boolean hasDetail = (productDetail.getHasDetail() == 1);
        boolean hasPic = (productDetail.getHasPictures() == 1);
        // The list is built only when both flags are 1. For example, hasDetail 0 with hasPictures
        // 0 fetches the detail page first; an upload reply with hasDetail 1 and hasPictures 0 then
        // fetches the pictures; a reply with both set to 1 builds the list.
        if (hasDetail && hasPic) {
            if (totalDataLiveData != null) {
                if (bean.getProductDetail() == null) {
                    return;
                }
                hasAddCard.set(bean.getHasAddCart() == 1);
                setViewPagerLiveData(bean);
                DetailiItems = decorationData(bean);   // 组装数据源
                // An empty response URL falls back to the coupon URL.
                if (TextUtils.isEmpty(bean.getUrl())) {
                    url = couponInfo.getUrl();
                } else {
                    url = bean.getUrl();
                }
                // setValue on the UI thread is used because this method runs on repository
                // callbacks; lanternDataLiveData has to have been created through its getter
                // first.
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        totalDataLiveData.setValue(DetailiItems);
                        lanternDataLiveData.setValue(bean.getLanternList());    // 消息轮播
                    }
                });
            }
        } else if (!(productDetail.getHasDetail() == 1)) {
            // A missing detail is fetched first even when the pictures are missing too; the
            // pictures are fetched on a later pass.
            getTaoBaoDetail(bean.getBaseDetailUrl(), "uploading_taobao_detail");
        } else if (!(productDetail.getHasPictures() == 1)) {
            getTaoBaoDetail(bean.getPicDetailUrl(), "uploading_taobao_detail_info");
        }
    }

    MutableLiveData<List<MultiTypeAsyncAdapter.IItem>> getSimilarLiveData() {
        if (similarLiveData == null) {
            similarLiveData = new MutableLiveData<>();
        }
        return similarLiveData;
    }

    /**
     * Needs the detail list to exist: with exactly four rows the recommend item is appended and
     * the whole list goes to totalDataLiveData, otherwise the item at index 4 is refilled in place
     * and the list goes to similarLiveData. If the detail list is null, a successful response
     * posts nothing.
     */
    void fetchSimilarLiveData(long categoryId, String itemId, int firstLevelTopic) {
        if (page == -1) {
            ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    ArrayList<MultiTypeAsyncAdapter.IItem> data = new ArrayList<>();
                    similarLiveData.setValue(data);
                }
            });
            return;
        }
        final Task task = new Task();
        Bundle bundle = new Bundle();
        bundle.putLong("catalogue_id", categoryId);
        bundle.putString("item_id", itemId);
        bundle.putInt("page", page);
        bundle.putInt("topicId", firstLevelTopic);

        task.setObject(bundle);
        task.setLoadingType("loading_similar_recommend");
        mRepository.loadingData(task, new LoadDataCallback<Object>() {
            @Override
            public void onLoadingSuccess(Object data) {
                ProductBean productBean = (ProductBean) data;
                totalStyleSize = 4;
                // For example, a list of size 4 grows to 5 with the recommend item at index 4;
                // every later call finds size 5 and takes the refill branch.
                if (DetailiItems != null && DetailiItems.size() == totalStyleSize) {
                    DetailiItems.add(generationSimilarRecommendItem(productBean));
                    ThreadUtils.runInUIThread(new Runnable() {
                        @Override
                        public void run() {
                            totalDataLiveData.setValue(DetailiItems);
                        }
                    });
                } else {
                    if (DetailiItems != null) {
                        // The cast depends on index 4 holding the item that the first successful
                        // call appended.
                        SimilarRecommendItem similarRecommendItem = (SimilarRecommendItem) DetailiItems.get(totalStyleSize);
                        if (similarRecommendItem != null && similarRecommendItem.data != null && similarRecommendItem.data.size() > 0) {
                            // Old products are removed before the new page's products are added,
                            // so the item holds only the latest page.
                            similarRecommendItem.data.clear();
                        }
                        similarRecommendItem.data.addAll(generationSimilarRecommend(productBean.getProducts()));
                        ThreadUtils.runInUIThread(new Runnable() {
                            @Override
                            public void run() {
                                similarLiveData.setValue(DetailiItems);
                            }
                        });
                    }

                }
            }

            @Override
            public void onLoadingFailed(String errMsg) {
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        similarLiveData.setValue(null);
                    }
                });
            }
        }, 1);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (onBoundScrollListener != null) {
            onBoundScrollListener = null;
        }
        if (onClickListener != null) {
            onClickListener = null;
        }
        if (onProductClickListener != null) {
            onProductClickListener = null;
        }
    }

    /**
     * Sends buy_type, period and status from the last parsed calculate_action, so before any
     * detail has loaded these are still 0, null and 0; the caller's callback receives the result
     * directly.
     */
    void getGoodsStatus(int platform, String itemId, int topicId, String traceInfo, LoadDataCallback callback) {

        final Task task = new Task();
        Bundle bundle = new Bundle();
        bundle.putInt("platform", platform);
        bundle.putString("itemId", itemId);
        bundle.putInt("topicId", topicId);
        bundle.putInt("buy_type", buyType);
        bundle.putString("period", period);
        bundle.putInt("status", status);
        bundle.putString("trace_info", traceInfo);

        task.setObject(bundle);
        task.setLoadingType("get_goods_status");
        mRepository.loadingData(task, callback, 1);
    }
}
