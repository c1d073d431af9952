package com.bribeza.iap

/**
 * Thrown when the in-app purchase module is used without what it needs (e.g. its default config).
 */
class YoloIapException(message: String) : RuntimeException(message)
