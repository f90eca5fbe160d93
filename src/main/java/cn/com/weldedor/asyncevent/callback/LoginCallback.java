/*
 * Processes the login reply for a given activity and reports it under SECOND_EVENT. The activity's
 * language, read via getParamLocal, decides whether chStrText replaces strText in an error. On
 * nCode 0 the whole jsonObject is cached as "userData" and its subEmailData field separately as
 * "subEmail". LogoutCallback later blanks "userData". Non-JSON bodies, nonzero codes and
 * exceptions all yield code 11.
 */
package cn.com.weldedor.asyncevent.callback;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import cn.com.weldedor.http.HttpCallBack;
import cn.com.weldedor.param.AstarConstants;
import cn.com.weldedor.param.CacheObject;
import cn.com.weldedor.param.ResultStatusCurrent;
import cn.com.weldedor.utils.AstarUtility;

import com.alibaba.fastjson.JSONObject;

import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;

public class LoginCallback implements HttpCallBack {
    private String TAG = "LoginCallback";
    /**
     * Kept for the lifetime of the callback and used only for the language lookup.
     */
    private AppCompatActivity appCompatActivity;

    public LoginCallback(AppCompatActivity appCompatActivity) {
        this.appCompatActivity = appCompatActivity;
    }

    @Override
    public ResultStatusCurrent success(Response response) {
        try {
            String s = response.body().string();
            Log.i(TAG,s);
            if (!AstarUtility.isJson(s)) {
                Log.i(TAG,"return data exception "+s);
                return ResultStatusCurrent.build(11,s, AstarConstants.SECOND_EVENT);
            }
            JSONObject result = JSONObject.parseObject(s);
            if (result.getInteger("nCode")!=0){
                String strText = result.getString("strText");
                // The language comes from the activity here, not from getLangCache as in most
                // sibling callbacks.
                String langCache = AstarUtility.getParamLocal(appCompatActivity);
                if (result.containsKey("chStrText")&& StringUtils.isNotBlank(result.getString("chStrText")) && "zh".equals(langCache))
                    strText = result.getString("chStrText");
                return ResultStatusCurrent.build(11,strText, AstarConstants.SECOND_EVENT);
            }
            JSONObject jsonObject = result.getJSONObject("jsonObject");
            CacheObject.getInstance().putString("userData",jsonObject.toJSONString());
            // fastjson's getString returns null for an absent subEmailData, so that null is what
            // reaches putString.
            CacheObject.getInstance().putString("subEmail",jsonObject.getString("subEmailData"));
        }catch (Exception e){
            Log.i(TAG,String.valueOf(e.getMessage()));
            return ResultStatusCurrent.build(11,"return data exception", AstarConstants.SECOND_EVENT);
        }
        return ResultStatusCurrent.ok(AstarConstants.SECOND_EVENT);
    }

    @Override
    public ResultStatusCurrent failed(Response response) {
        // Fixed message and code 11; the response is not inspected.
        return ResultStatusCurrent.build(11,"request is fail", AstarConstants.SECOND_EVENT);
    }
}
