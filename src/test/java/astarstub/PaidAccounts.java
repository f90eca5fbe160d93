package astarstub;

/** Test code only: makes a stand-in server account paid, through the server's package-private account access. */
public final class PaidAccounts {
    private PaidAccounts() {
    }

    public static void setValidTime(AstarApiServer server, String email, String nCurrValidTime) {
        synchronized (server) {
            server.known(email).validTime = nCurrValidTime;
        }
    }

    public static void setRewardTime(AstarApiServer server, String email, int rewardTime) {
        synchronized (server) {
            server.known(email).rewardTime = rewardTime;
        }
    }
}
