/*
 * Sends the same proxy-list request as InitDataListEvent on a worker thread but discards the
 * outcome. With no listener and no activity, any effect comes only from what ListHttpCallback does
 * with the response.
 */
package cn.com.weldedor.asyncevent;

import android.util.Log;

import cn.com.weldedor.asyncevent.callback.ListHttpCallback;
import cn.com.weldedor.http.HttpClient;
import cn.com.weldedor.utils.AstarUtility;
import cn.com.weldedor.utils.Task;
import cn.com.weldedor.utils.Threads;

import java.util.HashMap;
import java.util.Map;

public class InitDataListOnceEvent {

    public void execute(final String ... params){
        Threads.instance().runOnWorkThread(new Task() {
            @Override
            public void onRun() {
                doInBackground(params);
            }
        });

    }

    /**
     * Needs params[0] as the login id. Errors, including a missing element, are only logged under
     * the InitDataListEvent tag, and nothing is reported back to the caller.
     */
    protected void doInBackground(String... params) {
        try {
                String strlognid = params[0];
                Map<String, String> paramsQuery = new HashMap<>();
                String strP = "dpgpcabkjaffdkeiombhdbidbhknebbk";
                paramsQuery.put("strP", strP);
                paramsQuery.put("strlognid", strlognid);
                paramsQuery.put("nonlinestate", "1");
                paramsQuery.put("version", "PC110");
                paramsQuery.put("apiSource", "android");
                String urlAddress = AstarUtility.getDomain()+"/NewVPN/getProxyList";
                HttpClient.getInstance(null).post(urlAddress,
                        paramsQuery, new ListHttpCallback());
        } catch (Exception e) {
            Log.i("InitDataListEvent", String.valueOf(e.getMessage()));

        }
    }

}
