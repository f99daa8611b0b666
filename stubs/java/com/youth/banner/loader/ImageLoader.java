/*
 * Stand-in for the Banner library (com.youth.banner), which is not served here. The app's way of
 * putting one banner image into the ImageView of its page. Only the members this project calls are
 * present.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
