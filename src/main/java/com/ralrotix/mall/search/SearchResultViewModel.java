/*
 * Loads search results from the repository, turns each response into a flat list of adapter items,
 * and publishes them through LiveData that the screen observes. getResultOutData makes the first
 * request, builds one fragment per returned tab and caches the selected tab's response in a static
 * JSON string; getResultData and getParseResultData then fill the result list page by page. page
 * holds the next page to request, taken from the server's next_page, and -1 stops further loading.
 * The counters searchResultSize, recommendProductSize and priviLegeSize, and the position offset
 * mLastPosition, are shared state that the package-private getResultData overload resets on page
 * 1. Each LiveData field is created lazily by its getter, and the load callbacks write straight to
 * those fields, so a getter must be called before its load starts.
 */
package com.ralrotix.mall.search;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrotix.base.base.BaseFragment;
import com.ralrotix.base.base.BaseViewModel;
import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.base.bean.Coupon;
import com.ralrotix.base.bean.SdhModulesBean;
import com.ralrotix.base.callback.OnBaseItemClickListener;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.data.Task;
import com.ralrotix.base.data.TasksRepository;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.base.utils.ThreadUtils;
import com.ralrotix.bussiness.bean.LevelProductItem;
import com.ralrotix.bussiness.bean.ProductConvertUtils;
import com.ralrotix.bussiness.bean.ProductItem;
import com.ralrotix.bussiness.bean.SearchResultProductItem;
import com.ralrotix.bussiness.bean.TbProductItem;
import com.ralrotix.bussiness.bean.VerticalTwoProductItem;
import com.ralrotix.bussiness.listener.ProductItemClick;
import com.ralrotix.mall.bean.BaseLabelItem;
import com.ralrotix.mall.bean.KeywordItem;
import com.ralrotix.mall.bean.LabelBean;
import com.ralrotix.mall.bean.SearchFragmentBean;
import com.ralrotix.mall.bean.SearchResultBean;
import com.ralrotix.mall.bean.SearchTopBean;
import com.ralrotix.mall.bean.TipItem;
import com.ralrotix.mall.bean.TipItemTwo;
import com.ralrotix.mall.search.adapter.SchPrivilegeInnerItem;
import com.ralrotix.mall.search.adapter.SchPrivilegeItem;
import com.ralrotix.mall.search.adapter.SchResultEmpty;
import com.ralrotix.mall.search.listener.OnClickListener;
import com.ralrotix.mall.search.listener.ResultPageOnClickListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SearchResultViewModel extends BaseViewModel {
    /**
     * Inject module type that modulesParseItem turns into a privilege block; modules of any other
     * type are counted in mHeadType but produce no items.
     */
    public static final int MODULES_TYPE_PRIVILEGE = 20;

    /**
     * Product count of the most recent response only, set by recordProductSize; it is not summed
     * across pages.
     */
    public int searchResultSize;

    /**
     * Inner item count of the last type-20 module parsed; set to 0 when a response has no modules
     * and on a page-1 reset.
     */
    public int priviLegeSize;
    /**
     * Substitution product count of the most recent response, set by recordProductSize.
     */
    public int recommendProductSize;
    //头部挂件数量
    public int mHeadType;
    /**
     * Set to true by generationResultListData whenever a recommendation block is added; nothing in
     * this class sets it back to false.
     */
    public boolean hasRecommendProducts;
    /**
     * Text for the TipItemTwo header that generationResultListData puts in front of the results
     * when the response carries modules; it is assigned by callers, not here.
     */
    public String searchResultTip;

    /**
     * Horizontal hot-word strip supplied through setRecomRv(RecyclerView); it is filled or hidden
     * only while handling a page-1 response.
     */
    private RecyclerView mRecomRv;
    public String searchKey;
    public int searchWay;
    public int searchSource;
    public int source;
    /**
     * Tracking environment sent with every request by getComResultData and replaced whenever a
     * response carries a non-empty value, so the next request echoes the latest one.
     */
    public String environment;
    /**
     * Value 2 routes search results to renderSearchGridResultItem and any other value to the
     * list-style path; value 1 also makes recommendations use SearchResultProductItem.
     */
    private int columnList = 2; //商品布局样式
    /**
     * Next page to request: starts at 1, is replaced by next_page after each successful
     * getResultData, is set to 2 by getParseResultData, and -1 short-circuits getResultData.
     */
    public int page = 1;
    public ProductItemClick productItemClick;
    /**
     * Running position offset for grid and recommendation items across pages; each render adds its
     * item count to it, and it is reset to 0 on page 1.
     */
    private int mLastPosition;
    /**
     * Created lazily by getResultDataObserver; getResultData and getParseResultData write to it
     * directly.
     */
    private MutableLiveData<List<MultiTypeAsyncAdapter.IItem>> searchResultLiveData;
    private MutableLiveData<List<MultiTypeAsyncAdapter.IItem>> keywordLiveData;

    public ResultPageOnClickListener onClickListener;

    public OnBaseItemClickListener baseItemClickListener;

    public OnClickListener getOnSearchClickListener() {
        return onSearchClickListener;
    }

    public void setOnSearchClickListener(OnClickListener onSearchClickListener) {

        this.onSearchClickListener = onSearchClickListener;
    }

    public OnClickListener getOnKeyClickListener() {
        return onKeyClickListener;
    }

    public void setOnKeyClickListener(OnClickListener onKeyClickListener) {
        this.onKeyClickListener = onKeyClickListener;
    }

    public OnClickListener onKeyClickListener;
    public OnClickListener onSearchClickListener;
    public BaseLabelItem.OnLabelClickListener labelClickListener;

    /**
     * JSON of the response for the selected tab, with hot words and tabs removed; being static, it
     * is shared by every instance of this class and outlives any single one.
     */
    public static String mCacheResultData;


    public SearchResultViewModel(@NonNull Application application, TasksRepository repository) {
        super(application, repository);
    }


    public int getColumnList() {
        return columnList;
    }

    public void setColumnList(int columnList) {
        this.columnList = columnList;
    }

    public ResultPageOnClickListener getOnClickListener() {
        return onClickListener;
    }

    public ProductItemClick getProductItemClick() {
        return productItemClick;
    }

    public void setProductItemClick(ProductItemClick productItemClick) {
        this.productItemClick = productItemClick;
    }

    public void setOnClickListener(ResultPageOnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    private MutableLiveData<SearchFragmentBean> resultBeanLiveData;

    /**
     * Observable flag for data binding that starts false; no method in this class writes to it.
     */
    public ObservableBoolean hasKeywordResult=new ObservableBoolean(false);

    /**
     * getResultOutData posts into this field without creating it, so this getter must run before
     * that request is made.
     */
    public MutableLiveData<SearchFragmentBean> getResultBeanLiveData() {
        if (resultBeanLiveData == null)
            resultBeanLiveData = new MutableLiveData<>();
        return resultBeanLiveData;
    }

    /**
     * Requests page 1 with field and sort both -2, then builds a SearchFragmentBean with one
     * fragment per returned tab. Each tab is filled from this object's searchKey, searchSource,
     * searchWay, source and environment rather than from the key argument. For example, with tabs
     * A, B (selected == 1) and C, the result holds three fragments, and B is created with false
     * while the others get true. selectIndex becomes 1, and the response serialized for B is
     * cached.
     */
    public void getResultOutData(String key, int apiId) {
        getComResultData(key, apiId, -2, -2, 1, new LoadDataCallback() {
            @Override
            public void onLoadingSuccess(Object object) {
                // A null or unexpected response object posts null, so observers get the same
                // signal as on failure.
                if (null != object && object instanceof SearchResultBean) {
                    final SearchResultBean searchResultBean = (SearchResultBean) object;
                    final List<SearchTopBean> tabs = searchResultBean.getTabs();
                    String newEnvironment = searchResultBean.getEnvironment();
                    //重新获取了埋点环境标识
                    if (!TextUtils.isEmpty(newEnvironment)) {
                        //保存当前返回的最新的 environment
                        environment = newEnvironment;
                    }
                    // A response with no tabs posts null instead of an empty fragment list.
                    if (tabs != null && tabs.size() > 0) {
                        SearchFragmentBean searchFragmentBean = new SearchFragmentBean();
                        List<BaseFragment> fragments = new ArrayList<>();
                        for (int i = 0; i < tabs.size(); i++) {
                            SearchTopBean tab = tabs.get(i);
                            tab.setSearchKey(searchKey);
                            tab.setSearchSource(searchSource);
                            tab.setSearchWay(searchWay);
                            tab.setSource(source);
                            tab.setEnvironment(environment);
                            SearchResultFragment fragment;
                            // Hot words and tabs are cleared on the shared response object before
                            // it is serialized, so the cached JSON leaves them out. If several
                            // tabs were marked selected, the last one would overwrite both the
                            // cache and the selected index.
                            if (tab.getSelected() == 1) {
                                //清空热词和 tab 后缓存结果数据
                                searchResultBean.setHotWords(null);
                                searchResultBean.setTabs(null);
                                mCacheResultData = GsonUtil.toJson(object);
                                fragment = SearchResultFragment.newInstance(false, GsonUtil.toJson(tab));
                                searchFragmentBean.setSelectIndex(i);
                            } else {
                                fragment = SearchResultFragment.newInstance(true, GsonUtil.toJson(tab));
                            }
                            fragments.add(fragment);
                        }
                        searchFragmentBean.setFragmentList(fragments);
                        searchFragmentBean.setTopBeanList(tabs);
                        // postValue is used because the repository callback may run off the main
                        // thread.
                        resultBeanLiveData.postValue(searchFragmentBean);
                    } else {
                        resultBeanLiveData.postValue(null);
                    }
                } else {
                    resultBeanLiveData.postValue(null);
                }
            }

            @Override
            public void onLoadingFailed(String msg) {
                resultBeanLiveData.postValue(null);
            }
        });
    }

    /**
     * Loads the current page for the key and ordering. When page is already -1 there is nothing
     * more to fetch, so null is set on the UI thread without any request being made.
     */
    public void getResultData(final String key, final int orderType, final int orderRise, final int apiId) {
        if (page == -1) {
            ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    searchResultLiveData.setValue(null);
                }
            });
            return;
        }
        getComResultData(key, apiId, orderType, orderRise, page, new LoadDataCallback() {

            @Override
            public void onLoadingSuccess(Object object) {
                // The cast is unchecked, so a successful load must deliver a SearchResultBean.
                SearchResultBean searchResultBean = (SearchResultBean) object;
                String newEnvironment = searchResultBean.getEnvironment();
                //重新获取了埋点环境标识
                if (!TextUtils.isEmpty(newEnvironment)) {
                    //保存当前返回的最新的 environment
                    environment = searchResultBean.getEnvironment();
                }
                // Must run before page is overwritten on the next line, because it uses page == 1
                // to detect the first page and set up the hot-word strip.
                setRecomRv(searchResultBean);
                // The server's next_page becomes the page requested by the following call, and -1
                // ends paging through the check above.
                page = searchResultBean.getNext_page();
                List<MultiTypeAsyncAdapter.IItem> items = generationResultListData(searchResultBean);
                //设置更新数据
                searchResultLiveData.postValue(items);
            }

            @Override
            public void onLoadingFailed(String msg) {
                searchResultLiveData.postValue(null);
            }
        });
    }

    /**
     * 解析挂件显示数据
     */
    public boolean modulesParseItem(List<SdhModulesBean> modulesList, List<MultiTypeAsyncAdapter.IItem> totalItemList) {
        // Returns true when at least one type-20 module is present, even if its inner list turns
        // out empty, while mHeadType counts every module regardless of type. Example: modules
        // [type 20 with 3 entries, type 5] give mHeadType 2 and priviLegeSize 3, append one
        // SchPrivilegeItem to totalItemList, and return true.
        if (modulesList == null || modulesList.size() < 1) {
            priviLegeSize = 0;
            return false;
        }
        mHeadType = modulesList.size();
        boolean hasModules = false;
        for (int i = 0; i < modulesList.size(); i++) {
            SdhModulesBean mSdhModulesBean = modulesList.get(i);
            if (mSdhModulesBean.getType() == MODULES_TYPE_PRIVILEGE) {
                //优享日常价
                SchPrivilegeItem schPrivilegeItem = new SchPrivilegeItem();
                schPrivilegeItem.setTitle(mSdhModulesBean.getTitle());
                schPrivilegeItem.setKey(searchKey);

                // draw_data holds a JSON array that is parsed into SchPrivilegeInnerItem objects.
                List<MultiTypeAsyncAdapter.IItem> chPrivilegeItems = GsonUtil.fromJsonArray(mSdhModulesBean.getDraw_data(), SchPrivilegeInnerItem.class);
                priviLegeSize = chPrivilegeItems.size();
                if (chPrivilegeItems != null && chPrivilegeItems.size() > 0) {
                    for (int k = 0; k < chPrivilegeItems.size(); k++) {
                        // Each inner item gets its index within the module and the shared item
                        // click listener, so clicks report their position in the block.
                        if (chPrivilegeItems.get(k) instanceof SchPrivilegeInnerItem) {
                            ((SchPrivilegeInnerItem) chPrivilegeItems.get(k)).setListPositon(k);
                            ((SchPrivilegeInnerItem) chPrivilegeItems.get(k)).setListener(baseItemClickListener);
                        }
                    }
                    schPrivilegeItem.setItemList(chPrivilegeItems);
                    totalItemList.add(schPrivilegeItem);
                }
                hasModules = true;
            }
        }
        return hasModules;
    }

    /**
     * 在 io 线程解析已有的搜索结果并更新列表数据
     */
    public void getParseResultData(final SearchResultBean searchResultBean) {
        // Renders an already-fetched response on an io thread instead of requesting it. page is
        // set to 2 because that response stands for page 1. A null bean uses setValue, so that
        // path must be called on the main thread. The observer ignores every event, including
        // errors thrown while building the list.
        if (searchResultBean != null) {
            Observable.create(new ObservableOnSubscribe<Object>() {
                @Override
                public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                    page = 2;
                    List<MultiTypeAsyncAdapter.IItem> items = generationResultListData(searchResultBean);
                    //设置更新数据
                    searchResultLiveData.postValue(items);
                }
            }).observeOn(Schedulers.io()).subscribeOn(Schedulers.io()).subscribe(new Observer<Object>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Object value) {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        } else {
            searchResultLiveData.setValue(null);
        }
    }

    /**
     * Packs the query into a Bundle under the keys the "loading_search_data" loader reads: api id,
     * key, page, field and sort ordering, the current environment, and auto_substitution set to
     * true. The result arrives through callBack. getResultOutData passes -2 for both field and
     * sort.
     */
    private void getComResultData(String key, int apiId, int field, int sort, int page, LoadDataCallback callBack) {
        Task task = new Task();
        Bundle bundle = new Bundle();
        bundle.putInt("api_id", apiId);
        bundle.putString("key", key);
        bundle.putInt("page", page);
        bundle.putBoolean("auto_substitution", true);
        bundle.putInt("field", field);
        bundle.putInt("sort", sort);
        bundle.putString("environment", environment);
        task.setObject(bundle);
        task.setLoadingType("loading_search_data");
        mRepository.loadingData(task, callBack, 1);
    }

    /**
     * Runs only for page 1. Each hot word gets the label click listener and the strip is rebuilt
     * with a fresh adapter on the UI thread. A null or empty hot-word list hides the strip
     * instead. Later pages leave it untouched.
     */
    private void setRecomRv(SearchResultBean searchResultBean) {
        if (page == 1) {
            List<BaseLabelItem> list = searchResultBean.getHotWords();
            final List baseItemList = new ArrayList<>();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    BaseLabelItem baseItemType = list.get(i);
                    baseItemType.setListener(labelClickListener);
                    baseItemList.add(baseItemType);
                }
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        mRecomRv.setVisibility(View.VISIBLE);
                        mRecomRv.setLayoutManager(new LinearLayoutManager(getApplication(), RecyclerView.HORIZONTAL, false));
                        MultiTypeAsyncAdapter adapter = new MultiTypeAsyncAdapter(new DiffUtil.ItemCallback<MultiTypeAsyncAdapter.IItem>() {
                            @Override
                            public boolean areContentsTheSame(@NonNull MultiTypeAsyncAdapter.IItem oldItem, @NonNull MultiTypeAsyncAdapter.IItem newItem) {
                                // Both callbacks return false, so every item is treated as new and
                                // no content comparison is made.
                                return false;
                            }

                            @Override
                            public boolean areItemsTheSame(@NonNull MultiTypeAsyncAdapter.IItem oldItem, @NonNull MultiTypeAsyncAdapter.IItem newItem) {
                                return false;
                            }
                        });
                        adapter.setData(baseItemList);
                        mRecomRv.setAdapter(adapter);
                        // Removing the item animator stops the rebuilt strip from animating its
                        // changes.
                        mRecomRv.setItemAnimator(null);
                    }
                });
            } else
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        mRecomRv.setVisibility(View.GONE);

                    }
                });
        }

    }

    /**
     * Must be set before the first page-1 result arrives, because setRecomRv(SearchResultBean)
     * then works on this view.
     */
    public void setRecomRv(RecyclerView recomRv) {
        mRecomRv = recomRv;
    }

    //第一页时重置位置和数量统计
    void getResultData(String key, int page, int orderType, int orderRose, int apiId) {
        // Sets the page to load. Page 1 resets the offsets and counters so a new search starts at
        // position 0; any other page keeps counting on. Example: 20 grid items on page 1 take
        // positions 0 to 19, and page 2's grid items start at 20.
        this.page = page;
        if (page == 1) {
            mLastPosition = 0;
            priviLegeSize = 0;
            recommendProductSize = 0;
            searchResultSize = 0;
        }
        getResultData(key, orderType, orderRose, apiId);
    }

    /**
     * Created lazily; fetchKeywordData sets values on this field directly, so this getter must run
     * first.
     */
    MutableLiveData<List<MultiTypeAsyncAdapter.IItem>> getKeywordDataObserver() {
        if (keywordLiveData == null)
            keywordLiveData = new MutableLiveData<>();
        return keywordLiveData;
    }

    /**
     * Loads suggestions for the typed key through the "loading_keyword_data" loader, which returns
     * a list of strings. Success or failure is delivered on the UI thread with setValue, null
     * meaning failure.
     */
    void fetchKeywordData(final String key) {
        Task task = new Task();
        task.setObject(key);
        task.setLoadingType("loading_keyword_data");
        mRepository.loadingData(task, new LoadDataCallback<Object>() {
            @Override
            public void onLoadingSuccess(Object object) {
                List<String> list = (List<String>) object;
                final List<MultiTypeAsyncAdapter.IItem> items = generationKeyList(list, key);
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        keywordLiveData.setValue(items);
                    }
                });
            }

            @Override
            public void onLoadingFailed(String msg) {
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        keywordLiveData.setValue(null);
                    }
                });

            }
        }, 1);
    }

    /**
     * Each suggestion becomes a KeywordItem holding the typed key, the suggestion text and its
     * index. Clicks go to onSearchClickListener, not onKeyClickListener.
     */
    private List<MultiTypeAsyncAdapter.IItem> generationKeyList(List<String> strings, String key) {
        List<MultiTypeAsyncAdapter.IItem> items = new ArrayList<>();
        for (int i = 0; i < strings.size(); i++) {
            String s = strings.get(i);
            KeywordItem item = new KeywordItem();
            item.setOnClickListener(onSearchClickListener);
            item.setKeyword(key);
            item.setName(s);
            item.position = i;
            items.add(item);
        }
        return items;
    }

    /**
     * A null list and an empty list both count as 0.
     */
    void recordProductSize(List<SearchResultBean.ProductsBean> products, List<SearchResultBean.ProductsBean> searchSubstitutionProducts) {
        if (products == null || products.size() == 0)
            searchResultSize = 0;
        else
            searchResultSize = products.size();
        if (searchSubstitutionProducts == null || searchSubstitutionProducts.size() == 0)
            recommendProductSize = 0;
        else
            recommendProductSize = searchSubstitutionProducts.size();
    }


    MutableLiveData<List<MultiTypeAsyncAdapter.IItem>> getResultDataObserver() {
        if (searchResultLiveData == null)
            searchResultLiveData = new MutableLiveData<>();
        return searchResultLiveData;
    }

    /**
     * Builds the page in this order: privilege block, TipItemTwo header (only when modules exist),
     * results, then a "猜你喜欢" tip and recommendations. Recommendations are shown only when there
     * are fewer than 20 results. Example: 5 results and 4 recommendations with a module give
     * [block, header, 5 products, tip, 4 products]; with 0 results and 4 recommendations, an
     * SchResultEmpty placeholder comes before the tip instead.
     */
    private List<MultiTypeAsyncAdapter.IItem> generationResultListData(SearchResultBean searchResultBean) {
        List<MultiTypeAsyncAdapter.IItem> items;
        // Counters are recorded from the raw response before any items are built.
        recordProductSize(searchResultBean.getProducts(), searchResultBean.getSubstitution_products());
        List<MultiTypeAsyncAdapter.IItem> allItems = new ArrayList<>();
        //type=20：优享日常价
       boolean hasModules=modulesParseItem(searchResultBean.getInject_modules(), allItems);
        // Results are rendered before recommendations, so grid positions come first and
        // recommendation positions continue from where the results end in mLastPosition.
        List<MultiTypeAsyncAdapter.IItem> resultItems = renderSearchResultItem(searchResultBean.getProducts());
        List<MultiTypeAsyncAdapter.IItem> recommendItems = renderRecommendItem(searchResultBean.getSubstitution_products());
        if (resultItems.size() > 0) {
            //有挂件时添加提示头部
            if (hasModules) {
                TipItemTwo tipItemTwo = new TipItemTwo();
                tipItemTwo.setTip(searchResultTip);
                allItems.add(tipItemTwo);
            }
            allItems.addAll(resultItems);
            //满足推荐布局的实例化条件
            if (resultItems.size() < 20) {
                // Recommendations are built for every response, but they reach the list only when
                // the page has fewer than 20 results.
                if (recommendItems.size() > 0) {
                    hasRecommendProducts = true;
                    TipItem tipItem = new TipItem();
                    tipItem.setTip("猜你喜欢");
                    allItems.add(tipItem);
                    allItems.addAll(recommendItems);
                }
            }
            items = allItems;
        } else {
            // The empty-result placeholder and its header are added only when there are
            // recommendations to show below them; with neither results nor recommendations, only
            // the module block can appear.
            if (recommendItems.size() > 0) {
                //有挂件时添加提示头部
                if (hasModules) {
                    TipItemTwo tipItemTwo = new TipItemTwo();
                    tipItemTwo.setTip(searchResultTip);
                    allItems.add(tipItemTwo);
                }
                SchResultEmpty schResultEmpty = new SchResultEmpty();
                allItems.add(schResultEmpty);
            }
            if (recommendItems.size() > 0) {
                hasRecommendProducts = true;
                TipItem tipItem = new TipItem();
                tipItem.setTip("猜你喜欢");
                allItems.add(tipItem);
                allItems.addAll(recommendItems);
            }
            items = allItems;
        }

        return items;
    }


    /**
     * Builds list-style items unless columnList is 2. The item class defaults to
     * SearchResultProductItem, a new-style card type switches it to VerticalTwoProductItem, and
     * presale info switches it to TbProductItem. Shop fields and setTjCardView are applied only to
     * SearchResultProductItem. Unlike the grid path, it sets no positions and does not advance
     * mLastPosition.
     */
    private List<MultiTypeAsyncAdapter.IItem> renderSearchResultItem(List<SearchResultBean.ProductsBean> productsBeans) {
        if (columnList == 2)
            return renderSearchGridResultItem(productsBeans);
        List<MultiTypeAsyncAdapter.IItem> items = new ArrayList<>();
        if (productsBeans != null && productsBeans.size() != 0)
            for (int i = 0; i < productsBeans.size(); i++) {
                SearchResultBean.ProductsBean productsBean = productsBeans.get(i);
                ProductItem item = new SearchResultProductItem();
                // The presale check runs after this one, so presale info wins over a new-style
                // card.
                if (ProductConvertUtils.isNewStyle(productsBean.getCardType()))
                    item = new VerticalTwoProductItem();
                //预售
                if (productsBean.getPre_sale_info() != null){
                    item = new TbProductItem();
                }
                item.setProductImg(productsBean.getProductImg());
                item.setProductFrom(productsBean.getProductFrom());
                item.setProductSales(productsBean.getProductSales());
                item.setProductTitle(productsBean.getProductTitle());
                item.setShowPostLabel(productsBean.isShowPostLabel());
                item.setTaoType(productsBean.getTaoBaoType());
                item.setRedPacket(productsBean.getRedPacket());
                if (item instanceof SearchResultProductItem) {
                    SearchResultProductItem searchItem = (SearchResultProductItem) item;
                    searchItem.setShopLogo(productsBean.getShopLogo());
                    searchItem.setShopName(productsBean.getShopName());
                    ProductConvertUtils.setTjCardView(productsBean.getCardType(),6,productsBean.getProductTitle(),productsBean.getAction());
                }
                item.setAction(productsBean.getAction());
                item.setProductItemClick(productItemClick);
                item.setMember(isMember);
                item.setIs_zero_purchase(productsBean.getIs_zero_purchase());
                item.setRebate_type(productsBean.getRebate_type());
                item.setThemeType(productsBean.getThemeType());

                item.setCardType(productsBean.getCardType());
                item.setProductDes(productsBean.getProductDes());
                item.setBtnContent(productsBean.getBtnContent());
                item.setProductLabel(ProductConvertUtils.getProductLabel(productsBean.getProductLabel()));
                item.setPreSaleInfoBean(productsBean.getPre_sale_info());
                item.setImgLeftUrl(productsBean.getImgLeftUrl());
                item.setShopDesc(productsBean.getShopDesc());
                item.setShopLogo(productsBean.getShopLogo());
                item.setShopName(productsBean.getShopName());

                item.setKoiFishDesc(productsBean.getKoiFishDesc());
                item.setSelfSale(productsBean.getSelfRunType() == 1);
                item.setPlatform(productsBean.getPlatform_id());
                item.setItem_id(productsBean.getItem_id());
                item.setOneBuyEndTime(productsBean.getOneBuyEndTime());
                item.setOneBuyStartTime(productsBean.getOneBuyStartTime());
                item.setBuyType(productsBean.getBuyType());
                item.setStatus(productsBean.getStatus());
                item.setDaySale(productsBean.getDaySale());
                item.setInventory(productsBean.getInventory());

                // Every item gets a Coupon, left unfilled when there is no ticket; the ticket
                // value is copied only when a ticket is present.
                Coupon coupon = new Coupon();
                SearchResultBean.ProductsBean.Coupon ticket = productsBean.getProductTicket();
                if (ticket != null) {
                    coupon.setEnd(ticket.getEnd());
                    coupon.setInfo(ticket.getInfo());
                    coupon.setUrl(ticket.getUrl());
                    coupon.setTotal(ticket.getTotal());
                    coupon.setRemain(ticket.getRemain());
                    coupon.setStart(ticket.getStart());
                    coupon.setValue(ticket.getValue());
                    //获取券的Num
                    item.setProductTicket(ticket.getValue());
                }
                item.setCoupon(coupon);
                //获取券的信息
                item.setProductTicketInfo(productsBean.getProductTicketInfo());

                item.setUrl(productsBean.getUrl());
                item.setProductPrice(productsBean.getProductPrice());
                item.setProductBeforePrice(productsBean.getProductBeforePrice());
                items.add(item);
            }
        return items;
    }

    /**
     * Grid items are ProductItem, or LevelProductItem for new-style cards, and are numbered from
     * the running offset mLastPosition.
     */
    private List<MultiTypeAsyncAdapter.IItem> renderSearchGridResultItem(List<SearchResultBean.ProductsBean> productsBeans) {
        List<MultiTypeAsyncAdapter.IItem> items = new ArrayList<>();
        if (productsBeans != null && productsBeans.size() != 0)
            for (int i = 0; i < productsBeans.size(); i++) {
                SearchResultBean.ProductsBean productsBean = productsBeans.get(i);
                ProductItem item = new ProductItem();
                if (ProductConvertUtils.isNewStyle(productsBean.getCardType())) {
                    item = new LevelProductItem();
                    ProductConvertUtils.setTjCardView(productsBean.getCardType(),6,productsBean.getProductTitle(),productsBean.getAction());
                }
                item.setProductImg(productsBean.getProductImg());
                item.setProductFrom(productsBean.getProductFrom());
                item.setProductSales(productsBean.getProductSales());
                item.setProductTitle(productsBean.getProductTitle());
                item.setShowPostLabel(productsBean.isShowPostLabel());
                item.setTaoType(productsBean.getTaoBaoType());
                item.setRedPacket(productsBean.getRedPacket());

                item.setAction(productsBean.getAction());
                item.setProductItemClick(productItemClick);
                item.setMember(isMember);
                // Position continues across pages, for example mLastPosition 20 plus index 3 gives
                // position 23.
                item.setPosition(mLastPosition + i);
                item.setIs_zero_purchase(productsBean.getIs_zero_purchase());
                item.setRebate_type(productsBean.getRebate_type());
                item.setThemeType(productsBean.getThemeType());

                item.setImgLeftUrl(productsBean.getImgLeftUrl());
                item.setShopDesc(productsBean.getShopDesc());
                item.setShopLogo(productsBean.getShopLogo());
                item.setShopName(productsBean.getShopName());

                item.setKoiFishDesc(productsBean.getKoiFishDesc());
                item.setSelfSale(productsBean.getSelfRunType() == 1);
                item.setPlatform(productsBean.getPlatform_id());
                item.setItem_id(productsBean.getItem_id());
                item.setOneBuyEndTime(productsBean.getOneBuyEndTime());
                item.setOneBuyStartTime(productsBean.getOneBuyStartTime());
                item.setBuyType(productsBean.getBuyType());
                item.setStatus(productsBean.getStatus());
                item.setDaySale(productsBean.getDaySale());
                item.setInventory(productsBean.getInventory());

                item.setCardType(productsBean.getCardType());
                item.setProductDes(productsBean.getProductDes());
                item.setBtnContent(productsBean.getBtnContent());
                item.setProductLabel(ProductConvertUtils.getProductLabel(productsBean.getProductLabel()));

                Coupon coupon = new Coupon();
                SearchResultBean.ProductsBean.Coupon ticket = productsBean.getProductTicket();
                if (ticket != null) {
                    coupon.setEnd(ticket.getEnd());
                    coupon.setInfo(ticket.getInfo());
                    coupon.setUrl(ticket.getUrl());
                    coupon.setTotal(ticket.getTotal());
                    coupon.setRemain(ticket.getRemain());
                    coupon.setStart(ticket.getStart());
                    coupon.setValue(ticket.getValue());
                    //获取券的Num
                    item.setProductTicket(ticket.getValue());
                }
                item.setCoupon(coupon);
                //获取券的信息
                item.setProductTicketInfo(productsBean.getProductTicketInfo());

                item.setUrl(productsBean.getUrl());
                item.setProductPrice(productsBean.getProductPrice());
                item.setProductBeforePrice(productsBean.getProductBeforePrice());
                items.add(item);
            }
        // Advances the offset so the next page, or the recommendations built after this, continue
        // the numbering.
        mLastPosition += items.size();
        return items;
    }

    /**
     * A null list yields an empty list and leaves the offset unchanged. Each item is marked as a
     * search recommendation and numbered from mLastPosition, continuing after the results rendered
     * just before.
     */
    private List<MultiTypeAsyncAdapter.IItem> renderRecommendItem(List<SearchResultBean.ProductsBean> substitution_products) {
        final List<MultiTypeAsyncAdapter.IItem> items = new ArrayList<>();
        if (substitution_products == null) return items;
        for (int i = 0; i < substitution_products.size(); i++) {
            SearchResultBean.ProductsBean productsBean = substitution_products.get(i);
            ProductItem item = new ProductItem();
            if (ProductConvertUtils.isNewStyle(productsBean.getCardType())) {
                item = new LevelProductItem();
                ProductConvertUtils.setTjCardView(productsBean.getCardType(),6,productsBean.getProductTitle(),productsBean.getAction());
            }
            // This override comes after the new-style choice, so in list mode every recommendation
            // becomes SearchResultProductItem, even one for which setTjCardView was already
            // called.
            if (columnList == 1) {
                item = new SearchResultProductItem();
            }
            item.setSearchRecom(true);
            item.setProductImg(productsBean.getProductImg());
            item.setProductFrom(productsBean.getProductFrom());
            item.setProductSales(productsBean.getProductSales());
            item.setProductTitle(productsBean.getProductTitle());
            item.setShowPostLabel(productsBean.isShowPostLabel());
            item.setTaoType(productsBean.getTaoBaoType());
            item.setRedPacket(productsBean.getRedPacket());
            item.setAction(productsBean.getAction());
            item.setProductItemClick(productItemClick);
            item.setMember(isMember);
            item.setIs_zero_purchase(productsBean.getIs_zero_purchase());
            item.setRebate_type(productsBean.getRebate_type());
            item.setPosition(mLastPosition + i);
            item.setThemeType(productsBean.getThemeType());

            item.setImgLeftUrl(productsBean.getImgLeftUrl());
            item.setShopDesc(productsBean.getShopDesc());
            item.setShopLogo(productsBean.getShopLogo());
            item.setShopName(productsBean.getShopName());

            item.setKoiFishDesc(productsBean.getKoiFishDesc());
            item.setSelfSale(productsBean.getSelfRunType() == 1);
            item.setPlatform(productsBean.getPlatform_id());
            item.setItem_id(productsBean.getItem_id());
            item.setOneBuyEndTime(productsBean.getOneBuyEndTime());
            item.setOneBuyStartTime(productsBean.getOneBuyStartTime());
            item.setBuyType(productsBean.getBuyType());
            item.setStatus(productsBean.getStatus());
            item.setDaySale(productsBean.getDaySale());
            item.setInventory(productsBean.getInventory());

            item.setCardType(productsBean.getCardType());
            item.setProductDes(productsBean.getProductDes());
            item.setBtnContent(productsBean.getBtnContent());
            item.setProductLabel(ProductConvertUtils.getProductLabel(productsBean.getProductLabel()));

            Coupon coupon = new Coupon();
            SearchResultBean.ProductsBean.Coupon ticket = productsBean.getProductTicket();
            if (ticket != null) {
                coupon.setEnd(ticket.getEnd());
                coupon.setInfo(ticket.getInfo());
                coupon.setUrl(ticket.getUrl());
                coupon.setTotal(ticket.getTotal());
                coupon.setRemain(ticket.getRemain());
                coupon.setStart(ticket.getStart());
                coupon.setValue(ticket.getValue());
                //获取券的Num
                item.setProductTicket(ticket.getValue());
            }

            item.setCoupon(coupon);
            //获取券的信息
            item.setProductTicketInfo(productsBean.getProductTicketInfo());

            item.setUrl(productsBean.getUrl());
            item.setProductPrice(productsBean.getProductPrice());
            item.setProductBeforePrice(productsBean.getProductBeforePrice());

            // Every recommendation item gets source type 3; the search-result paths never set it.
            item.setSourceType(3);
            items.add(item);
        }
        // The offset advances even when generationResultListData later leaves these
        // recommendations out of the list.
        mLastPosition += items.size();
        return items;
    }

    /**
     * Marks history as needing refresh through SearchViewModel.isFreshHistory, then stores the key
     * and the current time as a LabelBean through the repository's local data source.
     */
    void saveHistoryKeyword(String key) {
        SearchViewModel.isFreshHistory = true;
        Task task = new Task();
        task.setLoadingType("loading_keyword_data");
        LabelBean labelBean = new LabelBean();
        labelBean.setAccessToken("12233");
        labelBean.setName(key);
        labelBean.setTime(System.currentTimeMillis());
        task.setObject(labelBean);
        mRepository.getmLocalDataSource().saveData(task);
    }
}
