package cn.com.weldedor.http;

import cn.com.weldedor.param.ResultStatusCurrent;

import okhttp3.Response;

/**
 * @description: <回调接口>
 */
public interface HttpCallBack {
    // 正常返回流的结果回调接口
    ResultStatusCurrent success(Response response);

    // 网络异常的回调接口
    ResultStatusCurrent failed(Response response);
}
