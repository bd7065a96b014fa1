/*
 * Nested data holder for a product action: a launch string plus launch parameters, whose data
 * block carries one product's title, prices, platform, timing, sales figures and an optional
 * coupon. The classes hold state only, through getters and setters; the one exception to plain
 * field access is that the one-buy end time reads the activity deadline. Gson SerializedName
 * annotations fill several fields from JSON keys that differ from the Java names, so accessor
 * names do not always match the keys.
 */
package com.ralrotix.bussiness.bean;

import com.google.gson.annotations.SerializedName;
import com.ralrotix.base.bean.PreSaleInfoBean;

public class ProductAction {

    /**
     * launch is kept as a raw string; nothing in this class parses or checks it.
     */
    private String launch;
    /**
     * Gson leaves this null when the key is missing, so reaching data needs a null check at each
     * level.
     */
    private LaunchParamsBean launchParams;

    public String getLaunch() {
        return launch;
    }

    public void setLaunch(String launch) {
        this.launch = launch;
    }

    public LaunchParamsBean getLaunchParams() {
        return launchParams;
    }

    public void setLaunchParams(LaunchParamsBean launchParams) {
        this.launchParams = launchParams;
    }

    public static class LaunchParamsBean {

        /**
         * title and html_url are typed Object, so Gson fills them with whatever shape the JSON
         * holds: a String, a Double for any number, a map for an object or a list for an array.
         * Callers must check the type before casting.
         */
        private Object title;
        private DataBean data;
        private Object html_url;

        public Object getTitle() {
            return title;
        }

