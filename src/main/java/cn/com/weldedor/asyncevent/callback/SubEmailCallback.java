/*
 * Confirms a change of subscription email and, only when the server accepts it, saves the address
 * passed to the constructor into the shared CacheObject under "subEmail". Rejections return
 * strText, or the Chinese text when the cached language is "zh". Every result is tagged SUB_EMAIL.
 */
package cn.com.weldedor.asyncevent.callback;

import android.util.Log;

import cn.com.weldedor.http.HttpCallBack;
import cn.com.weldedor.param.AstarConstants;
import cn.com.weldedor.param.CacheObject;
import cn.com.weldedor.param.ResultStatusCurrent;
import cn.com.weldedor.utils.AstarUtility;

import com.alibaba.fastjson.JSONObject;

import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;

public class SubEmailCallback implements HttpCallBack {
    private String TAG = "SubEmailCallback";

    /**
     * The address being submitted. It is written to the cache only after the server answers with
     * nCode 0.
     */
    private String subEmail;

    public SubEmailCallback(String subEmail) {
        this.subEmail = subEmail;
    }

    @Override
    public ResultStatusCurrent success(Response rsp) {
        try {
            String res = rsp.body().string();
            // The raw body is logged before any check, so non-JSON replies are logged twice.
            Log.i(TAG, res);
            if (!AstarUtility.isJson(res)) {
                Log.i(TAG, "return data exception " + res);
                return ResultStatusCurrent.build(11, res, AstarConstants.SUB_EMAIL);
            }
            JSONObject jsonObject = JSONObject.parseObject(res);
            // A nonzero nCode returns before the cache write below, so a rejected address never
            // replaces the stored one.
            if (jsonObject.getInteger("nCode") != 0) {
                String res_str = jsonObject.getString("strText");
                String local = AstarUtility.getLangCache();

                //如果是中国語，返回信息取中国語StrText字段信息
                if (jsonObject.containsKey("chStrText") && StringUtils.isNotBlank(jsonObject.getString("chStrText")) && "zh".equals(local)) {
                    res_str = jsonObject.getString("chStrText");
                }

                return ResultStatusCurrent.build(11, res_str, AstarConstants.SUB_EMAIL);
            }

            // The same "subEmail" key is written by the user data and user valid callbacks.
            // Whichever completes last wins.
            CacheObject.getInstance().putString("subEmail", subEmail);
        } catch (Exception e) {
            Log.i(TAG, String.valueOf(e.getMessage()));
            // A throw from the cache write also lands here, so the caller then sees an error even
            // though the server accepted the address.
            return ResultStatusCurrent.build(11, "return data exception", AstarConstants.SUB_EMAIL);
        }
        return ResultStatusCurrent.ok(AstarConstants.SUB_EMAIL);
    }

    @Override
    public ResultStatusCurrent failed(Response response) {
        // The response body is not read.
        return ResultStatusCurrent.build(11, "request is fail", AstarConstants.SUB_EMAIL);
    }
}
