/*
 * Runs a withdrawal screen. It reads the minimum amount and the account from the launch extras,
 * shows the bank card's last four digits and the balance, and enables submit only when the typed
 * amount parses and is at or above the minimum. Submit hands control to the injected presenter.
 * The contract getters give the presenter the amount, limit, account and check code, and
 * showCheckCodeInputDialog lets it collect a four-digit code. On success the dialog is dismissed
 * and the screen finishes. mPresenter is set in setupActivityComponent and must be in place before
 * initData or any click uses it.
 */
package com.qualerix.halfoff.ui.mywalletpage.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualerix.android.libcommon.util.DensityUtil;
import com.qualerix.android.libcommon.util.DeviceUtils;
import com.qualerix.android.libcommon.util.statusbar.StatusBarCompat;
import com.qualerix.android.libcommon.widget.PasswordInputView;
import com.qualerix.businessmodel.http.ttwz.entity.AccountInfo;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.contract.WithdrawDepositContract;
import com.qualerix.halfoff.di.component.AppComponent;
import com.qualerix.halfoff.di.component.DaggerWithdrawDepositComponent;
import com.qualerix.halfoff.di.module.WithdrawDepositModule;
import com.qualerix.halfoff.presenter.WithdrawDepositPresenter;
import com.qualerix.halfoff.ui.BaseDialog;
import com.qualerix.halfoff.ui.base.activity.BaseActivity;
import com.qualerix.halfoff.ui.base.dialog.InputCallbackListener;

import javax.inject.Inject;

