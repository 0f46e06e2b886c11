/*
 * Home-screen network calls: each request method builds a call on the apiService proxy, passes it
 * through RxUtils.handleResult() and hands it with the caller's Observer to toSubscribe. Methods
 * that send a body first clear the inherited mParams, add their keys with addParams and pass
 * getJson() to the service. That makes the parameter map state that every such call resets before
 * use. The request methods return nothing; results reach the caller only through the supplied
 * Observer.
 */
package com.talralor.lemoncar.model;

import com.talralor.lemoncar.model.bean.CityInfo;
import com.talralor.lemoncar.model.bean.HomeInfo;
import com.talralor.lemoncar.model.bean.MessageInfo;
import com.talralor.lemoncar.model.bean.QuestionInfo;
import com.talralor.lemoncar.model.bean.QuestionListInfo;
import com.talralor.lemoncar.model.bean.RollInfo;
import com.talralor.znlock.library.api.BaseModel;
import com.talralor.znlock.library.utils.RxUtils;

import io.reactivex.Observer;

import java.util.ArrayList;

/**
 * 首页接口
 */
public class HomeModel extends BaseModel {

    /**
     * Created from the inherited retrofit when this field initializer runs, which Java does after
     * the superclass constructor, so retrofit must already be set by then.
     */
    private ApiService apiService = retrofit.create(ApiService.class);

    /**
     * 获取实例
     */
    public static HomeModel getInstance() {
        return getPresent(HomeModel.class);
    }

    /**
     * 获取城市列表
     */
    public void getCityList(Observer<ArrayList<CityInfo>> observer) {
        // Sends no parameters and leaves mParams untouched.
        toSubscribe(apiService.getCityList().compose(RxUtils.handleResult()), observer);
    }

    /**
     * 获取首页信息
     *
     * @param cityIds 城市id
     */
    public void getHomeInfo(String cityIds, Observer<HomeInfo> observer) {
        // Cleared first so keys left from an earlier call on this instance are not sent along with
        // this one.
        mParams.clear();
        addParams("cityIds", cityIds);
        toSubscribe(apiService.getHomeInfo(getJson()).compose(RxUtils.handleResult()), observer);
    }

    /**
     * 获取首页问题
     *
     * @param limit 数量
     */
    public void getQuestion(String limit, Observer<ArrayList<QuestionInfo>> observer) {
        mParams.clear();
        addParams("limit", limit);
        toSubscribe(apiService.getHomeQuestion(getJson()).compose(RxUtils.handleResult()), observer);
    }

    /**
     * 获取所有问题
     */
    public void getAllQuestion(int page, int classifyId, Observer<QuestionListInfo> observer) {
        mParams.clear();
        addParams("page", page);
        addParams("count", 20);
        // -1 means no category filter and the key is omitted; for example getAllQuestion(2, -1,
        // obs) sends only page 2 and count 20, while classifyId 5 adds classifyId 5.
        if (classifyId != -1) {
            addParams("classifyId", classifyId);
        }
        toSubscribe(apiService.getQuestion(getJson()).compose(RxUtils.handleResult()), observer);
    }

    /**
     * 获取消息列表
     *
     * @param page 页面
     */
    public void getMessage(int page, Observer<MessageInfo> observer) {
        mParams.clear();
        addParams("page", page);
        // Page size is fixed at 10 here, unlike the 20 used by getAllQuestion.
        addParams("count", 10);
        toSubscribe(apiService.getMessage(getJson()).compose(RxUtils.handleResult()), observer);
    }

    /**
     * 获取滚动消息
     */
    public void getRollPager(String city, Observer<ArrayList<RollInfo>> observer) {
        mParams.clear();
        addParams("city", city);
        // Same endpoint as getBroadcast; only the type value differs, 2 here and 1 there.
        addParams("type", 2);
        toSubscribe(apiService.getRollPage(getJson()).compose(RxUtils.handleResult()), observer);
    }

    /**
     * 获取广播消息
     */
    public void getBroadcast(String city, Observer<ArrayList<RollInfo>> observer) {
        mParams.clear();
        addParams("city", city);
        addParams("type", 1);
        toSubscribe(apiService.getRollPage(getJson()).compose(RxUtils.handleResult()), observer);
    }

    /**
     * 获取消息数量
     */
    public void getMessageCount(Observer<MessageInfo> observer) {
        // Clears mParams even though getMessageCount() takes no body, so the map is empty
        // afterwards.
        mParams.clear();
        toSubscribe(apiService.getMessageCount().compose(RxUtils.handleResult()), observer);
    }

    /**
     * 获取消息详情
     *
     * @param id 消息id
     */
    public void getMessageDetail(String id, Observer<MessageInfo.MessageBean> observer) {
        mParams.clear();
        addParams("id", id);
        toSubscribe(apiService.getMessageDetail(getJson()).compose(RxUtils.handleResult()), observer);
    }

}
