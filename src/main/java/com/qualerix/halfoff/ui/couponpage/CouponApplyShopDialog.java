/*
 * Dialog listing the shops a coupon applies to; it sizes itself to its row count and passes row
 * actions to an OnInteractListener. The constructor inflates and binds the layout, titles it with
 * the shop count and fills a CouponApplyShopAdapter. Child clicks on a row are routed by view id
 * to the navigation, dial or shop-redirect callbacks. show() then sets the window to the full
 * display width and to a height based on the row count, capped at seven rows.
 */
package com.qualerix.halfoff.ui.couponpage;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qualerix.businessmodel.http.ttwz.entity.CouponApplyShop;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.ui.couponpage.adapter.CouponApplyShopAdapter;

import java.util.List;

/**
 * 优惠券适用门店
 */
public class CouponApplyShopDialog extends Dialog {
    @BindView(R.id.tv_title)
    TextView     tvTitle;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.rcl_shops)
    RecyclerView rclShops;

    /**
     * Built once in the constructor; show() reads its item count to size the window.
     */
    CouponApplyShopAdapter adapter;
    protected Context ctx;
    private OnInteractListener onInteractListener;
    /**
     * Passed to the adapter and also checked on ll_shop_navi clicks. When it is false, as with the
     * two-argument constructor, those clicks do nothing.
     */
    private boolean            mCanIntentToShopDtlPage = false;

    public CouponApplyShopDialog(Context context, List<CouponApplyShop> couponApplyShops) {
        this(context, couponApplyShops, false);
    }

    /**
     * setContentView must run before the title and list are used, because they are null until it
     * binds them. A null shop list throws at size(); a list of five shops gives the title
     * 全部适用门店(5个).
     */
    public CouponApplyShopDialog(Context ctx, final List<CouponApplyShop> couponApplyShops,
            boolean mCanIntentToShopDtlPage) {
        super(ctx, R.style.dialog);
        this.ctx = ctx;

        setContentView();

        this.mCanIntentToShopDtlPage = mCanIntentToShopDtlPage;

        tvTitle.setText("全部适用门店(" + couponApplyShops.size() + "个)");
        adapter = new CouponApplyShopAdapter(couponApplyShops, mCanIntentToShopDtlPage);
        rclShops.setLayoutManager(new LinearLayoutManager(this.ctx));
        rclShops.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the constructor's list directly, so the adapter must show that
                // list in the same order.
                CouponApplyShop shop = couponApplyShops.get(position);

                switch (view.getId()) {
                        // A redirect needs both the flag and a listener; the map and dial cases
                        // need only a listener.
                        case R.id.ll_shop_navi:
                            if (CouponApplyShopDialog.this.mCanIntentToShopDtlPage && onInteractListener
                                    != null) {
                                onInteractListener.onShopRedirect(shop);
                            }

                            break;
                        case R.id.btn_gps:
                            if (onInteractListener != null) {
                                // Latitude and longitude are stored as strings and parsed here. A
                                // non-numeric value throws NumberFormatException and a null one
                                // throws NullPointerException, inside the click handler.
                                onInteractListener.onMapNavi(Double.parseDouble(shop.getLatitude()),
                                        Double.parseDouble(shop.getLongitude()), shop.getBranchName());
                            }
                            break;
                        case R.id.btn_call:
                            if (onInteractListener != null) {
                                onInteractListener.onDial(shop.getContactPhone());
                            }
                            break;
                    }
            }
        });
    }

    /**
     * Opens the dialer with the number filled in from a tel: URI. ACTION_DIAL does not place the
     * call itself.
     */
    public void diallPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        ctx.startActivity(intent);
    }

    /**
     * 需要先setContentView,再注解bind
     */
    public void setContentView() {
        setContentView(R.layout.dlg_apply_shop);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.ll_cancel)
    public void onViewClicked() {
        dismiss();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public void show() {
        // super.show() runs first so the window already exists; the size set afterwards replaces
        // the layout's own size.
        super.show();
        Resources resources = ctx.getResources();
        // Height is one x88 header plus one x113 row per shop, capped at seven rows. Three shops
        // give x88 + 3 × x113, and ten shops give x88 + 7 × x113. Each dimension is truncated to
        // an int before the sum.
        int maxHeightOfDlg = (int) resources.getDimension(R.dimen.x88) +
                7 * (int) resources.getDimension(R.dimen.x113);
        int itemCount = adapter.getItemCount();
        int heightOfDlg = itemCount < 7 ? (int) resources.getDimension(R.dimen.x88) +
                itemCount * (int) resources.getDimension(R.dimen.x113) : maxHeightOfDlg;
        setWindowSize(getWindow(), heightOfDlg, 1);
    }

    /**
     * Width is the display width times percent, truncated: 1 keeps the full width, and 0.5 on a
     * 1080-px display gives 540. The height is applied as given, in pixels.
     */
    public void setWindowSize(Window window, int height, double percent) {
        WindowManager systemService = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = systemService.getDefaultDisplay();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.height = height;
        attributes.width = (int) (defaultDisplay.getWidth() * percent);
        window.setAttributes(attributes);
    }

    public interface OnInteractListener {
        public void onMapNavi(double lat, double lon, String name);

        public void onDial(String ContactPhone);

        public void onShopRedirect(CouponApplyShop shop);
    }

    /**
     * With no listener set, the row buttons do nothing, while the cancel area still dismisses the
     * dialog through onViewClicked.
     */
    public void setOnInteractListener(
            OnInteractListener onInteractListener) {
        this.onInteractListener = onInteractListener;
    }

}
