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
            fun toJson(): JSONObject {
                val json = JSONObject()
                vnext?.let { list -> json.put("vnext", JSONArray(list.map { it.toJson() })) }
                servers?.let { list -> json.put("servers", JSONArray(list.map { it.toJson() })) }
                return json
            }

            companion object {
                fun fromJson(json: JSONObject) = OutSettingsBean(
                    json.optJSONArray("vnext")?.let { a -> List(a.length()) { VnextBean.fromJson(a.getJSONObject(it)) } },
                    json.optJSONArray("servers")?.let { a -> List(a.length()) { ServersBean.fromJson(a.getJSONObject(it)) } }
                )
            }

            class VnextBean(var address: String = "", var port: Int = 443) {
                fun toJson(): JSONObject = JSONObject().put("address", address).put("port", port)

                companion object {
                    fun fromJson(json: JSONObject) =
                        VnextBean(json.optString("address"), json.optInt("port", 443))
                }
            }

            class ServersBean(
                var address: String = "",
                var port: Int = 443,
                var password: String = "",
                var flow: String = ""
            ) {
                fun toJson(): JSONObject {
                    val json = JSONObject().put("address", address).put("port", port).put("password", password)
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
             * Sets the transport security ("tls", "reality" or "" for none). Blank optional values
             * are left out; alpns is comma separated.
             */
            fun populateTlsSettings(
                streamSecurity: String, allowInsecure: Boolean, fingerprint: String, sni: String,
                alpns: String, publicKey: String, shortId: String, spiderX: String
            ) {
                security = streamSecurity
                tlsSettings = if (streamSecurity.isBlank()) null else TlsSettingsBean(
                    allowInsecure,
                    sni,
                    fingerprint.ifBlank { null },
                    alpns.split(",").map { it.trim() }.filter { it.isNotEmpty() }.ifEmpty { null },
                    publicKey.ifBlank { null },
                    shortId.ifBlank { null },
                    spiderX.ifBlank { null }
                )
            }

            fun toJson(): JSONObject {
                val json = JSONObject().put("network", network)
                if (security.isNotBlank()) {
                    json.put("security", security)
                }
                tlsSettings?.let { json.put(settingsKey(security), it.toJson()) }
                return json
            }

            companion object {
                private fun settingsKey(security: String) =
                    if (security == "reality") "realitySettings" else "tlsSettings"

                fun fromJson(json: JSONObject): StreamSettingsBean {
                    val security = json.optString("security")
                    return StreamSettingsBean(
                        json.optString("network", "tcp"),
                        security,
                        json.optJSONObject(settingsKey(security))?.let { TlsSettingsBean.fromJson(it) }
                    )
                }
            }

            class TlsSettingsBean(
                var allowInsecure: Boolean = false,
                var serverName: String = "",
                var fingerprint: String? = null,
                var alpn: List<String>? = null,
                var publicKey: String? = null,
                var shortId: String? = null,
                var spiderX: String? = null
            ) {
                fun toJson(): JSONObject {
                    val json = JSONObject().put("allowInsecure", allowInsecure)
                    if (serverName.isNotBlank()) {
                        json.put("serverName", serverName)
                    }
                    fingerprint?.let { json.put("fingerprint", it) }
                    alpn?.let { json.put("alpn", JSONArray(it)) }
                    publicKey?.let { json.put("publicKey", it) }
                    shortId?.let { json.put("shortId", it) }
                    spiderX?.let { json.put("spiderX", it) }
                    return json
                }

                companion object {
                    private fun JSONObject.optText(key: String): String? =
                        if (has(key)) getString(key) else null

                    fun fromJson(json: JSONObject) = TlsSettingsBean(
                        json.optBoolean("allowInsecure"),
                        json.optString("serverName"),
                        json.optText("fingerprint"),
                        json.optJSONArray("alpn")?.let { a -> List(a.length()) { a.getString(it) } },
                        json.optText("publicKey"),
                        json.optText("shortId"),
                        json.optText("spiderX")
                    )
                }
            }
        }
    }
}
