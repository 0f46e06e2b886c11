/*
 * Derives the signature picture folder from the app context TESeal holds, inside the app's
 * internal files directory.
 */
package cn.talreno.esign.tsignsdk2;

import java.io.File;

public class TgPictureUtil {
    /** The folder of the signature pictures, ending with a separator. */
    public static String getTSignPicRootPath() {
        return TESeal.getInstance().getAppContext().getFilesDir() + File.separator + "tsign" + File.separator;
    }
}
