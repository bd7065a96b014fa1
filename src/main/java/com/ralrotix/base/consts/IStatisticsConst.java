/*
 * Holds the fixed codes that analytics events are tagged with: integer source codes for where a
 * user entered a list or search, string identifiers for modules and for pages, and three log
 * types. Every member is a constant on a nested interface, so each field is implicitly public,
 * static and final, and there is no shared state or call order. Java inlines int and String
 * constants like these into the code that reads them at compile time, so a changed value only
 * reaches callers once they are recompiled. Values are unique only within some groups, so which
 * group a code comes from is part of its meaning.
 */
package com.ralrotix.base.consts;

/**
 * Works purely as a namespace: it declares no methods. Each nested interface holds one kind of
 * code, and callers reach a value through its full path, such as
 * IStatisticsConst.LogType.CLICK_TYPE.
 */
public interface IStatisticsConst {

    /**
     * The nested sets reuse the same small integers. For example, 1 is FROM_MAIN_BEST_LIST in
     * FirstLevelTopic, CART_SIMILAR_RECOMMEND in SecondaryTopic and MAIN_SEARCH in SearchSource,
     * so a bare number only has a meaning together with the set it was taken from.
     */
    interface Source {
        /**
         * Codes run from 1 to 16 and then jump to 19 and 20. Neither 17 nor 18 is assigned here,
         * so a new entry can take either one without clashing with an existing value in this set.
         */
        interface FirstLevelTopic {
            //首页tab入口 最能省榜
            int FROM_MAIN_BEST_LIST = 1;
            //首页一级入口 分类列表
            int FROM_MAIN_FIRST_CATEGORY_LIST = 2;
            //自动搜索 手动搜索页面输入搜索
            int FROM_SEARCH_MANUAL_INPUT = 3;
            //自动搜索 历史搜索
            int FROM_SEARCH_HISTORY_INPUT = 4;
            //自动搜索 热词搜索
            int FROM_SEARCH_HOT_WORD = 5;
            //自动搜索 搜索页面点击搜索
            int FROM_AUTO_SEARCH_RESULT = 6;
            //自动搜索 推荐列表
            int FROM_AUTO_SEARCH_FAVOURABLE = 7;
            //品牌团
            int FROM_BRAND_BUY = 8;
            //淘宝购物车列表
            int FROM_CART_TAO_BAO = 9;
            //淘宝购物车列表收藏
            int FROM_CART_TAO_BAO_COLLECTION = 10;
            //自选
            int FROM_CART_SELF = 11;
            //子分类入口
            int FROM_SUB_CATEGORY_LIST = 12;
            //三级分类入口
            int FROM_THIRD_CATEGORY_LIST = 13;
            //大额券列表
            int FROM_BIG_COUPON_LIST = 14;
            //自动搜索 自动搜索弹框
            int FROM_AUTO_SEARCH_LIST = 15;
            //限时抢购
            int FROM_MAIN_FLASH_SALE = 16;

            //大促项目 详情推荐位
            int DETAIL_PAGE_HOTWORD = 19;
            //大促项目 搜索推荐词
            int DETAIL_PAGE_SEARCH_RECOM = 20;
        }

        /**
         * 相似推荐流
         */
        interface SecondaryTopic {
            //    购物车
            int CART_SIMILAR_RECOMMEND = 1;
            //    详情
            int DETAIL_SIMILAR_RECOMMEND = 2; // 详情
            //   搜索
            int SEARCH_SIMILAR_RECOMMEND = 3; // 搜索
        }

        /**
         * Three codes, 1 to 3, that overlap numerically with both other sets in Source; a stored
         * value must be read as a SearchSource code, not as a topic code.
         */
        interface SearchSource{
            int MAIN_SEARCH=1;
            int AUTO_SEARCH_POP_FAVOURABLE=2;
            int AUTO_SEARCH_POP=3;
        }
    }

