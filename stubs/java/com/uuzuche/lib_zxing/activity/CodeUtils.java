// Stand-in for uuzuche lib_zxing's CodeUtils (com.uuzuche.lib_zxing.activity.CodeUtils), with the project's
// AnalyzeCallback (it has onVinBitmap): the layout argument of CaptureFragment; no camera light to switch.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;

public class CodeUtils {
    static final String LAYOUT_ID = "layout_id";

    public static void setFragmentArgs(CaptureFragment captureFragment, int layoutId) {
        Bundle bundle = new Bundle();
        bundle.putInt(LAYOUT_ID, layoutId);
        captureFragment.setArguments(bundle);
    }

    /**
     * There is no camera light here.
     */
    public static void isLightEnable(boolean isLightEnable) {
    }

    public interface AnalyzeCallback {
        void onAnalyzeSuccess(Bitmap mBitmap, String result);

        void onAnalyzeFailed();

        void onVinBitmap(Bitmap bitmap);
    }
}
