/*
 * Full-screen pager over a list of picture urls that opens on a chosen one. PictureBrowseAdapter
 * serves the pages, listens for page changes and writes the counter into mFlagTv. The activity
 * only wires these pieces together in initData and uses no presenter.
 */
package com.talralor.lemoncar.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.talralor.lemoncar.R;
import com.talralor.lemoncar.ui.adapter.PictureBrowseAdapter;
import com.talralor.znlock.library.base.BaseActivity;
import com.talralor.znlock.library.base.BasePresenter;

import java.util.ArrayList;

/**
 * 图片浏览: full-screen pager over urls with an "n/N" counter; a tap on a picture closes it.
 */
public class ImageBrowseActivity extends BaseActivity<BasePresenter> {

    ViewPager mViewPager;
    TextView mFlagTv;

    private ArrayList<String> urls;
    private int position;

    /**
     * The urls and the start position are read back in initIntent under the same keys.
     */
    public static void start(Context context, ArrayList<String> urls, int position) {
        Intent intent = new Intent(context, ImageBrowseActivity.class);
        intent.putStringArrayListExtra("urls", urls);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected void initIntent(Bundle savedInstanceState) {
        urls = getIntent().getStringArrayListExtra("urls");
        // Falls back to the first picture when no position was passed.
        position = getIntent().getIntExtra("position", 0);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_image_browse;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        PictureBrowseAdapter adapter = new PictureBrowseAdapter(getSupportFragmentManager(), urls);
        mViewPager.setAdapter(adapter);
        adapter.setNumberText(mFlagTv);
        // The listener is added before the jump to the start page, so the counter updates on every
        // later swipe.
        mViewPager.addOnPageChangeListener(adapter);
        mViewPager.setCurrentItem(position);
        // setNumberText writes "1/N"; the counter follows the page it opens on.
        adapter.onPageSelected(mViewPager.getCurrentItem());
    }

    @Override
    protected void initListener() {

    }
}
