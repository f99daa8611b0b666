/*
 * Describes one row of a branch detail list that mixes several kinds of content, read by a
 * multi-item adapter through getItemType. Each typed constructor stores one payload and sets the
 * item type, sort rank, anchor flag and title together, so a row is fully described once built.
 * Row kinds with no dedicated constructor (invite, anchor view, coupon-obtain view, bottom spacer)
 * are built with the no-argument constructor and configured through the setters.
 */
package com.qualerix.halfoff.ui.shop.adapter;

import android.support.annotation.NonNull;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.qualerix.businessmodel.entity.ShopDtl;
import com.qualerix.businessmodel.http.ttwz.entity.ObtainWZCouponUserInfo;
import com.qualerix.businessmodel.http.ttwz.entity.ShopSimpleCoupon;
import com.qualerix.halfoff.utils.GenarateView.Template;

import java.util.List;
import java.util.Map;

public class BranchDtlContentEntity implements MultiItemEntity {

    /**
     * One of the TYPE_ constants below, returned as-is by getItemType to pick the row layout.
     */
    private int itemType;
    /**
     * Rank from ItemTypeSort; it does not equal the type number for every kind (page is type 5 but
     * rank 6, the coupon-obtain view is type 7 but rank 5), so ordering must use this field, not
     * itemType.
     */
    private int sort;

    //是否是锚点子项
    private boolean isAddToAnchorView;
    /**
     * Either a fixed label set by a constructor or, for page rows, the page's own name.
     */
    private String contentTitle;

    //商家概述
    private ShopDtl shopDtl;

    //其他优惠
    private List<ShopSimpleCoupon> shopSimpleCouponList;

    private Template.PageListBean pageListBean;

    /**
     * Filled only through its setter; no constructor sets this list or obtainDesc.
     */
    private List<ObtainWZCouponUserInfo> obtainWZCouponUserInfoList;
    private String obtainDesc;

    /**
     * Untyped payload; keys and value types are whatever the code that fills it chooses.
     */
    private Map<String, Object> itemData;


    public BranchDtlContentEntity() {

    }

    /**
     * Overview row at the top; unlike the other two typed constructors it leaves the anchor flag
     * false.
     */
    public BranchDtlContentEntity(ShopDtl shopDtl) {
        this.shopDtl = shopDtl;
        this.itemType = TYPE_BRANCH_DESC_TOP_A;
        this.sort  = ItemTypeSort.SORT_BRANCH_DESC_TOP;
        this.contentTitle = "商家概述";
    }

    /**
     * Other-coupon row, marked as an anchor target so it can be jumped to.
     */
    public BranchDtlContentEntity(List<ShopSimpleCoupon> shopSimpleCouponList) {
        this.shopSimpleCouponList = shopSimpleCouponList;
        this.itemType = TYPE_BRANCH_OTHER_COUPON_A;
        this.isAddToAnchorView = true;
        this.sort  = ItemTypeSort.SORT_BRANCH_OTHER_COUPON;
        this.contentTitle = "更多优惠";
    }

    /**
     * Reads the page name straight away, so the bean must not be null.
     */
    public BranchDtlContentEntity(@NonNull Template.PageListBean pageListBean) {
        this.pageListBean = pageListBean;
        this.itemType = TYPE_BRANCH_PAGE_A;
        this.isAddToAnchorView = true;
        this.sort  = ItemTypeSort.SORT_BRANCH_PAGE;
        this.contentTitle = pageListBean.getFvchrPageName();
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    //分店Item类型
    public static final int TYPE_BRANCH_DESC_TOP_A = 1;

    public static final int TYPE_BRANCH_INVITE_A = 3;

    public static final int TYPE_BRANCH_ANCHOR_VIEW_A = 4;

    public static final int TYPE_BRANCH_PAGE_A = 5;

    public static final int TYPE_BRANCH_OTHER_COUPON_A = 6;

    public static final int TYPE_WZ_COUPON_OBTAIN_VIEW_A = 7;

    /**
     * Spacer row kept apart from the numbered content types by using 99.
     */
    public static final int TYPE_BRANCH_BOTTOM_EXTRA_HEIGHT = 99;

    public ShopDtl getShopDtl() {
        return shopDtl;
    }

    public void setShopDtl(ShopDtl shopDtl) {
        this.shopDtl = shopDtl;
    }

    public List<ShopSimpleCoupon> getShopSimpleCouponList() {
        return shopSimpleCouponList;
    }

    public void setShopSimpleCouponList(List<ShopSimpleCoupon> shopSimpleCouponList) {
        this.shopSimpleCouponList = shopSimpleCouponList;
    }

    /**
     * Changing the type without calling setSort leaves the rank of the earlier kind in place.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public boolean isAddToAnchorView() {
        return isAddToAnchorView;
    }

    public void setAddToAnchorView(boolean addToAnchorView) {
        isAddToAnchorView = addToAnchorView;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public Template.PageListBean getPageListBean() {
        return pageListBean;
    }

    public void setPageListBean(Template.PageListBean pageListBean) {
        this.pageListBean = pageListBean;
    }

    public List<ObtainWZCouponUserInfo> getObtainWZCouponUserInfoList() {
        return obtainWZCouponUserInfoList;
    }

    public void setObtainWZCouponUserInfoList(List<ObtainWZCouponUserInfo> obtainWZCouponUserInfoList) {
        this.obtainWZCouponUserInfoList = obtainWZCouponUserInfoList;
    }

    public String getObtainDesc() {
        return obtainDesc;
    }

    public void setObtainDesc(String obtainDesc) {
        this.obtainDesc = obtainDesc;
    }

    public Map<String, Object> getItemData() {
        return itemData;
    }

    public void setItemData(Map<String, Object> itemData) {
        this.itemData = itemData;
    }

    //分店子项排序
    public interface ItemTypeSort{

        int SORT_BRANCH_DESC_TOP = 1;


        int SORT_BRANCH_INVITE = 3;

        int SORT_BRANCH_ANCHOR_VIEW = 4;

        int SORT_WZ_COUPON_OBTAIN_VIEW = 5;

        int SORT_BRANCH_PAGE = 6;

        int SORT_BRANCH_OTHER_COUPON = 7;

        int SORT_BRANCH_BOTTOM_EXTRA_HEIGHT = 99;

    }


}
