/*
 * Lists grade descriptions fetched by the presenter, and hands the adapter the car's two grades
 * from the intent so it can mark them. The adapter starts empty in initView and is filled by
 * levelInfoSuccess; after a failed load it stays empty.
 */
package com.talralor.lemoncar.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.talralor.lemoncar.R;
import com.talralor.lemoncar.model.bean.CarLevelInfo;
import com.talralor.lemoncar.presenter.LevelPresenter;
import com.talralor.lemoncar.ui.adapter.CarLevelAdapter;
import com.talralor.lemoncar.view.LevelView;
import com.talralor.znlock.library.base.BaseActivity;

import java.util.ArrayList;

/**
 * 评级说明: the grade rules, the car's own grades marked.
 */
public class LevelActivity extends BaseActivity<LevelPresenter> implements LevelView {

    RecyclerView mRecyclerView;

    private CarLevelAdapter adapter;

    public static void start(Context context, String reportColligationRanks, String reportServicingRanks) {
        Intent intent = new Intent(context, LevelActivity.class);
        intent.putExtra("colligationRanks", reportColligationRanks);
        intent.putExtra("servicingRanks", reportServicingRanks);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_level;
    }

    @Override
    protected LevelPresenter createPresenter() {
        return new LevelPresenter(this);
    }

    @Override
    protected void initView() {
        adapter = new CarLevelAdapter(null);
        // Both ranks are read under the keys start wrote, and either may be null if the caller
        // passed null.
        adapter.setCurrentLevel(getIntent().getStringExtra("colligationRanks"), getIntent().getStringExtra("servicingRanks"));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        mPresenter.getLevelInfo();
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void levelInfoSuccess(ArrayList<CarLevelInfo> list) {
        // Replaces whatever the adapter holds with the fetched list.
        adapter.setNewData(list);
    }

    @Override
    public void levelInfoFailure() {
    }
}
