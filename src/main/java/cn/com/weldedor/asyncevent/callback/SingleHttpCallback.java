/*
 * Turns the answer to a single-line request into the proxy node of the selected line. The body
 * must be JSON holding a token "s", a slice range "startIndex"/"endIndex" and the encrypted
 * payload "d". The key is sliced from the MD5 of the token plus a fixed suffix, and "d" is
 * decrypted with it. The inner object must carry nCode 0 and a non-blank "domain". Every outcome
 * has type SECOND_EVENT: success writes domain, port, pass and mds into TempCacheObject, and each
 * failure returns code 11.
 */
package cn.com.weldedor.asyncevent.callback;

import android.util.Log;

import cn.com.weldedor.http.HttpCallBack;
import cn.com.weldedor.param.AstarConstants;
import cn.com.weldedor.param.ResultStatusCurrent;
import cn.com.weldedor.param.TempCacheObject;
import cn.com.weldedor.utils.Aes;
import cn.com.weldedor.utils.AstarUtility;
import cn.com.weldedor.utils.MD5Utils;

import com.alibaba.fastjson.JSONObject;

import okhttp3.Response;

/**
 * Answer of /NewVPN/getProxy: encrypted like the line list; the node (domain, port, pass, mds)
 * goes into TempCacheObject for NUtil.saveServer.
 */
public class SingleHttpCallback implements HttpCallBack {
    @Override
    public ResultStatusCurrent success(Response response) {
        try {
            String s = response.body().string();
            if (!AstarUtility.isJson(s)){
                Log.i("SingleHttpCallback","return data exception "+s);
                // The raw body becomes the message, so the screen shows whatever the server sent
                // in place of JSON.
                return ResultStatusCurrent.build(11,s, AstarConstants.SECOND_EVENT);
            }
            JSONObject result = JSONObject.parseObject(s);
            // AES key is a slice of the MD5 of the token plus the same fixed salt as the list
            String js = result.getString("s")+"AES_SALT_PLACEHOLDER";
            // A missing index makes getInteger return null, and the unboxing throws into the catch
            // below. For example, startIndex 8 and endIndex 24 take characters 8 to 23 of the
            // digest, giving a 16-character key. An index past the digest's length also throws
            // there.
            String sub = MD5Utils.EncoderByMd5(js).substring(result.getInteger("startIndex"),result.getInteger("endIndex"));
            String decode = result.getString("d");
            JSONObject org = JSONObject.parseObject(Aes.aesDecrypt(decode,sub));
            // A missing nCode also throws on unboxing and ends in the generic "return data
            // exception".
            if (org.getInteger("nCode")!=0) {
                Log.i("SingleHttpCallback",org.getString("strText"));
                return ResultStatusCurrent.build(11, org.getString("strText"), AstarConstants.SECOND_EVENT);
            }
            JSONObject node = org.getJSONObject("jsonObject");
            String domain = node.getString("domain");
            // The check comes before any TempCacheObject field is written, so a node without a
            // domain leaves the previous node untouched.
            if (domain == null || domain.trim().isEmpty()) {
                Log.i("SingleHttpCallback","no node in "+node.toJSONString());
                return ResultStatusCurrent.build(11,"return data exception", AstarConstants.SECOND_EVENT);
            }
            // NUtil.saveServer takes non-null strings, so missing values become "".
            TempCacheObject.domain = domain;
            // getIntValue gives 0 when "port" is absent, so a missing port is stored as 0 and not
            // treated as an error.
            TempCacheObject.port = node.getIntValue("port");
            String pass = node.getString("pass");
            String mds = node.getString("mds");
            TempCacheObject.pass = pass != null ? pass : "";
            TempCacheObject.mds = mds != null ? mds : "";
        }catch (Exception e){
            // valueOf keeps a null exception message from throwing inside the handler.
            Log.i("SingleHttpCallback",String.valueOf(e.getMessage()));
            return ResultStatusCurrent.build(11,"return data exception", AstarConstants.SECOND_EVENT);
        }
        return ResultStatusCurrent.ok(AstarConstants.SECOND_EVENT);
    }

    @Override
    public ResultStatusCurrent failed(Response response) {
        // Reached for non-2xx answers; the body is not read, so the server's text is not shown.
        return ResultStatusCurrent.build(11,"request is fail", AstarConstants.SECOND_EVENT);
    }
}
