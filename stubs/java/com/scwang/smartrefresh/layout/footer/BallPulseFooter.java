// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which no registry here serves: a
// load-more footer drawing three dots that pulse in turn while more items load.
package com.scwang.smartrefresh.layout.footer;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

/**
 * Draws three gray dots 14dp apart, radius 4dp, in a view 50dp tall by default. onStart runs an
 * endless 750ms animator whose phase scales each dot between 0.4 and full size, a third of a cycle
 * apart. onFinish or detaching cancels it. Once setAnimatingColor is called, setPrimaryColors
 * changes only the background.
 */
public class BallPulseFooter extends View implements RefreshFooter {

    private static final int BALL_COUNT = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private boolean animatingColorSet;
    private ValueAnimator animator;
    private float phase;

    public BallPulseFooter(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        paint.setColor(Color.GRAY);
    }

    /** Colour of the dots. */
    public BallPulseFooter setAnimatingColor(@ColorInt int color) {
        animatingColorSet = true;
        paint.setColor(color);
        invalidate();
        return this;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1 && !animatingColorSet) {
            paint.setColor(colors[1]);
            invalidate();
        }
    }

    @Override
    public void onStart() {
        stopAnimator();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(750);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phase = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    public void onFinish() {
        stopAnimator();
        phase = 0f;
        invalidate();
    }

    private void stopAnimator() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimator();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (50 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = 4 * density;
        float gap = 14 * density;
        float cx = getWidth() / 2f - gap;
        float cy = getHeight() / 2f;
        for (int i = 0; i < BALL_COUNT; i++) {
            float scale = 1f;
            if (animator != null) {
                // Each dot shrinks and grows a third of a cycle after the one before it.
                float t = (phase + 1f - i / 3f) % 1f;
                scale = 0.4f + 0.6f * Math.abs(1f - 2f * t);
            }
            canvas.drawCircle(cx + i * gap, cy, radius * scale, paint);
        }
    }
}
