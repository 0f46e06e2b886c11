/*
 * Feeds car photos to a rolling view pager. Each page is a new ImageView loaded from the photo's
 * URL through GlideUtil.
 */
package com.talralor.lemoncar.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.talralor.lemoncar.model.bean.CarDetailInfo;
import com.talralor.znlock.library.utils.GlideUtil;

import java.util.ArrayList;

/**
 * 车详情ViewPagerAdapter
 */

public class CarDetailPagerAdapter extends StaticPagerAdapter {
    private ArrayList<CarDetailInfo.CarPhoto> images;

    public CarDetailPagerAdapter(final ArrayList<CarDetailInfo.CarPhoto> images) {
        this.images = images;
    }

    @Override
    public View getView(ViewGroup container, int position) {
        // CENTER_CROP fills the whole page and trims whatever overflows, so photos with different
        // aspect ratios show no blank bars.
        ImageView view = new ImageView(container.getContext());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        CarDetailInfo.CarPhoto image = images.get(position);
        GlideUtil.showImage(container.getContext(), image.getPhotoUrl(), view);
        return view;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so getView is never asked to index into it.
        return images == null ? 0 : images.size();
    }
}
