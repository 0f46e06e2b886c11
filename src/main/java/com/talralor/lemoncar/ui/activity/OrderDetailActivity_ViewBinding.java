/*
 * Binds the order detail screen by looking up the loading layout, refresh container, step list,
 * countdown, and the breach, car, price, time and address views by id and storing them in
 * OrderDetailActivity. Seven views also get debounced click listeners. Four of them (the state
 * text, car info, pay step and check pay) call onButtonClick with the clicked view, and the other
 * three call their own handlers. Those seven are kept here, so unbind can detach their listeners
 * after it nulls each activity field it assigned; a second unbind throws.
 */
package com.talralor.lemoncar.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.talralor.lemoncar.R;
import com.talralor.lemoncar.custom.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * target is non-null from construction until unbind; the View fields below are read only by
 * unbind.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
    private OrderDetailActivity target;

    /**
     * stateView, payTitleView and evaluateView duplicate activity fields; kefuView, carinfoView,
     * payStepView and checkPayView exist only here because the activity has no field for them.
     */
    private View stateView;
    private View payTitleView;
    private View evaluateView;
    private View kefuView;
    private View carinfoView;
    private View payStepView;
    private View checkPayView;

    @UiThread
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        // The decor view is the search root, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
        this.target = target;

        View view;
        // Lookups run in order, so the first id missing from the layout throws and leaves the
        // activity with only the fields, and any listeners, set before it.
        target.loadView = Utils.findRequiredViewAsType(source, R.id.order_detail_load_view, "field 'loadView'", LoadingLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.order_detail_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.order_detail_stepList, "field 'mRecyclerView'", RecyclerView.class);
        // Both containers are cast to LinearLayout; another ViewGroup type at these ids fails the
        // cast.
        target.mOrderWeiView = Utils.findRequiredViewAsType(source, R.id.order_detail_weiView, "field 'mOrderWeiView'", LinearLayout.class);
        target.mOrderPayView = Utils.findRequiredViewAsType(source, R.id.order_detail_check_pay_view, "field 'mOrderPayView'", LinearLayout.class);
        // The countdown is only handed to the activity; nothing here drives it.
        target.mCountdownView = Utils.findRequiredViewAsType(source, R.id.order_detail_countdown, "field 'mCountdownView'", CountdownView.class);
        // The state text is both displayed and clickable, and its click goes to the shared
        // onButtonClick with this view as the argument.
        view = Utils.findRequiredView(source, R.id.order_detail_state, "field 'orderDetailState' and method 'onButtonClick'");
        target.orderDetailState = Utils.castView(view, R.id.order_detail_state, "field 'orderDetailState'", TextView.class);
        this.stateView = view;
        // The debounce flag is shared by all DebouncingOnClickListener instances, so a tap on any
        // other debounced view right after this one is also dropped until the main thread
        // re-enables clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonClick(p0);
            }
        });
        target.orderDetailWeiyue = Utils.findRequiredViewAsType(source, R.id.order_detail_weiyue, "field 'orderDetailWeiyue'", LinearLayout.class);
        target.orderDetailBreachTv = Utils.findRequiredViewAsType(source, R.id.order_detail_breach_tv, "field 'orderDetailBreachTv'", TextView.class);
        target.orderDetailBreach = Utils.findRequiredViewAsType(source, R.id.order_detail_breachType, "field 'orderDetailBreach'", TextView.class);
        // The step section root is cast to RelativeLayout, unlike the LinearLayout containers
        // above, so it must keep that type in the layout.
        target.orderDetailStepView = Utils.findRequiredViewAsType(source, R.id.order_detail_step_view, "field 'orderDetailStepView'", RelativeLayout.class);
        target.orderDetailCarIcon = Utils.findRequiredViewAsType(source, R.id.order_detail_car_icon, "field 'orderDetailCarIcon'", ImageView.class);
        target.orderDetailCarNo = Utils.findRequiredViewAsType(source, R.id.order_detail_carno, "field 'orderDetailCarNo'", TextView.class);
        target.orderDetailCarName = Utils.findRequiredViewAsType(source, R.id.order_detail_car_name, "field 'orderDetailCarName'", TextView.class);
        target.orderDetailCarCity = Utils.findRequiredViewAsType(source, R.id.order_detail_car_city, "field 'orderDetailCarCity'", TextView.class);
        target.orderDetailCarKm = Utils.findRequiredViewAsType(source, R.id.order_detail_car_km, "field 'orderDetailCarKm'", TextView.class);
        target.orderDetailCarGrade = Utils.findRequiredViewAsType(source, R.id.order_detail_car_grade, "field 'orderDetailCarGrade'", TextView.class);
        target.orderDetailCarPrice = Utils.findRequiredViewAsType(source, R.id.order_detail_car_price, "field 'orderDetailCarPrice'", TextView.class);
        target.orderDetailStatus = Utils.findRequiredViewAsType(source, R.id.order_detail_status, "field 'orderDetailStatus'", TextView.class);
        target.orderDetailAllPrice = Utils.findRequiredViewAsType(source, R.id.order_detail_allPrice, "field 'orderDetailAllPrice'", TextView.class);
        target.orderDetailServicePrice = Utils.findRequiredViewAsType(source, R.id.order_detail_servicePrice, "field 'orderDetailServicePrice'", TextView.class);
        target.orderDetailPriceTv = Utils.findRequiredViewAsType(source, R.id.order_detail_price_tv, "field 'orderDetailPriceTv'", TextView.class);
        target.orderDetailPrice = Utils.findRequiredViewAsType(source, R.id.order_detail_price, "field 'orderDetailPrice'", TextView.class);
        target.orderDetailNo = Utils.findRequiredViewAsType(source, R.id.order_detail_no, "field 'orderDetailNo'", TextView.class);
        target.orderDetailTimeView = Utils.findRequiredViewAsType(source, R.id.order_detail_pay_time_view, "field 'orderDetailTimeView'", LinearLayout.class);
        target.orderDetailPtime = Utils.findRequiredViewAsType(source, R.id.order_detail_ptime, "field 'orderDetailPtime'", TextView.class);
        target.orderDetailCtime = Utils.findRequiredViewAsType(source, R.id.order_detail_ctime, "field 'orderDetailCtime'", TextView.class);
        target.orderWhere = Utils.findRequiredViewAsType(source, R.id.order_detail_where_tv, "field 'orderWhere'", TextView.class);
        // The pay title is clickable and calls copyAddress, which takes no argument, so that
        // handler is not told which view was tapped.
        view = Utils.findRequiredView(source, R.id.order_detail_pay_title, "field 'orderPayTitle' and method 'copyAddress'");
        target.orderPayTitle = Utils.castView(view, R.id.order_detail_pay_title, "field 'orderPayTitle'", TextView.class);
        this.payTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.copyAddress();
            }
        });
        // The evaluate text is both an activity field and a trigger for goEvaluate.
        view = Utils.findRequiredView(source, R.id.order_detail_evaluate, "field 'orderDetailEvaluate' and method 'goEvaluate'");
        target.orderDetailEvaluate = Utils.castView(view, R.id.order_detail_evaluate, "field 'orderDetailEvaluate'", TextView.class);
        this.evaluateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goEvaluate();
            }
        });
        // The kefu entry binds only a listener; onViewClicked receives no view.
        this.kefuView = Utils.findRequiredView(source, R.id.order_detail_kefu, "method 'onViewClicked'");
        this.kefuView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // Car info, pay step and check pay share onButtonClick with the state text; each passes
        // itself as p0, so the handler receives whichever of the four views was tapped.
        this.carinfoView = Utils.findRequiredView(source, R.id.order_detail_carinfo, "method 'onButtonClick'");
        this.carinfoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonClick(p0);
            }
        });
        this.payStepView = Utils.findRequiredView(source, R.id.order_detail_pay_step, "method 'onButtonClick'");
        this.payStepView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonClick(p0);
            }
        });
        this.checkPayView = Utils.findRequiredView(source, R.id.order_detail_check_pay, "method 'onButtonClick'");
        this.checkPayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderDetailActivity target = this.target;
        // Reading and clearing target first means a repeated unbind throws here before any field
        // is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // This list matches the constructor's assignments one for one; once these fields are null,
        // activity code that still uses them fails with a NullPointerException.
        target.loadView = null;
        target.refreshLayout = null;
        target.mRecyclerView = null;
        target.mOrderWeiView = null;
        target.mOrderPayView = null;
        target.mCountdownView = null;
        target.orderDetailState = null;
        target.orderDetailWeiyue = null;
        target.orderDetailBreachTv = null;
        target.orderDetailBreach = null;
        target.orderDetailStepView = null;
        target.orderDetailCarIcon = null;
        target.orderDetailCarNo = null;
        target.orderDetailCarName = null;
        target.orderDetailCarCity = null;
        target.orderDetailCarKm = null;
        target.orderDetailCarGrade = null;
        target.orderDetailCarPrice = null;
        target.orderDetailStatus = null;
        target.orderDetailAllPrice = null;
        target.orderDetailServicePrice = null;
        target.orderDetailPriceTv = null;
        target.orderDetailPrice = null;
        target.orderDetailNo = null;
        target.orderDetailTimeView = null;
        target.orderDetailPtime = null;
        target.orderDetailCtime = null;
        target.orderWhere = null;
        target.orderPayTitle = null;
        target.orderDetailEvaluate = null;

        // Listeners are removed through this object's own copies, so nulling the activity fields
        // above does not lose access to the views.
        stateView.setOnClickListener(null);
        stateView = null;
        payTitleView.setOnClickListener(null);
        payTitleView = null;
        evaluateView.setOnClickListener(null);
        evaluateView = null;
        kefuView.setOnClickListener(null);
        kefuView = null;
        carinfoView.setOnClickListener(null);
        carinfoView = null;
        payStepView.setOnClickListener(null);
        payStepView = null;
        checkPayView.setOnClickListener(null);
        checkPayView = null;
    }
}
