/*
 * Shared constants of the library module: the API base URL that BaseModel's Retrofit uses, and the
 * external folder path for saved images.
 */
package com.talralor.znlock.library.constant;

import android.os.Environment;

import java.io.File;

/**
 * Both values are fixed at class load; the system property and the storage directory are read only
 * once, and Retrofit rejects a base URL not ending in "/".
 */
public class LibraryConstants {

    /**
     * Base URL of the API, ending in "/"; set with the system property lemoncar.base.url.
     */
    public static final String BASE_URL = System.getProperty("lemoncar.base.url", "http://127.0.0.1:18080/");

    /**
     * Ends with a separator, so file names can be appended directly; the same folder as the
     * app's Constant.SAVE_IMAGE_FOLDER.
     */
    public static final String SAVE_IMAGE_FOLDER = Environment.getExternalStorageDirectory() + File.separator
            + "LemonCar" + File.separator + "Img" + File.separator;
}
