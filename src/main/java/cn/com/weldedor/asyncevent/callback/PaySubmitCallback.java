/*
 * Decrypts the payment-submission reply and caches the payment details. The outer JSON gives slice
 * bounds and ciphertext "d". The AES key is cut from the MD5 of a fixed string alone, so unlike
 * ListHttpCallback it does not depend on any token in the reply. The decrypted JSON's nCode
 * decides the outcome: nonzero returns its strText untranslated, zero stores jsonObject under
 * "payData". Every result is tagged PAY_SUBMIT, and failures use code 11.
 */
package cn.com.weldedor.asyncevent.callback;

import android.util.Log;

import cn.com.weldedor.http.HttpCallBack;
import cn.com.weldedor.param.AstarConstants;
import cn.com.weldedor.param.CacheObject;
import cn.com.weldedor.param.ResultStatusCurrent;
import cn.com.weldedor.utils.Aes;
import cn.com.weldedor.utils.AstarUtility;
import cn.com.weldedor.utils.MD5Utils;

import com.alibaba.fastjson.JSONObject;

import okhttp3.Response;

public class PaySubmitCallback implements HttpCallBack {
    private String TAG = "PaySubmitCallback";
    @Override
    public ResultStatusCurrent success(Response response) {
        try {
            String s = response.body().string();
            if (!AstarUtility.isJson(s)) {
                Log.i(TAG,"return data exception "+s);
                return ResultStatusCurrent.build(11,s, AstarConstants.PAY_SUBMIT);
            }
            JSONObject result = JSONObject.parseObject(s);
            // AES key is a slice of the MD5 of a fixed salt
            String js = "AES_SALT_PLACEHOLDER";
            // startIndex 0 and endIndex 16 would take the first 16 characters of the digest;
            // out-of-range bounds throw into the catch.
            String sub = MD5Utils.EncoderByMd5(js).substring(result.getInteger("startIndex"),result.getInteger("endIndex"));
            String decode = result.getString("d");
            JSONObject org = JSONObject.parseObject(Aes.aesDecrypt(decode,sub));
            // This path does no chStrText lookup and no logging.
            if (org.getInteger("nCode")!=0) {
                return ResultStatusCurrent.build(11, org.getString("strText"), AstarConstants.PAY_SUBMIT);
            }
            JSONObject jsonObject = org.getJSONObject("jsonObject");
            // Replaces any earlier payData entry.
            CacheObject.getInstance().putString("payData",jsonObject.toJSONString());
        }catch (Exception e){
            Log.i(TAG,String.valueOf(e.getMessage()));
            return ResultStatusCurrent.build(11,"return data exception", AstarConstants.PAY_SUBMIT);
        }
        return ResultStatusCurrent.ok(AstarConstants.PAY_SUBMIT);
    }

    @Override
    public ResultStatusCurrent failed(Response response) {
        return ResultStatusCurrent.build(11,"request is fail", AstarConstants.PAY_SUBMIT);
    }
}
