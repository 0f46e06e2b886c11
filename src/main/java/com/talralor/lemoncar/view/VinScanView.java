/*
 * Declares delivery of OCRVinInfo after OCR and of a url String after upload.
 */
package com.talralor.lemoncar.view;

import com.talralor.lemoncar.model.bean.OCRVinInfo;
import com.talralor.znlock.library.base.BaseView;

public interface VinScanView extends BaseView {

    void ocrSuccess(OCRVinInfo vinInfo);

    void uploadSuccess(String url);
}
