/*
 * Declares delivery of a CarLevelInfo list on success, or a failure call with no detail.
 */
package com.talralor.lemoncar.view;

import com.talralor.lemoncar.model.bean.CarLevelInfo;
import com.talralor.znlock.library.base.BaseView;

import java.util.ArrayList;

public interface LevelView extends BaseView {

    void levelInfoSuccess(ArrayList<CarLevelInfo> list);

    void levelInfoFailure();
}
