/*
 * Loads an image from a URL into an ImageView with Glide, filling the view by center crop and then
 * rounding its corners.
 */
package net.velridex.learningtools.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide 圆角图片
 */
public class RoundCorner {

    /**
     * 按 url 加载图片，裁剪填满后切 radius 像素的圆角
     */
    public static void loadImageCircle(Context context, ImageView imageView, String url, int radius) {
        // The transforms run in the order given, so the corners are cut on the cropped image and
        // fall on the view's visible edges.
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(radius)))
                .into(imageView);
    }
}
