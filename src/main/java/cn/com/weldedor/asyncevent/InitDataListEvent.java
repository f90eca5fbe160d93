/*
 * Loads the proxy line list on a worker thread and hands the result to a listener on the
 * activity's UI thread. execute runs doInBackground through Threads and posts a non-null result
 * with runOnUiThread to the listener from setInitDataResultListener. On failure it also shows
 * LinesDialog on the UI thread before returning a failure result. The user therefore sees the
 * dialog, and the listener also receives the LINE_LIST failure.
 */
package cn.com.weldedor.asyncevent;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import cn.com.weldedor.asyncevent.callback.ListHttpCallback;
import cn.com.weldedor.dialog.LinesDialog;
import cn.com.weldedor.http.HttpClient;
import cn.com.weldedor.param.AstarConstants;
import cn.com.weldedor.param.ResultStatusCurrent;
import cn.com.weldedor.utils.AstarUtility;
import cn.com.weldedor.utils.Task;
import cn.com.weldedor.utils.Threads;

import java.util.HashMap;
import java.util.Map;

public class InitDataListEvent {
    private InitDataResultListener initDataResultListener;
    private AppCompatActivity appCompatActivity;

    public InitDataListEvent(AppCompatActivity appCompatActivity){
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

    /**
     * params[0] is the login id. The request also carries nonlinestate "1", version "PC110" and
     * apiSource "android", and ListHttpCallback parses the /NewVPN/getProxyList response.
     */
    protected ResultStatusCurrent doInBackground(String... params) {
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
                return HttpClient.getInstance(null).post(urlAddress,
                        paramsQuery, new ListHttpCallback());
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("InitDataListEvent", String.valueOf(e.getMessage()));
            // lang is declared final so the anonymous Runnable below can capture it.
            final String lang = AstarUtility.getParamLocal(appCompatActivity);
            // The dialog is posted to the UI thread because this catch runs on the worker thread,
            // and Android views may only be shown from the main thread.
            appCompatActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LinesDialog.show(appCompatActivity, lang);
                }
            });
            return ResultStatusCurrent.fail(AstarConstants.LINE_LIST, lang);
        }
    }

    public void setInitDataResultListener(InitDataResultListener initDataResultListener) {
        this.initDataResultListener = initDataResultListener;
    }
}