    /**
     * String identifiers for the module or control an event refers to. Values are not all
     * distinct: TO_CLOSE, CALCUL_TO_CLOSE and MEMBER_TO_CLOSE are all "to_close", and several
     * other pairs below also share a string. A recorded value alone therefore cannot tell these
     * constants apart.
     */
    interface CkModule {
        String BANNER_INNER_MIDDLE = "middle_banner";
        String CANCEL = "cancel";
        String SURE = "sure";
        /**
         * Shares the string "to_bind" with TO_BIND_MY, declared further down, so the two log
         * identically.
         */
        String TO_BIND = "to_bind";
        String SOLD_OUT = "sold_out";
        String TO_CALCULATOR = "to_calculator";
        String TO_SEARCHMORE = "to_searchmore";
        String ZERO_BUY = "zerobuy";
        String CALCUL_TO_RULES = "to_rules";
        String CALCUL_TO_CLOSE = "to_close";
        String CHECKVERSION = "checkversion";
        String GENDERSETTING = "gendersetting";
        String NEWGUIDE = "newguide";
        String SETUP = "setup";
        String SAVEMONEY_GUIDE = "savemoney_guide";
        /**
         * Holds the same "agreement" string as MEMBER_USER_AGREEM.
         */
        String AGREEMENT = "agreement";
        String ADD_TO_CART = "add_to_cart";
        String CANCEL_TO_CART = "cancel_to_cart";
        String NEW_TITLE_MIDDLE_COUPON = "middle_rebate";
        String MIDDLE_COUPON = "middle_coupon";
        String TO_SAVE = "to_save";
        String BOTTOM_COUPON = "bottom_coupon";
        String BOTTOM_TAOBAO = "bottom_taobao";
        String BOTTOM_NORMAL_BUY = "bottom_nomal_price";
        String BOTTOM_VIP_BUY = "bottom_vip_price";
        String DETAIL_TO_VIPPAGE = "to_vippage";
        String CLICK_KNOWN = "click_known";
        String SIGN_NO_MAKE = "no_continue";
        String AD_REQUEST = "request_ad";
        String AD_REQUEST_FAILED = "request_ad_failed";
        String AD_SHOW = "show_ad";
        String AD_DOWNLOAD = "to_download";
        String AD_DOWNLOAD_FINISH = "finish_download";
        String AD_INSTALL_FINISH = "finish_install";
        String AD_TO_ADS = "to_ads";
        String AD_FINISH = "finish_ad";
        String AD_TO_SKIP = "to_skip";
        String AD_CLICK = "click_ad";
        /**
         * VIDEO_CONTINUE and SIGN_POP both resolve to "continue", so either name produces the same
         * logged value.
         */
        String VIDEO_CONTINUE = "continue";
        String MAIN_VIEW = "view_main";
        String LIST_SEARCH_SIMILAR = "list_search_similar";
        /**
         * Has the same name as Page.PDD_LOAD_POP but a different string. The module and page sets
         * are separate namespaces, so members with the same name need not agree in value.
         */
        String PDD_LOAD_POP = "duoduo_guide_next";
        String SECOND_MAIN_NEXT = "second_main_next";
        String TO_SHARE = "to_share";
        String TO_RETURN = "to_return";
        String TO_OPEN = "to_open";
        String GOOD_LIST = "good_list";
        String TASK_BROWSE_LOGIN = "to_sign_in";
        String TO_CLOSE = "to_close";
        String CORRELATIVE = "correlative";
        String TO_EVALUATION = "to_evaluation";
        String TO_NEXT = "to_next";
        String TO_SEARCH = "to_search";
        String TO_SIMILAR = "to_similar";
        String TO_CODE = "to_code";
        String TO_REGISTER = "to_register";
        String DOWN_REFRESH = "pull_down_refresh";
        String ALL_FIRST_CATEGORY_POP = "all_first_category_pop";
        String ALL_SECOND_CATEGORY_POP = "all_second_category_pop";

