/*
 * Pages through image URLs, giving each page a fresh ImgDetailFragment. The adapter also serves as
 * the pager's page-change listener, keeping an "n/total" counter TextView current. setNumberText
 * must be called for the counter to update; until then page changes leave it alone. Being a
 * FragmentStatePagerAdapter, it can drop and rebuild pages away from the current one, so getItem
 * may be called more than once per index.
 */
package com.talralor.lemoncar.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.talralor.lemoncar.ui.fragment.ImgDetailFragment;

import java.util.ArrayList;

@NBSInstrumented
public class PictureBrowseAdapter extends FragmentStatePagerAdapter implements ViewPager.OnPageChangeListener{

    private ArrayList<String> images;
    private int position;
    public PictureBrowseAdapter(FragmentManager fm, ArrayList<String> images) {
        super(fm);
        this.images = images;
    }

    TextView number;
    TextView title;
    public void setNumberText(TextView number){
        this.number = number;
        // Starts the counter at the first page, for example "1/4" for four images; it changes only
        // when onPageSelected fires.
        number.setText("1/"+getCount());
    }

    @Override
    public Fragment getItem(int position) {
        // The second argument is always null for pages built here.
        return ImgDetailFragment.newInstance(images.get(position),null);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of throwing.
        return images==null?0:images.size();
    }

    @Override
    public void onPageSelected(int position) {
        NBSEventTraceEngine.onPageSelectedEnter(position, this);
        //更新页码
        if (number!=null) {
            // Indices are zero-based, so page index 2 of 4 shows "3/4".
            number.setText((position + 1) + "/" + getCount());
        }
        NBSEventTraceEngine.onPageSelectedExit();
    }

    public void setPosition(int position) {
        this.position = position+1;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
