/*
 * Hosts the four main tabs in one container, switches them from the bottom bar, and opens the
 * screen carried by a push notification. onBottomClick is the only switch point: it hides the
 * current fragment, adds the target on its first visit or shows it after that, then records the
 * target in currentPosition and updates the bar. The presenter call in initData is paired with
 * closeTimer in onDestroy.
 */
package com.talralor.lemoncar.ui.activity;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.talralor.lemoncar.R;
import com.talralor.lemoncar.custom.BottomBarView;
import com.talralor.lemoncar.jpush.JPushInfo;
import com.talralor.lemoncar.presenter.MainPresenter;
import com.talralor.lemoncar.ui.fragment.HomeFragment;
import com.talralor.lemoncar.ui.fragment.MyFragment;
import com.talralor.lemoncar.ui.fragment.XcjpFragment;
import com.talralor.lemoncar.ui.fragment.XsjpFragment;
import com.talralor.znlock.library.base.BaseActivity;
import com.talralor.znlock.library.base.BaseFragment;

/**
 * 主界面：首页、线上竞拍、现场竞拍、我的 four tabs at positions 0 to 3. A tab's fragment is added on
 * its first show and then only shown and hidden.
 */
public class MainActivity extends BaseActivity<MainPresenter> implements BottomBarView.BottomButtonListener {

    @BindView(R.id.main_bottom)
    BottomBarView mMainBottom;
    @BindColor(R.color.bottom_default)
    int defaultColor;
    @BindColor(R.color.bottom_select)
    int selectColor;

    /**
     * Each index matches a bottom bar position, and all four instances are created with the
     * activity, including tabs that are never opened.
     */
    private BaseFragment[] fragments = {new HomeFragment(), new XsjpFragment(), new XcjpFragment(), new MyFragment()};
    /**
     * added[i] records whether fragments[i] has been committed, so each fragment is added once,
     * tagged with its index as a string.
     */
    private boolean[] added = new boolean[4];
    /**
     * -1 means no tab is shown yet, so the first onBottomClick has nothing to hide.
     */
    private int currentPosition = -1;

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected void initView() {
        mMainBottom.setTextColor(defaultColor, selectColor);
        int d = R.drawable.main_tab_default, s = R.drawable.main_tab_select;
        // All four tabs share the same default and selected drawables, and only the bar's text and
        // state tell them apart.
        mMainBottom.setIcon(new int[]{d, d, d, d}, new int[]{s, s, s, s});
        onBottomClick(0);
    }

    @Override
    protected void initData() {
        mPresenter.getCurrentTime();
        // Set by the push receiver when a notification started the app: open its screen.
        JPushInfo jPushInfo = (JPushInfo) getIntent().getSerializableExtra("jPushInfo");
        if (jPushInfo != null)
            mPresenter.start(jPushInfo);
    }

    @Override
    protected void initListener() {
        mMainBottom.setOnItemClickListener(this);
    }

    @Override
    public void onBottomClick(int position) {
        // Tapping the tab already shown does nothing, so it is not re-added or re-shown.
        if (position == currentPosition) return;
        if (currentPosition != -1)
            hideFragment(fragments[currentPosition]);
        if (!added[position]) {
            added[position] = true;
            addFragment(R.id.main_container, fragments[position], String.valueOf(position));
        } else {
            showFragment(fragments[position]);
        }
        currentPosition = position;
        mMainBottom.changeFragment(position);
    }

    /**
     * 查维保: the VIN query, with nothing filled in yet.
     */
    @OnClick(R.id.main_center_btn)
    public void onCenterButtonClick() {
        CheckVinActivity.start(this, null, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the presenter's timer so it does not run on after the screen is gone.
        mPresenter.closeTimer();
    }
}
