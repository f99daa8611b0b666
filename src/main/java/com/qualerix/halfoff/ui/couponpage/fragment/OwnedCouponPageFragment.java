/*
 * Shows the signed-in user's owned coupons in a list and runs the QR verification flow for a
 * coupon. The injected presenter pushes results into the OwnedCouponContract.View callbacks. List
 * data lands in the adapter, while logout, network failures, other load failures and an empty
 * result each reconfigure the single EmptyLayout that serves as the adapter's empty view. Tapping
 * a row's QR area asks the presenter for a code, which comes back through showQr; closing that
 * dialog tells the presenter to stop status checking, and useCouponSuccess swaps the dialog for a
 * success dialog. The presenter is subscribed in initData and unsubscribed in onDestroy, and the
 * list is requested again on every onResume.
 */
package com.qualerix.halfoff.ui.couponpage.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qualerix.android.libcommon.dialog.QRCodeDialog;
import com.qualerix.android.libcommon.util.StringUtil;
import com.qualerix.android.libcommon.widget.EmptyLayout;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.contract.OwnedCouponContract;
import com.qualerix.halfoff.di.component.AppComponent;
import com.qualerix.halfoff.di.component.DaggerOwnedCouponComponent;
import com.qualerix.halfoff.di.module.OwnedCouponModule;
import com.qualerix.halfoff.presenter.OwnedCouponPresenter;
import com.qualerix.halfoff.ui.base.fragment.BaseFragment;
import com.qualerix.halfoff.ui.couponloseefficacy.activity.CouponLoseEfficacyActivity;
import com.qualerix.halfoff.ui.couponpage.OwnedCouponEntity;
import com.qualerix.halfoff.ui.couponpage.UseCouponInfoEntity;
import com.qualerix.halfoff.ui.couponpage.UserCouponDtlActivity;
import com.qualerix.halfoff.ui.couponpage.WZCouponBoundDtlActivity;
import com.qualerix.halfoff.ui.couponpage.WZCouponNotBoundDtlActivity;
import com.qualerix.halfoff.ui.couponpage.adapter.OwnedCouponListAdapter;
import com.qualerix.halfoff.ui.couponpage.dialog.VerifyCouponSuccessDialog;
import com.qualerix.halfoff.ui.share.activity.AppShareActivity;
import com.qualerix.halfoff.ui.shop.activity.ShopListActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.qiujuer.genius.kit.handler.Run;

public class OwnedCouponPageFragment extends BaseFragment implements OwnedCouponContract.View {

    @Inject
    OwnedCouponPresenter presenter;

    RecyclerView rec_coupon;
    Button btnCheckLoseEfficacy;

    private EmptyLayout emptyLayout;
    private LinearLayout footerView;

    /**
     * Kept across showQr calls so that a dialog already on screen is updated in place instead of a
     * second one stacking on top; useCouponSuccess also reads it to decide whether a verification
     * is in progress.
     */
    private QRCodeDialog couponQRCodeVerifyDialog;

    /**
     * Only the initial backing list handed to the adapter; later setNewData calls give the adapter
     * a different list, so rows should be read through the adapter rather than this field.
     */
    private List<OwnedCouponEntity> couponInfoList = new ArrayList<>();
    OwnedCouponListAdapter ownedCouponListAdapter;

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        rec_coupon = (RecyclerView) view.findViewById(R.id.rec_coupon);

        // This one EmptyLayout is reused for every empty or error state; later callbacks change
        // its type, image, message and action button rather than creating new views.
        emptyLayout = new EmptyLayout(getContext());
        emptyLayout.setErrorImag(R.mipmap.ic_no_coupon);
        emptyLayout.setNoLoginTip("您还没有登录哦！请点击登录");
        emptyLayout.setLoadFailureTip("数据加载失败，请点击重试");
        emptyLayout.setNoDataContent("还没有券哦，快去领券吧！\t 点击查看失效券");

        ownedCouponListAdapter = new OwnedCouponListAdapter(couponInfoList, getContext());
        // With both flags false the library hides the header and footer while the empty view is
        // showing, so the expired-coupon footer button cannot be reached then; onGetCouponListSuc
        // gives the empty view its own button to the same page.
        ownedCouponListAdapter.setHeaderFooterEmpty(false, false);
        ownedCouponListAdapter.setEnableLoadMore(false);
        ownedCouponListAdapter.setEmptyView(emptyLayout);
        rec_coupon.setLayoutManager(new LinearLayoutManager(getContext()));
        rec_coupon.setAdapter(ownedCouponListAdapter);

