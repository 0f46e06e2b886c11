/*
 * Declares web-screen callbacks delivering AboutInfo, a single QuestionInfo or a list of them;
 * only one failure method is declared for all three.
 */
package com.talralor.lemoncar.view;

import com.talralor.lemoncar.model.bean.AboutInfo;
import com.talralor.lemoncar.model.bean.QuestionInfo;
import com.talralor.znlock.library.base.BaseView;

import java.util.ArrayList;

public interface IWebView extends BaseView {

    void accordSuccess(AboutInfo info);

    void failure();

    void questionSuccess(QuestionInfo info);

    /**
     * Differs from questionSuccess only in taking an ArrayList of QuestionInfo instead of one
     * item.
     */
    void questionSuccess2(ArrayList<QuestionInfo> list);
}
