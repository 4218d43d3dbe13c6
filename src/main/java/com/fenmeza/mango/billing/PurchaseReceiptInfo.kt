/*
 * Holds a purchase's SKU, its token and whether it is a subscription.
 */
package com.fenmeza.mango.billing

class PurchaseReceiptInfo(val purchaseSku: String, val purchaseToken: String, val isSubscription: Boolean)
