/*
 * Loads the user's profile. On nCode 0, it stores the whole "jsonObject" entry as a JSON string
 * under "userData" and its "subEmailData" under "subEmail" in the shared CacheObject. Any other
 * nCode returns strText, and every result is tagged USERDATA_EVENT.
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

public class UserDataCallback implements HttpCallBack {
    private String TAG = "UserDataCallback";

    @Override
    public ResultStatusCurrent success(Response rsp) {
        try {
            String res = rsp.body().string();
            // The full body is logged before validation.
            Log.i(TAG, res);
            if (!AstarUtility.isJson(res)) {
                Log.i(TAG, "return data exception " + res);
                return ResultStatusCurrent.build(11, res, AstarConstants.USERDATA_EVENT);
            }
            JSONObject jsonObject = JSONObject.parseObject(res);
            if (jsonObject.getInteger("nCode") != 0) {
                return ResultStatusCurrent.build(11, jsonObject.getString("strText"), AstarConstants.USERDATA_EVENT);
            }

            // The presence of the key is not checked. If it is absent, userData is null and the
            // next line throws into the catch.
            JSONObject userData = jsonObject.getJSONObject("jsonObject");

            // The stored value is the serialized object, so readers must parse "userData" again to
            // use its fields.
            CacheObject.getInstance().putString("userData", userData.toJSONString());
            // This overwrites any address saved by SubEmailCallback. A null "subEmailData" is
            // passed through as null.
            CacheObject.getInstance().putString("subEmail", userData.getString("subEmailData"));

        } catch (Exception e) {
            Log.i(TAG, String.valueOf(e.getMessage()));
            // If the second write throws, "userData" has already been updated.
            return ResultStatusCurrent.build(11, "return data exception", AstarConstants.USERDATA_EVENT);
        }
        return ResultStatusCurrent.ok(AstarConstants.USERDATA_EVENT);
    }

    @Override
    public ResultStatusCurrent failed(Response response) {
        return ResultStatusCurrent.build(11, "request is fail", AstarConstants.USERDATA_EVENT);
    }
}
