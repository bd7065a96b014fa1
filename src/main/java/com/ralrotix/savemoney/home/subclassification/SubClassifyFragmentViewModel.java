/*
 * Loads paged product lists for shop categories and turns them into adapter items that a fragment
 * observes through per-category LiveData. getHomeData sends a paged request through the
 * repository. On the first page it builds a header with sub-category chips and an order bar, then
 * the product cards; later pages deliver only the new cards. Sub-category chips are built and
 * re-posted with their selection state by loadSubCategoryData and changeSubClassifyBeanData. All
 * state is held in maps keyed by category id, and associateSubCategoryData copies a parent's
 * entries under a sub-category id. onDestroy empties these maps and sets most of them to null, so
 * it must be the last call.
 */
package com.ralrotix.savemoney.home.subclassification;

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
import com.ralrotix.savemoney.home.bean.ClassifyBean;
import com.ralrotix.savemoney.home.bean.ClassifyOrderItem;
import com.ralrotix.savemoney.home.bean.HeadCategoryItem;
import com.ralrotix.savemoney.home.bean.ThirdCategoryItem;
import com.ralrotix.savemoney.home.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Needed because raw MutableLiveData references are assigned from the typed maps and then given
 * lists.
 */
@SuppressWarnings("unchecked")
public class SubClassifyFragmentViewModel extends BaseViewModel {

    /**
     * With the value 2, transformProductItem builds grid cards; any other value sends conversion
     * to transformVerticalProductItem.
     */
    private int listColumn = 2;
    /**
     * One observable product list per category, created lazily by getHomeDataObser and also
     * aliased by associateSubCategoryData.
     */
    private HashMap<String,MutableLiveData<List<MultiTypeAsyncAdapter.IItem>>> liveDatas = new HashMap<>();
    /**
     * Holds the first-page list per category; whether an entry exists decides if the next response
     * builds the full header or only appends cards.
     */
    private HashMap<String,List<MultiTypeAsyncAdapter.IItem>> mainPageData = new HashMap<>();
    private HashMap<String,MutableLiveData<List<MultiTypeAsyncAdapter.IItem>>> productListLiveData = new HashMap<>();
    private HashMap<String,ProductItemClick> productItemClickHashMap = new HashMap<>();
    private HashMap<String,OnItemClickListener> subCategoryItemClickHashMap = new HashMap<>();
    /**
     * Raw sub-category beans per category, stored by loadSubCategoryData and used to rebuild chip
     * items.
     */
    private HashMap<String, List<ClassifyBean>> subCategoryData = new HashMap<>();
    /**
     * Next page number to request for each category, taken from the server's next_page; -1 stops
     * further requests.
     */
    private HashMap<String,Integer> currentPageMap = new HashMap<>();
    private HashMap<String, MutableLiveData<List<MultiTypeAsyncAdapter.IItem>>> changeHeadStateLiveData = new HashMap<>();
    /**
     * The last tapped chip, read by changeSubClassifyBeanData to toggle its selection.
     */
    private HashMap<String, ThirdCategoryItem> thirdSelectCategoryMap = new HashMap<>();
    private HashMap<String, MutableLiveData<List<MultiTypeAsyncAdapter.IItem>>> subCategoryLiveData = new HashMap<>();
    /**
     * Records whether the category's first page had a sub-category header; getLayoutType reads it.
     */
    private HashMap<String,Boolean> hasCategory = new HashMap<>();
    /**
     * Running card position shared by every category; each converted page adds its size, and a
     * reload resets it to 0.
     */
    private int mLastPostion = 0;
    /**
     * Chip lists carrying the selection state; getSubCategoryItemData prefers them to a freshly
     * built, unselected list.
     */
    private HashMap<String,List<MultiTypeAsyncAdapter.IItem>> subCategoryItemData = new HashMap<>();

    /**
     * Returned by the server with each page and sent back with the next request; it is null until
     * a response supplies one.
     */
    public String environment ;

