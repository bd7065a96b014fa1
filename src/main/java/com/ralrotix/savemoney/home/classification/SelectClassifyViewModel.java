/*
 * Turns repository responses into the mixed item list for a selection feed and publishes it
 * through one MutableLiveData. getRefreshTotalData loads the first screen: header modules become
 * banner, web view, flash-sale, sudoku, activity and grid items, the first bottom guide is kept,
 * and product cards are appended after them. getLoadMoreData then requests page mCurPage, sending
 * back the environment saved by the refresh, and each success advances mCurPage from the response.
 * mLastPosition gives product cards running positions across pages and restarts on refresh.
 * container, mListener and itemClick are read while items are built, so values set later do not
 * reach items already built.
 */
package com.ralrotix.savemoney.home.classification;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrotix.base.base.BaseViewModel;
import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.base.bean.Coupon;
import com.ralrotix.base.bean.SdhBaseBean;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.data.Task;
import com.ralrotix.base.data.TasksRepository;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.bussiness.bean.LevelProductItem;
import com.ralrotix.bussiness.bean.ProductBean;
import com.ralrotix.bussiness.bean.ProductConvertUtils;
import com.ralrotix.bussiness.bean.ProductItem;
import com.ralrotix.bussiness.bean.TbProductItem;
import com.ralrotix.bussiness.bean.VerticalProductItem;
import com.ralrotix.bussiness.bean.VerticalTwoProductItem;
import com.ralrotix.bussiness.listener.ProductItemClick;
import com.ralrotix.savemoney.home.bean.ClassifyWebViewItem;
import com.ralrotix.savemoney.home.bean.MainWebViewItem;
import com.ralrotix.savemoney.home.bean.SelectActivityItem;
import com.ralrotix.savemoney.home.bean.SelectBannerInnerItem;
import com.ralrotix.savemoney.home.bean.SelectBannerItem;
import com.ralrotix.savemoney.home.bean.SelectFlashSaleBean;
import com.ralrotix.savemoney.home.bean.SelectFlashSaleInnerItem;
import com.ralrotix.savemoney.home.bean.SelectFlashSaleItem;
import com.ralrotix.savemoney.home.bean.SelectGridBean;
import com.ralrotix.savemoney.home.bean.SelectGridInnerBean;
import com.ralrotix.savemoney.home.bean.SelectGridInnerItem;
import com.ralrotix.savemoney.home.bean.SelectGridItem;
import com.ralrotix.savemoney.home.bean.SelectSudokuInnerItem;
import com.ralrotix.savemoney.home.bean.SelectSudokuItem;
import com.ralrotix.savemoney.home.bean.WebViewHtmlItem;
import com.ralrotix.savemoney.home.listener.OnItemClickListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the paging and list state shared by both load paths; every successful load replaces the
 * whole posted list value with the newly built items for that load.
 */
public class SelectClassifyViewModel extends BaseViewModel {
    /**
     * Activity passed as parent to every web view item built here; it stays null until
     * setContainer is called.
     */
    private Activity container;
    /**
     * Both loads post to this same object, a built list on success and null on failure, through
     * postValue so a callback on any thread can publish.
     */
    MutableLiveData<List<MultiTypeAsyncAdapter.IItem>> liveData = new MutableLiveData<>();
    /**
     * Set to the number of modules in the refresh response, counting modules whose type is skipped
     * or whose data fails to build an item.
     */
    public int mheadType;
    /**
     * First bottom guide of the most recent refresh that carried any; a refresh without guides
     * leaves the earlier value in place.
     */
    public SdhBaseBean mBottomGuideBean;
    /**
     * True after a refresh succeeds and false after a load-more succeeds, so a reader of the
     * posted list can tell which load produced it.
     */
    public boolean isRefresh;
    /**
     * Taken from a refresh response when non-empty and sent back with every load-more request; it
     * is null until such a refresh succeeds.
     */
    public String environment;
    /**
     * Page asked for by the next load-more: 1 at start, 2 after any successful refresh, and
     * afterwards the response's next page value.
     */
    public int mCurPage = 1;
    public OnItemClickListener mListener;
    public ProductItemClick itemClick;
    /**
     * A value of 1 selects vertical cards with injected web items; any other value selects grid
     * cards without injection.
     */
    private int listColumn = 1;
    /**
     * Running offset for card positions. Example in vertical mode: a first page of 20 products
     * plus 1 injected web item gives cards positions 0 to 19 and leaves this at 21, so the next
     * page starts at 21.
     */
    public int mLastPosition;



