/*
 * Checks three app rules: the list and single-node callbacks decrypt an AES-sealed answer only
 * when the body and the key slice it names are intact; the user callbacks treat an answer with
 * nCode 0 but no payload as code 11; and AstarUtility turns the line index and cached API lines
 * into request URLs and direct-route entries. The helpers sealed and answer build OkHttp responses
 * in memory, so no network is involved. CacheObject and the settings storage are the shared state
 * the third test writes and reads back.
 */
package cn.com.weldedor.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.com.weldedor.asyncevent.callback.ListHttpCallback;
import cn.com.weldedor.asyncevent.callback.SingleHttpCallback;
import cn.com.weldedor.asyncevent.callback.UserDataCallback;
import cn.com.weldedor.asyncevent.callback.UserMessageCallback;
import cn.com.weldedor.asyncevent.callback.UserValidCallback;
import cn.com.weldedor.http.HttpCallBack;
import cn.com.weldedor.param.AstarConstants;
import cn.com.weldedor.param.CacheObject;
import cn.com.weldedor.param.ResultStatusCurrent;

import com.alibaba.fastjson.JSONObject;
import com.belvetec.ang.util.MmkvManager;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rules the app rests on: decrypting sealed answers, reading plain answers, and the API line list. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    /**
     * Plain list answer with nCode 0 and one line entry under jsonObject.d; once decrypted, the
     * list callback is expected to return code 0 for it.
     */
    private static final String LINES = "{\"nCode\":0,\"jsonObject\":{\"d\":[{\"i\":1,\"c\":\"https://a.example.com\","
            + "\"p\":\"us.png\",\"n\":\"US\",\"l\":1}]}}";
    /**
     * Plain single-node answer for SingleHttpCallback, with domain, port, pass and mds fields.
     */
    private static final String NODE = "{\"nCode\":0,\"jsonObject\":{\"domain\":\"line1.example.invalid\",\"port\":443,"
            + "\"pass\":\"p\",\"mds\":\"line1.example.invalid\"}}";

    @Test
    public void sealedAnswersOpenOnlyWhenIntactAndWithTheRightKey() throws Exception {
        // Intact body and the right key slice (characters 3 to 19): both callbacks are expected to
        // report code 0.
        assertEquals(0, new ListHttpCallback().success(sealed(LINES, false, false)).getCode());
        assertEquals(0, new SingleHttpCallback().success(sealed(NODE, false, false)).getCode());
        for (HttpCallBack callback : new HttpCallBack[]{new ListHttpCallback(), new SingleHttpCallback()}) {
            // Each callback gets its own answer shape, so a failure below comes from the sealing
            // and not from a mismatched payload.
            String plain = callback instanceof ListHttpCallback ? LINES : NODE;
            // One response has the first Base64 character of d swapped. The other names a slice
            // one character later in the hash. Either must give code 11 with the fixed message.
            for (Response broken : Arrays.asList(sealed(plain, true, false), sealed(plain, false, true))) {
                ResultStatusCurrent result = callback.success(broken);
                assertEquals(11, result.getCode());
                assertEquals("return data exception", result.getMsg());
            }
        }
    }

    @Test
    public void answersWithoutTheirPayloadAreFailures() {
        for (HttpCallBack callback : new HttpCallBack[]{new UserValidCallback(), new UserDataCallback(), new UserMessageCallback()}) {
            // nCode 0 alone is not enough: with no payload field, each of these three callbacks is
            // expected to return code 11.
            assertEquals(11, callback.success(answer("{\"nCode\":0}")).getCode());
        }
    }

    @Test
    public void apiLinesGiveDomainsAndDirectRoutes() {
        CacheObject cache = CacheObject.getInstance();
        // Three cached API lines, each starting with ip. An s right after ip selects https, as
        // index 3 shows, and the port stays in the URL.
        cache.putString("rootUrl", "ip127.0.0.1:8080,ipsapi.example.com:8443,iphost.example.com:80");
        cache.putInt("lineIndex", 2);
        // Index 2 maps to the first cached entry and index 3 to the second; http here because no s
        // follows ip.
        assertEquals("http://127.0.0.1:8080/astarnew", AstarUtility.getDomain());
        cache.putInt("lineIndex", 3);
        assertEquals("https://api.example.com:8443/astarnew", AstarUtility.getDomain());
        cache.putInt("lineIndex", 1);
        // A built-in line gets a host prefix of a, the current hour and s. The hour is read before
        // and after the call, so a change of hour in between still passes. At the last instant of
        // an hour, before holds that hour and the call may already use the next.
        String before = hour();
        String url = AstarUtility.getDomain();
        String plain = AstarConstants.SERVER_LINE[1] + "/astarnew";
        assertTrue(url, url.equals("https://a" + before + "s" + plain)
                || url.equals("https://a" + hour() + "s" + plain));
        // Past the end of built-in plus cached lines: back to the first line, and saved.
        cache.putInt("lineIndex", 9);
        assertTrue(AstarUtility.getDomain().endsWith("s" + AstarConstants.SERVER_LINE[0] + "/astarnew"));
        // Reading the saved index with a default of -1 shows the reset was written to the cache,
        // not only used for this call.
        assertEquals(0, cache.getInt("lineIndex", -1));

        // Two cached lines share a parent domain, one with a port. Scheme, port and first label
        // are expected to be stripped, so both map to domain:lines.example.com.
        cache.putString("line", "[{\"c\":\"https://us.lines.example.com:443\"},"
                + "{\"c\":\"https://jp.lines.example.com\"}]");
        AstarUtility.setGoogleDefaultDomain();
        // The direct-route list is read back as one comma-separated string from the settings
        // storage.
        List<String> direct = Arrays.asList(MmkvManager.INSTANCE.settingsStorage()
                .decodeString("pref_v2ray_routing_direct_en").split(","));
        // Exactly one occurrence: duplicates produced by several cached lines are merged.
        assertEquals(1, direct.stream().filter("domain:lines.example.com"::equals).count());
        // The first built-in line appears with its first character dropped and domain: in front.
        assertTrue(direct.contains("domain:" + AstarConstants.SERVER_LINE[0].substring(1)));
        // An ip line holding an address yields the bare address, with no domain: prefix or port.
        // Host lines yield domain: entries with the ip marker, the s and the port removed.
        assertTrue(direct.contains("127.0.0.1"));
        assertTrue(direct.contains("domain:host.example.com"));
        assertTrue(direct.contains("domain:api.example.com"));

        // A line list, but no current line yet: not a valid line.
        cache.putString("currentLine", "");
        assertFalse(AstarUtility.validateLine());
    }

    /**
     * Current hour as ten digits (year, month, day, hour) in the default time zone, the form the
     * built-in URL prefix is expected to carry.
     */
    private static String hour() {
        return DateFormatUtils.format(new Date(), "yyyyMMddHH");
    }

    /** An encrypted answer as the server seals it; optionally with d altered, or naming the wrong key slice. */
    private static Response sealed(String plain, boolean tamper, boolean wrongKey) throws Exception {
        // s travels in the clear. The key is the MD5 hex of s plus a salt string, cut to
        // characters 3 to 18: 16 characters, so a 128-bit AES key. startIndex and endIndex tell
        // the callback which slice to take.
        String s = "rules-test-token";
        String key = MD5Utils.EncoderByMd5(s + "AES_SALT_PLACEHOLDER").substring(3, 19);
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        String d = Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        if (tamper) {
            // Changing only the first Base64 character alters the first cipher block. ECB
            // decryption then yields different bytes for that block, and the callback must reject
            // the result.
            d = (d.charAt(0) == 'A' ? "B" : "A") + d.substring(1);
        }
        JSONObject answer = new JSONObject();
        answer.put("s", s);
        // Shifting both bounds by one names a different 16-character slice of the same hash: a key
        // of the right length but the wrong value.
        answer.put("startIndex", wrongKey ? 4 : 3);
        answer.put("endIndex", wrongKey ? 20 : 19);
        answer.put("d", d);
        return answer(answer.toJSONString());
    }

    /**
     * OkHttp's Response.Builder requires a request, protocol, code and message, so a local request
     * and a 200 OK are filled in around the body.
     */
    private static Response answer(String body) {
        return new Response.Builder().request(new Request.Builder().url("http://127.0.0.1/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(body, MediaType.get("application/json"))).build();
    }
}
