// Stand-in for the Highlight guide overlay library (zhy.com.highlight): the overlay that dims the
// screen, cuts a hole around each shown view and holds the tip views.
package zhy.com.highlight.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import zhy.com.highlight.shape.RectLightShape;

public class HightLightView extends FrameLayout {

    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<RectF> rects = new ArrayList<>();
    private final List<RectLightShape> shapes = new ArrayList<>();

    public HightLightView(Context context) {
        super(context);
        setWillNotDraw(false);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public void clearLights() {
        rects.clear();
        shapes.clear();
        removeAllViews();
    }

    public void addLight(RectF rectF, RectLightShape shape) {
        rects.add(rectF);
        shapes.add(shape);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        // The dim colour is fixed here, while the library's overlay fills its mask with the colour
        // its HighLight was given.
        canvas.drawColor(0xB0000000);
        for (int i = 0; i < rects.size(); i++) {
            shapes.get(i).draw(canvas, clearPaint, rects.get(i));
        }
        canvas.restoreToCount(count);
    }
}
