/*
 * Shows a merchant sign-up form and switches its fields and bottom buttons among four layouts: a
 * blank editable form when loadMchApplyEntityToView gets null, read-only under-review or approved
 * views, or an editable rejected view, chosen by the record's reviewed value. Clicks go to the
 * injected MerchantSettlePresenter, and the getInput methods expose the current form values. While
 * the city data is not loaded, each record shown posts a message to mHandler, which starts one
 * background thread that parses a province, city and district JSON asset into three parallel
 * lists. The success message, handled on the main thread, sets isLoaded, and only then does a tap
 * on the location row open the picker.
 */
package com.qualerix.halfoff.ui.merchantsettle.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.qualerix.android.libcommon.dialog.simplealertdialog.SimpleAlertDialog;
import com.qualerix.android.libcommon.util.DensityUtil;
import com.qualerix.android.libcommon.util.DeviceUtils;
import com.qualerix.android.libcommon.util.statusbar.StatusBarCompat;
import com.qualerix.android.libcommon.widget.EmptyLayout;
import com.qualerix.businessmodel.http.ttwz.entity.MchApplyEntity;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.contract.MerchantSettleContract;
import com.qualerix.halfoff.di.component.AppComponent;
import com.qualerix.halfoff.di.component.DaggerMerchantSettleComponent;
import com.qualerix.halfoff.di.module.MerchantSettleModule;
import com.qualerix.halfoff.presenter.MerchantSettlePresenter;
import com.qualerix.halfoff.ui.base.activity.BaseActivity;
import com.qualerix.halfoff.ui.base.dialog.WarningConfirmDialogCallback;
import com.qualerix.halfoff.ui.merchantsettle.JsonBean;
import com.qualerix.halfoff.utils.GetJsonDataUtil;

import java.util.ArrayList;

import javax.inject.Inject;

import org.json.JSONArray;

public class MerchantSettleActivity extends BaseActivity implements MerchantSettleContract.View {

