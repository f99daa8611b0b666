/*
 * A DialogFragment alert with a title, content text, action text and confirm/cancel buttons,
 * switching among normal, loading, success and warning looks. build() stores the FragmentManager,
 * context and style and loads the animations. The text setters save values in fields and touch
 * views only once onViewCreated has bound them; onViewCreated then replays every stored value and
 * the type. onResume plays the pop-in and success tick and sizes the window. A button click goes
 * to its listener, or else to an animated close that fades the window and then cancels or
 * dismisses the Dialog. show() and dismiss() run fragment transactions under a tag shared by all
 * instances.
 */
package com.qualerix.android.libcommon.dialog.hintalertdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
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
import android.widget.ProgressBar;
import android.widget.TextView;

import com.qualerix.android.libcommon.R;
import com.qualerix.android.libcommon.dialog.OptAnimationLoader;

/**
 * 对话框
 *
 */
public class HintAlertDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Used as the fragment tag in show(). Every instance shares it, so show() reveals whichever
     * instance is already added under this tag instead of adding this one.
     */
    private final String TAG = HintAlertDialog.class.getSimpleName();

    public static final int TYPE_NORMAL = 0;//  普通
    public static final int TYPE_LOADING = 1;//  加载
    public static final int TYPE_SUCCESS = 2;//  执行成功
    public static final int TYPE_WARNING = 3;//  警告


    /**
     * Set by build() or setFragmentManager(); otherwise filled from getFragmentManager() in
     * onAttach. show() and dismiss() need it.
     */
    private FragmentManager fragmentManager;
    private Context context;

    private View mDialogView;//  根视图
    //  标题背景框，无标题时隐藏
    private FrameLayout flTitleFrame;
    private TextView mTitleTextView;//  标题
    //  成功动画背景框，默认隐藏
    private FrameLayout mSuccessFrame;
    private SuccessTickView mSuccessTick;//  成功动画
    private View mSuccessLeftMask;
    private View mSuccessRightMask;
    //  加载动画背景框
    private FrameLayout flLoadingFrame;
    private ProgressBar pbLoading;//  加载动画
    //  信息展示栏
    private TextView mActionTextView;//  展示栏顶部提示
    private FrameLayout flContentTextFrame;
    private TextView mContentTextView;// 展示栏
    private Button mConfirmButton;//  确定按钮
    private Button mCancelButton;// 取消按钮

    private AnimationSet mSuccessLayoutAnimSet;//成功框遮罩动画
    private Animation mSuccessBowAnim;//  成功类型时右侧遮罩执行的动画

    private String titleText;
    private String contentText;
    private String actionText;
    private String cancelText;
    private String confirmText;

    /**
     * Holds one of the TYPE_ constants. Any other value takes the default branch in
     * changeAlertType and keeps the normal look.
     */
    private int mAlertType;//  对话框类型
    //  确认按钮与取消按钮点击监听
    private OnHintAlertListener mCancelClickListener;
    private OnHintAlertListener mConfirmClickListener;
    //  是否点击取消按钮关闭对话框
    private boolean mCloseFromCancel;

    private AnimationSet mModalInAnim;//弹入动画
    private AnimationSet mModalOutAnim;//弹出动画
    private Animation mOverlayOutAnim;//背景渐隐动画

    public HintAlertDialog() {
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A context already given by build() is kept; the attach context is used only when none
        // was set.
        if (this.context == null) {
            this.context = context;
        }
        if (fragmentManager == null) {
            fragmentManager = getFragmentManager();
        }
        // Loads the animations only if build() has not already done it, so an instance made
        // without build() still has them before onResume uses them.
        if (mModalInAnim == null) {
            initAm(context);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the pop-in and, for the success type, the tick replay each time
        // the fragment comes back to the foreground.
        mDialogView.startAnimation(mModalInAnim);
        playAnimation();
        final Dialog dialog = getDialog();
        if (null != dialog) {
            // Width comes from the x500 dimension and height wraps the content; this is set after
            // the window exists, which is why it is done here.
            dialog.getWindow().setLayout((int) getResources().getDimension(R.dimen.x500), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hint_alert_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The back key cancels the dialog, but a touch outside it does not.
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(false);

        // The window's content container, not the inflated layout, so the pop-in and pop-out
        // animations move the whole dialog body.
        mDialogView = getDialog().getWindow().getDecorView().findViewById(android.R.id.content);

        flTitleFrame = (FrameLayout) view.findViewById(R.id.fl_title_frame);
        mTitleTextView = (TextView) view.findViewById(R.id.title_text);

        mSuccessFrame = (FrameLayout) view.findViewById(R.id.success_frame);
        mSuccessTick = (SuccessTickView) mSuccessFrame.findViewById(R.id.success_tick);
        mSuccessLeftMask = mSuccessFrame.findViewById(R.id.mask_left);
        mSuccessRightMask = mSuccessFrame.findViewById(R.id.mask_right);

        flLoadingFrame = (FrameLayout) view.findViewById(R.id.fl_loading_frame);
        pbLoading = (ProgressBar) view.findViewById(R.id.pb_loading);

        mActionTextView = (TextView) view.findViewById(R.id.action_text);

        flContentTextFrame = (FrameLayout) view.findViewById(R.id.fl_content_text_frame);
        mContentTextView = (TextView) view.findViewById(R.id.content_text);

        mConfirmButton = (Button) view.findViewById(R.id.confirm_button);
        mCancelButton = (Button) view.findViewById(R.id.cancel_button);

        mConfirmButton.setOnClickListener(this);
        mCancelButton.setOnClickListener(this);

        // Setters called before the views existed only stored their values, so these calls apply
        // them. The texts go before changeAlertType because setContentText shows the content frame
        // when the text is non-empty, and the loading type must hide it again afterwards.
        setTitleText(titleText);
        setContentText(contentText);
        setActionText(actionText);
        setCancelText(cancelText);
        setConfirmText(confirmText);
        // fromCreate true skips restore() and playAnimation(); onResume starts the animations once
        // the dialog is visible.
        changeAlertType(mAlertType, true);
    }

    /**
     * Typical chain: build(context, fm), then the setters and listeners, then show().
     */
    public static HintAlertDialog build(Context context, FragmentManager fm) {
        HintAlertDialog dialog = new HintAlertDialog();
        dialog.setFragmentManager(fm);
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.sweet_alert_dialog);
        dialog.setContext(context);
        dialog.initAm(context);
        return dialog;
    }


    public void setContext(Context context) {
        this.context = context;
    }

    public void initAm(Context context) {
        // 初始化， 主要是动画效果
        mSuccessBowAnim = OptAnimationLoader.loadAnimation(context, R.anim.success_bow_roate);
        // Cast to AnimationSet because changeAlertType takes child 0 for the left mask and child 1
        // for the right mask.
        mSuccessLayoutAnimSet = (AnimationSet) OptAnimationLoader.loadAnimation(context, R.anim.success_mask_layout);

        mModalInAnim = (AnimationSet) OptAnimationLoader.loadAnimation(context, R.anim.modal_in);
        mModalOutAnim = (AnimationSet) OptAnimationLoader.loadAnimation(context, R.anim.modal_out);

        mModalOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // Hides the content, then posts the close so it runs after this animation callback
                // has returned.
                mDialogView.setVisibility(View.GONE);
                mDialogView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mCloseFromCancel) {
                            // cancel() runs the Dialog's cancel path before dismissing; this is
                            // chosen only when the close came from the cancel button.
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

        // Fades the whole window by lowering its alpha. Over the 120 ms duration it goes from 1 to
        // 0; at interpolatedTime 0.25, alpha is 0.75.
        mOverlayOutAnim = new Animation() { // 背景渐隐动画
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
                params.alpha = 1 - interpolatedTime;
                getDialog().getWindow().setAttributes(params);
            }
        };
        mOverlayOutAnim.setDuration(120);
    }

    public HintAlertDialog setTitleText(String text) {
        titleText = text;
        // Before onViewCreated only the field is set; the title frame is hidden whenever the text
        // is null or empty.
        if (mTitleTextView != null) {
            mTitleTextView.setText(titleText);
            showTitleFrame(!TextUtils.isEmpty(titleText));
        }
        return this;
    }

    public HintAlertDialog setTitleText(@StringRes int textId) {
        // The resource is resolved through the stored context, so build() or attachment must come
        // first.
        setTitleText(context.getResources().getText(textId).toString());
        return this;
    }

    public HintAlertDialog showTitleFrame(boolean b) {
        // Touches the view directly, so it is only valid after onViewCreated.
        flTitleFrame.setVisibility(b ? View.VISIBLE : View.GONE);
        return this;
    }

    public HintAlertDialog setContentText(String text) {
        contentText = text;
        if (mContentTextView != null) {
            // Shows the content frame only for non-empty text.
            showContentText(!TextUtils.isEmpty(contentText));
            mContentTextView.setText(contentText);
        }
        return this;
    }


    public HintAlertDialog setContentText(@StringRes int textId) {
        setContentText(context.getResources().getText(textId).toString());
        return this;
    }

    public HintAlertDialog showContentText(boolean show) {
        flContentTextFrame.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public HintAlertDialog setActionText(String text) {
        actionText = text;
        if (mActionTextView != null) {
            mActionTextView.setText(actionText);
            showActionText(!TextUtils.isEmpty(actionText));
        }
        return this;
    }

    public HintAlertDialog setActionText(@StringRes int textId) {
        setActionText(context.getResources().getText(textId).toString());
        return this;
    }

    public HintAlertDialog showActionText(boolean show) {
        // Like the other show methods, this needs the views to be bound already.
        mActionTextView.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public HintAlertDialog setConfirmText(String text) {
        // A null or empty value falls back to the default confirm label, so the button never ends
        // up blank.
        confirmText = TextUtils.isEmpty(text) ? "确定" : text;
        if (mConfirmButton != null) {
            mConfirmButton.setText(confirmText);
        }
        return this;
    }

    public HintAlertDialog setConfirmButtonStyle(Drawable background) {
        if (mConfirmButton != null) {
            // The background is not stored in a field, so it only takes effect once the button
            // exists. A later restore() or switch to the warning type replaces it.
            mConfirmButton.setBackground(background);
        }
        return this;
    }

    public HintAlertDialog setConfirmText(@StringRes int textId) {
        setConfirmText(context.getResources().getText(textId).toString());
        return this;
    }

    public HintAlertDialog showConfirmButton(boolean show) {
        mConfirmButton.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public HintAlertDialog setCancelText(String text) {
        // A null or empty value falls back to the default cancel label.
        cancelText = TextUtils.isEmpty(text) ? "返回" : text;
        if (mCancelButton != null) {
            mCancelButton.setText(cancelText);
        }
        return this;
    }

    public HintAlertDialog setCancelText(@StringRes int textId) {
        setCancelText(context.getResources().getText(textId).toString());
        return this;
    }

    public HintAlertDialog showCancelButton(boolean show) {
        mCancelButton.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public HintAlertDialog setCancelClickListener(OnHintAlertListener listener) {
        // Once a listener is set, a click no longer closes the dialog by itself; the listener must
        // call dismissWithAnimation or dismiss.
        mCancelClickListener = listener;
        return this;
    }

    public HintAlertDialog setConfirmClickListener(OnHintAlertListener listener) {
        mConfirmClickListener = listener;
        return this;
    }

    public void dismissWithAnimation() {
        dismissWithAnimation(false);
    }

    private void dismissWithAnimation(boolean fromCancel) {
        // Must be set before the pop-out animation ends, because its end callback reads it.
        mCloseFromCancel = fromCancel;
        // The fade animation has no view of its own, so it is started on the inflated layout only
        // to make it run.
        getView().startAnimation(mOverlayOutAnim);
        // The pop-out animation's end listener, set in initAm, performs the actual close.
        mDialogView.startAnimation(mModalOutAnim);
    }

    public HintAlertDialog changeAlertType(int alertType) {
        changeAlertType(alertType, false);
        return this;
    }

    private void changeAlertType(int alertType, boolean fromCreate) {
        //  修改对话框的类型
        mAlertType = alertType;
        // Before the views exist, only the type is stored; onViewCreated applies it later.
        if (mDialogView != null) {
            if (!fromCreate) { // 从另一类型恢复正常
                restore();// 主要工作将提示类型样式清除
            }
            switch (mAlertType) {
                case TYPE_LOADING:
                    // The loading type shows only the spinner and hides the content text and both
                    // buttons.
                    flLoadingFrame.setVisibility(View.VISIBLE);
                    showContentText(false);
                    mConfirmButton.setVisibility(View.GONE);
                    mCancelButton.setVisibility(View.GONE);
                    break;
                case TYPE_SUCCESS:
                    mSuccessFrame.setVisibility(View.VISIBLE); // 显示成功框
                    // Each mask gets its own child of the mask set, so the set's two entries must
                    // stay in left-then-right order.
                    mSuccessLeftMask.startAnimation((mSuccessLayoutAnimSet.getAnimations().get(0)));
                    mSuccessRightMask.startAnimation(mSuccessLayoutAnimSet.getAnimations().get(1));
                    break;
                case TYPE_WARNING:
                    // The warning type gives the confirm button the blue background and shows the
                    // cancel button.
                    mConfirmButton.setBackgroundResource(R.drawable.bg_sweet_alert_dialog_blue_btn);
                    mCancelButton.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
            if (!fromCreate) {
                //  播放动画
                playAnimation();
            }
        }
    }

    public void restore() {
        //  将各种状态清除
        mSuccessFrame.setVisibility(View.GONE);
        flLoadingFrame.setVisibility(View.GONE);

        mConfirmButton.setVisibility(View.VISIBLE);
        mCancelButton.setVisibility(View.GONE);

        mConfirmButton.setBackgroundResource(R.drawable.bg_sweet_alert_dialog_green_btn);
        mSuccessTick.clearAnimation();
        mSuccessLeftMask.clearAnimation();
        mSuccessRightMask.clearAnimation();
    }


    private void playAnimation() {
        // Only the success type has a replayable animation: the tick is drawn while the right mask
        // turns.
        if (mAlertType == TYPE_SUCCESS) {
            mSuccessTick.startTickAnim();
            mSuccessRightMask.startAnimation(mSuccessBowAnim);
        }
    }


    public void show() {
        // If an instance is already present under TAG it is shown again rather than added twice.
        // commitAllowingStateLoss lets this run even after the activity has saved its state.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment fragment = fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragmentTransaction.add(this, TAG).commitAllowingStateLoss();
        } else {
            fragmentTransaction.show(fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void dismiss() {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Removes the fragment only while it is added; the transaction is committed in both cases.
        if (isAdded()) {
            fragmentTransaction.remove(this);
        }
        fragmentTransaction.commitAllowingStateLoss();

    }

    public boolean isShowing() {
        // False both before a Dialog has been created and after it has closed.
        return getDialog() != null && getDialog().isShowing();
    }

    @Override
    public void onClick(View v) {
        // With no listener, the cancel button closes through the cancel path and the confirm
        // button closes through the plain dismiss path, both animated.
        if (v.getId() == R.id.cancel_button) {
            if (mCancelClickListener != null) {
                mCancelClickListener.onClick(this);
            } else {
                dismissWithAnimation(true);//直接退出
            }
        } else if (v.getId() == R.id.confirm_button) {
            if (mConfirmClickListener != null) {
                mConfirmClickListener.onClick(this);
            } else {
                dismissWithAnimation();//直接退出
            }
        }
    }

    /**
     * 点击事件
     */
    public interface OnHintAlertListener {
        /**
         * Receives the dialog itself, so the handler can change its type, texts or close it.
         */
        void onClick(HintAlertDialog hintAlertDialog);
    }
}
