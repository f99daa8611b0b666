/*
 * Shows a confirmation dialog as a fragment: a content text and either one confirm button or, for
 * the warning type, a horizontal bar with cancel and submit buttons. build sets the fragment
 * manager, style, context and animations. The setters store texts, listeners and the type in
 * fields and apply them at once only if the views exist, and onViewCreated applies every stored
 * value again. A button click goes to its listener if one is set, or otherwise to an animated
 * close whose exit-animation listener cancels or dismisses the dialog. show adds the fragment
 * under a tag shared by the class, and dismiss removes it without animation.
 */
package com.qualerix.android.libcommon.dialog.simplealertdialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualerix.android.libcommon.R;
import com.qualerix.android.libcommon.dialog.OptAnimationLoader;

/**
 * Function: 确认对话框，带文字提示
 */
public class SimpleAlertDialog extends DialogFragment implements View.OnClickListener{

    private final String TAG = SimpleAlertDialog.class.getSimpleName();

    /**
     * Alert types read by changeAlertType. Any value other than TYPE_WARNING keeps the single
     * confirm button layout.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_WARNING = 1;

    private Context context;
    private FragmentManager fragmentManager;

    private View mDialogView;
    private LinearLayout operationBar;
    private LinearLayout operationBarHorizon;
    private FrameLayout flContentTextFrame;
    private TextView tvContent;
    private Button btnSubmit;
    private Button btnCancel;
    private Button btnConfirm;

    private AnimationSet mModalInAnim;
    private AnimationSet mModalOutAnim;
    private Animation mOverlayOutAnim;

    /**
     * When true, the exit animation ends with cancel, which happens for the cancel button when it
     * has no listener. When false, it ends with dismiss.
     */
    private boolean mCloseFromCancel;

    /**
     * Stored even before the views exist. onViewCreated applies it, and dismissWithAnimation reads
     * it to pick the view that drives the overlay fade.
     */
    private int mAlertType;

    private CharSequence mContentText;
    private String mSubmitText;
    private String mCancelText;
    private String mConfirmText;

    private OnSimpleAlertClickListener mSubmitClickListener;
    private OnSimpleAlertClickListener mCancelClickListener;
    private OnSimpleAlertClickListener mConfirmClickListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.simple_alert_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The back key closes the dialog, but a touch outside it does not.
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(false);

        mDialogView = getDialog().getWindow().getDecorView().findViewById(android.R.id.content);

