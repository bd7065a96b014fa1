/*
 * A bindable product row for MultiTypeAsyncAdapter: getType returns the mall_item_layout resource
 * id as the view type, and getVariableId returns BR.item as the binding variable that receives the
 * item. Fields hold display data, filled by Gson or through setters, plus view state such as
 * position, sourceType and a click listener. Two setters derive their values from rebate_type
 * instead of storing their argument as given. setProductPrice(String) runs the price through
 * ProductConvertUtils.getMemberPrice together with redPacket, and setMember asks
 * ProductUtil.getIsMember. rebate_type and redPacket therefore have to be set before either of
 * those setters is called.
 */
package com.ralrotix.bussiness.bean;

import com.google.gson.annotations.SerializedName;
import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.base.bean.Coupon;
import com.ralrotix.base.bean.PreSaleInfoBean;
import com.ralrotix.bussiness.BR;
import com.ralrotix.bussiness.ProductUtil;
import com.ralrotix.bussiness.R;
import com.ralrotix.bussiness.listener.ProductItemClick;

public class ProductItem implements MultiTypeAsyncAdapter.IItem {

    /**
     * Public, so it can be read directly or through isMember(); setMember fills it from
     * rebate_type.
     */
    public boolean isMember;
    protected String shopDesc;
    protected String koiFishDesc;//锦鲤描述
    private String imgLeftUrl;
    protected boolean isSelfSale;//商品是否是自营
    protected PreSaleInfoBean preSaleInfoBean;
    protected String shopName;//店铺名
    protected String shopLogo;//店铺logo
    protected int themeType;//半屏主题
    /**
     * Must be set before setProductPrice(String) for the subtraction to use it; a null or
     * non-numeric value leaves the price unchanged.
     */
    protected String redPacket;//佣金红包 type为2时：redpacket（可以直接获取此展示，不需要type=1时候相减）
    protected int sourceType; //1 搜索结果进来 0 其他
    protected int position;
    /**
     * Uses the base-package Coupon type, which is not ProductBean.ProductItem.Coupon; it is
     * unannotated, so Gson uses the key coupon.
     */
    protected Coupon coupon;//搜索结果的优惠券
    /**
     * Click callback held by each item; it stays null unless the caller sets it.
     */
    protected ProductItemClick productItemClick;
    protected long item_id;                                                    //商品id（tb:item_id  pdd:goods_id  jd:sku_id  wph: goods_id)
    protected int platform;
    protected String url;
    /**
     * Filled from coupon_info; productTicket below is a separate string whose key is its own field
     * name.
     */
    @SerializedName("coupon_info")
    protected String productTicketInfo;

    @SerializedName("platform")
    protected String productFrom;// 商品平台
    @SerializedName("picture_url")
    protected String productImg;// 商品图片
    @SerializedName("title")
    protected String productTitle;// 商品名称（自营）
    @SerializedName("description")
    protected String productDes;//商品描述
    protected String action;       // 商品跳转路由

    /**
     * Gson writes this field directly, so a final_price read from JSON is stored without the
     * member-price conversion that setProductPrice(String) applies.
     */
    @SerializedName("final_price")
    protected String productPrice;//商品(自营)当前价格
    /**
     * Filled from discount_price.
     */
    @SerializedName("discount_price")
    protected String productBeforePrice;// 商品(自营)之前优惠券的信息
    @SerializedName("month_sales")
    protected String productSales;// 商品月销(自营)
    // 是否显示包邮 true显示
    @SerializedName("free_shipment")
    protected boolean showPostLabel;
    // 优惠券信息
    protected String productTicket;
    protected String productLabel;//标签
    /**
     * Filled from card_type.
     */
    @SerializedName("card_type")
    protected int cardType;      //商品展示 0-无封面 1-商品封面 2-sdh封面遮罩 3-sdh自定义封面

    protected String btnContent; //button content
    /**
     * SearchResultProductItem treats only a value of exactly 1 as zero-purchase when it picks its
     * caption.
     */
    protected int is_zero_purchase;//是否零元购商品 >0 是 其他不是
    /**
     * Drives setProductPrice(String) and setMember. It is 0 when never set, which leaves prices
     * unconverted, since only 1 subtracts.
     */
    protected int rebate_type;

    public boolean isSearchRecom() {
        return isSearchRecom;
    }

    public void setSearchRecom(boolean searchRecom) {
        isSearchRecom = searchRecom;
    }

    private boolean isSearchRecom;

    public long getItem_id() {
        return item_id;
    }

    public void setItem_id(long item_id) {
        this.item_id = item_id;
    }


    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public String getImgLeftUrl() {
        return imgLeftUrl;
    }

    public void setImgLeftUrl(String imgLeftUrl) {
        this.imgLeftUrl = imgLeftUrl;
    }


    public String getShopDesc() {
        return shopDesc;
    }

    public void setShopDesc(String shopDesc) {
        this.shopDesc = shopDesc;
    }

    public String getKoiFishDesc() {
        return koiFishDesc;
    }

    public void setKoiFishDesc(String koiFishDesc) {
        this.koiFishDesc = koiFishDesc;
    }

    public boolean isSelfSale() {
        return isSelfSale;
    }

    public void setSelfSale(boolean selfSale) {
        isSelfSale = selfSale;
    }

    public PreSaleInfoBean getPreSaleInfoBean() {
        return preSaleInfoBean;
    }

