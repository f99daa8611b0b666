/*
 * Shows the notification message list, with pull-to-refresh, load-more, a switch for receiving
 * notifications and a button to clear messages; all data work goes to the injected
 * MsgCenterPresenter. setupActivityComponent injects the presenter, initView builds the title bar,
 * switch listener and list, and initData hands this view to the presenter. Results come back
 * through updateListData, where an int code decides whether the list is replaced, appended or
 * emptied and which spinner stops. A tapped item is stored in pendingClickNotifyMsg before the
 * presenter is asked to mark it read, so the presenter can read it back through
 * getPendingClickNotifyMsg.
 */
package com.qualerix.halfoff.ui.newspage.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.qualerix.android.libcommon.util.DensityUtil;
import com.qualerix.android.libcommon.util.DeviceUtils;
import com.qualerix.android.libcommon.util.statusbar.StatusBarCompat;
import com.qualerix.android.libcommon.widget.EmptyLayout;
import com.qualerix.android.libcommon.widget.SwitchButton;
import com.qualerix.android.libcommon.widget.commonrefresh.SwipeRefreshAdapterView;
import com.qualerix.android.libcommon.widget.commonrefresh.SwipeRefreshRecyclerView;
import com.qualerix.businessmodel.http.ttwz.entity.NotifyMsg;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.contract.MsgCenterContract;
import com.qualerix.halfoff.di.component.AppComponent;
import com.qualerix.halfoff.di.component.DaggerMsgCenterComponent;
import com.qualerix.halfoff.di.module.MsgCenterModule;
import com.qualerix.halfoff.presenter.MsgCenterPresenter;
import com.qualerix.halfoff.ui.base.activity.BaseActivity;
import com.qualerix.halfoff.ui.mepage.activity.ShopSubscribeNotifyActivity;
import com.qualerix.halfoff.ui.newspage.adapter.NewsListAdapter;

import java.util.List;

import javax.inject.Inject;

import net.qiujuer.genius.kit.handler.Run;

/**
 * 消息通知页面
 */
