/*
 * Declares QuestionListInfo delivery with no failure, and a ChaBoShi list as a ListResult of
 * WxInfo with its failure.
 */
package com.talralor.lemoncar.view;

import com.talralor.lemoncar.model.bean.ListResult;
import com.talralor.lemoncar.model.bean.QuestionListInfo;
import com.talralor.lemoncar.model.bean.WxInfo;
import com.talralor.znlock.library.base.BaseView;

public interface WeiXiuView extends BaseView {

    void getQuestionListSuccess(QuestionListInfo info);

    void getChaBoShiListSuccess(ListResult<WxInfo> info);

    void getChaBoShiListFailure();
}
