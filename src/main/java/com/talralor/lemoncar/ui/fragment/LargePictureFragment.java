/*
 * Shows a fixed array of six image URLs in a swipeable pager, one ImgDetailFragment per page, with
 * a counter reading "current/total". initData builds the adapter and sets the first counter value,
 * and initListener updates the counter on each page change.
 */
package com.talralor.lemoncar.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.talralor.lemoncar.R;
import com.talralor.znlock.library.base.BaseFragment;
import com.talralor.znlock.library.base.BasePresenter;

public class LargePictureFragment extends BaseFragment {

    private PictureSlidePagerAdapter adapter;
    public static final String IMAGE_LIST = "imageList";
    private String[] imgLists ={"http://img1.bitautoimg.com/autoalbum/files/20170731/692/14221069220751_5566112_14.JPG",
            "http://img1.bitautoimg.com/autoalbum/files/20170731/692/14221069220751_5566112_14.JPG",
            "http://img1.bitautoimg.com/autoalbum/files/20170731/692/14221069220751_5566112_14.JPG",
            "http://img1.bitautoimg.com/autoalbum/files/20170731/692/14221069220751_5566112_14.JPG",
            "http://img1.bitautoimg.com/autoalbum/files/20170731/692/14221069220751_5566112_14.JPG",
            "http://img1.bitautoimg.com/autoalbum/files/20170731/692/14221069220751_5566112_14.JPG"};
    private String prefix;
    @BindView(R.id.fragment_large_viepager)
    ViewPager mViewPager;
    @BindView(R.id.fragment_large_num)
    TextView mNumberTv;
    @Override
    protected void initListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setCurrentNum(position);
            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Positions are zero-based while the counter is one-based. For example, position 0 of six
     * images shows "1/6".
     */
    private void setCurrentNum(int position) {
        mNumberTv.setText((position+1)+"/"+imgLists.length);
    }

    @Override
    protected void initData() {
        adapter = new PictureSlidePagerAdapter(getChildFragmentManager());
        // Using the image count as the offscreen limit keeps every page alive instead of
        // recreating pages while swiping.
        mViewPager.setOffscreenPageLimit(imgLists.length);
        mViewPager.setAdapter(adapter);
        // Page changes only fire on a swipe, so the initial "1/6" must be set here.
        setCurrentNum(mViewPager.getCurrentItem());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_large_picture;
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen uses no presenter.
        return null;
    }

    /**
     * Uses the child fragment manager so the page fragments belong to this fragment rather than to
     * the activity.
     */
    class PictureSlidePagerAdapter extends FragmentStatePagerAdapter {
        public PictureSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return ImgDetailFragment.newInstance(imgLists[position], prefix);
        }

        @Override
        public int getCount() {
            // A null array gives zero pages.
            return imgLists == null ? 0 : imgLists.length;
        }
    }
}
