/*
 * Declares deposit callbacks: DepositInfo or a failure, DepositInfo again through getPayDeposit,
 * and an aliPay result passed as a raw String.
 */
package com.talralor.lemoncar.view;

import com.talralor.lemoncar.model.bean.DepositInfo;
import com.talralor.znlock.library.base.BaseView;

public interface DepositView extends BaseView {

    void depositSuccess(DepositInfo info);

    void depositFailure();

    void getPayDeposit(DepositInfo info);

    void aliPay(String result);
}
