// Part of the Google Play Billing stand-in (see BillingClient): the products that the app asks
// Play for, as a store listing would hold them. Subscriptions have their base plans (and free
// trial offers); coin packs have a one-time price. Prices are in Korean won (KRW, no minor units),
// formatted as Play formats them ("₩12,000" for 12,000,000,000 micros).
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

final class Catalogue {
    private static final String CURRENCY = "KRW";
    private static final long WEEK = 5_000_000_000L;
    private static final long MONTH = 12_000_000_000L;
    private static final long YEAR = 65_000_000_000L;

    private Catalogue() {
    }

    /** The product of that id and type, or null when the store has none. */
    static ProductDetails find(String productId, String productType) {
        ProductDetails product;
        switch (productId) {
            case "ver_37_asian_mobile_fonts_keyboard":
            case "ver_40_asian_mobile_fonts_keyboard":
            case "asian_mobile_fonts_keyboard":
                product = subs(productId, "asm-fonts-keyboard-weekly-cost", null, WEEK,
                        "asm-fonts-keyboard-monthly-cost", null, MONTH,
                        "asm-fonts-keyboard-yearly-cost", null, YEAR);
                break;
            case "ver_49_asian_mobile_fonts_keyboard":
                product = subs(productId, "fonts-keyboard-weekly-cost", "fonts-keyboard-weekly-trial", WEEK,
                        "fonts-keyboard-weekly-cost", null, WEEK,
                        "fonts-keyboard-yearly-cost", null, YEAR);
                break;
            case "keyboard_week_inapp":
                product = subs(productId, "keyboard-week-inapp", "keyboard-week-inapp-freetrial", WEEK,
                        "keyboard-week-inapp", null, WEEK);
                break;
            case "keyboard_year_inapp":
                product = subs(productId, "keyboard-year-inapp", null, YEAR);
                break;
            case "keyboard_week_before_home":
                product = subs(productId, "keyboard-week-before-home", "keyboard-week-before-home-freetrial", WEEK,
                        "keyboard-week-before-home", null, WEEK);
                break;
            case "keyboard_year_before_home":
                product = subs(productId, "keyboard-year-before-home", null, YEAR);
                break;
            case "700_coin":
                product = inApp(productId, 2_500_000_000L);
                break;
            case "2500_coins":
                product = inApp(productId, 6_500_000_000L);
                break;
            default:
                return null;
        }
        return product.productType.equals(productType) ? product : null;
    }

    /** offers: triples of base plan id, offer id (null for the base plan's own offer), price. */
    private static ProductDetails subs(String productId, Object... offers) {
        List<ProductDetails.SubscriptionOfferDetails> details = new ArrayList<>();
        for (int i = 0; i < offers.length; i += 3) {
            String basePlan = (String) offers[i];
            String offer = (String) offers[i + 1];
            long micros = (Long) offers[i + 2];
            List<ProductDetails.PricingPhase> phases = new ArrayList<>();
            if (offer != null) {
                phases.add(new ProductDetails.PricingPhase("Free", 0L, CURRENCY));
            }
            phases.add(phase(micros));
            String token = productId + "/" + basePlan + "/" + (offer == null ? "base" : offer);
            details.add(new ProductDetails.SubscriptionOfferDetails(basePlan, offer, token,
                    new ProductDetails.PricingPhases(Collections.unmodifiableList(phases))));
        }
        return new ProductDetails(productId, BillingClient.ProductType.SUBS, Collections.unmodifiableList(details), null);
    }

    private static ProductDetails inApp(String productId, long micros) {
        return new ProductDetails(productId, BillingClient.ProductType.INAPP, null,
                new ProductDetails.OneTimePurchaseOfferDetails(phase(micros).getFormattedPrice()));
    }

    private static ProductDetails.PricingPhase phase(long micros) {
        return new ProductDetails.PricingPhase(String.format(Locale.US, "₩%,d", micros / 1_000_000), micros, CURRENCY);
    }
}
