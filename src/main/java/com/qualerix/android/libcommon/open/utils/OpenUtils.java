package com.qualerix.android.libcommon.open.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;

/**
 * <p>
 *     微信分享辅助方法
 * </p>
 */
public class OpenUtils {

    // WeChat limits a mini program card's thumb to 128KB and shows it at 5:4; 500x400 keeps the
    // JPEG that WXMediaMessage.setThumbImage makes well under that.
    private static final int SHARE_BITMAP_MAX_WIDTH = 500;
    private static final int SHARE_BITMAP_MAX_HEIGHT = 400;

    private OpenUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 生成分享请求的transaction，如 "webpage1528000000000"，用于在回调中认出是哪一次请求
     */
    public static String buildTransaction(String type) {
        return type + System.currentTimeMillis();
    }

    /**
     * 把图片资源画成分享缩略图，按比例缩小到不超过500x400，透明处填白
     */
    public static Bitmap getShareBitmap(Context context, @DrawableRes int resId) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // Shapes and colours have no size of their own; they fill the whole thumb.
        if (width <= 0 || height <= 0) {
            width = SHARE_BITMAP_MAX_WIDTH;
            height = SHARE_BITMAP_MAX_HEIGHT;
        }
        float scale = Math.min(1f, Math.min((float) SHARE_BITMAP_MAX_WIDTH / width,
                (float) SHARE_BITMAP_MAX_HEIGHT / height));
        int outWidth = Math.max(1, Math.round(width * scale));
        int outHeight = Math.max(1, Math.round(height * scale));

        Bitmap bitmap = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The thumb is sent as JPEG, where transparent pixels would turn black.
        canvas.drawColor(Color.WHITE);
        drawable.setBounds(0, 0, outWidth, outHeight);
        drawable.draw(canvas);
        return bitmap;
    }
}
