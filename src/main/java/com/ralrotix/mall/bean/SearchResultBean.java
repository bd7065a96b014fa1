/*
 * Holds one page of a search response as plain fields: the main product list, substitute products,
 * injected modules, tabs, hot words, a Style block and paging numbers. The nested ProductsBean
 * describes one product entry and nests its own Coupon, while Style carries a content string and a
 * type number. Gson fills the fields by reflection, using the field name as the JSON key unless
 * @SerializedName gives another, so renaming an unannotated field changes which key it reads.
 * Every accessor stores or returns the field as is, with no checks, copies or derived values.
 */
package com.ralrotix.mall.bean;

import com.google.gson.annotations.SerializedName;
import com.ralrotix.base.bean.PreSaleInfoBean;
import com.ralrotix.base.bean.SdhModulesBean;

import java.util.List;

public class SearchResultBean {
    private String action;
    /**
     * Main result list, null rather than empty when the key is absent from the JSON, so reading it
     * needs a null check before iterating.
     */
    private List<ProductsBean> products;
    private String environment;
    private int size;
    /**
     * These paging numbers are ints that stay 0 when their keys are missing, so a 0 here cannot be
     * told apart from an absent key.
     */
    private int current_page;
    private int total_count;
    private int next_page;
    private Style style;
    private List<BaseLabelItem> hotWords;
    /**
     * Uses the same ProductsBean type as products, so both lists share one item shape and the same
     * code can handle either.
     */
    private List<ProductsBean> substitution_products;
    private List<SdhModulesBean> inject_modules;
    private List<SearchTopBean> tabs;

    public List<SdhModulesBean> getInject_modules() {
        return inject_modules;
    }

    public void setInject_modules(List<SdhModulesBean> inject_modules) {
        this.inject_modules = inject_modules;
    }

    public List<SearchTopBean> getTabs() {
        return tabs;
    }

