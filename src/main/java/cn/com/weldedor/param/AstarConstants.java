package cn.com.weldedor.param;

/**
 * Event types of ResultStatusCurrent and the built-in API addresses.
 */
public class AstarConstants {
    // Event types. The screens compare them with == as well as intValue(), so every value stays
    // inside the Integer cache (-128..127): autoboxing then gives one shared object per value.
    public static final Integer ZERO_EVENT = 0;
    public static final Integer FIRST_EVENT = 1;
    public static final Integer SECOND_EVENT = 2;
    public static final Integer LINE_LIST = 3;
    public static final Integer USERDATA_EVENT = 4;
    public static final Integer USERVALID_EVENT = 5;
    public static final Integer USER_MESSAGE = 6;
    public static final Integer SYS_MESSAGE = 7;
    public static final Integer USER_MESSAGE_CLOSE = 8;
    public static final Integer ACTIVITY_CONFIG = 9;
    public static final Integer CHANGE_PASS = 10;
    public static final Integer FEEDBACK = 11;
    public static final Integer SUB_EMAIL = 12;
    public static final Integer REWARD_TIME = 13;
    public static final Integer REFERRER = 14;
    public static final Integer PRODUCT_PRICE = 15;
    public static final Integer PAY_CHANNEL = 16;
    public static final Integer PAY_SUBMIT = 17;

    /**
     * Built-in API lines (at most eight: LinesDialog names eight). A plain entry becomes
     * "https://a" + yyyyMMddHH + "s" + entry + "/astarnew" (AstarUtility.getDomain), and its
     * direct-route domain is the entry without its first character; "ip"/"ips" entries name
     * HOST:PORT directly. The real hosts are not in this code: these are reserved placeholders.
     */
    public static final String[] SERVER_LINE = {".api-one.example.invalid", ".api-two.example.invalid"};

    /**
     * Hosts asked for the current API addresses (RootUrlEvent): each becomes
     * "https://n" + yyyyMMddHH + "d" + entry + "/info?<time>". Reserved placeholders.
     */
    public static final String[] ROOT_URL_STR = {".root-one.example.invalid", ".root-two.example.invalid"};
}
