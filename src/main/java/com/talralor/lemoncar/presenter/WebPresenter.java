/*
 * Fetches text content for a web screen: an agreement by code, a single question by id, or a list
 * of questions by code. Each call sends its result to its own view method. On failure, each runs
 * the base observer handling and then the shared failure callback.
 */
package com.talralor.lemoncar.presenter;

import com.talralor.lemoncar.model.CommonModel;
import com.talralor.lemoncar.model.bean.AboutInfo;
import com.talralor.lemoncar.model.bean.QuestionInfo;
import com.talralor.lemoncar.view.IWebView;
import com.talralor.znlock.library.base.RxObserver;
import com.talralor.znlock.library.base.RxPresenter;

import java.util.ArrayList;

public class WebPresenter extends RxPresenter<IWebView> {

    public WebPresenter(IWebView view) {
        attachView(view);
    }

    public void getAccordByCode(String code) {
        // The code value is passed to CommonModel unchanged.
        CommonModel.getInstance().getAccordByCode(code, new RxObserver<AboutInfo>(mView) {
            @Override
            public void onSuccess(AboutInfo result) {
                mView.accordSuccess(result);
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                mView.failure();
            }
        });
    }

    public void getQuestionById(String id) {
        CommonModel.getInstance().getQuestionById(id, new RxObserver<QuestionInfo>(mView) {
            @Override
            public void onSuccess(QuestionInfo result) {
                mView.questionSuccess(result);
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                mView.failure();
            }
        });
    }

    public void getQuestionByCode(String code) {
        // A list result, delivered to questionSuccess2 instead of questionSuccess.
        CommonModel.getInstance().getQuestionByCode(code, new RxObserver<ArrayList<QuestionInfo>>(mView) {
            @Override
            public void onSuccess(ArrayList<QuestionInfo> result) {
                mView.questionSuccess2(result);
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                mView.failure();
            }
        });
    }
}
