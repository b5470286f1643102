// Stand-in for Google Tag Manager (play-services-tagmanager): not served here; only the members this app calls.
package com.google.android.gms.tagmanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/** Keeps the install referrer of an INSTALL_REFERRER broadcast (logged and stored in SharedPreferences). */
public class InstallReferrerReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String referrer = intent == null ? null : intent.getStringExtra("referrer");
        if (referrer == null) {
            return;
        }
        Log.d("InstallReferrerReceiver", "install referrer: " + referrer);
        context.getSharedPreferences("InstallReferrerReceiver", Context.MODE_PRIVATE).edit()
                .putString("referrer", referrer).apply();
    }
}
