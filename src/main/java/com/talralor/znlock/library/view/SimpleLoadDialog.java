/*
 * A dialog without a window title, built in code, that shows a spinner and a loading line in a
 * padded row. Whether back-press can cancel it is fixed at construction, and touching outside
 * never cancels it. Cancelling is the only path to ProgressCancelListener, so a plain dismiss()
 * never calls it.
 */
package com.talralor.znlock.library.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Modal loading indicator. When cancelable, cancelling it (back key) tells the listener.
 */
public class SimpleLoadDialog extends Dialog {

    public interface ProgressCancelListener {
        void onCancelProgress();
    }

    public SimpleLoadDialog(Context context, final ProgressCancelListener listener, boolean cancelable) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER);
        // 16dp of padding in px, for example 32px at density 2; the same value spaces the text
        // from the spinner.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("加载中...");
        text.setPadding(pad, 0, 0, 0);
        layout.addView(text);
        setContentView(layout);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(false);
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (listener != null) listener.onCancelProgress();
            }
        });
    }

    /**
     * Does nothing when not showing or when the activity's window is going away.
     */
    @Override
    public void dismiss() {
        // Returns early when the dialog is already hidden, so repeated dismiss calls do nothing
        // more.
        if (!isShowing()) return;
        Context context = getContext();
        if (context instanceof Activity && ((Activity) context).isDestroyed()) return;
        super.dismiss();
    }
}
