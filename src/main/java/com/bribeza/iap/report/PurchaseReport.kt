package com.bribeza.iap.report

import android.content.Context
import android.os.Bundle

/**
 * Purchase Flow Analytics Reporting Tool
 *
 * Encapsulates purchase flow analytics event logging, providing business-semantic interfaces and automatically handling parameter concatenation.
 * All analytics events are uniformly sent to the "ud_purchase_flow" event name.
 *
 * ## Event Architecture
 * ```
 * Event Name: ud_purchase_flow (unified)
 * └── Event Parameters Bundle
 *     ├── Common Parameters: purchase_action, product_type
 *     ├── Business Parameters: product_id, purchase_token(auto split), order_id
 *     └── Optional Parameters: purchase_error, purchase_error_msg
 * ```
 *
 * - ParamKeys: purchase_action, product_type, product_id, purchase_token_1, purchase_token_2, order_id, purchase_error, purchase_error_msg
 *
 */
object PurchaseReport {

    /**
     * Event Action Code Constants
     *
     * Reports that take a mode use a 2xx code when the mode is "new" and a 3xx code otherwise.
     */
    object ActionCodes {
        /**
         * Every report goes out under the same event name, so the action code is the only field
         * that tells events apart. All the codes in this object are currently distinct, and a new
         * code must not reuse an existing value.
         */
        const val actionInit = 110

        // Purchase flow codes
        const val actionProductRestore = 200
        const val actionProductView = 201
        const val actionPurchaseError = 202
        const val actionPurchaseStart = 210
        const val actionPurchaseUpdate = 211
        const val actionPurchaseFailure = 212
        const val actionPurchaseVerify = 310
        const val actionPurchaseFlow = 320
        const val actionPurchaseTrace = 321
        const val actionConsumeFlow = 322
        const val actionTokenRelease = 311
        const val actionTokenFlow = 312
        const val actionPurchaseFinish = 330
        const val actionSubscriptionFlow = 331
        const val actionPurchaseRetry = 332

        // Codes used when the mode is "new"
        const val actionPurchaseFlowNew = 240
        const val actionPurchaseTraceNew = 241
        const val actionConsumeFlowNew = 242
        const val actionTokenReleaseNew = 231
        const val actionTokenFlowNew = 232
        const val actionPurchaseVerifyNew = 230
        /**
         * 222 has no mode-based counterpart. reportPurchaseResult always sends it regardless of
         * mode, and it is the only report that forwards a token, an order id and error details
         * together.
         */
        const val actionPurchaseResult = 222
        /**
         * 302 is the non-"new" counterpart of 221, used by reportPurchaseCancel, even though it is
         * declared among the "new" codes.
         */
        const val actionPurchaseCancel = 302
        const val actionPurchaseCancelNew = 221
        const val actionPurchaseFinishNew = 250
        const val actionSubscriptionFlowNew = 251
        const val actionPurchaseRetryNew = 252
        const val actionPurchaseCommitNew = 223

        // Product query codes
        const val actionProductRefresh = 300
        const val actionProductQuery = 301
        const val actionRecoverable = 303
        const val actionPurchaseCommit = 304


        // Common process (e.g. error, exception)
        const val actionGeneralError = 111
        const val actionGeneralFailure = 112
        const val actionStartup = 120

    }

    /**
     * Event Parameter Keys Constants
     */
    object ParamKeys {
        /**
         * These strings are the parameter names the analytics backend receives. Renaming one
         * changes the reported schema rather than only the code.
         */
        const val purchaseActionKey = "purchase_action"
        const val productTypeKey = "product_type"
        const val productIdKey = "product_id"
        const val purchaseToken1Key = "purchase_token_1"
        const val purchaseToken2Key = "purchase_token_2"
        const val orderIdKey = "order_id"
        const val purchaseErrorKey = "purchase_error"
        const val purchaseErrorMsgKey = "purchase_error_msg"
    }