        // Inflated with no parent and then added as the adapter footer, so it sits after the last
        // coupon row.
        footerView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.footer_owned_coupon, null);
        ownedCouponListAdapter.addFooterView(footerView);
        btnCheckLoseEfficacy = (Button) footerView.findViewById(R.id.btn_check_lose_efficacy);
        btnCheckLoseEfficacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentToLoseEfficacyPage();
            }
        });
        ownedCouponListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is cast to OwnedCouponEntity here; the detail branch reads the same
                // position through getData(), which yields the same entry.
                OwnedCouponEntity item = (OwnedCouponEntity) adapter.getItem(position);
                switch (view.getId()) {
                    // The left area of either row layout opens the detail page, while the QR area
                    // sends the coupon id and user coupon id to the presenter, whose answer
                    // arrives later in showQr.
                    case R.id.ll_left:
                    case R.id.rl_left:
                        intentToCouponDetailPage(ownedCouponListAdapter.getData().get(position));
                        break;
                    case R.id.ll_qr:
                    case R.id.rl_qr:
                        presenter.getQrCode(item.getCouponInfo()
                                .getId(), item.getCouponInfo()
                                .getUserCouponId());
                        break;
                    // Opens the shop list with an empty tag extra.
                    case R.id.btn_check_shop:
                        Intent intent = new Intent(getContext(), ShopListActivity.class);
                        intent.putExtra("tag", "");
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void showQr(final String code) {
        // A null or empty code from the presenter is dropped, so no dialog opens.
        if (TextUtils.isEmpty(code)) {
            return;
        }
        // A new dialog is created only when there is none or the old one is closed. If one is on
        // screen, it is reused and only its text and listeners are replaced; for example, a second
        // code arriving while the dialog shows updates that same dialog.
        if (couponQRCodeVerifyDialog == null || !couponQRCodeVerifyDialog.isShowing()) {
            couponQRCodeVerifyDialog = new QRCodeDialog(mActivity);
        }
        // The divided form with group size 4 is used only in the tip text; setOriginText always
        // receives the raw code.
        String formattedCode = StringUtil.formatStringWithDivider(code, 4, "-");
        couponQRCodeVerifyDialog.setTipText(String.format("请向收银员出示二维码\n优惠码：%s", formattedCode));
        couponQRCodeVerifyDialog.setOriginText(code, false);
        // Every dismissal, including the one in useCouponSuccess, calls stopStatusChecking, so
        // status checking ends whenever the dialog closes.
        couponQRCodeVerifyDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                presenter.stopStatusChecking();
            }
        });
        couponQRCodeVerifyDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The text is set again with true once the window is shown; the earlier call with
                // false fills the content before show.
                couponQRCodeVerifyDialog.setOriginText(code, true);
                // Allow dismissing by outside touch only after a short delay
                Run.getUiHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The runnable reads the field, so it acts on whatever dialog the field
                        // holds 300 ms later.
                        couponQRCodeVerifyDialog.setCanceledOnTouchOutside(true);
                    }
                }, 300);
            }
        });
        // The cancel flags are reset only for a dialog that is not yet visible, so a reused,
        // visible dialog keeps touch-outside cancel once the delayed task has enabled it.
        if (!couponQRCodeVerifyDialog.isShowing()) {
            couponQRCodeVerifyDialog.setCancelable(false);
            couponQRCodeVerifyDialog.setCanceledOnTouchOutside(false);
        }
        couponQRCodeVerifyDialog.show();
    }

    @Override
    public void useCouponSuccess(UseCouponInfoEntity couponInfoEntity) {
        // A success produces the success dialog only while the QR dialog is open. Dismissing it
        // here fires the dismiss listener, which stops status checking, and then the success
        // dialog is shown; if the user already closed the QR dialog, nothing is shown.
        if (couponQRCodeVerifyDialog != null && couponQRCodeVerifyDialog.isShowing()) {
            couponQRCodeVerifyDialog.dismiss();
            useCouponSuccessDlg(couponInfoEntity);
        }
    }

    @Override
    public void onUserLogout() {
        // setNewData(null) leaves the adapter with an empty list, so the empty view replaces the
        // rows; its action button then opens the login page.
        ownedCouponListAdapter.setNewData(null);
        emptyLayout.setErrorType(5);
        emptyLayout.setErrorImag(R.mipmap.ic_error_no_login);
        emptyLayout.setErrorMessage("您还没有登录哦!");
        emptyLayout.setOnActionBtnClickListener("立即登录", new EmptyLayout.OnActionBtnClickListener() {
            @Override
            public void onClick() {
                intentToLoginPage();
            }
        });
    }

    @Override
    public void onLoadContentDataErrorBsNetwork() {
        // The retry reloads through the presenter and switches the empty layout to type 1 at once,
        // before any result arrives.
        ownedCouponListAdapter.setNewData(null);
        emptyLayout.setErrorType(4);
        emptyLayout.setOnActionBtnClickListener("重新加载", new EmptyLayout.OnActionBtnClickListener() {
            @Override
            public void onClick() {
                presenter.getOwnedCouponList();
                emptyLayout.setErrorType(1);
            }
        });
    }

    @Override
    public void onLoadContentDataErrorBsOthers() {
        // Same retry flow as the network case, but with error type 6.
        ownedCouponListAdapter.setNewData(null);
        emptyLayout.setErrorType(6);
        emptyLayout.setOnActionBtnClickListener("重新加载", new EmptyLayout.OnActionBtnClickListener() {
            @Override
            public void onClick() {
                presenter.getOwnedCouponList();
                emptyLayout.setErrorType(1);
            }
        });
    }

    @Override
    public void onGetCouponFailure() {
        // Only the empty layout type changes; the adapter data and the action button are left as
        // they were.
        emptyLayout.setErrorType(6);
    }

    /**
     * Chooses the detail screen by item type. Type 5 sends getHalfCoupon to
     * WZCouponNotBoundDtlActivity, type 4 sends getCouponInfo to WZCouponBoundDtlActivity, and
     * every other type opens UserCouponDtlActivity with canDrawCoupon false; all three use the key
     * couponInfo.
     */
    private void intentToCouponDetailPage(OwnedCouponEntity coupon) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        if (coupon.getItemType() == 5) {
            intent.setClass(getContext(), WZCouponNotBoundDtlActivity.class);
            bundle.putSerializable("couponInfo", coupon.getHalfCoupon());
        } else if (coupon.getItemType() == 4) {
            bundle.putSerializable("couponInfo", coupon.getCouponInfo());
            intent.setClass(getContext(), WZCouponBoundDtlActivity.class);
        } else {
            intent.putExtra("canDrawCoupon", false);
            intent.setClass(getContext(), UserCouponDtlActivity.class);
            bundle.putSerializable("couponInfo", coupon.getCouponInfo());
        }
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void initData() {
        // Registers this fragment as the presenter's view; onDestroy undoes this before the
        // superclass teardown.
        presenter.onInitSubscribe(this);
    }

    @Override
    public void onDestroy() {
        presenter.onUnSubscribe();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_owned_page;
    }

    private void intentToLoseEfficacyPage() {
        Intent intent = new Intent();
        intent.setClass(getContext(), CouponLoseEfficacyActivity.class);
        startActivity(intent);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

        // Builds the component from the app component and a module holding this view, then injects
        // presenter; presenter stays null until this has run.
        DaggerOwnedCouponComponent.builder()
                .appComponent(appComponent)
                .ownedCouponModule(new OwnedCouponModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void setCouponList(List<OwnedCouponEntity> newCouponInfoList) {
        // replaceData swaps the rows without the empty-state setup that onGetCouponListSuc
        // performs.
        ownedCouponListAdapter.replaceData(newCouponInfoList);
    }

    @Override
    public void onGetCouponListSuc(List<OwnedCouponEntity> newCouponListData) {
        // Inside the adapter a null list becomes an empty one, so the size check below covers null
        // as well. For example, null or an empty list both set type 3, the no-coupon image and
        // message, and a button to the expired-coupons page.
        ownedCouponListAdapter.setNewData(newCouponListData);
        if (ownedCouponListAdapter.getData().size() == 0) {
            emptyLayout.setErrorType(3);
            emptyLayout.setErrorImag(R.mipmap.ic_no_coupon);
            emptyLayout.setErrorMessage("还没有券哦，快去领券吧！");
            emptyLayout.setOnActionBtnClickListener("查看失效券", new EmptyLayout.OnActionBtnClickListener() {
                @Override
                public void onClick() {
                    intentToLoseEfficacyPage();
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from a detail or share screen refreshes the list.
        presenter.getOwnedCouponList();
    }

    private void useCouponSuccessDlg(UseCouponInfoEntity couponInfoEntity) {
        // The dialog is built through the fragment manager with the usage info. Share logs the
        // share_enter_verify analytics event, opens the share page and closes the dialog, while
        // confirm only closes it.
        final VerifyCouponSuccessDialog verifyCouponSuccessDialog = VerifyCouponSuccessDialog.build(getFragmentManager(), couponInfoEntity);
        verifyCouponSuccessDialog.setOnActionClickedListener(new VerifyCouponSuccessDialog.OnActionClickedListener() {
            @Override
            public void onShare() {
                MobclickAgent.onEvent(getContext(), "share_enter_verify");
                Intent intent = new Intent(mActivity, AppShareActivity.class);
                startActivity(intent);
                verifyCouponSuccessDialog.dismiss();
            }

            @Override
            public void onConfirm() {
                verifyCouponSuccessDialog.dismiss();
            }
        });
        verifyCouponSuccessDialog.show();
    }

}
