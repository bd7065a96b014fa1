/*
 * Loads a product's detail for the detail screen and turns it into the rows a multi-type adapter
 * shows: pager header, title header, comments, shop scores, description images and, later, similar
 * products. A detail request goes through the repository, and its result passes to
 * handleDetailBeanResult. That method either builds the five rows and publishes them or, while the
 * product lacks detail or picture data, downloads that data from a page URL, uploads it and
 * re-enters with the new result. The row list is shared state that fetchSimilarLiveData extends
 * page by page, and a 20-second timer turns late results into null. Most LiveData fields are
 * created lazily by their getters while callbacks write them without null checks, so the getters
 * must run before results arrive.
 */
package com.ralrotix.mall.detail;

import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import com.socks.library.KLog;
import com.ralrotix.base.base.BaseViewModel;
import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.base.bean.Coupon;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.data.Task;
import com.ralrotix.base.data.TasksRepository;
import com.ralrotix.base.utils.ThreadUtils;
import com.ralrotix.bussiness.bean.ProductBean;
import com.ralrotix.bussiness.bean.ProductItem;
import com.ralrotix.bussiness.listener.ProductItemClick;
import com.ralrotix.mall.bean.DetailProductBean;
import com.ralrotix.mall.bean.LanternBean;
import com.ralrotix.mall.detail.bean.ImageItem;
import com.ralrotix.mall.detail.bean.recycle.BabyDetailItem;
import com.ralrotix.mall.detail.bean.recycle.CommendItem;
import com.ralrotix.mall.detail.bean.recycle.HeadProductTitleItem;
import com.ralrotix.mall.detail.bean.recycle.HeadViewPagerItem;
import com.ralrotix.mall.detail.bean.recycle.OwnerItem;
import com.ralrotix.mall.detail.bean.recycle.SimilarRecommendItem;
import com.ralrotix.mall.widget.BannerLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

@SuppressWarnings("unchecked")
public class NewProductDetailViewModel extends BaseViewModel {
    /**
     * Receives the assembled row list, or null when a load fails or a result arrives after the
     * timeout; fetchSimilarLiveData also republishes the grown list here once.
     */
    private MutableLiveData<List<MultiTypeAsyncAdapter.IItem>> totalDataLiveData;
    private MutableLiveData<List<String>> viewPagerLiveData;
    private MutableLiveData<List<LanternBean>> lanternDataLiveData;
    private MutableLiveData<List<MultiTypeAsyncAdapter.IItem>> babyLiveData;
    private MutableLiveData<List<MultiTypeAsyncAdapter.IItem>> similarLiveData;
    /**
     * Rows built by decorationData and then extended by fetchSimilarLiveData with a
     * SimilarRecommendItem at index 5; the same list object is handed to the LiveData, so later
     * additions change what observers already hold.
     */
    private List<MultiTypeAsyncAdapter.IItem> DetailiItems;
    private HeadProductTitleItem headProductItem;
    private HeadViewPagerItem headViewPagerItem;
    /**
     * Next similar-products page to request; starts at 1, is replaced by the server's next_page
     * after each load, and -1 stops further requests.
     */
    private int page = 1;
    private String itemId;
    /**
     * Set by the timer armed in getTotalDataLiveData; once true, handleDetailBeanResult discards
     * every result, including those from the upload chain, and publishes null.
     */
    private boolean timeout;
    /**
     * platform and itemId are remembered from the last detail request so saveDetailInfo and
     * savePictureInfo upload for the same product.
     */
    private int platform;
    private Handler timeHandler;
    /**
     * Number of rows decorationData produces; fetchSimilarLiveData sets it to 5 and compares the
     * row list size against it to tell the first similar page from later ones.
     */
    private int totalStyleSize;
    public MutableLiveData<DetailProductBean.ProductDetailBean> productDetailLiveData;
    private MutableLiveData<Boolean> addFavLiveData;
    private MutableLiveData<Boolean> delFavLiveData;
    /**
     * Prices are supplied through the setters, not read from the bean, and are copied into both
     * header rows when the rows are built, so they must be set before the detail result is handled
     * or the rows get null.
     */
    private String finalPrice;
    private String beforePrice;
    public String jumpUrl;
    /**
     * Replaced with the bean's rate action each time a detail result is handled, even when the
     * rows are not built on that pass.
     */
    private DetailProductBean.rateAction action;
    public OnClickListener onClickListener;
    BannerLayout.OnBoundScrollListener onBoundScrollListener;
    /**
     * Set from the bean's hasAddCart when rows are built and flipped by successful add or delete
     * calls; failures leave it unchanged.
     */
    public ObservableBoolean hasAddCard;
    /**
     * Raised when the product reports a coupon or through setCouponInfo; handleCouponDataSource
     * never lowers it.
     */
    public ObservableBoolean hasCoupon;
    public Coupon couponInfo;
    public  ProductItemClick onProductClickListener;

