/* Stand-in for the Youzan SDK's GoodsOfCartModel (not served on Maven Central): the goods of a buy-now event; the project only logs it. */
package com.youzan.androidsdk.model.goods;

public class GoodsOfCartModel {
    private final String itemId;
    private final String skuId;
    private final int num;

    public GoodsOfCartModel(String itemId, String skuId, int num) {
        this.itemId = itemId;
        this.skuId = skuId;
        this.num = num;
    }

    @Override
    public String toString() {
        return "GoodsOfCartModel{itemId='" + itemId + "', skuId='" + skuId + "', num=" + num + "}";
    }
}
