/*
 * Fetches the current system message. On nCode 0 with a "jsonObject" entry, it copies the "mess"
 * text and "id" number into static fields of TempCacheObject for other code to read. Error text is
 * strText with no language choice. Failed requests use status 10, while parse and server errors
 * use 11.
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

public class SysMessageCallback implements HttpCallBack {
    private String TAG = "SysMessageCallback";

    @Override
    public ResultStatusCurrent success(Response rsp) {
        try {
            String res = rsp.body().string();
            if (!AstarUtility.isJson(res)) {
                Log.i(TAG, "return data exception " + res);
                return ResultStatusCurrent.build(11, res, AstarConstants.SYS_MESSAGE);
            }
            JSONObject jsonObject = JSONObject.parseObject(res);
            if (jsonObject.getInteger("nCode") != 0) {
                // Unlike the register-style callbacks, chStrText is never consulted here.
                return ResultStatusCurrent.build(11, jsonObject.getString("strText"), AstarConstants.SYS_MESSAGE);
            }

            // A reply without the "jsonObject" key counts as an error ("no data") even though
            // nCode was 0.
            if (!jsonObject.containsKey("jsonObject")) {
                return ResultStatusCurrent.build(11, "no data", AstarConstants.SYS_MESSAGE);
            }

            JSONObject message = jsonObject.getJSONObject("jsonObject");

            // The text is written before the id is read. If reading the id throws, the new message
            // stays stored while the id keeps its previous value.
            TempCacheObject.sysMessage = message.getString("mess");
            TempCacheObject.sysMessageId = message.getInteger("id");


        } catch (Exception e) {
            Log.i(TAG, String.valueOf(e.getMessage()));
            return ResultStatusCurrent.build(11, "return data exception", AstarConstants.SYS_MESSAGE);
        }
        return ResultStatusCurrent.ok(AstarConstants.SYS_MESSAGE);
    }

    @Override
    public ResultStatusCurrent failed(Response response) {
        // Status 10 here separates a failed request from the status 11 used for bad or rejected
        // replies.
        return ResultStatusCurrent.build(10, "request is fail", AstarConstants.SYS_MESSAGE);
    }
}
