package com.belvetec.ang.util

import com.belvetec.ang.AppConfig
import org.json.JSONArray
import org.json.JSONObject

/**
 * Builds the proxy core's JSON configuration from the saved node and the proxy settings that NUtil
 * stores.
 */
object V2rayConfigUtil {
    // The one node NUtil.saveServer keeps.
    const val SELECTED_NODE = "only_selected_node"

    private const val LOOPBACK = "127.0.0.1"

    /**
     * The configuration text, or null when no node is saved.
     */
    fun getV2rayConfig(): String? {
        val node = MmkvManager.decodeServerConfig(SELECTED_NODE) ?: return null
        val proxy = node.outboundBean ?: return null
        val settings = MmkvManager.settingsStorage()

        val fakeDns = settings.decodeBool(AppConfig.PREF_FAKE_DNS_ENABLED, false)
        val sniffing = JSONObject().put("enabled", true)
            .put("destOverride", JSONArray(if (fakeDns) listOf("http", "tls", "fakedns") else listOf("http", "tls")))
        val httpPort = Utils.parseInt(settings.decodeString(AppConfig.PREF_HTTP_PORT), AppConfig.PORT_HTTP.toInt())
        val inbounds = JSONArray()
            .put(
                JSONObject().put("tag", "socks").put("protocol", "socks").put("listen", LOOPBACK)
                    .put("port", AppConfig.PORT_SOCKS.toInt())
                    .put("settings", JSONObject().put("auth", "noauth").put("udp", true))
                    .put("sniffing", sniffing)
            )
            .put(
                JSONObject().put("tag", "http").put("protocol", "http").put("listen", LOOPBACK)
                    .put("port", httpPort)
            )

        val outbounds = JSONArray()
            .put(proxy.toJson().put("tag", "proxy"))
            .put(JSONObject().put("tag", "direct").put("protocol", "freedom"))
            .put(JSONObject().put("tag", "block").put("protocol", "blackhole"))

        val config = JSONObject()
            .put("log", JSONObject().put("loglevel", "warning"))
            .put("inbounds", inbounds)
            .put("outbounds", outbounds)
            .put("routing", JSONObject().put("domainStrategy", "IPIfNonMatch").put("rules", routingRules()))
        dnsServers(fakeDns)?.let { config.put("dns", JSONObject().put("servers", it)) }
        return config.toString()
    }

    /**
     * The self DNS server when one is set, else "".
     */
    fun selfDnsServer(): String =
        MmkvManager.settingsStorage().decodeString(AppConfig.PREF_VPN_DNS_SELF_SERVER)?.trim() ?: ""

    /**
     * Fake DNS first when on, then the self DNS server, then the device's own resolver when local
     * DNS is on; null when none applies (the core then resolves as it does by default).
     */
    private fun dnsServers(fakeDns: Boolean): JSONArray? {
        val localDns = MmkvManager.settingsStorage().decodeBool(AppConfig.PREF_LOCAL_DNS_ENABLED, false)
        val servers = JSONArray()
        if (fakeDns) {
            servers.put("fakedns")
        }
        selfDnsServer().let { if (it.isNotEmpty()) servers.put(it) }
        if (localDns) {
            servers.put("localhost")
        }
        return if (servers.length() > 0) servers else null
    }

    /**
     * Direct domains and addresses first, then the route mode: 0 everything through the proxy,
     * 1 private addresses direct, 2 mainland China sites and addresses direct, 3 both. What no rule
     * matches goes to the first outbound, the proxy.
     */
    private fun routingRules(): JSONArray {
        val settings = MmkvManager.settingsStorage()
        val routingMode = Utils.parseInt(settings.decodeString(AppConfig.PREF_ROUTING_MODE), 0)
        val entries = listOf(AppConfig.PREF_V2RAY_ROUTING_DIRECT, AppConfig.PREF_V2RAY_ROUTING_DIRECT_EN)
            .flatMap { (settings.decodeString(it) ?: "").split(",") }
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .distinct()
        val (ips, domains) = entries.partition { Utils.isPureIpAddress(it) }

        val rules = JSONArray()
        if (domains.isNotEmpty()) {
            rules.put(rule("domain", domains))
        }
        if (ips.isNotEmpty()) {
            rules.put(rule("ip", ips))
        }
        if (routingMode == 1 || routingMode == 3) {
            rules.put(rule("ip", listOf("geoip:private")))
        }
        if (routingMode == 2 || routingMode == 3) {
            rules.put(rule("domain", listOf("geosite:cn")))
            rules.put(rule("ip", listOf("geoip:cn")))
        }
        return rules
    }

    private fun rule(field: String, values: List<String>): JSONObject =
        JSONObject().put("type", "field").put("outboundTag", "direct").put(field, JSONArray(values))
}