        String FIRST_CATEGORY_TAB = "first_category_tab";
        String SECOND_CATEGORY_TAB = "second_category_tab";
        String OPEN_ALL_FIRST_CATEGORY = "open_all_first_category";
        String OPEN_ALL_SECOND_CATEGORY = "open_all_second_category";
        String FIRST_CATEGORY_SORTING_TAB = "first_category_sorting_tab";
        String SECOND_CATEGORY_SORTING_TAB = "second_category_sorting_tab";
        String SEARCH_RESULT_SORTING_TAB = "search_result_sorting_tab";
        String LIFE_POWER = "vip_partner_privilege";
        String FLASH_SALE_MORE = "timed_sales_more";
        //退出登录
        String OUT_LOGIN = "out_login";
        String MESSAGE = "message";
        //热门弹窗直接跳转
        String MSG_POP_SKIP = "marketing_pop_next";
        //热门弹窗关闭
        String MSG_POP_CLOSE = "marketing_pop_close";
        //自动跳转
        String MSG_POP_AUTO = "marketing_pop_auto";
        //淘宝试用 我要报名
    String TB_ACTIVITY ="gpicture_grid";
    //淘宝试用 手机号认证
        String TO_PHONE = "to_phone";
        //手机号认证二次确认
    String TO_PROMPT = "to_prompt";
    //手机号认证 过期点击不做了
        String TO_NO = "to_not";
        //我的淘宝 跳转设置页面
    String TO_BIND_MY = "to_bind";
    //我的淘宝 解绑二次确认弹窗
        String TB_UNBIND = "unbundling";
        //我的淘宝 手机认证
    String TB_PHONE_BIND = "bindphone";
    String SIGN_ADS = "ads";//签到tab 广告
        String SIGN_POP = "continue";//签到弹窗 继续赚钱
        String RETAIN_LOOK = "stay";//挽留弹窗 留下
        String RETAIN_LEAVE = "leave";//挽留弹窗 离开
        String TO_BUY = "to_buy";
        String BUY_NOW = "buy_now";
        String IN_BATCH = "in_batch";
        String ONE_BUY = "vip_seconds_kill";
        String PRODUCT_EXP = "product_exposure";
        String SEARCH_ENTRANCE = "search_entrance";
        String SEARCH_HOT = "search_hot";
        String SEARCH_HISTORY = "search_history";
        String SEARCH_BANNER_CLICK = "banner";
        String SEARCH_BANNER_VIEW = "view_ads_banner";
        String TO_DETAIL = "to_detail";
        String MEMBER_CHECK_ORDER = "to_check_order";
        String MEMBER_TO_HANDLE = "to_handle";
        String MEMBER_USER_AGREEM = "agreement";
        String MEMBER_AGAIN_LOGIN = "login_again";
        String MEMBER_TO_CLOSE = "to_close";
        String MEMBER_TO_SERVICE = "to_service";
        String MEMBER_TO_LOGIN = "to_login";
        String MEMBER_TO_ACTIVE = "to_active";
        String THEME_ACTIVITY = "event_atmosphere_main";
        String FLASH_INNER_GOODS = "timed_sales_goods";
        String GRID_INNER_ICON = "icon";
        String ADS_CARD_VIEW = "view_ads_card";
        String ADS_CARD_CLICK = "click_ads_card";
        String BANNER_SUDOKU = "graphic_grid";
        String SECOND_CATEGORY_ICON = "second_category_icon";
        String THIRD_CATEGORY_ICON = "third_category_icon";
        String REMIND_ME = "remind_me";
        //相似推荐
        String LIST_CART_SIMILAR = "list_cart_similar";
        String LIST_DETAIL_SIMILAR = "list_detail_similar";
        String LIST_SEARCH_RESULT = "list_search_result";
        //品牌团商品列表
        String LIST_BRAND_GOODS = "list_brand_goods";
        //购物车商品列表
        String LIST_CART_GOODS = "list_cart_goods";
        //我的权益
        String LIST_ENTRY = "list_entry";
        //精选智能推荐列表
        String LIST_SELECT_GOODS = "list_select_goods";
        //商品列表
        String LIST_CATEGORY_GOODS = "list_category_goods";
        //二级分类商品列表
        String LIST_SECOND_CATEGORY_GOODS = "list_second_category_goods";

