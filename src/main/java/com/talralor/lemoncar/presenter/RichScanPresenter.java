/*
 * Holds a helper that turns a bitmap into a form-encoded pair "image=<value>". The value is the
 * bitmap compressed to JPEG at quality 100, Base64-encoded, then URL-encoded.
 */
package com.talralor.lemoncar.presenter;

import android.graphics.Bitmap;
import android.util.Base64;

import com.talralor.lemoncar.view.RichScanView;
import com.talralor.znlock.library.base.RxPresenter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLEncoder;

public class RichScanPresenter extends RxPresenter<RichScanView> {
    public RichScanPresenter(RichScanView view) {
        this.attachView(view);
    }

    /**
     * bitmap转String
     * @param bitmap
     * @return
     */
    private static String bitmapToBase64(Bitmap bitmap) {
        // Stays null when the bitmap is null or an IOException is thrown, so callers get null
        // rather than a partial body.
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                baos.flush();
                baos.close();
                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
                // Both the key and the Base64 text are URL-encoded. Base64.DEFAULT output can
                // contain '+', '/', '=' and line breaks, which would otherwise be read differently
                // in a form body.
                result = URLEncoder.encode("image", "UTF-8") + "=" + URLEncoder.encode(result, "UTF-8");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
