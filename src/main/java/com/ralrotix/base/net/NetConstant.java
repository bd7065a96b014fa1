/*
 * Holds the string keys used in account-related request JSON and the integer codes telling apart
 * the two kinds of account association.
 */
package com.ralrotix.base.net;

public class NetConstant {
    /**
     * Field-name strings for request bodies; the TB-named keys carry the Taobao profile fields
     * when associating an account.
     */
    public static class RequestNetKey {
        public static String NET_REQ_CODE = "code";//淘宝登录返回的获取access token所需code
        public static String NET_REQ_PHONE_NUMBER = "phone_number";
        public static String NET_REQ_USER_IMG = "head_image_base64";
        public static String NET_REQ_USER_NAME = "name";
        public static String NET_REQ_RECORD = "must_relation_record";
        public static String NET_REQ_SOCIAL_USER_INFO = "social_user_info";
        public static String NET_REQ_ASSOCIATE_TYPE = "associate_type";
        public static String NET_REQ_OPEN_ID = "open_id";
        public static String NET_REQ_TB_ID = "id";//淘宝登录关联需要字段
        public static String NET_REQ_TB_NICK_NAME = "nick_name";
        public static String NET_REQ_TB_PLATFORM = "platform";
        public static String NET_REQ_TB_IMG = "head_image";
    }

    //需要通过两种方式登录，保存一个状态
    public static class NetParams {
        /**
         * Values are plain public statics, read by reference wherever they are used.
         */
        public static int ASSOCIATE_PHONE = 0;// 手机号和微信的关联
        public static int ASSOCIATE_TAOBAO = 1;// 淘宝和微信用户的关联
    }
}
