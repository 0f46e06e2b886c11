// Stand-in for android-gif-drawable's GifImageView. The served library needs its native decoder, which
// can't load on the JVM host: this view shows the image resource as a still picture.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
