// Stand-in for Google Analytics v4 (play-services-analytics): not served here; only the members this app calls.
package com.google.android.gms.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/** Keeps the install referrer of an INSTALL_REFERRER broadcast (logged and stored in SharedPreferences). */
public class CampaignTrackingReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String referrer = intent == null ? null : intent.getStringExtra("referrer");
        if (referrer == null) {
            return;
        }
        Log.d("CampaignTrackingReceiver", "install referrer: " + referrer);
        context.getSharedPreferences("CampaignTrackingReceiver", Context.MODE_PRIVATE).edit()
                .putString("referrer", referrer).apply();
    }
}
