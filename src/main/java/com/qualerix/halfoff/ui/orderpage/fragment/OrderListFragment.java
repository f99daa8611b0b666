/*
 * Shows one tab's list of orders, driven by an injected presenter that this fragment both calls
 * and receives results from. After the first layout pass it subscribes the presenter. It asks the
 * presenter to refresh on resume, on becoming visible, on pull-to-refresh and from error-page
 * buttons, and to load more on scroll. The presenter answers through updateListData with a numeric
 * list type that decides whether rows are replaced, appended or kept, and whether load-more stays
 * enabled. Tapping the QR icon of a qualifying order stores it as pending and asks the presenter
 * for a code, which is shown in a dialog that a success callback swaps for a result dialog.
 */
package com.qualerix.halfoff.ui.orderpage.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qualerix.android.libcommon.dialog.QRCodeDialog;
import com.qualerix.android.libcommon.util.StringUtil;
import com.qualerix.android.libcommon.widget.EmptyLayout;
import com.qualerix.android.libcommon.widget.commonrefresh.SwipeRefreshAdapterView;
import com.qualerix.android.libcommon.widget.commonrefresh.SwipeRefreshRecyclerView;
import com.qualerix.android.libcommon.widget.recyclerview.itemdecoration.LinearOffsetsItemDecoration;
import com.qualerix.businessmodel.http.ttwz.entity.OrderInfo;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.contract.OrderListContract;
import com.qualerix.halfoff.di.component.AppComponent;
import com.qualerix.halfoff.di.component.DaggerOrderListComponent;
import com.qualerix.halfoff.di.module.OrderListModule;
import com.qualerix.halfoff.presenter.OrderListPresenter;
import com.qualerix.halfoff.ui.base.fragment.BaseFragment;
import com.qualerix.halfoff.ui.couponpage.UseCouponInfoEntity;
import com.qualerix.halfoff.ui.couponpage.dialog.VerifyCouponSuccessDialog;
import com.qualerix.halfoff.ui.orderpage.activity.OrderCouponDtlActivity;
import com.qualerix.halfoff.ui.orderpage.adapter.OrderEntity;
import com.qualerix.halfoff.ui.orderpage.adapter.OrderListAdapter;
import com.qualerix.halfoff.ui.share.activity.AppShareActivity;
import com.qualerix.halfoff.ui.shop.activity.ShopDtlActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.qiujuer.genius.kit.handler.Run;

/**
 * Implements the view contract and the refresh and load-more listeners of the shared refresh list,
 * so every user gesture ends in a presenter call.
 */
