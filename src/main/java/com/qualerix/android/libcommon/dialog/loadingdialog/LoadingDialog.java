/*
 * Shows a loading dialog as a fragment: an animated indicator with an optional caption under it.
 * build sets the fragment manager, style, context and animations before show adds the fragment,
 * and onAttach fills in any of these that are still missing. Views are bound in onViewCreated,
 * which applies a caption stored earlier, and onResume plays the entry animation and starts the
 * indicator. dismissWithAnimation hides the indicator and plays the exit animation, whose end
 * listener closes the dialog; if the views do not exist yet, it removes the fragment through a
 * transaction instead.
 */
package com.qualerix.android.libcommon.dialog.loadingdialog;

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
import android.widget.TextView;

import com.qualerix.android.libcommon.R;
import com.qualerix.android.libcommon.dialog.OptAnimationLoader;
import com.wang.avi.AVLoadingIndicatorView;

public class LoadingDialog extends DialogFragment{

    private final String TAG = LoadingDialog.class.getSimpleName();

    private Context context;
    private FragmentManager fragmentManager;

    private View mDialogView;
    private AVLoadingIndicatorView loadingView;
    private TextView tvAction;

    private AnimationSet mModalInAnim;
    private AnimationSet mModalOutAnim;
    private Animation mOverlayOutAnim;

    /**
     * Decides how the exit animation ends: true calls cancel on the dialog and false calls
     * dismiss. Only the private dismissWithAnimation sets it, and the public overload always
     * passes false.
     */
    private boolean mCloseFromCancel;

    private String mActionText;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.loading_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);

        // The window's content container holds the inflated layout, so animating it moves the
        // whole dialog body. The exit listener also hides it and posts the close on it.
        mDialogView = getDialog().getWindow().getDecorView().findViewById(android.R.id.content);

        loadingView = view.findViewById(R.id.loading_view);
        tvAction = view.findViewById(R.id.tv_action);

        // Applies a caption set before the views existed, because setActionText only touches the
        // label once tvAction is bound.
        setActionText(mActionText);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the entry animation replays each time the fragment resumes.
        // mModalInAnim is loaded by build or, failing that, by onAttach, so it is set by now.
        mDialogView.startAnimation(mModalInAnim);
        loadingView.show();
    }

    public static LoadingDialog build(Context context, FragmentManager fragmentManager) {
        LoadingDialog dialog = new LoadingDialog();
        dialog.setFragmentManager(fragmentManager);
        // The style must be set before the dialog is created, which happens only after show adds
        // the fragment, so setting it here takes effect.
        dialog.setStyle(STYLE_NORMAL, R.style.loading_dialog);
        dialog.setContext(context);
        // Loaded here so that the null check in onAttach skips a second load for instances made
        // through build.
        dialog.initAm(context);
        return dialog;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A context given through build is kept. The attach context is only a fallback, used by
        // setActionText(int) to look up resources.
        if (this.context == null) {
            this.context = context;
        }
        // An instance created without build uses the manager it was attached through for show and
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
                // Hides the body as soon as the exit animation ends. The close itself is posted,
                // so it runs after this callback returns, as a later message on the view's UI
                // thread queue.
                mDialogView.setVisibility(View.GONE);

                mDialogView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Dialog.cancel notifies the cancel listener before dismissing, so a close
                        // on the cancel path reaches the fragment's onCancel, and dismiss does
                        // not.
                        if (mCloseFromCancel) {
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
                WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
                params.alpha = 1 - interpolatedTime;
                getDialog().getWindow().setAttributes(params);
            }
        };
        mOverlayOutAnim.setDuration(120);
    }

    public LoadingDialog setActionText(String action) {
        mActionText = action;

        if (tvAction != null) {
            tvAction.setText(mActionText);
            // Null or empty text hides the label instead of leaving a blank line. For example,
            // setActionText("") hides it and setActionText("Saving") shows it.
            showActionText(!TextUtils.isEmpty(mActionText));
        }

        return this;
    }

    public LoadingDialog setActionText(@StringRes int textRes) {
        // Resolved through the stored context, which build or onAttach sets. toString drops any
        // styling in the resource text.
        setActionText(context.getResources().getText(textRes).toString());
        return this;
    }

    public LoadingDialog showActionText(boolean show) {
        // Uses tvAction without a null check, so call it only after onViewCreated; setActionText
        // makes that check itself.
        tvAction.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public void dismissWithAnimation() {
        dismissWithAnimation(false);
    }

    private void dismissWithAnimation(boolean fromCancel) {
        mCloseFromCancel = fromCancel;
        // Both views are bound together in onViewCreated, so either being null means the fragment
        // has no view yet.
        if (mDialogView == null || loadingView == null) {
            // The view does not exist yet, so the removal is queued after the pending add.
            fragmentManager.beginTransaction().remove(this).commitAllowingStateLoss();
            return;
        }
        // Stops the indicator before the exit animation, so it does not keep spinning while the
        // body animates out.
        loadingView.hide();

        mDialogView.startAnimation(mModalOutAnim);
    }

    public void restore() {
        // Clears the caption, which also hides the label if the view exists, so a reused instance
        // starts without the old text.
        setActionText(null);
    }

    /**
     * Uses a tag per class. Another fragment still registered under that tag, such as one whose
     * removal is pending, is removed and this instance is added in its place; showing this
     * instance again only shows it. commitAllowingStateLoss lets this run after the host has saved
     * its state.
     */
    public void show() {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment prev = fragmentManager.findFragmentByTag(TAG);
        if (prev != this) {
            if (prev != null) {
                ft.remove(prev);
            }
            ft.add(this, TAG).commitAllowingStateLoss();
        } else {
            ft.show(prev).commitAllowingStateLoss();
        }
    }

    @Override
    public void dismiss(){
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // When the fragment is not added, there is nothing to remove and an empty transaction is
        // committed. This removal does not wait for any exit animation; dismissWithAnimation is
        // the animated path.
        if(isAdded())
            ft.remove(LoadingDialog.this);
        ft.commitAllowingStateLoss();
    }

    public boolean isShowing() {
        // Returns false until the fragment has created its dialog, which happens only after the
        // transaction from show runs.
        if(getDialog() == null)
            return false;
        return getDialog().isShowing();
    }

}