    /**
     * Unified Purchase Flow Event Logging
     *
     * All parameters are concatenated here, uniformly sent to IapReporter
     *
     * @param context Application context
     * @param action Event action code
     * @param productType Product type
     * @param productId Product ID
     * @param purchaseToken Purchase token
     * @param orderId Order ID
     * @param purchaseError Error code
     * @param purchaseErrorMsg Error description
     */
    private fun logEvent(
        context: Context,
        action: Int,
        productType: String?,
        productId: String?,
        purchaseToken: String?,
        orderId: String?,
        purchaseError: Int,
        purchaseErrorMsg: String?
    ) {
        // Every key except the two token keys is always put, even when its value is null or empty.
        // A null string is stored as a null value under its key, and an empty string is stored as
        // "". Only the token keys are left out of the bundle when the token is null or empty.
        val bundle = Bundle().apply {
            putInt(ParamKeys.purchaseActionKey, action)
            putString(ParamKeys.productTypeKey, productType)
            putString(ParamKeys.productIdKey, productId)
            // The token is split into two halves across two parameters
            if (!purchaseToken.isNullOrEmpty()) {
                // The token is split at length / 2, so an odd-length token puts the extra
                // character in the second half. For example, a 7-character token gives 3
                // characters in purchase_token_1 and 4 in purchase_token_2. Joining the two values
                // in key order gives back the full token.
                putString(ParamKeys.purchaseToken1Key, purchaseToken?.substring(0, purchaseToken.length / 2))
                // The `!!` cannot throw here because the isNullOrEmpty check above has already
                // ruled out null.
                putString(ParamKeys.purchaseToken2Key, purchaseToken!!.substring(purchaseToken.length / 2))
            }
            putString(ParamKeys.orderIdKey, orderId)
            // purchase_error is always present. Callers with no error pass 0, so 0 also appears on
            // events that never carry error details.
            putInt(ParamKeys.purchaseErrorKey, purchaseError)
            putString(ParamKeys.purchaseErrorMsgKey, purchaseErrorMsg)
        }

        // Extra value registered for this event, empty if none
        val extra = ReportEvents.eventNames["ud_purchase_flow"]

        // Unified call to IapReporter
        IapReporter.reportEvent(
            context,
            "ud_purchase_flow",
            bundle,
            extra ?: ""
        )
    }

    /**
     * SDK Initialization Completed (110)
     *
     * Event: ud_purchase_flow
     * Action: 110
     */
    fun reportInit(context: Context) {
        // Empty strings are passed instead of null, so product_type, product_id, order_id and
        // purchase_error_msg are present with "" values. The token keys are absent because the
        // token is empty.
        logEvent(
            context, ActionCodes.actionInit, "", "",
            "", "", 0, "",
        )
    }

    /**
     * Product Refresh (300)
     *
     * Event: ud_purchase_flow
     * Action: 300
     */
    fun reportProductRefresh(context: Context, productType: String) {
        // Only product_type is filled in. product_id, order_id and the error message are sent as
        // "" and purchase_error as 0.
        logEvent(
            context, ActionCodes.actionProductRefresh, productType, "",
            "", "", 0, "",
        )
    }


    /**
     * Startup Report (120)
     *
     * Event: ud_purchase_flow
     * Action: 120
     */
    fun reportStartup(context: Context) {
        logEvent(
            context, ActionCodes.actionStartup, "", "",
            "", "",  0, "",
        )
    }

    /**
     * Product Query Request (301)
     *
     * Event: ud_purchase_flow
     * Action: 301
     */
    fun reportProductQuery(context: Context, productType: String) {
        logEvent(
            context, ActionCodes.actionProductQuery, productType, "",
            "", "", 0, "",
        )
    }

    /**
     * Purchase Startup Event (210)
     *
     * Event: ud_purchase_flow
     * Action: 210
     */
    fun reportPurchaseStart(
        context: Context, productType: String, productId: String?
    ) {
        // No token, order id or error is known at this point. The event carries only the product
        // type and the id, which may be null.
        logEvent(
            context, ActionCodes.actionPurchaseStart, productType, productId,
            "", "", 0, "",
        )
    }

    /**
     * Purchase State Update Event (211)
     *
     * Event: ud_purchase_flow
     * Action: 211
     */
    fun reportPurchaseUpdate(
        context: Context,
        productType: String,
        productId: String?,
    ) {
        logEvent(
            context, ActionCodes.actionPurchaseUpdate, productType, productId,
            "", "", 0, "",
        )
    }

