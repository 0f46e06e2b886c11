/*
 * Resizes the drawables set in XML once, in the constructor, to a square as tall as one text line.
 */
package com.talralor.lemoncar.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;

/**
 * Radio button whose compound drawables are drawn at the text's line height, however large the
 * picture is.
 */
public class MyRadioButton extends AppCompatRadioButton {

    public MyRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        Drawable[] drawables = getCompoundDrawables();
        int size = getLineHeight();
        for (Drawable drawable : drawables) {
            // The bounds are square, so a non-square picture is stretched; drawables set after
            // construction are not resized here.
            if (drawable != null) drawable.setBounds(0, 0, size, size);
        }
        // setCompoundDrawables is needed to apply the new bounds, because it uses them as given
        // instead of the intrinsic size.
        setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
    }
}