    public SubClassifyFragmentViewModel(@NonNull Application application, TasksRepository repository) {
        super(application, repository);
    }

    public int getListColumn() {
        return listColumn;
    }

    public void setListColumn(int listColumn) {
        this.listColumn = listColumn;
    }

    ProductItemClick getProductItemClick(String category){
        return productItemClickHashMap.get(category);
    }

    void setProductItemClick(ProductItemClick productItemClick,String category) {
        // The first handler registered for a category stays; later calls for the same key are
        // ignored.
        if(null== productItemClickHashMap.get(category))productItemClickHashMap.put(category,productItemClick);
    }

    OnItemClickListener getSubClassifyItemClick(String category){
        return subCategoryItemClickHashMap.get(category);
    }


    void setSubClassifyItemClick(OnItemClickListener onItemClickListener,String category) {
        // Unlike the product click setter, this replaces any existing handler.
        subCategoryItemClickHashMap.put(category,onItemClickListener);
    }

    /**
     * Returns the same instance on every call for a category, so an observer attached before the
     * request still receives the later result.
     */
    MutableLiveData<List<MultiTypeAsyncAdapter.IItem>> getHomeDataObser(String category){
        MutableLiveData<List<MultiTypeAsyncAdapter.IItem>> liveData = liveDatas.get(category);
        if(null== liveData) {
            liveData = new MutableLiveData<>();
           liveDatas.put(category,liveData);
        }
      return liveData;
    }

