/*
 * Loads paged product lists for each category of a classification page and turns them into adapter
 * items, keeping all per-category state in maps keyed by the category string. getHomeData sends a
 * page request through the repository. The first successful response for a category builds the
 * full list: a sub-category grid header, an optional web-view item, a sort/filter bar, then the
 * products. Every later response for that category yields product items only. Sub-category data,
 * click listeners and listColumn are read when items are built, so they must be set before the
 * first getHomeData call for a category; onDestroy empties every map.
 */
package com.ralrotix.savemoney.home.classification;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.ralrotix.base.base.BaseViewModel;
import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.base.bean.Coupon;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.data.Task;
import com.ralrotix.base.data.TasksRepository;
import com.ralrotix.base.utils.ThreadUtils;
import com.ralrotix.base.widge.FilterOrderView;
import com.ralrotix.bussiness.bean.LevelProductItem;
import com.ralrotix.bussiness.bean.ProductBean;
import com.ralrotix.bussiness.bean.ProductConvertUtils;
import com.ralrotix.bussiness.bean.ProductItem;
import com.ralrotix.bussiness.bean.TbProductItem;
import com.ralrotix.bussiness.bean.VerticalProductItem;
import com.ralrotix.bussiness.bean.VerticalTwoProductItem;
import com.ralrotix.bussiness.listener.ProductItemClick;
import com.ralrotix.savemoney.classification.bean.CategoryGridItem;
import com.ralrotix.savemoney.home.bean.ClassifyBean;
import com.ralrotix.savemoney.home.bean.ClassifyOrderItem;
import com.ralrotix.savemoney.home.bean.ClassifyWebViewItem;
import com.ralrotix.savemoney.home.bean.MainHeadItem;
import com.ralrotix.savemoney.home.bean.MainProductItem;
import com.ralrotix.savemoney.home.listener.OnItemClickListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ClassifyViewModel extends BaseViewModel {
    /**
     * A value of 1 makes transformProductItem build single-column vertical item types; any other
     * value builds the grid ProductItem types.
     */
    private int listColumn;
    /**
     * Held weakly so the ViewModel does not keep a finished Activity alive; readers must expect
     * null.
     */
    private WeakReference<Activity> container;
    /**
     * Number of non-product items at the top of the first-page list (0 to 3), so a product at list
     * index n is product n minus this value.
     */
    public int mheadType;
    /**
     * One LiveData per category, created on first use and reused for every page and refresh of
     * that category.
     */
    private HashMap<String, MutableLiveData<List<MultiTypeAsyncAdapter.IItem>>> liveDatas = new HashMap<>();
    /**
     * The first full list built for a category; once an entry exists, later loads for that
     * category, refreshes included, return product items only.
     */
    private HashMap<String, List<MultiTypeAsyncAdapter.IItem>> mainPageData = new HashMap<>();
    private HashMap<String, MutableLiveData<List<MultiTypeAsyncAdapter.IItem>>> productListLiveData = new HashMap<>();
    private HashMap<String, ProductItemClick> productItemClickHashMap = new HashMap<>();
    private HashMap<String, List<ClassifyBean>> subCategoryData = new HashMap<>();
    /**
     * Next page to request per category: it starts at 1 and is then replaced by the server's
     * next_page after each success.
     */
    private HashMap<String, Integer> currentPageMap = new HashMap<>();
    private HashMap<String, OnItemClickListener> subCategoryItemClickHashMap = new HashMap<>();
    private HashMap<String, Boolean> isLoadingAllCategory = new HashMap<>();
    private HashMap<String, MutableLiveData<List<String>>> subCategoryHashMap = new HashMap<>();
    public FilterOrderView.OnFilterItemListener mOnFilterItemListener;
    /**
     * Running position given to product items across pages, so numbering continues from one
     * load-more to the next.
     */
    public int mLastPosition;
    public int mThemeType;
    public boolean isHeadItem;//是否显示头部的图标 背景 category导航
    /**
     * Sent with every request and replaced whenever a response carries a non-empty environment
     * value.
     */
    public String environment;

    public int getListColumn() {
        return listColumn;
    }

    public void setListColumn(int listColumn) {
        this.listColumn = listColumn;
    }

    /**
     * Returns null both when no Activity was ever set and when the held one has been
     * garbage-collected.
     */
    public Activity getContainer() {
        if (null == container) {
            return null;
        } else {
            return this.container.get();
        }
    }

    /**
     * The latest Activity passed in is kept; passing the one already held changes nothing.
     */
    public void setContainer(Activity container) {
        if (null == this.container || this.container.get() != container) {
            this.container = new WeakReference<>(container);
        }
    }

    /**
     * Returns null when no listener was registered for the category, and items built then get a
     * null listener.
     */
    ProductItemClick getProductItemClick(String type) {
        return productItemClickHashMap.get(type);
    }

    /**
     * The first listener for a category is kept; later calls with the same type are ignored until
     * onDestroy clears the map.
     */
    void setProductItemClick(ProductItemClick productItemClick, String type) {
        ProductItemClick itemClick = productItemClickHashMap.get(type);
        if (null == itemClick) {
            productItemClickHashMap.put(type, productItemClick);
        }
    }

    OnItemClickListener getSubClassifyItemClick(String type) {
        return subCategoryItemClickHashMap.get(type);
    }

    /**
     * Unlike setProductItemClick, this replaces any listener already stored for the type.
     */
    void setSubClassifyItemClick(OnItemClickListener itemClick, String type) {
        subCategoryItemClickHashMap.put(type, itemClick);
    }


    public ClassifyViewModel(@NonNull Application application, TasksRepository repository) {
        super(application, repository);
    }


    /**
     * Returns the category's LiveData at once and fills it asynchronously. A successful result is
     * the full page or one more page of products, failure posts null, and an empty list means no
     * further pages. Example: the first call for "A" finds no stored page, stores and requests 1,
     * and the server's next_page 2 is stored. The next load-more requests 2, and once next_page is
     * -1, further load-mores return an empty list without a request.
     */
    MutableLiveData<List<MultiTypeAsyncAdapter.IItem>> getHomeData(final String category, final boolean refresh, final int isSaleLimit, final int sortOrder) {
        if (refresh) {
            // Restarts product positions at 0, since a refresh list replaces everything already
            // shown.
            mLastPosition = 0;
        }
        MutableLiveData<List<MultiTypeAsyncAdapter.IItem>> liveData = liveDatas.get(category);
        if (null == liveData) {
            liveData = new MutableLiveData<>();
            liveDatas.put(category, liveData);
        }
        Integer page = currentPageMap.get(category);
        if (null == page) {
            page = 1;
            currentPageMap.put(category, page);
        }
        final int finalPage = page;

        Task task = new Task();
        task.setLoadingType("classify_fragment_loading_data");
        // Page -1 is stored from the server's next_page, so a load-more past it posts an empty
        // list at once and sends no request.
        if (!refresh && finalPage == -1) {
            liveData.postValue(new ArrayList<MultiTypeAsyncAdapter.IItem>());
            return liveData;
        }
        Bundle bundle = new Bundle();
        // A refresh always asks for page 1, ignoring the stored page; the stored page is
        // overwritten by the response's next_page anyway.
        bundle.putInt("page", refresh ? 1 : finalPage);
        bundle.putString("category", category);
        // The sale-limit flag goes out under the key "field" and the sort order under "sort".
        bundle.putInt("field", isSaleLimit);
        bundle.putInt("sort", sortOrder);
        bundle.putString("environment", environment);
        task.setObject(bundle);
        final MutableLiveData<List<MultiTypeAsyncAdapter.IItem>> finalLiveData = liveData;
        mRepository.loadingData(task, new LoadDataCallback<Object>() {
            @Override
            public void onLoadingSuccess(Object object) {
                // The cast assumes the repository returns a ProductBean for this loading type; any
                // other object would throw ClassCastException.
                ProductBean productBean = (ProductBean) object;
                if (!TextUtils.isEmpty(productBean.getEnvironment())) {
                    environment = productBean.getEnvironment();
                }
                // Stored for refreshes too, so a refresh returning next_page 2 makes the next
                // load-more ask for page 2.
                currentPageMap.put(category, productBean.getNext_page());
                List<MultiTypeAsyncAdapter.IItem> mainPage = mainPageData.get(category);
                if (null == mainPage) {
                    // Passes null when setSubCategoryData was never called for the category, and
                    // then the list gets no header and no sort bar.
                    mainPage = generationTotalItemTwo(getSubClassifyBeanData(category), productBean, category);
                    mainPageData.put(category, mainPage);
                    final List<MultiTypeAsyncAdapter.IItem> finalMainPage = mainPage;
                    // LiveData.setValue must run on the main thread, and the repository callback
                    // is not assumed to arrive there, so the value is handed over through
                    // ThreadUtils.
                    ThreadUtils.runInUIThread(new Runnable() {
                        @Override
                        public void run() {
                            finalLiveData.setValue(finalMainPage);
                        }
                    });
                } else {
                    // Positions continue from mLastPosition, so the observer is expected to append
                    // these items to the list it already shows.
                    final List<MultiTypeAsyncAdapter.IItem> mainPage2 = transformProductItem(productBean.getProducts(), category);
                    ThreadUtils.runInUIThread(new Runnable() {
                        @Override
                        public void run() {
                            finalLiveData.setValue(mainPage2);
                        }
                    });
                }

            }

            @Override
            public void onLoadingFailed(String message) {
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        // Null, as opposed to an empty list, lets the observer tell a failed
                        // request from the end of paging.
                        finalLiveData.setValue(null);
                    }
                });
            }
        }, 1);

        return liveData;
    }


    /**
     * Creates the category's LiveData on first request and returns the same instance afterwards;
     * nothing here assigns it a value.
     */
    MutableLiveData<List<MultiTypeAsyncAdapter.IItem>> getProductListLiveData(String category) {
        MutableLiveData<List<MultiTypeAsyncAdapter.IItem>> liveData = productListLiveData.get(category);
        if (null == liveData) {
            liveData = new MutableLiveData<>();
            productListLiveData.put(category, liveData);
        }
        return liveData;
    }

    /**
     * Uses setValue directly, so this must be called on the main thread; null data posts an empty
     * list rather than null.
     */
    MutableLiveData<List<String>> getSubCategoryDataLiveData(String firstCategory, List<ClassifyBean> data) {
        MutableLiveData<List<String>> pData = subCategoryHashMap.get(firstCategory);
        if (null == pData) {
            pData = new MutableLiveData<>();
            subCategoryHashMap.put(firstCategory, pData);
        }
        if (null == data) {
            pData.setValue(new ArrayList<String>());
        } else {
            List<String> listData = new ArrayList<>();
            for (ClassifyBean bean : data) {
                listData.add(bean.getName());
            }
            pData.setValue(listData);
        }
        return pData;
    }

    /**
     * Builds the list in a fixed order: header, web-view item, sort bar, products, and it sets
     * isHeadItem and mheadType as side effects. Example: sub-categories plus an open activity URL
     * give 3 leading items. An activity URL with no sub-categories gives 1, because the sort bar
     * is added only when the header is.
     */
    private List<MultiTypeAsyncAdapter.IItem> generationTotalItemTwo(List<MultiTypeAsyncAdapter.IItem> classifyBeans, ProductBean productBean, String category) {
        List<MultiTypeAsyncAdapter.IItem> productItems = transformProductItem(productBean.getProducts(), category);
        // 总的Item数据
        List<MultiTypeAsyncAdapter.IItem> total = new ArrayList<>();
        // Counts leading non-product items, copied into mheadType at the end.
        int ty = 0;
        MainHeadItem headItem = generationHeadItem(classifyBeans);
        if (null != headItem && headItem.getData() != null) {
            total.add(headItem);
            isHeadItem = true;
            ty++;
        } else {
            isHeadItem = false;
        }
        ClassifyWebViewItem webViewItem = generationWebViewLayoutItem(productBean);
        if (null != webViewItem && null != webViewItem.getParent()) {
            total.add(webViewItem);
            ty++;
        }
        if (isHeadItem) {
            ClassifyOrderItem classifyOrderItem = new ClassifyOrderItem(getContainer());
            classifyOrderItem.setListener(mOnFilterItemListener);
            total.add(classifyOrderItem);
            ty++;
        }
        total.addAll(productItems);
        mheadType = ty;
        return total;
    }

    /**
     * Returns null for a null or empty list; otherwise wraps the list in one MainProductItem.
     */
    private MainProductItem generationProductItem(List<MultiTypeAsyncAdapter.IItem> productItems) {
        if (null == productItems || productItems.size() <= 0) {
            return null;
        }
        MainProductItem mainProductItem = new MainProductItem();
        mainProductItem.setData(productItems);
        return mainProductItem;
    }

    /**
     * Returns null when there are no sub-category items, and that null is what leaves the header
     * and sort bar out of the page.
     */
    private MainHeadItem generationHeadItem(List<MultiTypeAsyncAdapter.IItem> classifyBeans) {
        if (null == classifyBeans || classifyBeans.size() <= 0) {
            return null;
        }
        MainHeadItem headItem = new MainHeadItem();
        headItem.setRenderType(0);
        headItem.setData(classifyBeans);
        return headItem;
    }

    /**
     * Returns null when the bean is null, the activity URL is empty, or is_open_activity is false.
     * The parent is the current Activity and may be null, in which case generationTotalItemTwo
     * leaves the item out.
     */
    private ClassifyWebViewItem generationWebViewLayoutItem(ProductBean productBean) {

        if (productBean == null) {
            return null;
        }
        String activityUrl = productBean.getActivity_url();
        boolean showTitle = productBean.isIs_open_activity();
        if (TextUtils.isEmpty(activityUrl) || !showTitle) {
            return null;
        }

        ClassifyWebViewItem classifyWebViewItem = new ClassifyWebViewItem();
        classifyWebViewItem.setUrl(activityUrl);
        classifyWebViewItem.setParent(getContainer());

        return classifyWebViewItem;
    }

    /**
     * For grid layouts, builds a LevelProductItem for card types ProductConvertUtils reports as
     * new-style and a plain ProductItem otherwise. It numbers items from mLastPosition and
     * advances that counter by the count. Example: mLastPosition 20 and 10 products give positions
     * 20 to 29 and leave 30. Null products return an empty list and leave the counter unchanged.
     */
    private List<MultiTypeAsyncAdapter.IItem> transformProductItem(List<ProductBean.ProductItem> products, String type) {
        // Checked before the null test, so the vertical path does its own null handling.
        if (listColumn == 1) {
            return transformVeticalProductItem(products, type);
        }
        List<MultiTypeAsyncAdapter.IItem> list = new ArrayList<>();
        if (null == products) {
            return list;
        }
        for (int i = 0; i < products.size(); i++) {
            ProductBean.ProductItem productItem = products.get(i);
            ProductItem productItemData = new ProductItem();
            if (ProductConvertUtils.isNewStyle(productItem.getCardType())) {
                productItemData = new LevelProductItem();
                ProductConvertUtils.setTjCardView(productItem.getCardType(), 2, productItem.getProductTitle(), productItem.getAction());
            }
            // The listener is looked up per item at build time, so one registered later does not
            // reach items already built.
            productItemData.setProductItemClick(getProductItemClick(type));
            productItemData.setProductImg(productItem.getProductImg());
            productItemData.setProductFrom(productItem.getProductFrom());
            productItemData.setProductSales(productItem.getProductSales());
            productItemData.setProductTitle(productItem.getProductTitle());
            productItemData.setShowPostLabel(productItem.isShowPostLabel());
            productItemData.setTaoType(productItem.getType());
            productItemData.setRedPacket(productItem.getRedPacket());
            productItemData.setAction(productItem.getAction());
            productItemData.setMember(isMember);
            productItemData.setIs_zero_purchase(productItem.getIs_zero_purchase());
            productItemData.setRebate_type(productItem.getRebate_type());
            productItemData.setThemeType(productItem.getThemeType());
            productItemData.setImgLeftUrl(productItem.getImgLeftUrl());
            productItemData.setShopDesc(productItem.getShopDesc());
            productItemData.setShopLogo(productItem.getShopLogo());
            productItemData.setKoiFishDesc(productItem.getKoiFishDesc());
            productItemData.setSelfSale(productItem.getSelfRunType() == 1);
            productItemData.setPlatform(productItem.getPlatform_id());
            productItemData.setItem_id(productItem.getItem_id());
            productItemData.setOneBuyEndTime(productItem.getOneBuyEndTime());
            productItemData.setOneBuyStartTime(productItem.getOneBuyStartTime());
            productItemData.setBuyType(productItem.getBuyType());
            productItemData.setStatus(productItem.getStatus());
            productItemData.setDaySale(productItem.getDaySale());
            productItemData.setInventory(productItem.getInventory());
            productItemData.setCardType(productItem.getCardType());
            productItemData.setProductDes(productItem.getProductDes());
            productItemData.setBtnContent(productItem.getBtnContent());
            productItemData.setProductLabel(ProductConvertUtils.getLabelStr(productItem));
            Coupon coupon = new Coupon();
            // With a ticket, every coupon field is copied and the ticket value is also set on the
            // item. Without one, the coupon carries only the product URL.
            ProductBean.ProductItem.Coupon productCoupon = productItem.getProductTicket();
            if (null != productCoupon) {
                coupon.setEnd(productCoupon.getEnd());
                coupon.setInfo(productCoupon.getInfo());
                coupon.setUrl(productCoupon.getUrl());
                coupon.setTotal(productCoupon.getTotal());
                coupon.setRemain(productCoupon.getRemain());
                coupon.setStart(productCoupon.getStart());
                coupon.setValue(productCoupon.getValue());
                productItemData.setProductTicket(productCoupon.getValue());
            } else {
                coupon.setUrl(productItem.getUrl());
            }
            productItemData.setCoupon(coupon);
            productItemData.setUrl(productItem.getUrl());
            productItemData.setProductPrice(productItem.getProductPrice());
            productItemData.setProductBeforePrice(productItem.getProductBeforePrice());
            productItemData.setPosition(mLastPosition + i);
            list.add(productItemData);
        }
        mLastPosition = mLastPosition + list.size();
        return list;
    }

    /**
     * Same field mapping as transformProductItem, but with vertical item types and the pre-sale
     * info added, and it shares the mLastPosition counter.
     */
    private List<MultiTypeAsyncAdapter.IItem> transformVeticalProductItem(List<ProductBean.ProductItem> products, String type) {
        List<MultiTypeAsyncAdapter.IItem> list = new ArrayList<>();
        if (null == products) {
            return list;
        }
        for (int i = 0; i < products.size(); i++) {
            ProductBean.ProductItem productItem = products.get(i);
            VerticalProductItem productItemData = new VerticalProductItem();
            if (ProductConvertUtils.isNewStyle(productItem.getCardType())) {
                productItemData = new VerticalTwoProductItem();
                ProductConvertUtils.setTjCardView(productItem.getCardType(), 2, productItem.getProductTitle(), productItem.getAction());
            }
            // Checked after the new-style test, so pre-sale info wins: such a product becomes a
            // TbProductItem even when its card type is new-style.
            if (productItem.getPre_sale_info() != null) {
                productItemData = new TbProductItem();
            }
            productItemData.setProductItemClick(getProductItemClick(type));
            productItemData.setProductImg(productItem.getProductImg());
            productItemData.setProductFrom(productItem.getProductFrom());
            productItemData.setProductSales(productItem.getProductSales());
            productItemData.setProductTitle(productItem.getProductTitle());
            productItemData.setShowPostLabel(productItem.isShowPostLabel());
            productItemData.setTaoType(productItem.getType());
            productItemData.setRedPacket(productItem.getRedPacket());
            productItemData.setAction(productItem.getAction());
            productItemData.setMember(isMember);
            productItemData.setIs_zero_purchase(productItem.getIs_zero_purchase());
            productItemData.setRebate_type(productItem.getRebate_type());
            productItemData.setThemeType(productItem.getThemeType());
            productItemData.setPreSaleInfoBean(productItem.getPre_sale_info());
            productItemData.setImgLeftUrl(productItem.getImgLeftUrl());
            productItemData.setShopDesc(productItem.getShopDesc());
            productItemData.setShopLogo(productItem.getShopLogo());
            productItemData.setKoiFishDesc(productItem.getKoiFishDesc());
            productItemData.setSelfSale(productItem.getSelfRunType() == 1);
            productItemData.setPlatform(productItem.getPlatform_id());
            productItemData.setItem_id(productItem.getItem_id());
            productItemData.setOneBuyEndTime(productItem.getOneBuyEndTime());
            productItemData.setOneBuyStartTime(productItem.getOneBuyStartTime());
            productItemData.setBuyType(productItem.getBuyType());
            productItemData.setStatus(productItem.getStatus());
            productItemData.setDaySale(productItem.getDaySale());
            productItemData.setInventory(productItem.getInventory());
            productItemData.setCardType(productItem.getCardType());
            productItemData.setProductDes(productItem.getProductDes());
            productItemData.setBtnContent(productItem.getBtnContent());
            productItemData.setProductLabel(ProductConvertUtils.getLabelStr(productItem));
            Coupon coupon = new Coupon();
            ProductBean.ProductItem.Coupon productCoupon = productItem.getProductTicket();
            if (null != productCoupon) {
                coupon.setEnd(productCoupon.getEnd());
                coupon.setInfo(productCoupon.getInfo());
                coupon.setUrl(productCoupon.getUrl());
                coupon.setTotal(productCoupon.getTotal());
                coupon.setRemain(productCoupon.getRemain());
                coupon.setStart(productCoupon.getStart());
                coupon.setValue(productCoupon.getValue());
                productItemData.setProductTicket(productCoupon.getValue());
            } else {
                coupon.setUrl(productItem.getUrl());
            }
            productItemData.setCoupon(coupon);
            productItemData.setUrl(productItem.getUrl());
            productItemData.setProductPrice(productItem.getProductPrice());
            productItemData.setProductBeforePrice(productItem.getProductBeforePrice());
            productItemData.setPosition(mLastPosition + i);
            list.add(productItemData);
        }
        mLastPosition = mLastPosition + list.size();
        return list;
    }

    /**
     * Only the first list stored for a type is kept; replacing it needs onDestroy first.
     */
    void setSubCategoryData(String type, List<ClassifyBean> classifyBeans) {
        List<ClassifyBean> subData = subCategoryData.get(type);
        if (null == subData) {
            subCategoryData.put(type, classifyBeans);
        }
    }

    /**
     * Returns null rather than an empty list when no data was stored, which the page builder
     * treats as no header. Each grid item takes the click listener registered for the category at
     * this moment.
     */
    List<MultiTypeAsyncAdapter.IItem> getSubClassifyBeanData(String category) {
        List<ClassifyBean> subData = subCategoryData.get(category);
        if (null == subData) {
            return null;
        }
        List<MultiTypeAsyncAdapter.IItem> items = new ArrayList<>();
        for (int i = 0; i < subData.size(); i++) {
            ClassifyBean bean = subData.get(i);
            CategoryGridItem baseItem = new CategoryGridItem();
            baseItem.setItemClickListener(getSubClassifyItemClick(category));
            baseItem.setAction(bean.getAction());
            baseItem.setName(bean.getName());
            baseItem.setImgUrl(bean.getLogo());
            items.add(baseItem);
        }
        return items;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Releases every per-category map when the ViewModel is cleared.
        onDestroy();
    }

    /**
     * Leaves mLastPosition, environment, listColumn and the container untouched. After it, the
     * next getHomeData for a category starts again at page 1 with a new LiveData, so observers of
     * the old LiveData receive no further values.
     */
    void onDestroy() {
        liveDatas.clear();
        subCategoryData.clear();
        mainPageData.clear();
        productListLiveData.clear();
        currentPageMap.clear();
        productItemClickHashMap.clear();
        subCategoryItemClickHashMap.clear();
        isLoadingAllCategory.clear();
        subCategoryHashMap.clear();
    }

}
