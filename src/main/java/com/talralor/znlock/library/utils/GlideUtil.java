/*
 * Wraps Glide loads into an ImageView, using the library's placeholder drawable and an optional
 * circle crop. Loads from a String url go through options(), so the placeholder shows while
 * loading, on error and for a null url. Loads from a resource id get no placeholder.
 */
package com.talralor.znlock.library.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.talralor.znlock.library.R;

/**
 * Image loading; an empty or failing url shows the placeholder.
 */
public class GlideUtil {

    public static void showImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(options(R.drawable.lib_image_placeholder)).into(imageView);
    }

    public static void showImage(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }

    public static void showCircleImage(Context context, String url, ImageView imageView) {
        showCircleImage(context, R.drawable.lib_image_placeholder, url, imageView);
    }

    public static void showCircleImage(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /**
     * circleCrop is added on top of the shared options, so the placeholder, error and fallback
     * drawables stay set while the loaded image is cropped to a circle.
     */
    public static void showCircleImage(Context context, int placeholderResId, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(options(placeholderResId).circleCrop()).into(imageView);
    }

    private static RequestOptions options(int placeholderResId) {
        return new RequestOptions().placeholder(placeholderResId).error(placeholderResId).fallback(placeholderResId);
    }
}
