/*
 * Draws a bitmap into a rounded rectangle with a fixed pixel radius, for use as a Glide
 * transformation, and leaves the pixels outside the corners transparent. The source is painted
 * through a bitmap shader onto an ARGB_8888 bitmap of the source's own size. That bitmap is taken
 * from Glide's BitmapPool when one is free and allocated otherwise. getId gives Glide a string
 * that changes with the radius and the corner type.
 */
package com.qualerix.android.libcommon.util.image.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * <p>
 *     Glide圆角变换：按radius(px)把图片裁成圆角，角外透明
 * </p>
 */
public class RoundCornersTransformation extends BitmapTransformation {

    public enum CornerType {
        ALL
    }

    private final int radius;
    private final CornerType cornerType;

    public RoundCornersTransformation(Context context, int radius, CornerType cornerType) {
        super(context);
        this.radius = radius;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The result keeps the source bitmap's size rather than outWidth and outHeight: a 300x200
        // source gives a 300x200 result.
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();

        // The pool may return null when it holds no bitmap of this size and config, so a new one
        // is created in that case.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        // A pooled bitmap may still hold an old image; the corners must end up transparent.
        result.eraseColor(Color.TRANSPARENT);

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The drawn rectangle is exactly the source's size, so the shader maps source pixels one
        // to one and CLAMP never stretches an edge.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The same radius is used for x and y, in pixels; a radius of 0 gives square corners.
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        // Glide keys its cache of transformed images on this id, so it has to differ for every
        // radius and corner type.
        return "RoundCornersTransformation(radius=" + radius + ", cornerType=" + cornerType.name() + ")";
    }
}
