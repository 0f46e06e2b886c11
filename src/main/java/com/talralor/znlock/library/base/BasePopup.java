/*
 * Base class for PopupWindows built from a layout resource inside an Activity. The constructor
 * inflates the layout and calls the subclass's initView. It then installs the view, makes the
 * window focusable and dismissible by an outside touch, and registers itself as the dismiss
 * listener. Each show method toggles: it shows the popup and dims the activity window if hidden,
 * and dismisses it if already showing. On every dismissal onDismiss restores full opacity. Clicks
 * on views passed to setOnClickListener go to the optional CustomPopupListener, and then the popup
 * closes.
 */
package com.talralor.znlock.library.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.talralor.znlock.library.utils.SoftKeyUtil;
import com.talralor.znlock.library.utils.UIUtils;

/**
 * <pre>
 *     desc  : BasePopupWindow class
 * </pre>
 */

@NBSInstrumented
public abstract class BasePopup extends PopupWindow implements PopupWindow.OnDismissListener, View.OnClickListener {

    protected Activity context;
    protected View contentView;

    public interface CustomPopupListener {
        void onClickListener(View view);
    }

    private CustomPopupListener onItemClick; //回调

    /**
     * 初始化组件
     */
    public abstract void initView();


    public void setOnItemClickListener(CustomPopupListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    public BasePopup(Context context, int layoutRes) {
        super(context);
        // The context must be an Activity, or this cast throws ClassCastException. The window of
        // this activity is the one backgroundAlpha dims.
        this.context = (Activity) context;
        //绑定布局
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // initView runs right after this inflation, inside the super constructor. Subclasses can
        // call findViewById there, but their own field initializers have not run yet.
        this.contentView = inflater.inflate(layoutRes, null);
        //初始化组件
        initView();
        //设置View
        setContentView(contentView);
        //设置焦点
        setFocusable(true);
        //设置范围外点击消失
        setOutsideTouchable(true);
        //刷新状态
        update();
        // A colour with zero alpha, so the popup's own background is transparent.
        setBackgroundDrawable(new ColorDrawable(0x000000));
        //添加关闭事件
        setOnDismissListener(this);

    }

    /**
     * 得到根view控件
     */
    public <T extends View> T findViewById(int id) {
        // Searches the popup's content view, not the activity's layout.
        return contentView.findViewById(id);
    }

    /**
     * 设置窗体
     */
    protected void setDefaultPopupWindow(int animationStyle) {
        // Gives a full-width, content-height window with the given animation. Subclasses must call
        // it themselves.
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置动画效果
        this.setAnimationStyle(animationStyle);
    }

    /**
     * 绑定事件
     */
    protected void setOnClickListener(View... view) {
        // Every view passed here gets this popup as its click listener, so all of them are handled
        // by onClick.
        for (int i = 0; i < view.length; i++) {
            view[i].setOnClickListener(this);
        }
    }

    /**
     * 显示在底部
     */
    public void showAtBottomPopup(View parent) {
        if (!isShowing()) {
            this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            backgroundAlpha(0.5f);
        } else {
            this.dismiss();
        }

    }

    public void showAtCenterPopup(View parent) {
        if (!isShowing()) {
            this.showAtLocation(parent, Gravity.CENTER, 0, 0);
            backgroundAlpha(0.3f);
        } else {
            this.dismiss();
        }

    }


    /**
     * 显示在右侧 盖住锚点view
     */
    public void showAtRightPopup(View parent) {
        if (!isShowing()) {
            // The offsets of -100 dp and -88 dp are converted to pixels for the current screen
            // density.
            this.showAtLocation(parent, Gravity.RIGHT, -UIUtils.dip2px(100), -UIUtils.dip2px(88));
            backgroundAlpha(0.5f);
        } else {
            this.dismiss();
        }
    }

    /**
     * 显示在锚点view下面
     */
    public void showAsPopup(View parent, boolean isDim, int offX, int offY) {
        if (!isShowing()) {
            // The window is dimmed only when isDim is true. On dismiss the alpha is reset either
            // way.
            this.showAsDropDown(parent, offX, offY);
            if (isDim)
                backgroundAlpha(0.5f);
        } else {
            this.dismiss();
        }

    }


    /**
     * 显示在锚点view下面
     */
    public void showAsPopup(View parent) {
        if (!isShowing()) {
            this.showAsDropDown(parent);
            backgroundAlpha(0.4f);
        } else {
            this.dismiss();
        }
    }


    /**
     * 改变背景颜色
     */
    public void backgroundAlpha(float alpha) {
        // Hides the soft keyboard first, then sets the alpha of the whole activity window.
        SoftKeyUtil.closeSoftInput(context);
        WindowManager.LayoutParams atb = context.getWindow().getAttributes();
        atb.alpha = alpha;
        // Exactly 1.0 clears the dim flag. Any other value, such as 0.5 from showAtBottomPopup,
        // sets FLAG_DIM_BEHIND along with that alpha.
        if (alpha == 1.0f) {
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        context.getWindow().setAttributes(atb);
    }

    @Override
    public void onDismiss() {
        backgroundAlpha(1.0f);
    }

    @Override
    public void onClick(View v) {
        // The listener runs before dismiss, so the popup is still showing inside it. The NBS calls
        // bracket the handler for event tracing.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (onItemClick != null)
            onItemClick.onClickListener(v);
        if (isShowing()) this.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }
}
