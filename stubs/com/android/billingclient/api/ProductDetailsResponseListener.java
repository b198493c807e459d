// Stand-in for Google Play Billing's ProductDetailsResponseListener (see BillingClient).
package com.android.billingclient.api;

import androidx.annotation.NonNull;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull QueryProductDetailsResult result);
}
