/*
 * Connects the views of the coupon order detail screen to fields of OrderCouponDtlActivity, sends
 * clicks on six of them to its onViewClicked method, and undoes all of it in unbind. The
 * constructor finds each view by resource id under a root view, casts it to the field's type and
 * stores it on the activity. For each clickable view it also keeps the view in a private field
 * here, so unbind can later remove that view's listener. The target field is set from construction
 * until the first unbind, and a second unbind throws.
 */
package com.qualerix.halfoff.ui.orderpage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualerix.android.libcommon.widget.EmptyLayout;
import com.qualerix.halfoff.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrderCouponDtlActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in; set to null by unbind, which marks the bindings as
     * cleared.
     */
    private OrderCouponDtlActivity target;

    /**
     * Each of the six ClickView fields holds the same view that was given a click listener, kept
     * here so unbind can remove that listener.
     */
    private View rlBackClickView;
    private View llShopClickView;
    private View llShopAddrClickView;
    private View ivShopLocationClickView;
    private View ivShopDialClickView;
    private View actionObtainClickView;
    @UiThread
    public OrderCouponDtlActivity_ViewBinding(OrderCouponDtlActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderCouponDtlActivity_ViewBinding(final OrderCouponDtlActivity target, View source) {
        this.target = target;

        // Finds and casts in one call; the quoted text names the field in the error thrown when
        // the view is missing or has the wrong type.
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view;
        // For a clickable view the lookup and the cast are split, so the found view can be kept as
        // rlBackClickView and given a listener; the text names both the field and the click method
        // for error messages.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        rlBackClickView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before the first one has been
        // handled, so a double tap starts the action only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six listeners call the same onViewClicked with the clicked view, so the
                // activity must tell them apart by the view's id.
                target.onViewClicked(p0);
            }
        });
        target.titleContainer = Utils.findRequiredViewAsType(source, R.id.title_container, "field 'titleContainer'", LinearLayout.class);
        target.ivShopLogo = Utils.findRequiredViewAsType(source, R.id.iv_shop_logo, "field 'ivShopLogo'", CircleImageView.class);
        target.ivShopName = Utils.findRequiredViewAsType(source, R.id.iv_shop_name, "field 'ivShopName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_shop, "field 'llShop' and method 'onViewClicked'");
        target.llShop = Utils.castView(view, R.id.ll_shop, "field 'llShop'", LinearLayout.class);
        llShopClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvShopAddr = Utils.findRequiredViewAsType(source, R.id.tv_shop_addr, "field 'tvShopAddr'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_shop_addr, "field 'llShopAddr' and method 'onViewClicked'");
        target.llShopAddr = Utils.castView(view, R.id.ll_shop_addr, "field 'llShopAddr'", LinearLayout.class);
        llShopAddrClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_shop_location, "field 'ivShopLocation' and method 'onViewClicked'");
        target.ivShopLocation = Utils.castView(view, R.id.iv_shop_location, "field 'ivShopLocation'", ImageView.class);
        ivShopLocationClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_shop_dial, "field 'ivShopDial' and method 'onViewClicked'");
        target.ivShopDial = Utils.castView(view, R.id.iv_shop_dial, "field 'ivShopDial'", ImageView.class);
        ivShopDialClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llShopInfo = Utils.findRequiredViewAsType(source, R.id.ll_shop_info, "field 'llShopInfo'", LinearLayout.class);
        target.tvCouponDesc = Utils.findRequiredViewAsType(source, R.id.tv_coupon_desc, "field 'tvCouponDesc'", TextView.class);
        target.tvOrderCouponStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_coupon_status, "field 'tvOrderCouponStatus'", TextView.class);
        target.llCouponSummary = Utils.findRequiredViewAsType(source, R.id.ll_coupon_summary, "field 'llCouponSummary'", LinearLayout.class);
        target.tvCouponUsageTime = Utils.findRequiredViewAsType(source, R.id.tv_coupon_usage_time, "field 'tvCouponUsageTime'", TextView.class);
        target.llUsageTime = Utils.findRequiredViewAsType(source, R.id.ll_usage_time, "field 'llUsageTime'", LinearLayout.class);
        target.tvCouponVerifiedTime = Utils.findRequiredViewAsType(source, R.id.tv_coupon_verified_time, "field 'tvCouponVerifiedTime'", TextView.class);
        target.llVerifiedTime = Utils.findRequiredViewAsType(source, R.id.ll_verified_time, "field 'llVerifiedTime'", LinearLayout.class);
        target.tvOrderAmountDesc = Utils.findRequiredViewAsType(source, R.id.tv_order_amount_desc, "field 'tvOrderAmountDesc'", TextView.class);
        target.tvOrderPaymentDesc = Utils.findRequiredViewAsType(source, R.id.tv_order_payment_desc, "field 'tvOrderPaymentDesc'", TextView.class);
        target.llCouponUsageDtl = Utils.findRequiredViewAsType(source, R.id.ll_coupon_usage_dtl, "field 'llCouponUsageDtl'", LinearLayout.class);
        target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
        target.flCouponCode = Utils.findRequiredViewAsType(source, R.id.fl_coupon_code, "field 'flCouponCode'", FrameLayout.class);
        target.tvUsageDesc = Utils.findRequiredViewAsType(source, R.id.tv_usage_desc, "field 'tvUsageDesc'", TextView.class);
        target.llUsageLimit = Utils.findRequiredViewAsType(source, R.id.ll_usage_limit, "field 'llUsageLimit'", LinearLayout.class);
        target.tvRuleDtl = Utils.findRequiredViewAsType(source, R.id.tv_rule_dtl, "field 'tvRuleDtl'", TextView.class);
        target.llRule = Utils.findRequiredViewAsType(source, R.id.ll_rule, "field 'llRule'", LinearLayout.class);
        // The action button is bound last among the clickable views and, like the others, reports
        // to onViewClicked.
        view = Utils.findRequiredView(source, R.id.action_obtain, "field 'actionObtain' and method 'onViewClicked'");
        target.actionObtain = Utils.castView(view, R.id.action_obtain, "field 'actionObtain'", Button.class);
        actionObtainClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", EmptyLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is read into a local and checked before anything else, so a second unbind fails
        // with a clear message instead of a null pointer error.
        OrderCouponDtlActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the bindings as gone even if a later step throws.
        this.target = null;

        // Setting each view field to null drops the activity's references to the view tree; the
        // activity must not use these fields after unbind.
        target.iv1 = null;
        target.tvTitle = null;
        target.rlBack = null;
        target.titleContainer = null;
        target.ivShopLogo = null;
        target.ivShopName = null;
        target.llShop = null;
        target.tvShopAddr = null;
        target.llShopAddr = null;
        target.ivShopLocation = null;
        target.ivShopDial = null;
        target.llShopInfo = null;
        target.tvCouponDesc = null;
        target.tvOrderCouponStatus = null;
        target.llCouponSummary = null;
        target.tvCouponUsageTime = null;
        target.llUsageTime = null;
        target.tvCouponVerifiedTime = null;
        target.llVerifiedTime = null;
        target.tvOrderAmountDesc = null;
        target.tvOrderPaymentDesc = null;
        target.llCouponUsageDtl = null;
        target.ivQrCode = null;
        target.tvCode = null;
        target.flCouponCode = null;
        target.tvUsageDesc = null;
        target.llUsageLimit = null;
        target.tvRuleDtl = null;
        target.llRule = null;
        target.actionObtain = null;
        target.emptyLayout = null;

        // Each listener captures the activity, so removing it through the kept view, then dropping
        // that view, lets the activity be released.
        rlBackClickView.setOnClickListener(null);
        rlBackClickView = null;
        llShopClickView.setOnClickListener(null);
        llShopClickView = null;
        llShopAddrClickView.setOnClickListener(null);
        llShopAddrClickView = null;
        ivShopLocationClickView.setOnClickListener(null);
        ivShopLocationClickView = null;
        ivShopDialClickView.setOnClickListener(null);
        ivShopDialClickView = null;
        actionObtainClickView.setOnClickListener(null);
        actionObtainClickView = null;
    }
}
