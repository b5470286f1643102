// Stand-in for Google Play Billing Library 3.x: not served here; only the members this app calls. Nothing is ever bought.
package com.android.billingclient.api;

public class BillingResult {
    private final int responseCode;

    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    static BillingResult ok() {
        return new BillingResult(BillingClient.BillingResponseCode.OK);
    }

    public int getResponseCode() {
        return responseCode;
    }
}