    /**
     * Purchase Error Event (202)
     *
     * Event: ud_purchase_flow
     * Action: 202
     */
    fun reportPurchaseError(
        context: Context,
        productType: String,
        productId: String?,
        purchaseError: Int,
        purchaseErrorMsg: String?,
    ) {
        // The token and order id are always empty for this event, so the token keys never appear
        // in it.
        logEvent(
            context, ActionCodes.actionPurchaseError, productType, productId,
            "", "", purchaseError, purchaseErrorMsg,
        )
    }

    /**
     * Purchase Result Event (222)
     *
     * Event: ud_purchase_flow
     * Action: 222
     */
    fun reportPurchaseResult(
        context: Context,
        productType: String,
        productId: String?,
        purchaseToken: String?,
        orderId: String?,
        purchaseError: Int,
        purchaseErrorMsg: String?,
    ) {
        logEvent(
            context, ActionCodes.actionPurchaseResult, productType, productId,
            purchaseToken, orderId, purchaseError, purchaseErrorMsg,
        )
    }

    /**
     * Recoverable Error Report (303)
     *
     * Event: ud_purchase_flow
     * Action: 303
     */
    fun reportRecoverable(
        context: Context,
        purchaseError: Int,
        purchaseErrorMsg: String?,
        productType: String?,
    ) {
        // productType is nullable here, so this event may carry a null product_type. product_id is
        // always "".
        logEvent(
            context, ActionCodes.actionRecoverable, productType, "",
            "", "", purchaseError, purchaseErrorMsg,
        )
    }

    /**
     * Purchase Verification Event (230 / 310)
     *
     * Event: ud_purchase_flow
     * Action: 230 when mode is "new", otherwise 310
     */
    fun reportPurchaseVerify(
        context: Context,
        productType: String,
        productId: String?,
        purchaseToken: String?,
        orderId: String?,
        mode: String,
    ) {
        // The mode check is an exact, case-sensitive match on "new". Any other value, including
        // "New" or an empty string, takes the 3xx branch.
        if (mode == "new") {
            logEvent(
                context, ActionCodes.actionPurchaseVerifyNew, productType, productId,
                purchaseToken, orderId,  0, "",
            )
        } else {
            logEvent(
                context, ActionCodes.actionPurchaseVerify, productType, productId,
                purchaseToken, orderId,  0, "",
            )
        }

    }

    /**
     * Token Release Event (231 / 311)
     *
     * Event: ud_purchase_flow
     * Action: 231 when mode is "new", otherwise 311
     */
    fun reportTokenRelease(
        context: Context,
        productType: String?,
        productId: String?,
        purchaseToken: String?,
        orderId: String?,
        mode: String,
    ) {
        // productType is nullable for this report, unlike most of the mode-based reports, so
        // either branch may send a null product_type.
        if (mode == "new") {
            logEvent(
                context, ActionCodes.actionTokenReleaseNew, productType, productId,
                purchaseToken, orderId,  0, "",
            )
        } else {
            logEvent(
                context, ActionCodes.actionTokenRelease, productType, productId,
                purchaseToken, orderId,  0, "",
            )
        }

    }

    /**
     * Token Flow Event (232 / 312)
     *
     * Event: ud_purchase_flow
     * Action: 232 when mode is "new" (with error details), otherwise 312
     */
    fun reportTokenFlow(
        context: Context,
        productType: String?,
        productId: String?,
        purchaseToken: String?,
        orderId: String?,
        purchaseError: Int,
        purchaseErrorMsg: String?,
        mode: String,
    ) {
        if (mode == "new") {
            // In the "new" branch the caller's error code and message are forwarded unchanged, so
            // a null message is stored as a null value.
            logEvent(
                context, ActionCodes.actionTokenFlowNew, productType, productId,
                purchaseToken, orderId, purchaseError, purchaseErrorMsg,
            )
        } else {
            // Only the "new" branch forwards the caller's error code and message. This branch
            // always reports 0 and "", so error details passed with another mode are dropped.
            logEvent(
                context, ActionCodes.actionTokenFlow, productType, productId,
                purchaseToken, orderId, 0, "",
            )
        }

    }


