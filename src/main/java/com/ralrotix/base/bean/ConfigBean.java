/*
 * Models a remote configuration document as one root object with five sections: constants, project
 * info, a text flag, a set of links and a set of switches. A phone-login block sits inside the
 * constants section. The classes only hold data: each field has a plain getter and setter, and
 * nothing here validates, converts or combines values. Gson fills the fields directly, so a
 * field's JSON key comes from its @SerializedName when present and otherwise from the field name
 * under Gson's default naming. Keys absent from the input leave Java defaults: 0, false or null.
 */
package com.ralrotix.base.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Root of the tree. None of its five fields is annotated, so each is read from the key spelled
 * like the field. Nested sections stay null when the input omits them, so callers must check
 * before chaining calls such as getConfig_switch().isGlobal_login(), which would otherwise throw a
 * NullPointerException.
 */
public class ConfigBean {


    private ConfigConstant config_constant;
    /**
     * Null when the key project is missing. The same holds for urls and config_switch below.
     */
    private ProjectBean project;
    /**
     * Kept as raw text rather than a boolean, so any value, such as "1" or "true", reaches callers
     * unchanged and any comparison is theirs to make.
     */
    private String open;
    private UrlsBean urls;
    private ConfigSwitchBean config_switch;

    public ConfigConstant getConfig_constant() {
        return config_constant;
    }

    public void setConfig_constant(ConfigConstant config_constant) {
        this.config_constant = config_constant;
    }

    public ProjectBean getProject() {
        return project;
    }

    public void setProject(ProjectBean project) {
        this.project = project;
    }

    public String getOpen() {
        return open;
    }

    public void setOpen(String open) {
        this.open = open;
    }

    public UrlsBean getUrls() {
        return urls;
    }

    public void setUrls(UrlsBean urls) {
        this.urls = urls;
    }

    public ConfigSwitchBean getConfig_switch() {
        return config_switch;
    }

    public void setConfig_switch(ConfigSwitchBean config_switch) {
        this.config_switch = config_switch;
    }

    public static class ConfigConstant {

        /**
         * Filled from request_config_intervals_seconds despite its Java name. A missing key leaves
         * 0. Gson accepts a numeric string such as "30" for an int field but throws on non-numeric
         * text.
         */
        @SerializedName(value = "request_config_intervals_seconds")
        private int fanliDelaySec;

        /**
         * This rate and the two rebate_ values below stay strings, so any parsing or rounding is
         * left to whoever reads them. Each is null when its key is missing.
         */
        @SerializedName(value = "platform_profit_rate")
        private String platformProfitRate;

        /**
         * Read from its own key fanli_request_config_repeat_time. Nothing in this class links it
         * to fanliDelaySec beyond the shared prefix in their Java names.
         */
        @SerializedName(value = "fanli_request_config_repeat_time")
        private int fanliRepeatTime;

        @SerializedName(value = "browse_detail_page_time")
        private int browseTime;

        @SerializedName(value = "home_search_guidance_content")
        private String homeSearchTitle;

        /**
         * Separate from ConfigSwitchBean.login_type. The two ints come from different keys, and
         * nothing here keeps them in step.
         */
        @SerializedName(value = "login_style_type")
        private int loginType;

        @SerializedName(value = "home_search_guidance_button_content")
        private String homeSearchRightTitle;

        @SerializedName(value = "search_search_guidance_content")
        private String searchTitle;

        @SerializedName(value = "search_search_guidance_button_content")
        private String searchRightTitle;

        /**
         * Column counts for three lists come from three separate keys: this similar_index one and
         * the main_index and search_index ones below. Each is an int that is 0 when its key is
         * missing, and no minimum is enforced here.
         */
        @SerializedName(value = "water_fall_flow_show_columns_on_a_row_for_similar_index")
        private int productSimilarListNum;

        @SerializedName(value = "rebate_profit_param")
        private String rebateProfitParam;

        @SerializedName(value = "rebate_technology_rate")
        private String rebateTechnologyRate;


