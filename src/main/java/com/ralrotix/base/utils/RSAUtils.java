/*
 * Encrypts a UTF-8 string with an RSA public key supplied as base64 X.509 data and returns the
 * ciphertext as single-line base64.
 */
package com.ralrotix.base.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAUtils {

    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /**
     * 公钥加密
     *
     * @param publicKey base64 的 X.509 公钥
     * @param data      明文（UTF-8）
     * @return 密文的 base64（不换行），失败返回 ""
     */
    public static String encrypt(String publicKey, String data) {
        try {
            byte[] keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
            // The key must be a DER SubjectPublicKeyInfo, i.e. the body of a PEM public key
            // without its header and footer lines; anything else lands in the catch and returns
            // "".
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // PKCS#1 v1.5 padding limits input to key size minus 11 bytes: a 2048-bit key takes at
            // most 245 UTF-8 bytes and longer data throws; output is 256 bytes, 344 base64
            // characters, and differs per call because the padding is random.
            byte[] encrypted = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
