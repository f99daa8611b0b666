/*
 * Binds HomePageFragment's view fields to the views of an inflated layout and routes clicks on
 * seven of them to the fragment's one onViewClicked handler. The constructor looks up each view by
 * resource id in source, casts it to the field's type and stores it on the fragment. Each
 * clickable view is also kept in a field here so unbind can detach its listener later. unbind
 * reverses both steps and may run only once per binding, after which the fragment's view fields
 * are null.
 */
package com.qualerix.halfoff.ui.homepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.qualerix.android.libcommon.widget.EmptyLayout;
import com.qualerix.halfoff.R;
import com.youth.banner.Banner;

public class HomePageFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the binding has already been
     * released.
     */
    private HomePageFragment target;

    /**
     * Kept only so unbind can remove the click listener on this view; each of the other View
     * fields below serves the same purpose for one clickable view.
     */
    private View view2131297223;

    private View view2131297108;

    private View view2131297087;

    private View view2131297089;

    private View view2131297173;

    private View view2131297305;

    private View view2131296308;

    /**
     * Must run on the UI thread. A required id missing from source, or a view of the wrong class,
     * makes Utils throw an exception naming the field given in the description string, so the
     * layout must contain every one of these views.
     */
    @UiThread
    public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
        this.target = target;

        // Reused for each clickable lookup: it holds the untyped view so it can be saved in a
        // field and given a listener after the typed cast.
        View view;
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        view = Utils.findRequiredView(source, R.id.city_container, "field 'cityContainer' and method 'onViewClicked'");
        target.cityContainer = Utils.castView(view, R.id.city_container, "field 'cityContainer'", LinearLayout.class);
        view2131297108 = view;
        // DebouncingOnClickListener ignores clicks that arrive before an accepted click has been
        // reset on the main thread, so a fast double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                // Every clickable view shares this handler, so onViewClicked has to tell them
                // apart by the view passed in as p0.
                target.onViewClicked(p0);
            }
        });
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        view = Utils.findRequiredView(source, R.id.search_layout, "field 'searchLayout' and method 'onViewClicked'");
        target.searchLayout = Utils.castView(view, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
        view2131297223 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivIm = Utils.findRequiredViewAsType(source, R.id.iv_im, "field 'ivIm'", ImageView.class);
        target.ivUnreadTagStatic = Utils.findRequiredViewAsType(source, R.id.iv_unread_tag_static, "field 'ivUnreadTagStatic'", ImageView.class);
        target.ivUnreadTagAnim = Utils.findRequiredViewAsType(source, R.id.iv_unread_tag_anim, "field 'ivUnreadTagAnim'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.msg_container, "field 'msgContainer' and method 'onViewClicked'");
        target.msgContainer = Utils.castView(view, R.id.msg_container, "field 'msgContainer'", FrameLayout.class);
        view2131297173 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_container, "field 'titleContainer' and method 'onViewClicked'");
        target.titleContainer = Utils.castView(view, R.id.title_container, "field 'titleContainer'", LinearLayout.class);
        view2131297305 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rclShops = Utils.findRequiredViewAsType(source, R.id.rcl_shops, "field 'rclShops'", RecyclerView.class);
        target.llRecommendShop = Utils.findRequiredViewAsType(source, R.id.ll_recommend_shop, "field 'llRecommendShop'", LinearLayout.class);
        target.rclFeaturedShop = Utils.findRequiredViewAsType(source, R.id.rcl_featured_shop, "field 'rclFeaturedShop'", RecyclerView.class);
        target.ll_FeaturedShop = Utils.findRequiredViewAsType(source, R.id.featured_shop, "field 'll_FeaturedShop'", LinearLayout.class);
        target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'bannerContainer'", ConstraintLayout.class);
        // bannerBg is kept as a plain View, so no cast check is made here; the same holds for
        // viewMaskLayer below.
        target.bannerBg = Utils.findRequiredView(source, R.id.banner_bg, "field 'bannerBg'");
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.homeScrollView = Utils.findRequiredViewAsType(source, R.id.home_scroll_view, "field 'homeScrollView'", NestedScrollView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.rclCouponObtainingInfo = Utils.findRequiredViewAsType(source, R.id.rv_coupon_obtaining_info, "field 'rclCouponObtainingInfo'", RecyclerView.class);
        target.viewMaskLayer = Utils.findRequiredView(source, R.id.view_mask_layer, "field 'viewMaskLayer'");
        // The layout view must be a TextSwitcher or a subclass of it; any other class fails the
        // cast and throws.
        target.tvDistrictPlaceCountInfo = Utils.findRequiredViewAsType(source, R.id.tv_district_place_count_info, "field 'tvDistrictPlaceCountInfo'", TextSwitcher.class);
        view = Utils.findRequiredView(source, R.id.iv_action_obtain, "field 'ivActionObtain' and method 'onViewClicked'");
        target.ivActionObtain = Utils.castView(view, R.id.iv_action_obtain, "field 'ivActionObtain'", ImageView.class);
        view2131297087 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llObtaining = Utils.findRequiredViewAsType(source, R.id.ll_obtaining, "field 'llObtaining'", LinearLayout.class);
        target.sectorCouponObtainingState = Utils.findRequiredViewAsType(source, R.id.sector_coupon_obtaining_state, "field 'sectorCouponObtainingState'", LinearLayout.class);
        target.rvShopCategory = Utils.findRequiredViewAsType(source, R.id.rv_shop_category, "field 'rvShopCategory'", RecyclerView.class);
        target.sectorShopCategory = Utils.findRequiredViewAsType(source, R.id.sector_shop_category, "field 'sectorShopCategory'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_scroll_top, "field 'ivScrollTop' and method 'onViewClicked'");
        target.ivScrollTop = Utils.castView(view, R.id.iv_scroll_top, "field 'ivScrollTop'", ImageView.class);
        view2131297089 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", EmptyLayout.class);
        // all_activity is bound only for its click. No fragment field receives it, so after this
        // it is reachable only through view2131296308.
        view = Utils.findRequiredView(source, R.id.all_activity, "method 'onViewClicked'");
        view2131296308 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Any subclass that overrides unbind must call this version, or the fields and listeners are
     * left in place.
     */
    @CallSuper
    public void unbind() {
        HomePageFragment target = this.target;
        // A second call throws here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before any other step, so an exception later in this method still
        // leaves the binding marked as released.
        this.target = null;


        // Nulling the view fields lets the old view hierarchy be garbage collected while the
        // fragment lives on. Any fragment code that reads these fields after unbind gets null.
        target.tvCity = null;
        target.cityContainer = null;
        target.tvSearch = null;
        target.searchLayout = null;
        target.ivIm = null;
        target.ivUnreadTagStatic = null;
        target.ivUnreadTagAnim = null;
        target.msgContainer = null;
        target.titleContainer = null;
        target.rclShops = null;
        target.llRecommendShop = null;
        target.rclFeaturedShop = null;
        target.ll_FeaturedShop = null;
        target.bannerContainer = null;
        target.bannerBg = null;
        target.mRefreshLayout = null;
        target.homeScrollView = null;
        target.banner = null;
        target.rclCouponObtainingInfo = null;
        target.viewMaskLayer = null;
        target.tvDistrictPlaceCountInfo = null;
        target.ivActionObtain = null;
        target.llObtaining = null;
        target.sectorCouponObtainingState = null;
        target.rvShopCategory = null;
        target.sectorShopCategory = null;
        target.ivScrollTop = null;
        target.emptyLayout = null;

        // Removing each listener drops the anonymous listener's reference to the fragment, so
        // these views no longer keep it alive.
        view2131297108.setOnClickListener(null);
        view2131297108 = null;
        view2131297223.setOnClickListener(null);
        view2131297223 = null;
        view2131297173.setOnClickListener(null);
        view2131297173 = null;
        view2131297305.setOnClickListener(null);
        view2131297305 = null;
        view2131297087.setOnClickListener(null);
        view2131297087 = null;
        view2131297089.setOnClickListener(null);
        view2131297089 = null;
        // After this last pair, the binding holds no view references and cannot be bound again.
        view2131296308.setOnClickListener(null);
        view2131296308 = null;

    }
}
