/*
 * Collects the mall module's compile-time constants: a mode flag, a first-page number and page
 * size for flow lists, two fixed webview page addresses, integer codes for tabs, tab modules, shop
 * types and page types, and string keys naming product-detail and search-page events. Every value
 * is a static final primitive or String, and fields in the nested interfaces are implicitly public
 * static final, so the compiler copies each value into the classes that use it; after changing
 * one, rebuild every caller or it keeps the old value.
 */
package com.ralrotix.mall.Const;

public class IMallConsts {
    public static final boolean TAOBAO_MODE_H5 = true;
    /**
     * First page number for flow lists is 1, not 0; it goes with DEFAULT_FLOW_PAGE_SIZE of 20
     * items per page.
     */
    public static final int DEFAULT_FLOW_PAGE = 1;
    public static final int DEFAULT_FLOW_PAGE_SIZE = 20;
    // page （webview）
    public interface TAO_BAO_URL {
        String HISTORY = "https://market.m.taobao.com/apps/market/footprint/index.html";
        String COLLECT = "https://market.m.taobao.com/apps/market/favorite/index.html";
    }

    // TAB 入口优惠卷入口展示类型
    public interface TAB_COUPON_TYPE {
        int BANNER_CPUPON = 1;//banner入口优惠卷
        int TOPIC_CATEGORY = 2;//内页底单入口优惠卷
    }

    // 优惠券  运营廊道 点赞 类型
    public interface TOPIC_TYPE {
        int COUPONS = 1;//优惠券 运营廊道
        int MAM = 2;//点赞
        int REBATE = 3;//运营廊道
    }

    //上下架商品位置类型
    public interface ProductPositionType {
        int HOME = 1;// 首页数据
        int SEARCH = 2;//分类和搜索页数据
    }

    public interface SHOP_PAGE_TYPE {
        int URL = 0;//积分中心url
        int PRODUCT_DETAIL = 1;//商品详情
        int STORE_DETAIL = 2;//店铺详情
        int ORDER_DETAIL = 3;//订单详情
    }

    //底单商品分类类型
    public interface SHOP_TYPE {
        /**
         * Codes 0, 1 and 2 are also the keys of the name map in MallConsts.getShopName, so a new
         * code here needs a matching name there or the lookup returns null.
         */
        int TAOBAO = 0;//淘宝
        int TMALL = 1;//天猫
        int JUHUASUAN = 2;// 聚划算
    }

    public interface TAB_SHOW_TYPE {
        int DEFAULT = 0;// 默认模式 与TAB_MODULE_TYPE展示类型一致
        int COMMON_WEBVIEW = 1;//普通webview
        int TAOBAO_WEBVIEW = 2;//淘宝模式webview
    }

    /**
     * Codes are not in declaration order: BANNER_ACTIVITY is 6 while ICON, BROADCAST, CELL_FOUR
     * and FLOW take 2 to 5, so 1 through 6 are all taken and a new module type needs another
     * value.
     */
    public interface TAB_MODULE_TYPE {
        int BANNER = 1;
        int BANNER_ACTIVITY = 6;
        int ICON = 2;
        int BROADCAST = 3;
        int CELL_FOUR = 4;
        int FLOW = 5;
    }

    public interface TAB_TYPE {
        int MAIN = 1;//正常tab
    }

    /**
     * Tab ids run 1 to 5 with no gaps, so a new tab needs an id outside that range.
     */
    public interface TAB_ID {
        int HOME = 1;
        int COUPON = 2;
        int MESSAGE_CENTER = 3;
        int MINE = 4;
        int BLAST = 5;//爆款tab
    }

    /**
     * Values do not always follow the constant name: DELETE_COLLECTION_TYPE, GOODS_STATUS,
     * LOADING_SHOW_COUPON, NEW_USER_ASSOCIATE, SECKILL_RECOMMEND and ZERO_IDENTITY hold strings
     * that differ from their lower-case names, so anything matching these keys must use the exact
     * value.
     */
    public interface PRODUCT_DETAIL_PAGE {
        /**
         * 商品信息
         */
        String LOADING_PRODUCT_DETAIL = "loading_product_detail";

        /**
         * 相似推荐
         */
        String LOADING_SIMILAR_RECOMMEND = "loading_similar_recommend";

        /**
         * 获取淘宝详情数据
         */
        String LOADING_TAOBAO_DETAIL = "loading_taobao_detail";

        /**
         * 上传淘宝详情数据
         */
        String UPLOADING_TAOBAO_DETAIL = "uploading_taobao_detail";

        /**
         * 上传淘宝详情信息传参字段
         */
        String UPLOADING_TAOBAO_DETAIL_INFO = "uploading_taobao_detail_info";

        /**
         * 加入购物车
         */
        String ADD_COLLECTION_TYPE = "add_collection_type";

        /**
         * 删除购物车
         */
        String DELETE_COLLECTION_TYPE = "del_collection_type";

        /**
         * 页面销毁回调
         */
        String ON_DESTROY_ACTIVITY = "on_destroy_activity";

        /**
         * 页面即将跳转回调
         */
        String ON_PAUSE_ACTIVITY = "on_pause_activity";

        /**
         * 获取商品状态
         */
        String GOODS_STATUS = "get_goods_status";

        /**
         * 获取优惠券信息
         */
        String LOADING_SHOW_COUPON = "showCoup";

        /**
         * 获取红包信息
         */
        String LOADING_SHOW_RED_PACKET_TYPE = "loading_show_red_packet_type";

        /**
         * 领取优惠券和红包
         */
        String OPEN_RED_PACKET_TYPE = "open_red_packet_type";

        /**
         * 新人认购信息
         */
        String NEW_USER_ASSOCIATE = "newUserAssociate";

        /**
         * 秒杀推荐
         */
        String SECKILL_RECOMMEND = "secKillRec";

        /**
         * 0元购信息
         */
        String ZERO_IDENTITY = "zeroIdentity";

        /**
         * 购买后回调给调用方
         */
        String CALLBACK_AFTER_BUY ="callback_after_buy";
    }
    /**
     * Here, unlike the product-detail keys, every value is its constant name in lower case.
     */
    public interface SEARCH_PAGE {
        /**
         * 底部数据修改
         */
        String SEARCH_BANNER = "search_banner";

        /**
         * 详情页面banner
         */
        String DETAIL_BANNER = "detail_banner";

        /**
         * 加载关键词数据
         */
        String LOADING_KEYWORD_DATA = "loading_keyword_data";

        /**
         * 加载热搜关键词数据
         */
        String LOADING_HOT_KEYWORD_DATA = "loading_hot_keyword_data";

        /**
         * 加载搜索数据
         */
        String LOADING_SEARCH_DATA = "loading_search_data";

        /**
         * 加载商品库商品数据
         */
        String LOADING_NEW_SEARCH_DATA = "loading_new_search_data";

        /**
         * 加载品牌和商品数据
         */
        String LOADING_LABEL_HISTORY = "loading_label_history";

        /**
         * 删除品牌和商品数据
         */
        String DELETE_LABEL_HISTORY = "delete_label_history";

        //清空编辑框数据
        String CLEAR_EDIT_CONTENT = "clear_edit_content";

        /* 内部点击回调 */
        interface OnClick {
            /**
             * Referenced as SEARCH_PAGE.OnClick.LABEL_ITEM_CLICK; an interface nested in an
             * interface is implicitly public and static.
             */
            String LABEL_ITEM_CLICK = "label_item_click";
        }
    }
}