    public SelectClassifyViewModel(@NonNull Application application, TasksRepository repository) {
        super(application, repository);
    }

    /**
     * Read on every product conversion, so a change affects only pages built after it.
     */
    public void setListColumn(int listColumn) {
        this.listColumn = listColumn;
    }
    public void setContainer(Activity container){
        this.container = container;
    }
    /**
     * 获取更多数据
     */
    public void getLoadMoreData() {
        // Requests the next page: page mCurPage, a fixed category string and the saved environment
        // go into the task's bundle, and the result is converted to product cards only, with no
        // header modules.
        Task task = new Task();
        task.setLoadingType("classify_fragment_loading_data");
        Bundle bundle = new Bundle();
        bundle.putInt("page", mCurPage);
        bundle.putString("category", "1000");
        bundle.putString("environment",environment);
        task.setObject(bundle);
        mRepository.loadingData(task, new LoadDataCallback<Object>() {
            @Override
            public void onLoadingSuccess(Object data) {
                // The repository result is cast straight to ProductBean; any other object type
                // raises ClassCastException inside the callback.
                ProductBean bean = (ProductBean) data;
                List<MultiTypeAsyncAdapter.IItem> list = transformProductItem(bean);
                // The next page comes from the server rather than a local increment, so the
                // response alone decides what the following load-more asks for.
                mCurPage = bean.getNext_page();
                isRefresh = false;
                if (liveData != null) {
                    liveData.postValue(list);
                }
            }

            @Override
            public void onLoadingFailed(String error) {
                if (liveData != null) {
                    // Failure leaves mCurPage and isRefresh unchanged, so retrying requests the
                    // same page again.
                    liveData.postValue(null);
                }
            }
        },1);
    }

    /**
     * Starts the load and returns liveData at once; the built list arrives later through it.
     * mLastPosition is reset here at call time, so it is already 0 even if the load then fails.
     */
    public MutableLiveData<List<MultiTypeAsyncAdapter.IItem>> getRefreshTotalData() {
        mLastPosition = 0;
        Task task = new Task();
        task.setLoadingType("sdm_fragment_select_data");
        mRepository.loadingData(task, new LoadDataCallback<Object>() {
            @Override
            public void onLoadingSuccess(Object data) {
                ProductBean bean = (ProductBean) data;
                // An empty environment in the response does not clear a value saved earlier.
                if (!TextUtils.isEmpty(bean.getEnvironment())) {
                    environment = bean.getEnvironment();
                }
                // Order matters: header module items are added first, then product cards, so the
                // header always precedes the products; transformBottomGuide only stores a field
                // and adds nothing to the list.
                List<MultiTypeAsyncAdapter.IItem> list = new ArrayList<>();
                transformModules(list, bean);
                transformBottomGuide(bean);
                list.addAll(transformProductItem(bean));
                // The refresh counts as page 1, so the next load-more asks for page 2 whatever
                // next page value this response carries.
                mCurPage = 2;
                isRefresh = true;
                if (liveData != null) {
                    liveData.postValue(list);
                }
            }

            @Override
            public void onLoadingFailed(String error) {
                if (liveData != null) {
                    liveData.postValue(null);
                }
            }
        },1);
        return liveData;
    }