public class OrderListFragment extends BaseFragment implements OrderListContract.View
        , SwipeRefreshLayout.OnRefreshListener, SwipeRefreshAdapterView.OnListLoadListener{
    /**
     * Set by the Dagger component in setupActivityComponent and null before that.
     */
    @Inject
    OrderListPresenter mPresenter;

    @BindView(R.id.empty_layout)
    EmptyLayout emptyLayout;

    @BindView(R.id.rv_list)
    SwipeRefreshRecyclerView rvList;

    /**
     * Created by initRV only if it does not exist yet; updateListData calls initRV again when it
     * is still null.
     */
    private OrderListAdapter mAdapter;

    /**
     * 2表示已完成
     * 1表示待使用
     * 空字符串表示全部
     */
    private String extraType;

    /*------------------------------------验证 start--------------------------------*/
    private QRCodeDialog couponQRCodeVerifyDialog;
    /**
     * The order whose QR icon was last tapped, kept so that getPendingVerifyOrderInfo can hand it
     * back. Only clearPendingVerifyOrderInfo resets it.
     */
    private OrderInfo pendingVerifyOrderInfo;
    /*------------------------------------验证 end----------------------------------*/

    @Override
    public int getLayoutId() {
        return R.layout.frag_order_list;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // The module wraps this fragment as the contract view before mPresenter is injected.
        DaggerOrderListComponent
                .builder()
                .appComponent(appComponent)
                .orderListModule(new OrderListModule(this))
                .build().inject(OrderListFragment.this);
    }

    @Override
    public void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Reads the tab filter that the pager put under "orderType", later returned by
        // getExtraType. extras is used without a null check, so the fragment must be created with
        // arguments.
        extraType = extras.getString("orderType");
    }


    @Override
    public void initView(Bundle savedInstanceState, View mContentView) {
        initRV();
    }

    @Override
    public void initData() {
        // Defers the presenter subscription until the content view has been laid out once. The
        // listener removes itself, so onInitSubscribe runs a single time for each view.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mPresenter.onInitSubscribe(OrderListFragment.this);
                contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    public String getExtraType() {
        return extraType;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refreshes every time the fragment resumes, so coming back to this screen reloads the
        // list.
        mPresenter.refreshData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager can call this before injection, when mPresenter is still null; the check
        // avoids a crash then.
        if(isVisibleToUser && null != mPresenter){
            mPresenter.refreshData();
        }
    }

    @Override
    public void updateListData(List<OrderInfo> data, int listType) {
        //提前设置
        emptyLayout.setErrorType(2);
        // Covers a result that arrives before initView has set up the adapter.
        if(null == mAdapter){
            initRV();
        }
        // Wraps each OrderInfo for the adapter. A null data list yields an empty list, so the
        // append cases below then add nothing.
        List<OrderEntity> orderEntityList = new ArrayList<>();
        if(null != data){
            for(OrderInfo info: data){
                orderEntityList.add(new OrderEntity(info));
            }
        }

        // Types 1 to 4 end a pull-to-refresh and types 5 to 8 end a load-more. For example, type 3
        // replaces the rows and keeps load-more on, while type 6 appends the rows and turns
        // load-more off.
        switch (listType) {
            // Discards the rows even if data was passed, and shows an empty page with its own
            // message and image. Tapping that page sets error type 1 and refreshes.
            case 1:
                resetSwipeRefresh();
                mAdapter.setNewData(null);
                emptyLayout.setErrorType(3);
                emptyLayout.setErrorMessage("现在还没有待消费的订单哦，\n快去抢个名额吧！");
                emptyLayout.setErrorImag(R.mipmap.ic_used_coupon_empty);
                emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        emptyLayout.setErrorType(1);
                        mPresenter.refreshData();
                    }
                });
                break;
            case 2:
                resetSwipeRefresh();
                mAdapter.setNewData(orderEntityList);
                rvList.setEnabledLoad(false);
                break;
            case 3:
                resetSwipeRefresh();
                mAdapter.setNewData(orderEntityList);
                rvList.setEnabledLoad(true);
                break;

            // Keeps any rows already shown. The network error page with a reload button appears
            // only when the adapter holds no rows.
            case 4:
                resetSwipeRefresh();
                List<OrderEntity> adapterData = mAdapter.getData();
                if(null == adapterData || adapterData.size()<=0) {
                    emptyLayout.setErrorType(4);
                    emptyLayout.setErrorMessage("网络连接不可用");
                    emptyLayout.setOnActionBtnClickListener("重新加载", new EmptyLayout.OnActionBtnClickListener() {
                        @Override
                        public void onClick() {
                            mPresenter.refreshData();
                            emptyLayout.setErrorType(1);
                        }
                    });
                }
                break;
            // Ends load-more without adding rows and turns load-more off. Type 8 does the same but
            // leaves load-more on.
            case 5:
                resetSwipeLoadMore();
                rvList.setEnabledLoad(false);
                break;
            case 6:
                resetSwipeLoadMore();
                mAdapter.addData(orderEntityList);
                rvList.setEnabledLoad(false);
                break;
            case 7:
                resetSwipeLoadMore();
                mAdapter.addData(orderEntityList);
                rvList.setEnabledLoad(true);
                break;
            case 8:
                resetSwipeLoadMore();
                rvList.setEnabledLoad(true);
                break;
            default:
                break;
        }
    }


    private void resetSwipeRefresh(){
        rvList.setRefreshing(false);
    }

    private void resetSwipeLoadMore(){
        rvList.setLoading(false);
    }


    /**
     * Wires the adapter, a vertical layout manager, item spacing, the refresh and load listeners,
     * and the row click handlers.
     */
    private void initRV() {
        if(null == mAdapter){
            mAdapter = new OrderListAdapter();
        }
        // The adapter is bound to the inner RecyclerView of the refresh wrapper before it is
        // handed to the wrapper itself.
        mAdapter.bindToRecyclerView(rvList.getScrollView());
        rvList.setAdapter(mAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        rvList.setLayoutManager(layoutManager);
        LinearOffsetsItemDecoration decoration = new LinearOffsetsItemDecoration(1);
        decoration.setItemOffsets(getResources().getDimensionPixelOffset(R.dimen.x30));
        decoration.setOffsetEdge(true);
        rvList.getScrollView().addItemDecoration(decoration);

        // Starts the refresh indicator in the primary color and then stops it at once. The refresh
        // listener is attached only after these two calls.
        rvList.autoRefresh(R.color.colorPrimary);
        rvList.setRefreshing(false);
        rvList.setOnRefreshListener(this);
        rvList.setOnListLoadListener(this);


        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener(){

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    // A tap on the shop header opens the shop page for this order's branch id.
                    case R.id.ll_shop:
                        OrderEntity entity = mAdapter.getItem(position);
                        String branchId = entity.getOrderInfo().getBranchId();
                        intentToShopDtlPage(branchId);
                        break;
                    case R.id.iv_qr_code:
                        OrderEntity orderEntity = mAdapter.getItem(position);
                        if(null != orderEntity){
                            OrderInfo info = orderEntity.getOrderInfo();
                            // Only orders with exactly these type, order type and status values
                            // start verification; any other order ignores the tap. The order is
                            // stored before the presenter call so that getPendingVerifyOrderInfo
                            // can return it.
                            if(null != info  && info.getType() == 4
                                    && info.getOrderType() == 9
                                    && info.getOrderStatus() == 1){
                                pendingVerifyOrderInfo = info;
                                mPresenter.intentToShowVerifyQRCode();
                            }
                        }
                        break;
                }
            }
        });

        // A tap anywhere else on a row opens the order detail page, keyed by the order id.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderEntity orderEntity = mAdapter.getItem(position);
                if(null != orderEntity){
                    OrderInfo info = orderEntity.getOrderInfo();
                    intentToOrderDtlPage(info);
                }
            }
        });

    }

    private void intentToShopDtlPage(String branchId) {
        Intent intent = new Intent();
        intent.setClass(mActivity, ShopDtlActivity.class);
        intent.putExtra("branchId", branchId);
        startActivity(intent);
    }


    private void intentToOrderDtlPage(OrderInfo info) {
        Intent intent = new Intent();
        intent.setClass(mActivity, OrderCouponDtlActivity.class);
        intent.putExtra("orderId", info.getId());
        startActivity(intent);
    }

    /**
     * Shows the same empty-list error page as list type 4. It resets only the pull-to-refresh
     * indicator, not the load-more one.
     */
    @Override
    public void netWorkError() {
        resetSwipeRefresh();
        List<OrderEntity> adapterData = mAdapter.getData();
        if(null == adapterData || adapterData.size()<=0){
            emptyLayout.setErrorType(4);
            emptyLayout.setErrorMessage("网络连接不可用");
            emptyLayout.setOnActionBtnClickListener("重新加载", new EmptyLayout.OnActionBtnClickListener() {
                @Override
                public void onClick() {
                    mPresenter.refreshData();
                    emptyLayout.setErrorType(1);
                }
            });
        }
    }


    @Override
    public void onRefresh() {
        mPresenter.refreshData();
    }




    @Override
    public void onListLoad() {
        // The presenter answers a load-more request through updateListData with list types 5 to 8.
        mPresenter.loadMoreData();
    }


    @Override
    public OrderInfo getPendingVerifyOrderInfo() {
        return pendingVerifyOrderInfo;
    }

    @Override
    public void clearPendingVerifyOrderInfo() {
        pendingVerifyOrderInfo = null;
    }

    @Override
    public void showValifyQRCode(final String couponCode) {
        // A null or empty code shows no dialog.
        if(TextUtils.isEmpty(couponCode))return;
        // The existing dialog is reused only while it is showing. Otherwise a new one is built, so
        // a dismissed dialog is never reopened.
        if(null == couponQRCodeVerifyDialog || !couponQRCodeVerifyDialog.isShowing()){
            couponQRCodeVerifyDialog = new QRCodeDialog(mActivity);
        }
        // The tip text shows the code formatted with the arguments 4 and "-", while the QR is set
        // from the raw code.
        String formatCouponCode = StringUtil.formatStringWithDivider(couponCode, 4, "-");
        couponQRCodeVerifyDialog.setTipText(
                String.format("请向收银员出示二维码\n优惠码：%s",formatCouponCode));
        couponQRCodeVerifyDialog.setOriginText(couponCode,false);
        // Any dismissal stops the presenter's coupon usage checks, so closing the dialog ends
        // them.
        couponQRCodeVerifyDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                mPresenter.stopCheckingCouponUsageStatus();
            }
        });
        couponQRCodeVerifyDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                couponQRCodeVerifyDialog.setOriginText(couponCode,true);
                // The dialog becomes cancelable by an outside touch only 300 ms after it appears.
                // Before that, both cancel routes are switched off by the calls below.
                Run.getUiHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        couponQRCodeVerifyDialog.setCanceledOnTouchOutside(true);
                    }
                },300);
            }
        });
        couponQRCodeVerifyDialog.setCancelable(false);
        couponQRCodeVerifyDialog.setCanceledOnTouchOutside(false);
        couponQRCodeVerifyDialog.show();

    }

    @Override
    public void valifyCouponCodeSuccess(UseCouponInfoEntity usedCouponInfo) {
        // Acts only while the verify dialog is showing, so a success reported after the user
        // closed it shows nothing.
        if(null != couponQRCodeVerifyDialog && couponQRCodeVerifyDialog.isShowing()){
            couponQRCodeVerifyDialog.dismiss();

            showValifyCouponSucceededDlg(usedCouponInfo);

        }
    }

    private void showValifyCouponSucceededDlg(UseCouponInfoEntity usedCouponInfoEntity) {
        // Hosted on the child fragment manager. Share logs an analytics event, opens the share
        // screen and dismisses; confirm only dismisses.
        final VerifyCouponSuccessDialog verifyCouponSuccessDialog
                = VerifyCouponSuccessDialog.build(getChildFragmentManager(),usedCouponInfoEntity);
        verifyCouponSuccessDialog.setOnActionClickedListener(new VerifyCouponSuccessDialog.OnActionClickedListener() {
            @Override
            public void onShare() {
                MobclickAgent.onEvent(mActivity,"share_enter_verify");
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


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the onInitSubscribe call made from initData.
        mPresenter.onUnSubscribe();
    }

    @Override
    public void onAccessDeny() {
        // Clears all rows and shows a login prompt whose button opens the login page. Unlike the
        // other error paths, this does not reset either refresh indicator.
        mAdapter.setNewData(null);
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





}
