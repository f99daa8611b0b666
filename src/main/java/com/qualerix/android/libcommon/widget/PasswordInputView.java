package com.qualerix.android.libcommon.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Digit entry of a fixed length, drawn as a row of boxes with a dot for each digit typed. The
 * length is the layout's android:maxLength, or 4 (the check-code length) when it has none.
 * getText() returns the digits.
 */
public class PasswordInputView extends EditText {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private static final int DEFAULT_LENGTH = 4;

    private static final int COLOR_BORDER = Color.parseColor("#CCCCCC");
    private static final int COLOR_DOT = Color.parseColor("#333333");

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    private final int passwordLength;

    public PasswordInputView(Context context) {
        this(context, null);
    }

    public PasswordInputView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PasswordInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int length = attrs == null ? -1 : attrs.getAttributeIntValue(ANDROID_NS, "maxLength", -1);
        passwordLength = length > 0 ? length : DEFAULT_LENGTH;
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(passwordLength)});
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setCursorVisible(false);
        setLongClickable(false);
        setBackgroundColor(Color.TRANSPARENT);

        float density = getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(COLOR_BORDER);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(COLOR_DOT);
    }

    /**
     * The boxes and dots replace EditText's own drawing, so the digits never show.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float half = borderPaint.getStrokeWidth() / 2f;
        rect.set(half, half, getWidth() - half, getHeight() - half);
        float corner = getResources().getDisplayMetrics().density * 4;
        canvas.drawRoundRect(rect, corner, corner, borderPaint);

        float cellWidth = (float) getWidth() / passwordLength;
        for (int i = 1; i < passwordLength; i++) {
            float x = cellWidth * i;
            canvas.drawLine(x, 0, x, getHeight(), borderPaint);
        }

        int typed = getText() == null ? 0 : getText().length();
        float dotRadius = Math.min(cellWidth, getHeight()) / 8f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < typed && i < passwordLength; i++) {
            canvas.drawCircle(cellWidth * i + cellWidth / 2f, cy, dotRadius, dotPaint);
        }
    }

    /**
     * Keeps the caret at the end, so digits are only ever added or removed at the end.
     */
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        CharSequence text = getText();
        if (text != null && (selStart != text.length() || selEnd != text.length())) {
            setSelection(text.length());
        }
    }
}
