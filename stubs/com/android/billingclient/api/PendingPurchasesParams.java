// Stand-in for Google Play Billing's PendingPurchasesParams (see BillingClient); nothing is pending here.
package com.android.billingclient.api;

import androidx.annotation.NonNull;

public final class PendingPurchasesParams {

    private PendingPurchasesParams() {
    }

    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        @NonNull
        public Builder enableOneTimeProducts() {
            return this;
        }

        @NonNull
        public PendingPurchasesParams build() {
            return new PendingPurchasesParams();
        }
    }
}
