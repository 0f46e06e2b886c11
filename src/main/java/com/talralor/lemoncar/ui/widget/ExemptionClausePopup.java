/*
 * Popup that inflates popup_exemption_clause across the full width. The cancel view's click is
 * passed to this popup as its OnClickListener, and the confirm view's click is forwarded to the
 * listener the caller set.
 */
package com.talralor.lemoncar.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.talralor.lemoncar.R;
import com.talralor.znlock.library.base.BasePopup;

/**
 * 免责条款: shown before a paid VIN query; confirming goes on with the query, cancelling closes it.
 */
public class ExemptionClausePopup extends BasePopup {

    /**
     * May stay unset, in which case confirm clicks are ignored.
     */
    private ExemptionClauseListener exemptionClauseListener;

    public interface ExemptionClauseListener {
        void confirmClick();
    }

    public ExemptionClausePopup(Context context) {
        super(context, R.layout.popup_exemption_clause);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setExemptionClauseListener(ExemptionClauseListener exemptionClauseListener) {
        this.exemptionClauseListener = exemptionClauseListener;
    }

    @Override
    public void initView() {
        findViewById(R.id.exemption_cancel).setOnClickListener(this);
        // Nothing in this handler dismisses the popup; closing it after confirm is left to the
        // listener or the caller.
        findViewById(R.id.exemption_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (exemptionClauseListener != null) exemptionClauseListener.confirmClick();
            }
        });
    }
}
