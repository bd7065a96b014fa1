package com.ralrotix.base.consts;

/**
 * Process-wide flags.
 */
public class IPreferencesConsts {

    /**
     * 全局弹框状态：true while one of the home page popups is on screen, so no second one opens.
     */
    public static boolean mGlobalDialogShow;
}
