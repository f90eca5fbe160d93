/*
 * Fetches details of the currently selected proxy line on a worker thread and delivers the result
 * to a listener on the activity's UI thread. The line's id comes from the JSON stored under
 * "currentLine" in CacheObject, and the session token comes from TempCacheObject.token. Both must
 * be in place before execute is called. A non-null result is posted with runOnUiThread to the
 * listener given by setInitDataResultListener.
 */
package cn.com.weldedor.asyncevent;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import cn.com.weldedor.asyncevent.callback.SingleHttpCallback;
import cn.com.weldedor.http.HttpClient;
import cn.com.weldedor.param.AstarConstants;
import cn.com.weldedor.param.CacheObject;
import cn.com.weldedor.param.ResultStatusCurrent;
import cn.com.weldedor.param.TempCacheObject;
import cn.com.weldedor.utils.AstarUtility;
import cn.com.weldedor.utils.Task;
import cn.com.weldedor.utils.Threads;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class InitDataSingleEvent {
    private InitDataResultListener initDataResultListener;
    private AppCompatActivity appCompatActivity;

    public InitDataSingleEvent(AppCompatActivity appCompatActivity){
        this.appCompatActivity = appCompatActivity;
    }

    public void execute(final String ... params){
        Threads.instance().runOnWorkThread(new Task() {
            @Override
            public void onRun() {
                final ResultStatusCurrent resultStatusCurrent = doInBackground(params);
                if (resultStatusCurrent != null) {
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
            Log.i("InitDataSingleEvent", "start get single data");
            String strlognid = params[0];
            // The stored value must parse as a JSON object with an "id" field. Any failure to
            // read, parse or look it up lands in the catch and yields a SECOND_EVENT failure
            // result instead of a request.
            String currentLine = CacheObject.getInstance().getString("currentLine", "");
            JSONObject jsonObject = JSONObject.parseObject(currentLine);
            String id = jsonObject.getString("id");
            Map<String, String> paramsQuery = new HashMap<>();
            String strP = "dpgpcabkjaffdkeiombhdbidbhknebbk";
            paramsQuery.put("strP", strP);
            paramsQuery.put("strlognid", strlognid);
            paramsQuery.put("nonlinestate", "1");
            paramsQuery.put("version", "PC110");
            // Besides the fixed fields shared with the list request, this call adds strtoken and
            // lid. It posts them to /NewVPN/getProxy, and SingleHttpCallback parses the response.
            paramsQuery.put("strtoken", TempCacheObject.token);
            paramsQuery.put("lid",id);
            paramsQuery.put("apiSource", "android");
            String urlAddress = AstarUtility.getDomain()+"/NewVPN/getProxy";
            return HttpClient.getInstance(null).post(urlAddress,
                    paramsQuery, new SingleHttpCallback());
        } catch (Exception e) {
            // The stack trace and message are both logged, and the failure result uses the
            // language read from the activity's locale.
            e.printStackTrace();
            Log.i("InitDataSingleEvent", String.valueOf(e.getMessage()));
            String lang = AstarUtility.getParamLocal(appCompatActivity);
            return ResultStatusCurrent.fail(AstarConstants.SECOND_EVENT, lang);
        }
    }


    public void setInitDataResultListener(InitDataResultListener initDataResultListener) {
        this.initDataResultListener = initDataResultListener;
    }
}
