/*
 * Presenter for the maintenance-record lookup by VIN, plus the expert list and the
 * common-questions list. A VIN query must pass startQuery's check, then goes through checkVin and
 * showPopup, and only runs getCbsByVin after the user confirms the exemption-clause popup. The
 * lookup result decides which activity opens next. The list methods pass their results back to the
 * attached WeiXiuView.
 */
package com.talralor.lemoncar.presenter;

import android.text.TextUtils;

import com.talralor.lemoncar.model.CbsModel;
import com.talralor.lemoncar.model.HomeModel;
import com.talralor.lemoncar.model.bean.ListResult;
import com.talralor.lemoncar.model.bean.QuestionInfo;
import com.talralor.lemoncar.model.bean.QuestionListInfo;
import com.talralor.lemoncar.model.bean.WxInfo;
import com.talralor.lemoncar.ui.activity.OrderCheckActivity;
import com.talralor.lemoncar.ui.activity.WeiXiuListActivity;
import com.talralor.lemoncar.ui.widget.ExemptionClausePopup;
import com.talralor.lemoncar.view.WeiXiuView;
import com.talralor.znlock.library.base.RxObserver;
import com.talralor.znlock.library.base.RxPresenter;
import com.talralor.znlock.library.utils.UIUtils;

import java.util.ArrayList;

public class WeiXiuPresenter extends RxPresenter<WeiXiuView> {
    /**
     * Replaced on each showPopup call; the confirm listener reads this field when clicked, so it
     * dismisses whichever popup was created last.
     */
    private ExemptionClausePopup popup;

    public WeiXiuPresenter(WeiXiuView view) {
        attachView(view);
    }

    /**
     * Entry point for a query: the VIN must be non-empty and exactly 17 characters, e.g. a
     * 16-character input only shows a toast and sends no request.
     */
    public void startQuery(String vin) {
        if (TextUtils.isEmpty(vin)||vin.length()!=17){
            UIUtils.showToastLong("请输入正确的vin码！");
            return;
        }
        checkVin(vin);
    }

    /**
     * 弹出提示框
     */
    public void showPopup(String vin){
        // The popup is built on the view's activity and shown centred on that activity's root
        // view.
        popup = new ExemptionClausePopup(mView.getBaseActivity());
        popup.setExemptionClauseListener(new ExemptionClausePopup.ExemptionClauseListener() {
            @Override
            public void confirmClick() {
                popup.dismiss();
                // The lookup request only runs after the user confirms the clause, never directly
                // from startQuery.
                getCbsByVin(vin);
            }
        });
        popup.showAtCenterPopup(mView.getBaseActivity().getRootView());
    }
    /**
     * Can be called directly to skip the popup and the length check; the vin is passed unchanged
     * to the next screen.
     */
    public void getCbsByVin(String vin){
        CbsModel.getInstance().getChaByVin(vin, new RxObserver<ListResult<WxInfo>>(mView) {
            @Override
            public void onSuccess(ListResult<WxInfo> listResult) {
                // A non-empty result list opens the record list with the full result. A null or
                // empty list opens the order-check screen with only the VIN and two null
                // arguments.
                if (listResult.getList() != null && listResult.getList().size() > 0) {
                    WeiXiuListActivity.start(mView.getBaseActivity(), listResult,vin);
                } else {
                    OrderCheckActivity.start(mView.getBaseActivity(), vin, null, null);
                }
            }
        });
    }
    /**
     * vin查车
     */
    public void checkVin(String vin){
        // Currently its only step is to show the confirmation popup; the actual query happens in
        // the popup's confirm callback.
        showPopup(vin);
    }
    /**
     * 获取车博士列表
     */
    public void getChaBoShiList(int page) {
        // Requests the given page with a fixed second argument of 2 and a null third argument.
        CbsModel.getInstance().getChaBoShiList(page, 2, null, new RxObserver<ListResult<WxInfo>>(mView) {
            @Override
            public void onSuccess(ListResult<WxInfo> listResult) {
                mView.getChaBoShiListSuccess(listResult);
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                // The failure hook runs after the base observer's own failure handling, so the
                // view can end its loading or refresh state.
                mView.getChaBoShiListFailure();
            }
        });
    }

    /**
     * 常见问题列表
     */
    public void getQuestionList() {
        ListResult<QuestionInfo> listResult;
        listResult=new ListResult<>();
        // The count of 3 matches the three fixed entries added below.
        listResult.setCount(3);
        ArrayList<QuestionInfo> list =new ArrayList<>();
        QuestionInfo q=new QuestionInfo();
        q.setTitle("Q1:查询结果多久？");
        q.setContent("1.一般1-2分钟即可查询结果\n2.20:00后查询将于次日反馈维保报告");
        list.add(q);
        q=new QuestionInfo();
        q.setTitle("Q2:怎么收费？");
        q.setContent("1.一般0-40元不等\n2.查询失败、查询结果不收费");
        list.add(q);
        q=new QuestionInfo();
        q.setTitle("Q3:为什么要查询?");
        q.setContent("1.还原车况历史，杜绝事故车\n2.异地检车，方便快捷");
        list.add(q);
        listResult.setList(list);
    }


    /**
     * 常见问题列表
     */
    public void getQuestionList(int page) {
        // Requests pages of 6 questions. On failure only the base observer's handling runs, and
        // the view gets no failure callback.
        HomeModel.getInstance().getAllQuestion(page,6,new RxObserver<QuestionListInfo>(mView, false) {
            @Override
            public void onSuccess(QuestionListInfo questionListInfo) {
                mView.getQuestionListSuccess(questionListInfo);
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
            }
        });
    }
}
