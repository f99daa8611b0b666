/*
 * Collects a card holder, bank, card number, branch, region and SMS code for
 * AddOrChangeBankCardPresenter. The presenter reads each value back through the getter methods
 * when the user taps get-code or submit. initData subscribes the injected presenter and starts
 * parsing the region asset in the background. The presenter drives the screen back through
 * loadBankList, setCheckCodeViewStatus and updateBankInfoSucceeded. province, city and the two
 * region lists are shared between the loader, the picker and the getters, and the countdown timer
 * is owned here and cancelled on destroy.
 */
package com.qualerix.halfoff.ui.mybankcard.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
import com.qualerix.android.libcommon.other.CheckCodeCountDownTimer;
import com.qualerix.android.libcommon.util.DensityUtil;
import com.qualerix.android.libcommon.util.DeviceUtils;
import com.qualerix.android.libcommon.util.statusbar.StatusBarCompat;
import com.qualerix.businessmodel.http.ttwz.entity.AccountInfo;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.contract.AddOrChangeBankCardContract;
import com.qualerix.halfoff.di.component.AppComponent;
import com.qualerix.halfoff.di.component.DaggerAddOrChangeBankCardComponent;
import com.qualerix.halfoff.di.module.AddOrChangeBankCardModule;
import com.qualerix.halfoff.dialog.BankListDialog;
import com.qualerix.halfoff.presenter.AddOrChangeBankCardPresenter;
import com.qualerix.halfoff.ui.base.activity.BaseActivity;
import com.qualerix.halfoff.ui.merchantsettle.JsonBean;
import com.qualerix.halfoff.ui.mybankcard.adapter.BankInfo;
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
 * 添加或更换银行卡：选择银行和开户行所在省市，填写卡号、支行，凭短信验证码提交
 */
public class AddOrChangeBankCardActivity extends BaseActivity implements AddOrChangeBankCardContract.View {

    /**
     * Set by the inject call in setupActivityComponent; it must be in place before initData, which
     * calls it straight away.
     */
    @Inject
    AddOrChangeBankCardPresenter mPresenter;

