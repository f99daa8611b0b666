/*
 * Works out a scale factor that makes an image from a file path or a resource id as wide as the
 * screen, using 2.0 when no bitmap can be had. Both getImageScale overloads decode the full bitmap
 * and pass it to scale, which recycles it.
 */
package com.qualerix.halfoff.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.WindowManager;

public class ImageUtils {
    private static ImageUtils IMAGE_UTILS;

    private ImageUtils() {}

    //静态工厂方法
    public static ImageUtils getInstance() {
        // The second null check inside the lock stops a thread that waited for the lock from
        // creating another instance.
        if (IMAGE_UTILS == null) {
            synchronized (ImageUtils.class){
                if (IMAGE_UTILS == null) {
                    IMAGE_UTILS = new ImageUtils();
                }
            }
        }
        return IMAGE_UTILS;
    }

    /**
     * 从文件取
     */
    public static float getImageScale(Context context, String imagePath) {
        // An empty path, a decode that returns null and an out-of-memory error all end in 2.0.
        if (TextUtils.isEmpty(imagePath)) {
            return 2.0f;
        }
        Bitmap bit = null;
        try {
            bit = BitmapFactory.decodeFile(imagePath);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        return scale(bit, context);
    }

    /**
     * 从资源取
     */
    public static float getImageScale(Context context, int id) {
        Bitmap bit = null;
        try {
            bit = BitmapFactory.decodeResource(context.getResources(), id);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return 2.0f;
        }
        return scale(bit, context);
    }

    /**
     * 计算缩放比例
     */
    private static float scale(Bitmap bit, Context context) {
        if (bit == null) {
            return 2.0f;
        }
        float scale = 1.0f;
        int imageWidth = bit.getWidth();
        int imageHight = bit.getHeight();
        // The context must be an Activity, or this cast throws.
        WindowManager wm = ((Activity) context).getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();// 获取屏幕分辨率宽度
        int hight = wm.getDefaultDisplay().getHeight();
        // Each listed case gives screen width over image width; for example, a 540 px wide image
        // on a 1080 px screen gives 2.0, while an image exactly as wide as the screen but shorter
        // matches no case and keeps 1.0.
        if (imageWidth > width && imageHight > hight) { // 原图宽和高都大于屏幕
            scale = width * 1.0f / imageWidth;
        } else if (imageWidth < width && imageHight < hight) { // 原图宽和高都小于屏幕
            scale = width * 1.0f / imageWidth;
        } else if (imageWidth <= width && imageHight > hight) { // 原图宽不大于屏幕宽,原图高大于屏幕高
            scale = width * 1.0f / imageWidth;
        } else if (imageWidth > width && imageHight <= hight) { // 原图宽大于屏幕宽,原图高不大于屏幕高
            scale = width * 1.0f / imageWidth;
        }
        bit.recycle();
        return scale;
    }
}
