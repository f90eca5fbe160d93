/*
 * Handles the reply to a reward-time request. Every result it builds, error or ok, carries
 * REWARD_TIME, so all outcomes of this request share one event tag. A non-JSON body is returned as
 * the error text, and a nonzero nCode returns strText or the Chinese text. An nCode of 0 returns
 * ok and keeps no data from the body.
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

public class RewardTimeCallback implements HttpCallBack {
    private String TAG = "RewardTimeCallback";

    @Override
    public ResultStatusCurrent success(Response rsp) {
        try {
            // The body is read once into res. OkHttp does not allow a second read.
            String res = rsp.body().string();
            if (!AstarUtility.isJson(res)) {
                Log.i(TAG, "return data exception " + res);
                return ResultStatusCurrent.build(11, res, AstarConstants.REWARD_TIME);
            }
            JSONObject jsonObject = JSONObject.parseObject(res);
            // A missing nCode throws on unboxing and is reported through the catch as "return data
            // exception".
            if (jsonObject.getInteger("nCode") != 0) {
                String res_str = jsonObject.getString("strText");
                String local = AstarUtility.getLangCache();

                //如果是中国語，返回信息取中国語StrText字段信息
                if (jsonObject.containsKey("chStrText") && StringUtils.isNotBlank(jsonObject.getString("chStrText")) && "zh".equals(local)) {
                    res_str = jsonObject.getString("chStrText");
                }

                return ResultStatusCurrent.build(11, res_str, AstarConstants.REWARD_TIME);
            }

        } catch (Exception e) {
            Log.i(TAG, String.valueOf(e.getMessage()));
            return ResultStatusCurrent.build(11, "return data exception", AstarConstants.REWARD_TIME);
        }
        // Only nCode 0 gets here. Nothing from the body is stored.
        return ResultStatusCurrent.ok(AstarConstants.REWARD_TIME);
    }
    @Override
    public ResultStatusCurrent failed(Response response) {
        // Fixed text, same status as the parse errors, tagged REWARD_TIME.
        return ResultStatusCurrent.build(11, "request is fail", AstarConstants.REWARD_TIME);
    }
}
