/*
 * Shows one list of shops, either subscribed shops or favourites depending on the pageType extra,
 * and lets the user select and remove entries. The injected presenter loads and pages the data and
 * pushes each result back through updateListData, whose numeric code decides whether the list is
 * replaced, appended or emptied and whether load-more stays enabled. An edit mode, switched by the
 * edit and complete buttons, changes an item tap from opening the shop details into toggling its
 * check. getCheckedBranchId turns the checks into a comma-joined id string, and onDelSuc prunes
 * the list after a delete succeeds. Data is requested in initData and again on every resume.
 */
package com.qualerix.halfoff.ui.mepage.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qualerix.android.libcommon.dialog.simplealertdialog.SimpleAlertDialog;
import com.qualerix.android.libcommon.util.DensityUtil;
import com.qualerix.android.libcommon.util.DeviceUtils;
import com.qualerix.android.libcommon.util.statusbar.StatusBarCompat;
import com.qualerix.android.libcommon.widget.EmptyLayout;
import com.qualerix.android.libcommon.widget.commonrefresh.SwipeRefreshAdapterView;
import com.qualerix.android.libcommon.widget.commonrefresh.SwipeRefreshRecyclerView;
import com.qualerix.businessmodel.http.ttwz.entity.ShopSubscribeNotifyInfo;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.contract.ShopSubscribeContract;
import com.qualerix.halfoff.di.component.AppComponent;
import com.qualerix.halfoff.di.component.DaggerShopSubscribeNotifyComponent;
import com.qualerix.halfoff.di.module.ShopSubscribeNotifyModule;
import com.qualerix.halfoff.presenter.ShopSubscribeNotifyPresenter;
import com.qualerix.halfoff.ui.base.activity.BaseActivity;
import com.qualerix.halfoff.ui.base.dialog.WarningConfirmDialogCallback;
import com.qualerix.halfoff.ui.mepage.adapter.ShopSubscribeAdapter;
import com.qualerix.halfoff.ui.shop.activity.ShopDtlActivity;

import java.util.List;

import javax.inject.Inject;