        String ACTIVATE_ALL_EQUITY = "all_active";
        String ACTIVATE_PART_EQUITY = "part_active";
        //精选智能推荐
        String LIST_TAB_MALL = "tab_select_mall";
        /**
         * Equal to SEARCH_RESULT_SORTING_TAB, so both names emit the identical module string.
         */
        String LIST_TAB_SORTING = "search_result_sorting_tab";
        //MainTab
        String MAIN_BOTTOM_TAB = "tab";
        //二级分类 淘宝商品列表
        String LIST_SEARCH_PRIVILEGE_MORE = "list_search_privilege_more";
        String LIST_SEARCH_PRIVILEGE_ITEM = "list_search_privilege_item";
        //个人中心
        String MINE_COMM_ICON = "Commonly_icon";
        /**
         * Repeats the "banner" value of SEARCH_BANNER_CLICK.
         */
        String MINE_BANNER = "banner";
        /**
         * Repeats the "message" value of MESSAGE.
         */
        String MINE_MESSAGE = "message";
        String MINE_MAIN_ICON = "main_icon";
        String MINE_TO_MYREBATE = "to_myrebate";
        /**
         * Same value as DETAIL_TO_VIPPAGE.
         */
        String MINE_TO_VIPPAGE = "to_vippage";

        /**
         * TO_LOGIN equals MEMBER_TO_LOGIN, and GET_CODE just below equals NEW_LOGIN_GET_CODE, so
         * each pair yields one logged string.
         */
        String TO_LOGIN = "to_login";
        String GET_CODE = "get_code";
        String NEW_LOGIN_TAOBAO_LOGIN = "taobao_login";
        String NEW_LOGIN_GET_CODE = "get_code";
        String NEW_LOGIN_OTHER_LOGIN = "other_login";
    }

    /**
     * String identifiers for the page or popup an event happened on. As in CkModule, some entries
     * repeat a value, and some names also appear in CkModule with a different string.
     */
    interface Page {
        String REGISTER_RESULTS = "register_results";
        String REGISTER_BINDPHONE = "register_bindphone";
        String BIND_PHONE = "register_bindphone_results";
        String MAIN = "main";
        String NEW_PHONE_LOGIN = "new_phone_login";
        String NEW_PHONE_LOGIN_SUCCESS = "new_phone_login_success";
        String PDD_LOAD_POP = "duoduo_guide_page";
        String SEARCH_MAIN = "search_main";
        String SEARCH_INPUTTING = "search_inputting";
        String SEARCH_RESULT = "search_result";
        String SEARCH_POP = "search_pop";
        String SEARCH_BANNER = "search_main_banner";
        String GOODS_DETAIL = "goods_detail";
        String GOODS_DETAIL_CALCULATOR_POP = "goods_detail_calculator_pop";
        String OPENED_REBATE_BONUS = "opened_rebate_bonus";
        String OPEN_REBATE_BONUS = "open_rebate_bonus";
        String TAOBAO_AUTH_POP = "taobao_authorization_pop";
        String MAIN_REGISTER_TAOBAO_BAR = "main_register_taobao_bar";
        String APP_RETAIN_POP = "app_retain_pop";
        String RED_PACKET_SUCCESS_POP = "open_red_packet_success_pop";
        String SEARCH_RESULT_PRIVILEGE = "search_result_privilege";
        String MSG_FLOAT_POP = "marketing_pop_page";
        String SHOPPINGCART ="shoppingcart";
        String SHOPPINGCART_SIMILAR="shoppingcart_similar";
        String TAB_ADVER_DIALOG = "tab_pop";
        String MINE="mine";
        //个人中心右上角
        String MINE_TOP_RIGHT = "mine_top_right_corner";
        //非新手用户绑定手机号
        String NORMAL_BINDPHONE = "normal_bindphone";
        /**
         * Page.SETUP, Page.SET_GO_BIND and CkModule.SETUP all hold "setup". A consumer therefore
         * has to know whether a string came from a page field or a module field before it can
         * interpret it.
         */
        String SETUP = "setup";
        String SET_GO_BIND = "setup";

