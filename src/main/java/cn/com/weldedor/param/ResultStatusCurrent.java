package cn.com.weldedor.param;

/**
 * Result of one async event: code 0 is success, any other code a failure with a message to show;
 * type is the AstarConstants event type the listener dispatches on.
 */
public class ResultStatusCurrent {
    // Code of a request that could not be made at all (no answer from the server).
    private static final int NETWORK_FAIL_CODE = -1;

    private final int code;
    private final String msg;
    private final Integer type;

    private ResultStatusCurrent(int code, String msg, Integer type) {
        this.code = code;
        this.msg = msg;
        this.type = type;
    }

    public static ResultStatusCurrent build(int code, String msg, Integer type) {
        return new ResultStatusCurrent(code, msg, type);
    }

    public static ResultStatusCurrent ok(Integer type) {
        return new ResultStatusCurrent(0, "", type);
    }

    public static ResultStatusCurrent fail(Integer type, String lang) {
        String msg;
        if ("zh".equals(lang)) {
            msg = "网络异常，请检查网络或更换线路";
        } else {
            msg = "Network error, please check the network or change the line";
        }
        return new ResultStatusCurrent(NETWORK_FAIL_CODE, msg, type);
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Integer getType() {
        return type;
    }
}
