/*
 * Declares delivery of an OrderInfo on success, or a bare failure call.
 */
package com.talralor.lemoncar.view;

import com.talralor.lemoncar.model.bean.OrderInfo;
import com.talralor.znlock.library.base.BaseView;

public interface OrderListView extends BaseView {

    void orderSuccess(OrderInfo info);

    void orderFailure();
}
