// Stand-in for the Highlight guide overlay library (zhy.com.highlight): a first-run guide. show()
// lays a dimmed overlay over the anchor with a hole around each highlighted view and its tip
// layout placed by the position callback; with enableNext() one highlight shows at a time and
// next() moves on, removing the overlay after the last.
package zhy.com.highlight;

import android.content.Context;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import zhy.com.highlight.interfaces.HighLightInterface;
import zhy.com.highlight.shape.RectLightShape;
import zhy.com.highlight.view.HightLightView;

public class HighLight {

    public interface OnPosCallback {
        /**
         * rightMargin/bottomMargin: distance from the view's right/bottom edge to the overlay's;
         * rectF: the view within the overlay. Fills marginInfo: a set right/bottom margin anchors
         * the tip to that side.
         */
        void getPos(float rightMargin, float bottomMargin, RectF rectF, MarginInfo marginInfo);
    }

    public static class MarginInfo {
        public float leftMargin;
        public float topMargin;
        public float rightMargin;
        public float bottomMargin;
    }

    private static class Light {
        int viewId;
        int decorLayoutId;
        OnPosCallback callback;
        RectLightShape shape;
    }

    private final Context mContext;
    private final List<Light> lights = new ArrayList<>();
    private View anchor;
    private boolean autoRemove = true;
    private boolean intercept = true;
    private boolean next;
    private int current;
    private HightLightView mHightLightView;
    private HighLightInterface.OnClickCallback clickCallback;

    /**
     * This stub sets no anchor by default, so show() needs anchor() first, while the library falls
     * back to the activity's content view when none is given.
     */
    public HighLight(Context context) {
        mContext = context;
    }

    public HighLight anchor(View anchor) {
        this.anchor = anchor;
        return this;
    }

    public HighLight autoRemove(boolean autoRemove) {
        this.autoRemove = autoRemove;
        return this;
    }

    public HighLight intercept(boolean intercept) {
        this.intercept = intercept;
        return this;
    }

    public HighLight enableNext() {
        this.next = true;
        return this;
    }

    public HighLight setClickCallback(HighLightInterface.OnClickCallback clickCallback) {
        this.clickCallback = clickCallback;
        return this;
    }

    public HighLight addHighLight(int viewId, int decorLayoutId, OnPosCallback callback, RectLightShape shape) {
        Light light = new Light();
        light.viewId = viewId;
        light.decorLayoutId = decorLayoutId;
        light.callback = callback;
        light.shape = shape;
        lights.add(light);
        return this;
    }

    public HightLightView getHightLightView() {
        return mHightLightView;
    }

    public HighLight show() {
        final ViewGroup parent = anchor instanceof FrameLayout ? (ViewGroup) anchor : (ViewGroup) anchor.getParent();
        mHightLightView = new HightLightView(mContext);
        if (intercept) {
            mHightLightView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickCallback != null) clickCallback.onClick();
                    if (autoRemove) remove();
                }
            });
        }
        parent.addView(mHightLightView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        current = 0;
        showLights();
        return this;
    }

    public HighLight next() {
        current++;
        if (current >= lights.size()) {
            remove();
        } else {
            showLights();
        }
        return this;
    }

    private void remove() {
        if (mHightLightView != null && mHightLightView.getParent() != null)
            ((ViewGroup) mHightLightView.getParent()).removeView(mHightLightView);
    }

    private void showLights() {
        mHightLightView.clearLights();
        ViewGroup parent = (ViewGroup) mHightLightView.getParent();
        int[] parentLoc = new int[2];
        parent.getLocationInWindow(parentLoc);
        for (int i = next ? current : 0; i < (next ? current + 1 : lights.size()); i++) {
            Light light = lights.get(i);
            View view = anchor.findViewById(light.viewId);
            if (view == null) continue;
            int[] loc = new int[2];
            view.getLocationInWindow(loc);
            float left = loc[0] - parentLoc[0];
            float top = loc[1] - parentLoc[1];
            RectF rectF = new RectF(left, top, left + view.getWidth(), top + view.getHeight());
            mHightLightView.addLight(rectF, light.shape);

            MarginInfo info = new MarginInfo();
            light.callback.getPos(parent.getWidth() - rectF.right, parent.getHeight() - rectF.bottom, rectF, info);
            View tip = LayoutInflater.from(mContext).inflate(light.decorLayoutId, mHightLightView, false);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = (info.rightMargin != 0 ? Gravity.RIGHT : Gravity.LEFT) | (info.bottomMargin != 0 ? Gravity.BOTTOM : Gravity.TOP);
            params.setMargins((int) info.leftMargin, (int) info.topMargin, (int) info.rightMargin, (int) info.bottomMargin);
            mHightLightView.addView(tip, params);
        }
    }
}
