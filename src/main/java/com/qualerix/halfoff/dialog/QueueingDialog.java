package com.qualerix.halfoff.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.qualerix.halfoff.R;

/**
 * Shown while a coupon draw waits in the queue. The tip comes from the "tip" argument or
 * setTipText. Back and outside taps do not close it; the cancel button closes it and tells the
 * OnCancelListener, and a dismiss from code does not.
 */
public class QueueingDialog extends DialogFragment {

    private TextView tvTip;
    private String tip;
    private OnCancelListener onCancelListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        Bundle bundle = getArguments();
        if (bundle != null && tip == null) {
            tip = bundle.getString("tip");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must be requested before the content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.dlg_queueing, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvTip = view.findViewById(R.id.tv_tip);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnCancelListener listener = onCancelListener;
                dismissAllowingStateLoss();
                if (listener != null) {
                    listener.onCanceled();
                }
            }
        });
        setTipText(tip);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = getResources().getDimensionPixelSize(R.dimen.x540);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Callers show the same instance again after updating the tip; one already added stays as it
     * is, since adding it twice would fail.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        if (!isAdded()) {
            super.show(manager, tag);
        }
    }

    /**
     * The draw result may arrive after the host saved its state, so the dismiss allows state loss.
     */
    @Override
    public void dismiss() {
        dismissAllowingStateLoss();
    }

    /**
     * Empty text keeps the layout's default tip.
     */
    public void setTipText(String tip) {
        this.tip = tip;
        if (tvTip != null && !TextUtils.isEmpty(tip)) {
            tvTip.setText(tip);
        }
    }

    public void setOnCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    public interface OnCancelListener {
        void onCanceled();
    }
}
