/*
 * Stand-in for the Sketch image library (me.panpf.sketch), which is not served here. An ImageView
 * that Sketch.display fills, carrying its own display options (whether a GIF is shown animated).
 * Only the members this project calls are present.
 */
package me.panpf.sketch;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SketchImageView extends ImageView {

    private final DisplayOptions options = new DisplayOptions();

    public SketchImageView(Context context) {
        super(context);
    }

    public SketchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SketchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DisplayOptions getOptions() {
        return options;
    }

    public static class DisplayOptions {
        private boolean decodeGifImage;

        public boolean isDecodeGifImage() {
            return decodeGifImage;
        }

        public void setDecodeGifImage(boolean decodeGifImage) {
            this.decodeGifImage = decodeGifImage;
        }
    }
}