        /**
         * Same rule as productSimilarListNum: 0 if
         * water_fall_flow_show_columns_on_a_row_for_main_index is absent.
         */
        @SerializedName(value = "water_fall_flow_show_columns_on_a_row_for_main_index")
        private int mainProductListNum;

        @SerializedName(value = "water_fall_flow_show_columns_on_a_row_for_search_index")
        private int searchProductListNum;

        /**
         * Int style code read from detail_page_rebate_style. The meaning of each code is not
         * defined in this class.
         */
        @SerializedName(value = "detail_page_rebate_style")
        private int detailMemberStyle;

        /**
         * This and webBindPhone are stored exactly as received, with no parsing or checking.
         */
        @SerializedName(value = "retrieve_order_window_forward_action")
        private String findOrderAction;

        @SerializedName(value = "forward_bind_phone_number_action")
        private String webBindPhone;

        /**
         * Unlike its neighbours this is a nested object, not a string. Gson builds a
         * PhoneLoginConfig from the JSON object under use_phone_login_style_config, and the field
         * stays null when that key is absent or null.
         */
        @SerializedName(value = "use_phone_login_style_config")
        private PhoneLoginConfig phoneLoginConfig;


        /**
         * The accessor pairs below touch only their own field. Gson reads and writes fields
         * directly, so any logic added to these methods would not run while parsing.
         */
        public int getDetailMemberStyle() {
            return detailMemberStyle;
        }

        public void setDetailMemberStyle(int detailMemberStyle) {
            this.detailMemberStyle = detailMemberStyle;
        }

        public String getFindOrderAction() {
            return findOrderAction;
        }

        public void setFindOrderAction(String findOrderAction) {
            this.findOrderAction = findOrderAction;
        }

        public String getWebBindPhone() {
            return webBindPhone;
        }

        public void setWebBindPhone(String webBindPhone) {
            this.webBindPhone = webBindPhone;
        }

        public PhoneLoginConfig getPhoneLoginConfig() {
            return phoneLoginConfig;
        }

        public void setPhoneLoginConfig(PhoneLoginConfig phoneLoginConfig) {
            this.phoneLoginConfig = phoneLoginConfig;
        }

        public int getFanliRepeatTime() {
            return fanliRepeatTime;
        }

        public void setFanliRepeatTime(int fanliRepeatTime) {
            this.fanliRepeatTime = fanliRepeatTime;
        }

        public int getFanliDelaySec() {
            return fanliDelaySec;
        }

        public void setFanliDelaySec(int fanliDelaySec) {
            this.fanliDelaySec = fanliDelaySec;
        }

        public int getBrowseTime() {
            return browseTime;
        }

        public void setBrowseTime(int browseTime) {
            this.browseTime = browseTime;
        }

        public String getHomeSearchTitle() {
            return homeSearchTitle;
        }

        public void setHomeSearchTitle(String homeSearchTitle) {
            this.homeSearchTitle = homeSearchTitle;
        }

        public String getHomeSearchRightTitle() {
            return homeSearchRightTitle;
        }

        public void setHomeSearchRightTitle(String homeSearchRightTitle) {
            this.homeSearchRightTitle = homeSearchRightTitle;
        }

        public String getSearchTitle() {
            return searchTitle;
        }

        public void setSearchTitle(String searchTitle) {
            this.searchTitle = searchTitle;
        }

        public String getSearchRightTitle() {
            return searchRightTitle;
        }

        public void setSearchRightTitle(String searchRightTitle) {
            this.searchRightTitle = searchRightTitle;
        }

        public int getProductSimilarListNum() {
            return productSimilarListNum;
        }

        public void setProductSimilarListNum(int productSimilarListNum) {
            this.productSimilarListNum = productSimilarListNum;
        }

        public int getLoginType() {
            return loginType;
        }

        public void setLoginType(int loginType) {
            this.loginType = loginType;
        }

        public String getPlatformProfitRate() {
            return platformProfitRate;
        }

        public void setPlatformProfitRate(String platformProfitRate) {
            this.platformProfitRate = platformProfitRate;
        }

        public String getRebateProfitParam() {
            return rebateProfitParam;
        }

