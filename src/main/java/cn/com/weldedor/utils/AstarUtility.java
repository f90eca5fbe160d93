/*
 * Static helpers built on the CacheObject key-value cache and NUtil. Route and DNS settings are
 * stored in the cache and pushed to NUtil by their setters; the getters treat -1 as unset and
 * write a default through the setter on first read, so NUtil is configured then too. Server
 * addresses come from AstarConstants.SERVER_LINE followed by the comma-separated rootUrl cache
 * entry: getDomain turns one of them into a base URL, and setGoogleDefaultDomain turns all of
 * them, plus the line list, into NUtil's direct-domain list. The rest check JSON, email, line
 * choice and network state, and refresh geo data at most weekly.
 */
package cn.com.weldedor.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.com.weldedor.param.AstarConstants;
import cn.com.weldedor.param.CacheObject;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belvetec.ang.NUtil;
import com.belvetec.ang.util.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.apache.commons.lang3.time.DateUtils;

public class AstarUtility {

    /**
     * Any exception thrown while parsing as a JSON object gives false, and so does blank text,
     * which parses to null.
     */
    public static boolean isJson(String value) {
        try {
            return JSONObject.parseObject(value) != null;
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * Open and close errors are only printed, not thrown; the decoded bitmap is wrapped without a
     * Resources object.
     */
    public static Drawable getResBankDrawable(Context context, String fileName) {
        AssetManager assetManager = context.getAssets();
        InputStream stream = null;

        try {
            stream = assetManager.open(fileName);
        } catch (IOException e) {
            e.printStackTrace();
        }

        Bitmap bitmap = BitmapFactory.decodeStream(stream);
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new BitmapDrawable(bitmap);
    }


    /**
     * Generated once and stored as clientUUID, so later calls return the same value; a blank
     * stored value causes a new one.
     */
    public static String  getUUID(){
        String uuid = CacheObject.getInstance().getString("clientUUID", "");
        if(StringUtils.isBlank(uuid)){
            uuid = UUID.randomUUID().toString();
            CacheObject.getInstance().putString("clientUUID",uuid);
        }
        return uuid;
    }

    /**
     * -1 marks an unset entry: the first call stores 0 through setRouteStatus, which also hands
     * "0" to NUtil, and returns 0.
     */
    public static Integer getRouteStatus(){
        Integer routeState = CacheObject.getInstance().getInt("routeState", -1);
        if(routeState == -1){
            routeState = 0;
            setRouteStatus(routeState);
        }
        return routeState;
    }


    public static void setRouteStatus(Integer routeState){
        CacheObject.getInstance().putInt("routeState",routeState);
        NUtil.INSTANCE.setRouteServer(String.valueOf(routeState));
    }


    /**
     * Same pattern as getRouteStatus, but the default written on first read is 1.
     */
    public static Integer getDNSStatus(){
        Integer dnsState = CacheObject.getInstance().getInt("dnsState",-1);
        if(dnsState == -1){
            dnsState = 1;
            setDNSStatus(dnsState);
        }
        return dnsState;
    }


    /**
     * Worked cases: 1 gives setDNSServer(false) and no self DNS; 2 gives true and none; 3 gives
     * false plus the cached rootDns; 4 gives true plus rootDns. Any other value acts like 2, and a
     * blank rootDns still clears the self DNS.
     */
    public static void setDNSStatus(Integer dnsState){
        CacheObject.getInstance().putInt("dnsState",dnsState);
        if(dnsState == 1 || dnsState == 3){
            NUtil.INSTANCE.setDNSServer(false);
        }else{
            NUtil.INSTANCE.setDNSServer(true);
        }
        if(dnsState != 3 && dnsState != 4){
            setSelfDNSServer("");
        }else{
            String dns = CacheObject.getInstance().getString("rootDns","");
            if(StringUtils.isNotBlank(dns)){
                setSelfDNSServer(dns);
            }else{
                setSelfDNSServer("");
            }
        }
    }

    public static void setSelfDNSServer(String selfDNSServer){
        NUtil.INSTANCE.setSelfDNSServer(selfDNSServer);
    }


    public static String getLangCache() {
        return CacheObject.getInstance().getString("manyLang", "");
    }


    /**
     * The app locale wins over the system one; only a language of "zh" gives "zh", so French or an
     * empty language yields "en".
     */
    public static String getParamLocal (Context context) {

        Locale locale = MultiLanguageUtils.getSysPreferredLocale();
        Locale appLocale = MultiLanguageUtils.getAppLocale(context);
        String language;
        // Fall back to the system locale when no app locale is set
        if (appLocale == null) {
            language = locale.getLanguage();
        } else {
            language = appLocale.getLanguage();
        }
        String param = "en";
        if(language.equals("zh")){
            param = "zh";
        }
        return param;
    }

    /**
     * True only when the id of currentLine equals the "i" field of some entry in the line list. A
     * blank line list or a blank currentLine returns false.
     */
    public static boolean validateLine(){
        String rootLine = CacheObject.getInstance().getString("line", "");
        if(StringUtils.isBlank(rootLine)){
            return false;
        }
        boolean validate = false;
        String currentLine = CacheObject.getInstance().getString("currentLine", "");
        if(StringUtils.isBlank(currentLine)){
            return false;
        }
        // getIntValue reads a missing "id" or "i" as 0, so such entries match each other; the loop
        // does not stop at the first match, which leaves the result unchanged.
        JSONObject currentLineJSON = JSONObject.parseObject(currentLine);
        Integer id = currentLineJSON.getIntValue("id");
        JSONArray rootLineArray = JSON.parseArray(rootLine);
        for(int i = 0; i < rootLineArray.size(); i++){
            JSONObject item = rootLineArray.getJSONObject(i);
            if(item.getIntValue("i") == id){
                validate = true;
            }
        }
        return validate;
    }


    /**
     * Collects a comma-separated list of "domain:" entries and bare IPs and passes it to NUtil as
     * the default direct domains; nothing happens when the line list is blank.
     */
    public static void setGoogleDefaultDomain(){
        String rootLine = CacheObject.getInstance().getString("line", "");
        if(StringUtils.isBlank(rootLine)){
            return;
        }
        JSONArray rootLineArray = JSONArray.parseArray(rootLine);
        Set<String> domainSet = new HashSet<>();
        for(int i = 0; i < rootLineArray.size(); i++){
            JSONObject lineObject = rootLineArray.getJSONObject(i);
            String url = lineObject.getString("c");
            url = url.replace("https://","");
            url = url.split(":")[0];
            String domain = url.substring(url.indexOf(".") + 1);
            domainSet.add(domain);
        }

        StringBuffer domainsBuffer = new StringBuffer();
        // These eight fixed entries always lead the list, before the derived ones.
        domainsBuffer.append("domain:zerossl.ocsp.sectigo.com").append(",")
                .append("domain:ocsp.usertrust.com").append(",")
                .append("domain:api.paymentwall.com").append(",")
                .append("domain:payssion.com").append(",")
                .append("domain:95516.com").append(",")
                .append("domain:alipay.com").append(",")
                .append("domain:alicdn.com").append(",")
                .append("domain:alipayobjects.com");


        for(String domain:domainSet){
            domainsBuffer.append(",").append("domain:").append(domain);
        }
        List<String> rootUrlList = rootUrl2List();
        List<String> urlList = new ArrayList<>();
        for(String line:AstarConstants.SERVER_LINE){
            urlList.add(line);
        }
        for(String rootUrl:rootUrlList){
            urlList.add(rootUrl);
        }

        // Entries without an ip prefix lose their first character and are added as domains; "ip"
        // or "ips" entries lose the prefix and port, then go in bare when Utils.isPureIpAddress
        // accepts them, else as a domain, so "ipsHOST:8443" adds "domain:HOST" for a host name
        // HOST.
        for(String line:urlList){
            if(!line.startsWith("ip")){
                line = line.substring(1);
                domainsBuffer.append(",").append("domain:").append(line);
            }else{
                line = line.replaceFirst("^ips?","");
                line = line.split(":")[0];
                if(Utils.INSTANCE.isPureIpAddress(line)){
                    domainsBuffer.append(",").append(line);
                }else{
                    domainsBuffer.append(",").append("domain:").append(line);
                }
            }
        }

        NUtil.INSTANCE.setDefaultDirectDomain(domainsBuffer.toString());
    }


    /**
     * Splits the cached rootUrl on commas without trimming; a blank value gives an empty list, and
     * "a,,b" gives three items with an empty middle one.
     */
    public static List<String> rootUrl2List(){
        List<String> rootUrlList = new ArrayList<>();
        String rootUrl = CacheObject.getInstance().getString("rootUrl", "");
        if(StringUtils.isNotBlank(rootUrl)){
            String[] arr = rootUrl.split(",");
            for(String item:arr){
                rootUrlList.add(item);
            }
        }
        return rootUrlList;
    }


    /**
     * Returns false when there is no connectivity manager or no active network, but true when the
     * check throws.
     */
    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE); // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
            if (connMgr != null) {
                NetworkInfo activeNetworkInfo = connMgr.getActiveNetworkInfo(); // 获取网络连接管理的对象
                if (activeNetworkInfo != null) {
                    return activeNetworkInfo.isAvailable();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
        return false;
    }


    public static boolean validateEmail(String email) {
        Pattern p = Pattern.compile("^([a-zA-Z0-9_-])+(.[a-zA-Z0-9_-]{1,}){0,}@([a-zA-Z0-9_-])+((\\.[a-zA-Z0-9_-]{2,}){1,})$");
        Matcher m = p.matcher(email);
        return m.matches();
    }

    public static String getDomain(){
        int index = CacheObject.getInstance().getInt("lineIndex", 0);
        String url = null;
        List<String> rootUrlList = rootUrl2List();
        List<String> urlList = new ArrayList<>();
        for(String line:AstarConstants.SERVER_LINE){
            urlList.add(line);
        }
        for(String rootUrl:rootUrlList){
            urlList.add(rootUrl);
        }
        // A stored index past the end of the combined list is reset to 0 and saved, e.g. index 5
        // with four entries picks the first.
        if(index > (urlList.size() - 1)){
            index = 0;
            CacheObject.getInstance().putInt("lineIndex",index);
        }

        url = urlList.get(index);
        String returnUrl = null;
        // Non-ip entries get a host prefix of "a", the current time as yyyyMMddHH and "s", so the
        // host changes each hour; "ips" entries use https and "ip" entries plain http, all on the
        // /astarnew path.
        if(!url.startsWith("ip")){
            String line = "a" + DateFormatUtils.format(new Date(),"yyyyMMddHH") + "s" + url;
            returnUrl = "https://" + line + "/astarnew";
        }else{
            if(url.startsWith("ips")){
                url = url.replace("ips","");
                returnUrl = "https://" + url + "/astarnew";
            }else{
                url = url.replace("ip","");
                returnUrl = "http://" + url + "/astarnew";
            }
        }
        return returnUrl;
    }

    /**
     * Same hourly scheme as getDomain with "n" and "d" around the time, ending in "/" with no
     * path.
     */
    public static String getRandomDomain(String url){
        String line = "n" + DateFormatUtils.format(new Date(),"yyyyMMddHH") + "d" + url;
        return "https://" + line + "/";
    }


    /**
     * Refreshes when no date is stored or when the stored date plus one week is before now: a date
     * stored on the 1st triggers from midnight on the 8th. An unparsable stored date is printed
     * and skips the refresh.
     */
    public static void refreshGeo(Context context){
        boolean update = false;
        Date current = new Date();
        String geoRefreshTime = CacheObject.getInstance().getString("geoRefreshTime", "");
        if(StringUtils.isBlank(geoRefreshTime)){
            update = true;
        }else{
            try{
                Date geoRefreshDate = DateUtils.parseDate(geoRefreshTime,"yyyy-MM-dd");
                Date  expireDate = DateUtils.addWeeks(geoRefreshDate,1);
                if(expireDate.before(current)){
                    update = true;
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }
        if(update){
           // Today's date is saved right after downloadGeo is called, so the next refresh waits
           // another week.
           NUtil.INSTANCE.downloadGeo(context);
           String currentTime = DateFormatUtils.format(current, "yyyy-MM-dd");
           CacheObject.getInstance().putString("geoRefreshTime",currentTime);
        }
    }

}
