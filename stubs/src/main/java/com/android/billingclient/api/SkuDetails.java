// Stand-in for Google Play Billing Library 3.x: not served here; only the members this app calls. Nothing is ever bought.
package com.android.billingclient.api;

public class SkuDetails {
    final String sku;
    final String type;
    private final String price;

    SkuDetails(String sku, String type, String price) {
        this.sku = sku;
        this.type = type;
        this.price = price;
    }

    public String getPrice() {
        return price;
    }
}
