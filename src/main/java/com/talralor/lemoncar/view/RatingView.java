/*
 * Declares receipt of a LevelTagBean list and a no-data callback after an evaluation is added; no
 * failures are declared.
 */
package com.talralor.lemoncar.view;

import com.talralor.lemoncar.model.bean.LevelTagResult;
import com.talralor.znlock.library.base.BaseView;

import java.util.List;

public interface RatingView extends BaseView {

    void getTagListSuccess(List<LevelTagResult.LevelTagBean> list);

    void addEvaluateSuccess();
}
