/*
 * A popup built from lib_popup_bid_rules at wrap-content size that forwards its button's click to
 * a BidRulesPopupListener.
 */
package com.talralor.znlock.library.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.talralor.znlock.library.R;
import com.talralor.znlock.library.base.BasePopup;

/**
 * Centred notice of the bidding rules; its button reports to the listener, then the popup closes.
 */
public class BidRulesPopup extends BasePopup {
    private BidRulesPopupListener listener;

    public interface BidRulesPopupListener {
        void onClick();
    }

    public BidRulesPopup(Context context) {
        super(context, R.layout.lib_popup_bid_rules);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOnItemClickListener(new CustomPopupListener() {
            @Override
            public void onClickListener(View view) {
                // The field is read at click time, so a listener set after construction is used;
                // with no listener set, nothing is reported.
                if (listener != null) listener.onClick();
            }
        });
    }

    @Override
    public void initView() {
        // Hands the rules button to BasePopup's click handling; the CustomPopupListener from the
        // constructor relays those clicks to listener.
        setOnClickListener(findViewById(R.id.lib_bid_rules_btn));
    }

    public void setBidRulesPopupListener(BidRulesPopupListener listener) {
        this.listener = listener;
    }
}
