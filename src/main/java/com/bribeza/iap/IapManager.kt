/*
 * Wraps a single Play Billing client, which the purchase, product-query and restore calls all
 * share. Each call goes through connect: the action runs at once when the client is ready, or
 * waits in a queue until onBillingSetupFinished delivers the setup result. A purchase runs in
 * steps. purchase looks up the product details. launchBillingFlow stores the listener and product
 * in shared fields on the main thread. onPurchasesUpdated reads and clears those fields,
 * acknowledges and reports the purchases, calls back on the main thread and queries the owned
 * purchases again. updatePurchases keeps the owned lists and the purchase state, and posts the
 * state to every observer.
 */
package com.bribeza.iap

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.bribeza.iap.listener.WeakProductDetailsListener
import com.bribeza.iap.listener.WeakPurchasesListener
import com.bribeza.iap.report.PurchaseReport
import com.bribeza.iap.report.PurchaseReporter
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Google Play Billing wrapper of the in-app purchase module: connection, product details, the
 * purchase flow, purchase queries (restore) and the purchase state the app observes.
 *
 * A purchase counts only when billing reports it as PURCHASED; when billing is unavailable no
 * purchase is active.
 */
object IapManager : PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * Set by init; getContext throws before init, while report checks isInitialized and skips
     * instead.
     */
    private lateinit var application: Application

    /**
     * Stays null until the first init; later init calls keep the existing client.
     */
    private var billingClient: BillingClient? = null

    private var debug: Boolean = false

    /**
     * Read and written only under pendingConnection's lock; while true, further connect calls
     * queue their work and do not start another connection.
     */
    private var connecting = false

    /** Work waiting for the connection; each gets the setup result. */
    private val pendingConnection = ArrayList<(BillingResult) -> Unit>()

    /**
     * Pay callbacks and observer notifications are posted here so that they run on the main
     * thread; product-detail and purchase-query listeners are called directly from connect or from
     * billing's callback.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /** Observers of the purchase state: true when billing reports an active purchase. */
    private val purchaseStateObservers = CopyOnWriteArrayList<(Boolean) -> Unit>()

    /** The last purchase state billing reported; null until a query has answered. */
    @Volatile
    private var purchaseState: Boolean? = null

    /** Subscriptions billing reported as PURCHASED in the last query. */
    @Volatile
    private var ownedSubscriptions: List<Purchase> = emptyList()

    /** One-time products billing reported as PURCHASED in the last query. */
    @Volatile
    private var ownedOneTimeProducts: List<Purchase> = emptyList()

    // The purchase flow in progress.
    private var payListener: IapPayListenerBase? = null
    /**
     * Set together on the main thread when the billing screen opens, and cleared by
     * onPurchasesUpdated or by a refused launch; they hold one flow at a time.
     */
    private var payProductId: String = ""
    private var payProductType: String = ""
    private var payProductDetails: ProductDetails? = null

    /**
     * Builds the billing client and connects; once connected the owned purchases are queried.
     */
    fun init(application: Application, debug: Boolean) {
        this.application = application
        this.debug = debug
        // Only the first init builds the client and sends the init report; a repeated init only
        // updates application and debug and then queries again.
        if (billingClient == null) {
            billingClient = BillingClient.newBuilder(application)
                .setListener(this)
                .enablePendingPurchases()
                .build()
            PurchaseReport.reportInit(application)
        }
        // Runs on every init, so observers get a fresh state; the query itself starts the
        // connection.
        queryOwnedPurchases(null)
    }

    fun getContext(): Context = application

    /**
     * Adds an observer of the purchase state. It receives the last known state at once (if any
     * query has answered) and every later one.
     */
    fun observePurchaseState(observer: (Boolean) -> Unit) {
        // Copy-on-write, so observers can be added while updatePurchases iterates the list; an
        // observer added twice is called twice.
        purchaseStateObservers.add(observer)
        // Posted rather than called directly; while no query has answered (null state) nothing is
        // sent until updatePurchases runs.
        purchaseState?.let { state -> mainHandler.post { observer(state) } }
    }

    /**
     * The subscriptions billing reported as PURCHASED in the last query.
     */
    fun ownedSubscriptions(): List<Purchase> = ownedSubscriptions

    /**
     * The one-time products billing reported as PURCHASED (and not consumed) in the last query.
     */
    fun ownedOneTimeProducts(): List<Purchase> = ownedOneTimeProducts

    /**
     * Opens Google Play's subscription management page of this app.
     */
    fun manageSubscription(activity: Activity) {
        val uri = Uri.parse(
            "https://play.google.com/store/account/subscriptions?package=${activity.packageName}"
        )
        // Also catches ActivityNotFoundException when no app handles the link; the failure only
        // goes to the log.
        runCatching {
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
        }.onFailure {
            IapLog.d("manageSubscription: ${it.message}")
        }
    }

    /**
     * Product details of the given ids of one type (BillingClient.ProductType.SUBS or INAPP).
     * The listener is held weakly.
     */
    fun queryProductDetails(
        productIds: List<String>,
        productType: String,
        listener: ProductDetailsResponseListener
    ) {
        // The queued action and billing hold the wrapper, not the caller's listener.
        val weakListener = WeakProductDetailsListener(listener)
        // Sent before connecting, so the query is reported even when setup then fails.
        report { PurchaseReport.reportProductQuery(it, productType) }
        connect { result ->
            val client = billingClient
            // A failed setup passes its own result on; an empty id list with an OK setup answers
            // OK with an empty list and never asks billing.
            if (result.responseCode != BillingClient.BillingResponseCode.OK || client == null || productIds.isEmpty()) {
                weakListener.onProductDetailsResponse(result, ArrayList())
                return@connect
            }
            // Every id gets the same type, so asking about both subs and inapp products takes two
            // calls.
            val products = productIds.map {
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it)
                    .setProductType(productType)
                    .build()
            }
            client.queryProductDetailsAsync(
                QueryProductDetailsParams.newBuilder().setProductList(products).build(),
                weakListener
            )
        }
    }

    /**
     * Starts the purchase of one product. The listener gets onStart, then success or failure,
     * then onFinish. "subs" products report through the subscription callbacks; any other type
     * (e.g. a "lifetime" product) is a one-time product of billing and reports as "inapp".
     */
    fun purchase(
        activity: Activity,
        productId: String,
        type: String,
        listener: IapPayListenerBase?
    ) {
        // The check is case-sensitive: "SUBS" or "lifetime" both go the INAPP way.
        val productType = if (type == BillingClient.ProductType.SUBS) {
            BillingClient.ProductType.SUBS
        } else {
            BillingClient.ProductType.INAPP
        }
        // onStart fires before any connection work, so even an immediate setup failure reaches the
        // listener as start, failure, finish.
        PayCallbackDispatcher.dispatchStart(listener)
        report { PurchaseReport.reportPurchaseStart(it, productType, productId) }
        connect { result ->
            val client = billingClient
            if (result.responseCode != BillingClient.BillingResponseCode.OK || client == null) {
                payFailed(listener, productType, productId, result)
                return@connect
            }
            val product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(productType)
                .build()
            client.queryProductDetailsAsync(
                QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()
            ) { detailsResult, detailsList ->
                val details = detailsList.firstOrNull { it.productId == productId }
                // Only the requested id counts; e.g. an unknown id comes back as OK with an empty
                // list, and the failure callback then carries code OK.
                if (detailsResult.responseCode != BillingClient.BillingResponseCode.OK || details == null) {
                    // Called directly rather than through report, since billingClient, and so this
                    // path, exists only after init has set application.
                    PurchaseReport.reportPurchaseError(
                        application, productType, productId, detailsResult.responseCode, detailsResult.debugMessage
                    )
                    mainHandler.post {
                        if (productType == BillingClient.ProductType.INAPP) {
                            listener?.onOneTimePurchaseFailure(
                                detailsResult.responseCode, detailsResult.debugMessage, productId
                            )
                        } else {
                            listener?.onSubsFailure(
                                detailsResult.responseCode, detailsResult.debugMessage, productId, true
                            )
                        }
                        PayCallbackDispatcher.dispatchFinish(listener)
                    }
                    return@queryProductDetailsAsync
                }
                // Reached only with an OK details answer that holds the requested product.
                launchBillingFlow(activity, client, details, productType, listener)
            }
        }
    }

    private fun launchBillingFlow(
        activity: Activity,
        client: BillingClient,
        details: ProductDetails,
        productType: String,
        listener: IapPayListenerBase?
    ) {
        val paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(details)
        // A subscription uses its first offer's token; one-time products have no subscription
        // offers, so no token is set.
        details.subscriptionOfferDetails?.firstOrNull()?.let { paramsBuilder.setOfferToken(it.offerToken) }
        val flowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(paramsBuilder.build()))
            .build()
        // Billing expects launchBillingFlow on the UI thread; the pay fields are set first in the
        // same step so that onPurchasesUpdated finds them.
        mainHandler.post {
            payListener = listener
            payProductId = details.productId
            payProductType = productType
            payProductDetails = details
            val result = client.launchBillingFlow(activity, flowParams)
            // A refused launch never reaches onPurchasesUpdated, so the fields are cleared and the
            // failure sent here.
            if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                clearPayFlow()
                payFailed(listener, productType, details.productId, result)
            }
        }
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        // The fields are copied and cleared before anything else; an update billing sends outside
        // a flow of this class arrives with an empty id and type and a null listener.
        val listener = payListener
        val productType = payProductType
        val productId = payProductId
        val details = payProductDetails
        clearPayFlow()
        PurchaseReport.reportPurchaseUpdate(application, productType, productId)
        // Any non-OK code or an empty list counts as failure; only USER_CANCELED also sends a
        // cancel report, with three empty strings.
        if (result.responseCode != BillingClient.BillingResponseCode.OK || purchases.isNullOrEmpty()) {
            if (result.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                PurchaseReport.reportPurchaseCancel(application, productType, productId, "", "", "")
            }
            payFailed(listener, productType, productId, result)
            return
        }
        // PENDING purchases drop out here and are neither acknowledged nor reported as results.
        val purchased = purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        purchased.forEach { purchase ->
            acknowledge(purchase)
            PurchaseReport.reportPurchaseResult(
                application, productType, productId, purchase.purchaseToken, purchase.orderId, 0, ""
            )
            if (details != null) {
                // A first pricing phase of 0 micros counts as a free trial; for a one-time product
                // the chain yields null, which is not 0L, so freeTrial is false.
                val freeTrial = details.subscriptionOfferDetails?.firstOrNull()
                    ?.pricingPhases?.pricingPhaseList?.firstOrNull()?.priceAmountMicros == 0L
                PurchaseReporter.reportPurchase(
                    application, productType, details, productId, purchase.orderId ?: "", freeTrial
                )
            }
        }
        mainHandler.post {
            if (purchased.isEmpty()) {
                // Pending: the purchase completes later and shows in the next query.
                PayCallbackDispatcher.dispatchPayFailure(
                    listener, productType, productId, result.responseCode, "purchase pending"
                )
            } else {
                // Each purchased item gets its own success callback, and then a single onFinish
                // follows for the whole update.
                purchased.forEach { purchase ->
                    if (productType == BillingClient.ProductType.SUBS) {
                        PayCallbackDispatcher.dispatchSubsSuccess(listener, result, purchase, details, productType)
                    } else {
                        PayCallbackDispatcher.dispatchPurchaseSuccess(listener, details, purchase, productType)
                    }
                }
            }
            PayCallbackDispatcher.dispatchFinish(listener)
        }
        // Refreshes the owned lists and the observers after every update, whether it succeeded or
        // failed.
        queryOwnedPurchases(null)
    }

    /**
     * Queries the owned subscriptions and one-time products (restore). The listener, held weakly,
     * gets the first failing result or OK, with every purchase found; the purchase state is
     * updated from them.
     */
    fun queryOwnedPurchases(listener: PurchasesResponseListener?) {
        val weakListener = WeakPurchasesListener(listener)
        connect { result ->
            val client = billingClient
            // A query that billing could not answer says nothing about purchases: the state stays.
            if (result.responseCode != BillingClient.BillingResponseCode.OK || client == null) {
                weakListener.onQueryPurchasesResponse(result, ArrayList())
                return@connect
            }
            querySubsAndInapp(client) { queryResult, subs, inapp ->
                if (queryResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // A failed query leaves the previous lists and state unchanged.
                    updatePurchases(subs, inapp)
                }
                // The listener gets every returned purchase in any state, subscriptions first.
                val all = ArrayList<Purchase>(subs)
                all.addAll(inapp)
                // Restore reports go out only when a caller passed a listener; the init and
                // post-purchase queries pass null and send none. Every product of each returned
                // purchase is reported, pending ones included.
                if (listener != null) {
                    subs.forEach { purchase ->
                        purchase.products.forEach { PurchaseReport.reportProductRestore(application, BillingClient.ProductType.SUBS, it) }
                    }
                    inapp.forEach { purchase ->
                        purchase.products.forEach { PurchaseReport.reportProductRestore(application, BillingClient.ProductType.INAPP, it) }
                    }
                }
                weakListener.onQueryPurchasesResponse(queryResult, all)
            }
        }
    }

    private fun querySubsAndInapp(
        client: BillingClient,
        onResult: (BillingResult, List<Purchase>, List<Purchase>) -> Unit
    ) {
        // The two queries run one after the other; the in-app query starts inside the subscription
        // callback.
        client.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        ) { subsResult, subs ->
            client.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
            ) { inappResult, inapp ->
                val result = if (subsResult.responseCode != BillingClient.BillingResponseCode.OK) subsResult else inappResult
                // A failed subscription result wins; e.g. subs SERVICE_UNAVAILABLE with inapp OK
                // gives SERVICE_UNAVAILABLE, while both OK gives the inapp result.
                onResult(result, subs, inapp)
            }
        }
    }

    private fun updatePurchases(subs: List<Purchase>, inapp: List<Purchase>) {
        // Pending purchases are left out, so an account with only pending items gets state false.
        ownedSubscriptions = subs.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        ownedOneTimeProducts = inapp.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        // Unacknowledged owned purchases are acknowledged on each successful query, so an
        // acknowledgement that failed is tried again next time.
        ownedSubscriptions.forEach { acknowledge(it) }
        ownedOneTimeProducts.forEach { acknowledge(it) }
        // Any owned subscription or one-time product makes the state true.
        val state = ownedSubscriptions.isNotEmpty() || ownedOneTimeProducts.isNotEmpty()
        purchaseState = state
        IapLog.d("purchase state: $state, subs: ${ownedSubscriptions.map { it.products }}, inapp: ${ownedOneTimeProducts.map { it.products }}")
        // state is a local copy, so every observer gets this query's value even if a later query
        // has already replaced purchaseState.
        mainHandler.post {
            purchaseStateObservers.forEach { it(state) }
        }
    }

    private fun acknowledge(purchase: Purchase) {
        // Skips purchases that are already acknowledged or not PURCHASED; the result is only
        // logged.
        if (purchase.isAcknowledged || purchase.purchaseState != Purchase.PurchaseState.PURCHASED) return
        val client = billingClient ?: return
        client.acknowledgePurchase(
            AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        ) { result ->
            IapLog.d("acknowledge ${purchase.orderId}: ${result.responseCode}")
        }
    }

    private fun payFailed(
        listener: IapPayListenerBase?,
        productType: String,
        productId: String,
        result: BillingResult
    ) {
        // Goes through report, so a failure before init is not reported, but the listener still
        // hears of it.
        report {
            PurchaseReport.reportPurchaseFailure(it, productType, productId, result.responseCode, result.debugMessage)
        }
        mainHandler.post {
            PayCallbackDispatcher.dispatchPayFailure(
                listener, productType, productId, result.responseCode, result.debugMessage
            )
            PayCallbackDispatcher.dispatchFinish(listener)
        }
    }

    /**
     * Sends a purchase report once init has given the application.
     */
    private fun report(block: (Context) -> Unit) {
        // isInitialized avoids the exception that reading a lateinit before init would throw.
        if (::application.isInitialized) {
            block(application)
        }
    }

    private fun clearPayFlow() {
        payListener = null
        payProductId = ""
        payProductType = ""
        payProductDetails = null
    }

    /**
     * Runs the action once the client is connected, or at once with the failing setup result.
     */
    private fun connect(action: (BillingResult) -> Unit) {
        val client = billingClient
        if (client == null) {
            // With no client the action runs at once, on the caller's thread, with
            // SERVICE_DISCONNECTED.
            action(
                BillingResult.newBuilder()
                    .setResponseCode(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED)
                    .setDebugMessage("IapManager.init was not called")
                    .build()
            )
            return
        }
        // A ready client runs the action at once with a built OK result.
        if (client.isReady) {
            action(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build())
            return
        }
        // Only the first caller while no connection is pending starts one; later callers just
        // queue, and all of them receive the single setup result.
        synchronized(pendingConnection) {
            pendingConnection.add(action)
            if (connecting) return
            connecting = true
        }
        // Called outside the lock; the setup callback takes the lock itself.
        client.startConnection(this)
    }

    override fun onBillingSetupFinished(result: BillingResult) {
        IapLog.d("billing setup: ${result.responseCode} ${result.debugMessage}")
        // The queue is copied and cleared under the lock and run after the lock is released, so an
        // action that calls connect again can queue or start a new connection without deadlock.
        val actions = synchronized(pendingConnection) {
            connecting = false
            ArrayList(pendingConnection).also { pendingConnection.clear() }
        }
        actions.forEach { it(result) }
    }

    /**
     * Only resets the flag: queued actions wait for the next setup result, and the next connect on
     * a client that is not ready starts a new connection.
     */
    override fun onBillingServiceDisconnected() {
        IapLog.d("billing service disconnected")
        synchronized(pendingConnection) {
            connecting = false
        }
    }
}
