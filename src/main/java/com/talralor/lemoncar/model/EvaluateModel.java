/*
 * Fetches evaluation levels and tag sets and submits an evaluation, each through ApiService with
 * RxUtils.handleResult() and the caller's Observer. Every method starts from a cleared mParams.
 * The submit call renames its arguments to the server's keys before sending them as JSON.
 */
package com.talralor.lemoncar.model;

import com.talralor.lemoncar.model.bean.EvaluateResult;
import com.talralor.lemoncar.model.bean.LevelInfo;
import com.talralor.lemoncar.model.bean.LevelTagResult;
import com.talralor.znlock.library.api.BaseModel;
import com.talralor.znlock.library.utils.RxUtils;

import io.reactivex.Observer;

import java.util.List;

public class EvaluateModel extends BaseModel {
    private ApiService apiService;

    {
        apiService = retrofit.create(ApiService.class);
    }

    public static EvaluateModel getInstance() {
        return getPresent(EvaluateModel.class);
    }

    public void getEvaluateLevelInfo(Observer<List<LevelInfo>> observer) {
        mParams.clear();
        toSubscribe(apiService.getEvaluateLevelInfo()
                .compose(RxUtils.handleResult()), observer);
    }

    /**
     * The type int selects which tag set comes back and is sent as the only key.
     */
    public void getEvaluateTagInfo(int type, Observer<LevelTagResult> observer) {
        mParams.clear();
        addParams("type", type);
        toSubscribe(apiService.getEvaluateTagInfo(getJson())
                .compose(RxUtils.handleResult()), observer);
    }

    /**
     * The argument names differ from the keys sent: orderId goes out as objId, score as star,
     * otherTags as addTags, remarks as content and openid as createPerson. The score stays a
     * double; for example, 4.5 is sent as star 4.5.
     */
    public void addEvaluate(String orderId, int type, double score, String tagIds, String tagContent, String otherTags, String remarks, String openid, Observer<EvaluateResult> observer) {
        mParams.clear();
        addParams("objId", orderId);
        addParams("type", type);
        addParams("star", score);
        addParams("tagIds", tagIds);
        addParams("tagContent", tagContent);
        addParams("addTags", otherTags);
        addParams("content", remarks);
        addParams("createPerson", openid);
        toSubscribe(apiService.addEvaluate(getJson())
                .compose(RxUtils.handleResult()), observer);
    }

}
