/*
 * Connects DownloadProgressActivity's annotated view fields and its click handler to the views of
 * a layout, in the way Butter Knife binds views. The constructor looks up each required view under
 * a root view, type-checks it, stores it in the activity, and gives six buttons a debouncing
 * listener that forwards to onViewClicked. Those six buttons are also kept in this object so
 * unbind can remove their listeners. unbind drops all references and can run only once; a second
 * call throws.
 */
package com.qualerix.halfoff.ui.update.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.qualerix.halfoff.R;

public class DownloadProgressActivity_ViewBinding implements Unbinder {
    /**
     * Doubles as the bound flag: null after unbind, which makes a second unbind call throw.
     */
    private DownloadProgressActivity target;

    /**
     * Each field keeps one clickable button so unbind can detach its listener even after the
     * activity's own fields are cleared.
     */
    private View view2131296338;
    private View view2131296339;
    private View view2131296401;
    private View view2131296399;
    private View view2131296354;
    private View view2131296356;

    @UiThread
    public DownloadProgressActivity_ViewBinding(DownloadProgressActivity target) {
        // With no root given, the window's decor view is searched, so any view in the activity's
        // content layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DownloadProgressActivity_ViewBinding(final DownloadProgressActivity target, View source) {
        this.target = target;

        View view;
        // The lookup throws when the id is missing under source; the message names the field and
        // method that needed it.
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancelUpload' and method 'onViewClicked'");
        // castView checks that the found view really is a Button before it is assigned.
        target.btnCancelUpload = Utils.castView(view, R.id.btn_cancel, "field 'btnCancelUpload'", Button.class);
        view2131296338 = view;
        // The debouncing listener drops a rapid repeat click, so a double tap on retry does not
        // start the download twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views without a click handler are found and cast in one step and are not kept here,
        // since they have no listener to remove.
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", NumberProgressBar.class);
        target.tvFailureContent = Utils.findRequiredViewAsType(source, R.id.tv_failure_content, "field 'tvFailureContent'", TextView.class);
        target.tvUpdateingTip = Utils.findRequiredViewAsType(source, R.id.tv_updateing_tip, "field 'tvUpdateingTip'", TextView.class);
        target.llFailButtons = Utils.findRequiredViewAsType(source, R.id.ll_fail_buttons, "field 'llFailButtons'", LinearLayout.class);
        target.llDownloadingButtons = Utils.findRequiredViewAsType(source, R.id.ll_downloading_buttons, "field 'llDownloadingButtons'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_cancel_retry, "field 'btnCancelRetry' and method 'onViewClicked'");
        target.btnCancelRetry = Utils.castView(view, R.id.btn_cancel_retry, "field 'btnCancelRetry'", Button.class);
        view2131296339 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_update_retry, "field 'btnRetry' and method 'onViewClicked'");
        target.btnRetry = Utils.castView(view, R.id.btn_update_retry, "field 'btnRetry'", Button.class);
        view2131296401 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_switch_background_download, "field 'btnSwitchBackgroundDownload' and method 'onViewClicked'");
        target.btnSwitchBackgroundDownload = Utils.castView(view, R.id.btn_switch_background_download, "field 'btnSwitchBackgroundDownload'", Button.class);
        view2131296399 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_force_cancel, "field 'btnForceCancel' and method 'onViewClicked'");
        target.btnForceCancel = Utils.castView(view, R.id.btn_force_cancel, "field 'btnForceCancel'", Button.class);
        view2131296354 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_force_update_retry, "field 'btnForceUpdateRetry' and method 'onViewClicked'");
        target.btnForceUpdateRetry = Utils.castView(view, R.id.btn_force_update_retry, "field 'btnForceUpdateRetry'", Button.class);
        view2131296356 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DownloadProgressActivity target = this.target;
        // Calling unbind twice is an error, not a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing target first makes any later unbind fail the check above.
        this.target = null;

        // Drops the activity's references to its views; every bound field becomes null, so
        // activity code run after unbind must not touch them.
        target.btnCancelUpload = null;
        target.progress = null;
        target.tvFailureContent = null;
        target.tvUpdateingTip = null;
        target.llFailButtons = null;
        target.llDownloadingButtons = null;
        target.btnCancelRetry = null;
        target.btnRetry = null;
        target.btnSwitchBackgroundDownload = null;
        target.btnForceCancel = null;
        target.btnForceUpdateRetry = null;

        // Removing each listener releases the anonymous listeners, which hold the activity as
        // target.
        view2131296338.setOnClickListener(null);
        view2131296338 = null;
        view2131296339.setOnClickListener(null);
        view2131296339 = null;
        view2131296401.setOnClickListener(null);
        view2131296401 = null;
        view2131296399.setOnClickListener(null);
        view2131296399 = null;
        view2131296354.setOnClickListener(null);
        view2131296354 = null;
        view2131296356.setOnClickListener(null);
        view2131296356 = null;
    }
}
