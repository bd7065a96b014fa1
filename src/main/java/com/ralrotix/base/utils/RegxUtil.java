/*
 * Tests whether a string is all digits and strips a string down to CJK ideographs, ASCII letters,
 * digits and whitespace.
 */
package com.ralrotix.base.utils;

import java.util.regex.Pattern;

public class RegxUtil {

    /**
     * ASCII digits only and at least one: "-1", "1.5" and an all-blank string do not match.
     */
    private static final Pattern NUMBER = Pattern.compile("^[0-9]+$");
    /**
     * 汉字、字母、数字、空白以外的字符
     */
    private static final Pattern NOT_TEXT = Pattern.compile("[^\\u4e00-\\u9fa5a-zA-Z0-9\\s]");

    /**
     * 是否纯数字（去掉首尾空白后判断）
     */
    public static boolean matchNumber(String text) {
        return text != null && NUMBER.matcher(text.trim()).matches();
    }

    /**
     * 只保留汉字、字母、数字和中间的空格，去掉首尾空白；没有可用文字时返回 ""
     */
    public static String matchText(String text) {
        if (text == null) {
            return "";
        }
        // Inner spaces survive while symbols go: "hi, 你好 !" becomes "hi 你好" after the trailing
        // space is trimmed.
        return NOT_TEXT.matcher(text).replaceAll("").trim();
    }
}
