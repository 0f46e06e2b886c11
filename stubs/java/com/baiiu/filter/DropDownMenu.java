// Stand-in for the DropDownMenu filter library (com.baiiu.filter): a row of menu tabs over the
// content view (its one child in the layout). Tapping a tab drops that menu's view down over the
// dimmed content; tapping it again or the dimmed part closes it.
package com.baiiu.filter;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baiiu.filter.adapter.MenuAdapter;
import com.baiiu.filter.util.UIUtil;

public class DropDownMenu extends LinearLayout {

    private LinearLayout tabs;
    private View mask;
    private FrameLayout menuContainer;
    private int current = -1;

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View content = getChildAt(0);
        removeView(content);
        tabs = new LinearLayout(getContext());
        tabs.setBackgroundColor(Color.WHITE);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, UIUtil.dp(getContext(), 44)));
        FrameLayout frame = new FrameLayout(getContext());
        addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        frame.addView(content, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mask = new View(getContext());
        mask.setBackgroundColor(0x88000000);
        mask.setVisibility(GONE);
        mask.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        frame.addView(mask, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        menuContainer = new FrameLayout(getContext());
        menuContainer.setVisibility(GONE);
        frame.addView(menuContainer, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMenuAdapter(MenuAdapter adapter) {
        tabs.removeAllViews();
        menuContainer.removeAllViews();
        for (int i = 0; i < adapter.getMenuCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getMenuTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(Color.parseColor("#333333"));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (current == position) close();
                    else open(position);
                }
            });
            tabs.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));

            View view = adapter.getView(i, menuContainer);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            params.bottomMargin = adapter.getBottomMargin(i);
            view.setVisibility(GONE);
            menuContainer.addView(view, params);
        }
    }

    /**
     * Menus appear and vanish at once in this stub; the library animates the drop-down and the
     * mask.
     */
    private void open(int position) {
        close();
        current = position;
        ((TextView) tabs.getChildAt(position)).setTextColor(Color.parseColor("#FFA800"));
        menuContainer.getChildAt(position).setVisibility(VISIBLE);
        menuContainer.setVisibility(VISIBLE);
        mask.setVisibility(VISIBLE);
    }

    public void close() {
        if (current != -1) {
            ((TextView) tabs.getChildAt(current)).setTextColor(Color.parseColor("#333333"));
            menuContainer.getChildAt(current).setVisibility(GONE);
        }
        current = -1;
        menuContainer.setVisibility(GONE);
        mask.setVisibility(GONE);
    }

    public void setPositionIndicatorText(int position, String text) {
        ((TextView) tabs.getChildAt(position)).setText(text);
    }
}
