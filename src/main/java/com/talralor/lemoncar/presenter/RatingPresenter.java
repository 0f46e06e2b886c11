/*
 * Drives an evaluation screen through two chained requests. getEvaluateLevelInfo loads the level
 * list, stores it in levelList, and then requests the tags for the given type. getEvaluateTagInfo
 * attaches that stored list to every tag entry before handing the entries to the RatingView.
 * addEvaluate submits a finished evaluation and reports success only. getLevelTagList builds a
 * fixed list of nine tags locally.
 */
package com.talralor.lemoncar.presenter;

import com.talralor.lemoncar.model.EvaluateModel;
import com.talralor.lemoncar.model.bean.EvaluateResult;
import com.talralor.lemoncar.model.bean.LevelInfo;
import com.talralor.lemoncar.model.bean.LevelTagInfo;
import com.talralor.lemoncar.model.bean.LevelTagResult;
import com.talralor.lemoncar.view.RatingView;
import com.talralor.znlock.library.base.RxObserver;
import com.talralor.znlock.library.base.RxPresenter;

import java.util.ArrayList;
import java.util.List;

public class RatingPresenter extends RxPresenter<RatingView> {
    /**
     * Set only when the level request succeeds, and read by getEvaluateTagInfo. If
     * getEvaluateTagInfo is called directly before any level request has succeeded, this is still
     * null and every tag gets null.
     */
    private List<LevelInfo> levelList;

    public RatingPresenter(RatingView view) {
        this.attachView(view);
    }

    /**
     * Every entry uses "1" as its first argument and a number from 1.0 to 5.0 as its third: four
     * entries at 1.0, two at 3.0, one at 4.0 and two at 5.0.
     */
    public void getLevelTagList() {
        List<LevelTagInfo> list = new ArrayList<>();
        list.add(new LevelTagInfo("1", "缺陷描述不符", 1.0));
        list.add(new LevelTagInfo("1", "明显缺陷没拍照", 1.0));
        list.add(new LevelTagInfo("1", "缺陷照片不准", 1.0));
        list.add(new LevelTagInfo("1", "车辆款型错误", 1.0));
        list.add(new LevelTagInfo("1", "基本照片一般", 3.0));
        list.add(new LevelTagInfo("1", "缺陷照片基本清晰", 3.0));
        list.add(new LevelTagInfo("1", "基本照片美观", 4.0));
        list.add(new LevelTagInfo("1", "缺陷照片清晰", 5.0));
        list.add(new LevelTagInfo("1", "介绍清晰", 5.0));
    }

    /**
     * 获取评级信息
     *
     * @param type
     */
    public void getEvaluateLevelInfo(int type) {

        EvaluateModel.getInstance().getEvaluateLevelInfo(new RxObserver<List<LevelInfo>>(mView) {
            @Override
            public void onSuccess(List<LevelInfo> list) {
                levelList = list;
                // Chained inside onSuccess so the tag request starts only after levelList holds
                // the new list.
                getEvaluateTagInfo(type);
            }
        });
    }

    /**
     * 根据评级获取评价标签
     *
     * @param type
     */
    public void getEvaluateTagInfo(int type) {
        EvaluateModel.getInstance().getEvaluateTagInfo(type, new RxObserver<LevelTagResult>(mView) {
            @Override
            public void onSuccess(LevelTagResult result) {
                List<LevelTagResult.LevelTagBean> dataList = result.getDataList();
                // Every tag gets the same list reference, not its own copy.
                for (LevelTagResult.LevelTagBean b : dataList) {
                    b.setLevelList(levelList);
                }
                mView.getTagListSuccess(dataList);

            }
        });
    }

    /**
     * 添加评价
     *
     * @param orderId
     * @param type
     * @param score
     * @param tagIds
     * @param tagContent
     * @param otherTags
     * @param remarks
     * @param openid
     */
    public void addEvaluate(String orderId, int type, double score, String tagIds, String tagContent, String otherTags, String remarks, String openid) {

        EvaluateModel.getInstance().addEvaluate(orderId,type,score,tagIds,tagContent,otherTags,remarks,openid, new RxObserver<EvaluateResult>(mView) {
            @Override
            public void onSuccess(EvaluateResult evaluateResult) {
                mView.addEvaluateSuccess();
            }
        });
    }
}