    /**
     * The reload flag restarts at page 1 and rebuilds the header. Otherwise the stored next page
     * is fetched, and its cards are appended for the observer to add to its list.
     */
    void  getHomeData(String category, boolean reload, int orderType, int orderSort) {
        if(reload){
            mLastPostion = 0;
        }
        // On the first call for a category the page starts at 1.
        Integer currentPage = currentPageMap.get(category);
        if (null == currentPage) {
            currentPage = 1;
            currentPageMap.put(category, currentPage);
        }

        Task task = new Task();
        task.setLoadingType("classify_fragment_loading_data");

        if (reload) {
            currentPageMap.put(category, 1);
            // Removing the first-page entry makes the success path take the header-building branch
            // again.
            mainPageData.remove(category);
            currentPage = 1;
        }else {
            // -1 is read as "no more pages", taken from the next_page the server returned last
            // time: the page's observer gets an empty list and no request is sent.
            if(currentPage == -1){
                // This setValue runs directly instead of being posted, so getHomeData must be
                // called on the main thread.
                getHomeDataObser(category).setValue(new ArrayList<MultiTypeAsyncAdapter.IItem>());
                return;
            }
        }

        Bundle bundle = new Bundle();
        bundle.putInt("page", reload ? 1 : currentPage);
        bundle.putString("category", category);
        bundle.putInt("field", orderType);
        bundle.putInt("sort", orderSort);
        bundle.putString("environment", environment);
        task.setObject(bundle);

        // Captured before the request so the callback posts to this instance even if the maps
        // change meanwhile.
        final MutableLiveData liveData = getHomeDataObser(category);

        mRepository.loadingData(task, new LoadDataCallback<Object>() {
            @Override
            public void onLoadingSuccess(@NonNull Object data) {
                // onDestroy has already released the maps; the result is no longer needed.
                if (null == currentPageMap || null == mainPageData) return;
                ProductBean productBean = (ProductBean) data;
                // An empty environment in the response keeps the previous value.
                if (!TextUtils.isEmpty(productBean.getEnvironment()))
                    environment = productBean.getEnvironment();
                // The server's next page number replaces the stored one; a value of -1 makes the
                // next non-reload call post an empty list to the page's LiveData, and no request
                // is sent.
                currentPageMap.put(category, productBean.getNext_page());
                // A null entry means this is page 1 after a reload or the first load, so the full
                // list with header is built.
                List<MultiTypeAsyncAdapter.IItem> oldData = mainPageData.get(category);
                if (null == oldData) {
                    final List<MultiTypeAsyncAdapter.IItem> newData = generationTotalData(productBean.getProducts(), category);
                    mainPageData.put(category, newData);
                    ThreadUtils.runInUIThread(new Runnable() {
                        @Override
                        public void run() {
                            // LiveData.setValue is only valid on the main thread, so the result is
                            // posted through ThreadUtils.
                            liveData.setValue(newData);
                        }
                    });
                } else {
                    // For later pages mainPageData is left as it is; the observer receives only
                    // this page's cards and must append them itself.
                    final List<MultiTypeAsyncAdapter.IItem> newData = transformProductItem(productBean.getProducts(), category);
                    ThreadUtils.runInUIThread(new Runnable() {
                        @Override
                        public void run() {
                            liveData.setValue(newData);
                        }
                    });
                }

            }

            @Override
            public void onLoadingFailed(String errorStr) {
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        // Null tells the observer the load failed, as distinct from the empty list
                        // that means no more pages.
                        liveData.setValue(null);
                    }
                });
            }
        },1);

    }

    /**
     * Given to the shared ClassifyOrderItem only when that item is first created, so it must be
     * set before the first page loads.
     */
    public FilterOrderView.OnFilterItemListener onFilterItemListener;
    MutableLiveData<List<MultiTypeAsyncAdapter.IItem>> getProductListLiveData(String category){
        MutableLiveData<List<MultiTypeAsyncAdapter.IItem>> liveData = productListLiveData.get(category);
        if(null == liveData){
            liveData = new MutableLiveData<>();
            productListLiveData.put(category,liveData);
        }
        return liveData;
    }

    /**
     * Set from generationTotalData: 2 when a sub-category header was built, otherwise 1.
     */
    public int mheadType;

    ClassifyOrderItem classifyOrderItem;

    /**
     * True when the first page got no order bar because the category had no sub-category chips.
     */
    public boolean isNoNeedOrderItem ;

    /**
     * Example: with three chips stored for the category, the result is [HeadCategoryItem,
     * ClassifyOrderItem, card, card, …] and mheadType is 2. With no chips, it holds only the cards
     * and mheadType is 1.
     */
    private List<MultiTypeAsyncAdapter.IItem> generationTotalData(List<ProductBean.ProductItem> productItemList,String category){
        List<MultiTypeAsyncAdapter.IItem> result = new ArrayList<>();
        int layoutType= 1;
        // Prefers the chip list with selection state, so a reload after a chip tap keeps the
        // highlight.
        List<MultiTypeAsyncAdapter.IItem> items =getSubCategoryItemData(category);
      if(null!=items&&items.size()>0){
          layoutType=2;
          hasCategory.put(category,true);
          HeadCategoryItem headCategoryItem = new HeadCategoryItem();
          headCategoryItem.setData(items);
          result.add(headCategoryItem);
      }else  hasCategory.put(category,false);
        // One order item is created for the view model and reused by every category's header.
        if(null==classifyOrderItem){
            classifyOrderItem = new ClassifyOrderItem(getApplication());
            classifyOrderItem.setListener(onFilterItemListener);
        }
        if(layoutType==2){
            result.add(classifyOrderItem);
            isNoNeedOrderItem=false;
        }else{
            isNoNeedOrderItem=true;
        }
        mheadType = layoutType;
        // Cards get positions continuing from mLastPostion, which a reload has reset to 0.
        result.addAll(transformProductItem(productItemList,category));
        return result;
    }

    /**
     * Returns 2 only if the category's first page had a header. Otherwise it returns 0, both when
     * no header was built and when no page has loaded yet; this differs from the 1 that mheadType
     * holds in the no-header case.
     */
    int getLayoutType(String category){
        if(null==hasCategory||null==hasCategory.get(category))
            return 0;
        if (hasCategory.get(category))
       return 2;
        return 0;
    }





    /**
     * Copies each server product into a grid card. New-style card types get a LevelProductItem,
     * and all others get a plain ProductItem. A null list yields an empty result and leaves the
     * position counter unchanged.
     */
    private List<MultiTypeAsyncAdapter.IItem> transformProductItem(List<ProductBean.ProductItem> productItemList,String category) {
        if(listColumn!=2)
            return transformVerticalProductItem( productItemList,category);
        List<MultiTypeAsyncAdapter.IItem> result = new ArrayList<>();
        if (productItemList == null) return result;
        for (int i =0;i<productItemList.size();i++) {
            ProductBean.ProductItem productItem = productItemList.get(i);

            ProductItem item = new ProductItem();

            if(ProductConvertUtils.isNewStyle(productItem.getCardType())){
                item = new LevelProductItem();
                // Called with the card type, title and action, as the new-style path needs; the 12
                // is passed unchanged.
                ProductConvertUtils.setTjCardView(productItem.getCardType(), 12, productItem.getProductTitle(), productItem.getAction());
            }
            //设置点击事件
            item.setProductItemClick(getProductItemClick(category));

            item.setProductImg(productItem.getProductImg());
            item.setProductFrom(productItem.getProductFrom());
            item.setProductSales(productItem.getProductSales());
            item.setProductTitle(productItem.getProductTitle());
            item.setShowPostLabel(productItem.isShowPostLabel());
            item.setRedPacket(productItem.getRedPacket());

            item.setTaoType(productItem.getType());
            item.setAction(productItem.getAction());

            // isMember comes from the base view model and is copied onto every card.
            item.setMember(isMember);

            item.setIs_zero_purchase(productItem.getIs_zero_purchase());
            item.setRebate_type(productItem.getRebate_type());
            item.setThemeType(productItem.getThemeType());
            item.setImgLeftUrl(productItem.getImgLeftUrl());
            item.setShopDesc(productItem.getShopDesc());
            item.setShopLogo(productItem.getShopLogo());
            item.setKoiFishDesc(productItem.getKoiFishDesc());
            item.setSelfSale(productItem.getSelfRunType() ==1);
            item.setPlatform(productItem.getPlatform_id());
            item.setItem_id(productItem.getItem_id());
            item.setOneBuyEndTime(productItem.getOneBuyEndTime());
            item.setOneBuyStartTime(productItem.getOneBuyStartTime());
            item.setBuyType(productItem.getBuyType());
            item.setStatus(productItem.getStatus());
            item.setDaySale(productItem.getDaySale());
            item.setInventory(productItem.getInventory());
            item.setCardType(productItem.getCardType());
            item.setProductDes(productItem.getProductDes());
            item.setBtnContent(productItem.getBtnContent());

            item.setProductLabel(ProductConvertUtils.getLabelStr(productItem));
            Coupon coupon = new Coupon();
            ProductBean.ProductItem.Coupon productCoupon = productItem.getProductTicket();

            // With a ticket, its fields fill the coupon and its value is also set as the card's
            // ticket amount.
            if (productCoupon != null) {
                coupon.setEnd(productCoupon.getEnd());
                coupon.setInfo(productCoupon.getInfo());
                coupon.setUrl(productCoupon.getUrl());
                coupon.setTotal(productCoupon.getTotal());
                coupon.setRemain(productCoupon.getRemain());
                coupon.setStart(productCoupon.getStart());
                coupon.setValue(productCoupon.getValue());
                item.setProductTicket(productCoupon.getValue());
            } else {
                // Without a ticket the coupon still carries the product URL, so the card always
                // has a coupon object.
                coupon.setUrl(productItem.getUrl());
            }
            item.setCoupon(coupon);
            item.setUrl(productItem.getUrl());
            item.setProductPrice(productItem.getProductPrice());
            item.setProductBeforePrice(productItem.getProductBeforePrice());
            // Example: if the first page held 20 cards, the second page's cards get positions 20
            // to 39.
            item.setPosition(mLastPostion+i);
            result.add(item);
        }
        // Advances the shared counter so the next page continues the numbering.
        mLastPostion=mLastPostion+result.size();
        return result;
    }


    /**
     * Builds list-layout cards for column counts other than 2. A pre-sale product becomes a
     * TbProductItem even when its card type is new-style; setTjCardView has still run for it in
     * that case.
     */
    private List<MultiTypeAsyncAdapter.IItem> transformVerticalProductItem(List<ProductBean.ProductItem> productItemList,String category) {
        List<MultiTypeAsyncAdapter.IItem> result = new ArrayList<>();
        if (productItemList == null) return result;
        for (int i =0;i<productItemList.size();i++) {
            ProductBean.ProductItem productItem = productItemList.get(i);

            VerticalProductItem item = new VerticalProductItem();

            if(ProductConvertUtils.isNewStyle(productItem.getCardType())){
                item = new VerticalTwoProductItem();
                ProductConvertUtils.setTjCardView(productItem.getCardType(), 12, productItem.getProductTitle(), productItem.getAction());
            }
            if(productItem.getPre_sale_info()!=null){
                item = new TbProductItem();
            }
            //设置点击事件
            item.setProductItemClick(getProductItemClick(category));


            item.setProductImg(productItem.getProductImg());
            item.setProductFrom(productItem.getProductFrom());
            item.setProductSales(productItem.getProductSales());
            item.setProductTitle(productItem.getProductTitle());
            item.setShowPostLabel(productItem.isShowPostLabel());
            item.setRedPacket(productItem.getRedPacket());

            item.setTaoType(productItem.getType());
            item.setAction(productItem.getAction());

            item.setMember(isMember);

            item.setIs_zero_purchase(productItem.getIs_zero_purchase());
            item.setRebate_type(productItem.getRebate_type());
            item.setThemeType(productItem.getThemeType());
            // Pre-sale data is copied for every card type, and is null for products without it.
            item.setPreSaleInfoBean(productItem.getPre_sale_info());

            item.setImgLeftUrl(productItem.getImgLeftUrl());
            item.setShopDesc(productItem.getShopDesc());
            item.setShopLogo(productItem.getShopLogo());
            item.setKoiFishDesc(productItem.getKoiFishDesc());
            item.setSelfSale(productItem.getSelfRunType() ==1);
            item.setPlatform(productItem.getPlatform_id());
            item.setItem_id(productItem.getItem_id());
            item.setOneBuyEndTime(productItem.getOneBuyEndTime());
            item.setOneBuyStartTime(productItem.getOneBuyStartTime());
            item.setBuyType(productItem.getBuyType());
            item.setStatus(productItem.getStatus());
            item.setDaySale(productItem.getDaySale());
            item.setInventory(productItem.getInventory());
            item.setCardType(productItem.getCardType());
            item.setProductDes(productItem.getProductDes());
            item.setBtnContent(productItem.getBtnContent());

            item.setProductLabel(ProductConvertUtils.getLabelStr(productItem));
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
                item.setProductTicket(productCoupon.getValue());
            } else {
                coupon.setUrl(productItem.getUrl());
            }
            item.setCoupon(coupon);
            item.setUrl(productItem.getUrl());
            item.setProductPrice(productItem.getProductPrice());
            item.setProductBeforePrice(productItem.getProductBeforePrice());
            item.setPosition(mLastPostion+i);
            result.add(item);
        }
        mLastPostion=mLastPostion+result.size();

        return result;
    }




    /**
     * The LiveData is created before loading starts, so the UI-thread post inside
     * loadSubCategoryData finds an instance to update.
     */
    MutableLiveData<List<MultiTypeAsyncAdapter.IItem>> getSubCategoryLiveData(String category,List<ClassifyBean> classifyBeans) {
        MutableLiveData<List<MultiTypeAsyncAdapter.IItem>> subCategoryKeyLiveData = subCategoryLiveData.get(category);
        if(null==subCategoryKeyLiveData) {
            subCategoryKeyLiveData = new MutableLiveData<>();
            subCategoryLiveData.put(category,subCategoryKeyLiveData);
        }
        loadSubCategoryData(classifyBeans,category);
        return subCategoryKeyLiveData;
    }

    void loadSubCategoryData(List<ClassifyBean> classifyBeans,String category){
        // A null or empty list posts null, so the chip row is cleared, and the stored beans are
        // left as they were.
        if(null==classifyBeans||classifyBeans.size()==0) {
            final MutableLiveData liveData = subCategoryLiveData.get(category);
            ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    if(null!=liveData)
                        liveData.setValue(null);
                }
            });
            return;
        }
        // Stored so getSubCategoryData and changeSubClassifyBeanData can rebuild the chips later.
        subCategoryData.put(category,classifyBeans);
        final List<MultiTypeAsyncAdapter.IItem> classifyItems = new ArrayList<>();
        for(int i =0 ;i<classifyBeans.size();i++){
            final ClassifyBean classifyBean = classifyBeans.get(i);
            ThirdCategoryItem item = new ThirdCategoryItem();
            item.setName(classifyBean.getName());
            item.setCategoryId(String.valueOf(classifyBean.getCategory_id()));
            item.setOnItemClickListener(getSubClassifyItemClick(category));
            // Freshly loaded chips start with none selected.
            item.setSelect(false);
            classifyItems.add(item);
        }
        // Looked up again here, and skipped if absent, because loadSubCategoryData can be called
        // without getSubCategoryLiveData having created one.
        final MutableLiveData liveData = subCategoryLiveData.get(category);
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                if(null!=liveData)
                    liveData.setValue(classifyItems);
            }
        });
    }

    /**
     * Builds a new, unselected chip list from the stored beans each time; it returns an empty
     * list, never null, when none are stored.
     */
    List<MultiTypeAsyncAdapter.IItem>  getSubCategoryData(String category) {
        List<ClassifyBean>  classifyBeans = subCategoryData.get(category);
        List<MultiTypeAsyncAdapter.IItem> classifyItems = new ArrayList<>();
        if(null==classifyBeans) return classifyItems;
        for(int i =0 ;i<classifyBeans.size();i++){
            ClassifyBean classifyBean = classifyBeans.get(i);
            ThirdCategoryItem item = new ThirdCategoryItem();
            item.setName(classifyBean.getName());
            item.setCategoryId(String.valueOf(classifyBean.getCategory_id()));
            item.setOnItemClickListener(getSubClassifyItemClick(category));
            item.setSelect(false);
            classifyItems.add(item);
        }
     return classifyItems;
    }


    /**
     * Falls back to unselected chips until changeSubClassifyBeanData has stored a list with
     * selection state.
     */
    List<MultiTypeAsyncAdapter.IItem>  getSubCategoryItemData(String category) {
        List<MultiTypeAsyncAdapter.IItem> result = subCategoryItemData.get(category);
        if(null==result) return getSubCategoryData(category);
        return result;
    }


   /**
    * Rebuilds every chip with its index as position and toggles the stored selected chip: the
    * matching id flips its select flag and every other chip is cleared. The list is stored for
    * later headers and then posted.
    */
   void changeSubClassifyBeanData(String category) {
     List<ClassifyBean> classifyBeans = subCategoryData.get(category);
     // The selection is looked up by the category key itself; associateSubCategoryData stores it
     // under the sub-category id, so the two match when category is that id.
     ThirdCategoryItem selectItem =   thirdSelectCategoryMap.get(category);
    if(null==classifyBeans) return ;
    final List<MultiTypeAsyncAdapter.IItem> classifyItems = new ArrayList<>();
     for(int i =0 ;i<classifyBeans.size();i++){
         final ClassifyBean classifyBean = classifyBeans.get(i);
         ThirdCategoryItem item = new ThirdCategoryItem();
         item.setName(classifyBean.getName());
         item.setPosition(i);
         item.setCategoryId(String.valueOf(classifyBean.getCategory_id()));
         item.setOnItemClickListener(getSubClassifyItemClick(category));
         if(null!=selectItem){
             // Example: if chip id 5 was stored with isSelect false, the rebuilt chip 5 becomes
             // selected; tapping it again while selected clears it.
             if(item.getCategoryId().equals(selectItem.getCategoryId())){
                 item.setSelect(!selectItem.isSelect());
             }else{
                 item.setSelect(false);
             }
         }else{
             item.setSelect(false);
         }
         classifyItems.add(item);
     }
    // Saved so the header built on the next reload shows the same selection.
    subCategoryItemData.put(category,classifyItems);
       final MutableLiveData liveData = subCategoryLiveData.get(category);
       ThreadUtils.runInUIThread(new Runnable() {
           @Override
           public void run() {
               if(null!=liveData)
                   liveData.setValue(classifyItems);
           }
       });
    }

    /**
     * Makes the sub-category id an alias of the parent: beans, click handlers and both LiveData
     * instances are copied by reference. A later getHomeData with the sub id therefore posts into
     * the parent's observer. Where the parent has no LiveData yet, the sub key maps to null, and
     * getHomeDataObser later creates a separate instance for it.
     */
    void associateSubCategoryData(String category, ThirdCategoryItem thirdCategoryItem) {
        thirdSelectCategoryMap.put(thirdCategoryItem.getCategoryId(),thirdCategoryItem);
        List<ClassifyBean> classifyBeans = subCategoryData.get(category);
        subCategoryData.put(thirdCategoryItem.getCategoryId(),classifyBeans);
        subCategoryItemClickHashMap.put(thirdCategoryItem.getCategoryId(),getSubClassifyItemClick(category));
        liveDatas.put(thirdCategoryItem.getCategoryId(),liveDatas.get(category));
        subCategoryLiveData.put(thirdCategoryItem.getCategoryId(),subCategoryLiveData.get(category));
        productItemClickHashMap.put(thirdCategoryItem.getCategoryId(),productItemClickHashMap.get(category));
    }

    /**
     * Empties the maps and nulls most of them. Afterwards the methods that read the nulled maps
     * would throw NullPointerException, so this must be the final call; hasCategory is left
     * untouched, and subCategoryItemData is emptied but not nulled.
     */
    void onDestroy(){
        if(null!=liveDatas)
            liveDatas.clear();
        if(null!=subCategoryData)
            subCategoryData.clear();
        if(null!=mainPageData)
            mainPageData.clear();
        if(null!=productListLiveData)
            productListLiveData.clear();
        if(null!=currentPageMap)
            currentPageMap.clear();
        if(null!=productItemClickHashMap)
            productItemClickHashMap.clear();
        if(null!=subCategoryItemClickHashMap)
            subCategoryItemClickHashMap.clear();
        if(null!=changeHeadStateLiveData)
            changeHeadStateLiveData.clear();
        if(null!=thirdSelectCategoryMap)
            thirdSelectCategoryMap.clear();
        if(null!=subCategoryLiveData)
            subCategoryLiveData.clear();
        if(null!=subCategoryItemData)
            subCategoryItemData.clear();
        // Setting these to null is what lets a response that arrives after teardown return early
        // in onLoadingSuccess.
        liveDatas = null;
        subCategoryData = null;
        mainPageData = null;
        productListLiveData = null;
        currentPageMap = null;
        productItemClickHashMap = null;
        subCategoryItemClickHashMap = null;
        changeHeadStateLiveData = null;
        thirdSelectCategoryMap = null;
        subCategoryLiveData = null;
    }

}
