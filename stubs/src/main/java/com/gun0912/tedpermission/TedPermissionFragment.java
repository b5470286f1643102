// Stand-in for TedPermission 2.x (com.gun0912.tedpermission): not served here; only the members this app calls.
package com.gun0912.tedpermission;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/** Headless fragment that asks for the permissions and reports to the PermissionListener. */
public class TedPermissionFragment extends Fragment {
    private static final int REQUEST_CODE = 2310;
    private TedPermission.Builder request;
    private List<String> missing;

    public TedPermissionFragment() {
    }

    TedPermissionFragment(TedPermission.Builder request, List<String> missing) {
        this.request = request;
        this.missing = missing;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (request == null) {
            // Re-created by the system after the request was lost: nobody is waiting for it.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            return;
        }
        requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != REQUEST_CODE || request == null) {
            return;
        }
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (permissions.length == 0) {
            denied.addAll(missing);
        }
        // The listener is called below without waiting for this dialog, while in TedPermission the
        // result comes only when Close is tapped, or after a re-check on return from the settings
        // screen.
        if (!denied.isEmpty() && request.deniedMessage != null && getActivity() != null) {
            String pkg = requireContext().getPackageName();
            new AlertDialog.Builder(getActivity())
                    .setMessage(request.deniedMessage)
                    .setNegativeButton("Close", null)
                    .setPositiveButton("Setting", (d, w) -> request.context.startActivity(
                            new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + pkg))))
                    .show();
        }
        PermissionListener listener = request.listener;
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        if (listener == null) {
            return;
        }
        if (denied.isEmpty()) {
            listener.onPermissionGranted();
        } else {
            listener.onPermissionDenied(denied);
        }
    }
}
