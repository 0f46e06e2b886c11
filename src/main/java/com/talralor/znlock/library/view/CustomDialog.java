/*
 * A dialog without a window title; its title, message and confirm text are set after construction,
 * and both buttons go through Dialog's own cancel and dismiss. The cancel button calls cancel(),
 * which fires the OnCancelListener, so the button and back-press both reach cancelListener the
 * same way, with BUTTON_NEGATIVE. Confirm calls positiveListener with BUTTON_POSITIVE and then
 * dismiss(), which never fires the cancel listener.
 */
package com.talralor.znlock.library.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.talralor.znlock.library.R;

/**
 * Confirm dialog with a cancel and a confirm button. Each button calls its listener, then closes
 * the dialog; back-press counts as cancel.
 */
public class CustomDialog extends Dialog {
    private TextView mTitle;
    private TextView mMessage;
    private TextView mConfirm;
    private DialogInterface.OnClickListener cancelListener;
    private DialogInterface.OnClickListener positiveListener;

    public CustomDialog(Context context) {
        super(context);
        // Must come before setContentView, which fixes the window's features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.lib_dialog_custom);
        mTitle = findViewById(R.id.lib_dialog_title);
        mMessage = findViewById(R.id.lib_dialog_message);
        mConfirm = findViewById(R.id.lib_dialog_confirm);
        // A touch outside does not cancel, so the only negative paths are the cancel button and
        // back-press.
        setCanceledOnTouchOutside(false);
        findViewById(R.id.lib_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (positiveListener != null) positiveListener.onClick(CustomDialog.this, BUTTON_POSITIVE);
                dismiss();
            }
        });
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (cancelListener != null) cancelListener.onClick(CustomDialog.this, BUTTON_NEGATIVE);
            }
        });
    }

    /**
     * Only this String overload writes mTitle; Dialog.setTitle(CharSequence) and setTitle(int) go
     * to the window title, which FEATURE_NO_TITLE hides.
     */
    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setMessage(String message) {
        mMessage.setText(message);
    }

    public void setConfirmText(String text) {
        mConfirm.setText(text);
    }

    public void setOnCancelClickListener(DialogInterface.OnClickListener listener) {
        this.cancelListener = listener;
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public CustomDialog setPositionListener(DialogInterface.OnClickListener listener) {
        this.positiveListener = listener;
        return this;
    }
}
