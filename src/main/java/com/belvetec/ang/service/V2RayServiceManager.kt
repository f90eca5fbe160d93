package com.belvetec.ang.service

import android.content.Context
import android.content.Intent
import com.belvetec.ang.AppConfig
import java.lang.ref.WeakReference
import libv2ray.Libv2ray

/**
 * Starts and stops the proxy VPN service and sends its state to the main screen. The service runs
 * in the app's own process, so the running instance is reached through serviceRef.
 */
object V2RayServiceManager {
    @Volatile
    internal var serviceRef: WeakReference<V2RayVpnService>? = null

    /**
     * Starts V2RayVpnService, which answers 31 or 32; answers 11 at once when the proxy already
     * runs. The VPN permission must already be granted (VpnService.prepare).
     */
    fun startV2Ray(context: Context) {
        if (Libv2ray.isRunning()) {
            sendMsg(context, AppConfig.MSG_STATE_RUNNING)
            return
        }
        try {
            context.startService(Intent(context, V2RayVpnService::class.java))
        } catch (e: Exception) {
            sendMsg(context, AppConfig.MSG_STATE_START_FAILURE)
        }
    }

    /**
     * Stops the core and the service, which answers 41; answers 12 when the proxy is not running.
     */
    fun stopV2Ray(context: Context) {
        val service = serviceRef?.get()
        if (!Libv2ray.isRunning()) {
            service?.stopSelf()
            sendMsg(context, AppConfig.MSG_STATE_NOT_RUNNING)
        } else if (service != null) {
            service.stopV2Ray()
        } else {
            Libv2ray.stopCore()
            sendMsg(context, AppConfig.MSG_STATE_STOP_SUCCESS)
        }
    }

    fun sendMsg(context: Context, key: Int) {
        val intent = Intent(AppConfig.BROADCAST_ACTION_ACTIVITY)
        intent.setPackage(context.packageName)
        intent.putExtra("key", key)
        context.sendBroadcast(intent)
    }
}
