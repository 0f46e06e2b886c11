/*
 * Loads car grading rules from CarModel and turns the grouped result into one flat list for
 * LevelView. Each group becomes a TITLE entry holding its type name, followed by one CONTENT entry
 * per rule.
 */
package com.talralor.lemoncar.presenter;

import com.talralor.lemoncar.model.CarModel;
import com.talralor.lemoncar.model.bean.CarLevelInfo;
import com.talralor.lemoncar.model.bean.CarLevelResult;
import com.talralor.lemoncar.view.LevelView;
import com.talralor.znlock.library.base.RxObserver;
import com.talralor.znlock.library.base.RxPresenter;

import java.util.ArrayList;

public class LevelPresenter extends RxPresenter<LevelView> {

    public LevelPresenter(LevelView view) {
        attachView(view);
    }

    /**
     * 获取评级列表
     */
    public void getLevelInfo() {
        CarModel.getInstance().getLevelInfo(new RxObserver<ArrayList<CarLevelResult>>(mView) {
            @Override
            public void onSuccess(ArrayList<CarLevelResult> carLevelInfo) {
                // A null result is passed on as null rather than as an empty list, while an empty
                // result gives an empty list.
                if (carLevelInfo == null) {
                    mView.levelInfoSuccess(null);
                    return;
                }
                // Order matters, because each title must come right before its own rules. For two
                // groups with two rules and one rule, the list is TITLE, CONTENT, CONTENT, TITLE,
                // CONTENT, five entries in all.
                ArrayList<CarLevelInfo> infos = new ArrayList<>();
                // 遍历集合
                for (CarLevelResult carLevel : carLevelInfo) {
                    CarLevelInfo info = new CarLevelInfo(CarLevelInfo.TITLE, carLevel.getTypeName());
                    // 添加标题
                    infos.add(info);
                    // 遍历子节点
                    for (CarLevelResult.CarLevelBean bean : carLevel.getCarGradeRules()) {
                        // 添加内容
                        infos.add(new CarLevelInfo(CarLevelInfo.CONTENT, bean));
                    }
                }
                mView.levelInfoSuccess(infos);
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                mView.levelInfoFailure();

            }
        });
    }
}
