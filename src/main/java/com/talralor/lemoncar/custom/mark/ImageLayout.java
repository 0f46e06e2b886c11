/*
 * Shows a background image at an explicit pixel size and overlays round marker views placed by
 * each point's fractional coordinates. setImgBg must run before setPoints, because marker size and
 * offsets come from the width and height it stores. Each setPoints call removes only the previous
 * markers and keeps the background.
 */
package com.talralor.lemoncar.custom.mark;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.talralor.lemoncar.custom.mark.bean.PointSimple;

import java.util.ArrayList;

/**
 * A car outline picture with damage markers placed on it at fractions of its width and height.
 * The marker colour follows the point's state (damage type).
 */
public class ImageLayout extends FrameLayout {

    /**
     * Indexed by the absolute state modulo the array length, so state 7 and state -1 both pick
     * index 1.
     */
    private static final int[] STATE_COLORS = {0xFF999999, 0xFFFF3B30, 0xFFFF9500, 0xFF007AFF, 0xFF34C759, 0xFFAF52DE};
    private ImageView mBgView;
    private int mWidth, mHeight;
    /**
     * Holds only the markers, so setPoints can remove them without touching mBgView.
     */
    private ArrayList<View> mMarkers = new ArrayList<>();

    public ImageLayout(Context context) {
        this(context, null);
    }

    public ImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBgView = new ImageView(context);
        mBgView.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(mBgView);
    }

    public void setImgBg(int width, int height, int drawableRes) {
        mWidth = width;
        mHeight = height;
        mBgView.setImageResource(drawableRes);
        mBgView.setLayoutParams(new LayoutParams(width, height));
    }

    public void setPoints(ArrayList<PointSimple> points) {
        for (View marker : mMarkers) {
            removeView(marker);
        }
        mMarkers.clear();
        // Diameter is one twentieth of the stored width with a floor of 12 px: width 600 gives 30,
        // and width 200 gives 10, which is raised to 12.
        int size = Math.max(mWidth / 20, 12);
        for (PointSimple point : points) {
            View marker = new View(getContext());
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(STATE_COLORS[Math.abs(point.state) % STATE_COLORS.length]);
            dot.setStroke(2, Color.WHITE);
            marker.setBackground(dot);
            LayoutParams params = new LayoutParams(size, size);
            // Subtracting half the size centres the dot on the point: width 600, width_scale 0.5
            // and size 30 give a leftMargin of 285.
            params.leftMargin = (int) (mWidth * point.width_scale) - size / 2;
            params.topMargin = (int) (mHeight * point.height_scale) - size / 2;
            addView(marker, params);
            mMarkers.add(marker);
        }
    }
}
