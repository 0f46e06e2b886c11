/*
 * Dialog that asks for one line of text. The constructor sets the dialog_input layout and wires
 * the confirm and cancel buttons, and setContent can prefill the field. Confirm trims the input:
 * if it is empty, a toast is shown and the dialog stays open; otherwise the trimmed text goes to
 * the listener, if one is set, and the dialog closes. Cancel closes the dialog without calling the
 * listener.
 */
package com.talralor.lemoncar.custom;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.talralor.lemoncar.R;
import com.talralor.znlock.library.utils.ToastUtils;

public class InputDialog extends Dialog {

    private String content;
    private EditText mEditText;
    private TextView mConfirm;
    private TextView mCancel;
    private InputDialogConfirm confirm;

    public interface InputDialogConfirm {
        void confirm(String con);
    }

    public void setConfirmListener(InputDialogConfirm confirm) {
        this.confirm = confirm;
    }

    public void setContent(String content) {
        // A null argument is ignored and the current text is kept. Setting the selection to the
        // length puts the cursor after the last character, so "abc" leaves it at 3.
        if (content != null) {
            this.content = content;
            mEditText.setText(content);
            mEditText.setSelection(content.length());
        }
    }

    public InputDialog(@NonNull Context context) {
        // A theme id of 0 makes Dialog fall back to the context's default dialog theme.
        this(context, 0);
    }

    public InputDialog(@NonNull final Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        // The views below can only be found after this call sets the layout; before it,
        // findViewById returns null.
        setContentView(R.layout.dialog_input);
        mEditText = findViewById(R.id.mPopupInputEt);
        mConfirm = findViewById(R.id.mPopupInputConfirm);
        mCancel = findViewById(R.id.mPopupInputCancel);


        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Whitespace-only input counts as empty, because "  " trims to "".
                if (TextUtils.isEmpty(mEditText.getText().toString().trim())) {
                    ToastUtils.showShortToast(context, "请输入内容");
                } else {
                    // The listener is optional and receives the trimmed text, so " ab " arrives as
                    // "ab".
                    if (confirm != null)
                        confirm.confirm(mEditText.getText().toString().trim());
                    // dismiss runs after the callback, so the listener still runs while the dialog
                    // is showing.
                    dismiss();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

    }


}
