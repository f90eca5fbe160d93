/*
 * Fetches the list of payment types: on nCode 0 the payTypeList array inside jsonObject is cached
 * as a JSON string under "payTypeList". Replies that are not JSON, carry a nonzero nCode or throw
 * while parsing yield code 11 tagged PAY_CHANNEL. In those error results chStrText is preferred
 * under the "zh" language. A failed request yields code 10 instead, so the two cases carry
 * different codes.
 */
package cn.com.weldedor.asyncevent.callback;

import android.util.Log;

import cn.com.weldedor.http.HttpCallBack;
import cn.com.weldedor.param.AstarConstants;
import cn.com.weldedor.param.CacheObject;
import cn.com.weldedor.param.ResultStatusCurrent;
import cn.com.weldedor.utils.AstarUtility;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;

public class PayChannelCallback implements HttpCallBack {
    private String TAG = "PayChannelCallback";
    @Override
    public ResultStatusCurrent success(Response response) {
        try {
            String s = response.body().string();
            if (!AstarUtility.isJson(s)) {
                Log.i(TAG,"return data exception "+s);
                return ResultStatusCurrent.build(11,s, AstarConstants.PAY_CHANNEL);
            }
            JSONObject result = JSONObject.parseObject(s);
            if (result.getInteger("nCode")!=0){
                String strText = result.getString("strText");
                String langCache = AstarUtility.getLangCache();;
                if (result.containsKey("chStrText")&& StringUtils.isNotBlank(result.getString("chStrText")) && "zh".equals(langCache))
                    strText = result.getString("chStrText");
                return ResultStatusCurrent.build(11,strText, AstarConstants.PAY_CHANNEL);
            }
            // A missing jsonObject or payTypeList leads to a null dereference that the catch
            // handles.
            JSONArray array = result.getJSONObject("jsonObject").getJSONArray("payTypeList");
            CacheObject.getInstance().putString("payTypeList",array.toJSONString());
        }catch (Exception e){
            Log.i(TAG,String.valueOf(e.getMessage()));
            return ResultStatusCurrent.build(11,"return data exception", AstarConstants.PAY_CHANNEL);
        }
        return ResultStatusCurrent.ok(AstarConstants.PAY_CHANNEL);
    }

    @Override
    public ResultStatusCurrent failed(Response response) {
        // Code 10 here, unlike the 11 that most sibling callbacks use for the same case.
        return ResultStatusCurrent.build(10,"request is fail", AstarConstants.PAY_CHANNEL);
    }
}
