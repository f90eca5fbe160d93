package com.belvetec.ang

/**
 * Preference keys, local ports and broadcast values shared by NUtil, the proxy service and the main
 * screen.
 */
object AppConfig {
    // Keys of the MMKV settings storage (MmkvManager.ID_SETTING).
    const val PREF_V2RAY_ROUTING_DIRECT = "pref_v2ray_routing_direct"
    const val PREF_V2RAY_ROUTING_DIRECT_EN = "pref_v2ray_routing_direct_en"
    const val PREF_LOCAL_DNS_ENABLED = "pref_local_dns_enabled"
    const val PREF_FAKE_DNS_ENABLED = "pref_fake_dns_enabled"
    const val PREF_VPN_DNS = "pref_vpn_dns"
    const val PREF_VPN_DNS_SELF_SERVER = "pref_vpn_dns_self_server"
    const val PREF_ROUTING_MODE = "pref_routing_mode"
    const val PREF_HTTP_PORT = "pref_http_port"

    // Local proxy ports of the core, on the loopback address only.
    const val PORT_SOCKS = "10808"
    const val PORT_HTTP = "10809"

    // Broadcast to the main screen; the int extra "key" holds one of the MSG_STATE values.
    const val BROADCAST_ACTION_ACTIVITY = "com.belvetec.ang.action.activity"
    const val MSG_STATE_RUNNING = 11
    const val MSG_STATE_NOT_RUNNING = 12
    const val MSG_STATE_START_SUCCESS = 31
    const val MSG_STATE_START_FAILURE = 32
    const val MSG_STATE_STOP_SUCCESS = 41
}
