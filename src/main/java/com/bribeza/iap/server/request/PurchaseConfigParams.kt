package com.bribeza.iap.server.request

import com.bribeza.base.network.BaseRequest

/**
 * Body of /api/subscription/cfg; the config depends on nothing the app sends beyond the request
 * itself.
 */
class PurchaseConfigParams : BaseRequest()
