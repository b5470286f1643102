// Stand-in for Google Play Billing Library 3.x: not served here; only the members this app calls. Nothing is bought unless a test sets ownedSkusForTests.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Connects at once and answers "unpaid": no purchases, prices for the asked products,
 * a purchase flow that starts but never completes.
 */
public class BillingClient {
    /**
     * TEST HOOK, for tests only (the app never writes it): product ids listed here are reported
     * by queryPurchases as owned (PURCHASED), and a billing flow launched for one of them completes
     * (the listener hears it PURCHASED). Empty by default = nothing bought.
     */
    public static final List<String> ownedSkusForTests = new ArrayList<>();

    public interface BillingResponseCode {
        int OK = 0;
        int ITEM_ALREADY_OWNED = 7;
    }

    public interface SkuType {
        String INAPP = "inapp";
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    /** Hears completed purchases; none completes here unless a test sets ownedSkusForTests. */
    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        main.post(() -> stateListener.onBillingSetupFinished(BillingResult.ok()));
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        List<Purchase> owned = new ArrayList<>();
        for (String sku : ownedSkusForTests) {
            owned.add(new Purchase(sku, Purchase.PurchaseState.PURCHASED, "test-token-" + sku));
        }
        return new Purchase.PurchasesResult(owned);
    }

    /** One SkuDetails per asked product, in the asked order: the sale product costs less than the full one. */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.skus) {
            details.add(new SkuDetails(sku, params.type, "removeadssale".equals(sku) ? "$3.99" : "$1.99"));
        }
        main.post(() -> responseListener.onSkuDetailsResponse(BillingResult.ok(), details));
    }

    /**
     * The flow "opens" (OK) but no purchase completes, so PurchasesUpdatedListener is not called;
     * only a product listed in ownedSkusForTests is reported bought.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        String sku = params.skuDetails.sku;
        if (listener != null && ownedSkusForTests.contains(sku)) {
            List<Purchase> bought = new ArrayList<>();
            bought.add(new Purchase(sku, Purchase.PurchaseState.PURCHASED, "test-token-" + sku));
            main.post(() -> listener.onPurchasesUpdated(BillingResult.ok(), bought));
        }
        return BillingResult.ok();
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        main.post(() -> responseListener.onAcknowledgePurchaseResponse(BillingResult.ok()));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        main.post(() -> responseListener.onConsumeResponse(BillingResult.ok(), params.purchaseToken));
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