    @BindView(R.id.title_container)
    LinearLayout titleContainer;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_card_holder)
    EditText etCardHolder;
    @BindView(R.id.ll_bank)
    LinearLayout llBank;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.et_bank_card_code)
    EditText etBankCardCode;
    @BindView(R.id.ll_bank_location)
    LinearLayout llBankLocation;
    @BindView(R.id.tv_bank_location)
    TextView tvBankLocation;
    @BindView(R.id.et_open_bank_name)
    EditText etOpenBankName;
    @BindView(R.id.et_checkcode)
    EditText etCheckcode;
    @BindView(R.id.btn_get_identifying_code)
    TextView btnGetIdentifyingCode;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Read from the extra under the key accountInfo; null when the extra is missing, which
     * initView treats as adding a card.
     */
    private AccountInfo accountInfo;

    /**
     * Null until the presenter has loaded the bank list, or when it had none.
     */
    private List<BankInfo> bankList;

    /**
     * Stays empty until a region is picked, so getProvince and getCity hand the presenter empty
     * strings when no location was chosen.
     */
    private String province = "";
    private String city = "";

    /**
     * options2Items.get(i) holds the city names of province i.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Together these flags allow only one parse at a time and make a finished load final; a
     * failure clears only the loading flag, so a later tap retries.
     */
    private boolean isRegionLoaded = false;
    private boolean isRegionLoading = false;

    private CheckCodeCountDownTimer mTimer;

    @Override
    public void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        accountInfo = (AccountInfo) extras.getSerializable("accountInfo");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_or_change_bank_card;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds this screen's component on top of the app-wide one and injects mPresenter into
        // this activity.
        DaggerAddOrChangeBankCardComponent.builder()
                .appComponent(appComponent)
                .addOrChangeBankCardModule(new AddOrChangeBankCardModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        StatusBarCompat.translucentStatusBar(this);
        setUpTitleBar();
        // MyBankCardActivity passes the current account; a bound card makes this a change.
        if (accountInfo != null && !TextUtils.isEmpty(accountInfo.getBankCard())) {
            tvTitle.setText("更换银行卡");
        } else {
            tvTitle.setText("添加银行卡");
        }
    }

    private void setUpTitleBar() {
        // Example: at density 3, 56dp is 168px; with a 72px status bar the container becomes 240px
        // tall with 72px of top padding, so the title sits below the translucent status bar.
        // Before KitKat the status bar height stays 0 and the container is just 56dp tall.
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
        // The presenter requests the bank list when subscribed.
        mPresenter.onInitSubscribe(this);
        loadRegionData();
    }

    @OnClick({R.id.rl_back, R.id.ll_bank, R.id.ll_bank_location, R.id.btn_get_identifying_code, R.id.btn_submit})
    public void onViewClicked(View view) {
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_bank:
                showBankListDialog();
                break;
            case R.id.ll_bank_location:
                // A tap before the asset is parsed only starts the load, or waits on one already
                // running; the picker does not open by itself when loading ends, so the user taps
                // again.
                if (isRegionLoaded) {
                    showRegionPicker();
                } else {
                    loadRegionData();
                }
                break;
            case R.id.btn_get_identifying_code:
                // The countdown is started later by the presenter's setCheckCodeViewStatus
                // callback, not by this tap.
                mPresenter.getVerifyCode();
                break;
            case R.id.btn_submit:
                // The presenter pulls the form values through the getters below; nothing is passed
                // to it here.
                mPresenter.updateBankCardInfo();
                break;
        }
    }

    private void showBankListDialog() {
        // The list comes only from loadBankList, so a tap before the presenter answers shows the
        // toast.
        if (bankList == null || bankList.isEmpty()) {
            showToast("暂无可选银行");
            return;
        }
        BankListDialog bankListDialog = BankListDialog.build(mContext, getSupportFragmentManager(), bankList);
        bankListDialog.setOnInteractListener(new BankListDialog.OnInteractListener() {
            @Override
            public void bankClickCallBack(BankInfo bankInfo) {
                // Only the label changes; getBankName reads this text back, so the presenter gets
                // whatever the label shows.
                tvBankName.setText(bankInfo.getText());
            }
        });
        bankListDialog.show();
    }

    /**
     * Parses the province/city asset off the main thread; the picker opens only once it is built.
     */
    private void loadRegionData() {
        if (isRegionLoaded || isRegionLoading) {
            return;
        }
        isRegionLoading = true;
        // Runs on Schedulers.io, delivers on the main thread, and ends at the DESTROY event so no
        // callback touches a finished activity.
        Observable.fromCallable(new Callable<List<JsonBean>>() {
            @Override
            public List<JsonBean> call() {
                // Reads the bundled province_2.json through GetJsonDataUtil; the TypeToken keeps
                // the List<JsonBean> element type that Gson needs.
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
                        // Both lists are cleared and refilled together so that index i means the
                        // same province in each.
                        options1Items.clear();
                        options2Items.clear();
                        options1Items.addAll(provinces);
                        for (JsonBean jsonBean : provinces) {
                            ArrayList<String> cityList = new ArrayList<>();
                            // Example: a province with cities [A, B, C] adds the list [A, B, C] at
                            // the same index as the province.
                            for (int c = 0; c < jsonBean.getCityList().size(); c++) {
                                cityList.add(jsonBean.getCityList().get(c).getName());
                            }
                            options2Items.add(cityList);
                        }
                        isRegionLoading = false;
                        isRegionLoaded = true;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        isRegionLoading = false;
                    }
                });
    }

    private void showRegionPicker() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes both lists at once, which relies on their matching order.
                List<String> cities = options2Items.get(options1);
                province = options1Items.get(options1).getPickerViewText();
                // Example: for a province with cities [X, Y], options2 = 1 gives city Y and a
                // label of the province, a space, then Y; a province with no cities gives city ""
                // and the label shows only the province.
                city = options2 < cities.size() ? cities.get(options2) : "";
                tvBankLocation.setText(TextUtils.isEmpty(city) ? province : province + " " + city);
            }
        })
                .setTitleText("开户行所在地")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .isRestoreItem(true)
                .build();
        // Only province and city are asked for, so there is no third list.
        pvOptions.setPicker(options1Items, options2Items, null);
        pvOptions.show();
    }

    /**
     * Each of these getters returns the raw, untrimmed field text, so empty fields reach the
     * presenter as empty strings.
     */
    @Override
    public String getBankCardCode() {
        return etBankCardCode.getText().toString();
    }

    @Override
    public String getCardHolderName() {
        return etCardHolder.getText().toString();
    }

    @Override
    public String getBankName() {
        return tvBankName.getText().toString();
    }

    @Override
    public String getOpenBankName() {
        return etOpenBankName.getText().toString();
    }

    @Override
    public String getProvince() {
        return province;
    }

    @Override
    public String getCity() {
        return city;
    }

    @Override
    public String getExtraCheckCodeExtra() {
        return etCheckcode.getText().toString();
    }

    /**
     * Status 1 starts a countdown of the given seconds; 0 or a failed request (-1) leaves the
     * button ready for another try.
     */
    @Override
    public void setCheckCodeViewStatus(int status, int time) {
        if (status == 1) {
            startCheckCodeTimer(time);
        } else {
            btnGetIdentifyingCode.setText("获取验证码");
            btnGetIdentifyingCode.setEnabled(true);
            btnGetIdentifyingCode.setClickable(true);
        }
    }

    private void startCheckCodeTimer(int seconds) {
        // Otherwise a second countdown would run alongside the first, and both would write to the
        // same button.
        if (mTimer != null) {
            mTimer.cancel();
        }
        // seconds * 1000L is computed as a long; for example, 60 gives 60000 ms with a tick every
        // 1000 ms. %1$d is a format slot for an integer.
        mTimer = new CheckCodeCountDownTimer(btnGetIdentifyingCode, seconds * 1000L, 1000L,
                "重新获取(%1$ds)", "重新获取");
        mTimer.setCountDownTimerCallBack(new CheckCodeCountDownTimer.CountDownTimerCallBack() {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick reapplies the grey, inactive style; onFinish below restores the active
                // colour and background.
                btnGetIdentifyingCode.setTextColor(Color.parseColor("#cccccc"));
                btnGetIdentifyingCode.setBackground(getResources().getDrawable(R.drawable.action_bg_checkcode_invalid));
            }

            @Override
            public void onFinish() {
                btnGetIdentifyingCode.setTextColor(Color.parseColor("#7F51FA"));
                btnGetIdentifyingCode.setBackground(getResources().getDrawable(R.drawable.action_bg_checkcode));
            }
        });
        mTimer.start();
    }

    @Override
    public void loadBankList(List<BankInfo> bankList) {
        // Kept by reference; a later call replaces what the next dialog shows.
        this.bankList = bankList;
    }

    /**
     * MyBankCardActivity reloads the card when it resumes, so closing is enough.
     */
    @Override
    public void updateBankInfoSucceeded() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer updates the button once the activity is gone.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }
}
