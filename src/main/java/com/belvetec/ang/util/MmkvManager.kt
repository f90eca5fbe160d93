package com.belvetec.ang.util

import com.belvetec.ang.dto.ServerConfig
import com.tencent.mmkv.MMKV

/**
 * MMKV storages of the proxy part: saved nodes (as JSON) and proxy settings.
 */
object MmkvManager {
    const val ID_SERVER_CONFIG = "SERVER_CONFIG"
    const val ID_SETTING = "SETTING"

    // Looked up on every call rather than kept, so it always uses the storage MMKV was last
    // initialised with.
    fun settingsStorage(): MMKV = MMKV.mmkvWithID(ID_SETTING, MMKV.MULTI_PROCESS_MODE)

    private fun serverStorage(): MMKV = MMKV.mmkvWithID(ID_SERVER_CONFIG, MMKV.MULTI_PROCESS_MODE)

    fun decodeServerConfig(guid: String): ServerConfig? {
        if (guid.isBlank()) {
            return null
        }
        val json = serverStorage().decodeString(guid)
        if (json.isNullOrBlank()) {
            return null
        }
        return ServerConfig.fromJson(json)
    }

    fun encodeServerConfig(guid: String, config: ServerConfig): String {
        serverStorage().encode(guid, config.toJson())
        return guid
    }
}
