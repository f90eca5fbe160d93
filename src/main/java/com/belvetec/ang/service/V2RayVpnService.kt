package com.belvetec.ang.service

import android.content.Intent
import android.net.VpnService
import android.os.ParcelFileDescriptor
import android.util.Log
import com.belvetec.ang.AppConfig
import com.belvetec.ang.util.MmkvManager
import com.belvetec.ang.util.Utils
import com.belvetec.ang.util.V2rayConfigUtil
import java.lang.ref.WeakReference
import libv2ray.Libv2ray

/**
 * The VPN: sets up the TUN device, starts the proxy core with the configuration built from the saved
 * node and settings, and broadcasts 31 when both are up, 32 when anything fails, 41 when stopped.
 */
class V2RayVpnService : VpnService() {
    private var tun: ParcelFileDescriptor? = null

    override fun onCreate() {
        super.onCreate()
        V2RayServiceManager.serviceRef = WeakReference(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (Libv2ray.isRunning()) {
            V2RayServiceManager.sendMsg(this, AppConfig.MSG_STATE_RUNNING)
        } else {
            startV2Ray()
        }
        return START_NOT_STICKY
    }

    private fun startV2Ray() {
        try {
            val config = V2rayConfigUtil.getV2rayConfig() ?: throw IllegalStateException("no saved node")
            val remarks = MmkvManager.decodeServerConfig(V2rayConfigUtil.SELECTED_NODE)?.remarks ?: ""

            val builder = Builder()
            builder.setSession(remarks)
            builder.setMtu(VPN_MTU)
            builder.addAddress(TUN_ADDRESS, TUN_PREFIX)
            builder.addRoute("0.0.0.0", 0)
            // The VPN DNS setting hands the self DNS server to the TUN device; otherwise the
            // system's resolvers are used and their queries go through the TUN to the core.
            val selfDns = V2rayConfigUtil.selfDnsServer()
            if (MmkvManager.settingsStorage().decodeBool(AppConfig.PREF_VPN_DNS, true) && Utils.isPureIpAddress(selfDns)) {
                builder.addDnsServer(selfDns)
            }
            val device = builder.establish() ?: throw IllegalStateException("no VPN interface (establish gave null)")
            tun = device
            Libv2ray.startCore(config, device.fd)
            V2RayServiceManager.sendMsg(this, AppConfig.MSG_STATE_START_SUCCESS)
        } catch (e: Throwable) {
            // Throwable: the platform may answer with an Error (e.g. NoSuchMethodError) as well.
            Log.w(TAG, "proxy start failed", e)
            closeTun()
            V2RayServiceManager.sendMsg(this, AppConfig.MSG_STATE_START_FAILURE)
            stopSelf()
        }
    }

    fun stopV2Ray() {
        stopCore()
        stopSelf()
    }

    private fun stopCore() {
        val wasRunning = Libv2ray.isRunning()
        if (wasRunning) {
            Libv2ray.stopCore()
        }
        closeTun()
        if (wasRunning) {
            V2RayServiceManager.sendMsg(this, AppConfig.MSG_STATE_STOP_SUCCESS)
        }
    }

    private fun closeTun() {
        try {
            tun?.close()
        } catch (e: Exception) {
            Log.w(TAG, e)
        }
        tun = null
    }

    // The user turned the VPN off in the system settings or another VPN took over.
    override fun onRevoke() {
        stopV2Ray()
    }

    override fun onDestroy() {
        stopCore()
        if (V2RayServiceManager.serviceRef?.get() === this) {
            V2RayServiceManager.serviceRef = null
        }
        super.onDestroy()
    }

    companion object {
        private const val TAG = "V2RayVpnService"
        private const val VPN_MTU = 1500

        // Private address of the app's own virtual interface (not a server).
        private const val TUN_ADDRESS = "10.10.14.1"
        private const val TUN_PREFIX = 30
    }
}
