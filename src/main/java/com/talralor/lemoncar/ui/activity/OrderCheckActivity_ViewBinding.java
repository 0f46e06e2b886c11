/*
 * Binds OrderCheckActivity's car photo and text, the payment-type radio group with its two
 * buttons, the amount text and the pay button. Clicks on the amount and the pay button go to the
 * activity through debounced listeners. Only those two clickable views are kept here, so unbind
 * can detach them; unbind throws if the bindings were already released.
 */
package com.talralor.lemoncar.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talralor.lemoncar.R;
import com.talralor.lemoncar.custom.MyRadioButton;

public class OrderCheckActivity_ViewBinding implements Unbinder {
    private OrderCheckActivity target;

    /**
     * moneyView refers to the same view as the activity's moneyTv; this copy lets unbind remove
     * the listener after that field has been nulled.
     */
    private View moneyView;
    private View payBtnView;

    @UiThread
    public OrderCheckActivity_ViewBinding(OrderCheckActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderCheckActivity_ViewBinding(final OrderCheckActivity target, View source) {
        this.target = target;

        View view;
        target.carPhotoIv = Utils.findRequiredViewAsType(source, R.id.order_check_photo, "field 'carPhotoIv'", ImageView.class);
        target.carNameTv = Utils.findRequiredViewAsType(source, R.id.order_check_carname, "field 'carNameTv'", TextView.class);
        target.carVinTv = Utils.findRequiredViewAsType(source, R.id.order_check_carvin, "field 'carVinTv'", TextView.class);
        target.rg = Utils.findRequiredViewAsType(source, R.id.order_check_type, "field 'rg'", RadioGroup.class);
        // The amount text doubles as a button: a tap calls getPayDetail, while the activity still
        // sets its text through moneyTv.
        view = Utils.findRequiredView(source, R.id.order_check_money, "field 'moneyTv' and method 'getPayDetail'");
        target.moneyTv = Utils.castView(view, R.id.order_check_money, "field 'moneyTv'", TextView.class);
        this.moneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getPayDetail();
            }
        });
        // The cast fails with IllegalStateException if the view at either id is not a
        // MyRadioButton.
        target.rb1 = Utils.findRequiredViewAsType(source, R.id.order_check_type1, "field 'rb1'", MyRadioButton.class);
        target.rb2 = Utils.findRequiredViewAsType(source, R.id.order_check_type2, "field 'rb2'", MyRadioButton.class);
        // The pay button has no activity field, so only this object holds it.
        this.payBtnView = Utils.findRequiredView(source, R.id.order_check_pay_btn, "method 'payBtnClick'");
        this.payBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.payBtnClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderCheckActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.carPhotoIv = null;
        target.carNameTv = null;
        target.carVinTv = null;
        target.rg = null;
        target.moneyTv = null;
        target.rb1 = null;
        target.rb2 = null;

        moneyView.setOnClickListener(null);
        moneyView = null;
        payBtnView.setOnClickListener(null);
        payBtnView = null;
    }
}
