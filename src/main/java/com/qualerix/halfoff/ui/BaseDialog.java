package com.qualerix.halfoff.ui;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualerix.halfoff.R;

/**
 * Dialog with a title, a content area and a bottom bar of two buttons (negative on the left,
 * positive on the right). A button with no listener set closes the dialog.
 */
public class BaseDialog extends Dialog {

    private TextView tvTitle;
    private LinearLayout llContainer;
    private LinearLayout llBottom;
    private TextView tvNegative;
    private TextView tvPositive;

    public BaseDialog(Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.dlg_base);
        tvTitle = (TextView) findViewById(R.id.tv_dlg_title);
        llContainer = (LinearLayout) findViewById(R.id.ll_dlg_container);
        llBottom = (LinearLayout) findViewById(R.id.ll_dlg_bottom);
        tvNegative = (TextView) findViewById(R.id.tv_dlg_negative);
        tvPositive = (TextView) findViewById(R.id.tv_dlg_positive);
        setOnNegativeClickListener(null);
        setOnPositiveClickListener(null);
    }

    /**
     * Replaces whatever the content area holds with the given view.
     */
    public void addContainer(View view) {
        llContainer.removeAllViews();
        llContainer.addView(view);
    }

    /**
     * Appends the view below what the content area already holds.
     */
    public void addView(View view) {
        llContainer.addView(view);
    }

    public BaseDialog setTitleVisible(int visibility) {
        tvTitle.setVisibility(visibility);
        return this;
    }

    public BaseDialog setBottomVisible(int visibility) {
        llBottom.setVisibility(visibility);
        return this;
    }

    public BaseDialog setNegativeText(String text) {
        tvNegative.setText(text);
        return this;
    }

    public BaseDialog setPositiveText(String text) {
        tvPositive.setText(text);
        return this;
    }

    public BaseDialog setOnNegativeClickListener(View.OnClickListener listener) {
        tvNegative.setOnClickListener(listener != null ? listener : new DismissClickListener());
        return this;
    }

    public BaseDialog setOnPositiveClickListener(View.OnClickListener listener) {
        tvPositive.setOnClickListener(listener != null ? listener : new DismissClickListener());
        return this;
    }

    /**
     * Shows the dialog sized as fractions of the screen, e.g. 0.8 and 0.3 give 80 % of the screen
     * width and 30 % of its height.
     */
    public void show(double widthRatio, double heightRatio) {
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        show((int) (dm.widthPixels * widthRatio), (int) (dm.heightPixels * heightRatio));
    }

    /**
     * Shows the dialog with the given width and height in pixels.
     */
    public void show(int width, int height) {
        show();
        setWindowSize(getWindow(), width, height);
    }

    /**
     * Sizes the window in pixels.
     */
    public void setWindowSize(Window window, int width, int height) {
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = width;
        lp.height = height;
        window.setAttributes(lp);
    }

    private class DismissClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    }
}
