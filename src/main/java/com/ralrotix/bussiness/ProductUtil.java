/*
 * Answers display questions for a product card from its rebate_type and red-packet values, builds
 * the analytics property object for a ProductItem, and routes card taps. A tap parses the item's
 * action JSON once. An action that launches somewhere other than the detail page is handed to
 * ARouterUtils; everything else opens the detail route with the action and the list context
 * attached. getProductExtraJson reuses the Gson object by converting it through its string form.
 */
package com.ralrotix.bussiness;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.ralrotix.base.bean.Action;
import com.ralrotix.base.bean.Coupon;
import com.ralrotix.base.utils.ARouterUtils;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.bussiness.bean.ProductConvertUtils;
import com.ralrotix.bussiness.bean.ProductItem;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 商品卡片的展示判断、统计参数和点击跳转。
 * rebate_type 商品类型：0/2 返现金，1 普通商品（到手价已减红包），3 vip商品。
 */
public class ProductUtil {
    /**
     * 商品详情页路由
     */
    public static final String PRODUCT_DETAIL_PAGE = "/mall/productDetailPage";

    /**
     * 是否会员商品（2 会员商品、3 vip商品）
     */
    public static boolean getIsMember(int rebateType) {
        // Type 2 counts as a member here as well as type 3. Types 0 and 1 return false.
        return rebateType == 2 || rebateType == 3;
    }

    /**
     * 返利是否以现金显示
     */
    public static boolean isShowTip(int rebateType) {
        // This overlaps with getIsMember at type 2, so a type-2 item is treated both as a member
        // item and as shown in cash.
        return rebateType == 0 || rebateType == 2;
    }

    /**
     * 是否显示红包金额
     */
    public static boolean isShowPrice(ProductItem item) {
        // A null item returns false rather than throwing.
        return item != null && hasRedPacket(item.getRedPacket());
    }

    /**
     * 是否显示返利行（有红包或零元购）
     */
    public static boolean isShowBackLi(ProductItem item) {
        // Zero-purchase items show the rebate row even when they have no red packet.
        return item != null && (item.getIs_zero_purchase() == 1 || hasRedPacket(item.getRedPacket()));
    }

    /**
     * 返利文案是否用“返现金”
     */
    public static boolean isShowBackRedTip(ProductItem item) {
        return item != null && isShowTip(item.getRebate_type());
    }

    /**
     * Returns true only for a numeric string above zero. For example, "1.5" is true, while "0" and
     * "0.00" are false. Non-numeric text such as "abc" also returns false instead of throwing.
     */
    private static boolean hasRedPacket(String redPacket) {
        if (TextUtils.isEmpty(redPacket)) {
            return false;
        }
        try {
            return Double.parseDouble(redPacket) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * 商品统计参数
     */
    public static JsonObject getProductExtra(ProductItem item) {
        // A null item still produces an object, but an empty one, so callers never receive null.
        if (item == null) {
            return new JsonObject();
        }
        // The coupon may be absent, in which case its value is passed on as null.
        Coupon coupon = item.getCoupon();
        return getProductExtra(item.getPlatform(), item.getProductTitle(), String.valueOf(item.getItem_id()),
                item.getProductBeforePrice(), item.getProductPrice(), coupon == null ? null : coupon.getValue(),
                item.getRedPacket(), item.getRebate_type(), item.getProductSales());
    }

    /**
     * Gson's addProperty stores a null String as a JSON null, so fields with no value still appear
     * as keys.
     */
    public static JsonObject getProductExtra(int platform, String title, String itemId, String beforePrice,
                                             String finalPrice, String couponValue, String redPacket, int rebateType) {
        JsonObject extra = new JsonObject();
        // The readable platform name and the numeric platform id are both sent.
        extra.addProperty("platform", ProductConvertUtils.getPlatformName(platform));
        extra.addProperty("platform_id", platform);
        extra.addProperty("title", title);
        extra.addProperty("item_id", itemId);
        extra.addProperty("before_price", beforePrice);
        extra.addProperty("final_price", finalPrice);
        extra.addProperty("coupon_value", couponValue);
        extra.addProperty("red_packet", redPacket);
        extra.addProperty("rebate_type", rebateType);
        return extra;
    }

    /**
     * Same as the eight-argument form with sales added. The ProductItem overload goes through this
     * one.
     */
    public static JsonObject getProductExtra(int platformId, String title, String itemId, String beforePrice,
                                             String price, String coupon, String redPacket, int rebateType, String sales) {
        JsonObject extra = getProductExtra(platformId, title, itemId, beforePrice, price, coupon, redPacket, rebateType);
        extra.addProperty("sales", sales);
        return extra;
    }

    /**
     * 神策统计用的商品参数
     */
    public static JSONObject getProductExtraJson(ProductItem item) {
        try {
            // The object is round-tripped through its string because the Gson tree and org.json
            // are separate types. If parsing fails, an empty object is returned instead of the
            // exception propagating.
            return new JSONObject(getProductExtra(item).toString());
        } catch (Exception e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }

    /**
     * 商品卡片点击
     *
     * @param category 分类（一、二级名称与分类id）
     */
    public static void renderClickData(Activity activity, ProductItem item, int firstLevelTopic, int secondaryTopic,
                                       ArrayList<String> category) {
        // No search key is passed, so the detail page receives a null searchKey.
        renderClickData(activity, item, firstLevelTopic, secondaryTopic, null, category);
    }

    /**
     * 商品卡片点击：商品动作跳详情页（带上动作），其他动作按动作自己的 launch 跳转
     */
    public static void renderClickData(Activity activity, ProductItem item, int firstLevelTopic, int secondaryTopic,
                                       String searchKey, ArrayList<String> category) {
        if (item == null) {
            return;
        }
        String actionJson = item.getAction();
        // An empty action string skips parsing. The action then stays null, launch is null, and
        // the item opens the detail page.
        Action action = TextUtils.isEmpty(actionJson) ? null : GsonUtil.fromJson(actionJson, Action.class);
        String launch = action == null ? null : action.getLaunch();
        // Matching is by substring, not equality. For example, a launch of
        // "/mall/productDetailPage?x=1" contains the route, so the detail page is opened below
        // with the list context. A launch of "/other" goes to the action's own target instead.
        if (!TextUtils.isEmpty(launch) && !launch.contains(PRODUCT_DETAIL_PAGE)) {
            ARouterUtils.launchAction(actionJson);
            return;
        }
        // The raw action JSON is forwarded along with the url, list position, search key, topic
        // ids and category list.
        ARouter.getInstance().build(PRODUCT_DETAIL_PAGE)
                .withString("url", item.getUrl())
                .withInt("listPosition", item.getPosition())
                .withString("searchKey", searchKey)
                .withInt("firstLevelTopic", firstLevelTopic)
                .withInt("secondaryTopic", secondaryTopic)
                .withString("action", actionJson)
                .withStringArrayList("category", category)
                .navigation(activity);
    }
}
