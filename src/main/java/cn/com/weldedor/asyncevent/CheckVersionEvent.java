/*
 * Requests client refresh information for the android platform on a worker thread and passes the
 * result to a listener. Unlike the activity-bound events, it holds no activity, so execute calls
 * the listener directly on the worker thread rather than posting to the UI thread. A listener that
 * touches views has to switch to the main thread itself.
 */
package cn.com.weldedor.asyncevent;

import android.util.Log;

import cn.com.weldedor.asyncevent.callback.CheckVersionCallback;
import cn.com.weldedor.http.HttpClient;
import cn.com.weldedor.param.AstarConstants;
import cn.com.weldedor.param.ResultStatusCurrent;
import cn.com.weldedor.utils.AstarUtility;
import cn.com.weldedor.utils.Task;
import cn.com.weldedor.utils.Threads;

import java.util.HashMap;
import java.util.Map;

public class CheckVersionEvent {
    private String TAG = "CheckVersionEvent";
    private InitDataResultListener initDataResultListener;

    public CheckVersionEvent(){
    }

    public void execute(final String ... params){
        Threads.instance().runOnWorkThread(new Task() {
            @Override
            public void onRun() {
                final ResultStatusCurrent resultStatus = doInBackground(params);
                if (resultStatus != null) {
                   initDataResultListener.asyncInitDataResultListener(resultStatus);
                }
            }
        });

    }

    /**
     * Posts strP and strvcode "android" to /NewVPN/getRefreshClientInfo, and the params are
     * ignored.
     */
    protected ResultStatusCurrent doInBackground(String... params) {
        try {
                Map<String, String> paramsQuery = new HashMap<>();
                String strP = "dpgpcabkjaffdkeiombhdbidbhknebbk";
                paramsQuery.put("strP", strP);
                paramsQuery.put("strvcode", "android");

                String urlAddress = AstarUtility.getDomain()+"/NewVPN/getRefreshClientInfo";
                return HttpClient.getInstance(null).post(urlAddress,
                       paramsQuery, new CheckVersionCallback());
        } catch (Exception e) {
            Log.i(TAG, String.valueOf(e.getMessage()));
            // With no activity to read a locale from, the failure result is tagged ZERO_EVENT with
            // the fixed language "en".
            return ResultStatusCurrent.fail(AstarConstants.ZERO_EVENT, "en");
        }
    }


    public void setInitDataResultListener(InitDataResultListener initDataResultListener) {
        this.initDataResultListener = initDataResultListener;
    }
}
