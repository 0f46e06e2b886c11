/*
 * Declares delivery of QcReportInfo on success, or a failure call with no detail.
 */
package com.talralor.lemoncar.view;

import com.talralor.lemoncar.model.bean.QcReportInfo;
import com.talralor.znlock.library.base.BaseView;

public interface QcReportView extends BaseView {

    void qcReportSuccess(QcReportInfo info);

    void qcReportFailure();
}
