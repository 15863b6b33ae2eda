/*
 * Connects a BillingClient for one purchase attempt and walks it from setup to product query to
 * the purchase flow, each callback starting the next step. Results arrive in onPurchasesUpdated
 * because this object is the client's listener. A purchased item goes through acknowledge and then
 * paid, while any non-OK answer goes to fail. Paid, fail and cancel all end the connection, so
 * each purchase() call opens a new one.
 */
package vpn.vpnpro.vpnbrowser.advert.billing

import android.app.Activity
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import vpn.vpnpro.vpnbrowser.advert.FunctionClass

/**
 * Buys the premium in-app product: connect to the store, query the product, launch the purchase
 * flow. A completed purchase is acknowledged, saved as "inApp" in PurchasePrefs, and then
 * onPurchased runs on the UI thread. Any other outcome leaves the app unpaid; failures show a
 * toast, a cancel by the user does not.
 */
class BillingUtil(private val activity: Activity, private val onPurchased: () -> Unit) :
    PurchasesUpdatedListener {

    /**
     * setListener(this) routes purchase results to onPurchasesUpdated. The client is built once,
     * together with this object.
     */
    private val billingClient = BillingClient.newBuilder(activity)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    fun purchase() {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Only a successful setup goes on to query the product; any other code ends in
                // fail.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    queryProduct()
                } else {
                    fail(billingResult)
                }
            }

            override fun onBillingServiceDisconnected() {
                Log.d(TAG, "billing service disconnected")
            }
        })
    }

    private fun queryProduct() {
        val product = QueryProductDetailsParams.Product.newBuilder()
            .setProductId(PRODUCT_ID)
            .setProductType(BillingClient.ProductType.INAPP)
            .build()
        val params = QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()
        billingClient.queryProductDetailsAsync(params) { billingResult, productDetailsList ->
            val productDetails = productDetailsList.firstOrNull()
            // An OK answer with an empty product list gives null here and still ends in fail.
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || productDetails == null) {
                fail(billingResult)
                return@queryProductDetailsAsync
            }
            val flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(
                    listOf(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetails)
                            .build()
                    )
                )
                .build()
            // Launching goes through runOnUiThread, so it runs on the main thread whichever thread
            // delivers this callback.
            activity.runOnUiThread { billingClient.launchBillingFlow(activity, flowParams) }
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // Only a PURCHASED item counts. A result holding only a PENDING purchase, or null
        // purchases, falls to the else branch and shows the failure toast.
        val bought = purchases?.firstOrNull { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        when {
            billingResult.responseCode == BillingClient.BillingResponseCode.OK && bought != null -> acknowledge(bought)
            // A cancel ends the connection without a toast.
            billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED -> billingClient.endConnection()
            else -> fail(billingResult)
        }
    }

    private fun acknowledge(purchase: Purchase) {
        // An already acknowledged purchase goes straight to paid without another store call.
        if (purchase.isAcknowledged) {
            paid()
            return
        }
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        // The acknowledge answer decides between paid and fail.
        billingClient.acknowledgePurchase(params) { billingResult ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) paid() else fail(billingResult)
        }
    }

    private fun paid() {
        // The flag is set before onPurchased runs, so code it triggers already reads the app as
        // purchased.
        PurchasePrefs(activity).putBoolean("inApp", true)
        billingClient.endConnection()
        // Both onPurchased and the toast in fail are posted to the UI thread, whichever thread
        // reached this step.
        activity.runOnUiThread { onPurchased() }
    }

    private fun fail(billingResult: BillingResult) {
        Log.d(TAG, "purchase not completed: ${billingResult.responseCode} ${billingResult.debugMessage}")
        billingClient.endConnection()
        activity.runOnUiThread { FunctionClass.toast(activity, "Purchase not available, try again later") }
    }

    private companion object {
        const val TAG = "BillingUtil"
        /**
         * The store product ID, queried as an in-app item.
         */
        const val PRODUCT_ID = "premium"
    }
}
