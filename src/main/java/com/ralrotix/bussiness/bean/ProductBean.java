/*
 * Holds one page of a product feed as Gson reads it from JSON: layout modules, the product
 * entries, bottom guide entries, paging counters and an activity link. Fields without
 * SerializedName use their own names as JSON keys, while annotated fields take the key given in
 * the annotation. The nested ModulesBean, ProductItem and Coupon types carry no logic of their
 * own. Many of their field names match the separate top-level ProductItem class of this package,
 * but the two are distinct types. Every accessor is a plain read or write with no checks, so a
 * list or string is null when the JSON lacks its key, and an int or long is 0.
 */
package com.ralrotix.bussiness.bean;

import com.google.gson.annotations.SerializedName;
import com.ralrotix.base.bean.PreSaleInfoBean;
import com.ralrotix.base.bean.SdhBaseBean;

import java.util.List;

/**
 * 商品逻辑自己封装
 */
public class ProductBean {
    /**
     * modules and inject_modules share the ModulesBean shape; nothing here merges them, so a
     * consumer has to read each list on its own.
     */
    private List<ModulesBean> modules;
    private List<ModulesBean> inject_modules;
    /**
     * Product entries in JSON order; null when the key is absent, empty when the key holds an
     * empty array.
     */
    private List<ProductItem> products;
    /**
     * Read as-is from the size key; nothing here checks it against the length of products.
     */
    private int size;
    private String environment;
    /**
     * Filled from the bottom_guide_supernatant key, not from a key named bottomGuides.
     */
    @SerializedName("bottom_guide_supernatant")
    private List<SdhBaseBean> bottomGuides;
    /**
     * Paging counters are copied from the response; nothing here derives next_page from
     * current_page, so both must come from the JSON or from a setter.
     */
    private int next_page;
    private int current_page;
    /**
     * activity_url and is_open_activity are independent values; the flag is not checked against an
     * empty or null url.
     */
    private String activity_url;
    private boolean is_open_activity;

    public String getActivity_url() {
        return activity_url;
    }

    public void setActivity_url(String activity_url) {
        this.activity_url = activity_url;
    }

    public boolean isIs_open_activity() {
        return is_open_activity;
    }

    public void setIs_open_activity(boolean is_open_activity) {
        this.is_open_activity = is_open_activity;
    }

    public int getNext_page() {
        return next_page;
    }

