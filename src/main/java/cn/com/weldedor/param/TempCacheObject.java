package cn.com.weldedor.param;

/**
 * In-memory state shared between the async events and the screens for the life of the process.
 */
public class TempCacheObject {
    // Login handshake (LoginCodeCallback -> LoginEvent).
    public static volatile String strSalt = "";
    public static volatile String strPassToken = "";

    // Token of the last line list, sent with the single line request.
    public static volatile String token = "";

    // Node of the selected line (SingleHttpCallback -> NUtil.saveServer).
    public static volatile String domain = "";
    public static volatile int port = 0;
    public static volatile String pass = "";
    public static volatile String mds = "";

    // Account state; "0" is a normal (unpaid) account.
    public static volatile String nCurrValidTime = "0";
    public static volatile Integer nNotifyStatus = 0;
    public static volatile Integer tempRouteState = 0;

    // Messages; id -1 and text "" mean no message.
    public static volatile String userMessage = "";
    public static volatile int userMessageId = -1;
    public static volatile String sysMessage = "";
    public static volatile int sysMessageId = -1;

    // Set when the line list returns a picked line to the main screen.
    public static volatile boolean lineClickBack = false;

    // Number of this app's screens currently resumed.
    public static volatile int currentActivityShowNumber = 0;
}
