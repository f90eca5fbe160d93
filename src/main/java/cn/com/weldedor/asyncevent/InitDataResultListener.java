/*
 * Callback that receives the ResultStatusCurrent produced by the asynchronous request events.
 */
package cn.com.weldedor.asyncevent;

import cn.com.weldedor.param.ResultStatusCurrent;

public interface InitDataResultListener {
    void asyncInitDataResultListener(ResultStatusCurrent resultStatusCurrent);
}
