/*
 * Submits a charge request for a chosen price and pmId to /user/othercharge on a worker thread,
 * then hands the PaySubmitCallback result to a listener on the UI thread. Callers pass three
 * strings in a fixed order: login id, productPriceId, then pmId. Any failure, including fewer than
 * three params, becomes a PAY_SUBMIT failure result without a dialog.
 */
package cn.com.weldedor.asyncevent;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import cn.com.weldedor.asyncevent.callback.PaySubmitCallback;
import cn.com.weldedor.http.HttpClient;
import cn.com.weldedor.param.AstarConstants;
import cn.com.weldedor.param.ResultStatusCurrent;
import cn.com.weldedor.utils.AstarUtility;
import cn.com.weldedor.utils.Task;
import cn.com.weldedor.utils.Threads;

import java.util.HashMap;
import java.util.Map;

public class PaySubmitEvent {

    private String TAG = "PaySubmitEvent";

    private AppCompatActivity appCompatActivity;
    /**
     * Set this before calling execute; run invokes it without checking for null.
     */
    private InitDataResultListener initDataResultListener;

    public PaySubmitEvent(AppCompatActivity appCompatActivity){
        this.appCompatActivity = appCompatActivity;
    }

    public void execute(String... params){
        // 开始执行异步线程
        Threads.instance().runOnWorkThread(new Task() {

            @Override
            public void onRun() {
                // Exceptions raised in the try block of doInBackground are turned into a failure
                // result there, so this Task gets a value rather than an exception for them.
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
            String productPriceId = params[1];
            String pmId = params[2];

            Map<String, String> paramsMap = new HashMap<String, String>();
            paramsMap.put("strP", "dpgpcabkjaffdkeiombhdbidbhknebbk");
            paramsMap.put("strlognid", strlognid);
            paramsMap.put("productPriceId", productPriceId);
            paramsMap.put("pmId", pmId);
            paramsMap.put("apiSource", "android");
            // apiSource and version are fixed literals sent with every submit; version appears in
            // no other request in this package.
            paramsMap.put("version", "PC110");

            String url = AstarUtility.getDomain() + "/user/othercharge";
            return HttpClient.getInstance(null).post(url, paramsMap, new PaySubmitCallback());
        }catch (Exception e){
            Log.i(TAG, String.valueOf(e.getMessage()));
            String lang = AstarUtility.getParamLocal(appCompatActivity);
            return ResultStatusCurrent.fail(AstarConstants.PAY_SUBMIT, lang);
        }
    }


    public void setInitDataResultListener(InitDataResultListener initDataResultListener) {
        this.initDataResultListener = initDataResultListener;
    }
}
