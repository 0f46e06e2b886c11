/*
 * Builds a vertical rating row in code: a title, a five-star bar in half-star steps, a level label
 * and a three-column tag grid. setDataInfo binds one LevelTagBean. It writes each star change back
 * into the bean, refreshes the label through levelName, and hands the bean's tag list and
 * selected-tag list to a new RatingAdapter. The view can be rebound to another bean because the
 * old star listener is detached before the new rating is set.
 */
package com.talralor.lemoncar.ui.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.talralor.lemoncar.model.bean.LevelInfo;
import com.talralor.lemoncar.model.bean.LevelTagInfo;
import com.talralor.lemoncar.model.bean.LevelTagResult;
import com.talralor.lemoncar.ui.adapter.RatingAdapter;

import java.util.ArrayList;

/**
 * One rating group: its title, the stars (written to the bean) with their level text, and the tags
 * whose selection is kept in the bean's selected list.
 */
public class RatingItemView extends LinearLayout {
    private final TextView titleTv, levelTv;
    private final RatingBar ratingBar;
    private final RecyclerView tagList;

    public RatingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleTv = new TextView(context);
        addView(titleTv);
        ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(0.5f);
        addView(ratingBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        levelTv = new TextView(context);
        addView(levelTv);
        tagList = new RecyclerView(context);
        tagList.setLayoutManager(new GridLayoutManager(context, 3));
        addView(tagList);
    }

    public void setDataInfo(final LevelTagResult.LevelTagBean bean) {
        // Makes sure a selected list exists, so the adapter and later readers of the bean share
        // one non-null list.
        if (bean.getSelectedTag() == null) bean.setSelectedTag(new ArrayList<LevelTagInfo>());
        titleTv.setText(bean.getTitle());
        // setRating below fires the current listener. Without this, the bean bound before would
        // receive the new bean's star.
        ratingBar.setOnRatingBarChangeListener(null);
        ratingBar.setRating((float) bean.getStar());
        levelTv.setText(levelName(bean));
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
                // Also runs for changes not made by the user; with step 0.5 a stored rating is for
                // example 3.5.
                bean.setStar(rating);
                levelTv.setText(levelName(bean));
            }
        });
        RatingAdapter adapter = new RatingAdapter(bean.getList());
        adapter.setSelectedTag(bean.getSelectedTag());
        tagList.setAdapter(adapter);
    }

    /** The name of the first level that reaches the bean's star. */
    private static String levelName(LevelTagResult.LevelTagBean bean) {
        // Levels are checked in list order. With levels of 2, 4 and 5 stars and a bean star of 3,
        // the 4-star level's name is returned. A star above every level, or a null list, gives
        // null, and the label then shows empty.
        if (bean.getLevelList() != null) {
            for (LevelInfo level : bean.getLevelList()) {
                if (level.getStar() >= bean.getStar()) return level.getName();
            }
        }
        return null;
    }
}
