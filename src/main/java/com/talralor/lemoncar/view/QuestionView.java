/*
 * Declares delivery of QuestionListInfo on success, or a failure call with no detail.
 */
package com.talralor.lemoncar.view;

import com.talralor.lemoncar.model.bean.QuestionListInfo;
import com.talralor.znlock.library.base.BaseView;

public interface QuestionView extends BaseView {

    void questionListSuccess(QuestionListInfo info);

    void questionListFailure();
}
