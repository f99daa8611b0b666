/*
 * Screen where a user applies to become a regimental commander: it shows a name and phone form,
 * asks the injected presenter for any existing application, and redraws itself in one of four
 * states. The contract callbacks render what the presenter reports: loadMchApplyEntityToView,
 * initDataError, showWarningDialog and the two success methods. Taps on the back area and the
 * three buttons go through onViewClicked. Submit validates the inputs locally and asks for
 * confirmation before reaching the presenter. Each state method sets the result panel, the bottom
 * bar and all three buttons, so the last one called decides which actions are offered.
 */
package com.qualerix.halfoff.ui.regimentalcommanderapply.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualerix.android.libcommon.dialog.simplealertdialog.SimpleAlertDialog;
import com.qualerix.android.libcommon.util.DensityUtil;
import com.qualerix.android.libcommon.util.DeviceUtils;
import com.qualerix.android.libcommon.util.StringUtil;
import com.qualerix.android.libcommon.util.statusbar.StatusBarCompat;
import com.qualerix.android.libcommon.widget.EmptyLayout;
import com.qualerix.businessmodel.http.ttwz.entity.MchApplyEntity;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.contract.RegimentalCommanderApplyContract;
import com.qualerix.halfoff.di.component.AppComponent;
import com.qualerix.halfoff.di.component.DaggerRegimentalCommanderApplyComponent;
import com.qualerix.halfoff.di.module.RegimentalCommanderApplyModule;
import com.qualerix.halfoff.presenter.RegimentalCommanderApplyPresenter;
import com.qualerix.halfoff.ui.base.activity.BaseActivity;
import com.qualerix.halfoff.ui.base.dialog.WarningConfirmDialogCallback;

import javax.inject.Inject;

