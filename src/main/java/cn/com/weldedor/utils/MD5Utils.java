/*
 * Hashes a string with MD5 and renders the 16-byte digest as hex text, turning the platform's
 * missing-algorithm exception into an unchecked one.
 */
package cn.com.weldedor.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {
    /**
     * MD5 of the UTF-8 bytes of str as 32 lower-case hex characters.
     */
    public static String EncoderByMd5(String str) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] digest = md5.digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Each byte gives two digits, high nibble first; the mask drops the sign bits the
                // shift keeps, so byte 0xA3 yields "a3".
                hex.append(Character.forDigit((b >> 4) & 0xf, 16));
                hex.append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("MD5 is not available", e);
        }
    }
}
