/*
 * Reports the outcome of closing a user message. Only nCode is checked, and nothing from the reply
 * is stored. An ok result tagged USER_MESSAGE_CLOSE means the server answered with nCode 0, while
 * any other code returns its strText.
 */
package cn.com.weldedor.asyncevent.callback;

import android.util.Log;

import cn.com.weldedor.http.HttpCallBack;
import cn.com.weldedor.param.AstarConstants;
import cn.com.weldedor.param.ResultStatusCurrent;
import cn.com.weldedor.utils.AstarUtility;

import com.alibaba.fastjson.JSONObject;

import okhttp3.Response;

public class UserMessageCloseCallback implements HttpCallBack {
    private String TAG = "UserMessageCloseCallback";

    @Override
    public ResultStatusCurrent success(Response rsp) {
        try {
            String res = rsp.body().string();
            // The raw body is logged before the JSON check, which makes close replies traceable in
            // the log.
            Log.i(TAG, res);
            if (!AstarUtility.isJson(res)) {
                Log.i(TAG, "return data exception " + res);
                return ResultStatusCurrent.build(11, res, AstarConstants.USER_MESSAGE_CLOSE);
            }
            JSONObject jsonObject = JSONObject.parseObject(res);
            // A missing nCode throws on unboxing and is handled by the catch.
            if (jsonObject.getInteger("nCode") != 0) {
                return ResultStatusCurrent.build(11, jsonObject.getString("strText"), AstarConstants.USER_MESSAGE_CLOSE);
            }
        } catch (Exception e) {
            Log.i(TAG, String.valueOf(e.getMessage()));
            return ResultStatusCurrent.build(11, "return data exception", AstarConstants.USER_MESSAGE_CLOSE);
        }
        // No cached message state is changed here. Any clearing of TempCacheObject fields happens
        // outside this callback.
        return ResultStatusCurrent.ok(AstarConstants.USER_MESSAGE_CLOSE);
    }

    @Override
    public ResultStatusCurrent failed(Response response) {
        // The same status 11 as parse errors, unlike the message fetch callbacks, which use 10 for
        // failures.
        return ResultStatusCurrent.build(11, "request is fail", AstarConstants.USER_MESSAGE_CLOSE);
    }
}
