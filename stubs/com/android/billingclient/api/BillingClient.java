// Stand-in for Google Play Billing's BillingClient (com.android.billingclient:billing). The Play
// Store's billing service is not on these machines, so this client answers unpaid: it connects,
// serves product details from Catalogue, owns no purchases, and a purchase flow shows
// BillingFlowActivity, which finishes itself and ends in USER_CANCELED. Only tests may switch it
// to paid (setPaidForTests).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class BillingClient {

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    public static final class ProductType {
        public static final String SUBS = "subs";
        public static final String INAPP = "inapp";

        private ProductType() {
        }
    }

    private static boolean paid;
    /** Purchases made while paid, until consumed; none while unpaid. */
    private static final List<Purchase> OWNED = new ArrayList<>();
    /** The flow that BillingFlowActivity ends, and what it buys. */
    private static BillingClient flowClient;
    private static List<BillingFlowParams.ProductDetailsParams> flowProducts;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * For tests only: true makes purchase flows succeed (a PURCHASED purchase with a token, to be
     * acknowledged or consumed); false goes back to unpaid and forgets those purchases.
     */
    public static void setPaidForTests(boolean paidForTests) {
        paid = paidForTests;
        OWNED.clear();
    }

    /**
     * The context is ignored, while Play's builder needs it to bind to the billing service.
     */
    @NonNull
    public static Builder newBuilder(@NonNull Context context) {
        return new Builder();
    }

    /**
     * Setup always succeeds and onBillingServiceDisconnected is never called, unlike Play, where
     * setup can fail and the connection can drop.
     */
    public void startConnection(@NonNull BillingClientStateListener stateListener) {
        main.post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
    }

    /**
     * Does nothing, while with Play the client closes and later calls fail as disconnected.
     */
    public void endConnection() {
    }

    public void queryProductDetailsAsync(@NonNull QueryProductDetailsParams params,
            @NonNull ProductDetailsResponseListener responseListener) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.products) {
            ProductDetails details = Catalogue.find(product.productId, product.productType);
            if (details != null) {
                found.add(details);
            }
        }
        main.post(() -> responseListener.onProductDetailsResponse(
                new BillingResult(BillingResponseCode.OK), new QueryProductDetailsResult(found)));
    }

    public void queryPurchasesAsync(@NonNull QueryPurchasesParams params,
            @NonNull PurchasesResponseListener responseListener) {
        List<Purchase> owned = new ArrayList<>();
        for (Purchase purchase : OWNED) {
            if (purchase.productType.equals(params.productType)) {
                owned.add(purchase);
            }
        }
        main.post(() -> responseListener.onQueryPurchasesResponse(
                new BillingResult(BillingResponseCode.OK), owned));
    }

    @NonNull
    public BillingResult launchBillingFlow(@NonNull Activity activity, @NonNull BillingFlowParams params) {
        flowClient = this;
        // Offer tokens are carried along but never read, while Play bills the offer that each
        // token names.
        flowProducts = params.products;
        activity.startActivity(new Intent(activity, BillingFlowActivity.class));
        return new BillingResult(BillingResponseCode.OK);
    }

    /** Called by BillingFlowActivity as it finishes: the flow's answer goes to the listener. */
    static void finishFlow() {
        BillingClient client = flowClient;
        List<BillingFlowParams.ProductDetailsParams> products = flowProducts;
        flowClient = null;
        flowProducts = null;
        if (client == null || client.listener == null) {
            return;
        }
        if (!paid) {
            client.main.post(() -> client.listener.onPurchasesUpdated(
                    new BillingResult(BillingResponseCode.USER_CANCELED), null));
            return;
        }
        List<Purchase> bought = new ArrayList<>();
        for (BillingFlowParams.ProductDetailsParams product : products) {
            Purchase purchase = new Purchase(product.productDetails.productId,
                    product.productDetails.productType, UUID.randomUUID().toString());
            OWNED.add(purchase);
            bought.add(purchase);
        }
        client.main.post(() -> client.listener.onPurchasesUpdated(
                new BillingResult(BillingResponseCode.OK), Collections.unmodifiableList(bought)));
    }

    public void acknowledgePurchase(@NonNull AcknowledgePurchaseParams params,
            @NonNull AcknowledgePurchaseResponseListener responseListener) {
        Purchase purchase = owned(params.purchaseToken);
        if (purchase != null) {
            purchase.acknowledged = true;
        }
        main.post(() -> responseListener.onAcknowledgePurchaseResponse(new BillingResult(
                purchase != null ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED)));
    }

    public void consumeAsync(@NonNull ConsumeParams params, @NonNull ConsumeResponseListener responseListener) {
        Purchase purchase = owned(params.purchaseToken);
        OWNED.remove(purchase);
        main.post(() -> responseListener.onConsumeResponse(new BillingResult(
                purchase != null ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED),
                params.purchaseToken));
    }

    private static Purchase owned(String token) {
        for (Purchase purchase : OWNED) {
            if (purchase.getPurchaseToken().equals(token)) {
                return purchase;
            }
        }
        return null;
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        @NonNull
        public Builder enablePendingPurchases(@NonNull PendingPurchasesParams params) {
            // Ignores the params and requires nothing, whereas Play's build() throws unless
            // pending purchases are enabled for one-time products.
            return this;
        }

        @NonNull
        public Builder setListener(@NonNull PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        @NonNull
        public Builder enableAutoServiceReconnection() {
            return this;
        }

        @NonNull
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
