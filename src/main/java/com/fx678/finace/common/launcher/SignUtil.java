/*
 * Hashes a pre-joined signature string with MD5 over its UTF-8 bytes and returns lowercase hex, or
 * "" if hashing throws.
 */
package com.fx678.finace.common.launcher;

import java.security.MessageDigest;

/**
 * 请求签名：签名串（各参数 + 时间 + 密钥，由调用方拼好）的 MD5，32 位小写十六进制
 */
public class SignUtil {

    public static String sign(String text) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] digest = md5.digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff and padding to two digits keeps every byte at two characters,
                // so 0x0a becomes "0a" and the 16 digest bytes give 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
