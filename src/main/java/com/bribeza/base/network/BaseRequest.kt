package com.bribeza.base.network

/**
 * Base of the request bodies the app sends; RequestContent turns a request into the sent map.
 */
open class BaseRequest
