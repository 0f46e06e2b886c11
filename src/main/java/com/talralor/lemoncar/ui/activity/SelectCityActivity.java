/*
 * The presenter loads the city list in initData, and onSuccess fills the adapter and feeds each
 * index letter to the side index view. Touching a letter scrolls the list so that letter's row is
 * at the top. Tapping a city row stores the city in Constant.cityInfo, posts it on RxBus, returns
 * RESULT_OK and closes the screen.
 */
package com.talralor.lemoncar.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talralor.lemoncar.R;
import com.talralor.lemoncar.constant.Constant;
import com.talralor.lemoncar.presenter.SelectCityPresenter;
import com.talralor.lemoncar.ui.adapter.SelectCityAdapter;
import com.talralor.lemoncar.ui.widget.SideIndexView;
import com.talralor.lemoncar.view.SelectCityView;
import com.talralor.znlock.library.base.BaseActivity;
import com.talralor.znlock.library.utils.RxBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市: cities grouped by pinyin initial with a letter index. The picked city becomes
 * Constant.cityInfo and is posted on RxBus, which the home and list tabs reload on.
 */
public class SelectCityActivity extends BaseActivity<SelectCityPresenter> implements SelectCityView,
        BaseQuickAdapter.OnItemClickListener, SideIndexView.UpdateListView {

    private RecyclerView mRecyclerView;
    private SideIndexView sideIndexView;
    private LinearLayoutManager layoutManager;
    private SelectCityAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_select_city;
    }

    @Override
    protected SelectCityPresenter createPresenter() {
        return new SelectCityPresenter(this);
    }

    @Override
    protected void initView() {
        mRecyclerView = (RecyclerView) findViewById(R.id.select_city_list);
        sideIndexView = (SideIndexView) findViewById(R.id.select_city_index);
        sideIndexView.setTextViewDialog((TextView) findViewById(R.id.select_city_dialog));
        // Starts with no data; rows arrive only through onSuccess.
        adapter = new SelectCityAdapter(null);
        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        mPresenter.getCityList();
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(this);
        sideIndexView.setUpdateListView(this);
    }

    @Override
    public void onSuccess(ArrayList<SelectCityAdapter.CityAdapterInfo> list, List<String> filterCharArray) {
        adapter.setNewData(list);
        // Letters are added one call at a time, in the order filterCharArray gives them.
        for (String letter : filterCharArray) {
            sideIndexView.setLetters(letter);
        }
    }

    /**
     * On failure the list stays empty and the screen stays open.
     */
    @Override
    public void onFailure() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SelectCityAdapter.CityAdapterInfo item = (SelectCityAdapter.CityAdapterInfo) adapter.getItem(position);
        // Only CONTENT rows are cities; taps on any other row type do nothing.
        if (item.getItemType() != SelectCityAdapter.CityAdapterInfo.CONTENT) return;
        // The global is set before the post, so subscribers that read Constant.cityInfo already
        // see the new city.
        Constant.cityInfo = item.getCityInfo();
        RxBus.get().post(item.getCityInfo());
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void updateListView(String letter) {
        int position = adapter.getLetterPosition(letter);
        // -1 means no row belongs to that letter, so the list does not move; offset 0 puts the
        // matched row at the very top.
        if (position != -1) layoutManager.scrollToPositionWithOffset(position, 0);
    }
}
