/*
 * Lists coupons the user can still receive and routes taps on them either to a receive page or,
 * after a login check, to the share page. The injected presenter loads data on every onResume and
 * reports back through WaitReceiveContract.View. Rows go into ToReceiveAdapter, while access
 * denial and load failures set the EmptyLayout taken from the layout file. The presenter also
 * hands over rule and backInfo strings, which are kept in fields.
 */
package com.qualerix.halfoff.ui.couponpage.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qualerix.android.libcommon.widget.EmptyLayout;
import com.qualerix.businessmodel.entity.ToReceiveCoupon;
import com.qualerix.businessmodel.preferences.TtwzAccountPreference;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.contract.WaitReceiveContract;
import com.qualerix.halfoff.di.component.AppComponent;
import com.qualerix.halfoff.di.component.DaggerWaitReceiveComponent;
import com.qualerix.halfoff.di.module.WaitReceiveModule;
import com.qualerix.halfoff.presenter.WaiteReceivePresenter;
import com.qualerix.halfoff.ui.base.fragment.BaseFragment;
import com.qualerix.halfoff.ui.couponpage.GetHalfCouponActivity;
import com.qualerix.halfoff.ui.couponpage.adapter.ToReceiveAdapter;
import com.qualerix.halfoff.ui.share.activity.AppShareActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import javax.inject.Inject;

public class WaitReceiveCouponPageFragment extends BaseFragment implements WaitReceiveContract.View{

    @Inject
    WaiteReceivePresenter mPresenter;

    @Inject
    TtwzAccountPreference ttwzAccountPreference;

    RecyclerView recCoupon;
    private EmptyLayout emptyLayout;

    private ToReceiveAdapter mAdapter;

    private String rule;
    private String backInfo;


    @Override
    public void initView(Bundle savedInstanceState, View view) {
        recCoupon = (RecyclerView) view.findViewById(R.id.rec_coupon);
        // The empty layout here comes from the inflated layout; it is not built in code and
        // attached to the adapter.
        emptyLayout = (EmptyLayout) view.findViewById(R.id.empty_layout);
        emptyLayout.setErrorImag(R.mipmap.ic_no_coupon);

        initCouponRV();
    }

    @Override
    public void initData() {

    }

    private void initCouponRV() {
        mAdapter = new ToReceiveAdapter();
        recCoupon.setLayoutManager(new LinearLayoutManager(getContext()));
        // bindToRecyclerView also sets the adapter on the RecyclerView, so no separate setAdapter
        // call is needed.
        mAdapter.bindToRecyclerView(recCoupon);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ToReceiveCoupon coupon = (ToReceiveCoupon) adapter.getData().get(position);
                // On the button, type 1 opens the receive page, and type 2 opens sharing only when
                // the stored login info is valid, otherwise the login prompt; any other type does
                // nothing. A tap on the detail area always opens the receive page.
                int type = coupon.getType();
                if (view.getId() == R.id.btn) {
                    if (type == 1){
                        intentToCouponDetailPage(coupon);
                    }else if (type == 2){
                        if (ttwzAccountPreference.checkLonInfoValidate()) {
                            intentToSharePage();
                        } else {
                            showLoginTipDlg();
                        }
                    }
                } else if (view.getId() == R.id.ll_coupon_dtl) {
                    intentToCouponDetailPage(coupon);
                }
            }
        });
    }

    private void intentToSharePage() {
        MobclickAgent.onEvent(getContext(), "share_enter_coupon");
        Intent intent = new Intent();
        intent.setClass(getContext(), AppShareActivity.class);
        startActivity(intent);
    }

    private void intentToCouponDetailPage(ToReceiveCoupon coupon){
        // Only the coupon's type is passed to GetHalfCouponActivity, not the coupon itself.
        Intent intent = new Intent(getContext(),GetHalfCouponActivity.class);
        intent.putExtra("toReceiveCouponType",coupon.getType());
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment resumes; results arrive in onGetCouponSuc or in one of
        // the failure callbacks.
        mPresenter.getCoupon();
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_wait_receive_page;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Injects mPresenter and ttwzAccountPreference; the click handler reads the preference, so
        // injection must have run before any tap.
        DaggerWaitReceiveComponent.builder()
                .appComponent(appComponent)
                .waitReceiveModule(new WaitReceiveModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onGetCouponSuc(List<ToReceiveCoupon> newCouponInfoList) {
        // Type 2 is set before the data on every success, including an empty list.
        emptyLayout.setErrorType(2);
        mAdapter.setNewData(newCouponInfoList);
    }

    @Override
    public void setRule(String rule) {
        this.rule = rule;
    }

    @Override
    public void setBackInfo(String backInfo) {
        this.backInfo = backInfo;
    }

    @Override
    public void onAccessDeny() {
        // Only the empty layout type changes; the current rows stay in the adapter.
        emptyLayout.setErrorType(5);
    }

    @Override
    public void onLoadContentDataErrorBsNetwork() {
        // Clears the rows; the retry then calls getCoupon again and sets type 1 at once while the
        // result is pending.
        mAdapter.setNewData(null);
        emptyLayout.setErrorType(4);
        emptyLayout.setOnActionBtnClickListener("重新加载", new EmptyLayout.OnActionBtnClickListener() {
            @Override
            public void onClick() {
                mPresenter.getCoupon();
                emptyLayout.setErrorType(1);
            }
        });
    }

    @Override
    public void onLoadContentDataErrorBsOthers() {
        // Same retry flow as the network case, with error type 6.
        mAdapter.setNewData(null);
        emptyLayout.setErrorType(6);
        emptyLayout.setOnActionBtnClickListener("重新加载", new EmptyLayout.OnActionBtnClickListener() {
            @Override
            public void onClick() {
                mPresenter.getCoupon();
                emptyLayout.setErrorType(1);
            }
        });
    }

    @Override
    public void onLoadDataFailure() {
        emptyLayout.setErrorType(6);
    }
}
