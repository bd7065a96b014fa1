/*
 * Holds the data for one product detail page. The outer class carries page-level values such as
 * platform, timestamp, url, coupon, lantern list, rate, video, image lists, detail-page URLs and a
 * cart flag, and nests rateAction, whose LaunchParamsBean lists a launch target's options, and
 * ProductDetailBean, with the item's price, coupon, seller, score and flag fields. Apart from
 * getCurrent_timestamp, which falls back to the device clock when no positive time is stored, each
 * accessor only reads or writes its field, and nothing here links fields or checks values.
 */
package com.ralrotix.mall.bean;

import com.ralrotix.base.bean.Coupon;

import java.util.List;

public class DetailProductBean {

    private String baseDetailUrl; //拼接 {url}bd
    private String picDetailUrl; //拼接 {url}
    /**
     * Kept as an int, not a boolean, and reads 0 when never set.
     */
    private int hasAddCart;

    /**
     * A String here, while ProductDetailBean.platform is an int, so the two platform values cannot
     * be compared without converting one of them.
     */
    private String platform;//淘宝 tm 京东等
    /**
     * Raw value; read it through getCurrent_timestamp, which replaces anything below 1 with the
     * current clock.
     */
    private long current_timestamp;
    private String calculate_action;
    private String url;
    /**
     * Coupon type comes from the shared base module and is null until set.
     */
    private Coupon coupon;
    /**
     * Lists are null until set; no empty default is created here, so check for null before
     * iterating.
     */
    private List<LanternBean> lanternList;
    private RateBean rate;
    private VideoBean video;
    /**
     * Field and nested type share the name rateAction; Java tells them apart by context, and the
     * accessors below spell the type out as DetailProductBean.rateAction.
     */
    private rateAction rateAction;
    private ProductDetailBean productDetail;
    /**
     * Outer list of large images, separate from the single String ProductDetailBean.pictures;
     * nothing in this class builds one from the other.
     */
    private List<String> picureList;//商品大图
    /**
     * Likewise separate from ProductDetailBean.carouselImage, so the two can disagree.
     */
    private List<String> carouselImageList;//商品轮播图
    /**
     * Returns the stored time when it is 1 or more, else System.currentTimeMillis(): a stored 5000
     * comes back as 5000, while an unset field (0) or a negative value gives the clock at call
     * time. Since the clock is read on every call, two calls on an unset bean can return different
     * values, so keep one result if a fixed reference time is needed; setting 0 again restores the
     * fallback.
     */
    public long getCurrent_timestamp() {
        if (current_timestamp<1)
            return System.currentTimeMillis();
        else
        return current_timestamp;
    }

    public void setCurrent_timestamp(long current_timestamp) {
        this.current_timestamp = current_timestamp;
    }

    public String getCalculate_action() {
        return calculate_action;
    }