        flContentTextFrame = view.findViewById(R.id.fl_content_text_frame);
        tvContent = view.findViewById(R.id.tv_content);
        operationBar = view.findViewById(R.id.operation_bar);
        btnConfirm = view.findViewById(R.id.btn_confirm);
        operationBarHorizon = view.findViewById(R.id.operation_bar_horizon);
        btnCancel = view.findViewById(R.id.btn_cancel);
        btnSubmit = view.findViewById(R.id.btn_submit);
        // All three buttons share onClick, which tells them apart by view id.
        btnConfirm.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);

        // Applies the stored values again. The button-text setters turn a stored null into each
        // button's default label, so a button with no text set still gets one.
        setContentText(mContentText);
        setCancelText(mCancelText);
        setConfirmText(mConfirmText);
        setSubmitText(mSubmitText);
        // init is true, so restore is skipped. A normal type relies on the default visibility that
        // the layout gives the two button areas.
        changeAlertType(mAlertType, true);
    }

    public static SimpleAlertDialog build(Context context, FragmentManager fragmentManager) {
        SimpleAlertDialog dialog = new SimpleAlertDialog();
        dialog.setFragmentManager(fragmentManager);
        dialog.setStyle(STYLE_NORMAL, R.style.simple_alert_dialog);
        dialog.setContext(context);
        // Loaded here so onAttach does not load them again; instances made without build get them
        // in onAttach.
        dialog.initAm(context);
        return dialog;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A context from build is kept. The attach context is only a fallback for the setters that
        // take resource ids.
        if (this.context == null) {
            this.context = context;
        }
        // An instance not made through build uses the manager it was attached through for show and
        // dismiss.
        if (fragmentManager == null) {
            fragmentManager = getFragmentManager();
        }
        if (mModalInAnim == null) {
            initAm(context);
        }
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void initAm(Context context) {
        mModalInAnim = (AnimationSet) OptAnimationLoader.loadAnimation(context, R.anim.modal_in);
        mModalOutAnim = (AnimationSet) OptAnimationLoader.loadAnimation(context, R.anim.modal_out);
        mModalOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hides the body once the exit animation ends. The close is posted, so it runs
                // after this callback returns.
                mDialogView.setVisibility(View.GONE);

                mDialogView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mCloseFromCancel) {
                            // cancel notifies the cancel listener before dismissing. This branch
                            // runs only for the cancel button when no cancel listener is set.
                            getDialog().cancel();
                        } else {
                            getDialog().dismiss();
                        }

                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        mOverlayOutAnim = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Each frame sets the window alpha to 1 minus the progress: alpha is 1 at the
                // start, 0.5 halfway and 0 at the end.
                WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
                params.alpha = 1 - interpolatedTime;
                getDialog().getWindow().setAttributes(params);
            }
        };
        mOverlayOutAnim.setDuration(120);
    }

    public SimpleAlertDialog setContentText(CharSequence content) {
        mContentText = content;

        if (tvContent != null) {
            // Empty content hides the whole frame around the text, not only the text view.
            showContentText(!TextUtils.isEmpty(content));
            tvContent.setText(content);
        }

        return this;
    }

    public SimpleAlertDialog setContentText(@StringRes int textRes) {
        // toString drops any styling in the resource text, although setContentText(CharSequence)
        // itself would keep the spans.
        setContentText(context.getResources().getText(textRes).toString());
        return this;
    }

    private SimpleAlertDialog showContentText(boolean show) {
        flContentTextFrame.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }


    public SimpleAlertDialog setSubmitText(String text) {
        // Null or empty text falls back to a fixed default label, so clearing the text does not
        // leave the button blank.
        mSubmitText = TextUtils.isEmpty(text) ? "确定" : text;
        if (btnSubmit != null) {
            btnSubmit.setText(mSubmitText);
        }
        return this;
    }

    public SimpleAlertDialog setSubmitText(@StringRes int textRes) {
        setSubmitText(context.getResources().getText(textRes).toString());
        return this;
    }

    public SimpleAlertDialog showConfirmButton(boolean show) {
        // Uses btnConfirm without a null check, so this needs onViewCreated to have run. A later
        // changeAlertType can change the visibility set here.
        btnConfirm.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public SimpleAlertDialog setCancelText(String text) {
        // Has the same empty-text fallback as setSubmitText, with its own default label.
        mCancelText = TextUtils.isEmpty(text) ? "返回" : text;
        if (btnCancel != null) {
            btnCancel.setText(mCancelText);
        }
        return this;
    }

    public SimpleAlertDialog setCancelText(@StringRes int textRes) {
        setCancelText(context.getResources().getText(textRes).toString());
        return this;
    }

    public SimpleAlertDialog showCancelButton(boolean show) {
        btnCancel.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public SimpleAlertDialog setConfirmText(String text) {
        mConfirmText = TextUtils.isEmpty(text) ? "返回" : text;
        if (btnConfirm != null) {
            btnConfirm.setText(mConfirmText);
        }
        return this;
    }

    public SimpleAlertDialog setConfirmText(@StringRes int textRes) {
        setConfirmText(context.getResources().getText(textRes).toString());
        return this;
    }

    public void dismissWithAnimation() {
        dismissWithAnimation(false);
    }

    private void dismissWithAnimation(boolean fromCancel) {
        // Needs the views from onViewCreated, because both the button view and mDialogView are
        // used without null checks.
        mCloseFromCancel = fromCancel;
        // mOverlayOutAnim fades the whole window's alpha over 120 ms; the visible button view only
        // drives it.
        // Running at the same time, the body's out animation closes the window when it ends.
        (mAlertType == TYPE_WARNING ? operationBarHorizon : btnConfirm).startAnimation(mOverlayOutAnim);
        mDialogView.startAnimation(mModalOutAnim);
    }

    public SimpleAlertDialog setCancelClickListener(OnSimpleAlertClickListener listener) {
        this.mCancelClickListener = listener;
        return this;
    }

    public SimpleAlertDialog setConfirmClickListener(OnSimpleAlertClickListener listener) {
        this.mConfirmClickListener = listener;
        return this;
    }

    public SimpleAlertDialog setSubmitClickListener(OnSimpleAlertClickListener listener) {
        this.mSubmitClickListener = listener;
        return this;
    }

    public SimpleAlertDialog changeAlertType(int alertType) {
        // The public path passes init as false, so restore resets the buttons before the new type
        // is applied.
        changeAlertType(alertType, false);
        return this;
    }

    private void changeAlertType(int alertType, boolean init) {
        mAlertType = alertType;

        // Before onViewCreated, only the type is stored, and onViewCreated applies it.
        if (mDialogView == null)
            return;

        if (!init) {
            // Returns to the normal layout first, so switching back works. For example, going from
            // WARNING to TYPE_NORMAL, restore hides the bar and shows btnConfirm, and the warning
            // branch below is skipped.
            restore();
        }


        if (mAlertType == TYPE_WARNING) {
            operationBarHorizon.setVisibility(View.VISIBLE);
            btnConfirm.setVisibility(View.GONE);
        }
    }

    public void restore() {
        // Uses the views without null checks, so call it only once they exist. changeAlertType
        // checks this through mDialogView before calling it.
        operationBarHorizon.setVisibility(View.GONE);
        btnConfirm.setVisibility(View.VISIBLE);
    }

    public void show() {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment prev = fragmentManager.findFragmentByTag(TAG);
        // If any fragment is already registered under the tag, that fragment is shown and this
        // instance is not added, even when they are different SimpleAlertDialog objects.
        if (prev == null) {
            ft.add(this, TAG).commitAllowingStateLoss();
        } else {
            ft.show(prev).commitAllowingStateLoss();
        }
    }

    @Override
    public void dismiss(){
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Removes the fragment without the exit animation. When it is not added, an empty
        // transaction is committed. commitAllowingStateLoss lets this run after the host has saved
        // its state.
        if(isAdded())
            ft.remove(SimpleAlertDialog.this);
        ft.commitAllowingStateLoss();
    }

    public boolean isShowing() {
        // Returns false until the dialog exists, which is only after the transaction from show
        // runs and the fragment creates it.
        if(getDialog() == null)
            return false;
        return getDialog().isShowing();
    }

    @Override
    public void onClick(View v) {
        // A listener that is set replaces the default close entirely, so it must close the dialog
        // itself if it wants it closed. For example, cancel with no listener calls
        // dismissWithAnimation(true), and the exit animation ends with cancel.
        if (v.getId() == R.id.btn_cancel) {
            if (mCancelClickListener != null) {
                mCancelClickListener.onClick(this);
            } else {
                dismissWithAnimation(true);
            }
        } else if (v.getId() == R.id.btn_confirm) {
            if (mConfirmClickListener != null) {
                mConfirmClickListener.onClick(this);
            } else {
                dismissWithAnimation();
            }
        } else if (v.getId() == R.id.btn_submit) {
            if (mSubmitClickListener != null) {
                mSubmitClickListener.onClick(this);
            } else {
                dismissWithAnimation();
            }
        }
    }

    public interface OnSimpleAlertClickListener {
        /**
         * Receives the dialog so the handler can close it, for example with dismissWithAnimation.
         */
        void onClick(SimpleAlertDialog sDialog);
    }
}