    /**
     * Product Restore (200)
     *
     * Event: ud_purchase_flow
     * Action: 200
     */
    fun reportProductRestore(context: Context, productType: String, productId: String) {
        // productId is non-null here, unlike the other product reports, so product_id always holds
        // the caller's value.
        logEvent(
            context, ActionCodes.actionProductRestore, productType, productId,
            "", "", 0, "",
        )
    }

    /**
     * Product View (201)
     *
     * Event: ud_purchase_flow
     * Action: 201
     */
    fun reportProductView(context: Context, productType: String, productId: String?) {
        logEvent(
            context, ActionCodes.actionProductView, productType, productId,
            "", "", 0, "",
        )
    }

    /**
     * Purchase Failed Event (212)
     *
     * Event: ud_purchase_flow
     * Action: 212
     */
    fun reportPurchaseFailure(
        context: Context,
        productType: String,
        productId: String?,
        purchaseError: Int,
        purchaseErrorMsg: String?,
    ) {
        // Like the purchase error report, this sends no token or order id, only the product fields
        // and the error details.
        logEvent(
            context, ActionCodes.actionPurchaseFailure, productType, productId,
            "", "", purchaseError, purchaseErrorMsg,
        )
    }

    /**
     * General Failure Report (112)
     *
     * Event: ud_purchase_flow
     * Action: 112
     */
    fun reportGeneralFailure(context: Context, purchaseError: Int, purchaseErrorMsg: String) {
        // No product type or id is attached, so the error code and message are the only payload
        // besides the action.
        logEvent(
            context, ActionCodes.actionGeneralFailure, "", "",
            "", "",  purchaseError, purchaseErrorMsg,
        )
    }


    /**
     * Purchase Flow Event (240 / 320)
     *
     * Event: ud_purchase_flow
     * Action: 240 when mode is "new", otherwise 320
     */
    fun reportPurchaseFlow(
        context: Context,
        productType: String,
        productId: String?,
        purchaseToken: String?,
        orderId: String?,
        mode: String,
    ) {
        if (mode == "new") {
            logEvent(
                context, ActionCodes.actionPurchaseFlowNew, productType, productId,
                purchaseToken, orderId, 0, "",
            )
        } else {
            logEvent(
                context, ActionCodes.actionPurchaseFlow, productType, productId,
                purchaseToken, orderId, 0, "",
            )
        }

    }

    /**
     * Purchase Trace Event (241 / 321)
     *
     * Event: ud_purchase_flow
     * Action: 241 when mode is "new", otherwise 321
     */
    fun reportPurchaseTrace(
        context: Context,
        productType: String,
        productId: String?,
        purchaseToken: String?,
        orderId: String?,
        mode: String,
    ) {
        if (mode == "new") {
            logEvent(
                context, ActionCodes.actionPurchaseTraceNew, productType, productId,
                purchaseToken, orderId, 0, "",
            )
        } else {
            logEvent(
                context, ActionCodes.actionPurchaseTrace, productType, productId,
                purchaseToken, orderId, 0, "",
            )
        }

    }

    /**
     * Consume Flow Event (242 / 322)
     *
     * Event: ud_purchase_flow
     * Action: 242 when mode is "new" (with error details), otherwise 322
     */
    fun reportConsumeFlow(
        context: Context,
        productType: String,
        productId: String?,
        purchaseToken: String?,
        orderId: String?,
        purchaseError: Int,
        purchaseErrorMsg: String?,
        mode: String
    ) {
        if (mode == "new") {
            logEvent(
                context, ActionCodes.actionConsumeFlowNew, productType, productId,
                purchaseToken, orderId, purchaseError, purchaseErrorMsg,
            )
        } else {
            // As with the token flow report, error details reach the event only when mode is
            // "new". Here they are replaced by 0 and "".
            logEvent(
                context, ActionCodes.actionConsumeFlow, productType, productId,
                purchaseToken, orderId, 0, "",
            )
        }

    }


