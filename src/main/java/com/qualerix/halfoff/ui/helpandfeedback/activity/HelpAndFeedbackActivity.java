/*
 * Shows the help-and-feedback screen: a title bar sized to sit under a translucent status bar, a
 * contact phone field, a feedback text field and a submit button. Dagger injects the presenter
 * during setupActivityComponent, and Butter Knife binds the views and routes both clicks to
 * onViewClick. Submitting hands control to the presenter, which can read the two inputs through
 * the contract getters here and calls onFeedbackSubmitSucceeded to close the screen.
 */
package com.qualerix.halfoff.ui.helpandfeedback.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualerix.android.libcommon.util.DensityUtil;
import com.qualerix.android.libcommon.util.DeviceUtils;
import com.qualerix.android.libcommon.util.statusbar.StatusBarCompat;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.contract.HelpAndFeedbackContract;
import com.qualerix.halfoff.di.component.AppComponent;
import com.qualerix.halfoff.di.component.DaggerHelpAndFeedbackComponent;
import com.qualerix.halfoff.di.module.HelpAndFeedbackModule;
import com.qualerix.halfoff.presenter.HelpAndFeedbackPresenter;
import com.qualerix.halfoff.ui.base.activity.BaseActivity;

import javax.inject.Inject;

public class HelpAndFeedbackActivity extends BaseActivity implements HelpAndFeedbackContract.View {

    @BindView(R.id.et_edit_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.title_container)
    LinearLayout titleContainer;
    @BindView(R.id.et_feedback_input)
    EditText etFeedbackInput;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Filled by the Dagger component built in setupActivityComponent; it is null until then.
     */
    @Inject
    HelpAndFeedbackPresenter mPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_help_feedback;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // The module receives this activity as the contract view, which links the presenter back
        // to the getters and the success callback below.
        DaggerHelpAndFeedbackComponent
                .builder()
                .appComponent(appComponent)
                .helpAndFeedbackModule(new HelpAndFeedbackModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {

        // The status bar becomes translucent, so the content starts under it; setUpTitleBar then
        // pads the title bar down by the status bar height.
        StatusBarCompat.translucentStatusBar(this);
        setUpTitleBar();
        tvTitle.setText("帮助与反馈");
    }

    @Override
    public void initData() {

    }

    private void setUpTitleBar() {
        // Example: 56dp at density 2.0 gives 112px; with a 50px status bar the container becomes
        // 162px tall with 50px top padding, leaving 112px for the title row.
        int titleBarHeight = DensityUtil.dip2px(getBaseContext(), 56);
        int statusHeight = 0;
        // Below KitKat the status bar height stays 0, so the bar is only the 56dp title height
        // with no padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusHeight = DeviceUtils.getStatusBarHeight(getBaseContext());
        }
        ViewGroup.LayoutParams layoutParams = titleContainer.getLayoutParams();
        layoutParams.height = titleBarHeight + statusHeight;
        titleContainer.setLayoutParams(layoutParams);
        titleContainer.setPadding(0, statusHeight, 0, 0);
    }

    @OnClick({R.id.rl_back, R.id.btn_submit})
    public void onViewClick(View v) {
        // A tap that comes too soon after the previous one is dropped before any action runs.
        if (isFastClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.rl_back:
                this.finish();
                break;
            case R.id.btn_submit:
                mPresenter.feedbackSubmitRequest();
                break;
            default:
                break;
        }
    }

    @Override
    public String getContactPhone() {
        // Returns the raw text, untrimmed, and an empty string when nothing was typed.
        return etPhoneNumber.getText().toString();
    }

    @Override
    public String getFeedbackInput() {
        return etFeedbackInput.getText().toString();
    }

    @Override
    public void onFeedbackSubmitSucceeded() {
        finish();
    }
}
