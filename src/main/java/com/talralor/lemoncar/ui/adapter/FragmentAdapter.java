package com.talralor.lemoncar.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.talralor.znlock.library.base.BaseFragment;

import java.util.List;

/**
 * Pages are the given fragments, titled by the given tabs in the same order. State-based, so a new
 * adapter set on the same pager shows its own fragments rather than the old ones.
 */
public class FragmentAdapter extends FragmentStatePagerAdapter {

    private List<BaseFragment> fragments;
    private List<String> tabs;

    public FragmentAdapter(FragmentManager fm, List<BaseFragment> fragments, List<String> tabs) {
        super(fm);
        this.fragments = fragments;
        this.tabs = tabs;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position);
    }
}