    /**
     * The no-argument Handler binds to the constructing thread's Looper, which must exist; the
     * timeout timer posts to it.
     */
    public NewProductDetailViewModel(@NonNull Application application , TasksRepository repository) {
        super(application,repository);
        initObservableField();
        timeHandler = new Handler();
    }

    public HeadProductTitleItem getHeadProductItem() {
        return headProductItem;
    }

    public void setHeadProductItem(HeadProductTitleItem headProductItem) {
        this.headProductItem = headProductItem;
    }

    public HeadViewPagerItem getHeadViewPagerItem() {
        return headViewPagerItem;
    }

    public void setHeadViewPagerItem(HeadViewPagerItem headViewPagerItem) {
        this.headViewPagerItem = headViewPagerItem;
    }

    public String getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
    }

    public String getBeforePrice() {
        return beforePrice;
    }

    public void setBeforePrice(String beforePrice) {
        this.beforePrice = beforePrice;
    }

    public DetailProductBean.rateAction getAction() {
        return action;
    }

    public void setAction(DetailProductBean.rateAction action) {
        this.action = action;
    }

    public Coupon getCouponInfo() {
        return couponInfo;
    }

    /**
     * The argument must be non-null because its hasCoupon field is read to update the observable
     * flag.
     */
    public void setCouponInfo(Coupon couponInfo) {
        this.couponInfo = couponInfo;
        hasCoupon.set(couponInfo.hasCoupon);
    }

    public BannerLayout.OnBoundScrollListener getOnBoundScrollListener() {
        return onBoundScrollListener;
    }

    public void setOnBoundScrollListener(BannerLayout.OnBoundScrollListener onBoundScrollListener) {
        this.onBoundScrollListener = onBoundScrollListener;
    }

    public ProductItemClick getOnProductClickListener() {
        return onProductClickListener;
    }

    public void setOnProductClickListener(ProductItemClick onProductClickListener) {
        this.onProductClickListener = onProductClickListener;
    }

    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    private void initObservableField() {
        hasAddCard = new ObservableBoolean(false);
        hasCoupon = new ObservableBoolean(false);
    }

    /**
     * Starts a detail load and returns the LiveData that will receive the rows; the same LiveData
     * is reused across calls. Each call posts a new timer without removing earlier ones, so a
     * timer from a previous call can still end the current load early.
     */
    MutableLiveData<List<MultiTypeAsyncAdapter.IItem>> getTotalDataLiveData(int platform, String itemId) {
        if (totalDataLiveData == null) {
            totalDataLiveData = new MutableLiveData<>();
        }
        // Cleared before the timer is armed so a new load is not rejected by an earlier expiry.
        timeout = false;
        // 20000 ms is 20 seconds; the Runnable removes itself and raises the flag.
        timeHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                timeHandler.removeCallbacks(this);
                timeout = true;
            }
        }, 20000);
        this.platform = platform;
        this.itemId = itemId;
        Task task = new Task();
        Bundle bundle = new Bundle();
        bundle.putInt("platform", platform);
        bundle.putString("itemId", itemId);

        task.setObject(bundle);
        task.setLoadingType("loading_product_detail");
        mRepository.loadingData(task, new LoadDataCallback() {
            @Override
            public void onLoadingSuccess(Object object) {
                DetailProductBean bean = (DetailProductBean) object;
                handleDetailBeanResult(bean);
            }

            @Override
            public void onLoadingFailed(String message) {
                // MutableLiveData.setValue must run on the main thread, while repository callbacks
                // may arrive elsewhere, hence the hop here and in the other callbacks.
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

    /**
     * Lazily creates the LiveData doAddFavAction writes to; call it before doAddFavAction, whose
     * callbacks assume the field exists.
     */
    MutableLiveData<Boolean> getAddFavLiveData() {
        if (addFavLiveData == null) {
            addFavLiveData = new MutableLiveData<>();
        }
        return addFavLiveData;
    }

    /**
     * Same contract as getAddFavLiveData, for doDelFavAction.
     */
    MutableLiveData<Boolean> getDelFavLiveData() {
        if (delFavLiveData == null) {
            delFavLiveData = new MutableLiveData<>();
        }
        return delFavLiveData;
    }

    /**
     * Must be called before a complete detail result is handled, because handleDetailBeanResult
     * writes this field on the UI thread without a null check.
     */
    MutableLiveData<List<LanternBean>> getLanternDataLiveData() {
        if (lanternDataLiveData == null) {
            lanternDataLiveData = new MutableLiveData<>();
        }
        return lanternDataLiveData;
    }

    /**
     * Sends an add_collection_type task for the product; success sets hasAddCard directly in the
     * callback and posts true, failure posts false and leaves hasAddCard as it was.
     */
    void doAddFavAction(String itemId, int platform) {
        Task task = new Task();
        task.setLoadingType("add_collection_type");
        Bundle bundle = new Bundle();
        bundle.putString("itemId", itemId);
        bundle.putInt("platform", platform);
        task.setObject(bundle);
        mRepository.loadingData(task, new LoadDataCallback() {
            @Override
            public void onLoadingSuccess(Object object) {
                hasAddCard.set(true);
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        addFavLiveData.setValue(true);

                    }
                });
            }

            @Override
            public void onLoadingFailed(String message) {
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
     * Mirror of doAddFavAction: success clears hasAddCard and posts true to delFavLiveData,
     * failure posts false.
     */
    void doDelFavAction(String itemId, int platform) {
        Task task = new Task();
        task.setLoadingType("del_collection_type");
        Bundle bundle = new Bundle();
        bundle.putString("itemId", itemId);
        bundle.putInt("platform", platform);
        task.setObject(bundle);
        mRepository.loadingData(task, new LoadDataCallback() {
            @Override
            public void onLoadingSuccess(Object object) {
                hasAddCard.set(false);
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        delFavLiveData.setValue(true);
                    }
                });
            }

            @Override
            public void onLoadingFailed(String message) {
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
     * Issues the same loading_product_detail request as getTotalDataLiveData but neither resets
     * timeout nor arms a timer. Success goes through handleDetailBeanResult, which publishes rows
     * to totalDataLiveData; this method itself writes productDetailLiveData only with null on
     * failure.
     */
    MutableLiveData<DetailProductBean.ProductDetailBean> getDetailProductLiveData(int platform, String itemId) {
        if (productDetailLiveData == null) {
            productDetailLiveData = new MutableLiveData<>();
        }
        this.platform = platform;
        this.itemId = itemId;
        Task task = new Task();
        Bundle bundle = new Bundle();
        bundle.putInt("platform", platform);
        bundle.putString("itemId", itemId);
        task.setObject(bundle);
        task.setLoadingType("loading_product_detail");
        mRepository.loadingData(task, new LoadDataCallback() {
            @Override
            public void onLoadingSuccess(Object object) {
                DetailProductBean bean = (DetailProductBean) object;
                handleDetailBeanResult(bean);
            }

            @Override
            public void onLoadingFailed(String message) {
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        productDetailLiveData.setValue(null);
                    }
                });
            }
        }, 1);
        return productDetailLiveData;
    }

    /**
     * Always returns exactly five items. The title item must run before the pager item reads
     * hasCoupon, so it is generated first.
     */
    private List<MultiTypeAsyncAdapter.IItem> decorationData(DetailProductBean bean) {
        List<MultiTypeAsyncAdapter.IItem> list = new ArrayList<>();
        headProductItem = generationHeadProductItem(bean);
        headViewPagerItem = generationHeadViewPagerItem(bean);
        list.add(headViewPagerItem);
        list.add(headProductItem);
        list.add(generationCommendItem(bean));
        list.add(generationOwnerItem(bean));
        list.add(generationBabyDetailItem(bean));
        return list;
    }

    /**
     * Adopts the bean's coupon only when the product detail's hasCoupon is 1; a null bean, coupon
     * or detail, or any other flag value, leaves couponInfo and hasCoupon as they were.
     */
    private void handleCouponDataSource(DetailProductBean bean) {
        if (bean == null) {
            return;
        }
        Coupon coupon = bean.getCoupon();
        if (coupon == null) {
            return;
        }
        DetailProductBean.ProductDetailBean productDetail = bean.getProductDetail();
        if (productDetail == null) {
            return;
        }
        int hasCou = productDetail.getHasCoupon();
        if (hasCou == 1) {
            couponInfo = coupon;
            hasCoupon.set(true);
        }
    }

    /**
     * Builds the top pager row from carousel images, video, prices and coupon data; a null bean or
     * missing product detail gives an empty item. The title is copied as is, so unlike the title
     * row it may be null.
     */
    private HeadViewPagerItem generationHeadViewPagerItem(DetailProductBean bean) {
        HeadViewPagerItem item = new HeadViewPagerItem();
        if (bean != null) {
            DetailProductBean.ProductDetailBean productDetail = bean.getProductDetail();
            if (productDetail == null) {
                return item;
            }
            item.imgUrl = bean.getCarouselImageList();
            item.videoBean = bean.getVideo();
            item.title = productDetail.getTitle();
            item.finalPrice = finalPrice;
            item.beforePrice = beforePrice;
            item.sales = productDetail.getSellCount();
            item.source = bean.getPlatform();
            item.onClickListener = onClickListener;
            item.onBoundScrollListener = onBoundScrollListener;
            // Free postage only when the flag is exactly 1.
            item.postage = productDetail.getHasFreePost() == 1;
            item.hasCoupon = hasCoupon.get();
            // couponInfo is only set when the product reports a coupon, so products without one
            // reach this with whatever was set before, possibly null.
            if (couponInfo != null) {
                item.couponStart = couponInfo.getStart();
                item.couponEnd = couponInfo.getEnd();
                item.couponUrl = couponInfo.getUrl();
                item.couponValue = couponInfo.getValue();
                item.couponTimeShow = couponInfo.getTimeShow();
            }

        }
        return item;
    }

    /**
     * Refreshes coupon state before reading it, then fills the title row; an empty or null title
     * becomes an empty string, and a null bean or detail gives an empty item.
     */
    private HeadProductTitleItem generationHeadProductItem(DetailProductBean bean) {
        handleCouponDataSource(bean);
        HeadProductTitleItem item = new HeadProductTitleItem();
        if (bean != null) {
            DetailProductBean.ProductDetailBean productDetail = bean.getProductDetail();
            if (productDetail == null) {
                return item;
            }
            item.imgUrl = bean.getCarouselImageList();
            item.videoBean = bean.getVideo();
            if (!TextUtils.isEmpty(productDetail.getTitle())) {
                item.title = productDetail.getTitle();
            } else {
                item.title = "";
            }
            item.finalPrice = finalPrice;
            item.beforePrice = beforePrice;
            item.sales = productDetail.getSellCount();
            item.source = bean.getPlatform();
            item.onClickListener = onClickListener;
            item.postage = productDetail.getHasFreePost() == 1;
            item.hasCoupon = hasCoupon.get();
            if (couponInfo != null) {
                item.couponStart = couponInfo.getStart();
                item.couponEnd = couponInfo.getEnd();
                item.couponUrl = couponInfo.getUrl();
                item.couponValue = couponInfo.getValue();
                item.couponTimeShow = couponInfo.getTimeShow();
            }
        }
        return item;
    }


    /**
     * Comment row: count from the product detail plus the bean's rate data, with the shared click
     * listener; a null bean or detail gives an empty item.
     */
    private CommendItem generationCommendItem(DetailProductBean bean) {
        if (bean == null) {
            return new CommendItem();
        }
        DetailProductBean.ProductDetailBean productDetail = bean.getProductDetail();
        if (productDetail == null) {
            return new CommendItem();
        }
        CommendItem item = new CommendItem();
        item.onClickListener = onClickListener;
        item.commendCount = productDetail.getCommentCount();
        item.commentData = bean.getRate();
        return item;
    }

    /**
     * Shop row: description, service and postage scores with the seller's name and icon; an empty
     * item when the bean or detail is missing.
     */
    private OwnerItem generationOwnerItem(DetailProductBean bean) {
        if (bean == null) {
            return new OwnerItem();
        }
        DetailProductBean.ProductDetailBean productDetail = bean.getProductDetail();
        if (productDetail == null) {
            return new OwnerItem();
        }
        OwnerItem item = new OwnerItem();
        item.babyDes = productDetail.getDescScore();
        item.buyerServer = productDetail.getServScore();
        item.expressServer = productDetail.getPostScore();
        item.shopName = productDetail.getSellerName();
        item.shopImgUrl = productDetail.getSellerIcon();
        return item;
    }

    /**
     * Description row: each picture URL becomes an ImageItem; a null list leaves data at whatever
     * BabyDetailItem starts with.
     */
    private BabyDetailItem generationBabyDetailItem(DetailProductBean bean) {
        if (bean == null) {
            return new BabyDetailItem();
        }
        DetailProductBean.ProductDetailBean productDetail = bean.getProductDetail();
        if (productDetail == null) {
            return new BabyDetailItem();
        }
        BabyDetailItem item = new BabyDetailItem();
        List<String> data = bean.getPicureList();
        if (data != null) {
            item.data = generationBadyDes(data);
        }
        return item;
    }

    /**
     * Wraps one page of similar products; a null bean gives an empty item whose data keeps its
     * initial value.
     */
    private SimilarRecommendItem generationSimilarRecommendItem(ProductBean bean) {
        if (bean == null) {
            return new SimilarRecommendItem();
        }
        SimilarRecommendItem item = new SimilarRecommendItem();
        item.data = generationSimilarRecommend(bean.getProducts());
        return item;
    }

    /**
     * Converts each server product into an adapter ProductItem wired to onProductClickListener.
     * When a product has a ticket, its fields are copied into a Coupon and its value also becomes
     * the product ticket; otherwise the Coupon carries only the product URL. A null source yields
     * an empty list.
     */
    private List<MultiTypeAsyncAdapter.IItem> generationSimilarRecommend(List<ProductBean.ProductItem> source) {
        List<MultiTypeAsyncAdapter.IItem> list = new ArrayList<>();
        if (source == null) {
            return list;
        }
        for (ProductBean.ProductItem item : source) {
            ProductItem productItem = new ProductItem();
            productItem.setProductImg(item.getProductImg());
            productItem.setProductFrom(item.getProductFrom());
            productItem.setProductItemClick(onProductClickListener);
            productItem.setProductSales(item.getProductSales());
            productItem.setProductTitle(item.getProductTitle());
            productItem.setShowPostLabel(item.isShowPostLabel());
            productItem.setAction(item.getAction());
            Coupon coupon = new Coupon();
            ProductBean.ProductItem.Coupon temp = item.getProductTicket();
            if(temp!=null){
                coupon.setEnd(temp.getEnd());
                coupon.setInfo(temp.getInfo());
                coupon.setUrl(temp.getUrl());
                coupon.setTotal(temp.getTotal());
                coupon.setRemain(temp.getRemain());
                coupon.setStart(temp.getStart());
                coupon.setValue(temp.getValue());
                coupon.setTimeShow(temp.getTime_show());
                productItem.setProductTicket(temp.getValue());
            }else {
                coupon.setUrl(item.getUrl());
            }
            productItem.setCoupon(coupon);
            productItem.setUrl(item.getUrl());
            productItem.setProductPrice(item.getProductPrice());
            productItem.setProductBeforePrice(item.getProductBeforePrice());
            list.add(productItem);
        }
        return list;
    }

    private List<MultiTypeAsyncAdapter.IItem> generationBadyDes(List<String> source) {
        List<MultiTypeAsyncAdapter.IItem> list = new ArrayList<>();
        for (String item : source) {
            ImageItem imageItem = new ImageItem();
            imageItem.setUrl(item);
            list.add(imageItem);
        }
        return list;
    }

    /**
     * Downloads the raw body at url, then passes the text to the upload step named by type:
     * uploading_taobao_detail goes to saveDetailInfo, uploading_taobao_detail_info to
     * savePictureInfo, and any other value is only logged. On a read error or request failure the
     * chain stops with a log line only, so no LiveData is updated.
     */
    private void getTaoBaoDetail(String url, final String type) {
        Task task = new Task();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        task.setObject(bundle);
        task.setLoadingType("loading_taobao_detail");
        mRepository.loadingData(task, new LoadDataCallback() {
            @Override
            public void onLoadingSuccess(Object object) {
                ResponseBody response = (ResponseBody) object;
                try {
                    // ResponseBody.string() consumes the body, so it is read once into result and
                    // reused.
                    String result = response.string();
                    if (type.equals("uploading_taobao_detail")) {
                        saveDetailInfo(result);
                    } else if (type.equals("uploading_taobao_detail_info")) {
                        savePictureInfo(result);
                    }
                    KLog.i(result);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLoadingFailed(String message) {
                KLog.i(message);
            }
        }, 1);
    }

    /**
     * Uploads the downloaded detail text for the product remembered in platform and itemId; the
     * reply is a fresh DetailProductBean that re-enters handleDetailBeanResult, so the flag checks
     * run again. Failure publishes null if the rows LiveData exists.
     */
    private void saveDetailInfo(String detail) {
        Task task = new Task();
        Bundle bundle = new Bundle();
        bundle.putInt("platform", platform);
        bundle.putString("itemId", itemId);
        bundle.putString("detail", detail);
        task.setObject(bundle);
        task.setLoadingType("uploading_taobao_detail");
        mRepository.loadingData(task, new LoadDataCallback() {
            @Override
            public void onLoadingSuccess(Object object) {
                DetailProductBean bean = (DetailProductBean) object;
                handleDetailBeanResult(bean);
            }

            @Override
            public void onLoadingFailed(String message) {
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        if (totalDataLiveData != null) {
                            totalDataLiveData.setValue(null);
                        }
                    }
                });
            }
        }, 1);
    }


    /**
     * Same as saveDetailInfo for the picture text, under the uploading_taobao_detail_info task
     * type.
     */
    private void savePictureInfo(String detail) {
        Task task = new Task();
        Bundle bundle = new Bundle();
        bundle.putInt("platform", platform);
        bundle.putString("itemId", itemId);
        bundle.putString("detail", detail);
        task.setObject(bundle);
        task.setLoadingType("uploading_taobao_detail_info");
        mRepository.loadingData(task, new LoadDataCallback() {
            @Override
            public void onLoadingSuccess(Object object) {
                DetailProductBean bean = (DetailProductBean) object;
                handleDetailBeanResult(bean);
            }

            @Override
            public void onLoadingFailed(String message) {
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        if (totalDataLiveData != null) {
                            totalDataLiveData.setValue(null);
                        }
                    }
                });
            }
        }, 1);
    }


    /**
     * Result handler shared by both detail requests and the upload chain. After the timeout it
     * publishes null and stops. Otherwise it records the rate action and, when hasDetail and
     * hasPictures are both 1, builds the rows and publishes them with the lantern list; else it
     * fetches the missing page and waits for the next result. A null product detail ends handling
     * with nothing published.
     */
    private void handleDetailBeanResult(final DetailProductBean bean) {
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
        // bean must be non-null here; a null result would throw before any LiveData is touched.
        action = bean.getRateAction();
        DetailProductBean.ProductDetailBean productDetail = bean.getProductDetail();
        if (productDetail == null) {
            return;
        }
        final boolean noDetail = productDetail.getHasDetail() == 1;
        final boolean noPic = productDetail.getHasPictures() == 1;

        if (noDetail && noPic) {
            // Rows are built only once getTotalDataLiveData has created the LiveData; otherwise a
            // complete result is dropped.
            if (totalDataLiveData != null) {
                if (bean.getProductDetail() == null) {
                    return;
                }
                hasAddCard.set(bean.getHasAddCart() == 1);
                // Built off the UI thread and kept in the field before posting so
                // fetchSimilarLiveData can extend the same list.
                DetailiItems = decorationData(bean);
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        totalDataLiveData.setValue(DetailiItems);
                        lanternDataLiveData.setValue(bean.getLanternList());
                    }
                });
            }
        } else {
            // Example: hasDetail 0 fetches getBaseDetailUrl and returns whatever hasPictures is;
            // hasDetail 1 with hasPictures 0 fetches getPicDetailUrl; the next result is checked
            // again in the same way.
            if (productDetail.getHasDetail() == 1) {
            } else {
                getTaoBaoDetail(bean.getBaseDetailUrl(), "uploading_taobao_detail");
                return;
            }
            if (productDetail.getHasPictures() == 1) {

            } else {
                getTaoBaoDetail(bean.getPicDetailUrl(), "uploading_taobao_detail_info");
            }
        }
    }

    /**
     * *******************************推荐item********************************
     */
    MutableLiveData<List<MultiTypeAsyncAdapter.IItem>> getSimilarLiveData() {
        // Created lazily; fetchSimilarLiveData writes this field without a null check, so call
        // this first.
        if (similarLiveData == null) {
            similarLiveData = new MutableLiveData<>();
        }
        return similarLiveData;
    }

    /**
     * Loads the next page of similar products for catalogueId; once page is -1 it posts an empty
     * list instead of requesting. The first page appends a SimilarRecommendItem as a sixth row and
     * republishes the row list through totalDataLiveData; later pages add products to that row's
     * data and publish the same list through similarLiveData. Example: page 1 grows the rows from
     * 5 to 6, then page 2 finds 6 and extends index 5.
     */
    void fetchSimilarLiveData(int catalogueId, String itemId) {
        if (page == -1) {
            ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    List<MultiTypeAsyncAdapter.IItem> list = new ArrayList<>();
                    similarLiveData.setValue(list);
                }
            });
            return;
        }
        Task task = new Task();
        Bundle bundle = new Bundle();
        bundle.putLong("catalogue_id", catalogueId);
        bundle.putString("item_id", itemId);
        bundle.putInt("page", page);
        task.setObject(bundle);
        task.setLoadingType("loading_similar_recommend");
        mRepository.loadingData(task, new LoadDataCallback() {
            @Override
            public void onLoadingSuccess(Object object) {
                ProductBean bean = (ProductBean) object;
                // Stored even when the rows do not exist yet, so a page loaded before the detail
                // rows is skipped, not retried.
                page = bean.getNext_page();
                totalStyleSize = 5;
                if (DetailiItems != null && DetailiItems.size() == totalStyleSize) {
                    DetailiItems.add(generationSimilarRecommendItem(bean));
                    ThreadUtils.runInUIThread(new Runnable() {
                        @Override
                        public void run() {
                            totalDataLiveData.setValue(DetailiItems);
                        }
                    });
                } else {
                    if (DetailiItems != null) {
                        // Relies on index 5 being the row appended by the first page, after
                        // decorationData's five rows.
                        SimilarRecommendItem item = (SimilarRecommendItem) DetailiItems.get(5);
                        item.data.addAll(generationSimilarRecommend(bean.getProducts()));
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
            public void onLoadingFailed(String message) {
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        // null signals failure, distinct from the empty list that means no more
                        // pages.
                        similarLiveData.setValue(null);
                    }
                });
            }
        }, 1);


    }

    /**
     * Drops the listener references on teardown; row items built earlier were assigned the same
     * references and keep them.
     */
    @Override
    protected void onCleared() {
        if (onBoundScrollListener != null) {
            onBoundScrollListener = null;
        }
        if (onClickListener != null) {
            onClickListener = null;
        }
        if(onProductClickListener!=null) {
            onProductClickListener = null;
        }
        super.onCleared();
    }
}