public class ShopSubscribeNotifyActivity extends BaseActivity implements ShopSubscribeContract.View, SwipeRefreshAdapterView.OnListLoadListener {

    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.rl_back) RelativeLayout rlBack;
    @BindView(R.id.title_container) LinearLayout titleContainer;
    @BindView(R.id.rcl_swipe_shop) SwipeRefreshRecyclerView swipeRefresh;
    @BindView(R.id.btn_del) Button btnDel;
    @BindView(R.id.btn_complete) Button btnComplete;
    @BindView(R.id.ll_status_edit) LinearLayout llStatusEdit;
    @BindView(R.id.btn_edit) Button btnEdit;

    /**
     * Filled in by the Dagger component built in setupActivityComponent, so no presenter call
     * works before that injection has run.
     */
    @Inject ShopSubscribeNotifyPresenter mPresenter;
    private ShopSubscribeAdapter mAdapter;
    private EmptyLayout emptyLayout;
    /**
     * The edit button's original text colours, kept so that cases 2 and 3 of updateListData can
     * restore them after case 1 or onDelSuc has greyed the button.
     */
    private ColorStateList editTextColors;
    /**
     * A value of 1 selects the subscribed-shop texts; any other value, including 0, selects the
     * favourites texts.
     */
    private int extraPageType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_subscribe_notify_shop_list;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Passes this activity to the module as its view and then injects mPresenter into it.
        DaggerShopSubscribeNotifyComponent.builder()
                .appComponent(appComponent)
                .shopSubscribeNotifyModule(new ShopSubscribeNotifyModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void getBundleExtras(Bundle extras) {
        // Bundle.getInt returns 0 when pageType is absent, and 0 falls into the favourites branch
        // of initView.
        extraPageType = extras.getInt("pageType");
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // page type 1: subscribed shops, otherwise: favourites
        if (extraPageType == 1) {
            tvTitle.setText("\u5df2\u8ba2\u9605\u5e97\u94fa");
            btnDel.setText("\u53d6\u6d88\u8ba2\u9605");
        } else {
            tvTitle.setText("\u6211\u7684\u6536\u85cf");
            btnDel.setText("\u5220\u9664");
        }
        // With a translucent status bar the content is drawn underneath it, so setUpTitleBar adds
        // the status bar height to the title bar and pads its top by that amount.
        StatusBarCompat.translucentStatusBar(this);

        setUpTitleBar();
        initRV();
        // Read after the layout is bound and before any list result has greyed the button, so the
        // default colours are the ones captured.
        editTextColors = btnEdit.getTextColors();
    }

    private void initRV() {
        // The null check lets updateListData call initRV again without replacing an adapter that
        // already holds data.
        if (mAdapter == null) {
            mAdapter = new ShopSubscribeAdapter();
        }
        // Load-more requests arrive at onListLoad through this listener and are passed on to the
        // presenter.
        swipeRefresh.setOnListLoadListener(this);
        swipeRefresh.setEnabled(false);
        swipeRefresh.setLayoutManager(new LinearLayoutManager(this));
        swipeRefresh.setAdapter(mAdapter);
        // When the adapter is not showing check boxes, a tap opens ShopDtlActivity with the item's
        // branch id under "branchId". In edit mode the same tap only toggles that row's check
        // state.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShopSubscribeNotifyInfo subscribeNotifyInfo
                        = (ShopSubscribeNotifyInfo) adapter.getData().get(position);
                if (!mAdapter.isShowCheck()) {
                    Intent intent = new Intent();
                    intent.setClass(ShopSubscribeNotifyActivity.this, ShopDtlActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("branchId", subscribeNotifyInfo.getBranchID());
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    mAdapter.setItemCheckorUncheck(position);
                }
            }
        });
        // Until the first result arrives, the empty view shows error type 1 with the loading text;
        // updateListData replaces this state.
        emptyLayout = new EmptyLayout(this);
        emptyLayout.setErrorType(1);
        emptyLayout.setErrorMessage(R.string.brvah_loading);
        mAdapter.setEmptyView(emptyLayout);
    }

    private void setUpTitleBar() {
        // Example: if dip2px returns 168 and the status bar is 72 px, the container becomes 240 px
        // tall with 72 px of top padding. This keeps the title row itself at 168 px.
        int titleHeight = DensityUtil.dip2px(getBaseContext(), 56.0F);
        int statusBarHeight = 0;
        // Below API 19 the status bar height stays 0, so the container keeps just the title height
        // and gets no padding.
        if (Build.VERSION.SDK_INT>=19) {
            statusBarHeight = DeviceUtils.getStatusBarHeight(getBaseContext());
        }
        ViewGroup.LayoutParams layoutParams = titleContainer.getLayoutParams();
        layoutParams.height = titleHeight + statusBarHeight;
        titleContainer.setLayoutParams(layoutParams);
        titleContainer.setPadding(0, statusBarHeight, 0, 0);
    }

    @Override
    public void initData() {
        mPresenter.onInitSubscribe(this);
    }

    //分页加载
    @Override
    public void onListLoad() {
        mPresenter.loadMoreData();
    }

    //展示列表,num 1空，2有数据但是不能加载数据，3有数据而且可以加载更多
    //4,加载完毕，5加载错误，6加载没有更多数据，7加载更多成功（图层变换：空，成功，回复）
    @Override
    public void updateListData(List<ShopSubscribeNotifyInfo> listData, int num) {
        // Every result first moves the empty view away from the loading state, and only case 1
        // then sets the empty text and image.
        emptyLayout.setErrorType(2);
        if (mAdapter == null)
            initRV();
        // Cases 1 to 4 end a refresh and cases 5 to 8 end a load-more. Cases 2 and 3 both replace
        // the list but differ in whether more pages may be loaded. Cases 6 and 7 append pages in
        // the same way. Case 5 stops paging without adding data. Case 8 re-enables paging without
        // adding data.
        switch (num) {
            case 1:
                resetSwipeRefresh();
                mAdapter.setNewData(null);
                emptyLayout.setErrorType(3);
                if (extraPageType == 1) {
                    emptyLayout.setErrorMessage(R.string.no_notify_tip);
                } else {
                    emptyLayout.setErrorMessage(R.string.no_subscribe_tip);
                }
                emptyLayout.setErrorImag(R.mipmap.ic_no_subscribe_shop);
                // With nothing to edit, the edit button is disabled and drawn in the divider
                // colour until a later case 2 or 3 restores it.
                btnEdit.setEnabled(false);
                btnEdit.setTextColor(getResources().getColor(R.color.list_divider));
                break;
            case 2:
                resetSwipeRefresh();
                btnEdit.setEnabled(true);
                btnEdit.setTextColor(editTextColors);
                mAdapter.setNewData(listData);
                swipeRefresh.setEnabledLoad(false);
                break;
            case 3:
                resetSwipeRefresh();
                btnEdit.setEnabled(true);
                btnEdit.setTextColor(editTextColors);
                mAdapter.setNewData(listData);
                swipeRefresh.setEnabledLoad(true);
                break;
            case 4:
                resetSwipeRefresh();
                break;
            case 5:
                resetSwipeLoadMore();
                swipeRefresh.setEnabledLoad(false);
                break;
            case 6:
                resetSwipeLoadMore();
                mAdapter.addData(listData);
                swipeRefresh.setEnabledLoad(false);
                break;
            case 7:
                resetSwipeLoadMore();
                mAdapter.addData(listData);
                swipeRefresh.setEnabledLoad(true);
                break;
            case 8:
                resetSwipeLoadMore();
                swipeRefresh.setEnabledLoad(true);
                break;
        }
    }

    private void resetSwipeRefresh() {
        swipeRefresh.setRefreshing(false);
    }

    private void resetSwipeLoadMore() {
        swipeRefresh.setLoading(false);
    }

    @Override
    public String getCheckedBranchId() {
        // Example: if the checked items have ids a and b, the loop builds "a,b," and the trim
        // below returns "a,b". If nothing is checked, the result is an empty string.
        String branchIds = "";
        for (ShopSubscribeNotifyInfo shopSubscribeNotifyInfo : mAdapter.getData()) {
            if (shopSubscribeNotifyInfo.isChecked()) {
                branchIds += shopSubscribeNotifyInfo.getBranchID() + ",";
            }
        }
        // The guard skips the substring when no item is checked, so an empty string never causes a
        // negative end index.
        if (branchIds.length() > 0)
            branchIds = branchIds.substring(0, branchIds.length() - 1);
        return branchIds;
    }

    @Override
    public void onDelSuc() {
        //删除成功
        mAdapter.delChecked();
        // After the checked rows are removed, an empty list gets the same empty state as case 1
        // and also leaves edit mode. A non-empty list stays in edit mode so the user can remove
        // more.
        if (mAdapter.getData().size() == 0) {
            emptyLayout.setErrorType(3);
            if (extraPageType == 1) {
                emptyLayout.setErrorMessage(R.string.no_notify_tip);
            } else {
                emptyLayout.setErrorMessage(R.string.no_subscribe_tip);
            }
            emptyLayout.setErrorImag(R.mipmap.ic_no_subscribe_shop);
            btnEdit.setEnabled(false);
            btnEdit.setTextColor(getResources().getColor(R.color.list_divider));
            llStatusEdit.setVisibility(View.GONE);
            btnEdit.setVisibility(View.VISIBLE);
            mAdapter.showCheck(false);
        }
    }

    @OnClick({R.id.rl_back, R.id.btn_del, R.id.btn_complete, R.id.btn_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_del://删除
                // The delete button does not touch the list itself. Rows are removed only when
                // onDelSuc is called back.
                mPresenter.cancelSubmit();
                break;
            case R.id.btn_complete://完成
                // Complete and edit swap the action bar and the edit button and toggle check boxes
                // on the adapter. This also decides what an item tap does.
                llStatusEdit.setVisibility(View.GONE);
                btnEdit.setVisibility(View.VISIBLE);
                mAdapter.showCheck(false);
                break;
            case R.id.btn_edit://编辑
                llStatusEdit.setVisibility(View.VISIBLE);
                btnEdit.setVisibility(View.GONE);
                mAdapter.showCheck(true);
                break;
        }
    }

    @Override
    public void showWarningDialog(String titleStr, String contentStr, String okStr, String cancelStr, boolean canceledOnTouchOutside, final WarningConfirmDialogCallback callback) {
        getSimpleAlertDialog().setContentText(contentStr).setSubmitText(okStr)
                .setSubmitClickListener(new SimpleAlertDialog.OnSimpleAlertClickListener() {
                    @Override
                    public void onClick(SimpleAlertDialog sweetAlertDialog) {
                        if (callback != null)
                            callback.onConfirm();
                        sweetAlertDialog.dismiss();
                    }
                }).setCancelText(cancelStr).setCancelClickListener(new SimpleAlertDialog.OnSimpleAlertClickListener() {
            @Override
            public void onClick(SimpleAlertDialog sweetAlertDialog) {
                if (callback != null)
                    callback.onCancel();
                sweetAlertDialog.dismiss();
            }
        }).changeAlertType(1).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including the first start, so the list is
        // reloaded each time the page becomes visible.
        mPresenter.refreshData();
    }

    @Override
    public int getExtraPageType() {
        return extraPageType;
    }
}
