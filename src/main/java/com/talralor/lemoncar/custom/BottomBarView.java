/*
 * Four-tab bottom navigation bar. The constructor inflates view_bottom_bar into this layout and
 * collects four icons, four titles and four click targets. Callers must call setTextColor and
 * setIcon (each array with at least four drawable ids) before changeFragment, which resets every
 * tab to its default look and then highlights one. A click maps the tapped button's id to an index
 * from 0 to 3 and passes it to the listener. The bar does not highlight a tab itself on click, so
 * the listener is expected to call changeFragment. The NBSEventTraceEngine calls wrap each click
 * for the instrumentation library.
 */
package com.talralor.lemoncar.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.talralor.lemoncar.R;

@NBSInstrumented
public class BottomBarView extends LinearLayout implements View.OnClickListener {

    private ImageView[] mIvMainBottomIcons;
    private TextView[] mTvMainBottomTitle;

    private BottomButtonListener bottomButtonListener;

    /**
     * Both colors stay 0 (fully transparent) until setTextColor is called.
     */
    private int defaultColor;
    private int selectColor;


    /**
     * Indexed by tab position; changeFragment reads indices 0 to 3, so a null or shorter array
     * throws there.
     */
    private int[] defaultImages;
    private int[] selectImages;

    public void setTextColor(int defaultColor, int selectColor) {
        this.defaultColor = defaultColor;
        this.selectColor = selectColor;
    }

    public void setIcon(int[] defaultImages, int[] selectImages) {
        this.defaultImages = defaultImages;
        this.selectImages = selectImages;
    }

    public void setOnItemClickListener(BottomButtonListener listener) {
        bottomButtonListener = listener;
    }

    public BottomBarView(Context context) {
        this(context, null);
    }

    public BottomBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors chain to this one, so init runs exactly once for each instance.
     */
    public BottomBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        // Inflating with this view as root attaches the layout's children to the bar, so lookups
        // on view and on this search the same tree.
        View view = LayoutInflater.from(context).inflate(R.layout.view_bottom_bar, this);

        // The array size of 4 must match the four ids looked up below; changeFragment loops over
        // this length.
        mIvMainBottomIcons = new ImageView[4];
        mTvMainBottomTitle = new TextView[4];

        mIvMainBottomIcons[0] = view.findViewById(R.id.mMainIcon1);
        mIvMainBottomIcons[1] = view.findViewById(R.id.mMainIcon2);
        mIvMainBottomIcons[2] = view.findViewById(R.id.mMainIcon3);
        mIvMainBottomIcons[3] = view.findViewById(R.id.mMainIcon4);

        mTvMainBottomTitle[0] = view.findViewById(R.id.mMainIconTitle1);
        mTvMainBottomTitle[1] = view.findViewById(R.id.mMainIconTitle2);
        mTvMainBottomTitle[2] = view.findViewById(R.id.mMainIconTitle3);
        mTvMainBottomTitle[3] = view.findViewById(R.id.mMainIconTitle4);

        findViewById(R.id.mMainBtn1).setOnClickListener(this);
        findViewById(R.id.mMainBtn2).setOnClickListener(this);
        findViewById(R.id.mMainBtn3).setOnClickListener(this);
        findViewById(R.id.mMainBtn4).setOnClickListener(this);
    }

    /**
     * position must be 0 to 3. For example, changeFragment(2) sets all four tabs to the defaults,
     * then gives the third tab the select color and selectImages[2].
     */
    public void changeFragment(int position) {
        for (int i = 0; i < mTvMainBottomTitle.length; i++) {
            mTvMainBottomTitle[i].setTextColor(defaultColor);
            mIvMainBottomIcons[i].setImageResource(defaultImages[i]);
        }
        mTvMainBottomTitle[position].setTextColor(selectColor);
        mIvMainBottomIcons[position].setImageResource(selectImages[position]);
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // An unrecognized id falls through to the default and is reported as tab 0.
        int position = 0;
        switch (view.getId()) {
            case R.id.mMainBtn1:
                position = 0;
                break;
            case R.id.mMainBtn2:
                position = 1;
                break;
            case R.id.mMainBtn3:
                position = 2;
                break;
            case R.id.mMainBtn4:
                position = 3;
                break;
            default:
                break;
        }
        // setOnItemClickListener must have been called before the first click, or this call throws
        // NullPointerException.
        bottomButtonListener.onBottomClick(position);
        NBSEventTraceEngine.onClickEventExit();
    }

    public interface BottomButtonListener {
        void onBottomClick(int position);
    }
}
