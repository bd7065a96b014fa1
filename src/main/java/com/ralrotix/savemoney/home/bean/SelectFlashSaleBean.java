package com.ralrotix.savemoney.home.bean;

import java.util.List;

/**
 * The draw data of a flash-sale module: the time until the next round (ms), the "more" action and
 * the products on sale.
 */
public class SelectFlashSaleBean {
    private long next_start_time_android;
    private String action;
    private List<ProductsBean> products;

    public long getNext_start_time_android() {
        return next_start_time_android;
    }

    public void setNext_start_time_android(long next_start_time_android) {
        this.next_start_time_android = next_start_time_android;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    public void setProducts(List<ProductsBean> products) {
        this.products = products;
    }

    /**
     * One product of the round. url is left untyped because the server sends either a string or
     * an object; status 7 means sold out.
     */
    public static class ProductsBean {
        private Object url;
        private String picture_url;
        private String final_price;
        private String discount_price;
        private String day_sale;
        private String action;
        private String title;
        private String shop_name;
        private int status;

        public Object getUrl() {
            return url;
        }

        public void setUrl(Object url) {
            this.url = url;
        }

        public String getPicture_url() {
            return picture_url;
        }

        public void setPicture_url(String picture_url) {
            this.picture_url = picture_url;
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

        public String getDay_sale() {
            return day_sale;
        }

        public void setDay_sale(String day_sale) {
            this.day_sale = day_sale;
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
