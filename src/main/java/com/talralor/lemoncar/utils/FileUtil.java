/*
 * Small static helpers for images: writing a bitmap to a JPEG in the shared save folder, turning a
 * gallery content Uri into a file path, and deleting a file by path. For the failure cases they
 * handle, saveImage and getPath return null rather than throwing, so callers must check the
 * result. The class keeps no state.
 */
package com.talralor.lemoncar.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.talralor.znlock.library.constant.LibraryConstants;
import com.talralor.znlock.library.utils.L;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {

    /**
     * Saves the bitmap as a quality-100 JPEG named by the current milliseconds, and returns its
     * absolute path. Returns null when external storage is not mounted or the file can't be written.
     */
    public static String saveImage(Bitmap bitmap) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File dir = new File(LibraryConstants.SAVE_IMAGE_FOLDER);
            if (!dir.exists()) {
                // Also creates any missing parent folders. Its result is not checked, so a failure
                // shows up as a FileNotFoundException below.
                dir.mkdirs();
            }
            // The millisecond timestamp is appended to the folder string with no separator added.
            // Two saves in the same millisecond would target the same name.
            File file = new File(LibraryConstants.SAVE_IMAGE_FOLDER + System.currentTimeMillis() + ".jpg");
            FileOutputStream stream = null;
            try {
                stream = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            }
            // Flushing and closing happen only after compress returns. An IOException here also
            // yields null, even though bytes may already have been written.
            try {
                if (stream != null) {
                    stream.flush();
                    stream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            L.i("zgy", "saveImage：" + file.getAbsolutePath());
            return file.getAbsolutePath();
        }
        return null;
    }

    /**
     * 相册选的图的文件路径；没有 cursor 时是 uri 的路径
     */
    public static String getPath(Context context, Uri uri) {
        // Asks the content resolver for the MediaStore DATA column, which holds the stored file
        // path, for this one Uri.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) return uri.getPath();
        // An empty cursor gives null, and a non-empty one gives the first row's path. The cursor
        // is closed before returning in both cases.
        String path = cursor.moveToFirst() ? cursor.getString(0) : null;
        cursor.close();
        return path;
    }

    /**
     * 删除单个文件
     *
     * @param filePathName 要删除的文件的文件名
     */
    public static void deleteFile(String filePathName) {
        // A null path is ignored and a missing file is skipped. The delete result is not reported
        // to the caller.
        if (filePathName == null)
            return;
        File file = new File(filePathName);
        // 如果文件路径所对应的文件存在，则直接删除
        if (file.exists())
            file.delete();
    }
}
