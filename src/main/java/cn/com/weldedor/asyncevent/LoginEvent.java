/*
 * Logs a user in by posting the login id and a derived password token to /user/login from a worker
 * thread, then delivers the ResultStatusCurrent to a listener on the UI thread. doInBackground
 * hashes the password in three MD5 rounds mixed with values held in TempCacheObject and adds the
 * device UUID. It posts through HttpClient with a LoginCallback bound to the activity. Errors are
 * caught and turned into a SECOND_EVENT failure, with no dialog.
 */
package cn.com.weldedor.asyncevent;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import cn.com.weldedor.asyncevent.callback.LoginCallback;
import cn.com.weldedor.http.HttpClient;
import cn.com.weldedor.param.AstarConstants;
import cn.com.weldedor.param.ResultStatusCurrent;
import cn.com.weldedor.param.TempCacheObject;
import cn.com.weldedor.utils.AstarUtility;
import cn.com.weldedor.utils.MD5Utils;
import cn.com.weldedor.utils.Task;
import cn.com.weldedor.utils.Threads;

import java.util.HashMap;
import java.util.Map;

public class LoginEvent {
    private String TAG = "LoginEvent";

    private AppCompatActivity appCompatActivity;
    private InitDataResultListener initDataResultListener;

    public LoginEvent(AppCompatActivity appCompatActivity){
        this.appCompatActivity = appCompatActivity;
    }

    public void execute(String... params){
        // 开始执行异步线程
        Threads.instance().runOnWorkThread(new Task() {

            @Override
            public void onRun() {
                final ResultStatusCurrent resultStatusCurrent = doInBackground(params);
                // A null from post skips the listener entirely, so the caller gets no callback for
                // that request.
                if(resultStatusCurrent != null){
                    // 结果不为空，回传接口
                    appCompatActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            initDataResultListener.asyncInitDataResultListener(resultStatusCurrent);
                        }
                    });
                }
            }
        });
    }

    /**
     * Public, so a caller can also run it directly and receive the result as a return value
     * without going through the listener.
     */
    public ResultStatusCurrent doInBackground(String... params) {
        try {
            Log.i(TAG, "start login");
            String strlognid = params[0];
            String strpassword = params[1];
            // The chain is h1 = MD5(password), h2 = MD5(h1 + strSalt), passtoken = MD5(h2 +
            // strPassToken). Only passtoken and strPassToken go into the request, never the
            // password, h1 or h2. Both TempCacheObject values are read at call time, so they must
            // already be filled.
            strpassword = MD5Utils.EncoderByMd5(strpassword);
            strpassword = MD5Utils.EncoderByMd5(strpassword + TempCacheObject.strSalt);
            String passtoken = MD5Utils.EncoderByMd5(strpassword + TempCacheObject.strPassToken);

            String clientUUID = AstarUtility.getUUID();

            Map<String, String> paramsMap = new HashMap<String, String>();
            paramsMap.put("strP", "dpgpcabkjaffdkeiombhdbidbhknebbk");
            paramsMap.put("strlognid", strlognid);
            paramsMap.put("strvcode", "123456");
            paramsMap.put("strrandompasscode", TempCacheObject.strPassToken);
            paramsMap.put("strpasstoken", passtoken);
            paramsMap.put("clientUUID", clientUUID);
            paramsMap.put("apiSource", "android");

            String url = AstarUtility.getDomain() + "/user/login";
            return HttpClient.getInstance(null).post(url, paramsMap, new LoginCallback(appCompatActivity));
        }catch (Exception e){
            Log.i(TAG, String.valueOf(e.getMessage()));
            String lang = AstarUtility.getParamLocal(appCompatActivity);
            return ResultStatusCurrent.fail(AstarConstants.SECOND_EVENT, lang);
        }
    }

    public void setInitDataResultListener(InitDataResultListener initDataResultListener) {
        this.initDataResultListener = initDataResultListener;
    }
}