    public void setPreSaleInfoBean(PreSaleInfoBean preSaleInfoBean) {
        this.preSaleInfoBean = preSaleInfoBean;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public int getThemeType() {
        return themeType;
    }

    public void setThemeType(int themeType) {
        this.themeType = themeType;
    }

    public int getTaoType() {
        return taoType;
    }

    public void setTaoType(int taoType) {
        this.taoType = taoType;
    }

    protected int taoType;//1猜你喜欢，2超值专享


    public String getRedPacket() {
        return redPacket;
    }

    public void setRedPacket(String redPacket) {
        this.redPacket = redPacket;
    }


    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public Coupon getCoupon() {
        return coupon;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }

    public ProductItemClick getProductItemClick() {
        return productItemClick;
    }

    public void setProductItemClick(ProductItemClick productItemClick) {
        this.productItemClick = productItemClick;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getProductTicketInfo() {
        return productTicketInfo;
    }

    public void setProductTicketInfo(String productTicketInfo) {
        this.productTicketInfo = productTicketInfo;
    }


    public String getProductFrom() {
        return productFrom;
    }

    public void setProductFrom(String productFrom) {
        this.productFrom = productFrom;
    }

    public String getProductImg() {
        return productImg;
    }

    public void setProductImg(String productImg) {
        this.productImg = productImg;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public String getProductDes() {
        return productDes;
    }

    public void setProductDes(String productDes) {
        this.productDes = productDes;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }


    public String getProductPrice() {
        return productPrice;
    }

    /**
     * Always converts: with rebate_type 1 and redPacket "3", "13.5" is stored as "10.50";
     * otherwise the argument is stored unchanged. rebate_type and redPacket are read at this
     * moment, so changing them later does not recompute the price.
     */
    public void setProductPrice(String productPrice) {
        setProductPrice(productPrice, true);

    }

    /**
     * Passing false stores the string as given, which avoids subtracting redPacket a second time
     * from a price that is already converted.
     */
    public void setProductPrice(String productPrice, boolean isConvert) {
        if (isConvert) {
            this.productPrice = ProductConvertUtils.getMemberPrice(rebate_type, productPrice, redPacket);

        } else {
            this.productPrice = productPrice;
        }
    }


    public String getProductBeforePrice() {
        return productBeforePrice;
    }

    public void setProductBeforePrice(String productBeforePrice) {
        this.productBeforePrice = productBeforePrice;
    }

    public String getProductSales() {
        return productSales;
    }

    public void setProductSales(String productSales) {
        this.productSales = productSales;
    }

    public boolean isShowPostLabel() {
        return showPostLabel;
    }

    public void setShowPostLabel(boolean showPostLabel) {
        this.showPostLabel = showPostLabel;
    }

    public String getProductTicket() {
        return productTicket;
    }

    public void setProductTicket(String productTicket) {
        this.productTicket = productTicket;
    }

    public boolean isMember() {
        return isMember;
    }

    /**
     * Recomputes isMember from the current rebate_type through ProductUtil.getIsMember, so call it
     * after setRebate_type.
     */
    public void setMember(boolean member) {
        isMember = ProductUtil.getIsMember(rebate_type);
    }

    public int getIs_zero_purchase() {
        return is_zero_purchase;
    }

    public void setIs_zero_purchase(int is_zero_purchase) {
        this.is_zero_purchase = is_zero_purchase;
    }

    public int getRebate_type() {
        return rebate_type;
    }

    public void setRebate_type(int rebate_type) {
        this.rebate_type = rebate_type;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public String getProductLabel() {
        return productLabel;
    }

    public void setProductLabel(String productLabel) {
        this.productLabel = productLabel;
    }

    public String getBtnContent() {
        return btnContent;
    }

    public void setBtnContent(String btnContent) {
        this.btnContent = btnContent;
    }

    public long getOneBuyEndTime() {
        return oneBuyEndTime;
    }

    public void setOneBuyEndTime(long oneBuyEndTime) {
        this.oneBuyEndTime = oneBuyEndTime;
    }

    public long getOneBuyStartTime() {
        return oneBuyStartTime;
    }

    public void setOneBuyStartTime(long oneBuyStartTime) {
        this.oneBuyStartTime = oneBuyStartTime;
    }

    /**
     * Unannotated here, so the keys are oneBuyEndTime and oneBuyStartTime, unlike
     * activity_deadline and activity_start in ProductBean.ProductItem.
     */
    private long oneBuyEndTime;  // 活动结束时间

    private long oneBuyStartTime;  // 活动开始时间

    public int getBuyType() {
        return buyType;
    }

    public void setBuyType(int buyType) {
        this.buyType = buyType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;

    }

    /**
     * Unannotated here, so Gson uses the key buyType rather than the buy_type key of the nested
     * bean.
     */
    private int buyType;   // 0 正常 1 预售 2 限时购

    private int status;    //0 未开始 1 开始抢 2 其他

    public int getDaySale() {
        return daySale;
    }

    public void setDaySale(int daySale) {
        this.daySale = daySale;
    }

    public int getInventory() {
        return inventory;
    }

    public void setInventory(int inventory) {
        this.inventory = inventory;
    }

    /**
     * Likewise keyed as daySale and inventory, not day_sale.
     */
    private int daySale;   //每日限购
    private int inventory; //每日库存

    /**
     * BR.item is the generated binding id for the item variable; the adapter binds this object to
     * it.
     */
    @Override
    public int getVariableId() {
        return BR.item;
    }


    /**
     * Returns a layout resource id that the adapter uses as the view type; subclasses override it
     * to choose another layout.
     */
    @Override
    public int getType() {
        return R.layout.mall_item_layout;
    }
}
