/*
 * Declares home-screen callbacks for roll page, broadcast, question and info data, each with a
 * failure counterpart, and a message count that has none.
 */
package com.talralor.lemoncar.view;

import com.talralor.lemoncar.model.bean.CityInfo;
import com.talralor.lemoncar.model.bean.HomeInfo;
import com.talralor.lemoncar.model.bean.QuestionInfo;
import com.talralor.lemoncar.model.bean.RollInfo;
import com.talralor.znlock.library.base.BaseView;

import java.util.ArrayList;

public interface HomeView extends BaseView {

    void onRollPageSuccess(ArrayList<RollInfo> list);

    void onRollPageFailure();

    void onBroadcastSuccess(ArrayList<RollInfo> list);

    void onBroadcastFailure();

    void onMessageCountSuccess(int count);

    void onQuestionSuccess(ArrayList<QuestionInfo> list);

    void onQuestionFailure();

    /**
     * Unlike the other members, this returns a value: the caller reads the current CityInfo from
     * the view instead of pushing a result to it.
     */
    CityInfo getCityInfo();

    void onInfoSuccess(HomeInfo info);

    void onInfoFailure();
}
