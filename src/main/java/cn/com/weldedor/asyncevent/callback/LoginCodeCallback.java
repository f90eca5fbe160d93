/*
 * Handles the login-code reply, tagged FIRST_EVENT. On nCode 0 it copies strPassToken and strSalt
 * from jsonObject into static TempCacheObject fields, which outlive this callback instance;
 * nothing goes into CacheObject. Errors are localized through the activity's language setting.
 * Non-JSON bodies, nonzero codes and exceptions give code 11.
 */
package cn.com.weldedor.asyncevent.callback;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import cn.com.weldedor.http.HttpCallBack;
import cn.com.weldedor.param.AstarConstants;
import cn.com.weldedor.param.ResultStatusCurrent;
import cn.com.weldedor.param.TempCacheObject;
import cn.com.weldedor.utils.AstarUtility;

import com.alibaba.fastjson.JSONObject;

import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;

public class LoginCodeCallback implements HttpCallBack {
    private String TAG = "LoginCodeCallback";
    /**
     * Used only to look up the language through getParamLocal.
     */
    private AppCompatActivity appCompatActivity;

    public LoginCodeCallback(AppCompatActivity appCompatActivity) {
        this.appCompatActivity = appCompatActivity;
    }

    @Override
    public ResultStatusCurrent success(Response response) {
        try {
            String s = response.body().string();
            if (!AstarUtility.isJson(s)) {
                Log.i(TAG,"return data exception "+s);
                return ResultStatusCurrent.build(11,s, AstarConstants.FIRST_EVENT);
            }
            JSONObject result = JSONObject.parseObject(s);
            // A nonzero code returns before the static fields are touched, so their earlier values
            // remain.
            if (result.getInteger("nCode")!=0){
                String strText = result.getString("strText");
                String langCache = AstarUtility.getParamLocal(appCompatActivity);;
                if (result.containsKey("chStrText")&& StringUtils.isNotBlank(result.getString("chStrText")) && "zh".equals(langCache))
                    strText = result.getString("chStrText");
                return ResultStatusCurrent.build(11,strText, AstarConstants.FIRST_EVENT);
            }
            JSONObject jsonObject = result.getJSONObject("jsonObject");
            // Missing keys leave null in the fields, since getString returns null rather than
            // throwing; a missing jsonObject instead throws into the catch.
            TempCacheObject.strPassToken = jsonObject.getString("strPassToken");
            TempCacheObject.strSalt = jsonObject.getString("strSalt");
        }catch (Exception e){
            Log.i(TAG,String.valueOf(e.getMessage()));
            return ResultStatusCurrent.build(11,"return data exception", AstarConstants.FIRST_EVENT);
        }
        return ResultStatusCurrent.ok(AstarConstants.FIRST_EVENT);
    }

    @Override
    public ResultStatusCurrent failed(Response response) {
        // The response argument is ignored.
        return ResultStatusCurrent.build(11,"request is fail", AstarConstants.FIRST_EVENT);
    }
}
