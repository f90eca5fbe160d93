package com.belvetec.ang.util

import android.content.Context
import com.belvetec.ang.service.V2RayServiceManager

object Utils {

    fun parseInt(str: String?, default: Int): Int = str?.trim()?.toIntOrNull() ?: default

    /**
     * Folder of the core's geo files (geosite.dat, geoip.dat).
     */
    fun userAssetPath(context: Context): String {
        val dir = context.getExternalFilesDir("assets") ?: context.getDir("assets", Context.MODE_PRIVATE)
        return dir.absolutePath
    }

    /**
     * True for an IPv4 or IPv6 address literal (IPv6 optionally in brackets), false for anything
     * else, such as a domain name. Nothing is looked up.
     */
    fun isPureIpAddress(value: String): Boolean = isIpv4Address(value) || isIpv6Address(value)

    private fun isIpv4Address(value: String): Boolean {
        val parts = value.split(".")
        return parts.size == 4 && parts.all { part ->
            part.length in 1..3 && part.all { it in '0'..'9' } && part.toInt() <= 255
        }
    }

    private fun isIpv6Address(value: String): Boolean {
        val address = value.removeSurrounding("[", "]")
        if (!address.contains(":")) {
            return false
        }
        // At most one "::", which stands for one or more zero groups.
        val halves = address.split("::")
        if (halves.size > 2) {
            return false
        }
        var groups = 0
        for ((i, half) in halves.withIndex()) {
            val parts = if (half.isEmpty()) emptyList() else half.split(":")
            for ((j, part) in parts.withIndex()) {
                val lastPart = i == halves.size - 1 && j == parts.size - 1
                if (lastPart && part.contains(".")) {
                    // A dotted IPv4 tail (after "::ffff:", say) takes two groups.
                    if (!isIpv4Address(part)) {
                        return false
                    }
                    groups += 2
                } else if (part.length in 1..4 && part.all { it in '0'..'9' || it.lowercaseChar() in 'a'..'f' }) {
                    groups++
                } else {
                    return false
                }
            }
        }
        return if (halves.size == 2) groups < 8 else groups == 8
    }

    /**
     * The app always runs the proxy as a VPN service, so the VPN permission is needed first.
     */
    @JvmStatic
    fun existVPN(): Boolean = true

    @JvmStatic
    fun stopVServiceStatic(context: Context) {
        V2RayServiceManager.stopV2Ray(context)
    }
}
