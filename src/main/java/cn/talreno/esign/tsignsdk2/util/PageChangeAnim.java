/*
 * Keeps at most one progress dialog in a shared static field, closing any previous dialog before
 * showing a new one.
 */
package cn.talreno.esign.tsignsdk2.util;

import android.app.Activity;
import android.app.ProgressDialog;

public class PageChangeAnim {
    private static ProgressDialog dialog;

    public static void showProgressDialog(Activity activity, String message, boolean cancelable) {
        hideProgressDialog();
        dialog = ProgressDialog.show(activity, null, message, true, cancelable);
    }

    public static void hideProgressDialog() {
        if (dialog != null) dialog.dismiss();
        dialog = null;
    }
}