        public void setRebateProfitParam(String rebateProfitParam) {
            this.rebateProfitParam = rebateProfitParam;
        }

        public String getRebateTechnologyRate() {
            return rebateTechnologyRate;
        }

        public void setRebateTechnologyRate(String rebateTechnologyRate) {
            this.rebateTechnologyRate = rebateTechnologyRate;
        }

        public int getMainProductListNum() {
            return mainProductListNum;
        }

        public void setMainProductListNum(int mainProductListNum) {
            this.mainProductListNum = mainProductListNum;
        }

        public int getSearchProductListNum() {
            return searchProductListNum;
        }

        public void setSearchProductListNum(int searchProductListNum) {
            this.searchProductListNum = searchProductListNum;
        }
    }

    /**
     * Project block under key project. None of its five fields is annotated, so each key equals
     * the field name.
     */
    public static class ProjectBean {

        private String version_name;
        /**
         * The only numeric field here. version_code is an int while version_name is text, so
         * versions are best ordered by this value: 12 > 11 holds numerically, whereas as text
         * "1.10" sorts before "1.9".
         */
        private int version_code;
        private String version_description;
        private String address;
        /**
         * Text rather than a boolean, returned as stored.
         */
        private String active;

        public String getActive() {
            return active;
        }

        public void setActive(String active) {
            this.active = active;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getVersion_code() {
            return version_code;
        }

        public void setVersion_code(int version_code) {
            this.version_code = version_code;
        }

        public String getVersion_description() {
            return version_description;
        }

        public void setVersion_description(String version_description) {
            this.version_description = version_description;
        }

        public String getVersion_name() {
            return version_name;
        }

        public void setVersion_name(String version_name) {
            this.version_name = version_name;
        }
    }

    /**
     * Mixes annotated fields with renamed keys and plain snake_case fields whose keys equal their
     * names. Every boolean is false and every number 0 when its key is absent, so a missing switch
     * reads as off.
     */
    public static class ConfigSwitchBean {
        /**
         * Read from display_search_boot_module. Its accessors isShowSearchCourse() and
         * setShowSearchCourse() do not match the field's own naming, which matters to code that
         * binds by accessor name but not to Gson, which binds fields.
         */
        @SerializedName(value = "display_search_boot_module")
        private boolean isShowSearchCourse;

        /**
         * app是否打开后自动签到
         */
        private boolean app_auto_check_in;

        /**
         * Plain key open_one_click_login. Like every unannotated field in this class, renaming it
         * changes the key it is read from.
         */
        private boolean open_one_click_login;

        @SerializedName(value = "open_beginner_guidance")
        private boolean openGuilde;

        /**
         * 首页搜索引导
         */
        @SerializedName(value = "home_search_guidance")
        private boolean openHomeSearch;
        /**
         * app延迟签到的时间
         */
        private long app_delay_check_in_value;

        /**
         * Field, accessor and key all differ: the field isNewPeopleNeedBind is filled from
         * first_need_associate_phone and read through isNewPeopleNeedBind().
         */
        @SerializedName(value = "first_need_associate_phone")
        private boolean isNewPeopleNeedBind;

        /**
         * Int paired with isShowSearchCourse only by name. Nothing here enforces it, and a missing
         * key gives 0.
         */
        @SerializedName(value = "display_search_boot_module_max_time")
        private int searchCourseMaxTime;

        @SerializedName(value = "red_packet_page_phone_bind")
        private boolean mineBindPhone;

        /**
         * 关闭淘宝登录方式
         */
        private boolean close_tb_login_type;

        /**
         * 登录后需要绑定手机号
         */
        private boolean need_bind_phone_after_login;

        /**
         * A second login type value, distinct from ConfigConstant.loginType and read from the key
         * login_type.
         */
        private int login_type;

        private boolean open_twice_auth_dialog;

        private boolean precise_search_style;

        /**
         * Four int settings follow here: collection, browse, order and cart. Each is read from the
         * key equal to its name and is 0 when that key is absent.
         */
        private int collection_update;