    public void setNext_page(int next_page) {
        this.next_page = next_page;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    /**
     * Read from the total_count key like the fields above, even though it is declared here between
     * accessors; it stays 0 when absent.
     */
    private int total_count;

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public List<ProductItem> getProducts() {
        return products;
    }

    public List<ModulesBean> getModules() {
        return modules;
    }

    public void setModules(List<ModulesBean> modules) {
        this.modules = modules;
    }

    public List<ModulesBean> getInject_modules() {
        return inject_modules;
    }

    public void setInject_modules(List<ModulesBean> inject_modules) {
        this.inject_modules = inject_modules;
    }

    public void setProducts(List<ProductItem> products) {
        this.products = products;
    }

    public List<SdhBaseBean> getBottomGuides() {
        return bottomGuides;
    }

    public void setBottomGuides(List<SdhBaseBean> bottomGuides) {
        this.bottomGuides = bottomGuides;
    }

    public String getEnvironment() {
        return environment;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    /**
     * One layout module: a position, an int type code and draw_data kept as a raw string; nothing
     * here parses draw_data, so its format is up to whoever reads it.
     */
    public static class ModulesBean {
        private int position;
        private String draw_data;
        private int type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public String getDraw_data() {
            return draw_data;
        }

        public void setDraw_data(String draw_data) {
            this.draw_data = draw_data;
        }
    }

    /**
     * One product entry; several annotated fields take JSON keys that differ from their names, so
     * search the annotations rather than the field names when matching a response key.
     */
    public static class ProductItem {
        private long item_id;                                                    //商品id（tb:item_id  pdd:goods_id  jd:sku_id  wph: goods_id)
        /**
         * Numeric platform code read from platform_id; the string-valued platform key goes to
         * productFrom below.
         */
        private int platform_id;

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

        @SerializedName("shop_logo")
        private String shopLogo;//店铺logo

        @SerializedName("shop_name")
        private String shopName;//店铺名

        /**
         * Filled from image_label.
         */
        @SerializedName("image_label")
        private String imgLeftUrl;

        /**
         * Filled from self_run as an int, 0 when absent.
         */
        @SerializedName("self_run")
        private int selfRunType;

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

        /**
         * Filled from discount_price_label, not from a shop key.
         */
        @SerializedName("discount_price_label")
        private String shopDesc;

        public String getKoiFishDesc() {
            return koiFishDesc;
        }

        public void setKoiFishDesc(String koiFishDesc) {
            this.koiFishDesc = koiFishDesc;
        }

        /**
         * Filled from final_price_label.
         */
        @SerializedName("final_price_label")
        private String koiFishDesc;


        public PreSaleInfoBean getPre_sale_info() {
            return pre_sale_info;
        }

        public void setPre_sale_info(PreSaleInfoBean pre_sale_info) {
            this.pre_sale_info = pre_sale_info;
        }

        private PreSaleInfoBean pre_sale_info;//预售信息


        @SerializedName("theme_type")
        private int themeType;//半屏主题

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
         * Kept raw here; on the top-level ProductItem a field with this name decides, through
         * ProductConvertUtils.getMemberPrice, whether redPacket is subtracted from the price,
         * which happens only for 1.
         */
        private int rebate_type;
        private int is_zero_purchase;//是否零元购商品 >0 是 其他不是

        public int getIs_zero_purchase() {
            return is_zero_purchase;
        }

        public void setIs_zero_purchase(int is_zero_purchase) {
            this.is_zero_purchase = is_zero_purchase;
        }

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * This getType returns the JSON type field, whereas the top-level ProductItem.getType
         * returns a layout resource id.
         */
        private int type;


        /**
         * Kept as a raw string; ProductConvertUtils parses action strings into Action only when it
         * builds tracking events.
         */
        private String action;                                                   // 商品跳转路由
        // 商品平台
        @SerializedName("platform")
        private String productFrom;
        // 商品图片
        @SerializedName("picture_url")
        private String productImg;
        // 商品名称（自营）
        @SerializedName("title")
        private String productTitle;
        // 商品描述
        @SerializedName("description")
        private String productDes;
        // 商品(自营)当前价格
        @SerializedName("final_price")
        private String productPrice;
        // 商品(自营)之前优惠券的信息
        @SerializedName("discount_price")
        private String productBeforePrice;
        // 商品月销(自营)
        @SerializedName("month_sales")
        private String productSales;
        // 是否显示包邮 true显示
        @SerializedName("free_shipment")
        private boolean showPostLabel;
        // 优惠券信息
        @SerializedName("coupon")
        private Coupon productTicket;


        /**
         * May hold several labels joined by commas; ProductConvertUtils.getLabelStr keeps only the
         * text before the first comma, so "new,hot" gives "new".
         */
        @SerializedName("label")
        protected String productLabel;//标签

        public String getRedPacket() {
            return redPacket;
        }

        public void setRedPacket(String redPacket) {
            this.redPacket = redPacket;
        }

        /**
         * Filled from red_packet as a string; getMemberPrice parses a value of this kind as a
         * double and subtracts it from the price.
         */
        @SerializedName("red_packet")
        private String redPacket;//佣金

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


        public int getCardType() {
            return cardType;
        }

        public void setCardType(int cardType) {
            this.cardType = cardType;
        }

        /**
         * Filled from card_type; 0 when the key is absent.
         */
        @SerializedName("card_type")
        protected int cardType;      //商品展示 0-无封面 1-商品封面 2-sdh封面遮罩 3-sdh自定义封面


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

        /**
         * Filled from button_content.
         */
        @SerializedName("button_content")
        protected String btnContent; //button content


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
         * The start and end of the window are read from activity_start and activity_deadline as
         * longs; nothing here checks that the start comes before the end, and both are 0 when
         * absent.
         */
        @SerializedName("activity_deadline")
        private long oneBuyEndTime;  // 活动结束时间

        @SerializedName("activity_start")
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
         * Filled from buy_type.
         */
        @SerializedName("buy_type")
        private int buyType;   // 0 正常 1 预售 2 限时购

        /**
         * Unannotated, so filled from the status key; 0 when absent.
         */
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
         * Filled from day_sale.
         */
        @SerializedName("day_sale")
        private int daySale;   //每日限购

        /**
         * Unannotated, so filled from the inventory key.
         */
        private int inventory; //每日库存

        /**
         * This is a non-static inner class, so in Java terms each instance belongs to an enclosing
         * ProductItem. Its fields are strings except remain and total, which are counts that
         * default to 0.
         */
        public class Coupon {

            //优惠券点击链接
            private String url;
            // 优惠券面值
            private String value;
            // 优惠券使用信息-满多少可用
            private String info;
            /**
             * end and start (declared at the bottom) are kept as unparsed strings, with no date
             * handling here.
             */
            private String end;
            private int remain; //剩余数量
            public String getTime_show() {
                return time_show;
            }

            public void setTime_show(String time_show) {
                this.time_show = time_show;
            }

            /**
             * Unannotated, so filled from the time_show key.
             */
            private String time_show;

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

            /**
             * Nothing here keeps remain at or below total.
             */
            private String start;
            // 总量
            private int total;
        }
    }
}
