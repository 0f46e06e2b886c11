/*
 * Shows a drawing pad with a title, a tip and four icon buttons, styled from TESeal's Custom
 * settings or from defaults when none is set. Touches build a single Path in PadView. confirm
 * renders the view into a bitmap, writes it as a PNG named after the current millisecond time, and
 * reports the path and that name through SDKResponse. Cancel reports a cancel, and every outcome
 * finishes the activity. The dialog subclass's full-screen button starts this class afresh, so
 * strokes drawn before the switch are lost.
 */
package cn.talreno.esign.tsignsdk2.view.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.talreno.esign.tsignsdk2.R;
import cn.talreno.esign.tsignsdk2.TESeal;
import cn.talreno.esign.tsignsdk2.TgPictureUtil;
import cn.talreno.esign.tsignsdk2.bean.SDKResponse;
import cn.talreno.esign.tsignsdk2.custom.Custom;
import cn.talreno.esign.tsignsdk2.custom.DialogCustom;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The signing screen: the user draws the signature, which is saved as a PNG under
 * TgPictureUtil.getTSignPicRootPath() and handed back through SDKResponse.
 */
public class QuickToSignFullActivity extends Activity {
    /**
     * Set in onCreate before any button listener can run; the listeners and confirm all read it.
     */
    private PadView pad;

    /**
     * Subclasses return true to hide the title and show the full-screen button.
     */
    protected boolean isDialog() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tsign_activity_quick_sign);
        // Falls back to a new Custom when TESeal has none, so the lookups below need no null
        // checks.
        Custom custom = TESeal.getInstance().getmCustom() != null ? TESeal.getInstance().getmCustom() : new Custom();
        TextView title = (TextView) findViewById(R.id.tsign_title);
        title.setVisibility(isDialog() ? View.GONE : View.VISIBLE);
        title.setText(custom.getTitleText());
        // getTitleTextColor must be a colour resource id and getTitleBackgroundColor a drawable or
        // colour resource id, not a raw colour int.
        title.setTextColor(getResources().getColor(custom.getTitleTextColor()));
        title.setBackgroundResource(custom.getTitleBackgroundColor());
        ((TextView) findViewById(R.id.tsign_tip)).setText(custom.getTipMsg());
        // Uses the first configured hand colour, or black when the list is empty; further colours
        // in the list are not used for drawing.
        pad = new PadView(this, custom.getHandColor().isEmpty() ? Color.BLACK : custom.getHandColor().get(0).value());
        ((FrameLayout) findViewById(R.id.tsign_pad)).addView(pad);
        DialogCustom icons = custom.getDialogCustom();
        icon(R.id.tsign_cancel, icons.getCancelResourceId()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the cancel before finishing so the caller learns the outcome even though
                // no image is written.
                SDKResponse.responseCancel();
                finish();
            }
        });
        // Shown only in dialog mode; the listener below is attached in both modes but cannot be
        // tapped while the view is GONE.
        icon(R.id.tsign_full_screen, icons.getFullScreenResourceId()).setVisibility(isDialog() ? View.VISIBLE : View.GONE);
        findViewById(R.id.tsign_full_screen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a fresh full-screen activity and closes this one; the strokes drawn here
                // are not carried over and no result is reported from this screen.
                startActivity(new Intent(QuickToSignFullActivity.this, QuickToSignFullActivity.class));
                finish();
            }
        });
        icon(R.id.tsign_clear, icons.getClearResourceId()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pad.clear();
            }
        });
        icon(R.id.tsign_confirm, icons.getConfirmResourceId()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
    }

    /**
     * Looks up an ImageView, sets its picture from a drawable resource id and returns it so a
     * listener can be chained onto it.
     */
    private ImageView icon(int id, int resId) {
        ImageView view = (ImageView) findViewById(id);
        view.setImageResource(resId);
        return view;
    }

    private void confirm() {
        // The flag is set by PadView when it adds a line segment and reset by clear, so an
        // untouched or cleared pad shows a toast and writes nothing.
        if (!pad.drawn) {
            Toast.makeText(this, "请先签名", Toast.LENGTH_SHORT).show();
            return;
        }
        // The millisecond time is both the file name and the id reported back, e.g. a time of 1234
        // gives 1234.png and id "1234".
        String id = String.valueOf(System.currentTimeMillis());
        File file = new File(TgPictureUtil.getTSignPicRootPath(), id + ".png");
        // Creates the tsign folder on first use; the result is not checked, so a failure surfaces
        // as an IOException from the stream below.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            pad.bitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Map<String, Object> error = new HashMap<>();
            error.put("errCode", -1);
            error.put("msg", "签名保存失败");
            SDKResponse.responseError(new JSONObject(error));
            finish();
            return;
        }
        // Reached only after the stream closed without error, so the reported path names a
        // completely written file.
        SDKResponse.responseImage(file.getPath(), id);
        finish();
    }

    /** The pad the signature is drawn on with the finger. */
    static class PadView extends View {
        /**
         * One path holds every stroke; each down starts a new subpath with moveTo, so earlier
         * strokes stay drawn.
         */
        private final Path path = new Path();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * Read directly by confirm; becomes true with the first added line segment.
         */
        boolean drawn;

        PadView(Context context, int color) {
            super(context);
            paint.setColor(color);
            paint.setStyle(Paint.Style.STROKE);
            // A 6 dp stroke converted to pixels, e.g. 18 px on a screen of density 3.
            paint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Only ACTION_DOWN starts a stroke; every other action, moves and the final up
            // included, extends it with lineTo to the touch point.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                path.moveTo(event.getX(), event.getY());
            } else {
                path.lineTo(event.getX(), event.getY());
                drawn = true;
            }
            invalidate();
            // Returning true claims the gesture, so the later move and up events keep coming to
            // this view.
            return true;
        }

        void clear() {
            path.reset();
            drawn = false;
            invalidate();
        }

        /**
         * Draws the view into a new ARGB bitmap of its current size; the view sets no background,
         * so unstroked areas stay transparent. The width and height must be non-zero for
         * createBitmap.
         */
        Bitmap bitmap() {
            Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            draw(new Canvas(bitmap));
            return bitmap;
        }
    }
}
