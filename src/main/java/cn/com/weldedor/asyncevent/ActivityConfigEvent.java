/*
 * Fetches activity configuration from the server on a worker thread and hands the result to a
 * listener on the activity's UI thread. execute queues doInBackground through Threads, and a
 * non-null result is posted with runOnUiThread to the listener set by setInitDataResultListener.
 * That setter therefore has to be called before the background work finishes.
 */
package cn.com.weldedor.asyncevent;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import cn.com.weldedor.asyncevent.callback.ActivityConfigCallback;
import cn.com.weldedor.http.HttpClient;
import cn.com.weldedor.param.AstarConstants;
import cn.com.weldedor.param.ResultStatusCurrent;
import cn.com.weldedor.utils.AstarUtility;
import cn.com.weldedor.utils.Task;
import cn.com.weldedor.utils.Threads;

import java.util.HashMap;
import java.util.Map;

public class ActivityConfigEvent {
    private String TAG = "ActivityConfigEvent";
    private InitDataResultListener initDataResultListener;
    private AppCompatActivity appCompatActivity;

    public ActivityConfigEvent(AppCompatActivity appCompatActivity){
        this.appCompatActivity = appCompatActivity;
    }

    /**
     * The params are passed on to doInBackground, but this request does not read them.
     */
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

    /**
     * Posts only the fixed strP value to the /user/getActivityConfig path under AstarUtility's
     * domain, and ActivityConfigCallback turns the response into the returned result. Any
     * exception instead yields a failure result tagged ACTIVITY_CONFIG, in the language read from
     * the activity's locale.
     */
    protected ResultStatusCurrent doInBackground(String... params) {
        try {
            Map<String, String> paramsQuery = new HashMap<>();
            String strP = "dpgpcabkjaffdkeiombhdbidbhknebbk";
            paramsQuery.put("strP", strP);
            String urlAddress = AstarUtility.getDomain()+"/user/getActivityConfig";
            return HttpClient.getInstance(null).post(urlAddress,
                    paramsQuery, new ActivityConfigCallback());
        } catch (Exception e) {
            Log.i(TAG, String.valueOf(e.getMessage()));
            String lang = AstarUtility.getParamLocal(appCompatActivity);
            return ResultStatusCurrent.fail(AstarConstants.ACTIVITY_CONFIG, lang);
        }
    }


    public void setInitDataResultListener(InitDataResultListener initDataResultListener) {
        this.initDataResultListener = initDataResultListener;
    }
}
