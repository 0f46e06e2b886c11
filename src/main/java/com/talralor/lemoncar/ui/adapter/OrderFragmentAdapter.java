/*
 * Serves five order-list pages, each an OrderFragment built once through BaseFragment.newInstance
 * and cached in its own field. Page 0 gets empty arguments. Pages 1 to 4 get "orderStatus" set to
 * "1" through "4", matching the titles 待支付, 交易中, 已完成 and 待评价. getCount and getPageTitle cover the
 * same five positions as getItem.
 */
package com.talralor.lemoncar.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.talralor.lemoncar.ui.fragment.OrderFragment;
import com.talralor.znlock.library.base.BaseFragment;

public class OrderFragmentAdapter extends FragmentPagerAdapter {

    private int orderIndex;

    /**
     * Each field stays null until getItem first asks for its page, then returns the same instance
     * on later calls.
     */
    private OrderFragment order1,order2,order3,order4,order5;//全部/待支付/交易中/已完成/待评价


    private Context mContext;
    /**
     * Must agree with the switch cases 0 to 4; getItem returns null and getPageTitle returns ""
     * for any position outside them.
     */
    private static final int PAGE_COUNT = 5;

    public OrderFragmentAdapter(Context context, FragmentManager fm, int index) {
        super(fm);
        this.mContext = context;
        this.orderIndex = index;
    }

    @Override
    public Fragment getItem(int position) {
        // A new Bundle is made on every call but only filled and used when the page's fragment
        // doesn't exist yet.
        Bundle args = new Bundle();
        switch (position) {
            case 0: // 页卡全部
                if (null == order1) {
                    order1 = (OrderFragment) BaseFragment.newInstance(OrderFragment.class,args);
                }
                return order1;
            case 1: // 页卡待支付
                if (null == order2) {
                    args.putString("orderStatus", "1");
                    order2 = (OrderFragment) BaseFragment.newInstance(OrderFragment.class,args);
                }
                return order2;
            case 2: // 页卡交易中
                if (null == order3) {
                    args.putString("orderStatus", "2");
                    order3 = (OrderFragment) BaseFragment.newInstance(OrderFragment.class,args);
                }
                return order3;

            case 3: // 页卡已完成
                if (null == order4) {
                    args.putString("orderStatus", "3");
                    order4 = (OrderFragment) BaseFragment.newInstance(OrderFragment.class,args);
                }
                return order4;

            case 4: // 页卡待评价
                if (null == order5) {
                    args.putString("orderStatus", "4");
                    order5 = (OrderFragment) BaseFragment.newInstance(OrderFragment.class,args);
                }
                return order5;
            // No page exists here; the five cases above cover every position getCount allows.
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "全部";

            case 1:
                return "待支付";

            case 2:
                return "交易中";

            case 3:
                return "已完成";

            case 4:
                return "待评价";

            // Falls through to the empty title below.
            default:
                break;
        }
        return "";
    }

}
