/*
 * Shows a cancelable three-button alert dialog from caller-supplied string resource ids and click
 * listeners, reached through a lazily created singleton.
 */
package com.ralretia.textonphoto.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class PhotorDialog {
    private static PhotorDialog mSelf;

    public static PhotorDialog getInstance() {
        if (mSelf == null) {
            mSelf = new PhotorDialog();
        }
        return mSelf;
    }

    /**
     * messageId and the three button texts are string resource ids; a button whose listener is
     * null is still shown and just dismisses the dialog.
     */
    public void showDialogBack(Activity mActivity,
                               int messageId,
                               int neutralText,
                               int okText,
                               int cancelText,
                               DialogInterface.OnClickListener neutralListener,
                               DialogInterface.OnClickListener okListener,
                               DialogInterface.OnClickListener cancelListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        // Back press or a touch outside dismisses the dialog without calling any of the three
        // listeners.
        builder.setCancelable(true);
        builder.setMessage(messageId);
        builder.setPositiveButton(okText, okListener);
        builder.setNegativeButton(cancelText, cancelListener);
        builder.setNeutralButton(neutralText, neutralListener);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