public class MsgCenterActivity extends BaseActivity implements MsgCenterContract.View,
        SwipeRefreshAdapterView.OnListLoadListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * These views are assigned from the layout by MsgCenterActivity_ViewBinding, and unbind sets
     * them back to null.
     */
    @BindView(R.id.title_container)
    LinearLayout titleContainer;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.sb_notify)
    SwitchButton sbNotify;
    @BindView(R.id.ll_subscribe_shop_list)
    LinearLayout llSubscribeShopList;
    @BindView(R.id.empty_layout)
    EmptyLayout emptyLayout;
    @BindView(R.id.rv_msg)
    SwipeRefreshRecyclerView newsRecyclerView;
    @BindView(R.id.btn_clear_msg)
    Button btnClearMsg;
    /**
     * Assigned by MsgCenterActivity_MembersInjector through the component built in
     * setupActivityComponent; every listener in this class forwards to it, so it must be set
     * before any of them fires.
     */
    @Inject
    MsgCenterPresenter mPresenter;

    private NewsListAdapter mAdapter;
    /**
     * Holds the last tapped item for the presenter to fetch. It stays null until the first tap and
     * is never cleared here.
     */
    private NotifyMsg pendingClickNotifyMsg = null;
    /**
     * Kept in a field so setIsReceiveMsgNotify can detach this exact listener and reattach it
     * later.
     */
    private SwitchButton.OnCheckedChangeListener onNotifyCheckedChangeListener;


    @Override
    public void initView(Bundle savedInstanceState, View view) {
        StatusBarCompat.translucentStatusBar(this);
        setUpTitleBar();
        tvTitle.setText("消息");
        // A toggle of the switch maps checked to setOpenNotifyOn and unchecked to
        // setOpenNotifyOff.
        onNotifyCheckedChangeListener = new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton button, boolean isChecked) {
                if(isChecked){
                    mPresenter.setOpenNotifyOn();
                }else {
                    mPresenter.setOpenNotifyOff();
                }
            }
        };
        sbNotify.setOnCheckedChangeListener(onNotifyCheckedChangeListener);
        initMsgRV();
    }

    /**
     * Called from initView, and again from updateListData if mAdapter is still null, so a
     * presenter callback always finds an adapter.
     */
    private void initMsgRV() {
        //适配器挂载到列表
        mAdapter = new NewsListAdapter();
        mAdapter.bindToRecyclerView(newsRecyclerView.getScrollView());
        newsRecyclerView.setAdapter(mAdapter);
        newsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                pendingClickNotifyMsg = mAdapter.getItem(position);
                // The presenter receives no argument here; it is expected to call
                // getPendingClickNotifyMsg to learn which item was tapped.
                mPresenter.intentTagMsgRead();
            }
        });
        //设置加载器颜色
        newsRecyclerView.autoRefresh(R.color.colorPrimary);
        //设置刷新、加载更多监听
        newsRecyclerView.setOnRefreshListener(this);
        // This activity handles both load-more (onListLoad) and pull-to-refresh (onRefresh), and
        // each simply forwards to the presenter.
        newsRecyclerView.setOnListLoadListener(this);
    }

    /**
     * 设置标题栏
     */
    private void setUpTitleBar() {
        // The bar height is 56dp in pixels plus the status bar. For example, if dip2px gives 168
        // and the status bar is 72px, the container becomes 240px tall with 72px of top padding,
        // so its content sits below the translucent status bar.
        int mActionBarHeight = DensityUtil.dip2px(getBaseContext(), 56.0F);
        // Below KITKAT the status bar gets no room, so the height is just the 56dp bar and the top
        // padding is 0.
        int statusBarHeight = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? DeviceUtils.getStatusBarHeight(getBaseContext()) : 0;
        ViewGroup.LayoutParams params = titleContainer.getLayoutParams();
        params.height = mActionBarHeight + statusBarHeight;
        titleContainer.setLayoutParams(params);
        titleContainer.setPadding(0, statusBarHeight, 0, 0);
    }

    @Override
    public void initData() {
        // Passes this view to the presenter to start loading.
        mPresenter.onInitSubscribe(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_msg_center;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // The module receives this activity as its view, then inject assigns mPresenter.
        DaggerMsgCenterComponent.builder()
                .appComponent(appComponent)
                .msgCenterModule(new MsgCenterModule(this))
                .build()
                .inject(this);
    }


    @OnClick({R.id.rl_back, R.id.btn_clear_msg, R.id.ll_subscribe_shop_list})
    public void onViewClick(View view) {
        // Ignores a click that isFastClick reports as too soon after the previous one.
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_clear_msg:
                mPresenter.clearMsg();
                break;
            case R.id.ll_subscribe_shop_list:
                Intent intent = new Intent(this, ShopSubscribeNotifyActivity.class);
                intent.putExtra("pageType", 1);
                startActivity(intent);
                break;
        }

    }

    /**
     * The refresh codes 1 to 4 stop the pull-to-refresh spinner and the load-more codes 5 to 8
     * stop the load-more spinner. Codes 2 and 3 replace the data, while 6 and 7 append it.
     * articleList is unused for codes 1, 4, 5 and 8, and any other code changes only the clear
     * button state.
     */
    @Override
    public void updateListData(List<NotifyMsg> articleList, int type) {
        emptyLayout.setErrorType(2);//隐藏emptyLayout
        if (mAdapter == null) {
            initMsgRV();
        }
        switch (type) {
            case 1://取消并清空列表
                resetSwipeRefresh();
                mAdapter.setNewData(null);
                emptyLayout.setErrorType(3);
                emptyLayout.setErrorMessage("您还没有新的消息哦！");
                emptyLayout.setErrorImag(R.mipmap.ic_msg_center_empty);
                // Tapping the empty layout retries by asking the presenter for a refresh.
                emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        emptyLayout.setErrorType(1);
                        mPresenter.refreshData();
                    }
                });
                break;
            case 2://首次正常数据加载方式
                resetSwipeRefresh();
                mAdapter.setNewData(articleList);
                // Case 2 has no further pages, so load-more is turned off; case 3 turns it on
                // instead.
                newsRecyclerView.setEnabledLoad(false);
                break;
            case 3://首次正常数据加载方式,有更多
                resetSwipeRefresh();
                mAdapter.setNewData(articleList);
                newsRecyclerView.setEnabledLoad(true);
                break;
            case 4://取消刷新
                resetSwipeRefresh();
                break;
            case 5://无数据加载更多
                resetSwipeLoadMore();
                newsRecyclerView.setEnabledLoad(false);
                break;
            case 6://加载更多数据，无更多
                resetSwipeLoadMore();
                mAdapter.addData(articleList);
                newsRecyclerView.setEnabledLoad(false);
                break;
            case 7://加载更多数据，有更多
                resetSwipeLoadMore();
                mAdapter.addData(articleList);
                newsRecyclerView.setEnabledLoad(true);
                break;
            case 8://取消加载更多数据
                resetSwipeLoadMore();
                // After a cancelled load-more, load-more stays enabled so the user can pull again.
                newsRecyclerView.setEnabledLoad(true);
                break;
            default:
                break;
        }
        //根据列表数据是否为空来控制“清除消息”按钮状态
        List<NotifyMsg> data = mAdapter.getData();
        // For example, after case 1 the list is empty and the button is disabled; after case 6
        // appends 5 items to 10 it holds 15 and the button is enabled.
        if(data.isEmpty()){
            btnClearMsg.setEnabled(false);
        }else{
            btnClearMsg.setEnabled(true);
        }
    }

    private void resetSwipeRefresh(){
        newsRecyclerView.setRefreshing(false);
    }

    private void resetSwipeLoadMore(){
        newsRecyclerView.setLoading(false);
    }

    @Override
    public NotifyMsg getPendingClickNotifyMsg() {
        return pendingClickNotifyMsg;
    }

    @Override
    public void setIsReceiveMsgNotify(boolean isReceive) {
        //设置开关状态时先移除监听，避免触发回调，延时后再恢复监听
        sbNotify.setOnCheckedChangeListener(null);
        // With the listener detached, setChecked does not send the presenter's own state back to
        // it as a new on/off request.
        sbNotify.setChecked(isReceive);
        // The listener is reattached 400 ms later on the UI handler. A user toggle inside that
        // window is not forwarded to the presenter.
        Run.getUiHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                sbNotify.setOnCheckedChangeListener(onNotifyCheckedChangeListener);
            }
        }, 400);
    }

    @Override
    public void onListLoad() {
        mPresenter.loadMoreData();
    }

    @Override
    public void onRefresh() {
        mPresenter.refreshData();
    }
}