        private int browse_update;

        private int order_update;

        private int cart_update;

        /**
         * constraint_associate and constraint_login are independent booleans. No code here makes
         * one depend on the other.
         */
        private boolean constraint_associate;

        private boolean constraint_login;

        private boolean open_taobao_client;

        private boolean global_login;


        /**
         * The last switch. Like global_login above it, it defaults to false when the key is
         * missing.
         */
        private boolean collect_data;


        public boolean isOpen_one_click_login() {
            return open_one_click_login;
        }

        public void setOpen_one_click_login(boolean open_one_click_login) {
            this.open_one_click_login = open_one_click_login;
        }

        public boolean isApp_auto_check_in() {
            return app_auto_check_in;
        }

        /**
         * The parameter is named auto_check_in, but the assignment writes the field
         * app_auto_check_in.
         */
        public void setApp_auto_check_in(boolean auto_check_in) {
            this.app_auto_check_in = auto_check_in;
        }

        /**
         * Stored as a long rather than an int. No unit is given in this class, and a missing key
         * leaves 0.
         */
        public long getApp_delay_check_in_value() {
            return app_delay_check_in_value;
        }

        public void setApp_delay_check_in_value(long app_delay_check_in_value) {
            this.app_delay_check_in_value = app_delay_check_in_value;
        }

        public boolean isClose_tb_login_type() {
            return close_tb_login_type;
        }

        /**
         * The parameter is_close is written to close_tb_login_type. There is no other side effect.
         */
        public void setClose_tb_login_type(boolean is_close) {
            this.close_tb_login_type = is_close;
        }

        public boolean isNeed_bind_phone_after_login() {
            return need_bind_phone_after_login;
        }

        public void setNeed_bind_phone_after_login(boolean need_bind_phone_after_login) {
            this.need_bind_phone_after_login = need_bind_phone_after_login;
        }

        public int getLogin_type() {
            return login_type;
        }

        public void setLogin_type(int login_type) {
            this.login_type = login_type;
        }

        public boolean isOpen_twice_auth_dialog() {
            return open_twice_auth_dialog;
        }

        public void setOpen_twice_auth_dialog(boolean open_twice_auth_dialog) {
            this.open_twice_auth_dialog = open_twice_auth_dialog;
        }

        public boolean isMineBindPhone() {
            return mineBindPhone;
        }

        public void setMineBindPhone(boolean mineBindPhone) {
            this.mineBindPhone = mineBindPhone;
        }

        public boolean isOpenHomeSearch() {
            return openHomeSearch;
        }

        public void setOpenHomeSearch(boolean openHomeSearch) {
            this.openHomeSearch = openHomeSearch;
        }

        public boolean isOpenGuilde() {
            return openGuilde;
        }

        public void setOpenGuilde(boolean openGuilde) {
            this.openGuilde = openGuilde;
        }

        public boolean isNewPeopleNeedBind() {
            return isNewPeopleNeedBind;
        }

        /**
         * Assigns without this. because the parameter name newPeopleNeedBind differs from the
         * field name isNewPeopleNeedBind. Renaming the parameter to match the field would turn
         * this into a self-assignment.
         */
        public void setNewPeopleNeedBind(boolean newPeopleNeedBind) {
            isNewPeopleNeedBind = newPeopleNeedBind;
        }

        public boolean isShowSearchCourse() {
            return isShowSearchCourse;
        }

        public void setShowSearchCourse(boolean showSearchCourse) {
            // Same pattern as setNewPeopleNeedBind: the parameter showSearchCourse differs from
            // the field isShowSearchCourse, so no this. is needed.
            isShowSearchCourse = showSearchCourse;
        }

        public int getSearchCourseMaxTime() {
            return searchCourseMaxTime;
        }

        public void setSearchCourseMaxTime(int searchCourseMaxTime) {
            this.searchCourseMaxTime = searchCourseMaxTime;
        }

        public boolean isPrecise_search_style() {
            return precise_search_style;
        }

        public void setPrecise_search_style(boolean precise_search_style) {
            this.precise_search_style = precise_search_style;
        }

