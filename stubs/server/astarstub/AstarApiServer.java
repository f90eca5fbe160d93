/*
 * A stand-in for the Astar provider's API server, which can't be had here.
 * It is a small working replacement on the JDK's own HTTP server: it listens on 127.0.0.1 only,
 * keeps accounts, one-time pass tokens, line tokens and messages in memory, and answers the form
 * POSTs under /astarnew/ with the JSON the app's callbacks read, computed from each request and
 * its own state. Every account is unpaid (nCurrValidTime "0", rewardTime 0) and no request of the
 * app changes that; only test code in this package may, through the package-private known(). It
 * moves no traffic: the line nodes it hands out are placeholder hosts, and orders are never paid.
 * Run it alone with: java astarstub.AstarApiServer PORT
 */
package astarstub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Supplier;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AstarApiServer {

    /** The salt exactly as ListHttpCallback, SingleHttpCallback and PaySubmitCallback write it. */
    private static final String AES_SALT = "AES_SALT_PLACEHOLDER";
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    /** Lines: id, name, flag picture, level (1 normal, 2 premium). */
    private static final Object[][] LINES = {
            {1, "United States", "us.png", 1}, {2, "Japan", "jp.png", 1},
            {3, "Singapore", "sg.png", 2}, {4, "Germany", "de.png", 2}};
    private static final String[][] PAY_TYPES = {
            {"pmw", "pay_pmw.png"}, {"fst", "pay_fst.png"}, {"alipay_cn", "pay_alipay_cn.png"}};
    /** Products: productPriceId, name, cnName, price in USD, months. */
    private static final Object[][] PRODUCTS = {
            {"1", "month", "月", "9.99", 1}, {"2", "quarter", "季", "24.99", 3}, {"3", "year", "年", "69.99", 12}};
    private static final int NOTICE_ID = 1;
    private static final String NOTICE = "All lines are running normally. Thank you for using Astar.";

    static class Account {
        String email, salt, passHash, referralCode, proxyPass;
        String referrer = "", subEmail = "", validTime = "0", lineToken;
        int rewardTime;
        final List<Message> messages = new ArrayList<>();
    }

    private static class Message {
        final int id;
        final String text;
        boolean read;

        Message(int id, String text) {
            this.id = id;
            this.text = text;
        }
    }

    /** A refusal: becomes {nCode, strText, chStrText}. */
    private static class Refusal extends RuntimeException {
        final int code;
        final String chText;

        Refusal(int code, String text, String chText) {
            super(text);
            this.code = code;
            this.chText = chText;
        }
    }

    private final HttpServer server;
    private final ExecutorService executor;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> accounts = new HashMap<>();      // by lower-case email
    private final Map<String, Account> byReferralCode = new HashMap<>();
    private final Map<String, String> passTokens = new HashMap<>();     // unused login token -> email key
    private final Map<String, Map<String, String>> lastForms = new HashMap<>();
    private int nextMessageId = 1;
    private int nextOrder = 1;

    private AstarApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "astar-stub-api");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/astarnew/", this::exchange);
    }

    public static AstarApiServer start(int port) throws IOException {
        AstarApiServer s = new AstarApiServer(port);
        s.server.start();
        return s;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        AstarApiServer s = start(Integer.parseInt(args[0]));
        System.out.println("Astar stand-in API server on http://127.0.0.1:" + s.getPort() + "/astarnew");
    }

    // ---- Java API (createAccount as /user/register) ----

    public synchronized String createAccount(String email, String password) {
        try {
            return register(email, password, null).referralCode;
        } catch (Refusal r) {
            throw new IllegalArgumentException(r.getMessage());
        }
    }

    public synchronized int addUserMessage(String email, String text) {
        return addMessage(known(email), text);
    }

    public synchronized Map<String, String> lastForm(String path) {
        Map<String, String> form = lastForms.get(path);
        return form == null ? null : new LinkedHashMap<>(form);
    }

    public synchronized boolean checkPassword(String email, String password) {
        Account a = accounts.get(key(email));
        return a != null && a.passHash.equals(passHash(password, a.salt));
    }

    Account known(String email) {
        Account a = accounts.get(key(email));
        if (a == null) throw new IllegalArgumentException("no account " + email);
        return a;
    }

    // ---- HTTP ----

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring("/astarnew".length());
            if (!"POST".equals(ex.getRequestMethod())) {
                send(ex, 405, "only POST");
                return;
            }
            Map<String, String> form = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), form);
            parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), form);
            String host = ex.getRequestHeaders().getFirst("Host");
            if (host == null) host = "127.0.0.1:" + getPort();
            JSONObject answer = handle(path, form, host);
            if (answer == null) send(ex, 404, "no such path: " + path);
            else send(ex, 200, answer.toJSONString());
        } catch (RuntimeException e) {
            send(ex, 500, String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    private static void parseForm(String raw, Map<String, String> form) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", status == 200 ? "application/json; charset=utf-8" : "text/plain; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Answers one request, or null for an unknown path. */
    private synchronized JSONObject handle(String path, Map<String, String> f, String host) {
        lastForms.put(path, f);
        switch (path) {
            case "/NewVPN/getProxyList": {
                String s = newToken();
                return sealed(s, s + AES_SALT, () -> proxyList(f, host, s));
            }
            case "/NewVPN/getProxy": {
                String s = blank(f.get("strtoken")) ? newToken() : f.get("strtoken");
                return sealed(s, s + AES_SALT, () -> proxy(f, s));
            }
            case "/user/othercharge":
                return sealed(newToken(), AES_SALT, () -> order(f));
            default:
        }
        try {
            switch (path) {
                case "/user/register":
                    register(f.get("strlognid"), f.get("strpassword"), f.get("referrerCode"));
                    return ok(null, "Registration succeeded", "注册成功");
                case "/user/loginCode": return loginCode(f);
                case "/user/login": return login(f);
                case "/user/signOut": account(f).lineToken = null; return ok(null, "Signed out", "已退出登录");
                case "/user/getBackPass": return backPass(f);
                case "/user/changePassword": return changePassword(f);
                case "/user/setSubEmail": return subEmail(f);
                case "/user/informationFeedback": return feedback(f);
                case "/user/userInfo":
                case "/user/getUserData": return ok(userJson(account(f)), "success", "成功");
                case "/user/bindReferrer": return bindReferrer(f);
                case "/user/receiveRewardTime": return receiveRewardTime(f);
                case "/user/getActivityConfig": return activityConfig();
                case "/user/getPCProductPrice": return productPrice();
                case "/user/getPayType": return payTypes(f);
                case "/NewVPN/getNoticeMess": return notice();
                case "/NewVPN/getUserBackNoticeMessList": return userMessage(f);
                case "/NewVPN/seeUserMess": return seeUserMessage(f);
                case "/NewVPN/getRefreshClientInfo": return clientInfo(f);
                default: return null;
            }
        } catch (Refusal r) {
            return refusal(r);
        }
    }

    // ---- /user ----

    private Account register(String email, String password, String referrerCode) {
        check(!blank(email) && EMAIL.matcher(email.trim()).matches(), 1,
                "Please enter a valid email address", "请输入正确的邮箱地址");
        check(!accounts.containsKey(key(email)), 2,
                "This email is already registered", "该邮箱已被注册");
        checkNewPassword(password);
        Account referrer = null;
        if (!blank(referrerCode)) {
            referrer = byReferralCode.get(referrerCode.trim().toUpperCase());
            check(referrer != null, 3, "The referral code does not exist", "邀请码不存在");
        }
        Account a = new Account();
        a.email = email.trim();
        a.salt = randomHex(8);
        a.passHash = passHash(password, a.salt);
        a.proxyPass = randomHex(16);
        do {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 6; i++) code.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
            a.referralCode = code.toString();
        } while (byReferralCode.containsKey(a.referralCode));
        if (referrer != null) a.referrer = referrer.referralCode;
        accounts.put(key(email), a);
        byReferralCode.put(a.referralCode, a);
        addMessage(a, "Welcome to Astar, " + a.email + "! Your account is ready.");
        return a;
    }

    private JSONObject loginCode(Map<String, String> f) {
        Account a = account(f);
        String token = newToken();
        passTokens.put(token, key(a.email));
        JSONObject data = new JSONObject(true);
        data.put("strSalt", a.salt);
        data.put("strPassToken", token);
        return ok(data, "success", "成功");
    }

    private JSONObject login(Map<String, String> f) {
        Account a = account(f);
        String token = f.get("strrandompasscode");
        check(!blank(token) && key(a.email).equals(passTokens.get(token)), 11,
                "The login code has expired, please try again", "登录码已失效，请重试");
        passTokens.remove(token);
        check(md5(a.passHash + token).equals(f.get("strpasstoken")), 12,
                "Wrong email or password", "邮箱或密码错误");
        return ok(userJson(a), "Login succeeded", "登录成功");
    }

    private JSONObject backPass(Map<String, String> f) {
        Account a = account(f);
        return ok(null, "A password reset email has been sent to " + a.email,
                "重置密码邮件已发送至 " + a.email);
    }

    /** ChangePassEvent sends both passwords plain. */
    private JSONObject changePassword(Map<String, String> f) {
        Account a = account(f);
        String old = f.get("oldPassword");
        check(old != null && a.passHash.equals(passHash(old, a.salt)), 21,
                "The old password is wrong", "原密码错误");
        String password = f.get("newPassword");
        checkNewPassword(password);
        a.passHash = passHash(password, a.salt);
        return ok(null, "Password changed", "密码修改成功");
    }

    private JSONObject subEmail(Map<String, String> f) {
        Account a = account(f);
        String sub = f.get("subEmail");
        check(!blank(sub) && EMAIL.matcher(sub.trim()).matches(), 1,
                "Please enter a valid email address", "请输入正确的邮箱地址");
        check(!sub.trim().equalsIgnoreCase(a.email), 31,
                "The backup email must differ from the account email", "备用邮箱不能与账号邮箱相同");
        a.subEmail = sub.trim();
        return ok(null, "Backup email saved", "备用邮箱已保存");
    }

    private JSONObject feedback(Map<String, String> f) {
        account(f);
        check(!blank(f.get("message")), 41, "Please enter your feedback", "请输入反馈内容");
        return ok(null, "Thank you for your feedback", "感谢您的反馈");
    }

    private JSONObject bindReferrer(Map<String, String> f) {
        Account a = account(f);
        check(a.referrer.isEmpty(), 51, "A referrer is already bound", "已绑定邀请人");
        String code = f.get("referrerCode");
        Account referrer = blank(code) ? null : byReferralCode.get(code.trim().toUpperCase());
        check(referrer != null, 3, "The referral code does not exist", "邀请码不存在");
        check(referrer != a, 52, "You cannot bind your own referral code", "不能绑定自己的邀请码");
        a.referrer = referrer.referralCode;
        return ok(null, "Referrer bound", "邀请人绑定成功");
    }

    /** Moves the reward days into the valid time; refused while there are none (always, for the app). */
    private JSONObject receiveRewardTime(Map<String, String> f) {
        Account a = account(f);
        check(a.rewardTime > 0, 61, "There is no reward time to receive", "暂无可领取的奖励时间");
        Calendar until = Calendar.getInstance();
        try {
            Date current = dateFormat().parse(a.validTime);
            if (current.after(until.getTime())) until.setTime(current);
        } catch (java.text.ParseException e) {
            // "0" or an unknown form: count from now
        }
        until.add(Calendar.DAY_OF_MONTH, a.rewardTime);
        a.validTime = dateFormat().format(until.getTime());
        a.rewardTime = 0;
        return ok(null, "Reward time received", "奖励时间领取成功");
    }

    private JSONObject activityConfig() {
        Calendar end = Calendar.getInstance();
        end.add(Calendar.MONTH, 1);
        JSONObject data = new JSONObject(true);
        data.put("id", 1);
        data.put("dtStartTime", dateFormat().format(new Date()));
        data.put("dtEndTime", dateFormat().format(end.getTime()));
        return ok(data, "success", "成功");
    }

    private JSONObject productPrice() {
        JSONArray list = new JSONArray();
        for (Object[] p : PRODUCTS) {
            JSONObject item = new JSONObject(true);
            item.put("productPriceId", p[0]);
            item.put("name", p[1]);
            item.put("cnName", p[2]);
            item.put("price", p[3]);
            list.add(item);
        }
        // The yearly plan against paying month by month.
        BigDecimal monthly = new BigDecimal((String) PRODUCTS[0][3]);
        BigDecimal ave = new BigDecimal((String) PRODUCTS[2][3]).divide(BigDecimal.valueOf(12), 2, RoundingMode.HALF_UP);
        BigDecimal per = BigDecimal.ONE.subtract(ave.divide(monthly, 4, RoundingMode.HALF_UP))
                .multiply(BigDecimal.valueOf(100)).setScale(0, RoundingMode.HALF_UP);
        JSONObject data = new JSONObject(true);
        data.put("productPriceList", list);
        data.put("aveMonthMoney", ave.toPlainString());
        data.put("per", per.toPlainString());
        return ok(data, "success", "成功");
    }

    private JSONObject payTypes(Map<String, String> f) {
        account(f);
        JSONArray list = new JSONArray();
        for (String[] p : PAY_TYPES) {
            JSONObject item = new JSONObject(true);
            item.put("pmId", p[0]);
            item.put("pic", p[1]);
            list.add(item);
        }
        JSONObject data = new JSONObject(true);
        data.put("payTypeList", list);
        return ok(data, "success", "成功");
    }

    /** An order that nothing ever pays. */
    private JSONObject order(Map<String, String> f) {
        account(f);
        Object[] product = null;
        for (Object[] p : PRODUCTS) if (p[0].equals(f.get("productPriceId"))) product = p;
        check(product != null, 71, "This product does not exist", "该商品不存在");
        boolean payType = false;
        for (String[] p : PAY_TYPES) payType |= p[0].equals(f.get("pmId"));
        check(payType, 72, "This payment method is not available", "该支付方式不可用");
        int months = (Integer) product[4];
        JSONObject data = new JSONObject(true);
        data.put("pmId", f.get("pmId"));
        data.put("strSN", "AS" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", nextOrder++));
        data.put("productPriceId", product[0]);
        data.put("amount", product[3]);
        data.put("currency", "USD");
        data.put("title", "Astar VIP " + months + (months == 1 ? " month" : " months"));
        data.put("cnTitle", "Astar 会员 " + months + " 个月");
        return ok(data, "success", "成功");
    }

    // ---- /NewVPN ----

    private JSONObject proxyList(Map<String, String> f, String host, String token) {
        Account a = account(f);
        a.lineToken = token;
        JSONArray lines = new JSONArray();
        for (Object[] l : LINES) {
            JSONObject line = new JSONObject(true);
            line.put("i", l[0]);
            line.put("c", "https://" + host);
            line.put("p", l[2]);
            line.put("n", l[1]);
            line.put("l", l[3]);
            lines.add(line);
        }
        JSONObject data = new JSONObject(true);
        data.put("d", lines);
        return ok(data, "success", "成功");
    }

    private JSONObject proxy(Map<String, String> f, String token) {
        Account a = account(f);
        check(a.lineToken != null && a.lineToken.equals(token), 81,
                "The line list has expired, please refresh it", "线路列表已过期，请刷新");
        Object[] line = null;
        for (Object[] l : LINES) if (String.valueOf(l[0]).equals(f.get("lid"))) line = l;
        check(line != null, 82, "This line does not exist", "该线路不存在");
        check((Integer) line[3] != 2 || !"0".equals(a.validTime), 83,
                "This line is for members only", "该线路仅限会员使用");
        String domain = "line" + line[0] + ".example.invalid";
        JSONObject data = new JSONObject(true);
        data.put("domain", domain);
        data.put("port", 443);
        data.put("pass", a.proxyPass);
        data.put("mds", domain);
        return ok(data, "success", "成功");
    }

    private JSONObject notice() {
        JSONObject data = new JSONObject(true);
        data.put("id", NOTICE_ID);
        data.put("mess", NOTICE);
        return ok(data, "success", "成功");
    }

    private JSONObject userMessage(Map<String, String> f) {
        Account a = account(f);
        for (Message m : a.messages) {
            if (!m.read) {
                JSONObject data = new JSONObject(true);
                data.put("lId", m.id);
                data.put("msg", m.text);
                return ok(data, "success", "成功");
            }
        }
        throw new Refusal(91, "No new message", "暂无新消息");
    }

    private JSONObject seeUserMessage(Map<String, String> f) {
        Account a = account(f);
        for (Message m : a.messages) {
            if (String.valueOf(m.id).equals(f.get("lid"))) {
                m.read = true;
                return ok(null, "success", "成功");
            }
        }
        throw new Refusal(92, "This message does not exist", "该消息不存在");
    }

    private JSONObject clientInfo(Map<String, String> f) {
        String platform = f.get("strvcode");
        check("android".equals(platform), 101, "No client for this platform", "该平台暂无客户端");
        JSONObject data = new JSONObject(true);
        data.put("strvcode", platform);
        data.put("version", "1.2.1");
        data.put("versionCode", 121);
        data.put("url", "https://example.com/astar/astar-1.2.1.apk");
        data.put("mess", "Astar for Android 1.2.1");
        return ok(data, "success", "成功");
    }

    // ---- helpers ----

    private JSONObject userJson(Account a) {
        boolean unread = false;
        for (Message m : a.messages) unread |= !m.read;
        JSONObject data = new JSONObject(true);
        data.put("email", a.email);
        data.put("nCurrValidTime", a.validTime);
        data.put("rewardTime", a.rewardTime);
        data.put("referralCode", a.referralCode);
        data.put("referrer", a.referrer);
        data.put("subEmailData", a.subEmail);
        data.put("nNotifyStatus", unread ? 1 : 0);
        return data;
    }

    private Account account(Map<String, String> f) {
        Account a = accounts.get(key(f.get("strlognid")));
        check(a != null, 4, "This account does not exist", "该账号不存在");
        return a;
    }

    private void checkNewPassword(String password) {
        check(password != null && password.length() >= 6 && password.length() <= 32, 5,
                "The password must be 6 to 32 characters", "密码长度须为 6 到 32 位");
    }

    private int addMessage(Account a, String text) {
        int id = nextMessageId++;
        a.messages.add(new Message(id, text));
        return id;
    }

    private static void check(boolean ok, int code, String text, String chText) {
        if (!ok) throw new Refusal(code, text, chText);
    }

    private static JSONObject ok(JSONObject data, String text, String chText) {
        JSONObject r = new JSONObject(true);
        r.put("nCode", 0);
        r.put("strText", text);
        r.put("chStrText", chText);
        r.put("jsonObject", data == null ? new JSONObject() : data);
        return r;
    }

    private static JSONObject refusal(Refusal e) {
        JSONObject r = new JSONObject(true);
        r.put("nCode", e.code);
        r.put("strText", e.getMessage());
        r.put("chStrText", e.chText);
        return r;
    }

    /**
     * {s, startIndex, endIndex, d}: d is the answer AES/ECB/PKCS5Padding-encrypted with
     * md5hex(keySource).substring(startIndex, endIndex), Base64.
     */
    private JSONObject sealed(String s, String keySource, Supplier<JSONObject> body) {
        JSONObject inner;
        try {
            inner = body.get();
        } catch (Refusal r) {
            inner = refusal(r);
        }
        int start = random.nextInt(17);
        String key = md5(keySource).substring(start, start + 16);
        JSONObject out = new JSONObject(true);
        out.put("s", s);
        out.put("startIndex", start);
        out.put("endIndex", start + 16);
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] enc = cipher.doFinal(inner.toJSONString().getBytes(StandardCharsets.UTF_8));
            out.put("d", Base64.getEncoder().encodeToString(enc));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return out;
    }

    /** The stored password form: the MD5 of the password's MD5 and the account's salt, as LoginEvent builds it. */
    private static String passHash(String password, String salt) {
        return md5(md5(password) + salt);
    }

    static String md5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String newToken() {
        return randomHex(32);
    }

    private String randomHex(int length) {
        StringBuilder hex = new StringBuilder();
        while (hex.length() < length) hex.append(Integer.toHexString(random.nextInt(16)));
        return hex.toString();
    }

    private static SimpleDateFormat dateFormat() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    private static String key(String email) {
        return email == null ? "" : email.trim().toLowerCase();
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
