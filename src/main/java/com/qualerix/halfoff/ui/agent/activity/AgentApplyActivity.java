package com.qualerix.halfoff.ui.agent.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualerix.android.libcommon.dialog.simplealertdialog.SimpleAlertDialog;
import com.qualerix.android.libcommon.util.DensityUtil;
import com.qualerix.android.libcommon.util.DeviceUtils;
import com.qualerix.android.libcommon.util.statusbar.StatusBarCompat;
import com.qualerix.android.libcommon.widget.EmptyLayout;
import com.qualerix.businessmodel.http.ttwz.entity.MchApplyEntity;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.contract.AgentApplyContract;
import com.qualerix.halfoff.di.component.AppComponent;
import com.qualerix.halfoff.di.component.DaggerAgentApplyComponent;
import com.qualerix.halfoff.di.module.AgentApplyModule;
import com.qualerix.halfoff.presenter.AgentApplyPresenter;
import com.qualerix.halfoff.ui.base.activity.BaseActivity;
import com.qualerix.halfoff.ui.base.dialog.WarningConfirmDialogCallback;
import com.qualerix.halfoff.ui.merchantsettle.JsonBean;
import com.qualerix.halfoff.utils.GetJsonDataUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

/**
 * 代理申请：未申请、审核中、审核通过、被驳回四种状态，由presenter加载的申请记录决定
 */
public class AgentApplyActivity extends BaseActivity implements AgentApplyContract.View {

    @Inject
    AgentApplyPresenter mPresenter;

