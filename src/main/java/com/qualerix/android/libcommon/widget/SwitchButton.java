/*
 * Draws a checkable switch as a track and a thumb. The whole state is the mChecked flag: onDraw
 * turns it into the track colour and the thumb position. A tap goes through performClick to
 * toggle, and toggle goes through setChecked, the only place the flag changes. So the redraw, the
 * drawable-state refresh and the listener call all happen there, and only on a real change. The
 * view asks for 51x31 dp unless the parent sets an exact or smaller size.
 */
package com.qualerix.android.libcommon.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/**
 * On/off switch drawn as a rounded track with a round thumb. A tap toggles it; every change of
 * state, from a tap or from setChecked, is reported to the OnCheckedChangeListener.
 */
public class SwitchButton extends View implements Checkable {

    private static final int DEFAULT_WIDTH_DP = 51;
    private static final int DEFAULT_HEIGHT_DP = 31;

    private static final int COLOR_TRACK_ON = Color.parseColor("#4CD964");
    private static final int COLOR_TRACK_OFF = Color.parseColor("#E5E5E5");
    private static final int COLOR_THUMB = Color.WHITE;
    private static final int COLOR_THUMB_STROKE = Color.parseColor("#DDDDDD");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF trackRect = new RectF();

    private boolean mChecked;
    private OnCheckedChangeListener onCheckedChangeListener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        setFocusable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps the default unless the spec is EXACTLY or a smaller AT_MOST. At
        // density 2 the default is 102x62 px.
        float density = getResources().getDisplayMetrics().density;
        int width = resolveSize((int) (DEFAULT_WIDTH_DP * density), widthMeasureSpec);
        int height = resolveSize((int) (DEFAULT_HEIGHT_DP * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        // When the padding leaves no area, nothing is drawn.
        if (right <= left || bottom <= top) {
            return;
        }
        float height = bottom - top;
        // Half the inner height, so the track ends are semicircles; a 62 px tall area gives radius
        // 31 and a thumb radius of 29.
        float radius = height / 2f;

        // The outline pass leaves the shared paint in STROKE, so FILL is set again at the start of
        // every draw.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(mChecked ? COLOR_TRACK_ON : COLOR_TRACK_OFF);
        trackRect.set(left, top, right, bottom);
        canvas.drawRoundRect(trackRect, radius, radius, paint);

        // The thumb sits at the right end when on and at the left end when off, inset by 2 px.
        float thumbRadius = radius - 2f;
        // The thumb centre sits one radius in from an end, so the thumb lines up with the rounded
        // end. With left 0, right 102 and radius 31, x is 71 when on and 31 when off.
        float cx = mChecked ? right - radius : left + radius;
        float cy = top + radius;
        paint.setColor(COLOR_THUMB);
        canvas.drawCircle(cx, cy, thumbRadius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1f);
        paint.setColor(COLOR_THUMB_STROKE);
        canvas.drawCircle(cx, cy, thumbRadius, paint);
    }

    @Override
    public boolean performClick() {
        toggle();
        // The toggle runs before super.performClick, so an OnClickListener already sees the new
        // state.
        return super.performClick();
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the current value returns here, so the listener is not called and no redraw is
        // asked for.
        if (mChecked == checked) {
            return;
        }
        mChecked = checked;
        refreshDrawableState();
        invalidate();
        if (onCheckedChangeListener != null) {
            // The field is updated before this call, so isChecked inside the listener returns the
            // new value; a setChecked from inside the listener runs this method again.
            onCheckedChangeListener.onCheckedChanged(this, mChecked);
        }
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton button, boolean isChecked);
    }
}
