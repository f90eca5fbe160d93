/*
 * Turns the reply to a register request into a ResultStatusCurrent tagged ZERO_EVENT. success
 * reads the body, returns a non-JSON body as the error text, and treats any nonzero nCode as an
 * error whose message follows the activity's language setting. Only nCode 0 gives an ok result,
 * and failed returns one fixed message.
 */
package cn.com.weldedor.asyncevent.callback;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import cn.com.weldedor.http.HttpCallBack;
import cn.com.weldedor.param.AstarConstants;
import cn.com.weldedor.param.ResultStatusCurrent;
import cn.com.weldedor.utils.AstarUtility;

import com.alibaba.fastjson.JSONObject;

import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;

public class RegisterCallback implements HttpCallBack {
    private String TAG = "RegisterCallback";

    /**
     * Kept only so success can look up the language through this activity.
     */
    private AppCompatActivity appCompatActivity;

    public RegisterCallback(AppCompatActivity appCompatActivity) {
        this.appCompatActivity = appCompatActivity;
    }

    @Override
    public ResultStatusCurrent success(Response rsp) {
        try {
            // The whole body is read here, once. An OkHttp body cannot be read a second time, so
            // every later step works on res.
            String res = rsp.body().string();
            if (!AstarUtility.isJson(res)) {
                Log.i(TAG, "return data exception " + res);
                // The raw body becomes the error text, so a server error page reaches the caller
                // as it is.
                return ResultStatusCurrent.build(11, res, AstarConstants.ZERO_EVENT);
            }
            JSONObject jsonObject = JSONObject.parseObject(res);
            // If nCode is absent, getInteger gives null, and unboxing it for this comparison
            // throws into the catch, which gives the generic exception result.
            if (jsonObject.getInteger("nCode") != 0) {
                String res_str = jsonObject.getString("strText");
                // The language comes from the activity, not from the cached value that the other
                // callbacks read.
                String local = AstarUtility.getParamLocal(appCompatActivity);

                //如果是中国語，返回信息取中国語StrText字段信息
                if (jsonObject.containsKey("chStrText") && StringUtils.isNotBlank(jsonObject.getString("chStrText")) && "zh".equals(local)) {
                    // Example: with local "zh" and a non-blank chStrText, that text is returned.
                    // With "en", or with a blank chStrText, strText stays.
                    res_str = jsonObject.getString("chStrText");
                }

                return ResultStatusCurrent.build(11, res_str, AstarConstants.ZERO_EVENT);
            }

        } catch (Exception e) {
            Log.i(TAG, String.valueOf(e.getMessage()));
            return ResultStatusCurrent.build(11, "return data exception", AstarConstants.ZERO_EVENT);
        }
        // Reached only when nCode is 0. The rest of the body is ignored.
        return ResultStatusCurrent.ok(AstarConstants.ZERO_EVENT);
    }

    @Override
    public ResultStatusCurrent failed(Response response) {
        // The response is not read. Every failure gets the same status and text.
        return ResultStatusCurrent.build(11, "request is fail", AstarConstants.ZERO_EVENT);
    }
}