public class WithdrawDepositActivity extends BaseActivity implements WithdrawDepositContract.View {

    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.title_container)
    LinearLayout titleContainer;
    @BindView(R.id.tv_bank_card_info)
    TextView tvBankCardInfo;
    @BindView(R.id.tv_bank_card_type)
    TextView tvBankCardType;
    @BindView(R.id.tv_available_withdraw_amount)
    TextView tvAvailableWithdrawAmount;
    @BindView(R.id.et_withdraw_input_amout)
    EditText etWithdrawInputAmout;
    @BindView(R.id.action_withdraw_all)
    TextView actionWithdrawAll;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @Inject
    WithdrawDepositPresenter mPresenter;

    private String checkCodeExtra = null;
    /**
     * Minimum amount that enables submit. It stays 0.0 if the extra is absent, and then any
     * non-negative number the user types enables the button.
     */
    private double withdrawLimit = 0.0;
    /**
     * Stays null when the extra is missing, so initView and setWithdrawInputAllBalance both check
     * for null before reading it.
     */
    private AccountInfo accountInfo = null;
    /**
     * Replaced on every showCheckCodeInputDialog call and dismissed on success only if it is still
     * showing.
     */
    private BaseDialog checkCodeInputDialog;

    @Override
    protected void setupActivityComponent(AppComponent componentAll) {
        // Passes this activity as the view to the module, then fills the @Inject field mPresenter.
        DaggerWithdrawDepositComponent.builder()
                .appComponent(componentAll)
                .withdrawDepositModule(new WithdrawDepositModule(this))
                .build().inject(this);
    }

    @Override
    public void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Bundle.getDouble returns 0.0 for a missing key. The extras bundle itself is dereferenced
        // without a null check.
        withdrawLimit = extras.getDouble("withdrawLimit");
        accountInfo = (AccountInfo) extras.getSerializable("accountInfo");
    }

    @Override
    public void initView(Bundle savedInstanceState, View contextView) {
        StatusBarCompat.translucentStatusBar(this);
        setUpTitleBar();
        tvTitle.setText("提现");
        if (accountInfo!=null) {
            String bankType = accountInfo.getBankType();
            String bankCard = accountInfo.getBankCard();
            String balance = accountInfo.getBalance();
            // A card number shorter than four characters cannot be masked, so a toast is shown and
            // both labels keep their layout text.
            if (TextUtils.isEmpty(bankCard) || bankCard.length() < 4) {
                showToast("绑定银行卡信息有误，无法操作提现");
            } else {
                // For example, type "X" and card "6222001234" give "X（1234）" with full-width
                // parentheses.
                String bankCardInfo = String.format("%s（%s）", bankType, bankCard.substring(bankCard.length() - 4, bankCard.length()));
                tvBankCardInfo.setText(bankCardInfo);
                // The balance string is shown as given, with no parsing or rounding.
                String availableAmount = String.format("可提现¥%s", balance);
                tvAvailableWithdrawAmount.setText(availableAmount);
            }
        }
        etWithdrawInputAmout.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String amount = s.toString();
                if (!TextUtils.isEmpty(amount)) {
                    double amountD;
                    try {
                        // Partial input such as "." or "-" throws here. Double.parseDouble also
                        // accepts forms like "1e3", which becomes 1000.0.
                        amountD = Double.parseDouble(amount);
                    } catch (NumberFormatException e) {
                        // incomplete input such as "."
                        btnSubmit.setEnabled(false);
                        return;
                    }
                    // The check is inclusive. With a limit of 100, "100" enables submit and
                    // "99.99" disables it.
                    if (amountD >= withdrawLimit) {
                        btnSubmit.setEnabled(true);
                    }else {
                        btnSubmit.setEnabled(false);
                    }
                }else {
                    // Clearing the field always disables submit, whatever the limit is.
                    btnSubmit.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void setUpTitleBar() {
        int statusBarHeight = 0;
        // The 56dp bar height is converted to pixels for the current screen density.
        int navBarHeight = DensityUtil.dip2px(this.getBaseContext(), 56);
        // Before KitKat the status bar height stays 0, so the container gets no extra height or
        // top padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //获取状态栏高度
            statusBarHeight = DeviceUtils.getStatusBarHeight(this.getBaseContext());
        }
        ViewGroup.LayoutParams layoutParams = this.titleContainer.getLayoutParams();
        // Grows the title container by the status bar height and pads its top by the same amount.
        // This keeps the title below the translucent status bar set in initView.
        layoutParams.height = statusBarHeight + navBarHeight;
        this.titleContainer.setLayoutParams(layoutParams);
        this.titleContainer.setPadding(0, statusBarHeight, 0, 0);
    }

    @Override
    public void initData() {
        mPresenter.onInitSubscribe(this);
    }

    @OnClick({R.id.rl_back, R.id.action_withdraw_all, R.id.btn_submit})
    public void onViewClicked(View view) {
        // Clicks that isFastClick reports as too quick are dropped before any branch runs.
        if (!isFastClick())
            switch (view.getId()) {
                case R.id.rl_back:
                    finish();
                    break;
                case R.id.action_withdraw_all:
                    // Calling setText fires the text watcher, so submit is enabled or disabled for
                    // the full balance just as if it had been typed.
                    setWithdrawInputAllBalance();
                    break;
                case R.id.btn_submit:
                    // Submit does no checks of its own here; the enabled state set by the watcher
                    // is the only gate before the presenter.
                    mPresenter.submitWithdrawForm();
                    break;
            }
    }

    private void setWithdrawInputAllBalance() {
        if (accountInfo!=null) {
            String balance = accountInfo.getBalance();
            etWithdrawInputAmout.setText(balance);
        }
    }

    @Override
    public String getExtraCheckCode() {
        return checkCodeExtra;
    }

    @Override
    public double getExtraWithdrawLimit() {
        return withdrawLimit;
    }

    @Override
    public String getInputWithdrawAmount() {
        // Returns the raw text, which may be empty or partial such as ".", so callers must parse
        // it themselves.
        return etWithdrawInputAmout.getText().toString();
    }

    @Override
    public AccountInfo getAccountInfo() {
        return accountInfo;
    }

    @Override
    public void onSubmitWithdrawDepositeSucceeded() {
        // Dismisses the dialog only if it was created and is still on screen, then closes the
        // activity.
        if (checkCodeInputDialog != null && checkCodeInputDialog.isShowing()) {
            checkCodeInputDialog.dismiss();
        }
        finish();
    }

    /**
     * The dialog cannot be closed by back or by an outside touch, only by the cancel button or a
     * successful withdrawal; after a refused code it stays open so the code can be typed again.
     */
    @Override
    public void showCheckCodeInputDialog(InputCallbackListener callbackListener) {
        // Each call builds a new dialog and overwrites the field, so only the latest dialog is
        // reachable from onSubmitWithdrawDepositeSucceeded.
        checkCodeInputDialog = new BaseDialog(mContext);
        View checkCodeInputDialogView = LayoutInflater.from(mContext).inflate(R.layout.view_checkcode_input_dialog, null);
        PasswordInputView inputView = checkCodeInputDialogView.findViewById(R.id.input_view);
        TextView cancel = checkCodeInputDialogView.findViewById(R.id.btn_cancel);
        TextView confirm = checkCodeInputDialogView.findViewById(R.id.btn_submit);
        confirm.setText("确定");
        cancel.setText("返回");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel button closes the dialog even when no listener was given.
                if (callbackListener != null) {
                    callbackListener.onCancle();
                }
                checkCodeInputDialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callbackListener != null) {
                    String inputCheckCode = inputView.getText().toString().trim();
                    // Only a trimmed code of exactly four characters is forwarded. Any other
                    // length is ignored silently and the dialog stays open.
                    if (inputCheckCode.length() == 4) {
                        callbackListener.onConfirm(inputCheckCode);
                    }
                }
            }
        });
        checkCodeInputDialog.setCanceledOnTouchOutside(false);
        checkCodeInputDialog.setCancelable(false);
        // Hides BaseDialog's own title and bottom areas so the inflated view supplies the only
        // buttons.
        checkCodeInputDialog.setBottomVisible(View.GONE);
        checkCodeInputDialog.setTitleVisible(View.GONE);
        checkCodeInputDialog.addView(checkCodeInputDialogView);
        checkCodeInputDialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw_deposit;
    }
}