    public void setTabs(List<SearchTopBean> tabs) {
        this.tabs = tabs;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public Style getStyle() {
        return style;
    }

    public void setStyle(Style style) {
        this.style = style;
    }

    public int getSize() {
        return size;
    }

    public int getNext_page() {
        return next_page;
    }

    public void setNext_page(int next_page) {
        this.next_page = next_page;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public List<ProductsBean> getSubstitution_products() {
        return substitution_products;
    }

    public void setSubstitution_products(List<ProductsBean> substitution_products) {
        this.substitution_products = substitution_products;
    }

    public List<BaseLabelItem> getHotWords() {
        return hotWords;
    }

    public void setHotWords(List<BaseLabelItem> hotWords) {
        this.hotWords = hotWords;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    /**
     * Returns the stored list itself, so adding or removing items through it changes this bean.
     */
    public List<ProductsBean> getProducts() {
        return products;
    }

    /**
     * Keeps the given reference rather than a copy, so later changes to the caller's list show up
     * here.
     */
    public void setProducts(List<ProductsBean> products) {
        this.products = products;
    }

    public String getEnvironment() {
        return environment;
    }


    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    /**
     * Read from the response's style object and holds a content string plus an int taken from a
     * differently named key.
     */
    public static class Style {
        private String content;
        /**
         * The JSON key is password_type while the Java name is searchType. Gson reads only the
         * annotated key, so a payload that uses any other key leaves this at 0.
         */
        @SerializedName("password_type")
        private int searchType;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getSearchType() {
            return searchType;
        }

        public void setSearchType(int searchType) {
            this.searchType = searchType;
        }
    }

    public static class ProductsBean {

        private int is_zero_purchase;//是否是0元购商品
        private PreSaleInfoBean pre_sale_info;//预售信息
        private int rebate_type;//返利方式
        @SerializedName("picture_url")
        private String productImg;
        @SerializedName("title")
        private String productTitle;
        private String action;
        /**
         * Prices arrive as strings, so any arithmetic or comparison needs parsing first. Note that
         * discount_price lands in productBeforePrice and final_price in productPrice.
         */
        @SerializedName("final_price")
        private String productPrice;
        @SerializedName("discount_price")
        private String productBeforePrice;
        @SerializedName("month_sales")
        private String productSales;
        /**
         * Boolean read from free_shipment, which stays false when the key is missing.
         */
        @SerializedName("free_shipment")
        private boolean showPostLabel;
        /**
         * Nested object read from coupon, null when the product has no such object, so
         * getProductTicket() may return null.
         */
        @SerializedName("coupon")
        private Coupon productTicket;
        @SerializedName("description")
        private String productDes;
        /**
         * cardType, productLabel and btnContent are protected, the only non-private fields in this
         * class, so subclasses and same-package code can write them without the setters.
         */
        @SerializedName("card_type")
        protected int cardType;
        @SerializedName("label")
        protected String productLabel;   //物料标签
        @SerializedName("button_content")
        protected String btnContent;
        /**
         * Start and end are read from activity_start and activity_deadline as longs and stored as
         * given; no ordering between the two is enforced here.
         */
        @SerializedName("activity_deadline")
        private long oneBuyEndTime;//物料过期时间
        @SerializedName("activity_start")
        private long oneBuyStartTime;
        @SerializedName("buy_type")
        private int buyType;//自营类型
        private int status;//秒杀商品状态
        @SerializedName("day_sale")
        private int daySale;//每日限额
        private int inventory;//剩余可购数量
        /**
         * Label keys pair with price keys here: discount_price_label fills shopDesc and
         * final_price_label fills koiFishDesc, so the Java name does not follow the key.
         */
        @SerializedName("discount_price_label")
        private String shopDesc;
        @SerializedName("self_run")
        private int selfRunType;
        /**
         * The JSON platform string goes to productFrom, while the separate platform_id key fills
         * the int field below; the two are read independently of each other.
         */
        @SerializedName("platform")
        private String productFrom;//商品来源
        @SerializedName("image_label")
        private String imgLeftUrl;//物料左上角
        @SerializedName("coupon_info")
        private String productTicketInfo;//优惠券满减信息
        private int platform_id;//平台id
        @SerializedName("theme_type")
        private int themeType;//淘宝小程序打开类型
        /**
         * The generic JSON key type lands in this field, so a search for the key name will not
         * find taoBaoType.
         */
        @SerializedName("type")
        private int taoBaoType;//淘宝类型
        private String url;//淘宝商品链接
        @SerializedName("shop_name")
        private String shopName;//店铺名称
        @SerializedName("shop_logo")
        private String shopLogo;//店铺logo
        @SerializedName("final_price_label")
        private String koiFishDesc;//锦鲤描述
        @SerializedName("red_packet")
        private String redPacket;
        /**
         * Per-product environment, read separately from the top-level environment of the response;
         * the two need not match.
         */
        private String environment;
        /**
         * A long, so ids beyond the int range of 2147483647 still parse.
         */
        private long item_id; //商品id

        public String getEnvironment() {
            return environment;
        }

        public void setEnvironment(String environment) {
            this.environment = environment;
        }

        public long getItem_id() {
            return item_id;
        }

        public void setItem_id(long item_id) {
            this.item_id = item_id;
        }

        public int getPlatform_id() {
            return platform_id;
        }

        public void setPlatform_id(int platform_id) {
            this.platform_id = platform_id;
        }

        public String getImgLeftUrl() {
            return imgLeftUrl;
        }

        public void setImgLeftUrl(String imgLeftUrl) {
            this.imgLeftUrl = imgLeftUrl;
        }

        public int getSelfRunType() {
            return selfRunType;
        }

        public void setSelfRunType(int selfRunType) {
            this.selfRunType = selfRunType;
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

        public PreSaleInfoBean getPre_sale_info() {
            return pre_sale_info;
        }

        public void setPre_sale_info(PreSaleInfoBean pre_sale_info) {
            this.pre_sale_info = pre_sale_info;
        }

        public int getThemeType() {
            return themeType;
        }

        public void setThemeType(int themeType) {
            this.themeType = themeType;
        }

        public int getRebate_type() {
            return rebate_type;
        }

        public void setRebate_type(int rebate_type) {
            this.rebate_type = rebate_type;
        }

        /**
         * Returns the raw int, not a boolean, so each caller decides which values count as set.
         */
        public int getIs_zero_purchase() {
            return is_zero_purchase;
        }

        public void setIs_zero_purchase(int is_zero_purchase) {
            this.is_zero_purchase = is_zero_purchase;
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

        public String getRedPacket() {
            return redPacket;
        }

        public void setRedPacket(String redPacket) {
            this.redPacket = redPacket;
        }

        public int getTaoBaoType() {
            return taoBaoType;
        }

        public void setTaoBaoType(int taoBaoType) {
            this.taoBaoType = taoBaoType;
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

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public void setProductPrice(String productPrice) {
            this.productPrice = productPrice;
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

        public Coupon getProductTicket() {
            return productTicket;
        }

        public void setProductTicket(Coupon productTicket) {
            this.productTicket = productTicket;
        }

        public String getProductDes() {
            return productDes;
        }

        public void setProductDes(String productDes) {
            this.productDes = productDes;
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
         * Coupon block of a product. start, end, value and time_show are strings and remain and
         * total are ints, so nothing here parses the dates or the value.
         */
        public static class Coupon {
            private String end;
            private String info;
            /**
             * remain and total are independent ints that default to 0; no rule here keeps remain
             * at or below total.
             */
            private int remain;
            private String start;
            private int total;
            private String url;
            private String value;
            private String time_show;

            public String getTime_show() {
                return time_show;
            }

            public void setTime_show(String time_show) {
                this.time_show = time_show;
            }

            public String getEnd() {
                return end;
            }

            public void setEnd(String end) {
                this.end = end;
            }

            public String getInfo() {
                return info;
            }

            public void setInfo(String info) {
                this.info = info;
            }

            public int getRemain() {
                return remain;
            }

            public void setRemain(int remain) {
                this.remain = remain;
            }

            public String getStart() {
                return start;
            }

            public void setStart(String start) {
                this.start = start;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }


    }
}