        //    容器首页 和 限时抢购页面
        String MIAN_SECOND = "second_main";

        String TB_UNBIND_POP = "tb_unbundling_fail_pop";
        String TB_UNBIND_PAGE = "tb_unbundling";
        /**
         * Distinct from CkModule.MAIN_BOTTOM_TAB, which is "tab". Take the constant from the set
         * that matches the field being filled, or the two will be confused.
         */
        String MAIN_BOTTOM_TAB = "click_app_tab";
        //大促活动，详情浮层
        String EXTRA_DETAIL_FLOAT = "goods_detail_50_angle";
        //大促活动介绍弹框
        String EXTRA_POP_BEFORE = "goods_detail_50_pop_stay_open";
        String EXTRA_POP_AFTER = "goods_detail_50_pop_opened";
        //分类页统计
        String SECOND_CATEGORY = "second_category";
        String DETAIL_EVALUATION = "detail_evaluation";
        String DETAIL_NANNER = "goods_detail_banner_ads";
        String OUTSIDE_AD = "outside_ad";

        String SEC_KILL_DETAIL = "secondskill_goods_detail";
        String VIP_SEC_KILL_POP = "vip_seconds_kill_sold_out";
        String VIP_SEC_KILL_HAVE = "vip_seconds_kill_have_bought";
        //无登录弹窗统计数据
        String BLACK_LOGIN_PHONE = "login_phone_number_editing";
        String BLACK_YZM = "login_verification_code_editing";
        String BLACK_YZM_POP = "login_prompt_pop";
        String MEMBER_GUIDE_LOGIN = "guide_to_login";
        String ACTIVATE_POP = "guide_to_active_pop";
        String HOME_FLOAT_VIEW = "main_right_corner";
        String ADS_FEED_VIEW="view_ads";
        String ADS_FEED_CLICK="click_ads";
        String SIGN_POP = "finish_sign_in_pop";
        String SIGN_SUCCESS = "finish_sign_in_task";
        String SIGN_FINISH = "finish_anytask";
        String SIGN_OPEN_SYSTEM_NOTITY = "task_center_open_system_inform";
        String SIGN_OPEN_NOTIFY = "task_center_open_sign_in_inform";
        String SIGN_CLOSE_NOTIFY = "task_center_close_sign_in_inform";
        String TASK_BROWSE_POP = "inish_view_detail_pop";//看商品详情浏览
        String TASK_COUPON_POP = "finish_click_coupons_pop";
        String BUY_SUCCESS = "buy_success";
        String TASK_HOT_REWARD_POP = "hot_task_reward_pop";
        String REGISTER_TAOBAO = "register_taobao";
        String PROTOCOL_POP = "protocol_pop";
        String PUSH_RECEIVE = "receive_push";
        String PUSH_CLICK = "click_push";
        String PDD_RULE_POP = "pdd_rebate_rule_pop";
        String DETAILS_LOADING_POP = "details_loading_pop";
        String TABLE_SCREEN_POP = "table_screen_ads_pop";
        String VIDEO_END_POP = "finish_video_ads_pop";
        String OUT_LOGIN_POP = "out_login_pop";
        //启动页广告
        String PAGE_ADS="start_page_ads";
        String PAGE_ADS_CARD="ads_card";

}
    /**
     * Three distinct strings, so the type of a log entry can be told apart by its value alone;
     * unlike the sets above, no value here repeats.
     */
    interface LogType{
        String CLICK_TYPE = "click";
        String VIEW_TYPE = "view";
        String STATE_TYPE = "state";
    }
}
