/*
 * Declares deposit payment callbacks: DepositInfo or a failure, an aliPay result String, and
 * SignedInfo; getPayDeposit and aliPay match DepositView's signatures.
 */
package com.talralor.lemoncar.view;

import com.talralor.lemoncar.model.bean.DepositInfo;
import com.talralor.lemoncar.model.bean.SignedInfo;
import com.talralor.znlock.library.base.BaseView;

public interface PayDepositView extends BaseView {

    void getPayDeposit(DepositInfo info);

    void aliPay(String result);

    void getPayDepositFailure();

    void signedInfo(SignedInfo info);
}
