// Stand-in for the proxy core, a native Go library (libv2ray) that can't be had here. It takes the
// JSON configuration the VPN service builds, refuses one that names no outbound proxy server (an
// outbound other than freedom / blackhole / dns with a server address), and reports running until
// stopped. It MOVES NO TRAFFIC: it opens no port, never reads the TUN device and resolves nothing.
// getLastConfig() lets tests read the configuration it was last given.
package libv2ray;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Libv2ray {
    private static String lastConfig;
    private static boolean running;

    private Libv2ray() {
    }

    /**
     * Starts the core with the given configuration on the TUN device tunFd; throws when the
     * configuration has no outbound server or the core already runs.
     */
    public static synchronized void startCore(String config, int tunFd) throws Exception {
        lastConfig = config;
        if (running) {
            throw new IllegalStateException("core already running");
        }
        if (!hasOutboundServer(config)) {
            throw new IllegalArgumentException("configuration has no outbound server");
        }
        running = true;
    }

    public static synchronized void stopCore() {
        running = false;
    }

    public static synchronized boolean isRunning() {
        return running;
    }

    // The configuration last passed to startCore, accepted or not; null before the first start.
    public static synchronized String getLastConfig() {
        return lastConfig;
    }

    private static boolean hasOutboundServer(String config) {
        try {
            JSONArray outbounds = new JSONObject(config).getJSONArray("outbounds");
            for (int i = 0; i < outbounds.length(); i++) {
                JSONObject outbound = outbounds.getJSONObject(i);
                String protocol = outbound.optString("protocol");
                JSONObject settings = outbound.optJSONObject("settings");
                if (settings == null || "freedom".equals(protocol) || "blackhole".equals(protocol)
                        || "dns".equals(protocol)) {
                    continue;
                }
                if (hasAddress(settings.optJSONArray("servers")) || hasAddress(settings.optJSONArray("vnext"))) {
                    return true;
                }
            }
        } catch (JSONException e) {
            return false;
        }
        return false;
    }

    private static boolean hasAddress(JSONArray servers) throws JSONException {
        if (servers == null) {
            return false;
        }
        for (int i = 0; i < servers.length(); i++) {
            if (!servers.getJSONObject(i).optString("address").trim().isEmpty()) {
                return true;
            }
        }
        return false;
    }
}
