/*
 * Bottom sheet with two action buttons and a cancel button. Each action calls its listener method
 * if a listener is set and then closes the popup. Cancel only closes it. The views and handlers
 * are wired in initView, and a listener set at any time before a tap is used.
 */
package com.talralor.lemoncar.custom.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.talralor.lemoncar.R;
import com.talralor.znlock.library.base.BasePopup;

public class BottomSelectPopup extends BasePopup {

    private TextView mBtn1;
    private TextView mBtn2;
    private TextView mBtnCancel;
    private BottomPopupListener bottomPopupListener;

    public void setBottomPopupListener(BottomPopupListener bottomPopupListener) {
        this.bottomPopupListener = bottomPopupListener;
    }

    public interface BottomPopupListener {
        void onTake();

        void onPhoto();
    }

    public BottomSelectPopup(Context context) {
        super(context, R.layout.popup_bottom);
        // Uses the bottom_popup style for the popup window's display.
        setDefaultPopupWindow(R.style.bottom_popup);
    }

    @Override
    public void initView() {
        mBtn1 = contentView.findViewById(R.id.mBtnPopupBottom1);
        mBtn2 = contentView.findViewById(R.id.mBtnPopupBottom2);
        mBtnCancel = contentView.findViewById(R.id.mBtnCancel);
        mBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onClickEventEnter and onClickEventExit bracket each handler, so the exit call
                // must stay after dismiss.
                NBSEventTraceEngine.onClickEventEnter(view, this);
                // With no listener set the tap still closes the popup; the choice is simply not
                // reported.
                if (bottomPopupListener != null)
                    bottomPopupListener.onTake();
                // Dismisses after the callback, so the listener runs while the popup is still
                // showing.
                dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        mBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (bottomPopupListener != null)
                    bottomPopupListener.onPhoto();
                dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                // Cancel reports nothing to the listener.
                dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }
}
