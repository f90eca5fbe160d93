package com.belvetec.ang.dto

import org.json.JSONException
import org.json.JSONObject

/**
 * One proxy node: its kind, the name shown for it and its outbound in the core's form.
 */
class ServerConfig(
    val configType: EConfigType,
    var remarks: String = "",
    var outboundBean: V2rayConfig.OutboundBean? = null
) {
    fun toJson(): String {
        val json = JSONObject().put("configType", configType.name).put("remarks", remarks)
        outboundBean?.let { json.put("outbound", it.toJson()) }
        return json.toString()
    }

    companion object {
        /**
         * A new node of the given kind with one empty server entry and plain TCP transport.
         */
        fun create(configType: EConfigType): ServerConfig = when (configType) {
            EConfigType.TROJAN -> ServerConfig(
                configType,
                outboundBean = V2rayConfig.OutboundBean(
                    protocol = configType.protocol,
                    settings = V2rayConfig.OutboundBean.OutSettingsBean(
                        servers = listOf(V2rayConfig.OutboundBean.OutSettingsBean.ServersBean())
                    ),
                    streamSettings = V2rayConfig.OutboundBean.StreamSettingsBean()
                )
            )
        }

        /**
         * Reads what toJson wrote; null when the text is not such a node.
         */
        fun fromJson(text: String): ServerConfig? = try {
            val json = JSONObject(text)
            ServerConfig(
                EConfigType.valueOf(json.getString("configType")),
                json.optString("remarks"),
                json.optJSONObject("outbound")?.let { V2rayConfig.OutboundBean.fromJson(it) }
            )
        } catch (e: JSONException) {
            null
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
