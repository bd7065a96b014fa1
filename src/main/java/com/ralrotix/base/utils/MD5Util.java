/*
 * Produces the MD5 hex digest of a string's UTF-8 bytes; a null string throws
 * NullPointerException.
 */
package com.ralrotix.base.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {

    /**
     * UTF-8 字符串的 MD5，32 位小写十六进制（需要大写的调用方自己转换，见 CustomBody.getSign）
     */
    public static String EncoderByMd5(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Each byte becomes two hex digits, high nibble first; the 0xf masks undo sign
                // extension, so byte -1 gives "ff" and 10 gives "0a", keeping leading zeros and
                // the 32-character length.
                sb.append(Character.forDigit((b >> 4) & 0xf, 16));
                sb.append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // 所有 Java 平台都必须支持 MD5
            throw new IllegalStateException(e);
        }
    }
}
