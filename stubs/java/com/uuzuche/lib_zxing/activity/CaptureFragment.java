// Stand-in for uuzuche lib_zxing's CaptureFragment (com.uuzuche.lib_zxing.activity.CaptureFragment). There is
// no camera here: it shows the layout CodeUtils.setFragmentArgs names and, each time it is shown, hands the
// picture in front of the "camera" (setPicture, e.g. from a test) to ZXing's QR decoder (onAnalyzeSuccess with
// the code's text, or onAnalyzeFailed) and to the callback's onVinBitmap.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

public class CaptureFragment extends Fragment {
    private static Bitmap picture;
    private CodeUtils.AnalyzeCallback analyzeCallback;

    /**
     * The picture the camera sees from now on; null for none.
     */
    public static void setPicture(Bitmap bitmap) {
        picture = bitmap;
    }

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getArguments() == null ? 0 : getArguments().getInt(CodeUtils.LAYOUT_ID);
        // With no layout argument, or with 0, this stub gives a blank view, while lib_zxing's
        // fragment falls back to its own scanner layout.
        return layoutId == 0 ? new View(getContext()) : inflater.inflate(layoutId, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (picture == null || analyzeCallback == null) return;
        int[] pixels = new int[picture.getWidth() * picture.getHeight()];
        picture.getPixels(pixels, 0, picture.getWidth(), 0, 0, picture.getWidth(), picture.getHeight());
        try {
            String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(picture.getWidth(), picture.getHeight(), pixels)))).getText();
            analyzeCallback.onAnalyzeSuccess(picture, text);
        } catch (com.google.zxing.ReaderException e) {
            analyzeCallback.onAnalyzeFailed();
        }
        analyzeCallback.onVinBitmap(picture);
    }
}