    /**
     * Only the first bottom guide is kept; a null bean or a null or empty guide list leaves
     * mBottomGuideBean as it was.
     */
    private void transformBottomGuide(ProductBean bean) {
        if (bean != null) {
            if (bean.getBottomGuides() != null && bean.getBottomGuides().size() > 0) {
                mBottomGuideBean = bean.getBottomGuides().get(0);
            }
        }
    }

    /**
     * Walks the modules in response order and picks a builder by the module's type number; each
     * module adds at most one item to list, and types without a case are dropped.
     */
    private void transformModules(List<MultiTypeAsyncAdapter.IItem> list, ProductBean bean) {
        List<ProductBean.ModulesBean> itemList = bean.getModules();
        if (itemList != null && !itemList.isEmpty()) {
            mheadType = itemList.size();
            for (int i = 0; i < itemList.size(); i++) {
                ProductBean.ModulesBean moduleBean = itemList.get(i);
                String data = moduleBean.getDraw_data();
                switch (moduleBean.getType()) {
                    case 2:
                        // Banner draw data is read as a JSON array through a Gson TypeToken;
                        // malformed JSON makes Gson throw JsonSyntaxException out of this method.
                        Type type = new TypeToken<List<SelectGridInnerBean>>() {
                        }.getType();
                        List<SelectGridInnerBean> imgList = new Gson().fromJson(data, type);
                        if (imgList == null) {
                            break;
                        }
                        SelectBannerItem selectBannerItem = new SelectBannerItem();
                        List<MultiTypeAsyncAdapter.IItem> innerList = new ArrayList<>();
                        // Missing or "null" draw data for a banner module skips the module above.
                        for (int j = 0; j < imgList.size(); j++) {
                            SelectGridInnerBean bean1 = imgList.get(j);
                            SelectBannerInnerItem innerItem = new SelectBannerInnerItem();
                            innerItem.setListener(mListener);
                            innerItem.setAction(bean1.getAction_json_str());
                            innerItem.setImgUrl(bean1.getImgurl());
                            // Each banner slide is given its index within this banner, starting at
                            // 0.
                            innerItem.setListPosition(j);
                            if(bean1!=null){
                                String title = bean1.getTitle();
                                if(!TextUtils.isEmpty(title)){
                                    innerItem.setTitle(title);
                                }
                            }
                            innerList.add(innerItem);
                        }
                        selectBannerItem.setInnerLists(innerList);
                        list.add(selectBannerItem);
                        break;
                    case 4:
                        ClassifyWebViewItem classifyWebViewItem = new ClassifyWebViewItem();
                        // The draw data is used as the URL as it is, without any JSON parsing.
                        classifyWebViewItem.setUrl(data);
                        classifyWebViewItem.setParent(container);
                        list.add(classifyWebViewItem);
                        break;
                    case 5:
                        SelectFlashSaleBean saleBean = GsonUtil.fromJson(data, SelectFlashSaleBean.class);
                        if (saleBean == null || saleBean.getProducts() == null) {
                            break;
                        }
                        SelectFlashSaleItem flashSaleItem = new SelectFlashSaleItem();
                        // The setter receives the start time divided by 1000 with truncating long
                        // division, so for example 90500 becomes 90.
                        flashSaleItem.setMillsTime(saleBean.getNext_start_time_android()/1000L);
                        flashSaleItem.setListener(mListener);
                        flashSaleItem.setAction(saleBean.getAction());
                        List<MultiTypeAsyncAdapter.IItem> innerList1 = new ArrayList<>();
                        List<SelectFlashSaleBean.ProductsBean> innerBeans = saleBean.getProducts();
                        // A flash-sale module without draw data or products is skipped above.
                        for (int j3 = 0; j3 < innerBeans.size(); j3++) {
                            SelectFlashSaleBean.ProductsBean productsBean = innerBeans.get(j3);
                            SelectFlashSaleInnerItem innerItem = new SelectFlashSaleInnerItem();
                            // Only a String url becomes the skip URL; any other value leaves it
                            // unset.
                            if(productsBean.getUrl() instanceof String){
                                innerItem.setSkipUrl((String) productsBean.getUrl());
                            }
                            innerItem.setImgUrl(productsBean.getPicture_url());
                            innerItem.setSalePrice(productsBean.getFinal_price());
                            innerItem.setAction(productsBean.getAction());
                            innerItem.setTitle(productsBean.getTitle());
                            innerItem.setListener(mListener);
                            innerItem.setDisPrice(productsBean.getDiscount_price());
                            innerItem.setSaleTotal(productsBean.getDay_sale());
                            int status = productsBean.getStatus();
                            // Only status 7 marks the product as sale finished.
                            innerItem.setSaleFinish(status == 7);
                            innerItem.setListPosition(j3);
                            innerList1.add(innerItem);
                        }
                        flashSaleItem.setInnerList(innerList1);
                        list.add(flashSaleItem);
                        break;
                    case 13:
                        // The whole draw data is deserialized into the sudoku item itself,
                        // including its nested banner and cell list.
                        SelectSudokuItem sudokuItem = GsonUtil.fromJson(data, SelectSudokuItem.class);
                        if (sudokuItem != null) {
                            sudokuItem.setListener(mListener);
                            if (sudokuItem.getBannerBean() != null) {
                                sudokuItem.getBannerBean().setListPositon(0);
                            }
                        }
                        List<MultiTypeAsyncAdapter.IItem> innerList2 = new ArrayList<>();
                        if (sudokuItem != null && sudokuItem.getSudokuList() != null) {
                            for (int j4 = 0; j4 < sudokuItem.getSudokuList().size(); j4++) {
                                SelectSudokuInnerItem innerItem = sudokuItem.getSudokuList().get(j4);
                                innerItem.setListener(mListener);
                                // The banner takes position 0 and cells start at 1, so both share
                                // one numbering; with 3 cells the positions are 0, 1, 2 and 3.
                                innerItem.setListPositon(j4 + 1);
                                innerList2.add(innerItem);
                            }
                        }
                        // The module is dropped only when parsing yields null; a null or empty
                        // cell list still adds the item with an empty inner list.
                        if (sudokuItem != null) {
                            sudokuItem.setInnerList(innerList2);
                            list.add(sudokuItem);
                        }
                        break;
                    case 14:
                        // Empty draw data is skipped before any parsing is tried.
                        if (!TextUtils.isEmpty(data)) {
                            SelectActivityItem activityItemBean = GsonUtil.fromJson(data, SelectActivityItem.class);
                            if (activityItemBean != null) {
                                activityItemBean.setListener(mListener);
                                list.add(activityItemBean);
                            }
                        }
                        break;
                    case 16:
                        if (!TextUtils.isEmpty(data)) {
                            SelectGridBean fortyBean = GsonUtil.fromJson(data, SelectGridBean.class);
                            List<List<MultiTypeAsyncAdapter.IItem>> iconLists = new ArrayList<>();
                            if (fortyBean != null) {
                                SelectGridItem gridItem = new SelectGridItem();
                                List<List<SelectGridInnerBean>> gridLists = fortyBean.getIcons();
                                if (gridLists != null) {
                                    // Each null or empty icon row is skipped, but positions use
                                    // the original row index, so for rows [[a,b],[],[c]] the
                                    // positions are "0-0", "0-1" and "2-0".
                                    for (int j5 = 0; j5 < gridLists.size(); j5++) {
                                        List<SelectGridInnerBean> innerBeans1 = gridLists.get(j5);
                                        if (innerBeans1 != null && innerBeans1.size() > 0) {
                                            List<MultiTypeAsyncAdapter.IItem> innerItems = new ArrayList<>();
                                            for (int j6 = 0; j6 < innerBeans1.size(); j6++) {
                                                SelectGridInnerBean gridInnerBean = innerBeans1.get(j6);
                                                SelectGridInnerItem gridInnerItem = new SelectGridInnerItem();
                                                SelectGridInnerBean.BadgeBean badgeBean = gridInnerBean.getBadge();
                                                if(badgeBean!=null){
                                                    String markTitle = badgeBean.getText();
                                                    // A badge sets the mark title only when its text is
                                                    // non-empty.
                                                    if(!TextUtils.isEmpty(markTitle)){
                                                        gridInnerItem.setMarkTitle(markTitle);
                                                    }
                                                }
                                                gridInnerItem.setListener(mListener);
                                                gridInnerItem.setAction(gridInnerBean.getAction_json_str());
                                                gridInnerItem.setImgUrl(gridInnerBean.getImgurl());
                                                gridInnerItem.setTitle(gridInnerBean.getTitle());
                                                gridInnerItem.setContent(gridInnerBean.getContent());
                                                gridInnerItem.setListPosition(String.valueOf(j5).concat("-").concat(String.valueOf(j6)));
                                                innerItems.add(gridInnerItem);
                                            }
                                            iconLists.add(innerItems);
                                        }
                                    }
                                }
                                // The grid is added only when at least one row produced items, and
                                // it is flagged fresh every time it is built.
                                if (iconLists.size() > 0) {
                                    gridItem.isFresh = true;
                                    gridItem.setIconLists(iconLists);
                                    list.add(gridItem);
                                }
                            }
                        }
                        break;
                    case 21:
                        WebViewHtmlItem webViewHtmlItem = new WebViewHtmlItem();
                        // Like type 4 but built as a WebViewHtmlItem, again using the raw draw
                        // data as the URL.
                        webViewHtmlItem.setUrl(data);
                        webViewHtmlItem.setParent(container);
                        list.add(webViewHtmlItem);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * With listColumn 1 this delegates to the vertical builder; otherwise it builds grid cards,
     * using LevelProductItem for new-style card types and ProductItem for the rest, and injects no
     * web items.
     */
    private List<MultiTypeAsyncAdapter.IItem> transformProductItem(ProductBean bean) {
        List<ProductBean.ProductItem> beans = bean.getProducts();
        if(listColumn==1){
            return transformVeticalProductItem(bean);
        }
        List<MultiTypeAsyncAdapter.IItem> list = new ArrayList<>();
        if (beans == null) {
            return list;
        }
        for (int i = 0; i < beans.size(); i++) {
            ProductBean.ProductItem productItem1 = beans.get(i);
            ProductItem bean1 = new ProductItem();
            if (ProductConvertUtils.isNewStyle(productItem1.getCardType())) {
                bean1 = new LevelProductItem();
                // Passes the card type, the constant 1, the title and the action to
                // ProductConvertUtils for each new-style card, before any card fields are filled
                // in.
                ProductConvertUtils.setTjCardView(productItem1.getCardType(), 1,
                        productItem1.getProductTitle(), productItem1.getAction());
            }
            bean1.setProductItemClick(itemClick);
            bean1.setProductImg(productItem1.getProductImg());
            bean1.setProductFrom(productItem1.getProductFrom());
            bean1.setProductSales(productItem1.getProductSales());
            bean1.setProductTitle(productItem1.getProductTitle());
            bean1.setShowPostLabel(productItem1.isShowPostLabel());
            bean1.setTaoType(productItem1.getType());
            bean1.setRedPacket(productItem1.getRedPacket());
            bean1.setAction(productItem1.getAction());
            bean1.setMember(isMember);
            bean1.setIs_zero_purchase(productItem1.getIs_zero_purchase());
            bean1.setRebate_type(productItem1.getRebate_type());
            bean1.setThemeType(productItem1.getThemeType());
            bean1.setImgLeftUrl(productItem1.getImgLeftUrl());
            bean1.setShopDesc(productItem1.getShopDesc());
            bean1.setShopLogo(productItem1.getShopLogo());
            bean1.setKoiFishDesc(productItem1.getKoiFishDesc());
            // Only a self-run type of 1 marks the card as self-sale.
            bean1.setSelfSale(productItem1.getSelfRunType() == 1);
            bean1.setPlatform(productItem1.getPlatform_id());
            bean1.setItem_id(productItem1.getItem_id());
            bean1.setOneBuyEndTime(productItem1.getOneBuyEndTime());
            bean1.setOneBuyStartTime(productItem1.getOneBuyStartTime());
            bean1.setBuyType(productItem1.getBuyType());
            bean1.setStatus(productItem1.getStatus());
            bean1.setDaySale(productItem1.getDaySale());
            bean1.setInventory(productItem1.getInventory());
            bean1.setCardType(productItem1.getCardType());
            bean1.setProductDes(productItem1.getProductDes());
            bean1.setBtnContent(productItem1.getBtnContent());
            bean1.setProductLabel(ProductConvertUtils.getProductLabel(productItem1.getProductLabel()));
            // Every card gets a non-null Coupon: with a ticket all ticket fields and its value are
            // copied, without one only the product URL is set on it.
            Coupon coupon = new Coupon();
            ProductBean.ProductItem.Coupon productTicket = productItem1.getProductTicket();
            if (productTicket != null) {
                coupon.setEnd(productTicket.getEnd());
                coupon.setInfo(productTicket.getInfo());
                coupon.setUrl(productTicket.getUrl());
                coupon.setTotal(productTicket.getTotal());
                coupon.setRemain(productTicket.getRemain());
                coupon.setStart(productTicket.getStart());
                coupon.setValue(productTicket.getValue());
                bean1.setProductTicket(productTicket.getValue());
            } else {
                coupon.setUrl(productItem1.getUrl());
            }
            bean1.setCoupon(coupon);

            bean1.setUrl(productItem1.getUrl());
            bean1.setProductPrice(productItem1.getProductPrice());
            bean1.setProductBeforePrice(productItem1.getProductBeforePrice());
            // Positions continue from earlier pages; with mLastPosition 20 the third card of this
            // page gets 22.
            bean1.setPosition(mLastPosition+i);
            list.add(bean1);
        }
        // Advances the offset by the number of cards built, so the next page's positions follow
        // on.
        mLastPosition = list.size() + mLastPosition;
        return list;
    }

    /**
     * Builds vertical cards: VerticalTwoProductItem for new-style card types, otherwise
     * VerticalProductItem; any product with pre-sale info becomes a TbProductItem instead, even
     * when its card type is new-style.
     */
    private List<MultiTypeAsyncAdapter.IItem> transformVeticalProductItem(ProductBean bean) {
        List<ProductBean.ProductItem> beans = bean.getProducts();
        List<MultiTypeAsyncAdapter.IItem> list = new ArrayList<>();
        if (beans == null) {
            return list;
        }
        for (int i = 0; i < beans.size(); i++) {
            ProductBean.ProductItem productItem1 = beans.get(i);
            VerticalProductItem bean1 = new VerticalProductItem();
            if (ProductConvertUtils.isNewStyle(productItem1.getCardType())) {
                bean1 = new VerticalTwoProductItem();
                // For new-style cards this call still runs even when pre-sale info later replaces
                // the card with a TbProductItem.
                ProductConvertUtils.setTjCardView(productItem1.getCardType(), 1,
                        productItem1.getProductTitle(), productItem1.getAction());
            }
            if(productItem1.getPre_sale_info()!=null){
                bean1 = new TbProductItem();
            }
            bean1.setProductItemClick(itemClick);
            bean1.setProductImg(productItem1.getProductImg());
            bean1.setProductFrom(productItem1.getProductFrom());
            bean1.setProductSales(productItem1.getProductSales());
            bean1.setProductTitle(productItem1.getProductTitle());
            bean1.setShowPostLabel(productItem1.isShowPostLabel());
            bean1.setTaoType(productItem1.getType());
            bean1.setRedPacket(productItem1.getRedPacket());
            bean1.setAction(productItem1.getAction());
            bean1.setMember(isMember);
            bean1.setIs_zero_purchase(productItem1.getIs_zero_purchase());
            bean1.setRebate_type(productItem1.getRebate_type());
            bean1.setThemeType(productItem1.getThemeType());
            // Pre-sale info is copied for every card, null or not.
            bean1.setPreSaleInfoBean(productItem1.getPre_sale_info());
            bean1.setImgLeftUrl(productItem1.getImgLeftUrl());
            bean1.setShopDesc(productItem1.getShopDesc());
            bean1.setShopLogo(productItem1.getShopLogo());
            bean1.setKoiFishDesc(productItem1.getKoiFishDesc());
            bean1.setSelfSale(productItem1.getSelfRunType() == 1);
            bean1.setPlatform(productItem1.getPlatform_id());
            bean1.setItem_id(productItem1.getItem_id());
            bean1.setOneBuyEndTime(productItem1.getOneBuyEndTime());
            bean1.setOneBuyStartTime(productItem1.getOneBuyStartTime());
            bean1.setBuyType(productItem1.getBuyType());
            bean1.setStatus(productItem1.getStatus());
            bean1.setDaySale(productItem1.getDaySale());
            bean1.setInventory(productItem1.getInventory());
            bean1.setCardType(productItem1.getCardType());
            bean1.setProductDes(productItem1.getProductDes());
            bean1.setBtnContent(productItem1.getBtnContent());
            bean1.setProductLabel(ProductConvertUtils.getProductLabel(productItem1.getProductLabel()));
            Coupon coupon = new Coupon();
            ProductBean.ProductItem.Coupon productTicket = productItem1.getProductTicket();
            if (productTicket != null) {
                coupon.setEnd(productTicket.getEnd());
                coupon.setInfo(productTicket.getInfo());
                coupon.setUrl(productTicket.getUrl());
                coupon.setTotal(productTicket.getTotal());
                coupon.setRemain(productTicket.getRemain());
                coupon.setStart(productTicket.getStart());
                coupon.setValue(productTicket.getValue());
                bean1.setProductTicket(productTicket.getValue());
            } else {
                coupon.setUrl(productItem1.getUrl());
            }
            bean1.setCoupon(coupon);
            bean1.setUrl(productItem1.getUrl());
            bean1.setProductPrice(productItem1.getProductPrice());
            bean1.setProductBeforePrice(productItem1.getProductBeforePrice());
            // Positions are fixed before web items are injected, so an injected item shifts list
            // indices but not these stored positions.
            bean1.setPosition(mLastPosition+i);
            list.add(bean1);
        }
        // Injection runs before the offset is updated, so injected items count toward the next
        // page's starting position.
        instertWebItem(bean, list);
        mLastPosition = list.size() + mLastPosition;
        return list;
    }

    /**
     * 按位置插入网页条目
     */
    private void instertWebItem(ProductBean bean, List<MultiTypeAsyncAdapter.IItem> list) {
        // Only injected modules of type 4 are used; each is inserted at its position capped at the
        // current list size, in module order, so later inserts see earlier ones. Example: with 10
        // cards and positions 3 and 50, the first goes to index 3 and the second to index 11, the
        // end.
        List<ProductBean.ModulesBean> inject_modules = bean.getInject_modules();
        if(inject_modules!=null&&inject_modules.size()>0){
            for (int i = 0; i < inject_modules.size(); i++) {
                ProductBean.ModulesBean productItem1 = inject_modules.get(i);
                if(productItem1.getType()==4){
                    MainWebViewItem classifyWebViewItem = new MainWebViewItem();
                    classifyWebViewItem.setUrl(productItem1.getDraw_data());
                    classifyWebViewItem.setParent(container);
                    // Math.min caps only the upper end; a negative position makes List.add throw
                    // IndexOutOfBoundsException.
                    list.add(Math.min(productItem1.getPosition(), list.size()),classifyWebViewItem);
                }
            }
        }
    }
}