        public int getBrowse_update() {
            return browse_update;
        }

        public void setBrowse_update(int browse_update) {
            this.browse_update = browse_update;
        }

        public int getCollection_update() {
            return collection_update;
        }

        public void setCollection_update(int collection_update) {
            this.collection_update = collection_update;
        }

        public int getOrder_update() {
            return order_update;
        }

        public void setOrder_update(int order_update) {
            this.order_update = order_update;
        }

        public int getCart_update() {
            return cart_update;
        }

        public void setCart_update(int cart_update) {
            this.cart_update = cart_update;
        }

        public boolean isConstraint_associate() {
            return constraint_associate;
        }

        public void setConstraint_associate(boolean constraint_associate) {
            this.constraint_associate = constraint_associate;
        }

        public boolean isConstraint_login() {
            return constraint_login;
        }

        public void setConstraint_login(boolean constraint_login) {
            this.constraint_login = constraint_login;
        }

        public boolean isOpen_taobao_client() {
            return open_taobao_client;
        }

        public void setOpen_taobao_client(boolean open_taobao_client) {
            this.open_taobao_client = open_taobao_client;
        }

        public boolean isCollect_data() {
            return collect_data;
        }

        public void setCollect_data(boolean collect_data) {
            this.collect_data = collect_data;
        }

        public boolean isGlobal_login() {
            return global_login;
        }

        public void setGlobal_login(boolean global_login) {
            this.global_login = global_login;
        }
    }


    /**
     * Link and image strings, all kept as given, with no check that a value is well formed. Each
     * is null when its key is absent.
     */
    public static class UrlsBean {
        /**
         * 自营抬头标签
         */
        private String self_run_title_label_image;
        //淘宝浏览记录
        private String tao_bao_browse;

        //淘宝购物车
        private String tao_bao_cart;
        //淘宝收藏
        private String tao_bao_collect;
        //淘宝已购订单
        private String tao_bao_order;
        //淘宝用户授权
        private String tao_bao_user;

        /**
         * Plain key member_process_entry, read under the field's own name.
         */
        private String member_process_entry;

        /**
         * The annotated fields in this class, signNotifyAction, newPeopleBg, newPeopleBtnBg and
         * feedbackAction, use longer server keys. The rest use their own names.
         */
        @SerializedName(value = "sign_notify_action")
        private String signNotifyAction;

        @SerializedName(value = "user_guidance_authorization_popups_back_img")
        private String newPeopleBg;

        @SerializedName(value = "user_guidance_authorization_popups_button_img")
        private String newPeopleBtnBg;


        /**
         * Its key taobao_newer_url spells taobao as one word, unlike the tao_bao_ fields above.
         * The field name must stay exact for it to be filled.
         */
        private String taobao_newer_url;

        private String beginner_guidance;

        private String red_packet_regulation;

        private String find_back_order_guidance_img;

        @SerializedName(value = "feedback_action")
        private String feedbackAction;

        private String ad_sdk_exchange_action;


        public String getSelf_run_title_label_image() {
            return self_run_title_label_image;
        }

        public void setSelf_run_title_label_image(String self_run_title_label_image) {
            this.self_run_title_label_image = self_run_title_label_image;
        }

        public String getFeedbackAction() {
            return feedbackAction;
        }

        public void setFeedbackAction(String feedbackAction) {
            this.feedbackAction = feedbackAction;
        }

        public String getFind_back_order_guidance_img() {
            return find_back_order_guidance_img;
        }

        public void setFind_back_order_guidance_img(String find_back_order_guidance_img) {
            this.find_back_order_guidance_img = find_back_order_guidance_img;
        }


        public String getTaobao_newer_url() {
            return taobao_newer_url;
        }

        public void setTaobao_newer_url(String taobao_newer_url) {
            this.taobao_newer_url = taobao_newer_url;
        }

        public String getSignNotifyAction() {
            return signNotifyAction;
        }

        public void setSignNotifyAction(String signNotifyAction) {
            this.signNotifyAction = signNotifyAction;
        }

