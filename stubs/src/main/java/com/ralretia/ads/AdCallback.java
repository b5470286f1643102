// Stand-in for the maker's ad library (com.ralretia.ads): not served here; only the members this app calls.
package com.ralretia.ads;

/** Result of an AdsController.loadAndShow request. A Java interface so Kotlin overrides may use String or String?. */
public interface AdCallback {
    void onAdShow(String network, String adtype);

    void onAdClose(String adType);

    void onAdFailToLoad(String messageError);

    void onAdOff();

    default void onAdClick() {
    }
}
