/*
 * Handles purchasing and restoring a single in-app product through the Play Billing client, using
 * one shared instance. initPayment must run first: it builds the client and connects, then loads
 * product details on success and always queries existing purchases. purchaseProduct starts the
 * purchase flow once details are loaded. Results arrive in onPurchasesUpdated and handlePurchase,
 * which acknowledge the purchase, store "PREF_IS_PREMIUM" as true, and report through
 * paymentcallback. Nothing in this class ever sets the premium flag back to false.
 */
package co.au.LearnJapanese.utils

import android.app.Activity
import android.content.Context
import android.util.Log
import co.au.LearnJapanese.MainApplication
import co.au.LearnJapanese.database.SharedPrefApi
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams

class PaymentManager : PurchasesUpdatedListener {


    /**
     * Any method that touches the client before initPayment has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var billingClient: BillingClient
    /**
     * Each purchaseProduct call replaces this callback, so results are reported only to the most
     * recent caller.
     */
    var paymentcallback: ((success: Boolean, message: String?) -> Unit)? = null
    private val skuList = listOf("co.au.learnjapanese.ultimate")
    private val PRODUCT_NAME = "co.au.learnjapanese.ultimate"
    /**
     * Stays null until the details query succeeds and returns an entry whose sku equals
     * PRODUCT_NAME.
     */
    var productDetail: SkuDetails? = null

    companion object {
        val instance = PaymentManager()
    }

    fun initPayment(context: Context) {
        billingClient = BillingClient.newBuilder(context).enablePendingPurchases()
            .setListener(this).build()

        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                Log.d("Billing", "Billing setup finished")
                val billingResponseCode = billingResult.responseCode
                // Product details load only on an OK setup, but past purchases are queried
                // whatever the response code.
                if (billingResponseCode == BillingClient.BillingResponseCode.OK) {
                    loadProductData()
                }
                loadPreviouslyPurchasedData()
            }

            // A disconnect is only logged; the client does not reconnect here.
            override fun onBillingServiceDisconnected() {
                Log.d("Billing", "disconnected")
            }
        })
    }

    /**
     * Restores ownership: each PURCHASED entry is acknowledged, and premium is set whenever it
     * contains the product, whatever the acknowledge result. Pending entries are skipped.
     */
    fun loadPreviouslyPurchasedData() {
        billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP) { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && !purchases.isNullOrEmpty()) {
                purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }.forEach { purchase ->
                    val param =
                        AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken)
                            .build()
                    billingClient.acknowledgePurchase(param) { result ->
                        Log.d("purchase", "Restored purchase")
                        if (containProduct(purchase.skus)) {
                            SharedPrefApi(MainApplication.applicationContext()).put(
                                "PREF_IS_PREMIUM",
                                true
                            )
                        }
                    }
                }
            }
        }
    }

    fun loadProductData() {
        // When the client is not ready, productDetail stays null, so a later purchaseProduct does
        // nothing.
        if (billingClient.isReady) {
            val skuDetailsParams =
                SkuDetailsParams.newBuilder().setSkusList(skuList).setType(BillingClient.SkuType.INAPP)
                    .build()
            billingClient.querySkuDetailsAsync(skuDetailsParams) { billingResult2, skuDetailsList ->
                when {
                    billingResult2.responseCode == BillingClient.BillingResponseCode.OK -> {
                        // Process the result.
                        skuDetailsList?.forEach {
                            if (it.sku == PRODUCT_NAME) {
                                productDetail = it
                            }
                        }
                    }
                }
            }
        } else {
            println("Billing Client not ready")
        }
    }

    /**
     * When product details are not yet loaded, this returns without launching anything and never
     * calls the listener.
     */
    fun purchaseProduct(context: Activity, listener: ((success: Boolean, message: String?) -> Unit)) {
        if (productDetail != null) {
            paymentcallback = listener
            val flowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(productDetail!!)
                .build()
            billingClient.launchBillingFlow(context, flowParams)
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // An OK result with a null purchase list and any code other than USER_CANCELED are both
        // reported as failures. A cancel produces no callback at all.
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                if (purchases != null) {
                    for (purchase in purchases) {
                        handlePurchase(purchase)
                    }
                } else {
                    paymentcallback?.invoke(false, "Unable to purchase or item is already owned")
                }
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                // cancelled by the user: nothing to report
            }
            else -> {
                paymentcallback?.invoke(false, "Unable to purchase or item is already owned")
            }
        }
    }

    /**
     * A PENDING purchase is reported as pending; any other state that is not PURCHASED gets the
     * generic failure message.
     */
    private fun handlePurchase(purchase: Purchase) {
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
            if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
                paymentcallback?.invoke(false, "Purchase is pending")
            } else {
                paymentcallback?.invoke(false, "Unable to purchase or item is already owned")
            }
            return
        }
        val params =
            AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        // Success needs both an OK acknowledgement and the product among the purchase's skus. An
        // OK result for another sku falls through to the else branch and reports the debug
        // message.
        billingClient.acknowledgePurchase(params) { billingResult ->
            when {
                billingResult.responseCode == BillingClient.BillingResponseCode.OK && containProduct(
                    purchase.skus
                ) -> {
                    // user prefs to set premium
                    SharedPrefApi(MainApplication.applicationContext()).put(
                        "PREF_IS_PREMIUM",
                        true
                    )
                    paymentcallback?.invoke(true, null)
                }
                billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                    paymentcallback?.invoke(false, "item is already owned")
                }
                else -> {
                    paymentcallback?.invoke(false, billingResult.debugMessage)
                }
            }
        }
    }

    /**
     * Matches only the exact product id string.
     */
    private fun containProduct(skus: ArrayList<String>): Boolean {
        return skus.contains(PRODUCT_NAME)
    }
}
