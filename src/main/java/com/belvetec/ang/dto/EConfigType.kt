package com.belvetec.ang.dto

/**
 * Kind of a proxy node; protocol is the outbound protocol name in the core configuration.
 */
enum class EConfigType(val protocol: String) {
    TROJAN("trojan")
}
