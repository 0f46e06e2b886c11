/*
 * Supplies the fragments for the car detail tabs. Every tab is a CarInfoFragment that receives the
 * car id and detail object, and tabs 1 to 3 also get an orderStatus string. Each fragment is
 * created on its first request and cached in a field, so later getItem calls return the same
 * instance with its original arguments.
 */
package com.talralor.lemoncar.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.talralor.lemoncar.model.bean.CarDetailInfo;
import com.talralor.lemoncar.ui.fragment.CarInfoFragment;
import com.talralor.znlock.library.base.BaseFragment;

public class CarDetailFragmentAdapter extends FragmentPagerAdapter {
    private Context mContext;
    /**
     * Static, so each constructor call overwrites the count seen by every instance of this
     * adapter, not just the new one.
     */
    private static int PAGE_COUNT = 5;//默认5个页卡
    /**
     * One cached fragment per handled position. A fragment is built only while its field is null,
     * so the carId and detailInfo it received at creation stay fixed for the adapter's lifetime.
     */
    private CarInfoFragment carInfoFragment1;
    private CarInfoFragment carInfoFragment2;
    private CarInfoFragment carInfoFragment3;
    private CarInfoFragment carInfoFragment4;

    /**
     * count becomes the value returned by getCount; getItem and getPageTitle handle positions 0 to
     * 3. carId and detailInfo go into every page's arguments.
     */
    public CarDetailFragmentAdapter(Context context, FragmentManager fm, int count, String carId, CarDetailInfo detailInfo) {
        super(fm);
        mContext = context;
        PAGE_COUNT = count;
        this.carId = carId;
        this.detailInfo = detailInfo;
    }

    private String carId;
    private CarDetailInfo detailInfo;

    @Override
    public Fragment getItem(int i) {
        // A fresh bundle is built on every call but is used only when the position's fragment has
        // not been created yet; otherwise it is discarded.
        Bundle bundle = new Bundle();
        bundle.putString("carId", carId);
        bundle.putSerializable("carDetailInfo", detailInfo);
        switch (i) {
            case 0:
                if (carInfoFragment1 == null) {
                    carInfoFragment1 = (CarInfoFragment) BaseFragment.newInstance(CarInfoFragment.class, bundle);
                }
                return carInfoFragment1;
            case 1:
                if (carInfoFragment2 == null) {
                    // Positions 1 to 3 add orderStatus "1" to "3"; position 0 passes none.
                    bundle.putString("orderStatus", "1");
                    carInfoFragment2 = (CarInfoFragment) BaseFragment.newInstance(CarInfoFragment.class, bundle);
                }
                return carInfoFragment2;
            case 2:
                if (carInfoFragment3 == null) {
                    bundle.putString("orderStatus", "2");
                    carInfoFragment3 = (CarInfoFragment) BaseFragment.newInstance(CarInfoFragment.class, bundle);
                }
                return carInfoFragment3;
            case 3:
                if (carInfoFragment4 == null) {
                    bundle.putString("orderStatus", "3");
                    carInfoFragment4 = (CarInfoFragment) BaseFragment.newInstance(CarInfoFragment.class, bundle);
                }
                return carInfoFragment4;
        }
        return null;
    }

    @Override
    public int getCount() {
        // Returns the value from the most recent constructor call across all instances, because
        // PAGE_COUNT is static.
        return PAGE_COUNT;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles line up with getItem positions: important info, basic info, paperwork info and
        // inspection report.
        switch (position) {
            case 0:
                return "重要信息";
            case 1:
                return "基本信息";
            case 2:
                return "手续信息";
            case 3:
                return "质检报告";
        }
        return "";
    }
}
