/*
 * Works out the tip's margins for the highlight library from the highlighted view's rectangle.
 */
package com.talralor.lemoncar.custom;

import android.graphics.RectF;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.position.OnBaseCallback;

/**
 * Puts a guide tip above the highlighted view, offset px higher. Its left edge lines up with the
 * view's left edge, or with its right edge when isRight is set, then moves by xOffset px.
 */
public class MyOnTopPosCallback extends OnBaseCallback {

    private boolean isRight;
    private int xOffset;

    public MyOnTopPosCallback(int offset, boolean isRight, int xOffset) {
        super(offset);
        this.isRight = isRight;
        this.xOffset = xOffset;
    }

    @Override
    public void getPos(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
        // e.g. a view spanning x 20 to 120 with xOffset -30 gives 90 when isRight is set, or -10
        // otherwise.
        marginInfo.leftMargin = (isRight ? rectF.right : rectF.left) + xOffset;
        // Adds the view's height and the offset to the given bottom margin, e.g. 100 + 40 + 10
        // gives 150.
        marginInfo.bottomMargin = bottomMargin + rectF.height() + offset;
    }
}
