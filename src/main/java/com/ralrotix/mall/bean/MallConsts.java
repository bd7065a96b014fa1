/*
 * Looks up a shop display name by type code from a static map filled on the first getShopName
 * call; codes 0, 1 and 2 match IMallConsts.SHOP_TYPE, and any other code returns null.
 */
package com.ralrotix.mall.bean;

import java.util.HashMap;

public class MallConsts {
    public static HashMap<Integer,Integer> sShopIconMap;

    public static HashMap<Integer,String> sShopNameMap;

    public static String getShopName(int shopType){
        if (sShopNameMap == null){
            sShopNameMap = new HashMap<>();
            sShopNameMap.put(0,"淘宝");
            sShopNameMap.put(1,"天猫");
            sShopNameMap.put(2,"聚划算");
        }
        return sShopNameMap.get(shopType);
    }
}
