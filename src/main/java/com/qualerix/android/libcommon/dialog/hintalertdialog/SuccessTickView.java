package com.qualerix.android.libcommon.dialog.hintalertdialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.qualerix.android.libcommon.R;

/**
 * The tick of the success dialog. It is drawn whole until startTickAnim, which draws it again
 * stroke by stroke: first the short leg down to the corner, then the long leg up to the right.
 */
public class SuccessTickView extends View {

    private static final long TICK_DURATION = 750;

    // Tick points as fractions of the view's width and height.
    private static final float START_X = 0.27f;
    private static final float START_Y = 0.52f;
    private static final float CORNER_X = 0.43f;
    private static final float CORNER_Y = 0.68f;
    private static final float END_X = 0.75f;
    private static final float END_Y = 0.34f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress = 1f;

    public SuccessTickView(Context context) {
        this(context, null);
    }

    public SuccessTickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(ContextCompat.getColor(context, R.color.libcommon_success_stroke));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float sx = START_X * w, sy = START_Y * h;
        float cx = CORNER_X * w, cy = CORNER_Y * h;
        float ex = END_X * w, ey = END_Y * h;

        float shortLeg = (float) Math.hypot(cx - sx, cy - sy);
        float longLeg = (float) Math.hypot(ex - cx, ey - cy);
        float drawn = progress * (shortLeg + longLeg);

        if (drawn <= shortLeg) {
            float f = shortLeg == 0 ? 0 : drawn / shortLeg;
            canvas.drawLine(sx, sy, sx + (cx - sx) * f, sy + (cy - sy) * f, paint);
        } else {
            float f = longLeg == 0 ? 0 : (drawn - shortLeg) / longLeg;
            canvas.drawLine(sx, sy, cx, cy, paint);
            canvas.drawLine(cx, cy, cx + (ex - cx) * f, cy + (ey - cy) * f, paint);
        }
    }

    public void startTickAnim() {
        progress = 0f;
        invalidate();
        Animation tickAnim = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                progress = interpolatedTime;
                invalidate();
            }
        };
        tickAnim.setDuration(TICK_DURATION);
        startAnimation(tickAnim);
    }

    /**
     * clearAnimation stops a running tick; the view then shows the whole tick again.
     */
    @Override
    public void clearAnimation() {
        super.clearAnimation();
        progress = 1f;
        invalidate();
    }
}
