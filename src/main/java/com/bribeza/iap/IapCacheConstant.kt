/*
 * Collects the storage keys under which the purchase module saves its config, update time,
 * purchased item and unreported orders.
 */
package com.bribeza.iap

internal object IapCacheConstant {

    /**
     * Holds the millisecond timestamp of the last successful config fetch.
     */
    internal var updateConfigTime = "sp_iap_update_config_time"

    internal var purchasedItemInfo = "sp_iap_purchased_item_info"

    //未通知服务端的订单信息
    internal const val UN_NOTIFY_SERVER_ORDER_INFO = "sp_iap_un_notify_server_order_info_str"

    //未通知服务端的商品详情信息
    internal const val UN_NOTIFY_PRODUCT_DETAILS = "sp_iap_un_notify_product_details_str"

    internal const val PURCHASE_CONFIG_DATA = "sp_iap_purchase_config_data"

    internal const val SHOW_PURCHASE_PAGE_COUNT = "sp_iap_show_purchase_page_count"

}
