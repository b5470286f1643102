// Stand-in for TedPermission 2.x (com.gun0912.tedpermission): not served here; only the members this app calls.
package com.gun0912.tedpermission;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Already granted: onPermissionGranted at once. Otherwise the missing permissions are asked through a
 * headless fragment added to the FragmentActivity behind the context, which reports the answer.
 */
public class TedPermission {
    private TedPermission() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        final Context context;
        PermissionListener listener;
        String deniedMessage;
        private String[] permissions = new String[0];

        Builder(Context context) {
            this.context = context;
        }

        public Builder setPermissionListener(PermissionListener listener) {
            this.listener = listener;
            return this;
        }

        /** Shown in a dialog when the user refuses. */
        public Builder setDeniedMessage(String deniedMessage) {
            this.deniedMessage = deniedMessage;
            return this;
        }

        public Builder setPermissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        /**
         * With no permissions set, this reports granted at once, where TedPermission throws. With
         * no FragmentActivity behind the context, or with that activity's state already saved, the
         * missing permissions are reported denied without asking, where the library asks through
         * its own activity.
         */
        public void check() {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                if (listener != null) {
                    listener.onPermissionGranted();
                }
                return;
            }
            FragmentActivity activity = findActivity(context);
            if (activity == null || activity.getSupportFragmentManager().isStateSaved()) {
                if (listener != null) {
                    listener.onPermissionDenied(missing);
                }
                return;
            }
            FragmentManager fm = activity.getSupportFragmentManager();
            fm.beginTransaction().add(new TedPermissionFragment(this, missing), "TedPermission").commit();
        }

        private static FragmentActivity findActivity(Context context) {
            while (context instanceof ContextWrapper) {
                if (context instanceof FragmentActivity) {
                    return (FragmentActivity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
            return null;
        }
    }
}
