/*
 * Fetches the newest user message. On nCode 0, it copies "msg" and "lId" from the "jsonObject"
 * entry into TempCacheObject.userMessage and userMessageId. Any nonzero nCode returns strText with
 * no language choice. A failed request uses status 10, and parse errors use 11.
 */
package cn.com.weldedor.asyncevent.callback;

import android.util.Log;

import cn.com.weldedor.http.HttpCallBack;
import cn.com.weldedor.param.AstarConstants;
import cn.com.weldedor.param.ResultStatusCurrent;
import cn.com.weldedor.param.TempCacheObject;
import cn.com.weldedor.utils.AstarUtility;

import com.alibaba.fastjson.JSONObject;

import okhttp3.Response;

public class UserMessageCallback implements HttpCallBack {
    private String TAG = "UserMessageCallback";

    @Override
    public ResultStatusCurrent success(Response rsp) {
        try {
            String res = rsp.body().string();
            if (!AstarUtility.isJson(res)) {
                Log.i(TAG, "return data exception " + res);
                return ResultStatusCurrent.build(11, res, AstarConstants.USER_MESSAGE);
            }
            JSONObject jsonObject = JSONObject.parseObject(res);
            if (jsonObject.getInteger("nCode") != 0) {
                return ResultStatusCurrent.build(11, jsonObject.getString("strText"), AstarConstants.USER_MESSAGE);
            }
            // The key is not checked first. A missing "jsonObject" leaves message null, the next
            // line throws, and the catch returns the generic error.
            JSONObject message = jsonObject.getJSONObject("jsonObject");
            // The text is set before the id. A throw while reading "lId" leaves the new text
            // beside the old id.
            TempCacheObject.userMessage = message.getString("msg");
            TempCacheObject.userMessageId = message.getInteger("lId");
        } catch (Exception e) {
            Log.i(TAG, String.valueOf(e.getMessage()));
            return ResultStatusCurrent.build(11, "return data exception", AstarConstants.USER_MESSAGE);
        }
        return ResultStatusCurrent.ok(AstarConstants.USER_MESSAGE);
    }

    @Override
    public ResultStatusCurrent failed(Response response) {
        // Status 10, unlike the 11 used for a reply that arrives but cannot be accepted.
        return ResultStatusCurrent.build(10, "request is fail", AstarConstants.USER_MESSAGE);
    }
}
