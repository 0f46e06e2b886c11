/*
 * Loads one page of the question list and passes it to the attached QuestionView. If the request
 * fails, questionListFailure is called after the base failure handling.
 */
package com.talralor.lemoncar.presenter;

import com.talralor.lemoncar.model.HomeModel;
import com.talralor.lemoncar.model.bean.QuestionListInfo;
import com.talralor.lemoncar.view.QuestionView;
import com.talralor.znlock.library.base.RxObserver;
import com.talralor.znlock.library.base.RxPresenter;

public class QuestionPresenter extends RxPresenter<QuestionView> {

    public QuestionPresenter(QuestionView view) {
        this.attachView(view);
    }

    /**
     * 获取问题列表
     *
     * @param page
     */
    public void getQuestionList(int page) {
        // The second argument is fixed at -1 for every call. Only page changes between calls, so
        // paging is driven entirely by the caller.
        HomeModel.getInstance().getAllQuestion(page, -1, new RxObserver<QuestionListInfo>(mView, false) {
            @Override
            public void onSuccess(QuestionListInfo questionListInfo) {
                mView.questionListSuccess(questionListInfo);
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                mView.questionListFailure();
            }
        });
    }
}
