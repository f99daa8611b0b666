// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry here serves:
// a (rounded) line under the current tab title that slides along as the pages scroll.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {

    /** The line spans the title's text, less xOffset at each end. */
    public static final int MODE_WRAP_CONTENT = 1;
    /** The line is lineWidth long, centred under the title. */
    public static final int MODE_EXACTLY = 2;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();
    private final List<Rect> mTitleBounds = new ArrayList<>();
    private final List<Rect> mTextBounds = new ArrayList<>();

    /**
     * Starts in MODE_EXACTLY in this stub, while MagicIndicator's own indicator starts in
     * MODE_MATCH_EDGE, a mode this stub does not have.
     */
    private int mMode = MODE_EXACTLY;
    private float mLineHeight;
    private float mLineWidth;
    private float mXOffset;
    private float mYOffset;
    private float mRoundRadius;
    private int[] mColors;

    private int mPosition;
    private float mPositionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        mLineHeight = 3 * density;
        mLineWidth = 10 * density;
    }

    public void setMode(int mode) {
        mMode = mode;
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
        invalidate();
    }

    /** Inset of the line from each end of the text in MODE_WRAP_CONTENT. */
    public void setXOffset(float xOffset) {
        mXOffset = xOffset;
        invalidate();
    }

    /** Gap between the line and the bottom edge. */
    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
        invalidate();
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
        invalidate();
    }

    /** Line colours, used by page in turn. */
    public void setColors(int... colors) {
        mColors = colors;
        invalidate();
    }

    @Override
    public void onTitleBoundsChanged(List<Rect> titleBounds, List<Rect> textBounds) {
        mTitleBounds.clear();
        mTitleBounds.addAll(titleBounds);
        mTextBounds.clear();
        mTextBounds.addAll(textBounds);
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mPositionOffset = positionOffset;
        invalidate();
    }

    private float lineLeft(int index) {
        if (mMode == MODE_WRAP_CONTENT) {
            return mTextBounds.get(index).left + mXOffset;
        }
        return mTitleBounds.get(index).exactCenterX() - mLineWidth / 2;
    }

    private float lineRight(int index) {
        if (mMode == MODE_WRAP_CONTENT) {
            return mTextBounds.get(index).right - mXOffset;
        }
        return mTitleBounds.get(index).exactCenterX() + mLineWidth / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = mTitleBounds.size();
        if (count == 0 || mPosition < 0 || mPosition >= count) {
            return;
        }
        int next = Math.min(mPosition + 1, count - 1);
        float left = lineLeft(mPosition) + (lineLeft(next) - lineLeft(mPosition)) * mPositionOffset;
        float right = lineRight(mPosition) + (lineRight(next) - lineRight(mPosition)) * mPositionOffset;
        float bottom = getHeight() - mYOffset;
        mLineRect.set(left, bottom - mLineHeight, right, bottom);
        if (mColors != null && mColors.length > 0) {
            // The colour changes at once to that of mPosition in this stub, while MagicIndicator's
            // own indicator blends it towards the next page's colour by positionOffset.
            mPaint.setColor(mColors[mPosition % mColors.length]);
        }
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
    }
}
