/*
 * Shows a shop-branch detail screen as one RecyclerView list of mixed rows: a description header,
 * an invite row, an anchor tab strip, template pages, a coupon-obtaining panel, other coupons and
 * a bottom spacer. convert picks the binding for each row by the entity's item type. The
 * single-entity addData keeps the list ordered by sort and replaces any existing entry of the same
 * item type; it also creates or refreshes the anchor strip when an entry qualifies as an anchor,
 * meaning it is flagged for the anchor view and has a non-empty content title. setMchTmpl swaps
 * the template-page rows in place, and setCurrentAnchorPosition rebinds the strip so its selected
 * tab follows the host's scrolling. User actions reach the host through three listener interfaces
 * and, for the coupon-obtaining panel, through FunctionManager under the three keys declared
 * first.
 */
package com.qualerix.halfoff.ui.shop.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualerix.businessmodel.entity.ShopDtl;
import com.qualerix.businessmodel.entity.ShopImg;
import com.qualerix.businessmodel.http.ttwz.entity.ObtainWZCouponUserInfo;
import com.qualerix.businessmodel.http.ttwz.entity.ShopSimpleCoupon;
import com.qualerix.businessmodel.http.ttwz.entity.WZCoupon;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.ui.icallback.func.FunctionException;
import com.qualerix.halfoff.ui.icallback.func.FunctionManager;
import com.qualerix.halfoff.ui.shop.widget.BranchDtlObtainWZCouponView;
import com.qualerix.halfoff.ui.shop.widget.BranchDtlUserObtainDynamicView;
import com.qualerix.halfoff.ui.utils.CouponUtils;
import com.qualerix.halfoff.utils.GenarateView.GenerateView;
import com.qualerix.halfoff.utils.GenarateView.Template;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class BranchDtlContentAdapter extends BaseMultiItemQuickAdapter<BranchDtlContentEntity, BaseViewHolder> {
    /**
     * Each key is the class name with a suffix appended. The host must register a function under
     * each key with FunctionManager for the coupon-obtaining panel's buttons to have any effect,
     * because the callbacks below only invoke these keys.
     */
    public static final String INTERF_WZ_COUPON_OBTAIN_NOTIFY_STATUS_CHANGE = BranchDtlContentAdapter.class.getName() + "wz_coupon_obtain_notify_status_change";
    public static final String INTERF_WZ_COUPON_OBTAIN_ROB_PLACE = BranchDtlContentAdapter.class.getName() + "wz_coupon_obtain_rob_place";
    public static final String INTERF_WZ_COUPON_OBTAIN_ROB_PLACE_ASK_FOR_HELP = BranchDtlContentAdapter.class.getName() + "wz_coupon_obtain_rob_place_ask_for_help";

    /**
     * 当前视见锚点view的位置
     */
    private int currentAnchorPosition = 0;

    /**
     * Both listeners may stay null. Every call site checks for null first, so a listener that is
     * never set simply drops those clicks.
     */
    private OnShopSimpleCouponInteractListener onShopSimpleCouponInteractListener;
    private OnShopDescTopInteractListener onShopDescTopInteractListener;

    public void setOnShopSimpleCouponInteractListener(OnShopSimpleCouponInteractListener onShopSimpleCouponInteractListener) {
        this.onShopSimpleCouponInteractListener = onShopSimpleCouponInteractListener;
    }

    public void setOnShopDescTopInteractListener(OnShopDescTopInteractListener onShopDescTopInteractListener) {
        this.onShopDescTopInteractListener = onShopDescTopInteractListener;
    }

    /**
     * 页面模板视图帮助类
     */
    private GenerateView generateViewUtil;

    /**
     * Types 5 (template page) and 7 (coupon obtaining) share one layout and are told apart only by
     * how convert fills fl_page_content. Type 99 has no binding and only adds height. Type 4 is
     * the anchor strip that the rest of this class looks up by its type.
     */
    public BranchDtlContentAdapter(List<BranchDtlContentEntity> data) {
        // The entities implement the item type that BaseMultiItemQuickAdapter reads, and each
        // addItemType call below maps one type to the layout inflated for it.
        super(data);
        addItemType(BranchDtlContentEntity.TYPE_BRANCH_DESC_TOP_A, R.layout.branch_dtl_item_desc);
        addItemType(BranchDtlContentEntity.TYPE_BRANCH_INVITE_A, R.layout.branch_dtl_item_invite);
        addItemType(BranchDtlContentEntity.TYPE_BRANCH_ANCHOR_VIEW_A, R.layout.branch_dtl_item_anchor_view);
        addItemType(BranchDtlContentEntity.TYPE_BRANCH_PAGE_A, R.layout.branch_dtl_item_page);
        addItemType(BranchDtlContentEntity.TYPE_BRANCH_OTHER_COUPON_A, R.layout.branch_dtl_item_other_coupon);
        addItemType(BranchDtlContentEntity.TYPE_BRANCH_BOTTOM_EXTRA_HEIGHT, R.layout.branch_dtl_item_extra_height);
        addItemType(BranchDtlContentEntity.TYPE_WZ_COUPON_OBTAIN_VIEW_A, R.layout.branch_dtl_item_page);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final BranchDtlContentEntity item) {
        // View holders are recycled between rows of the same type, so each case sets visibility in
        // both branches and empties its containers before filling them. Without that, a row could
        // show leftovers from an earlier position.
        switch (item.getItemType()) {
            // The spacer row contributes only the height of its layout, so there is nothing to
            // bind.
            case BranchDtlContentEntity.TYPE_BRANCH_BOTTOM_EXTRA_HEIGHT: // 额外高度
                break;
            case BranchDtlContentEntity.TYPE_BRANCH_DESC_TOP_A: // 店铺描述
                // 设置店铺描述的顶部区域数据
                ShopDtl shopDtl = item.getShopDtl();
                helper.setText(R.id.tv_branch_name, shopDtl.getBranchName());
                List<ShopImg> productImg = shopDtl.getProductImg();
                List<ShopImg> shopImg = shopDtl.getShopImg();
                String logoImg = shopDtl.getLogoImg();
                // The image count adds one for a non-empty logo plus the sizes of both lists. For
                // example, a logo, 3 product images and 2 shop images give 6. When the count is 0,
                // tv_img_count is left unchanged.
                int imgCount = 0;
                if (!TextUtils.isEmpty(logoImg)) {
                    imgCount++;
                }
                if (productImg != null && !productImg.isEmpty()) {
                    imgCount += productImg.size();
                }
                if (shopImg != null && !shopImg.isEmpty()) {
                    imgCount += shopImg.size();
                }
                if (imgCount > 0) {
                    helper.setText(R.id.tv_img_count, String.valueOf(imgCount));
                }

                // 设置LOGO图片
                ImageView ivLogo = helper.getView(R.id.iv_branch_logo);
                // The placeholder image is shown until Glide has loaded the logo into the view.
                Glide.with(mContext).load(logoImg)
                        .placeholder(R.mipmap.ic_placeholder_branch_dtl)
                        .transform(new CenterCrop(mContext))
                        .into(ivLogo);

                String tag = shopDtl.getTag();
                if (!TextUtils.isEmpty(tag)) {
                    // In this holder, setGone with true shows the view and false hides it. The tag
                    // label is shown only when a tag exists.
                    helper.setGone(R.id.tv_branch_tag, true);
                    helper.setText(R.id.tv_branch_tag, tag);
                } else {
                    helper.setGone(R.id.tv_branch_tag, false);
                }

                // 人均消费
                String formatPerConsumption = String.format(
                        "人均¥%s",
                        NumberFormat.getInstance().format(shopDtl.getPerPrice())
                );
                helper.setText(R.id.tv_per_consumption, formatPerConsumption);

                String branchOpeningHours = shopDtl.getOpenHours();
                if (TextUtils.isEmpty(branchOpeningHours)) {
                    helper.setGone(R.id.ll_business_time_range, false);
                } else {
                    String timeRange = CouponUtils.formatOpeningHours(branchOpeningHours);
                    helper.setGone(R.id.ll_business_time_range, true);
                    helper.setText(R.id.tv_business_time_range, timeRange);
                }

                String distance = shopDtl.getDistance();
                TextView tvShopAddr = helper.getView(R.id.tv_shop_addr);
                // District and address are joined with no separator, and %s writes a null part as
                // the text "null".
                String address = String.format("%s%s", shopDtl.getDistrict(), shopDtl.getAddress());
                if (TextUtils.isEmpty(distance)) {
                    tvShopAddr.setText(address);
                } else {
                    // When a distance is present, the formatted string resource is parsed as HTML,
                    // so markup in that resource styles the address and distance.
                    tvShopAddr.setText(
                            Html.fromHtml(
                                    mContext.getResources().getString(
                                            R.string.branch_info_location_desc, address, distance
                                    )
                            )
                    );
                }

                // These child clicks go to the host's OnItemChildClickListener, which tells them
                // apart by view id.
                helper.addOnClickListener(R.id.iv_branch_logo);
                helper.addOnClickListener(R.id.iv_shop_location);
                helper.addOnClickListener(R.id.iv_shop_dial);

                CheckBox cbFavorite = helper.getView(R.id.cb_favorite);
                // The listener is cleared before setChecked, so restoring the state on a rebind
                // does not report a favorite change. A subscribe value of 1 means checked, and any
                // other value means unchecked. The listener is attached again afterwards.
                cbFavorite.setOnCheckedChangeListener(null);
                cbFavorite.setChecked(shopDtl.getSubscribe() == 1);
                helper.setOnCheckedChangeListener(R.id.cb_favorite, new CheckBox.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isSubscribe) {
                        if (onShopDescTopInteractListener != null) {
                            onShopDescTopInteractListener.onFavoriteClicked(isSubscribe);
                        }
                    }
                });


                FrameLayout flWzCouponObtain = helper.getView(R.id.fl_wz_coupon_obtain);
                RecyclerView rvObtainDynamic = helper.getView(R.id.rv_obtain_dynamic);
                // The inner adapter is created only once per recycled holder. Later binds just
                // replace its data.
                if (rvObtainDynamic.getAdapter() == null) {
                    rvObtainDynamic.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                    rvObtainDynamic.setAdapter(new BranchWZCouponObtainUserAdapter(null));
                }
                TextView tvObtainDesc = helper.getView(R.id.tv_obtain_desc);
                List<ObtainWZCouponUserInfo> userObtainRecordList = item.getObtainWZCouponUserInfoList();
                ((BranchWZCouponObtainUserAdapter) rvObtainDynamic.getAdapter()).setNewData(userObtainRecordList);
                BranchDtlUserObtainDynamicView userObtainDynamicView = helper.getView(R.id.dv_user_obtain);
                // A null or empty record list hides the whole coupon-obtaining block and clears
                // the scrolling dynamic view.
                if (userObtainRecordList == null || userObtainRecordList.isEmpty()) {
                    flWzCouponObtain.setVisibility(View.GONE);
                    userObtainDynamicView.setObtainDynamicEntityList(null);
                } else {
                    flWzCouponObtain.setVisibility(View.VISIBLE);
                    tvObtainDesc.setText(item.getObtainDesc());
                    List<BranchDtlUserObtainDynamicView.UserObtainDynamicEntity>
                            userObtainDynamicEntityList = new ArrayList<>();
                    // Each record becomes an avatar plus a label of the user's name followed by "
                    // 已抢到名额".
                    for (ObtainWZCouponUserInfo record : userObtainRecordList) {
                        userObtainDynamicEntityList.add(
                                new BranchDtlUserObtainDynamicView.UserObtainDynamicEntity(
                                        record.getHeadImg(), String.format("%s  已抢到名额", record.getName())
                                )
                        );
                    }
                    userObtainDynamicView.setObtainDynamicEntityList(userObtainDynamicEntityList);
                }

                break;
            case BranchDtlContentEntity.TYPE_BRANCH_PAGE_A: // 模板页面

                // The anchor list is rebuilt from the current data on every bind, using the same
                // filter as the anchor strip, so it reflects every insertion and removal made so
                // far.
                List<BranchDtlContentEntity> allData = getData();
                List<BranchDtlContentEntity> anchorViewBeanList = new ArrayList<>();
                for (BranchDtlContentEntity infoBean : allData) {
                    if (!infoBean.isAddToAnchorView() || TextUtils.isEmpty(infoBean.getContentTitle())) {
                        continue;
                    }
                    anchorViewBeanList.add(infoBean);
                }

                Template.PageListBean pageListBean = item.getPageListBean();

                FrameLayout flContent = helper.getView(R.id.fl_page_content);
                // The container is emptied first because a recycled holder may still hold the
                // previous page's layout. If there is no generator or getPage returns null, the
                // row stays empty and its title is not touched.
                flContent.removeAllViews();
                if (generateViewUtil != null) {
                    RelativeLayout pageLayout = generateViewUtil.getPage(pageListBean);
                    if (pageLayout != null) {
                        String pageName = pageListBean.getFvchrPageName();
                        if (TextUtils.isEmpty(pageName)) {
                            helper.setGone(R.id.tv_page_name, false);
                        } else {
                            // Title rules: with no qualifying anchors, only the text is set. With
                            // exactly one anchor, the title is shown. With more, it is hidden only
                            // for the entry that is first in the anchor list, compared by
                            // identity. For example, with anchors A, B and C, binding A hides its
                            // title and binding B shows it.
                            if (!anchorViewBeanList.isEmpty()) {
                                if (anchorViewBeanList.size() == 1) {
                                    helper.setGone(R.id.tv_page_name, true);
                                } else {
                                    if (anchorViewBeanList.get(0) == item) {
                                        helper.setGone(R.id.tv_page_name, false);
                                    } else {
                                        helper.setGone(R.id.tv_page_name, true);
                                    }
                                }
                            }

                            helper.setText(R.id.tv_page_name, pageName);
                        }
                        flContent.addView(pageLayout);
                    }
                }

                break;
            case BranchDtlContentEntity.TYPE_BRANCH_OTHER_COUPON_A: // 其它优惠列表
                List<ShopSimpleCoupon> shopSimpleCouponList = item.getShopSimpleCouponList();
                // A null or empty coupon list only hides the row's view. The entry itself stays in
                // the data.
                if (shopSimpleCouponList == null || shopSimpleCouponList.isEmpty()) {
                    helper.itemView.setVisibility(View.GONE);
                } else {
                    helper.itemView.setVisibility(View.VISIBLE);
                    // 设置其它优惠列表区域数据
                    RecyclerView rvOtherCoupon = helper.getView(R.id.rv_branch_dtl_other_coupon);
                    rvOtherCoupon.setNestedScrollingEnabled(false);
                    // A new inner adapter is built on every bind and attached with
                    // bindToRecyclerView. Nested scrolling is turned off so this list moves with
                    // the outer list instead of scrolling on its own.
                    final ShopSimpleCouponAdapter shopSimpleCouponAdapter = new ShopSimpleCouponAdapter();
                    shopSimpleCouponAdapter.bindToRecyclerView(rvOtherCoupon);
                    rvOtherCoupon.setLayoutManager(new LinearLayoutManager(mContext));
                    shopSimpleCouponAdapter.setNewData(shopSimpleCouponList);
                    shopSimpleCouponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            // Only btn_free_coupon (obtain the coupon) and rl_dtl (open its
                            // details) are handled, and clicks on any other child are ignored. The
                            // coupon is looked up by the clicked position in the inner adapter.
                            switch (view.getId()) {
                                case R.id.btn_free_coupon:
                                    ShopSimpleCoupon shopSimpleCoupon = shopSimpleCouponAdapter.getItem(position);
                                    if (onShopSimpleCouponInteractListener != null) {
                                        onShopSimpleCouponInteractListener.onObtainingShopSimpleCoupon(shopSimpleCoupon);
                                    }
                                    break;
                                case R.id.rl_dtl:
                                    shopSimpleCoupon = shopSimpleCouponAdapter.getItem(position);
                                    if (onShopSimpleCouponInteractListener != null) {
                                        onShopSimpleCouponInteractListener.onViewShopSimpleCouponDtl(shopSimpleCoupon);
                                    }
                                    break;
                            }
                        }
                    });
                }
                break;
            case BranchDtlContentEntity.TYPE_BRANCH_INVITE_A: // 邀请
                // Clicks on the share icon reach the host through the same child-click route as
                // the description row.
                helper.addOnClickListener(R.id.iv_shop_share);
                break;
            case BranchDtlContentEntity.TYPE_BRANCH_ANCHOR_VIEW_A: // 锚点view
                final List<BranchDtlContentEntity> allData1 = getData();
                final List<BranchDtlContentEntity> anchorViewBeanList1 = new ArrayList<>();
                for (BranchDtlContentEntity infoBean : allData1) {
                    if (!infoBean.isAddToAnchorView() || TextUtils.isEmpty(infoBean.getContentTitle())) {
                        continue;
                    }
                    anchorViewBeanList1.add(infoBean);
                }

                // The strip collapses to zero height and GONE when there are fewer than two
                // anchors, and returns to WRAP_CONTENT otherwise. Because the holder's own layout
                // params are changed, every bind sets the height again.
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
                if (anchorViewBeanList1.size() <= 1) {
                    layoutParams.height = 0;
                    helper.itemView.setVisibility(View.GONE);
                    helper.itemView.postInvalidate();
                } else {
                    layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;
                    helper.itemView.setVisibility(View.VISIBLE);
                    helper.itemView.postInvalidate();

                    final MagicIndicator magicIndicator = helper.getView(R.id.magic_indicator);
                    magicIndicator.setBackgroundColor(Color.WHITE);
                    final CommonNavigator commonNavigator = new CommonNavigator(mContext);
                    // With adjust mode off, each title takes its own width instead of an equal
                    // share, so a long strip can scroll sideways.
                    commonNavigator.setAdjustMode(false);
                    commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                        @Override
                        public int getCount() {
                            // The count and titles are captured when the row is bound. The strip
                            // only shows new anchors after this row is rebound, which is why the
                            // data-changing methods call notifyItemChanged on the anchor row.
                            return anchorViewBeanList1.size();
                        }

                        @Override
                        public IPagerTitleView getTitleView(Context context, final int index) {
                            // 加载标题视图
                            final BranchDtlContentEntity infoBean = anchorViewBeanList1.get(index);
                            SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context) {
                                @Override
                                public void onSelected(int index, int totalCount) {
                                    super.onSelected(index, totalCount);
                                    setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                    postInvalidate();
                                }

                                @Override
                                public void onDeselected(int index, int totalCount) {
                                    super.onDeselected(index, totalCount);
                                    setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                                    postInvalidate();
                                }
                            };
                            simplePagerTitleView.setText(infoBean.getContentTitle());
                            simplePagerTitleView.setNormalColor(Color.parseColor("#888888"));
                            simplePagerTitleView.setSelectedColor(mContext.getResources().getColor(R.color.colorPrimary));
                            // The dimension is already in pixels, so COMPLEX_UNIT_PX stops it from
                            // being scaled a second time.
                            simplePagerTitleView.setTextSize(
                                    TypedValue.COMPLEX_UNIT_PX,
                                    mContext.getResources().getDimensionPixelSize(R.dimen.x32) * 1f
                            );
                            simplePagerTitleView.setPadding(
                                    mContext.getResources().getDimensionPixelOffset(R.dimen.x24),
                                    0,
                                    mContext.getResources().getDimensionPixelOffset(R.dimen.x24),
                                    mContext.getResources().getDimensionPixelOffset(R.dimen.x19)
                            );
                            simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // indexOf finds the tapped entry in the data captured at bind
                                    // time. For example, with data [description, strip, pageA,
                                    // pageB], tapping tab 1 gives dataPosition 3. The tab is
                                    // selected locally first, with zero scroll offset moving the
                                    // indicator, and then the host receives both indexes so it can
                                    // scroll the list.
                                    int dataPosition = allData1.indexOf(infoBean);
                                    magicIndicator.onPageSelected(index);
                                    magicIndicator.onPageScrolled(index, 0, 0);

                                    if (onAnchorViewClickedListener != null) {
                                        onAnchorViewClickedListener.onAnchorViewClicked(index, dataPosition);
                                    }
                                }
                            });
                            return simplePagerTitleView;
                        }

                        @Override
                        public IPagerIndicator getIndicator(Context context) {
                            // 加载标题指示器
                            LinePagerIndicator indicator = new LinePagerIndicator(context);
                            indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                            // 指示器的高度
                            indicator.setLineHeight(mContext.getResources().getDimensionPixelOffset(R.dimen.x8) * 1f);
                            indicator.setLineWidth(mContext.getResources().getDimensionPixelOffset(R.dimen.x60) * 1f);
                            indicator.setYOffset(mContext.getResources().getDimensionPixelOffset(R.dimen.x20) * 1f);
                            indicator.setXOffset(mContext.getResources().getDimensionPixelOffset(R.dimen.x17) * 1f);
                            // 指示器的圆角半径
                            indicator.setRoundRadius(mContext.getResources().getDimensionPixelOffset(R.dimen.x4) * 1f);
                            indicator.setColors(mContext.getResources().getColor(R.color.colorPrimary));
                            return indicator;
                        }
                    });
                    magicIndicator.setNavigator(commonNavigator);
                    // The stored tab index is applied to each newly built navigator, so rebinding
                    // the row keeps the tab that matches the host's scroll position.
                    magicIndicator.onPageSelected(currentAnchorPosition);
                    magicIndicator.onPageScrolled(currentAnchorPosition, 0, 0);
                }
                break;
            case BranchDtlContentEntity.TYPE_WZ_COUPON_OBTAIN_VIEW_A: // 领取优惠券
                // This type shares the template page layout. Its container is emptied and a new
                // coupon view is built and added on every bind.
                FrameLayout flContentObtain = helper.getView(R.id.fl_page_content);
                flContentObtain.removeAllViews();

                List<BranchDtlContentEntity> allDatas = getData();
                List<BranchDtlContentEntity> anchorViewBeans = new ArrayList<>();
                for (BranchDtlContentEntity infoBean : allDatas) {
                    if (!infoBean.isAddToAnchorView() || TextUtils.isEmpty(infoBean.getContentTitle())) {
                        continue;
                    }
                    anchorViewBeans.add(infoBean);
                }
                // 隐藏或者显示标题
                if (!anchorViewBeans.isEmpty()) {
                    if (anchorViewBeans.size() == 1) {
                        helper.setGone(R.id.tv_page_name, true);
                        helper.setText(R.id.tv_page_name, item.getContentTitle());
                    } else {
                        if (anchorViewBeans.get(0) == item) {
                            helper.setGone(R.id.tv_page_name, false);
                        } else {
                            helper.setGone(R.id.tv_page_name, true);
                            helper.setText(R.id.tv_page_name, item.getContentTitle());
                        }
                    }
                }

                // 领取优惠券界面
                BranchDtlObtainWZCouponView branchDtlObtainWZCouponView = new BranchDtlObtainWZCouponView(mContext);
                ViewGroup.LayoutParams lp =
                        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // 初始化数据
                Map<String, Object> itemData = item.getItemData();
                List wzCouponList = (List) itemData.get("wzCouponList");
                List wzRuleList = (List) itemData.get("wzRuleList");
                Boolean isNotify = (Boolean) itemData.get("notify");
                Boolean isLogined = (Boolean) itemData.get("isLogined");
                Boolean isDistribution = (Boolean) itemData.get("isDistribution");
                Integer wzExAmount = (Integer) itemData.get("wzExAmount");
                branchDtlObtainWZCouponView.init(
                        wzCouponList, wzRuleList, isNotify, isLogined, isDistribution, wzExAmount);
                // Each callback forwards its argument to FunctionManager under the matching key.
                // Any FunctionException is only printed, so the list keeps working when the call
                // fails.
                branchDtlObtainWZCouponView.setHalfCouponCallBack(new BranchDtlObtainWZCouponView.HalfCouponCallBack() {
                    @Override
                    public void onNotifyStatusChanged(boolean isNotify) {
                        try {
                            FunctionManager.getInstance().invokeFunction(
                                    INTERF_WZ_COUPON_OBTAIN_NOTIFY_STATUS_CHANGE, isNotify);
                        } catch (FunctionException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onRobPlaceBtnClicked(WZCoupon wzCoupon) {
                        try {
                            FunctionManager.getInstance()
                                    .invokeFunction(INTERF_WZ_COUPON_OBTAIN_ROB_PLACE, wzCoupon);
                        } catch (FunctionException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onRobPlaceAskForHelpClicked(WZCoupon wzCoupon) {
                        try {
                            FunctionManager.getInstance().invokeFunction(
                                    INTERF_WZ_COUPON_OBTAIN_ROB_PLACE_ASK_FOR_HELP, wzCoupon);
                        } catch (FunctionException e) {
                            e.printStackTrace();
                        }
                    }
                });
                flContentObtain.addView(branchDtlObtainWZCouponView, lp);
                break;
        }
    }

    @Override
    public void addData(@NonNull BranchDtlContentEntity data) {
        List<BranchDtlContentEntity> allData = getData();
        if (allData == null || allData.isEmpty()) {
            super.addData(data);
            return;
        }

        // 查找是否存在同类数据
        int typePosition = -1;
        int allDataSize = allData.size();
        for (int i = 0; i < allDataSize; i++) {
            BranchDtlContentEntity infoBean1 = allData.get(i);
            if (infoBean1.getItemType() == data.getItemType()) {
                typePosition = i;
                break;
            }
        }
        if (typePosition != -1) {
            // 如果存在要求添加的同类数据，就覆盖原有数据
            setData(typePosition, data);
            return;
        }

        // 如果不存在同类数据
        int sortPosition = -1;
        boolean isHaveSameSort = false;
        int size = allData.size();
        for (int i = 0; i < size; i++) {
            BranchDtlContentEntity infoBean = allData.get(i);
            if (infoBean.getSort() > data.getSort()) {
                sortPosition = i;
                break;
            } else if (infoBean.getSort() == data.getSort()) {
                isHaveSameSort = true;
            }
        }
        if (isHaveSameSort) {
            if (sortPosition == -1) {
                super.addData(data);
            } else {
                super.addData(sortPosition, data);
            }
        } else {
            if (sortPosition == -1) {
                super.addData(data);
            } else {
                super.addData(sortPosition, data);
            }
        }

        // This loop does not break, so it refreshes the last anchor-strip row. When no strip
        // exists, one is built with the strip's sort and added through this same method, which
        // places it by that sort.
        if (data.isAddToAnchorView() && !TextUtils.isEmpty(data.getContentTitle())) {
            List<BranchDtlContentEntity> allData1 = getData();
            int anchorViewPosition = -1;
            int size1 = allData1.size();
            for (int i = 0; i < size1; i++) {
                BranchDtlContentEntity infoBean1 = allData1.get(i);
                if (infoBean1.getItemType() == BranchDtlContentEntity.TYPE_BRANCH_ANCHOR_VIEW_A) {
                    anchorViewPosition = i;
                }
            }
            if (anchorViewPosition >= 0) {
                notifyItemChanged(anchorViewPosition);
            } else {
                // 添加锚点view
                BranchDtlContentEntity anchorViewEntity = new BranchDtlContentEntity();
                anchorViewEntity.setItemType(BranchDtlContentEntity.TYPE_BRANCH_ANCHOR_VIEW_A);
                anchorViewEntity.setSort(BranchDtlContentEntity.ItemTypeSort.SORT_BRANCH_ANCHOR_VIEW);
                addData(anchorViewEntity);
            }
        }
    }

    /**
     * 添加数据；已有锚点数据时，添加完成之后刷新锚点view
     *
     * @param data           数据项
     * @param isRefreshAfter 为false时不添加数据
     */
    public void addData(@NonNull BranchDtlContentEntity data, boolean isRefreshAfter) {
        // With the flag false, nothing is added. With it true, the entry is added through the
        // method above. If qualifying anchors already existed, the first strip row is then rebound
        // even when the new entry is not an anchor itself.
        if (!isRefreshAfter) {
            return;
        }
        List<BranchDtlContentEntity> allData = getData();
        List<BranchDtlContentEntity> anchorViewBeans = new ArrayList<>();
        for (BranchDtlContentEntity infoBean : allData) {
            if (!infoBean.isAddToAnchorView() || TextUtils.isEmpty(infoBean.getContentTitle())) {
                continue;
            }
            anchorViewBeans.add(infoBean);
        }
        if (anchorViewBeans.isEmpty()) {
            addData(data);
            return;
        }
        addData(data);

        List<BranchDtlContentEntity> allData1 = getData();
        int anchorViewPosition = -1;
        int size1 = allData1.size();
        for (int i = 0; i < size1; i++) {
            BranchDtlContentEntity infoBean1 = allData1.get(i);
            if (infoBean1.getItemType() == BranchDtlContentEntity.TYPE_BRANCH_ANCHOR_VIEW_A) {
                anchorViewPosition = i;
                break;
            }
        }
        if (anchorViewPosition >= 0) {
            notifyItemChanged(anchorViewPosition);
        }
    }

    /**
     * 更新当前视见锚点view的位置下标
     *
     * @param currentPosition 当前视见锚点view的位置下标
     */
    public void setCurrentAnchorPosition(int currentPosition) {
        // The value is a tab index into the anchor list, the same index passed to
        // onAnchorViewClicked as pagePosition. Rebinding the strip row applies it.
        this.currentAnchorPosition = currentPosition;
        updateItemView(BranchDtlContentEntity.TYPE_BRANCH_ANCHOR_VIEW_A);
    }

    /**
     * 设置锚点view的可见性
     *
     * @param isVisible 是否可见
     */
    public void setAnchorViewVisible(boolean isVisible) {
        // Only an attached strip view can be resized here. A hidden strip whose row is not on
        // screen is left alone. When showing is requested and no attached view is found, an anchor
        // entry is added; because addData replaces an entry of the same type, an existing strip
        // entry is replaced rather than duplicated. The next bind sets the height again from the
        // anchor count.
        View anchorView = retrieveItemView(BranchDtlContentEntity.TYPE_BRANCH_ANCHOR_VIEW_A);
        if (!isVisible) {
            if (anchorView != null) {
                ViewGroup.LayoutParams layoutParams = anchorView.getLayoutParams();
                if (layoutParams.height != 0) {
                    layoutParams.height = 0;
                    anchorView.postInvalidate();
                }
            }
        } else {
            if (anchorView != null) {
                ViewGroup.LayoutParams layoutParams = anchorView.getLayoutParams();
                if (layoutParams.height == 0) {
                    layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;
                    anchorView.postInvalidate();
                }
            } else {
                BranchDtlContentEntity anchorViewEntity = new BranchDtlContentEntity();
                anchorViewEntity.setItemType(BranchDtlContentEntity.TYPE_BRANCH_ANCHOR_VIEW_A);
                anchorViewEntity.setSort(BranchDtlContentEntity.ItemTypeSort.SORT_BRANCH_ANCHOR_VIEW);
                addData(anchorViewEntity);
            }
        }
    }

    /**
     * Returns the attached item view of the first entry with the given type, or null when the data
     * is empty, no entry has that type, no RecyclerView is bound, or that row is not laid out. The
     * data index is used directly as the adapter position.
     */
    public View retrieveItemView(int itemViewType) {
        List<BranchDtlContentEntity> allData = getData();
        if (allData == null || allData.isEmpty()) {
            return null;
        }
        int infoBeanPosition = -1;
        int size = allData.size();
        for (int i = 0; i < size; i++) {
            BranchDtlContentEntity infoBean = allData.get(i);
            if (infoBean.getItemType() == itemViewType) {
                infoBeanPosition = i;
                break;
            }
        }
        if (infoBeanPosition == -1) {
            return null;
        } else {
            RecyclerView recyclerView = getRecyclerView();
            if (recyclerView == null) {
                return null;
            } else {
                RecyclerView.ViewHolder infoBeanViewHolder =
                        recyclerView.findViewHolderForAdapterPosition(infoBeanPosition);
                if (infoBeanViewHolder == null) {
                    return null;
                } else {
                    return infoBeanViewHolder.itemView;
                }
            }
        }
    }

    /**
     * Returns null for null or empty data. Otherwise it returns a new list of all entries with the
     * type, in data order, which may be empty.
     */
    public List<BranchDtlContentEntity> retrieveItemViewData(int itemViewType) {
        List<BranchDtlContentEntity> allData = getData();
        if (allData == null || allData.isEmpty()) {
            return null;
        }
        List<BranchDtlContentEntity> itemViewDatas = new ArrayList<>();
        int size = allData.size();
        for (int i = 0; i < size; i++) {
            BranchDtlContentEntity infoBean = allData.get(i);
            if (infoBean.getItemType() == itemViewType) {
                itemViewDatas.add(infoBean);
            }
        }
        return itemViewDatas;
    }

    /**
     * Receives tab taps from the anchor strip. It may stay null.
     */
    private OnAnchorViewClickedListener onAnchorViewClickedListener;

    public void setOnAnchorViewClickedListener(OnAnchorViewClickedListener onAnchorViewClickedListener) {
        this.onAnchorViewClickedListener = onAnchorViewClickedListener;
    }

    /**
     * 使用指定的页面模板为列表填充数据
     *
     * @param mchTmpl 页面模板
     */
    public void setMchTmpl(Template mchTmpl) {
        // A null template drops the page generator and removes every template-page row.
        if (mchTmpl == null) {
            generateViewUtil = null;
            // 移除所有模板内容对象
            replaceDataByItemType(null, BranchDtlContentEntity.TYPE_BRANCH_PAGE_A);
        } else {
            List<Template.PageListBean> safeShowPageList = new ArrayList<>();
            // The generator is set before the page list is checked. An empty page list therefore
            // returns with the generator replaced, the old page rows kept and the anchor strip not
            // rebound.
            generateViewUtil = new GenerateView(mContext, mchTmpl);
            // 获取所有的模板页面对象
            List<Template.PageListBean> pageList = mchTmpl.getPageList();
            if (pageList == null || pageList.isEmpty()) {
                // 没有可显示的页面
                return;
            }

            if (pageList.size() == 1) {
                safeShowPageList.addAll(pageList);
            } else {
                Template.TemplateBean template = mchTmpl.getTemplate();
                // 对模板页面根据指定的序号进行升序排序
                Collections.sort(pageList, new Comparator<Template.PageListBean>() {
                    @Override
                    public int compare(Template.PageListBean item1, Template.PageListBean item2) {
                        return item1.getFintNo() - item2.getFintNo();
                    }
                });
                // 是否只显示首页模板页面对象
                // 注意：1代表True，0代表False
                int fintShowFirst = template.getFintShowFirst();
                if (fintShowFirst == 1) {
                    safeShowPageList.add(pageList.get(0));
                } else {
                    safeShowPageList.addAll(pageList);
                }
            }

            // 将模板页面对象安全地填充到适配器中
            List<BranchDtlContentEntity> result = new ArrayList<>();
            if (!safeShowPageList.isEmpty()) {
                for (Template.PageListBean pageListBean : safeShowPageList) {
                    result.add(new BranchDtlContentEntity(pageListBean));
                }
            }
            // The new page rows take the place of the old ones, so the block keeps its position in
            // the list.
            replaceDataByItemType(result, BranchDtlContentEntity.TYPE_BRANCH_PAGE_A);
        }

        // 更新锚点view的数据
        updateItemView(BranchDtlContentEntity.TYPE_BRANCH_ANCHOR_VIEW_A);
    }

    /**
     * 更新与指定的视图类型相匹配的所有视图
     *
     * @param itemType 视图类型
     */
    public void updateItemView(int itemType) {
        // Every entry of the type is notified by its data index, so each matching row is rebound
        // through convert.
        List<BranchDtlContentEntity> allData = getData();
        if (allData == null || allData.isEmpty()) {
            return;
        }
        int size = allData.size();
        for (int i = 0; i < size; i++) {
            BranchDtlContentEntity infoBean = allData.get(i);
            if (infoBean.getItemType() != itemType) {
                continue;
            }
            notifyItemChanged(i);
        }
    }

    /**
     * 使用指定的数据源对象原地替换与指定的视图类型相匹配的所有视图数据
     *
     * @param datas    数据源对象
     * @param itemType 视图类型
     */
    private void replaceDataByItemType(List<BranchDtlContentEntity> datas, int itemType) {
        // The first index of the type is recorded. Each old entry is then removed by looking up
        // its current index, because earlier removals shift the positions. getData returns the
        // adapter's own list, so allData reflects those removals.
        List<BranchDtlContentEntity> allData = getData();
        if (allData == null) {
            return;
        }
        List<BranchDtlContentEntity> delData = new ArrayList<>();
        int size = allData.size();
        int startPosition = -1;
        for (int i = 0; i < size; i++) {
            BranchDtlContentEntity infoBean = allData.get(i);
            if (itemType == infoBean.getItemType()) {
                if (-1 == startPosition) {
                    startPosition = i;
                }
                delData.add(infoBean);
            }
        }
        if (!delData.isEmpty()) {
            for (BranchDtlContentEntity infoBean : delData) {
                int itemViewPosition = getData().indexOf(infoBean);
                remove(itemViewPosition);
            }
        }
        if (datas == null || datas.isEmpty()) {
            return;
        }
        // If no entry of the type existed, the block goes in front of the first entry whose sort
        // is greater than that of the first new item, or at the end if none is. If entries
        // existed, the block takes the old start index. For example, with [description, strip,
        // page, page, other], the two pages are removed and three new pages go in at index 2.
        if (-1 == startPosition) {
            BranchDtlContentEntity infoBean = datas.get(0);
            int sortPosition = -1;
            int size1 = allData.size();
            for (int i = 0; i < size1; i++) {
                BranchDtlContentEntity infoBean1 = allData.get(i);
                if (infoBean1.getSort() > infoBean.getSort()) {
                    sortPosition = i;
                    break;
                }
            }
            if (sortPosition == -1) {
                // The list form of addData is used here, so the one-per-type replacement and
                // anchor-strip handling of the single-entry addData do not apply.
                addData(datas);
            } else {
                addData(sortPosition, datas);
            }
        } else {
            addData(startPosition, datas);
        }
    }

    /**
     * Receives the two handled child clicks from the other-coupon list. Each method gets the
     * coupon at the clicked row.
     */
    public interface OnShopSimpleCouponInteractListener {
        void onObtainingShopSimpleCoupon(ShopSimpleCoupon shopSimpleCoupon);

        void onViewShopSimpleCouponDtl(ShopSimpleCoupon shopSimpleCoupon);
    }

    public interface OnShopDescTopInteractListener {
        /**
         * isFavor is the checkbox's new checked state after the user toggles it.
         */
        void onFavoriteClicked(boolean isFavor);
    }

    public interface OnAnchorViewClickedListener {
        /**
         * pagePosition is the tapped tab's index in the anchor list. dataPosition is that entry's
         * index in the adapter data, or -1 if it is no longer there.
         */
        void onAnchorViewClicked(int pagePosition, int dataPosition);
    }
}
