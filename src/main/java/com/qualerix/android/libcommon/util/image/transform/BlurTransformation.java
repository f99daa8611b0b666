/*
 * Blurs an image for Glide in two stages. transform first draws the source, shrunk by sampling,
 * into a pooled bitmap; if radius is positive it then runs three rounds of
 * horizontal-then-vertical box blur over that bitmap's pixel array and writes the result back.
 * Each round reads from one of two arrays and writes into the other, then back again, so the
 * result ends in the first array. The output size comes from the source size and sampling and
 * ignores outWidth and outHeight, and getId makes the cache key depend on radius and sampling.
 */
package com.qualerix.android.libcommon.util.image.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * <p>
 *     Glide模糊变换：先按sampling缩小图片，再做半径为radius(px，缩小后)的模糊。
 *     模糊为三次水平+竖直方框模糊，效果接近高斯模糊。
 * </p>
 */
public class BlurTransformation extends BitmapTransformation {

    /**
     * Three box passes on each axis give a bell-shaped falloff close to a Gaussian.
     */
    private static final int BOX_PASSES = 3;

    private final int radius;
    private final int sampling;

    public BlurTransformation(Context context, int radius, int sampling) {
        super(context);
        this.radius = radius;
        // Clamped to at least 1, so 0 or a negative value means no downscaling and the divisions
        // below never divide by zero.
        this.sampling = Math.max(1, sampling);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Integer division: a 1080x607 source with sampling 4 gives 270x151, and a side smaller
        // than sampling still gets 1 pixel.
        int width = Math.max(1, toTransform.getWidth() / sampling);
        int height = Math.max(1, toTransform.getHeight() / sampling);

        // The pool may hand back a reused bitmap that still holds old pixels, so it is cleared
        // below; a fresh bitmap is created when the pool has none.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        result.eraseColor(Color.TRANSPARENT);

        Canvas canvas = new Canvas(result);
        // Scaling the canvas lets one drawBitmap at (0, 0) shrink the whole source;
        // FILTER_BITMAP_FLAG blends neighbouring pixels instead of picking single ones.
        canvas.scale(1f / sampling, 1f / sampling);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(toTransform, 0, 0, paint);

        // A radius of 0 or less skips the blur and returns only the downscaled image.
        if (radius > 0) {
            int[] pixels = new int[width * height];
            result.getPixels(pixels, 0, width, 0, 0, width, height);
            // Horizontal passes read pixels and write buffer, and vertical passes read buffer and
            // write pixels, so no pass overwrites its own input.
            int[] buffer = new int[pixels.length];
            for (int i = 0; i < BOX_PASSES; i++) {
                boxBlurHorizontal(pixels, buffer, width, height, radius);
                boxBlurVertical(buffer, pixels, width, height, radius);
            }
            result.setPixels(pixels, 0, width, 0, 0, width, height);
        }
        return result;
    }

    /**
     * Averages each pixel with the r pixels either side of it in its row, edge pixels repeated.
     */
    private static void boxBlurHorizontal(int[] src, int[] dst, int width, int height, int r) {
        // Each average truncates, so every channel can lose less than one level per pass.
        int window = 2 * r + 1;
        for (int y = 0; y < height; y++) {
            int row = y * width;
            // Per-channel running sums for the window centred on x, seeded with indices -r..r;
            // edge pixels repeat, so with r = 2 the left edge sums p0 three times plus p1 and p2.
            int sa = 0, sr = 0, sg = 0, sb = 0;
            for (int k = -r; k <= r; k++) {
                int p = src[row + clamp(k, width)];
                sa += p >>> 24;
                sr += (p >> 16) & 0xFF;
                sg += (p >> 8) & 0xFF;
                sb += p & 0xFF;
            }
            for (int x = 0; x < width; x++) {
                // Alpha is read with >>> so it stays in 0..255; each sum is at most 255 * window,
                // so an int overflows only at an enormous radius.
                dst[row + x] = ((sa / window) << 24) | ((sr / window) << 16) | ((sg / window) << 8) | (sb / window);
                // Sliding step: drop the pixel at x - r and add the one at x + r + 1, so the sums
                // cover the window for x + 1 at constant cost per pixel.
                int out = src[row + clamp(x - r, width)];
                int in = src[row + clamp(x + r + 1, width)];
                sa += (in >>> 24) - (out >>> 24);
                sr += ((in >> 16) & 0xFF) - ((out >> 16) & 0xFF);
                sg += ((in >> 8) & 0xFF) - ((out >> 8) & 0xFF);
                sb += (in & 0xFF) - (out & 0xFF);
            }
        }
    }

    /**
     * Same as boxBlurHorizontal, along each column.
     */
    private static void boxBlurVertical(int[] src, int[] dst, int width, int height, int r) {
        int window = 2 * r + 1;
        for (int x = 0; x < width; x++) {
            int sa = 0, sr = 0, sg = 0, sb = 0;
            for (int k = -r; k <= r; k++) {
                // Same seeding as the row pass, moving down the column by steps of width.
                int p = src[clamp(k, height) * width + x];
                sa += p >>> 24;
                sr += (p >> 16) & 0xFF;
                sg += (p >> 8) & 0xFF;
                sb += p & 0xFF;
            }
            for (int y = 0; y < height; y++) {
                dst[y * width + x] = ((sa / window) << 24) | ((sr / window) << 16) | ((sg / window) << 8) | (sb / window);
                int out = src[clamp(y - r, height) * width + x];
                int in = src[clamp(y + r + 1, height) * width + x];
                sa += (in >>> 24) - (out >>> 24);
                sr += ((in >> 16) & 0xFF) - ((out >> 16) & 0xFF);
                sg += ((in >> 8) & 0xFF) - ((out >> 8) & 0xFF);
                sb += (in & 0xFF) - (out & 0xFF);
            }
        }
    }

    private static int clamp(int i, int size) {
        // Maps an index outside 0..size-1 to the nearest edge, which is what repeats the border
        // pixels.
        return i < 0 ? 0 : (i >= size ? size - 1 : i);
    }

    @Override
    public String getId() {
        // Glide uses this text in the cache key, so instances with the same radius and sampling
        // share cached results.
        return "BlurTransformation(radius=" + radius + ", sampling=" + sampling + ")";
    }
}
