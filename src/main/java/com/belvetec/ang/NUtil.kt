/*
 * Stores proxy and routing settings for a V2Ray-based client in MMKV and fetches geo data files.
 * saveServer loads the node saved under the selected-node key, or creates a new Trojan config if
 * none exists. It overwrites the node's address, port, password and TLS settings, then writes it
 * back under the same key. The DNS, routing-mode and direct-domain setters write into one shared
 * settings store. downloadGeo goes through the app's local HTTP proxy, so that proxy must be
 * listening for the downloads to succeed.
 */
package com.belvetec.ang

import android.Manifest
import android.content.Context
import com.tbruyelle.rxpermissions.RxPermissions
import com.tencent.mmkv.MMKV
import com.belvetec.ang.dto.EConfigType
import com.belvetec.ang.dto.ServerConfig
import com.belvetec.ang.dto.V2rayConfig
import com.belvetec.ang.extension.toast
import com.belvetec.ang.util.MmkvManager
import com.belvetec.ang.util.Utils
import com.belvetec.ang.util.V2rayConfigUtil
import io.github.alrerel.igniterast.R
import java.io.File
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object NUtil {
    /**
     * Opened lazily on first use, in multi-process mode, so that other processes of the app can
     * read the same settings file.
     */
    private val settingsStorage by lazy { MMKV.mmkvWithID(MmkvManager.ID_SETTING, MMKV.MULTI_PROCESS_MODE) }

    private val geofiles = arrayOf("geosite.dat", "geoip.dat")

    // 存储代理服务器信息到mmkv
    fun saveServer(address:String, port:Int, password: String, mds: String,
                   lineName: String
                   ) {
        // When no node is stored yet, a fresh Trojan config is built, and later calls overwrite
        // that node.
        val config =
            MmkvManager.decodeServerConfig(V2rayConfigUtil.SELECTED_NODE) ?: ServerConfig.create(EConfigType.TROJAN)
        config.remarks = "Astar ${lineName} connected"

        // 覆盖本地节点配置
        config.outboundBean?.settings?.vnext?.get(0)?.let {
            saveVnext(it, port, address, config)
        }
        config.outboundBean?.settings?.servers?.get(0)?.let {
            saveServers(it, port, address, password, config)
        }
        // 覆盖tls设置
        config.outboundBean?.streamSettings?.let { saveStreamSettings(it, mds) }
        // Encoding under the same key replaces the previously selected node as a whole.
        MmkvManager.encodeServerConfig(V2rayConfigUtil.SELECTED_NODE, config)
    }

    private fun saveVnext(vnext: V2rayConfig.OutboundBean.OutSettingsBean.VnextBean, port: Int, address: String, config: ServerConfig) {
        vnext.address = address
        vnext.port = port
    }

    private fun saveServers(server: V2rayConfig.OutboundBean.OutSettingsBean.ServersBean, port: Int, address: String, password: String, config: ServerConfig) {
        server.address = address
        server.port = port
        server.password = password
        // flow is reset to an empty string on every save.
        server.flow = ""
    }

    private fun saveStreamSettings(streamSetting: V2rayConfig.OutboundBean.StreamSettingsBean, mds: String) {
        // Forces the stream security to "tls", passes mds as the fourth argument and leaves the
        // other text arguments empty.
        streamSetting.populateTlsSettings("tls" ,false, "", mds, "", "", "", "")
    }

    // 设置需要直连的域名
    private fun saveDirectRoutingCN(directDomain: String) {
        var saveDomain = directDomain
        val oldDomain = settingsStorage?.decodeString(AppConfig.PREF_V2RAY_ROUTING_DIRECT) ?: ""
        if (oldDomain.isNotBlank()) {
            if (oldDomain.contains(saveDomain)) {
                return
            }
            saveDomain = "${oldDomain},$saveDomain"
        }
        settingsStorage?.encode(AppConfig.PREF_V2RAY_ROUTING_DIRECT, saveDomain)
    }

    /**
     * If the stored list already contains the given text, nothing is written. Otherwise the text
     * is appended after a comma: stored "a.com" plus "b.com" becomes "a.com,b.com".
     */
    private fun saveDirectRoutingEN(directDomain: String) {
        var saveDomain = directDomain
        val oldDomain = settingsStorage?.decodeString(AppConfig.PREF_V2RAY_ROUTING_DIRECT_EN) ?: ""
        if (oldDomain.isNotBlank()) {
            if (oldDomain.contains(saveDomain)) {
                return
            }
            saveDomain = "${oldDomain},$saveDomain"
        }
        settingsStorage?.encode(AppConfig.PREF_V2RAY_ROUTING_DIRECT_EN, saveDomain)
    }

    fun setDefaultDirectDomain(domains: String) {
        // Clearing the list first makes the append below start from empty, so the given domains
        // replace the old list instead of extending it.
        settingsStorage?.encode(AppConfig.PREF_V2RAY_ROUTING_DIRECT_EN, "")
        saveDirectRoutingEN(domains)
    }

    fun setDNSServer(enable: Boolean) {
        // A single flag sets local DNS and fake DNS together and VPN DNS to the opposite value, so
        // after each call the three prefs stay consistent.
        settingsStorage?.encode(AppConfig.PREF_LOCAL_DNS_ENABLED, enable)
        settingsStorage?.encode(AppConfig.PREF_FAKE_DNS_ENABLED, enable)
        settingsStorage?.encode(AppConfig.PREF_VPN_DNS, !enable)
    }

    fun setSelfDNSServer(selfServer: String) {
        settingsStorage?.encode(AppConfig.PREF_VPN_DNS_SELF_SERVER, selfServer)
    }

    fun setRouteServer(routeMode: String) {
        settingsStorage?.encode(AppConfig.PREF_ROUTING_MODE, routeMode)
    }

    fun downloadGeo(context: Context) {
        // The stored HTTP port string is parsed with AppConfig.PORT_HTTP as the fallback value.
        var httpPort = Utils.parseInt(
            settingsStorage?.decodeString(AppConfig.PREF_HTTP_PORT),
            AppConfig.PORT_HTTP.toInt()
        )
        val extDir = Utils.userAssetPath(context)
        for (geo in geofiles) {
            // Each file gets its own coroutine on the IO dispatcher, so both downloads run at once
            // and this method returns at once. Their Boolean results are discarded.
            GlobalScope.launch(Dispatchers.IO) {
                downloadGeo(geo, 5000, httpPort, extDir)
            }
        }
    }

    // 通过本地http代理下载geo文件，先写入临时文件再重命名
    private fun downloadGeo(name: String, timeout: Int, httpPort: Int, extDir: String): Boolean {
        val url = "https://github.com/Loyalsoldier/v2ray-rules-dat/releases/latest/download/${name}"
        // The data is copied into name_temp and renamed only after the copy completes, so a
        // download that breaks off midway leaves the existing target file as it was.
        val tempFile = File(extDir, name + "_temp")
        val target = File(extDir, name)

        var http: HttpURLConnection? = null
        return try {
            http = URL(url)
                .openConnection(
                    Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", httpPort))
                ) as HttpURLConnection
            // 设置连接超时时间
            http.connectTimeout = timeout
            // 设置响应超时
            http.readTimeout = timeout
            val resp = http.inputStream
            if (http.responseCode == HttpURLConnection.HTTP_OK) {
                tempFile.outputStream().use { out ->
                    resp.copyTo(out)
                }
                tempFile.renameTo(target)
            }
            true
        } catch (e: Exception) {
            // Any exception, such as a timeout or an I/O error, yields false, and finally still
            // disconnects.
            false
        } finally {
            http?.disconnect()
        }
    }

    /**
     * 判断是否已经获得通知权限，没有就申请一下
     */
    fun setNotifyPermission(mainActivity: AstarMainActivity) {
        // The request emits true when granted. Only a denial triggers the toast.
        val rxPermissions = RxPermissions(mainActivity)
        rxPermissions.request(
            Manifest.permission.POST_NOTIFICATIONS
        ).subscribe { result ->
            if (!result) {
                mainActivity.toast(R.string.toast_permission_denied_notify)

            }
        }
    }
}
