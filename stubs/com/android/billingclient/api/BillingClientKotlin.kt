// Stand-in for billing-ktx (not served): the two coroutine wrappers the app calls, suspending on
// the callback API of the served billing 4.0.0 client. Whatever the client answers is handed on.
package com.android.billingclient.api

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class SkuDetailsResult(val billingResult: BillingResult, val skuDetailsList: List<SkuDetails>?)

class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams): SkuDetailsResult =
    suspendCancellableCoroutine { continuation ->
        querySkuDetailsAsync(params) { result, list ->
            if (continuation.isActive) continuation.resume(SkuDetailsResult(result, list))
        }
    }

suspend fun BillingClient.queryPurchasesAsync(skuType: String): PurchasesResult =
    suspendCancellableCoroutine { continuation ->
        queryPurchasesAsync(skuType) { result, list ->
            if (continuation.isActive) continuation.resume(PurchasesResult(result, list))
        }
    }