    @BindView(R.id.title_container)
    LinearLayout titleContainer;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_apply_status)
    TextView tvApplyStatus;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.fl_apply_status)
    FrameLayout flApplyStatus;
    @BindView(R.id.tv_reject_reason)
    TextView tvRejectReason;
    @BindView(R.id.ll_result_reject)
    LinearLayout llResultReject;
    @BindView(R.id.ll_apply_result)
    LinearLayout llApplyResult;
    @BindView(R.id.et_shop_name)
    EditText etShopName;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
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
    @BindView(R.id.address_arrow)
    View addressArrow;
    /**
     * Its error type is changed by loadMchApplyEntityToView and initDataError, and its action
     * button retries the presenter's initData.
     */
    @BindView(R.id.empty_layout)
    EmptyLayout emptyLayout;

    /**
     * Filled by setupActivityComponent; initData, the click handler and the retry button all call
     * it, so it must be injected before any of them run.
     */
    @Inject
    MerchantSettlePresenter mPresenter;

    /**
     * Provinces for the picker's first column; initJsonData replaces this list wholesale, and
     * index i here lines up with index i of the two lists below.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    /**
     * Per province, the city names in the same order as that province's city list, forming the
     * picker's second column.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Per province, per city, the district names; a city without districts holds a single empty
     * string so every city index has a third-level list.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Message codes handled by mHandler: load starts the parsing thread, success marks the city
     * data as ready, failure only logs.
     */
    private static final int MSG_LOAD_DATA = 0X0001;
    private static final int MSG_LOAD_SUCCESS = 0X0002;
    private static final int MSG_LOAD_FAILED = 0X0003;

    /**
     * The background parsing thread; once set it is never cleared, so MSG_LOAD_DATA starts at most
     * one parse per activity instance.
     */
    private Thread thread;

    /**
     * Set only in mHandler on MSG_LOAD_SUCCESS, so it flips on the main thread; it gates both the
     * location picker and further load requests.
     */
    private boolean isLoaded = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_merchant_settle;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        // The status bar is made translucent first, which is why setUpTitleBar then pads the title
        // container by the status bar height.
        StatusBarCompat.translucentStatusBar(this);
        setUpTitleBar();
        tvTitle.setText("商家入驻");
    }

    private void setUpTitleBar() {
        // Title height is 56 passed through DensityUtil.dip2px; the status bar height stays zero
        // below KitKat, so the container then gets no extra height or padding.
        int titleBarHeight = DensityUtil.dip2px(getBaseContext(), 56f);
        int statusBarHeight = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//android 4.4+
            statusBarHeight = DeviceUtils.getStatusBarHeight(getBaseContext());
        }
        //标题栏高度加上状态栏高度
        ViewGroup.LayoutParams params = titleContainer.getLayoutParams();
        // Worked numbers: a 168 px title bar with a 72 px status bar gives a 240 px container
        // whose top 72 px of padding sit under the status bar.
        params.height = titleBarHeight + statusBarHeight;
        titleContainer.setLayoutParams(params);
        titleContainer.setPadding(0, statusBarHeight, 0, 0);
    }

    @Override
    public void initData() {
        // Loading is delegated to the presenter; loadMchApplyEntityToView and initDataError are
        // the view methods the contract offers for showing the outcome.
        mPresenter.initData();
    }

    @OnClick({R.id.rl_back, R.id.btn_submit, R.id.ll_location, R.id.btn_cancel,
            R.id.btn_resubmit})
    public void onViewClick(View view) {
        // isFastClick comes from BaseActivity; while it returns true every button handled here
        // does nothing for that tap.
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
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
            case R.id.ll_location:
                // Until the city data has finished parsing the location row ignores taps, so the
                // picker is never built over empty or half-filled lists.
                if (isLoaded) {
                    cityPicker();
                }
                break;
        }

    }

    /**
     * Rebuilt on every location tap by cityPicker; each new instance simply replaces the previous
     * one.
     */
    private OptionsPickerView pvOptions;

    //选择器
    private void cityPicker() {

        //条件选择器
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            // The three indices address the parallel lists: choosing (2, 0, 1) joins
            // options1Items[2]'s picker text, options2Items[2][0] and options3Items[2][0][1] with
            // single spaces; for a city whose district list is the empty placeholder the result
            // ends in a trailing space.
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + " " + options2Items.get(options1).get(option2)
                        + " " + options3Items.get(options1).get(option2).get(options3);

                tvLocation.setText(tx);
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .isRestoreItem(true)
                .setTextXOffset(0, 0, 0)
                .build();

        // The three lists must agree in size at each level, which initJsonData keeps by adding
        // exactly one city list and one district list per province and one district list per city.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    //初始化城市数据
    private void initJsonData() {//解析数据
         // Runs on the background thread started from mHandler, not on the main thread; the whole
         // asset is read as one string.
         String cityDataJson = new GetJsonDataUtil().getJson(MerchantSettleActivity.this, "province_2.json");//获取assets目录下的json文件数据

        // On a parse error parseData returns the beans parsed so far, possibly none.
        ArrayList<JsonBean> jsonBean = parseData(cityDataJson);//用Gson 转成实体


    /**
     * 添加省份数据
     */
        options1Items = jsonBean;

        // For each province two lists are built side by side, city names and each city's
        // districts, so city index c means the same city in both.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(cityName);//添加城市

                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    // A null or empty district list becomes one empty string so the third column
                    // always has an entry for the selected city.
                    city_AreaList.add("");
                } else {

                    city_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList);

            /**
             * 添加地区数据
             */
            options3Items.add(province_AreaList);
        }
        // The success message is posted to mHandler so isLoaded is changed on the main thread
        // rather than from this worker thread.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Converts a JSON array string into JsonBean objects by re-serialising each element and
     * handing it to Gson one at a time.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // optJSONObject returns null for a non-object element, making toString throw;
                // that, a malformed array or a Gson failure all land in the catch below.
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The failure is reported through mHandler, which only logs it; the list returned
            // still holds every bean added before the exception.
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the shared AppComponent and a module wrapping this view, then
        // injects mPresenter.
        DaggerMerchantSettleComponent.builder()
                .appComponent(appComponent)
                .merchantSettleModule(new MerchantSettleModule(this))
                .build()
                .inject(this);
    }


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // Repeated MSG_LOAD_DATA messages, for example from several
                    // loadMchApplyEntityToView calls before parsing ends, reuse the existing
                    // thread instead of starting another parse.
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 写子线程中的操作,解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    log("加载成功");
                    isLoaded = true;
                    break;
                // Failure only logs; it does not itself change isLoaded.
                case MSG_LOAD_FAILED:
                    log("加载失败");
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Dropping pending messages keeps a late load, success or failure message from being
            // handled after the activity is destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Each getInput method reads the widget's text at call time, so it reflects both user edits
     * and values filled in by the state methods.
     */
    @Override
    public String getInputShopName() {
        return etShopName.getText().toString();
    }

    @Override
    public String getInputAddress() {
        return etAddress.getText().toString();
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

    /**
     * Closes the screen after a successful application.
     */
    @Override
    public void onApplySucceeded() {
        finish();
    }

    @Override
    public void showWarningDialog(String title, String content, String btnPositiveText, String btnNegativeText, boolean canceledOnTouchOutside, WarningConfirmDialogCallback warningConfirmDialogCallback) {
        // The dialog instance comes from BaseActivity's getSimpleAlertDialog; the
        // canceledOnTouchOutside flag is applied through setCancelable.
        final SimpleAlertDialog simpleAlertDialog = getSimpleAlertDialog();
        simpleAlertDialog.setCancelable(canceledOnTouchOutside);
        simpleAlertDialog.setContentText(content)
                .setSubmitText(btnPositiveText)
                .setSubmitClickListener(new SimpleAlertDialog.OnSimpleAlertClickListener() {
                    @Override
                    public void onClick(SimpleAlertDialog sweetAlertDialog) {
                        // The callback may be null; in that case both buttons just dismiss the
                        // dialog.
                        if (warningConfirmDialogCallback != null) {
                            warningConfirmDialogCallback.onConfirm();
                        }
                        sweetAlertDialog.dismiss();
                    }
                })
                .setCancelText(btnNegativeText)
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
    public void initDataError() {
        // Shows the error layout with a retry action; pressing it requests the data again through
        // the presenter and then switches the layout's error type.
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
        // Any call before the city data is ready posts MSG_LOAD_DATA; the thread check in mHandler
        // keeps this to a single parse.
        if (!isLoaded) {
            mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        }

        emptyLayout.setErrorType(2);

        // No record means no application yet: show the blank, fully editable form with only the
        // submit button.
        if (mchApplyEntity == null) {
            switchToNormalState();
        } else {
            // reviewed picks the layout: 0 under review, 1 approved, -1 rejected; any other value
            // leaves the widgets in their current state.
            int reviewed = mchApplyEntity.getReviewed();
            if (reviewed == 0) {//0:未审核;审核中
                switToUnderReviewingState(mchApplyEntity);
            } else if (reviewed == 1) {//1:审核通过
                swtichToPassedState(mchApplyEntity);
            } else if (reviewed == -1) {//-1:审核被拒绝;reviewContent
                switchToRejectedState(mchApplyEntity);
            }
        }
    }


    //正常状态
    private void switchToNormalState() {
        //- 申请结果为隐藏
        llApplyResult.setVisibility(View.GONE);
        //- 商家名称可输入
        etShopName.setEnabled(true);
        //- 显示商家位置箭头
        addressArrow.setVisibility(View.VISIBLE);
        //- 商家地址可选择
        tvLocation.setEnabled(true);
        //- 商家定位可选择
        llLocation.setEnabled(true);
        //- 联系人姓名可输入
        etContactName.setEnabled(true);
        //- 联系人电话可输入
        etContactPhone.setEnabled(true);
        //- 底部显示
        llBottom.setVisibility(View.VISIBLE);
        //- 底部按钮仅有确认且可以用
        btnSubmit.setVisibility(View.VISIBLE);
        // The normal state is the only one that shows btnSubmit; every record state hides it.
        btnSubmit.setEnabled(true);
        //- 取消申请与重新申请都不显示
        btnCancel.setVisibility(View.GONE);
        btnResubmit.setVisibility(View.GONE);
    }

    //审核中状态
    private void switToUnderReviewingState(MchApplyEntity mchApplyEntity) {
        //- 审核结果显示
        llApplyResult.setVisibility(View.VISIBLE);

        //商家申请结果
        //- 显示商家申请结果
        flApplyStatus.setVisibility(View.VISIBLE);
        // The plain status text and the rejection block are shown one at a time; under review
        // shows the status text only.
        llResultReject.setVisibility(View.GONE);
        //- 商家申请结果状态显示 "审核中"
        tvApplyStatus.setText("审核中");

        //商家信息
        //商家名称显示内容
        etShopName.setText(mchApplyEntity.getMchName());
        //- 不可输入
        etShopName.setEnabled(false);

        //- 地址箭头不显示，省市区填充，具体设置为不可选状态
        String province = mchApplyEntity.getProvince();
        String city = mchApplyEntity.getCity();
        String district = mchApplyEntity.getDistrict();
        // The location starts from the province, which must be non-null because
        // StringBuilder(String) throws on null; city and district are appended with a space only
        // when non-empty, e.g. province P, empty city, district D gives "P D".
        StringBuilder s = new StringBuilder(province);
        if (!TextUtils.isEmpty(city)) {
            s.append(" " + city);
        }
        if (!TextUtils.isEmpty(district)) {
            s.append(" " + district);
        }
        tvLocation.setText(s.toString());
        // The location text, its row and the arrow are all locked, so the picker cannot be opened
        // while the application is under review.
        tvLocation.setEnabled(false);
        addressArrow.setVisibility(View.GONE);
        llLocation.setEnabled(false);

        //- 联系人姓名显示，且不可输入
        etContactName.setText(mchApplyEntity.getContactPerson());
        etContactName.setEnabled(false);
        //- 联系人手机显示，且不可输入
        etContactPhone.setText(mchApplyEntity.getContactPhone());
        etContactPhone.setEnabled(false);

        //底部显示
        llBottom.setVisibility(View.VISIBLE);
        //底部结果确认按钮：不显示
        btnSubmit.setVisibility(View.GONE);
        //底部取消申请按钮：可用
        btnCancel.setVisibility(View.VISIBLE);
        // Cancelling is the only action offered while under review; it goes to the presenter's
        // intentToCancel.
        btnCancel.setEnabled(true);
        //底部重新申请：不显示
        btnResubmit.setVisibility(View.GONE);
    }

    //审核通过状态
    private void swtichToPassedState(MchApplyEntity mchApplyEntity) {
        // Approved shows the same read-only fields as under review, with a different status text.
        llApplyResult.setVisibility(View.VISIBLE);

        //商家申请结果
        //- 显示商家申请结果
        flApplyStatus.setVisibility(View.VISIBLE);
        llResultReject.setVisibility(View.GONE);
        //- 商家申请结果状态显示 "审核通过，请留意业务员电话"
        tvApplyStatus.setText("审核通过，请留意业务员电话");

        //商家名称显示内容
        etShopName.setText(mchApplyEntity.getMchName());
        //- 不可输入
        etShopName.setEnabled(false);

        //- 地址填充 省市区
        String province = mchApplyEntity.getProvince();
        String city = mchApplyEntity.getCity();
        String district = mchApplyEntity.getDistrict();
        // Same province, city and district assembly as the under-review state, with the same
        // non-null province requirement.
        StringBuilder s = new StringBuilder(province);
        if (!TextUtils.isEmpty(city)) {
            s.append(" " + city);
        }
        if (!TextUtils.isEmpty(district)) {
            s.append(" " + district);
        }
        tvLocation.setText(s.toString());
        //- 隐藏地址箭头
        addressArrow.setVisibility(View.GONE);
        //- 具体设置地址为不可选
        tvLocation.setEnabled(false);
        //- 商家地址
        llLocation.setEnabled(false);
        // - 商家联系人姓名
        etContactName.setText(mchApplyEntity.getContactPerson());
        etContactName.setEnabled(false);
        //- 商家联系人电话
        etContactPhone.setText(mchApplyEntity.getContactPhone());
        etContactPhone.setEnabled(false);
        //底部不可见
        llBottom.setVisibility(View.GONE);
        // The bar and all three buttons are hidden, so an approved record offers no action.
        btnSubmit.setVisibility(View.GONE);
        btnCancel.setVisibility(View.GONE);
        btnResubmit.setVisibility(View.GONE);

    }

    //审核拒绝
    private void switchToRejectedState(MchApplyEntity mchApplyEntity) {
        //- 审核结果显示
        llApplyResult.setVisibility(View.VISIBLE);

        //商家申请结果
        //- 不显示商家申请结果
        flApplyStatus.setVisibility(View.GONE);
        // Rejected swaps the plain status text for the rejection block.
        llResultReject.setVisibility(View.VISIBLE);
        String reason = mchApplyEntity.getReviewContent();
        // An empty or null review content hides the reason line rather than showing the label with
        // nothing after it.
        if (TextUtils.isEmpty(reason)) {
            tvRejectReason.setVisibility(View.GONE);
        } else {
            tvRejectReason.setVisibility(View.VISIBLE);
            tvRejectReason.setText(String.format("驳回原因：%s", reason));
        }

        //商家信息
        //- 商家名称填充，可输入
        etShopName.setText(mchApplyEntity.getMchName());
        // Unlike the other record states, the rejected form is filled from the record and left
        // editable, so the user can correct it before resubmitting.
        etShopName.setEnabled(true);
        //- 地址填充，省市区；箭头显示；可以修改
        String province = mchApplyEntity.getProvince();
        String city = mchApplyEntity.getCity();
        String district = mchApplyEntity.getDistrict();
        // Same location assembly as the other record states; a null province throws here too.
        StringBuilder s = new StringBuilder(province);
        if (!TextUtils.isEmpty(city)) {
            s.append(" " + city);
        }
        if (!TextUtils.isEmpty(district)) {
            s.append(" " + district);
        }
        tvLocation.setText(s.toString());
        addressArrow.setVisibility(View.VISIBLE);
        tvLocation.setEnabled(true);
        // Re-enabling the row lets the picker replace the stored location, but only once isLoaded
        // is true.
        llLocation.setEnabled(true);

        //- 联系人姓名填充,可填写
        etContactName.setText(mchApplyEntity.getContactPerson());
        etContactName.setEnabled(true);
        //- 联系人电话填充，可填写
        etContactPhone.setText(mchApplyEntity.getContactPhone());
        etContactPhone.setEnabled(true);

        //底部重新申请按钮 可见，可用
        llBottom.setVisibility(View.VISIBLE);
        btnSubmit.setVisibility(View.GONE);
        btnCancel.setVisibility(View.GONE);
        btnResubmit.setVisibility(View.VISIBLE);
        // Resubmit is the only action offered for a rejected record; it goes to the presenter's
        // intentToResubmit.
        btnResubmit.setEnabled(true);

    }

    @Override
    public void onCancelSucceeded() {
        // Closes the screen once a cancellation succeeds.
        finish();
    }
}
