/*
 * Registers a new account by posting the login id, password, device UUID and an optional referrer
 * code to /user/register on a worker thread, then hands the RegisterCallback result to a listener
 * on the UI thread. As in the login events, the callback receives the activity. On any exception
 * the method queues LinesDialog on the UI thread and returns a ZERO_EVENT failure. Because the
 * dialog's Runnable is posted first, the listener runs after it.
 */
package cn.com.weldedor.asyncevent;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import cn.com.weldedor.asyncevent.callback.RegisterCallback;
import cn.com.weldedor.dialog.LinesDialog;
import cn.com.weldedor.http.HttpClient;
import cn.com.weldedor.param.AstarConstants;
import cn.com.weldedor.param.ResultStatusCurrent;
import cn.com.weldedor.utils.AstarUtility;
import cn.com.weldedor.utils.Task;
import cn.com.weldedor.utils.Threads;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class RegisterEvent {
    private String TAG = "RegisterEvent";

    private AppCompatActivity appCompatActivity;
    private InitDataResultListener initDataResultListener;

    public RegisterEvent(AppCompatActivity appCompatActivity){
        this.appCompatActivity = appCompatActivity;
    }

    public void execute(String... params){
        // 开始执行异步线程
        Threads.instance().runOnWorkThread(new Task() {

            @Override
            public void onRun() {
                final ResultStatusCurrent resultStatusCurrent = doInBackground(params);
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

    protected ResultStatusCurrent doInBackground(String... params) {
        try {
            String strlognid = params[0];
            String strpassword = params[1];
            // All three params are required by position even when there is no referrer. Pass an
            // empty string or null as params[2]; otherwise the index throws and registration fails
            // with ZERO_EVENT.
            String referrerCode = params[2];

            String clientUUID = AstarUtility.getUUID();

            Map<String, String> paramsMap = new HashMap<String, String>();
            paramsMap.put("strP", "dpgpcabkjaffdkeiombhdbidbhknebbk");
            paramsMap.put("strlognid", strlognid);
            // The password goes into the map as given, with none of the MD5 steps that LoginEvent
            // applies.
            paramsMap.put("strpassword", strpassword);
            paramsMap.put("strvcode", "123456");
            paramsMap.put("clientUUID", clientUUID);
            // isNotBlank rejects null, empty and whitespace-only codes, so a code of "  " leaves
            // referrerCode out of the request entirely.
            if(StringUtils.isNotBlank(referrerCode))
                paramsMap.put("referrerCode", referrerCode);

            String url = AstarUtility.getDomain() + "/user/register";
            return HttpClient.getInstance(null).post(url, paramsMap, new RegisterCallback(appCompatActivity));
        }catch (Exception e){
            Log.i(TAG, String.valueOf(e.getMessage()));
            final String lang = AstarUtility.getParamLocal(appCompatActivity);
            appCompatActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LinesDialog.show(appCompatActivity, lang);
                }
            });
            return ResultStatusCurrent.fail(AstarConstants.ZERO_EVENT, lang);
        }
    }

    public void setInitDataResultListener(InitDataResultListener initDataResultListener) {
        this.initDataResultListener = initDataResultListener;
    }
}