        public String getNewPeopleBg() {
            return newPeopleBg;
        }

        public void setNewPeopleBg(String newPeopleBg) {
            this.newPeopleBg = newPeopleBg;
        }

        public String getNewPeopleBtnBg() {
            return newPeopleBtnBg;
        }

        public void setNewPeopleBtnBg(String newPeopleBtnBg) {
            this.newPeopleBtnBg = newPeopleBtnBg;
        }

        public String getAd_sdk_exchange_action() {
            return ad_sdk_exchange_action;
        }

        public void setAd_sdk_exchange_action(String ad_sdk_exchange_action) {
            this.ad_sdk_exchange_action = ad_sdk_exchange_action;
        }

        public String getTao_bao_cart() {
            return tao_bao_cart;
        }

        public void setTao_bao_cart(String tao_bao_cart) {
            this.tao_bao_cart = tao_bao_cart;
        }

        public String getTao_bao_collect() {
            return tao_bao_collect;
        }

        public void setTao_bao_collect(String tao_bao_collect) {
            this.tao_bao_collect = tao_bao_collect;
        }

        public String getTao_bao_order() {
            return tao_bao_order;
        }

        public void setTao_bao_order(String tao_bao_order) {
            this.tao_bao_order = tao_bao_order;
        }

        public String getTao_bao_browse() {
            return tao_bao_browse;
        }

        public void setTao_bao_browse(String tao_bao_browse) {
            this.tao_bao_browse = tao_bao_browse;
        }

        public String getBeginner_guidance() {
            return beginner_guidance;
        }

        public void setBeginner_guidance(String beginner_guidance) {
            this.beginner_guidance = beginner_guidance;
        }

        public String getTao_bao_user() {
            return tao_bao_user;
        }

        public void setTao_bao_user(String tao_bao_user) {
            this.tao_bao_user = tao_bao_user;
        }

        public String getMember_process_entry() {
            return member_process_entry;
        }

        public void setMember_process_entry(String member_process_entry) {
            this.member_process_entry = member_process_entry;
        }

        public String getRed_packet_regulation() {
            return red_packet_regulation;
        }

        public void setRed_packet_regulation(String red_packet_regulation) {
            this.red_packet_regulation = red_packet_regulation;
        }
    }

    /**
     * Reached through ConfigConstant's use_phone_login_style_config rather than from the root. Its
     * six string fields are unannotated, so each key equals the field name.
     */
    public static class PhoneLoginConfig {

        private String image_url;
        /**
         * The key is spelled backgroup_color, the same as the field. Changing the field's spelling
         * alone would stop it being filled.
         */
        private String backgroup_color;
        /**
         * This and the three *_action fields below are stored as received. Nothing in this class
         * checks or runs them.
         */
        private String query_koi_card_order_action;
        private String in_member_promotion_page_action;
        private String activate_all_privilege_action;
        private String activate_partial_privilege_action;

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public String getBackgroup_color() {
            return backgroup_color;
        }

        public void setBackgroup_color(String backgroup_color) {
            this.backgroup_color = backgroup_color;
        }

        public String getQuery_koi_card_order_action() {
            return query_koi_card_order_action;
        }

        public void setQuery_koi_card_order_action(String query_koi_card_order_action) {
            this.query_koi_card_order_action = query_koi_card_order_action;
        }

        public String getIn_member_promotion_page_action() {
            return in_member_promotion_page_action;
        }

        public void setIn_member_promotion_page_action(String in_member_promotion_page_action) {
            this.in_member_promotion_page_action = in_member_promotion_page_action;
        }

        public String getActivate_all_privilege_action() {
            return activate_all_privilege_action;
        }

        public void setActivate_all_privilege_action(String activate_all_privilege_action) {
            this.activate_all_privilege_action = activate_all_privilege_action;
        }

        public String getActivate_partial_privilege_action() {
            return activate_partial_privilege_action;
        }

        public void setActivate_partial_privilege_action(String activate_partial_privilege_action) {
            this.activate_partial_privilege_action = activate_partial_privilege_action;
        }
    }


}
