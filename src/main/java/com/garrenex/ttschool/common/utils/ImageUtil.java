/*
 * Loads images into ImageViews through Glide. Each method builds RequestOptions for one shape
 * (plain, rounded, circle, or circle without cache) and then loads through Glide.with(context).
 * Every load first passes canLoad, so a null view, a null context or a destroyed Activity makes
 * the call return without loading. A helper for changing a color's alpha sits alongside.
 */
package com.garrenex.ttschool.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 图片加载（Glide）。model 可为网络地址或资源id。
 */
public class ImageUtil {

    /**
     * 颜色加透明度，fraction 0 为全透明，1 为不透明
     */
    public static int changeAlpha(int color, float fraction) {
        float f = Math.max(0f, Math.min(1f, fraction));
        // Scales the color's own alpha rather than replacing it: alpha 255 with fraction 0.5 gives
        // (int)127.5 = 127, and alpha 128 with 0.5 gives 64. Fractions outside 0..1 are clamped
        // first.
        return Color.argb((int) (Color.alpha(color) * f), Color.red(color), Color.green(color), Color.blue(color));
    }

    private static boolean canLoad(Context context, ImageView imageView) {
        if (context == null || imageView == null) {
            return false;
        }
        // Glide.with rejects a destroyed Activity, so that case is skipped. Contexts that are not
        // an Activity, such as the application, always pass.
        return !(context instanceof Activity) || !((Activity) context).isDestroyed();
    }

    public static void imageLoad(Context context, Object model, ImageView imageView, int placeholder) {
        if (!canLoad(context, imageView)) {
            return;
        }
        // The same drawable serves as both the placeholder and the error image.
        RequestOptions options = new RequestOptions().placeholder(placeholder).error(placeholder);
        Glide.with(context).load(model).apply(options).into(imageView);
    }

    /**
     * 圆角图
     */
    public static void imageLoad(Context context, Object model, ImageView imageView, int radius,
                                 RoundedCornersTransformation.CornerType cornerType, int placeholder) {
        if (!canLoad(context, imageView)) {
            return;
        }
        // CenterCrop runs first, so the corners are rounded on the cropped bitmap that fills the
        // view; the margin is 0.
        RequestOptions options = new RequestOptions().placeholder(placeholder).error(placeholder)
                .transform(new CenterCrop(), new RoundedCornersTransformation(radius, 0, cornerType));
        Glide.with(context).load(model).apply(options).into(imageView);
    }

    /**
     * 圆形图
     */
    public static void imageLoadCircle(Context context, Object model, ImageView imageView, int placeholder) {
        if (!canLoad(context, imageView)) {
            return;
        }
        RequestOptions options = new RequestOptions().placeholder(placeholder).error(placeholder).transform(new CircleCrop());
        Glide.with(context).load(model).apply(options).into(imageView);
    }

    /**
     * 圆形图，不缓存（头像会被更换）
     */
    public static void imageLoadCircleNoCache(Context context, Object model, ImageView imageView, int placeholder) {
        if (!canLoad(context, imageView)) {
            return;
        }
        RequestOptions options = new RequestOptions().placeholder(placeholder).error(placeholder).transform(new CircleCrop())
                .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(context).load(model).apply(options).into(imageView);
    }

    /**
     * 四角圆角图
     */
    public static void imageLoadFillet(Context context, Object model, int radius, ImageView imageView) {
        // Margin, placeholder and error are all 0 here, so no placeholder or error image is set.
        imageLoadFillet(context, model, radius, 0, imageView, 0, 0);
    }

    public static void imageLoadFillet(Context context, Object model, int radius, int margin, ImageView imageView, int placeholder) {
        // One drawable is used for both the loading image and the failure image.
        imageLoadFillet(context, model, radius, margin, imageView, placeholder, placeholder);
    }

    /**
     * @param placeholder 加载中的图，0 为无
     * @param error       加载失败的图，0 为无
     */
    public static void imageLoadFillet(Context context, Object model, int radius, int margin, ImageView imageView,
                                       int placeholder, int error) {
        if (!canLoad(context, imageView)) {
            return;
        }
        RequestOptions options = new RequestOptions()
                .transform(new CenterCrop(), new RoundedCornersTransformation(radius, margin, RoundedCornersTransformation.CornerType.ALL));
        // A 0 id is skipped rather than passed on, so the view shows nothing extra while loading
        // or on failure.
        if (placeholder != 0) {
            options = options.placeholder(placeholder);
        }
        if (error != 0) {
            options = options.error(error);
        }
        Glide.with(context).load(model).apply(options).into(imageView);
    }
}