public class RegimentalCommanderApplyActivity extends BaseActivity implements RegimentalCommanderApplyContract.View {
    /**
     * Injected in setupActivityComponent; it must be set before initData or any click handler
     * calls into it.
     */
    @Inject
    RegimentalCommanderApplyPresenter mPresenter;
    @BindView(R.id.title_container)
    LinearLayout titleContainer;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_RC_name)
    EditText etRCName;
    @BindView(R.id.et_RC_phone)
    EditText etRCPhone;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_apply_status)
    TextView tvApplyStatus;
    @BindView(R.id.fl_apply_status)
    FrameLayout flApplyStatus;
    @BindView(R.id.tv_reject_reason)
    TextView tvRejectReason;
    @BindView(R.id.ll_result_reject)
    LinearLayout llResultReject;
    @BindView(R.id.ll_apply_result)
    LinearLayout llApplyResult;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_resubmit)
    Button btnResubmit;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.empty_layout)
    EmptyLayout emptyLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_regimental_commander_apply;
    }

    /**
     * Builds the component from the app-wide component and a module that receives this activity as
     * the contract view, then injects mPresenter.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerRegimentalCommanderApplyComponent
                .builder()
                .appComponent(appComponent)
                .regimentalCommanderApplyModule(new RegimentalCommanderApplyModule(this))
                .build().inject(this);
    }

    @Override
    public void initView(Bundle mSavedInstanceState, View mRootView) {

        // The status bar is made translucent before the title bar is sized, because setUpTitleBar
        // reserves room for it.
        StatusBarCompat.translucentStatusBar(this);
        setUpTitleBar();

        tvTitle.setText("团长申请");
    }

    /**
     * Grows the title container by the status bar height and pads its top by the same amount, so
     * the 56dp title row sits below the status bar. For example, at density 3 with a 72px status
     * bar, the height becomes 168 + 72 = 240px with 72px of top padding. Below API 19 the extra is
     * 0 and the bar stays 56dp.
     */
    private void setUpTitleBar() {
        int titleHeight = DensityUtil.dip2px(getBaseContext(), 56);
        int statusBarHeight = 0;
        if (Build.VERSION.SDK_INT >= 19) {
            statusBarHeight = DeviceUtils.getStatusBarHeight(getBaseContext());
        }
        ViewGroup.LayoutParams lp = titleContainer.getLayoutParams();
        lp.height = titleHeight + statusBarHeight;
        titleContainer.setLayoutParams(lp);
        titleContainer.setPadding(0, statusBarHeight, 0, 0);
    }

    @Override
    public void initData() {

        // Hands the first load to the presenter; the reload action set up in initDataError repeats
        // this same call.
        mPresenter.initData();

    }

    /**
     * Returns the raw field text, which is an empty string when nothing was typed; validateInput
     * reads the inputs through these accessors as well.
     */
    @Override
    public String getRegimentalCommanderNameInputText() {

        return etRCName.getText().toString();
    }

    @Override
    public String getRegimentalCommanderPhoneInputText() {

        return etRCPhone.getText().toString();
    }

    /**
     * Closes the screen; onCancelSucceeded ends the screen the same way.
     */
    @Override
    public void onApplySucceeded() {
        finish();
    }

    @Override
    public void initDataError() {
        // Switches the empty layout to type 6 and adds a reload action. Tapping it calls
        // mPresenter.initData() again and then sets type 1.
        emptyLayout.setErrorType(6);
        emptyLayout.setOnActionBtnClickListener("重新加载", new EmptyLayout.OnActionBtnClickListener() {
            @Override
            public void onClick() {
                mPresenter.initData();
                emptyLayout.setErrorType(1);
            }
        });
    }

    /**
     * Type 2 is set on every call, whatever the entity holds. A null entity leaves the form
     * editable with only Submit shown. Otherwise getReviewed() picks the state, and a value other
     * than 0, 1 or -1 leaves every form widget as it was.
     */
    @Override
    public void loadMchApplyEntityToView(MchApplyEntity mchApplyEntity) {

        // 申请结果：-1：驳回、1：通过、0：审核中
        emptyLayout.setErrorType(2);

        if (mchApplyEntity == null) {
            switchToNormalState();

        } else {
            int resultCondition = mchApplyEntity.getReviewed();
            if (resultCondition == 0) {
                switToUnderReviewingState(mchApplyEntity);
            } else if (resultCondition == 1) {
                swtichToPassedState(mchApplyEntity);
            } else if (resultCondition == -1) {
                switchToRejectedState(mchApplyEntity);
            }
        }
    }

    /**
     * Hides the result panel and leaves both inputs editable with only Submit in the bottom bar;
     * any text already in the fields is kept.
     */
    private void switchToNormalState() {
        llApplyResult.setVisibility(View.GONE);
        etRCName.setEnabled(true);
        etRCPhone.setEnabled(true);
        llBottom.setVisibility(View.VISIBLE);
        btnSubmit.setVisibility(View.VISIBLE);
        btnSubmit.setEnabled(true);
        btnCancel.setVisibility(View.GONE);
        btnResubmit.setVisibility(View.GONE);
    }

    /**
     * Prefills the form from the pending application and locks both inputs, leaving Cancel as the
     * only action.
     */
    private void switToUnderReviewingState(MchApplyEntity mchApplyEntity) {
        llApplyResult.setVisibility(View.VISIBLE);
        flApplyStatus.setVisibility(View.VISIBLE);
        llResultReject.setVisibility(View.GONE);
        tvApplyStatus.setText("审核中");

        String province = mchApplyEntity.getProvince();
        String city = mchApplyEntity.getCity();
        String area = mchApplyEntity.getDistrict();

        StringBuilder sb = new StringBuilder(province == null ? "" : province);
        if (!TextUtils.isEmpty(city)) {
            sb.append(" " + city);
        }
        if (!TextUtils.isEmpty(area)) {
            sb.append(" " + area);
        }

        etRCName.setText(mchApplyEntity.getContactPerson());
        etRCName.setEnabled(false);
        etRCPhone.setText(mchApplyEntity.getContactPhone());
        etRCPhone.setEnabled(false);
        llBottom.setVisibility(View.VISIBLE);
        btnSubmit.setVisibility(View.GONE);
        btnCancel.setVisibility(View.VISIBLE);
        btnCancel.setEnabled(true);
        btnResubmit.setVisibility(View.GONE);

    }

    /**
     * Prefills and locks the inputs like the review state, but hides the whole bottom bar, so a
     * passed application offers no action on this screen.
     */
    private void swtichToPassedState(MchApplyEntity mchApplyEntity) {
        llApplyResult.setVisibility(View.VISIBLE);
        flApplyStatus.setVisibility(View.VISIBLE);
        llResultReject.setVisibility(View.GONE);
        tvApplyStatus.setText("审核通过");

        String province = mchApplyEntity.getProvince();
        String city = mchApplyEntity.getCity();
        String area = mchApplyEntity.getDistrict();

        StringBuilder sb = new StringBuilder(province == null ? "" : province);
        if (!TextUtils.isEmpty(city)) {
            sb.append(" " + city);
        }
        if (!TextUtils.isEmpty(area)) {
            sb.append(" " + area);
        }

        etRCName.setText(mchApplyEntity.getContactPerson());
        etRCName.setEnabled(false);
        etRCPhone.setText(mchApplyEntity.getContactPhone());
        etRCPhone.setEnabled(false);
        llBottom.setVisibility(View.GONE);
        btnSubmit.setVisibility(View.GONE);
        btnCancel.setVisibility(View.GONE);
        btnResubmit.setVisibility(View.GONE);
    }

    /**
     * Shows the rejection panel instead of the status frame and refills the inputs while keeping
     * them editable, so the user can correct them and use Resubmit.
     */
    private void switchToRejectedState(MchApplyEntity mchApplyEntity) {
        llApplyResult.setVisibility(View.VISIBLE);
        flApplyStatus.setVisibility(View.GONE);
        llResultReject.setVisibility(View.VISIBLE);

        String reason = mchApplyEntity.getReviewContent();
        // A null or empty reason hides the line; otherwise the reason is inserted into the
        // formatted label.
        if (TextUtils.isEmpty(reason)) {
            tvRejectReason.setVisibility(View.GONE);
        } else {
            tvRejectReason.setVisibility(View.VISIBLE);
            tvRejectReason.setText(String.format("驳回原因：%s", reason));
        }

        String province = mchApplyEntity.getProvince();
        String city = mchApplyEntity.getCity();
        String area = mchApplyEntity.getDistrict();

        StringBuilder sb = new StringBuilder(province == null ? "" : province);
        if (!TextUtils.isEmpty(city)) {
            sb.append(" " + city);
        }
        if (!TextUtils.isEmpty(area)) {
            sb.append(" " + area);
        }

        etRCName.setText(mchApplyEntity.getContactPerson());
        etRCName.setEnabled(true);
        etRCPhone.setText(mchApplyEntity.getContactPhone());
        etRCPhone.setEnabled(true);
        llBottom.setVisibility(View.VISIBLE);
        btnSubmit.setVisibility(View.GONE);
        btnCancel.setVisibility(View.GONE);
        btnResubmit.setVisibility(View.VISIBLE);
        btnResubmit.setEnabled(true);
    }

    @Override
    public void showWarningDialog(String warning, String content, String submitStr, String cancelStr, boolean cancelable, final WarningConfirmDialogCallback warningConfirmDialogCallback) {

        // Builds a two-button dialog from the given texts. Each button first notifies the
        // callback, if one was passed, and then dismisses the dialog.
        SimpleAlertDialog warningDialog = getSimpleAlertDialog();
        warningDialog.setCancelable(cancelable);

        warningDialog.setContentText(content)
                .setSubmitText(submitStr)
                .setSubmitClickListener(new SimpleAlertDialog.OnSimpleAlertClickListener() {
                    @Override
                    public void onClick(SimpleAlertDialog sweetAlertDialog) {
                        // The callback may be null; the dialog still closes.
                        if (warningConfirmDialogCallback != null) {
                            warningConfirmDialogCallback.onConfirm();
                        }
                        sweetAlertDialog.dismiss();
                    }
                })
                .setCancelText(cancelStr)
                .setCancelClickListener(new SimpleAlertDialog.OnSimpleAlertClickListener() {
                    @Override
                    public void onClick(SimpleAlertDialog sweetAlertDialog) {
                        if (warningConfirmDialogCallback != null) {
                            warningConfirmDialogCallback.onCancel();
                        }
                        sweetAlertDialog.dismiss();
                    }
                })
                .changeAlertType(1)
                .show();

    }

    @Override
    public void onCancelSucceeded() {
        finish();

    }

    /**
     * All four bound views share this handler, and isFastClick drops repeated taps before any
     * action runs.
     */
    @OnClick({R.id.btn_cancel, R.id.btn_resubmit, R.id.btn_submit, R.id.rl_back})
    public void onViewClicked(View view) {

        if (isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_submit:
                // Submit does not call the presenter directly; showTipDialog validates the inputs
                // and asks for confirmation first.
                showTipDialog();
                break;
            case R.id.btn_cancel:
                // Cancel and Resubmit go straight to the presenter, with no local validation,
                // unlike Submit.
                mPresenter.intentToCancel();

                break;
            case R.id.btn_resubmit:
                mPresenter.intentToResubmit();

                break;
        }


    }

    /**
     * Does nothing more when validation fails, since validateInput has already shown a toast.
     * Otherwise it opens a confirmation dialog: its confirm button calls mPresenter.confirm() and
     * then dismisses, and its back button only dismisses.
     */
    private void showTipDialog() {
        if (validateInput()) {
            getSimpleAlertDialog()
                    .setContentText("审核通过后，分享只能按照团长模  式抽佣，并将结算当前未结算的佣金")
                    .setSubmitText("确定提交")
                    .setSubmitClickListener(new SimpleAlertDialog.OnSimpleAlertClickListener() {
                        @Override
                        public void onClick(SimpleAlertDialog sweetAlertDialog) {

                            mPresenter.confirm();
                            sweetAlertDialog.dismiss();

                        }
                    })
                    .setCancelText("返回")
                    .setCancelClickListener(new SimpleAlertDialog.OnSimpleAlertClickListener() {
                        @Override
                        public void onClick(SimpleAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();

                        }
                    })
                    .changeAlertType(1)
                    .show();
        }
    }

    /**
     * Checks run in order and stop at the first failure, each with its own toast: empty name,
     * empty phone, a length other than 11, then StringUtil.isSimpleMobileNo. A 10-character phone
     * fails at the length check, so the format check never sees it. Whitespace-only input counts
     * as non-empty and passes the emptiness checks.
     */
    private boolean validateInput() {

        if (TextUtils.isEmpty(getRegimentalCommanderNameInputText())) {
            showToast("请输入团长姓名");
            return false;
        }

        String phone = getRegimentalCommanderPhoneInputText();
        if (TextUtils.isEmpty(phone)) {
            showToast("联系电话不能为空");

            return false;
        }

        // 判断手机号的长度
        if (phone.length() != 11) {
            showToast("联系电话长度不正确");

            return false;
        }

        // 判断手机号的格式
        if (!StringUtil.isSimpleMobileNo(phone)) {
            showToast("联系电话输入有误");

            return false;
        }

        return true;
    }
}
