/*
 * Decrypts the line-list reply and caches the resulting array. The outer JSON carries a token "s",
 * the slice bounds startIndex and endIndex, and ciphertext "d". The key is cut from the MD5 of the
 * token plus salt, "d" is AES-decrypted with it, and the inner JSON is checked for nCode. On
 * success the inner jsonObject.d array is stored under "line" and the token is saved in
 * TempCacheObject.token. Every failure, including decryption or slicing errors, returns code 11
 * tagged LINE_LIST.
 */
package cn.com.weldedor.asyncevent.callback;

import android.util.Log;

import cn.com.weldedor.http.HttpCallBack;
import cn.com.weldedor.param.AstarConstants;
import cn.com.weldedor.param.CacheObject;
import cn.com.weldedor.param.ResultStatusCurrent;
import cn.com.weldedor.param.TempCacheObject;
import cn.com.weldedor.utils.Aes;
import cn.com.weldedor.utils.AstarUtility;
import cn.com.weldedor.utils.MD5Utils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import okhttp3.Response;

public class ListHttpCallback implements HttpCallBack {
    @Override
    public ResultStatusCurrent success(Response response) {
        try {
            String s = response.body().string();
            if (!AstarUtility.isJson(s)){
                Log.i("ListHttpCallback","return data exception "+s);
                return ResultStatusCurrent.build(11,s, AstarConstants.LINE_LIST);
            }
            JSONObject result = JSONObject.parseObject(s);
            // AES key is a slice of the MD5 of the token plus a fixed salt
            String js = result.getString("s")+"AES_SALT_PLACEHOLDER";
            // With startIndex 8 and endIndex 24 the key is the 16 characters at positions 8 to 23
            // of the digest string; bounds outside the digest throw and reach the catch.
            String sub = MD5Utils.EncoderByMd5(js).substring(result.getInteger("startIndex"),result.getInteger("endIndex"));
            String decode = result.getString("d");
            JSONObject org = JSONObject.parseObject(Aes.aesDecrypt(decode,sub));
            // Unlike the plain callbacks, the decrypted error text gets no chStrText lookup.
            if (org.getInteger("nCode")!=0) {
                Log.i("ListHttpCallback",org.getString("strText"));
                return ResultStatusCurrent.build(11, org.getString("strText"), AstarConstants.LINE_LIST);
            }
            JSONArray array = org.getJSONObject("jsonObject").getJSONArray("d");
            CacheObject.getInstance().putString("line",array.toJSONString());
            // Set last, so a failed or rejected reply leaves the previous token in place.
            TempCacheObject.token = result.getString("s");
        }catch (Exception e){
            Log.i("ListHttpCallback",String.valueOf(e.getMessage()));
            return ResultStatusCurrent.build(11,"return data exception", AstarConstants.LINE_LIST);
        }
        return ResultStatusCurrent.ok(AstarConstants.LINE_LIST);
    }

    @Override
    public ResultStatusCurrent failed(Response response) {
        return ResultStatusCurrent.build(11,"request is fail", AstarConstants.LINE_LIST);
    }
}
