package cn.com.weldedor.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Aes {
    /**
     * data is standard Base64 of AES/ECB/PKCS5Padding cipher text; key is used as its UTF-8 bytes
     * (16 characters: AES-128). Returns the plain text as UTF-8. Throws on bad input or key.
     */
    public static String aesDecrypt(String data, String key) throws Exception {
        byte[] encrypted = Base64.decode(data, Base64.DEFAULT);
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return new String(cipher.doFinal(encrypted), StandardCharsets.UTF_8);
    }
}
