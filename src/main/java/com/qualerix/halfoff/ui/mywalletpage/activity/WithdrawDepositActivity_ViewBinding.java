/*
 * Binds the activity's view fields to layout views by id and routes clicks on back, withdraw-all
 * and submit to onViewClicked. The constructor looks up each view and keeps the three clickable
 * ones in fields. unbind then clears every activity field and removes the three click listeners.
 * Bindings must be made before the activity reads its view fields, and unbind may run only once.
 */
package com.qualerix.halfoff.ui.mywalletpage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualerix.halfoff.R;

public class WithdrawDepositActivity_ViewBinding implements Unbinder {
    private WithdrawDepositActivity target;
    private View view2131296790;
    private View view2131296294;
    private View view2131296397;

    @UiThread
    public WithdrawDepositActivity_ViewBinding(WithdrawDepositActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithdrawDepositActivity_ViewBinding(final WithdrawDepositActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType fails with an exception naming the field when the id is absent or
        // the view has another type.
        target.iv1 = (ImageView) Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
        target.tvTitle = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The description names both the field and the click method, so a lookup failure reports
        // every member that needs this view.
        View view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = (RelativeLayout) Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        // Kept only so unbind can later detach the listener from this exact view.
        this.view2131296790 = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, and onViewClicked then filters
        // again with isFastClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.titleContainer = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.title_container, "field 'titleContainer'", LinearLayout.class);
        target.tvBankCardInfo = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_bank_card_info, "field 'tvBankCardInfo'", TextView.class);
        target.tvBankCardType = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_bank_card_type, "field 'tvBankCardType'", TextView.class);
        target.tvAvailableWithdrawAmount = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_available_withdraw_amount, "field 'tvAvailableWithdrawAmount'", TextView.class);
        target.etWithdrawInputAmout = (EditText) Utils.findRequiredViewAsType(source, R.id.et_withdraw_input_amout, "field 'etWithdrawInputAmout'", EditText.class);
        View view1 = Utils.findRequiredView(source, R.id.action_withdraw_all, "field 'actionWithdrawAll' and method 'onViewClicked'");
        target.actionWithdrawAll = (TextView) Utils.castView(view1, R.id.action_withdraw_all, "field 'actionWithdrawAll'", TextView.class);
        this.view2131296294 = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = (Button) Utils.castView(view2, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        this.view2131296397 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @CallSuper
    public void unbind() {
        WithdrawDepositActivity target = this.target;
        // A second unbind call finds target already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        else {
            // Clears target before the fields so that any later unbind call fails at the check
            // above.
            this.target = null;
            target.iv1 = null;
            target.tvTitle = null;
            target.rlBack = null;
            target.titleContainer = null;
            target.tvBankCardInfo = null;
            target.tvBankCardType = null;
            target.tvAvailableWithdrawAmount = null;
            target.etWithdrawInputAmout = null;
            target.actionWithdrawAll = null;
            target.btnSubmit = null;
            // Removing each listener drops the anonymous class's reference to the activity, so the
            // views no longer keep it reachable.
            this.view2131296790.setOnClickListener(null);
            this.view2131296790 = null;
            this.view2131296294.setOnClickListener(null);
            this.view2131296294 = null;
            this.view2131296397.setOnClickListener(null);
            this.view2131296397 = null;
        }
    }
}
