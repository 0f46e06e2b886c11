/*
 * Feeds a rolling banner. Each page is a new rounded-corner image view, and Glide fills it from
 * the image of the RollInfo at that position. A null list yields zero pages.
 */
package com.talralor.lemoncar.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.talralor.lemoncar.model.bean.RollInfo;
import com.talralor.znlock.library.utils.GlideUtil;
import com.talralor.znlock.library.view.RoundCornerImageView;

import java.util.ArrayList;

public class RollPagerAdapter extends StaticPagerAdapter {

    private ArrayList<RollInfo> images;

    public RollPagerAdapter(ArrayList<RollInfo> images) {
        this.images = images;
    }

    @Override public View getView(ViewGroup container, final int position) {
        RoundCornerImageView view = new RoundCornerImageView(container.getContext());
        // FIT_XY stretches the picture to fill the page, ignoring its aspect ratio.
        view.setScaleType(ImageView.ScaleType.FIT_XY);

        GlideUtil.showImage(container.getContext(), images.get(position).getImg(), view);

        return view;
    }

    @Override public int getCount() {
        return images == null ? 0 : images.size();
    }
}
