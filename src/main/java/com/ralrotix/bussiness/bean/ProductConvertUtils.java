/*
 * Static helpers that turn product fields into display strings and send card tracking events. The
 * price helpers parse decimal strings, add or subtract them, format the result to two decimals and
 * drop a trailing .00. A parse failure is caught and the input comes back unchanged. The label
 * helpers keep the text before the first comma, and the platform helpers map numeric codes to
 * short names, with "tb" as the default.
 */
package com.ralrotix.bussiness.bean;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrotix.base.bean.Action;
import com.ralrotix.base.statistics.StatisticsUitls;
import com.ralrotix.base.utils.GsonUtil;

public class ProductConvertUtils {

    /**
     * Adds lijian to productBeforePrice: "10" and "5.5" give "15.50", and "10" and "5" give
     * "15.00", trimmed to "15". If only lijian is non-empty it is returned. If lijian is empty,
     * productBeforePrice is returned as is, even if it is null.
     */
    public static String getAllSheng(String productBeforePrice, String lijian) {
        if (!TextUtils.isEmpty(productBeforePrice) && !TextUtils.isEmpty(lijian)) {
            // Starts as productBeforePrice, so a parse failure returns that value unchanged.
            String total = productBeforePrice;
            try {
                double beforePrice = Double.parseDouble(productBeforePrice);
                double lijianPrice = Double.parseDouble(lijian);
                total = String.format("%.2f", beforePrice + lijianPrice);

                // %.2f leaves exactly two decimals, so .00 appears only for whole amounts, and the
                // split then keeps the integer part.
                if (total.contains(".00")) {
                    String[] arr = total.split("\\.");
                    total = arr[0];
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return total;

        } else if (TextUtils.isEmpty(productBeforePrice) && !TextUtils.isEmpty(lijian)) {
            return lijian;
        }
        return productBeforePrice;
    }

    /**
     * Only type 1 subtracts redPacket from productPrice: "29.9" and "9.9" give "20.00", trimmed to
     * "20". Other types, and any null or unparsable input, return productPrice unchanged.
     */
    public static String getMemberPrice(int type, String productPrice, String redPacket) {
        String print = productPrice;
        //type 会员商品类型：1普通商品 2 会员商品 3 vip商品
        if (type == 1) {
            try {
                print = String.format("%.2f", Double.parseDouble(productPrice) - Double.parseDouble(redPacket));
                if (print.contains(".00")) {
                    String[] arr = print.split("\\.");
                    print = arr[0];
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return print;
    }

    /**
     * Only a span count of 2 sets the grey background; other counts leave the current background
     * in place.
     */
    public static void setDoubleListBg(int spanCount, RecyclerView recyclerView) {
        if (spanCount == 2) {
            recyclerView.setBackgroundColor(Color.parseColor("#eeeeee"));
        }
    }

    /**
     * A null or empty label gives ""; otherwise the result is the text before the first comma, or
     * the whole label if it has no comma.
     */
    public static String getLabelStr(ProductBean.ProductItem mallItemViewModel) {
        String label = "";
        if (!TextUtils.isEmpty(mallItemViewModel.getProductLabel())) {
            if (mallItemViewModel.getProductLabel().contains(",")) {
                label = mallItemViewModel.getProductLabel().split(",")[0];

            } else {
                label = mallItemViewModel.getProductLabel();

            }
        }
        return label;
    }

    /**
     * Applies the same rule as getLabelStr to a plain string, returning "" for null or empty
     * input.
     */
    public static String getProductLabel(String label) {
        if (!TextUtils.isEmpty(label)) {
            if (label.contains(",")) {
                label = label.split(",")[0];
            }
        } else {
            label = "";
        }
        return label;
    }
    /**
     * Sends an ads_card view event on every call. The trace info comes from the parsed action's
     * launch params, or is "" when either of them is null. Type 2 reports "1" and any other type
     * reports "2". Exceptions from parsing or reporting are caught and printed.
     */
    public static void setTjCardView(int type, int mPosition, String title, String jsonAction) {
        try {
            Action action = GsonUtil.fromJson(jsonAction, Action.class);
            StatisticsUitls.tongJiExtraView(
                    "ads_card",//区域ID
                    "view_ads_card",//事件ID
                    action != null && action.getLaunchParams() != null ? action.getLaunchParams().getTrace_info() : "",
                    type == 2 ? "1" : "2",
                    title,//广告标题
                    null
            );
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    /**
     * Unlike the view event, a click is reported only for types 2 and 3, as decided by isNewStyle.
     */
    public static void setTjCardClick(int type, int mPosition, String title, String jsonAction) {
        try {
            if (isNewStyle(type)) {
                Action action = GsonUtil.fromJson(jsonAction, Action.class);
                StatisticsUitls.tongJiExtraClick(
                        "ads_card",//区域ID
                        "click_ads_card",//事件ID
                        action != null && action.getLaunchParams() != null ? action.getLaunchParams().getTrace_info() : "",
                        type == 2 ? "1" : "2",
                        title,//广告标题
                        null);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Codes 0 to 4 give "tb", 5 "zy", 8 "pdd", 9 "jd" and 11 "wph"; any other code keeps the "tb"
     * default.
     */
    public static String getAppIdName(int platformId) {
        String shortName = "tb";
        switch (platformId) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                shortName = "tb";
                break;
            case 5:
                shortName = "zy";
                break;
            case 8:
                shortName = "pdd";
                break;
            case 9:
                shortName = "jd";
                break;
            case 11:
                shortName = "wph";
                break;
        }
        return shortName;
    }
    /**
     * Uses a different table from getAppIdName: 0 "tb", 5 "zy", 6 "pdd", 8 "jd", 9 "wph", and "tb"
     * for the rest, so code 8 gives "pdd" there but "jd" here.
     */
    public static String getPlatformName(int platformId) {
        String shortName = "tb";
        switch (platformId) {
            case 0:
                shortName = "tb";
                break;
            case 5:
                shortName = "zy";
                break;
            case 6:
                shortName = "pdd";
                break;
            case 9:
                shortName = "wph";
                break;
            case 8:
                shortName = "jd";
                break;
        }
        return shortName;
    }
    public static boolean isNewStyle(int type) {
        return type == 2 || type == 3;
    }
}
