/*
 * Checks the user's validity and refreshes local state from the reply. Both nCode 0 and nCode 4
 * continue to the data path. From "jsonObject" it stores nCurrValidTime and nNotifyStatus in
 * TempCacheObject, and the full object, "subEmailData" and "domain" in CacheObject. Any other code
 * returns strText. A failed request uses status 10, and parse errors use 11.
 */
package cn.com.weldedor.asyncevent.callback;

import android.util.Log;

import cn.com.weldedor.http.HttpCallBack;
import cn.com.weldedor.param.AstarConstants;
import cn.com.weldedor.param.CacheObject;
import cn.com.weldedor.param.ResultStatusCurrent;
import cn.com.weldedor.param.TempCacheObject;
import cn.com.weldedor.utils.AstarUtility;

import com.alibaba.fastjson.JSONObject;

import okhttp3.Response;

public class UserValidCallback implements HttpCallBack {
    private String TAG = "UserValidCallback";

    @Override
    public ResultStatusCurrent success(Response rsp) {
        try {
            String res = rsp.body().string();
            if (!AstarUtility.isJson(res)) {
                Log.i(TAG, "return data exception " + res);
                return ResultStatusCurrent.build(11, res, AstarConstants.USERVALID_EVENT);
            }
            JSONObject jsonObject = JSONObject.parseObject(res);
            // nCode 4 is not rejected. A reply with that code must still carry "jsonObject", or
            // the next steps throw into the catch.
            if (jsonObject.getInteger("nCode") != 0 && jsonObject.getInteger("nCode") != 4) {
                return ResultStatusCurrent.build(11, jsonObject.getString("strText"), AstarConstants.USERVALID_EVENT);
            }

            JSONObject userData = jsonObject.getJSONObject("jsonObject");

            // The temporary fields are written first. A later throw leaves them updated while the
            // CacheObject entries keep their earlier values.
            TempCacheObject.nCurrValidTime = userData.getString("nCurrValidTime");
            TempCacheObject.nNotifyStatus = userData.getInteger("nNotifyStatus");

            // The same keys as UserDataCallback, so the most recent of the two replies decides the
            // cached profile and subscription email.
            CacheObject.getInstance().putString("userData", userData.toJSONString());
            CacheObject.getInstance().putString("subEmail", userData.getString("subEmailData"));

            if (userData.containsKey("domain")) {
                CacheObject.getInstance().putString("ddomain", userData.getString("domain"));
            } else {
                // An empty string replaces any earlier domain, so a reply without "domain" clears
                // it instead of keeping the previous value.
                CacheObject.getInstance().putString("ddomain", "");
            }
        } catch (Exception e) {
            Log.i(TAG, String.valueOf(e.getMessage()));
            return ResultStatusCurrent.build(11, "return data exception", AstarConstants.USERVALID_EVENT);
        }
        return ResultStatusCurrent.ok(AstarConstants.USERVALID_EVENT);
    }

    @Override
    public ResultStatusCurrent failed(Response response) {
        // Status 10 separates a request failure from status 11, which covers a bad or rejected
        // reply.
        return ResultStatusCurrent.build(10, "request is fail", AstarConstants.USERVALID_EVENT);
    }
}
