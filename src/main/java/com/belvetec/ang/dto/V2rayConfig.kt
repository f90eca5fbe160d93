/*
 * Models the outbound part of a proxy node as nested mutable beans: an outbound with its protocol,
 * a settings bean with the server list, and a transport bean with optional TLS. toJson writes
 * top-down through the beans, and each companion fromJson reads the same keys back, using the
 * constructor defaults for absent keys, except protocol, which must be present. Optional parts
 * that are null or blank are left out of the JSON instead of written empty.
 */
package com.belvetec.ang.dto

import org.json.JSONArray
import org.json.JSONObject

/**
 * Parts of the proxy core configuration that a saved node holds. Each bean writes itself in the
 * core's JSON form (toJson) and reads that form back (fromJson), which is also how a node is saved.
 */
class V2rayConfig private constructor() {

    class OutboundBean(
        var tag: String = "proxy",
        var protocol: String,
        var settings: OutSettingsBean? = null,
        var streamSettings: StreamSettingsBean? = null
    ) {
        fun toJson(): JSONObject {
            val json = JSONObject().put("tag", tag).put("protocol", protocol)
            settings?.let { json.put("settings", it.toJson()) }
            streamSettings?.let { json.put("streamSettings", it.toJson()) }
            return json
        }

        companion object {
            /**
             * getString makes protocol mandatory: a missing key throws JSONException, which
             * ServerConfig.fromJson turns into null.
             */
            fun fromJson(json: JSONObject) = OutboundBean(
                json.optString("tag", "proxy"),
                json.getString("protocol"),
                json.optJSONObject("settings")?.let { OutSettingsBean.fromJson(it) },
                json.optJSONObject("streamSettings")?.let { StreamSettingsBean.fromJson(it) }
            )
        }

        class OutSettingsBean(
            var vnext: List<VnextBean>? = null,
            var servers: List<ServersBean>? = null
        ) {
            // A trojan node holds servers only; vnext (the VMess form) is never saved here.
            fun toJson(): JSONObject {
                val json = JSONObject()
                // Each ServersBean becomes one object in the "servers" array; with servers null
                // the settings object stays empty.
                servers?.let { list -> json.put("servers", JSONArray(list.map { it.toJson() })) }
                return json
            }

            companion object {
                /**
                 * Only servers is read, so vnext is null after loading.
                 */
                fun fromJson(json: JSONObject) = OutSettingsBean(
                    servers = json.optJSONArray("servers")?.let { a -> List(a.length()) { ServersBean.fromJson(a.getJSONObject(it)) } }
                )
            }

            class VnextBean(var address: String = "", var port: Int = 443)

            class ServersBean(
                var address: String = "",
                var port: Int = 443,
                var password: String = "",
                var flow: String = ""
            ) {
                fun toJson(): JSONObject {
                    val json = JSONObject().put("address", address).put("port", port).put("password", password)
                    // A blank flow is omitted and fromJson reads a missing flow as "", so a round
                    // trip keeps it blank.
                    if (flow.isNotBlank()) {
                        json.put("flow", flow)
                    }
                    return json
                }

                companion object {
                    fun fromJson(json: JSONObject) = ServersBean(
                        json.optString("address"), json.optInt("port", 443),
                        json.optString("password"), json.optString("flow")
                    )
                }
            }
        }

        class StreamSettingsBean(
            var network: String = "tcp",
            var security: String = "",
            var tlsSettings: TlsSettingsBean? = null
        ) {
            /**
             * Sets the transport security ("tls" or "" for none) and the TLS server name. The
             * caller passes no fingerprint, ALPN or REALITY values, so none are kept.
             */
            fun populateTlsSettings(
                streamSecurity: String, allowInsecure: Boolean, fingerprint: String, sni: String,
                alpns: String, publicKey: String, shortId: String, spiderX: String
            ) {
                security = streamSecurity
                // A blank streamSecurity drops any earlier TLS bean; otherwise a fresh bean
                // replaces it, holding only allowInsecure and sni as the server name.
                tlsSettings = if (streamSecurity.isBlank()) null else TlsSettingsBean(allowInsecure, sni)
            }

            fun toJson(): JSONObject {
                // fromJson reads a missing security as "", matching a stream written without it.
                val json = JSONObject().put("network", network)
                if (security.isNotBlank()) {
                    json.put("security", security)
                }
                tlsSettings?.let { json.put("tlsSettings", it.toJson()) }
                return json
            }

            companion object {
                fun fromJson(json: JSONObject) = StreamSettingsBean(
                    json.optString("network", "tcp"),
                    json.optString("security"),
                    json.optJSONObject("tlsSettings")?.let { TlsSettingsBean.fromJson(it) }
                )
            }

            class TlsSettingsBean(var allowInsecure: Boolean = false, var serverName: String = "") {
                fun toJson(): JSONObject {
                    val json = JSONObject().put("allowInsecure", allowInsecure)
                    // serverName is written only when set, so TLS without SNI yields just the
                    // allowInsecure key.
                    if (serverName.isNotBlank()) {
                        json.put("serverName", serverName)
                    }
                    return json
                }

                companion object {
                    fun fromJson(json: JSONObject) =
                        TlsSettingsBean(json.optBoolean("allowInsecure"), json.optString("serverName"))
                }
            }
        }
    }
}
