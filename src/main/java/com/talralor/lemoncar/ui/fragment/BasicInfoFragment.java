/*
 * Fragment that only inflates fragment_car_info inside the scrollable-layout base, with no
 * listeners, data loading or presenter.
 */
package com.talralor.lemoncar.ui.fragment;

import android.view.View;

import com.talralor.lemoncar.R;
import com.talralor.znlock.library.base.BasePresenter;

public class BasicInfoFragment extends ScrollableLayoutFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_car_info;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public View getScrollableView() {
        // Returns no scrollable view for the base layout to track.
        return null;
    }
}
