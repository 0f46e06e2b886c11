/*
 * Two-page pager with one grid adapter per photo type. The adapters are created up front and
 * indexed like TYPES and TABS. Selecting a page requests that type only if its adapter is empty.
 * loadingPage records which adapter getCarPhotoSuccess fills. A tap gathers the adapter's URLs and
 * opens the large viewer at the tapped index.
 */
package com.talralor.lemoncar.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talralor.lemoncar.constant.Constant;
import com.talralor.lemoncar.R;
import com.talralor.lemoncar.custom.TopBarView;
import com.talralor.lemoncar.model.bean.CarPhotoInfo;
import com.talralor.lemoncar.presenter.CarPhotoPresenter;
import com.talralor.lemoncar.ui.adapter.CarPhotoGridAdapter;
import com.talralor.lemoncar.ui.widget.EnhanceTabLayout;
import com.talralor.lemoncar.view.CarPhotoView;
import com.talralor.znlock.library.base.BaseActivity;

import java.util.ArrayList;

/**
 * 车辆照片: one grid per photo type (车辆照片, 检测照片), each loaded when its tab is first shown.
 * A tap opens the type's photos large.
 */
public class CarPhotoActivity extends BaseActivity<CarPhotoPresenter> implements CarPhotoView, ViewPager.OnPageChangeListener {

    TopBarView topBarView;
    EnhanceTabLayout tabLayout;
    ViewPager viewPager;

    private static final String[] TABS = {"车辆照片", "检测照片"};
    private static final String[] TYPES = {Constant.Car_Base_Photo, Constant.Car_Detection_Photo};
    private String carId, autoName, isFollow;
    /**
     * Index i holds photos of TYPES[i] under the tab TABS[i].
     */
    private CarPhotoGridAdapter[] adapters = new CarPhotoGridAdapter[TYPES.length];
    /**
     * Index of the page whose request was sent most recently. The success callback writes into
     * adapters at this index.
     */
    private int loadingPage;

    public static void start(Context context, String carId, String autoName, String isFollow) {
        Intent intent = new Intent(context, CarPhotoActivity.class);
        intent.putExtra("carId", carId);
        intent.putExtra("autoName", autoName);
        intent.putExtra("isFollow", isFollow);
        context.startActivity(intent);
    }

    @Override
    protected void initIntent(Bundle savedInstanceState) {
        carId = getIntent().getStringExtra("carId");
        autoName = getIntent().getStringExtra("autoName");
        isFollow = getIntent().getStringExtra("isFollow");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_car_photo;
    }

    @Override
    protected CarPhotoPresenter createPresenter() {
        return new CarPhotoPresenter(this);
    }

    @Override
    protected void initView() {
        topBarView.setTitle("车辆照片");
        for (int i = 0; i < TYPES.length; i++) {
            adapters[i] = new CarPhotoGridAdapter(null);
            tabLayout.addTab(TABS[i]);
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return TYPES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TABS[position];
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Page views are rebuilt on each instantiate, but the adapters outlive them, so
                // loaded photos survive page destruction.
                RecyclerView recyclerView = new RecyclerView(CarPhotoActivity.this);
                recyclerView.setLayoutManager(new GridLayoutManager(CarPhotoActivity.this, 2));
                recyclerView.setAdapter(adapters[position]);
                container.addView(recyclerView);
                return recyclerView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initData() {
        // The pager does not report the first page as selected, so the first page's load is
        // started by hand here.
        onPageSelected(viewPager.getCurrentItem());
    }

    @Override
    protected void initListener() {
        viewPager.addOnPageChangeListener(this);
        for (final CarPhotoGridAdapter adapter : adapters) {
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter a, View view, int position) {
                    // The URL list is built from the same adapter, so position indexes both lists
                    // alike.
                    ArrayList<String> urls = new ArrayList<>();
                    for (CarPhotoInfo info : adapter.getData()) {
                        urls.add(info.getUrl());
                    }
                    // The title of the current tab is passed as the label for the large view.
                    LargePictureActivity.start(CarPhotoActivity.this, carId, urls, position, autoName,
                            TABS[viewPager.getCurrentItem()], isFollow);
                }
            });
        }
    }

    @Override
    public void getCarPhotoSuccess(ArrayList<CarPhotoInfo> photos) {
        adapters[loadingPage].setNewData(photos);
    }

    @Override
    public void getCarPhotoFailure() {

    }

    @Override
    public void onPageSelected(int position) {
        // A type is requested only while its grid is empty. A failed or empty response leaves it
        // empty, so returning to that tab requests it again.
        if (adapters[position].getData().isEmpty()) {
            loadingPage = position;
            mPresenter.getCarPhotoByType(carId, TYPES[position]);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
