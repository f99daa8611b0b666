/*
 * Shows the newcomer coupon list and lets the user claim one coupon or all of them through the
 * injected NewcomerGiftPresenter. Dagger fills mPresenter in setupActivityComponent, initView
 * builds the title bar and list, and onResume asks the presenter to subscribe, which later calls
 * back loadNewComerGiftList with the gifts. For a single claim, the tapped gift is stored in
 * pendingObtainNewComerGift before drawSingleCoupon is called, and the presenter reads it back
 * through getPendingDrawingGiftItem, so that field must be set first.
 */
package com.qualerix.halfoff.ui.newcomergift.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.qualerix.businessmodel.http.ttwz.entity.NewComerGift;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.contract.NewcomerGiftContract;
import com.qualerix.halfoff.di.component.AppComponent;
import com.qualerix.halfoff.di.component.DaggerNewcomerGiftComponent;
import com.qualerix.halfoff.di.module.NewcomerGiftModule;
import com.qualerix.halfoff.presenter.NewcomerGiftPresenter;
import com.qualerix.halfoff.ui.base.activity.BaseActivity;
import com.qualerix.halfoff.ui.newcomergift.adapter.NewComerGiftListAdapter;
import com.qualerix.halfoff.ui.newcomergift.adapter.NewComerGiftMultiEntity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NewcomerGiftActivity extends BaseActivity implements NewcomerGiftContract.View {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.title_container)
    LinearLayout titleContainer;
    @BindView(R.id.rcl_coupon)
    RecyclerView rclCoupons;
    @BindView(R.id.empty_layout)
    EmptyLayout emptyLayout;
    @BindView(R.id.btn_draw_all)
    Button btnDrawAll;

    /**
     * Created with no data in initCouponRV, and refilled with setNewData each time
     * loadNewComerGiftList runs.
     */
    private NewComerGiftListAdapter newComerGiftListAdapter;

    /**
     * Gift whose claim button was tapped most recently. Each tap overwrites it and nothing here
     * clears it, so getPendingDrawingGiftItem always returns the latest tapped gift.
     */
    private NewComerGift pendingObtainNewComerGift;

    @Inject
    NewcomerGiftPresenter mPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_newcomer_gift;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // The module receives this activity as the contract view. Injection must finish before
        // onResume, which calls into mPresenter.
        DaggerNewcomerGiftComponent.builder().appComponent(appComponent)
                .newcomerGiftModule(new NewcomerGiftModule(this))
                .build().inject(this);
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // The status bar is made translucent, so setUpTitleBar has to push the title content below
        // it.
        StatusBarCompat.translucentStatusBar(this);
        setUpTitleBar();
        tvTitle.setText("新人大礼");
        initCouponRV();
    }

    private void initCouponRV(){
        // The list starts empty until the presenter delivers gifts.
        newComerGiftListAdapter = new NewComerGiftListAdapter(null, this);
        rclCoupons.setLayoutManager(new LinearLayoutManager(this));
        newComerGiftListAdapter.bindToRecyclerView(rclCoupons);
        newComerGiftListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every item comes from loadNewComerGiftList as a NewComerGiftMultiEntity, so the
                // cast holds.
                NewComerGiftMultiEntity multiItem = (NewComerGiftMultiEntity)newComerGiftListAdapter.getItem(position);
                NewComerGift newComerGift = multiItem.getNewComerGift();
                switch (view.getId()){
                    case R.id.action_obtain: {
                        // Stored before the presenter call so the presenter can fetch the gift
                        // through getPendingDrawingGiftItem.
                        pendingObtainNewComerGift = newComerGift;
                        mPresenter.drawSingleCoupon();
                        break;
                    }
                    // A tap on the left part of a coupon opens its detail page instead of claiming
                    // it.
                    case R.id.rl_left:{
                        intentToCouponDtlPage(newComerGift);
                        break;
                    }
                }
            }
        });
    }

    private void intentToCouponDtlPage(NewComerGift newComerGift){
        if(newComerGift != null){
            Intent intent = new Intent();
            // This putExtra overload only compiles if NewComerGift is Serializable or Parcelable.
            intent.putExtra("couponInfo", newComerGift);
            intent.setClass(NewcomerGiftActivity.this, NewComerGiftDtlActivity.class);
            this.startActivity(intent);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so the list reloads when the user returns from
        // the detail page.
        mPresenter.onInitSubscribe(this);
    }

    private void setUpTitleBar() {
        int top = 0;
        // For example, 56 dp is 168 px at density 3. With a 72 px status bar the container becomes
        // 240 px tall, with 72 px top padding. Before KitKat, top stays 0 and only the 56 dp is
        // used.
        int titleBarHeight = DensityUtil.dip2px(getBaseContext(), 56.0F);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            top = DeviceUtils.getStatusBarHeight(getBaseContext());
        }
        ViewGroup.LayoutParams params = titleContainer.getLayoutParams();
        params.height = titleBarHeight + top;
        titleContainer.setLayoutParams(params);
        titleContainer.setPadding(0, top, 0, 0);
    }

    @OnClick({R.id.rl_back, R.id.btn_draw_all})
    public void onViewClicked(View view) {
        // Clicks for which isFastClick returns true are dropped, so a burst of taps cannot trigger
        // finish or drawAllCoupon more than once.
        if (!isFastClick()) {
            switch (view.getId()) {
                case R.id.rl_back:
                    finish();
                    break;
                case R.id.btn_draw_all:
                    mPresenter.drawAllCoupon();
                    break;
            }
        }
    }

    @Override
    public void loadNewComerGiftList(List<NewComerGift> newComerGiftList) {
        // Becomes true if any gift has getStatus "0". Only that decides whether the draw-all
        // button shows.
        boolean hasObtainable = false;
        List<NewComerGiftMultiEntity> multiEntityList = new ArrayList<>();
        // A null list is handled like an empty one and leads to the empty-state branch.
        if(newComerGiftList != null ){
            for(NewComerGift item : newComerGiftList){
                multiEntityList.add(new NewComerGiftMultiEntity(item));
                // "0": not yet obtained
                if("0".equals(item.getGetStatus())) {
                    hasObtainable = true;
                }
            }
        }

        newComerGiftListAdapter.setNewData(multiEntityList);
        // Empty list: the empty layout gets type 3 with a message and image, and draw-all is
        // hidden. Otherwise the layout gets type 2. For example, statuses "1" and "0" show
        // draw-all, while statuses "1" and "1" hide it.
        if(multiEntityList.isEmpty()){
            emptyLayout.setErrorType(3);
            emptyLayout.setErrorMessage("空空如野~");
            emptyLayout.setErrorImag(R.mipmap.ic_no_coupon);
            btnDrawAll.setVisibility(View.GONE);
        }else{
            emptyLayout.setErrorType(2);
            if(hasObtainable){
                btnDrawAll.setVisibility(View.VISIBLE);
            }else{
                btnDrawAll.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public NewComerGift getPendingDrawingGiftItem() {
        return this.pendingObtainNewComerGift;
    }
}