        public void setTitle(Object title) {
            this.title = title;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public Object getHtml_url() {
            return html_url;
        }

        public void setHtml_url(Object html_url) {
            this.html_url = html_url;
        }

        /**
         * When the JSON omits a key, numeric fields read 0 and strings read null, so a real 0
         * cannot be told apart from a missing value.
         */
        public static class DataBean {

            /**
             * Unlike the Object title in LaunchParamsBean, this title is a plain string.
             */
            private String title;
            private String description;
            /**
             * rebate_type, self_run and is_zero_purchase are int codes, not booleans. A JSON true
             * or false in these keys would make Gson fail the parse.
             */
            private int rebate_type;
            private int self_run;
            private int is_zero_purchase;
            private PreSaleInfoBean pre_sale_info;
            private int price_type;
            private int cover_calculate;
            /**
             * The JSON key generalization_param fills link_pid, which getLink_pid and setLink_pid
             * expose. A JSON key named link_pid is not read into this field.
             */
            @SerializedName("generalization_param")
            private String link_pid;
            private int parent;
            private String period;
            /**
             * Prices are kept as strings exactly as received, so any arithmetic on them needs
             * parsing first.
             */
            private String final_price;
            private String discount_price;
            /**
             * url and picture_url are stored as given, with no validation here.
             */
            private String url;
            private String picture_url;
            private String platform_logo;
            private String platform_name;
            private int catalogue_id;
            /**
             * category_id is a string while catalogue_id is an int; this class treats them as
             * separate fields with no link between them.
             */
            private String category_id;
            private int inventory;
            /**
             * status, index, platform and type are numeric codes whose meanings this class does
             * not define.
             */
            private int status;
            private int index;
            private int platform;
            private int topic_id;
            private String red_packet;
            private String detail_month_sales;
            /**
             * activity_deadline is returned by both getActivity_deadline and getOneBuyEndTime.
             */
            private long activity_deadline;
            /**
             * The activity_start key fills oneBuyStartTime, which pairs with getOneBuyEndTime
             * below.
             */
            @SerializedName("activity_start")
            private long oneBuyStartTime;
            private int type;
            /**
             * Filled from buy_type; as an int it reads 0 when the key is absent.
             */
            @SerializedName("buy_type")
            private int buyType;
            private String trace_info;
            /**
             * The next three fields are filled from shop_logo, discount_price_label and
             * final_price_label, so shopDesc holds the discount price label text and koiFishDesc
             * holds the final price label text.
             */
            @SerializedName("shop_logo")
            private String shopLogo;
            @SerializedName("discount_price_label")
            private String shopDesc;
            @SerializedName("final_price_label")
            private String koiFishDesc;
            private int is_all;
            private CouponBean coupon;
            /**
             * item_id is a long, so ids beyond the int range are kept without overflow.
             */
            private long item_id;
            /**
             * Filled from day_sale. Unlike detail_month_sales, which stays a string, this daily
             * figure is an int.
             */
            @SerializedName("day_sale")
            private int daySale;
            private String environment;

            public int getPrice_type() {
                return price_type;
            }

            public void setPrice_type(int price_type) {
                this.price_type = price_type;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getPicture_url() {
                return picture_url;
            }

            public void setPicture_url(String picture_url) {
                this.picture_url = picture_url;
            }

            public int getSelf_run() {
                return self_run;
            }

            public void setSelf_run(int self_run) {
                this.self_run = self_run;
            }

            /**
             * Returns the text read from discount_price_label.
             */
            public String getShopDesc() {
                return shopDesc;
            }

            public void setShopDesc(String shopDesc) {
                this.shopDesc = shopDesc;
            }

            /**
             * Returns the text read from final_price_label.
             */
            public String getKoiFishDesc() {
                return koiFishDesc;
            }

            public void setKoiFishDesc(String koiFishDesc) {
                this.koiFishDesc = koiFishDesc;
            }

            public String getShopLogo() {
                return shopLogo;
            }

            public void setShopLogo(String shopLogo) {
                this.shopLogo = shopLogo;
            }

            /**
             * A nested object from the base bean package; it stays null when the key is absent.
             */
            public PreSaleInfoBean getPre_sale_info() {
                return pre_sale_info;
            }

            public void setPre_sale_info(PreSaleInfoBean pre_sale_info) {
                this.pre_sale_info = pre_sale_info;
            }


            public int getTopic_id() {
                return topic_id;
            }

            public void setTopic_id(int topic_id) {
                this.topic_id = topic_id;
            }

            public int getCover_calculate() {
                return cover_calculate;
            }

            public void setCover_calculate(int cover_calculate) {
                this.cover_calculate = cover_calculate;
            }

            public int getRebate_type() {
                return rebate_type;
            }

            public void setRebate_type(int rebate_type) {
                this.rebate_type = rebate_type;
            }

            public int getIs_zero_purchase() {
                return is_zero_purchase;
            }

            public void setIs_zero_purchase(int is_zero_purchase) {
                this.is_zero_purchase = is_zero_purchase;
            }

            public long getActivity_deadline() {
                return activity_deadline;
            }

            public void setActivity_deadline(long activity_deadline) {
                this.activity_deadline = activity_deadline;
            }

            public String getTrace_info() {
                return trace_info;
            }

            public void setTrace_info(String trace_info) {
                this.trace_info = trace_info;
            }

            public String getDetail_month_sales() {
                return detail_month_sales;
            }

            public void setDetail_month_sales(String detail_month_sales) {
                this.detail_month_sales = detail_month_sales;
            }

            public String getRed_packet() {
                return red_packet;
            }

            public void setRed_packet(String red_packet) {
                this.red_packet = red_packet;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getIs_all() {
                return is_all;
            }

            public void setIs_all(int is_all) {
                this.is_all = is_all;
            }

            public int getParent() {
                return parent;
            }

            public void setParent(int parent) {
                this.parent = parent;
            }

            public String getCategory_id() {
                return category_id;
            }

            public void setCategory_id(String category_id) {
                this.category_id = category_id;
            }

            public int getIndex() {
                return index;
            }

            public void setIndex(int index) {
                this.index = index;
            }

            public String getFinal_price() {
                return final_price;
            }

            public void setFinal_price(String final_price) {
                this.final_price = final_price;
            }

            public String getDiscount_price() {
                return discount_price;
            }

            public void setDiscount_price(String discount_price) {
                this.discount_price = discount_price;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public int getCatalogue_id() {
                return catalogue_id;
            }

            public void setCatalogue_id(int catalogue_id) {
                this.catalogue_id = catalogue_id;
            }

            public CouponBean getCoupon() {
                return coupon;
            }

            public void setCoupon(CouponBean coupon) {
                this.coupon = coupon;
            }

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

            public String getPlatform_name() {
                return platform_name;
            }

            public String getPlatform_logo() {
                return platform_logo;
            }

            public void setPlatform_logo(String platform_logo) {
                this.platform_logo = platform_logo;
            }

            public void setPlatform_name(String platform_name) {
                this.platform_name = platform_name;
            }

            /**
             * Returns the value read from the generalization_param key.
             */
            public String getLink_pid() {
                return link_pid;
            }

            public void setLink_pid(String link_pid) {
                this.link_pid = link_pid;
            }

            /**
             * Has no field or setter of its own: it returns activity_deadline, so it changes only
             * through setActivity_deadline and always equals getActivity_deadline.
             */
            public long getOneBuyEndTime() {
                return activity_deadline;
            }

            /**
             * Filled from the activity_start key and paired with getOneBuyEndTime.
             */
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

            public String getPeriod() {
                return period;
            }

            public void setPeriod(String period) {
                this.period = period;
            }

            public String getEnvironment() {
                return environment;
            }

            public void setEnvironment(String environment) {
                this.environment = environment;
            }

            /**
             * Coupon details nested in the data block. The coupon stays null when the product JSON
             * has no coupon key, so callers must check it before reading.
             */
            public static class CouponBean {
                private String time_show;
                private String url;
                private String info;
                private String value;
                /**
                 * total and remain are int counts that default to 0, while value, start and end
                 * stay strings with no parsing or range check.
                 */
                private int total;
                private int remain;
                private String start;
                private String end;

                public String getTime_show() {
                    return time_show;
                }

                public void setTime_show(String time_show) {
                    this.time_show = time_show;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public String getInfo() {
                    return info;
                }

                public void setInfo(String info) {
                    this.info = info;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public int getTotal() {
                    return total;
                }

                public void setTotal(int total) {
                    this.total = total;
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

                public String getEnd() {
                    return end;
                }

                public void setEnd(String end) {
                    this.end = end;
                }
            }
        }
    }
}
