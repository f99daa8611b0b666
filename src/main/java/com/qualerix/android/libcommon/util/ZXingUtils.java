/*
 * Renders text as a black-on-white QR code bitmap of exactly the requested size. ZXing's
 * QRCodeWriter encodes the text into a BitMatrix, which is copied pixel by pixel into an ARGB_8888
 * bitmap. Empty content, non-positive sizes and encoding errors all give null.
 */
package com.qualerix.android.libcommon.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

/**
 * <p>
 *     二维码生成工具类
 * </p>
 */
public class ZXingUtils {

    private ZXingUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 生成二维码图片（黑码白底）
     *
     * @return 内容为空、尺寸不合法或编码失败时返回null
     */
    public static Bitmap createQRImage(String content, int width, int height) {
        if (TextUtils.isEmpty(content) || width <= 0 || height <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // A margin of 1 keeps a quiet zone one module wide around the code instead of the writer's
        // wider default.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix bitMatrix;
        try {
            // The writer scales modules to fit and pads with white, so the matrix is width by
            // height. Either exception, for example content too long to fit in a QR code, ends in
            // null.
            bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        // Row-major layout: pixel (x, y) goes to y * width + x, which setPixels reads with stride
        // width; 1000x1000 allocates 4 MB of ints.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