    public void setCalculate_action(String calculate_action) {
        this.calculate_action = calculate_action;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Coupon getCoupon() {
        return coupon;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }

    public List<LanternBean> getLanternList() {
        return lanternList;
    }

    public void setLanternList(List<LanternBean> lanternList) {
        this.lanternList = lanternList;
    }

    public RateBean getRate() {
        return rate;
    }

    public void setRate(RateBean rate) {
        this.rate = rate;
    }

    public VideoBean getVideo() {
        return video;
    }

    public void setVideo(VideoBean video) {
        this.video = video;
    }

    public DetailProductBean.rateAction getRateAction() {
        return rateAction;
    }

    public void setRateAction(DetailProductBean.rateAction rateAction) {
        this.rateAction = rateAction;
    }

    public ProductDetailBean getProductDetail() {
        return productDetail;
    }

    public void setProductDetail(ProductDetailBean productDetail) {
        this.productDetail = productDetail;
    }

    public String getBaseDetailUrl() {
        return baseDetailUrl;
    }

    public void setBaseDetailUrl(String baseDetailUrl) {
        this.baseDetailUrl = baseDetailUrl;
    }

    public String getPicDetailUrl() {
        return picDetailUrl;
    }

    public void setPicDetailUrl(String picDetailUrl) {
        this.picDetailUrl = picDetailUrl;
    }

    public int getHasAddCart() {
        return hasAddCart;
    }

    public void setHasAddCart(int hasAddCart) {
        this.hasAddCart = hasAddCart;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public List<String> getPicureList() {
        return picureList;
    }

    public void setPicureList(List<String> picureList) {
        this.picureList = picureList;
    }

    public List<String> getCarouselImageList() {
        return carouselImageList;
    }

    public void setCarouselImageList(List<String> carouselImageList) {
        this.carouselImageList = carouselImageList;
    }

    /**
     * Static nested class, so it can be created without an outer DetailProductBean instance.
     */
    public static class rateAction {

        private String launch;
        private LaunchParamsBean launchParams;
        /**
         * Typed as Object, so any shape of value fits; check its type before treating it as a URL
         * string.
         */
        private Object callback_url;
        private String secondLaunch;

        public String getSecondLaunch() {
            return secondLaunch;
        }

        public void setSecondLaunch(String secondLaunch) {
            this.secondLaunch = secondLaunch;
        }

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

        public Object getCallback_url() {
            return callback_url;
        }

        public void setCallback_url(Object callback_url) {
            this.callback_url = callback_url;
        }

        /**
         * With no field initializers, every boolean option defaults to false and every reference
         * to null when the source leaves it out.
         */
        public static class LaunchParamsBean {

            /**
             * Accessors are isNative and setNative, so JavaBeans-style tools see a property named
             * native, whereas isTitleBarImmerse below has isIsTitleBarImmerse and
             * setIsTitleBarImmerse and keeps the name isTitleBarImmerse.
             */
            private boolean isNative;
            private String tab;
            private String title;
            private String titleUrl;
            private String htmlUrl;
            private boolean withHead;
            private boolean showToolbar;
            /**
             * userPost, postData and backLaunchParams are plain Object values whose structure is
             * set only by whatever fills them.
             */
            private Object userPost;
            private Object postData;
            private Object backLaunchParams;
            private boolean clearTop;
            private boolean canBlockNetworkImg;
            private boolean reloadWhenLogin;
            private boolean takeOverBackPressed;
            private boolean callbackWhenResumeAndPause;
            private boolean isTitleBarImmerse;
            private boolean showTitle;
            private boolean injectCss;
            /**
             * injectJsContent, showMsgType and registerMessage are also untyped, so check the type
             * before casting.
             */
            private Object injectJsContent;
            private Object showMsgType;
            private Object registerMessage;

            public boolean isNative() {
                return isNative;
            }

            public void setNative(boolean aNative) {
                isNative = aNative;
            }

            public String getTab() {
                return tab;
            }

            public void setTab(String tab) {
                this.tab = tab;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTitleUrl() {
                return titleUrl;
            }

            public void setTitleUrl(String titleUrl) {
                this.titleUrl = titleUrl;
            }

            public String getHtmlUrl() {
                return htmlUrl;
            }

            public void setHtmlUrl(String htmlUrl) {
                this.htmlUrl = htmlUrl;
            }

            public boolean isWithHead() {
                return withHead;
            }

            public void setWithHead(boolean withHead) {
                this.withHead = withHead;
            }

            public boolean isShowToolbar() {
                return showToolbar;
            }

            public void setShowToolbar(boolean showToolbar) {
                this.showToolbar = showToolbar;
            }

            public Object getUserPost() {
                return userPost;
            }

            public void setUserPost(Object userPost) {
                this.userPost = userPost;
            }

            public Object getPostData() {
                return postData;
            }

            public void setPostData(Object postData) {
                this.postData = postData;
            }

            public Object getBackLaunchParams() {
                return backLaunchParams;
            }

            public void setBackLaunchParams(Object backLaunchParams) {
                this.backLaunchParams = backLaunchParams;
            }

            public boolean isClearTop() {
                return clearTop;
            }

            public void setClearTop(boolean clearTop) {
                this.clearTop = clearTop;
            }

            public boolean isCanBlockNetworkImg() {
                return canBlockNetworkImg;
            }

            public void setCanBlockNetworkImg(boolean canBlockNetworkImg) {
                this.canBlockNetworkImg = canBlockNetworkImg;
            }

            public boolean isReloadWhenLogin() {
                return reloadWhenLogin;
            }

            public void setReloadWhenLogin(boolean reloadWhenLogin) {
                this.reloadWhenLogin = reloadWhenLogin;
            }

            public boolean isTakeOverBackPressed() {
                return takeOverBackPressed;
            }

            public void setTakeOverBackPressed(boolean takeOverBackPressed) {
                this.takeOverBackPressed = takeOverBackPressed;
            }

            public boolean isCallbackWhenResumeAndPause() {
                return callbackWhenResumeAndPause;
            }

            public void setCallbackWhenResumeAndPause(boolean callbackWhenResumeAndPause) {
                this.callbackWhenResumeAndPause = callbackWhenResumeAndPause;
            }

            public boolean isIsTitleBarImmerse() {
                return isTitleBarImmerse;
            }

            public void setIsTitleBarImmerse(boolean isTitleBarImmerse) {
                this.isTitleBarImmerse = isTitleBarImmerse;
            }

            public boolean isShowTitle() {
                return showTitle;
            }

            public void setShowTitle(boolean showTitle) {
                this.showTitle = showTitle;
            }

            public boolean isInjectCss() {
                return injectCss;
            }

            public void setInjectCss(boolean injectCss) {
                this.injectCss = injectCss;
            }

            public Object getInjectJsContent() {
                return injectJsContent;
            }

            public void setInjectJsContent(Object injectJsContent) {
                this.injectJsContent = injectJsContent;
            }

            public Object getShowMsgType() {
                return showMsgType;
            }

            public void setShowMsgType(Object showMsgType) {
                this.showMsgType = showMsgType;
            }

            public Object getRegisterMessage() {
                return registerMessage;
            }

            public void setRegisterMessage(Object registerMessage) {
                this.registerMessage = registerMessage;
            }
        }
    }


    /**
     * Per-item data, another static nested class created independently of the outer bean; several
     * of its getters return Object although their fields and setters use String.
     */
    public static class ProductDetailBean {

        private long itemId;
        private int platform;
        /**
         * Plain int: nothing here rejects a value outside the noted codes, and an unset status
         * reads 0, which is none of them.
         */
        private int status;//1，默认状态  2，已下架  3,已删除
        private String title;
        private int hasFreePost;
        /**
         * priceText, price and finalPrice are all text; parse them before any arithmetic or
         * comparison, since as Strings "10" sorts before "9".
         */
        private String priceText;
        private String price;
        private long categoryId;
        private String finalPrice;
        private String carouselImage;
        /**
         * A single String, unlike the outer picureList.
         */
        private String pictures;//商品大图
        private String picDetailText;
        private String baseDetailText;
        private String h5DesUrl;
        private String couponInfoText;
        /**
         * Coupon start and end times are Strings with no parsing here, so their format is whatever
         * the source supplies.
         */
        private String couponStartTime;
        private String couponEndTime;
        private String couponPrice;
        private String sellerId;
        private String sellerName;
        private String sellerIcon;
        /**
         * Sales, comment and favourite counts and the three scores are Strings; convert them
         * before numeric use.
         */
        private String sellCount;
        private String commentWordsText;
        private String commentCount;
        private String favCount;
        private String descScore;
        private String servScore;
        private String postScore;
        /**
         * hasCoupon, hasDetail and hasPictures are independent ints; nothing ties hasCoupon to
         * couponPrice or hasPictures to pictures, so hasCoupon can be 1 while couponPrice is null.
         */
        private int hasCoupon;
        private int hasDetail;
        private int hasPictures;
        private String updateTime;
        private String createTime;

        public long getItemId() {
            return itemId;
        }

        public void setItemId(long itemId) {
            this.itemId = itemId;
        }

        public int getPlatform() {
            return platform;
        }

        public void setPlatform(int platform) {
            this.platform = platform;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getHasFreePost() {
            return hasFreePost;
        }

        public void setHasFreePost(int hasFreePost) {
            this.hasFreePost = hasFreePost;
        }

        /**
         * Returns Object although the field and setter use String; the value is that same String,
         * so callers cast it or call toString, and toString on a null field throws.
         */
        public Object getPriceText() {
            return priceText;
        }

        public void setPriceText(String priceText) {
            this.priceText = priceText;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public long getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(long categoryId) {
            this.categoryId = categoryId;
        }

        public String getFinalPrice() {
            return finalPrice;
        }

        public void setFinalPrice(String finalPrice) {
            this.finalPrice = finalPrice;
        }

        public String getCarouselImage() {
            return carouselImage;
        }

        public void setCarouselImage(String carouselImage) {
            this.carouselImage = carouselImage;
        }

        public String getPictures() {
            return pictures;
        }

        public void setPictures(String pictures) {
            this.pictures = pictures;
        }

        /**
         * Same Object return as getPriceText; picDetailText and baseDetailText are separate from
         * the outer picDetailUrl and baseDetailUrl.
         */
        public Object getPicDetailText() {
            return picDetailText;
        }

        public void setPicDetailText(String picDetailText) {
            this.picDetailText = picDetailText;
        }

        public Object getBaseDetailText() {
            return baseDetailText;
        }

        public void setBaseDetailText(String baseDetailText) {
            this.baseDetailText = baseDetailText;
        }

        public String getH5DesUrl() {
            return h5DesUrl;
        }

        public void setH5DesUrl(String h5DesUrl) {
            this.h5DesUrl = h5DesUrl;
        }

        /**
         * This and the three coupon getters after it return Object over String fields, as
         * getPriceText does.
         */
        public Object getCouponInfoText() {
            return couponInfoText;
        }

        public void setCouponInfoText(String couponInfoText) {
            this.couponInfoText = couponInfoText;
        }

        public Object getCouponStartTime() {
            return couponStartTime;
        }

        public void setCouponStartTime(String couponStartTime) {
            this.couponStartTime = couponStartTime;
        }

        public Object getCouponEndTime() {
            return couponEndTime;
        }

        public void setCouponEndTime(String couponEndTime) {
            this.couponEndTime = couponEndTime;
        }

        public Object getCouponPrice() {
            return couponPrice;
        }

        public void setCouponPrice(String couponPrice) {
            this.couponPrice = couponPrice;
        }

        public String getSellerId() {
            return sellerId;
        }

        public void setSellerId(String sellerId) {
            this.sellerId = sellerId;
        }

        public String getSellerName() {
            return sellerName;
        }

        public void setSellerName(String sellerName) {
            this.sellerName = sellerName;
        }

        public String getSellerIcon() {
            return sellerIcon;
        }

        public void setSellerIcon(String sellerIcon) {
            this.sellerIcon = sellerIcon;
        }

        public String getSellCount() {
            return sellCount;
        }

        public void setSellCount(String sellCount) {
            this.sellCount = sellCount;
        }

        /**
         * Object return over a String field again, while getCommentCount below returns String.
         */
        public Object getCommentWordsText() {
            return commentWordsText;
        }

        public void setCommentWordsText(String commentWordsText) {
            this.commentWordsText = commentWordsText;
        }

        public String getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(String commentCount) {
            this.commentCount = commentCount;
        }

        public String getFavCount() {
            return favCount;
        }

        public void setFavCount(String favCount) {
            this.favCount = favCount;
        }

        public String getDescScore() {
            return descScore;
        }

        public void setDescScore(String descScore) {
            this.descScore = descScore;
        }

        public String getServScore() {
            return servScore;
        }

        public void setServScore(String servScore) {
            this.servScore = servScore;
        }

        public String getPostScore() {
            return postScore;
        }

        public void setPostScore(String postScore) {
            this.postScore = postScore;
        }

        public int getHasCoupon() {
            return hasCoupon;
        }

        public void setHasCoupon(int hasCoupon) {
            this.hasCoupon = hasCoupon;
        }

        public int getHasDetail() {
            return hasDetail;
        }

        public void setHasDetail(int hasDetail) {
            this.hasDetail = hasDetail;
        }

        public int getHasPictures() {
            return hasPictures;
        }

        public void setHasPictures(int hasPictures) {
            this.hasPictures = hasPictures;
        }

        /**
         * Update and create times come back as Object over String fields, with no parsing.
         */
        public Object getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }



}
