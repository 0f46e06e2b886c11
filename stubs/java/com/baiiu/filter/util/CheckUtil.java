// Stand-in for the DropDownMenu filter library (com.baiiu.filter): a drawable with its bounds set,
// ready for setCompoundDrawables.
package com.baiiu.filter.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

public class CheckUtil {

    public static Drawable getDrawable(Context context, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }
}
