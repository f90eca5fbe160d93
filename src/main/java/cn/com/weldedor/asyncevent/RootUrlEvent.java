/*
 * Finds the API base address by trying each configured root source in turn on a worker thread
 * until one gives a non-blank payload. The payload has "DEBUG" removed, is reversed,
 * Base64-decoded as UTF-8 and parsed as JSON. Its api_website and dns_website values are written
 * to CacheObject under rootUrl and rootDns. Nothing is returned or sent to a listener, so other
 * code must read the cache afterwards.
 */
package cn.com.weldedor.asyncevent;

import cn.com.weldedor.http.HttpClient;
import cn.com.weldedor.param.AstarConstants;
import cn.com.weldedor.param.CacheObject;
import cn.com.weldedor.utils.AstarUtility;
import cn.com.weldedor.utils.Task;
import cn.com.weldedor.utils.Threads;
import cn.com.weldedor.utils.base64Local.BASE64Decoder;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;

/**
 * 获取域名
 */
public class RootUrlEvent {

    /**
     * Returns at once; the probing runs later on the worker thread, so rootUrl may not be cached
     * yet when this returns.
     */
    public void execute() {
        Threads.instance().runOnWorkThread(new Task() {
            @Override
            public void onRun() {
                doInBackground();
            }
        });
    }

    protected void doInBackground() {
        String rUrl, responseStr, newAPIAddress, dnsServer;
        rUrl = "";
        responseStr = "";

        // Sources are tried in array order. Any exception, including a Base64 or JSON error, moves
        // on to the next source. If every source fails or answers blank, the cache is left as it
        // was.
        for (String s : AstarConstants.ROOT_URL_STR) {
            try {
                // Appending the current millisecond time as the query makes each request URL
                // differ from the last.
                rUrl = AstarUtility.getRandomDomain(s) + "info?" + (new Date()).getTime();
                responseStr = HttpClient.getInstance(null).getRootUrl(rUrl);
                if (!StringUtils.isBlank(responseStr)) {
                    // The marker has to be stripped before the reversal, because the reversed text
                    // would no longer contain it in this spelling.
                    responseStr = responseStr.replaceAll("DEBUG", "");

                    // the payload is reversed Base64 of a JSON object
                    responseStr = new StringBuilder(responseStr).reverse().toString();

                    BASE64Decoder decoder = new BASE64Decoder();
                    byte[] buffer = decoder.decodeBuffer(responseStr);
                    responseStr = new String(buffer, StandardCharsets.UTF_8);
                    JSONObject infoJson = JSONObject.parseObject(responseStr);
                    newAPIAddress = infoJson.getString("api_website");
                    CacheObject.getInstance().putString("rootUrl", newAPIAddress);

                    dnsServer = infoJson.getString("dns_website");
                    // A blank or missing dns_website clears the cached rootDns and also resets the
                    // DNS server through AstarUtility. A present value is only cached here, not
                    // applied.
                    if (!StringUtils.isNotBlank(dnsServer)) {
                        CacheObject.getInstance().putString("rootDns", "");
                        AstarUtility.setSelfDNSServer("");
                    } else {
                        CacheObject.getInstance().putString("rootDns", dnsServer);
                    }
                    // The first payload that parses ends the search, so later sources are never
                    // contacted.
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
