package com.ralrotix.base.net;

/**
 * 有时 服务器只会返回 msg 但是不会有 返回值，需要一个 实体类 来接受这种类型
 */
public class NoDataResult {
    /**
     * There is no accessor, so msg can only be set or read by reflection.
     */
    private String msg;
}
