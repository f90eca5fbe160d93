package cn.com.weldedor.utils.base64Local;

import android.util.Base64;

import java.io.IOException;

/**
 * Decoder for standard Base64 text (line breaks and other whitespace are skipped).
 */
public class BASE64Decoder {
    public byte[] decodeBuffer(String data) throws IOException {
        try {
            return Base64.decode(data, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            throw new IOException("bad Base64 text: " + e.getMessage(), e);
        }
    }
}
