/*
 * Interprets the reply to a password reset as a ZERO_EVENT result. success gives a non-JSON body
 * back as the error text, maps a nonzero nCode to strText or, for the "zh" cached language, to a
 * non-blank chStrText, and returns ok only on nCode 0. failed ignores the response and returns a
 * fixed message.
 */
package cn.com.weldedor.asyncevent.callback;

import android.util.Log;

import cn.com.weldedor.http.HttpCallBack;
import cn.com.weldedor.param.AstarConstants;
import cn.com.weldedor.param.ResultStatusCurrent;
import cn.com.weldedor.utils.AstarUtility;

import com.alibaba.fastjson.JSONObject;

import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;

public class ResetPasswordCallback implements HttpCallBack {
    private String TAG = "ResetPasswordCallback";

    @Override
    public ResultStatusCurrent success(Response rsp) {
        try {
            // The body can be consumed only once, so it is read into res before any check.
            String res = rsp.body().string();
            if (!AstarUtility.isJson(res)) {
                Log.i(TAG, "return data exception " + res);
                return ResultStatusCurrent.build(11, res, AstarConstants.ZERO_EVENT);
            }
            JSONObject jsonObject = JSONObject.parseObject(res);
            // A missing nCode unboxes null and throws, so that case ends in the catch rather than
            // here.
            if (jsonObject.getInteger("nCode") != 0) {
                String res_str = jsonObject.getString("strText");
                // Reads the cached language setting, so this callback needs no activity or
                // constructor argument.
                String local = AstarUtility.getLangCache();

                //如果是中国語，返回信息取中国語StrText字段信息
                if (jsonObject.containsKey("chStrText") && StringUtils.isNotBlank(jsonObject.getString("chStrText")) && "zh".equals(local)) {
                    res_str = jsonObject.getString("chStrText");
                }

                // Example: strText "bad code", chStrText blank, language "zh": "bad code" is
                // returned, because a blank chStrText does not replace it.
                return ResultStatusCurrent.build(11, res_str, AstarConstants.ZERO_EVENT);
            }

        } catch (Exception e) {
            Log.i(TAG, String.valueOf(e.getMessage()));
            return ResultStatusCurrent.build(11, "return data exception", AstarConstants.ZERO_EVENT);
        }
        // Reached on nCode 0. Nothing from the body is kept.
        return ResultStatusCurrent.ok(AstarConstants.ZERO_EVENT);
    }
    @Override
    public ResultStatusCurrent failed(Response response) {
        // The failed response's contents are never examined.
        return ResultStatusCurrent.build(11, "request is fail", AstarConstants.ZERO_EVENT);
    }
}