    /**
     * Purchase Finish Event (250 / 330)
     *
     * Event: ud_purchase_flow
     * Action: 250 when mode is "new", otherwise 330
     */
    fun reportPurchaseFinish(
        context: Context,
        productType: String,
        productId: String?,
        purchaseToken: String?,
        orderId: String?,
        mode: String,
    ) {
        if (mode == "new") {
            logEvent(
                context, ActionCodes.actionPurchaseFinishNew, productType, productId,
                purchaseToken, orderId, 0, "",
            )
        } else {
            logEvent(
                context, ActionCodes.actionPurchaseFinish, productType, productId,
                purchaseToken, orderId, 0, "",
            )
        }

    }


    /**
     * Subscription Flow Event (251 / 331)
     *
     * Event: ud_purchase_flow
     * Action: 251 when mode is "new", otherwise 331
     */
    fun reportSubscriptionFlow(
        context: Context,
        productType: String,
        productId: String?,
        purchaseToken: String?,
        orderId: String?,
        mode: String
    ) {
        if (mode == "new") {
            logEvent(
                context, ActionCodes.actionSubscriptionFlowNew, productType, productId,
                purchaseToken, orderId, 0, "",
            )
        } else {
            logEvent(
                context, ActionCodes.actionSubscriptionFlow, productType, productId,
                purchaseToken, orderId, 0, "",
            )
        }
    }

    /**
     * Purchase Retry Event (252 / 332)
     *
     * Event: ud_purchase_flow
     * Action: 252 when mode is "new" (with error details), otherwise 332
     */
    fun reportPurchaseRetry(
        context: Context,
        productType: String,
        productId: String?,
        purchaseToken: String?,
        orderId: String?,
        purchaseError: Int,
        purchaseErrorMsg: String?,
        mode: String
    ) {
        if (mode == "new") {
            logEvent(
                context, ActionCodes.actionPurchaseRetryNew, productType, productId,
                purchaseToken, orderId, purchaseError, purchaseErrorMsg,
            )
        } else {
            // As with the token flow report, error details reach the event only when mode is
            // "new". Here they are replaced by 0 and "".
            logEvent(
                context, ActionCodes.actionPurchaseRetry, productType, productId,
                purchaseToken, orderId, 0, "",
            )
        }
    }

    /**
     * Purchase Commit Event (223 / 304)
     *
     * Event: ud_purchase_flow
     * Action: 223 when mode is "new", otherwise 304
     */
    fun reportPurchaseCommit(
        context: Context,
        productType: String,
        productId: String?,
        purchaseToken: String?,
        orderId: String?,
        mode: String,
    ) {
        if (mode == "new") {
            logEvent(
                context, ActionCodes.actionPurchaseCommitNew, productType, productId,
                purchaseToken, orderId, 0, "",
            )
        } else {
            logEvent(
                context, ActionCodes.actionPurchaseCommit, productType, productId,
                purchaseToken, orderId, 0, "",
            )
        }
    }

    /**
     * General Error Report (111)
     *
     * Event: ud_purchase_flow
     * Action: 111
     */
    fun reportGeneralError(
        context: Context,
        purchaseError: Int,
        purchaseErrorMsg: String
    ) {
        // No product type or id is attached, so the error code and message are the only payload
        // besides the action.
        logEvent(
            context, ActionCodes.actionGeneralError, "", "",
            "", "", purchaseError, purchaseErrorMsg,
        )
    }

    /**
     * Purchase Cancel Event (221 / 302)
     *
     * Event: ud_purchase_flow
     * Action: 221 when mode is "new", otherwise 302
     */
    fun reportPurchaseCancel(
        context: Context,
        productType: String,
        productId: String?,
        purchaseToken: String?,
        orderId: String?,
        mode: String
    ) {
        if (mode == "new") {
            logEvent(
                context, ActionCodes.actionPurchaseCancelNew, productType, productId,
                purchaseToken, orderId, 0, "",
            )
        } else {
            logEvent(
                context, ActionCodes.actionPurchaseCancel, productType, productId,
                purchaseToken, orderId, 0, "",
            )
        }
    }
}
