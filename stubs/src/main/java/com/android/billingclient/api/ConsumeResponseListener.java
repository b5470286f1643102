// Stand-in for Google Play Billing Library 3.x: not served here; only the members this app calls. Nothing is ever bought.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
