/*
 * Builds a title bar in code: a tappable back glyph pinned to the left edge at full height, and a
 * title TextView centred in the parent. The constructor fills the title from the layout's
 * android:text, and setTitle replaces it later. Tapping the glyph finishes the hosting activity
 * when the view's context is an Activity.
 */
package com.talralor.lemoncar.custom;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Title bar: a back arrow that finishes the hosting activity and a centred title. The title comes
 * from android:text in the layout or from setTitle.
 */
public class TopBarView extends RelativeLayout {

    private TextView mTitleTv;

    public TopBarView(Context context) {
        this(context, null);
    }

    public TopBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView back = new TextView(context);
        back.setText("〈");
        back.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        back.setTextColor(Color.parseColor("#333333"));
        back.setGravity(Gravity.CENTER);
        // Converts 12 dp to pixels by screen density, so at density 3.0 the glyph gets 36 px of
        // left and right padding, which widens its tap area.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        back.setPadding(padding, 0, padding, 0);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the context is not itself an Activity, for example a wrapper around one,
                // the tap does nothing.
                if (getContext() instanceof Activity) ((Activity) getContext()).finish();
            }
        });
        addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        mTitleTv = new TextView(context);
        mTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitleTv.setTextColor(Color.parseColor("#333333"));
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(mTitleTv, params);

        // Only android:text is requested, so index 0 is that attribute, and the array is recycled
        // as soon as the text has been read.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        mTitleTv.setText(a.getText(0));
        a.recycle();
    }

    public void setTitle(CharSequence title) {
        mTitleTv.setText(title);
    }
}
