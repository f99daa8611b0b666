/*
 * Stand-in for the Sketch image library (me.panpf.sketch), which is not served here. One instance
 * per process holding the Configuration; display(uri, view) hands the load on to Glide 3, with the
 * loading image as placeholder. A GIF plays only when decoding GIFs was asked for on the request or
 * on the view's options; otherwise its first frame is shown as a still image. Only the members
 * this project calls are present.
 */
package me.panpf.sketch;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

public class Sketch {

    private static final String META_DATA_INITIALIZER = "SKETCH_INITIALIZER";

    private static volatile Sketch instance;

    private final Configuration configuration;

    private Sketch(Context context) {
        configuration = new Configuration(context);
        Initializer initializer = findInitializer(context);
        if (initializer != null) {
            initializer.onInitialize(context, configuration);
        }
    }

    public static Sketch with(Context context) {
        if (instance == null) {
            synchronized (Sketch.class) {
                if (instance == null) {
                    instance = new Sketch(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public Configuration getConfiguration() {
        return configuration;
    }

    public DisplayHelper display(String uri, SketchImageView imageView) {
        return new DisplayHelper(uri, imageView);
    }

    private static Initializer findInitializer(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            String className = metaData == null ? null : metaData.getString(META_DATA_INITIALIZER);
            if (className == null) {
                return null;
            }
            return (Initializer) Class.forName(className).newInstance();
        } catch (Exception e) {
            Log.w("Sketch", "initializer not loaded", e);
            return null;
        }
    }

    public static class DisplayHelper {
        private final String uri;
        private final SketchImageView imageView;
        private int loadingImage;
        private boolean decodeGifImage;

        DisplayHelper(String uri, SketchImageView imageView) {
            this.uri = uri;
            this.imageView = imageView;
        }

        public DisplayHelper loadingImage(int drawableResId) {
            this.loadingImage = drawableResId;
            return this;
        }

        public DisplayHelper decodeGifImage() {
            this.decodeGifImage = true;
            return this;
        }

        public void commit() {
            DrawableTypeRequest<String> request = Glide.with(imageView.getContext()).load(uri);
            if (decodeGifImage || imageView.getOptions().isDecodeGifImage()) {
                request.placeholder(loadingImage).into(imageView);
            } else {
                request.asBitmap().placeholder(loadingImage).into(imageView);
            }
        }
    }
}
