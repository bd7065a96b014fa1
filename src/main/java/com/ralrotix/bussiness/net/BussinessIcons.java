/*
 * Holds the loading-type key that BussRemoteDataSource matches to request a transfer link.
 */
package com.ralrotix.bussiness.net;

public interface BussinessIcons {
    /**
     * icon类型 获取第三方链接
     */
    String LOADING_LINK = "loadLink";
}
