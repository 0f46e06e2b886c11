// Stand-in for the Highlight guide overlay library (zhy.com.highlight): a rounded-rectangle hole
// around the highlighted view, grown by dx/dy, with corner radii rx/ry (the blur is not drawn).
package zhy.com.highlight.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class RectLightShape {

    private final float dx;
    private final float dy;
    private final float rx;
    private final float ry;

    public RectLightShape(float dx, float dy, float blurRadius, float rx, float ry) {
        this.dx = dx;
        this.dy = dy;
        this.rx = rx;
        this.ry = ry;
    }

    public void draw(Canvas canvas, Paint paint, RectF rectF) {
        canvas.drawRoundRect(new RectF(rectF.left - dx, rectF.top - dy, rectF.right + dx, rectF.bottom + dy), rx, ry, paint);
    }
}