    @BindView(R.id.title_container)
    LinearLayout titleContainer;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_apply_result)
    LinearLayout llApplyResult;
    @BindView(R.id.fl_apply_status)
    FrameLayout flApplyStatus;
    @BindView(R.id.tv_apply_status)
    TextView tvApplyStatus;
    @BindView(R.id.ll_result_reject)
    LinearLayout llResultReject;
    @BindView(R.id.tv_reject_reason)
    TextView tvRejectReason;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.address_arrow)
    View addressArrow;
    @BindView(R.id.et_contact_name)
    EditText etContactName;
    @BindView(R.id.et_contact_phone)
    EditText etContactPhone;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_resubmit)
    Button btnResubmit;
    @BindView(R.id.empty_layout)
    EmptyLayout emptyLayout;

    /**
     * Parallel lists for the picker: options2Items.get(i) holds the cities of province i and
     * options3Items.get(i).get(c) the districts of city c.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    private boolean isLoaded = false;
    private boolean isLoading = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_agent_apply;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerAgentApplyComponent.builder()
                .appComponent(appComponent)
                .agentApplyModule(new AgentApplyModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        StatusBarCompat.translucentStatusBar(this);
        setUpTitleBar();
        tvTitle.setText("代理申请");
    }

    private void setUpTitleBar() {
        int titleBarHeight = DensityUtil.dip2px(getBaseContext(), 56);
        int statusBarHeight = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusBarHeight = DeviceUtils.getStatusBarHeight(getBaseContext());
        }
        ViewGroup.LayoutParams params = titleContainer.getLayoutParams();
        params.height = titleBarHeight + statusBarHeight;
        titleContainer.setLayoutParams(params);
        titleContainer.setPadding(0, statusBarHeight, 0, 0);
    }

    @Override
    public void initData() {
        mPresenter.initData();
    }

    @OnClick({R.id.rl_back, R.id.ll_location, R.id.btn_submit, R.id.btn_cancel, R.id.btn_resubmit})
    public void onViewClicked(View view) {
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_location:
                if (isLoaded) {
                    showRegionPicker();
                } else {
                    loadRegionData();
                }
                break;
            case R.id.btn_submit:
                mPresenter.applyRequest();
                break;
            case R.id.btn_cancel:
                mPresenter.intentToCancel();
                break;
            case R.id.btn_resubmit:
                mPresenter.intentToResubmit();
                break;
        }
    }

    /**
     * Parses the province/city/district asset off the main thread; the picker opens only once it
     * is built.
     */
    private void loadRegionData() {
        if (isLoaded || isLoading) {
            return;
        }
        isLoading = true;
        Observable.fromCallable(new Callable<List<JsonBean>>() {
            @Override
            public List<JsonBean> call() {
                String json = new GetJsonDataUtil().getJson(getApplicationContext(), "province_2.json");
                return new Gson().fromJson(json, new TypeToken<List<JsonBean>>() {
                }.getType());
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<List<JsonBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<List<JsonBean>>() {
                    @Override
                    public void accept(List<JsonBean> provinces) {
                        buildRegionOptions(provinces);
                        isLoading = false;
                        isLoaded = true;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        isLoading = false;
                    }
                });
    }

    private void buildRegionOptions(List<JsonBean> provinces) {
        options1Items.clear();
        options2Items.clear();
        options3Items.clear();
        options1Items.addAll(provinces);
        for (int i = 0; i < provinces.size(); i++) {
            ArrayList<String> cityList = new ArrayList<>();
            ArrayList<ArrayList<String>> provinceAreaList = new ArrayList<>();
            for (int c = 0; c < provinces.get(i).getCityList().size(); c++) {
                cityList.add(provinces.get(i).getCityList().get(c).getName());
                ArrayList<String> cityAreaList = new ArrayList<>();
                List<String> area = provinces.get(i).getCityList().get(c).getArea();
                // A city without districts gets one blank entry so the three lists stay aligned.
                if (area == null || area.isEmpty()) {
                    cityAreaList.add("");
                } else {
                    cityAreaList.addAll(area);
                }
                provinceAreaList.add(cityAreaList);
            }
            options2Items.add(cityList);
            options3Items.add(provinceAreaList);
        }
    }

    private void showRegionPicker() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Parts are joined by single spaces, which the presenter splits again; a blank
                // district is left out.
                StringBuilder sb = new StringBuilder(options1Items.get(options1).getPickerViewText());
                String city = options2Items.get(options1).get(options2);
                String district = options3Items.get(options1).get(options2).get(options3);
                if (!TextUtils.isEmpty(city)) {
                    sb.append(" ").append(city);
                }
                if (!TextUtils.isEmpty(district)) {
                    sb.append(" ").append(district);
                }
                tvLocation.setText(sb.toString());
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .isRestoreItem(true)
                .build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    @Override
    public String getInputLocation() {
        return tvLocation.getText().toString();
    }

    @Override
    public String getInputContactName() {
        return etContactName.getText().toString();
    }

    @Override
    public String getInputContactPhone() {
        return etContactPhone.getText().toString();
    }

    @Override
    public void initDataError() {
        emptyLayout.setErrorType(6);
        emptyLayout.setOnActionBtnClickListener("重新加载", new EmptyLayout.OnActionBtnClickListener() {
            @Override
            public void onClick() {
                mPresenter.initData();
                emptyLayout.setErrorType(1);
            }
        });
    }

    @Override
    public void loadMchApplyEntityToView(MchApplyEntity mchApplyEntity) {
        loadRegionData();
        emptyLayout.setErrorType(2);

        if (mchApplyEntity == null) {
            switchToNormalState();
        } else {
            int reviewed = mchApplyEntity.getReviewed();
            if (reviewed == 0) {
                switchToUnderReviewingState(mchApplyEntity);
            } else if (reviewed == 1) {
                switchToPassedState(mchApplyEntity);
            } else if (reviewed == -1) {
                switchToRejectedState(mchApplyEntity);
            }
        }
    }

    private void switchToNormalState() {
        llApplyResult.setVisibility(View.GONE);
        setFormEditable(true);
        llBottom.setVisibility(View.VISIBLE);
        btnSubmit.setVisibility(View.VISIBLE);
        btnSubmit.setEnabled(true);
        btnCancel.setVisibility(View.GONE);
        btnResubmit.setVisibility(View.GONE);
    }

    private void switchToUnderReviewingState(MchApplyEntity mchApplyEntity) {
        llApplyResult.setVisibility(View.VISIBLE);
        flApplyStatus.setVisibility(View.VISIBLE);
        llResultReject.setVisibility(View.GONE);
        tvApplyStatus.setText("审核中");

        fillForm(mchApplyEntity);
        setFormEditable(false);

        llBottom.setVisibility(View.VISIBLE);
        btnSubmit.setVisibility(View.GONE);
        btnCancel.setVisibility(View.VISIBLE);
        btnCancel.setEnabled(true);
        btnResubmit.setVisibility(View.GONE);
    }

    private void switchToPassedState(MchApplyEntity mchApplyEntity) {
        llApplyResult.setVisibility(View.VISIBLE);
        flApplyStatus.setVisibility(View.VISIBLE);
        llResultReject.setVisibility(View.GONE);
        tvApplyStatus.setText("审核通过");

        fillForm(mchApplyEntity);
        setFormEditable(false);

        llBottom.setVisibility(View.GONE);
        btnSubmit.setVisibility(View.GONE);
        btnCancel.setVisibility(View.GONE);
        btnResubmit.setVisibility(View.GONE);
    }

    private void switchToRejectedState(MchApplyEntity mchApplyEntity) {
        llApplyResult.setVisibility(View.VISIBLE);
        flApplyStatus.setVisibility(View.GONE);
        llResultReject.setVisibility(View.VISIBLE);
        String reason = mchApplyEntity.getReviewContent();
        if (TextUtils.isEmpty(reason)) {
            tvRejectReason.setVisibility(View.GONE);
        } else {
            tvRejectReason.setVisibility(View.VISIBLE);
            tvRejectReason.setText(String.format("驳回原因：%s", reason));
        }

        fillForm(mchApplyEntity);
        setFormEditable(true);

        llBottom.setVisibility(View.VISIBLE);
        btnSubmit.setVisibility(View.GONE);
        btnCancel.setVisibility(View.GONE);
        btnResubmit.setVisibility(View.VISIBLE);
        btnResubmit.setEnabled(true);
    }

    /**
     * Shows the saved region as "province city district", leaving out blank parts.
     */
    private void fillForm(MchApplyEntity mchApplyEntity) {
        String province = mchApplyEntity.getProvince();
        StringBuilder location = new StringBuilder(province == null ? "" : province);
        if (!TextUtils.isEmpty(mchApplyEntity.getCity())) {
            location.append(" ").append(mchApplyEntity.getCity());
        }
        if (!TextUtils.isEmpty(mchApplyEntity.getDistrict())) {
            location.append(" ").append(mchApplyEntity.getDistrict());
        }
        tvLocation.setText(location.toString());
        etContactName.setText(mchApplyEntity.getContactPerson());
        etContactPhone.setText(mchApplyEntity.getContactPhone());
    }

    private void setFormEditable(boolean editable) {
        addressArrow.setVisibility(editable ? View.VISIBLE : View.GONE);
        tvLocation.setEnabled(editable);
        llLocation.setEnabled(editable);
        etContactName.setEnabled(editable);
        etContactPhone.setEnabled(editable);
    }

    @Override
    public void onApplySucceeded() {
        finish();
    }

    @Override
    public void onCancelSucceeded() {
        finish();
    }

    @Override
    public void showWarningDialog(String title, String content, String leftBtnContent,
                                  String rightBtnContent, boolean outsideCancelable,
                                  final WarningConfirmDialogCallback callback) {
        SimpleAlertDialog dialog = getSimpleAlertDialog();
        dialog.setCancelable(outsideCancelable);
        dialog.setContentText(content)
                .setSubmitText(leftBtnContent)
                .setSubmitClickListener(new SimpleAlertDialog.OnSimpleAlertClickListener() {
                    @Override
                    public void onClick(SimpleAlertDialog alertDialog) {
                        if (callback != null) {
                            callback.onConfirm();
                        }
                        alertDialog.dismiss();
                    }
                })
                .setCancelText(rightBtnContent)
                .setCancelClickListener(new SimpleAlertDialog.OnSimpleAlertClickListener() {
                    @Override
                    public void onClick(SimpleAlertDialog alertDialog) {
                        if (callback != null) {
                            callback.onCancel();
                        }
                        alertDialog.dismiss();
                    }
                })
                .changeAlertType(1)
                .show();
    }
}
