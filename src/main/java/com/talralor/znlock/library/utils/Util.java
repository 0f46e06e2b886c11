/*
 * Small helpers: an MD5 hex digest, splitting and copying lists of photo urls, and a check for a
 * running process by package name.
 */
package com.talralor.znlock.library.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class Util {

    /**
     * Lower-case hex MD5; null when the digest is not available.
     */
    public static String encodeMD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            // Masking with 0xff makes each byte unsigned before formatting, so byte -1 becomes
            // "ff" and byte 10 becomes "0a"; the 16 digest bytes give 32 characters.
            for (byte b : digest) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            return null;
        }
    }

    /**
     * The urls of a comma-separated photo string ("a.jpg,b.jpg"), empty parts left out.
     */
    public static List<String> getPhoto(String photos) {
        List<String> list = new ArrayList<>();
        if (photos == null) return list;
        // Each part is trimmed before the check, so " a.jpg, ,b.jpg," gives [a.jpg, b.jpg]; an
        // empty string gives an empty list, never null.
        for (String url : photos.split(",")) {
            if (!TextUtils.isEmpty(url.trim())) list.add(url.trim());
        }
        return list;
    }

    public static ArrayList<String> getPhoto(List<String> photos) {
        // Always returns a new list, so the caller can change it without touching the one passed
        // in; null gives an empty list.
        return photos == null ? new ArrayList<String>() : new ArrayList<>(photos);
    }

    /**
     * True when a process of packageName is running.
     */
    public static boolean isAppAlive(Context context, String packageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) return false;
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // A process name must equal the package name exactly, so a process whose name adds a
            // ":suffix" does not match.
            if (packageName.equals(info.processName)) return true;
        }
        return false;
    }
}
