/*
 * Declares two success/failure callback pairs, one delivering a car's CarBaseInfo and one its
 * ProcedureInfo; neither failure method carries any error detail, so the implementer learns only
 * that the call failed.
 */
package com.talralor.lemoncar.view;

import com.talralor.lemoncar.model.bean.CarBaseInfo;
import com.talralor.lemoncar.model.bean.ProcedureInfo;
import com.talralor.znlock.library.base.BaseView;

public interface CarInfoView extends BaseView {

    void onBaseInfoSuccess(CarBaseInfo info);

    void onBaseInfoFailure();

    void onProcedureInfoSuccess(ProcedureInfo info);

    void onProcedureInfoFailure();
}
