package com.qualerix.android.libcommon.util.image;

import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;

/**
 * <p>
 *     图片加载，基于Glide
 * </p>
 */
public class ImageLoader {

    private ImageLoader() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 加载网络图片，加载中和加载失败都显示placeholderResId
     */
    public static void loadImage(RequestManager requestManager, ImageView imageView, String url,
                                 @DrawableRes int placeholderResId) {
        // The same resource is used both while loading and on failure.
        loadImage(requestManager, imageView, url, placeholderResId, placeholderResId);
    }

    /**
     * 加载网络图片；url为空或加载失败时显示errorResId
     */
    public static void loadImage(RequestManager requestManager, ImageView imageView, String url,
                                 @DrawableRes int placeholderResId, @DrawableRes int errorResId) {
        // into replaces any earlier Glide request on the same ImageView, so a recycled view does
        // not end up showing an older image.
        requestManager.load(url)
                .placeholder(placeholderResId)
                .error(errorResId)
                .into(imageView);
    }
}
