package com.qualerix.halfoff.ui.orderpage.adapter;

import android.support.annotation.NonNull;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.qualerix.businessmodel.http.ttwz.entity.OrderInfo;

/**
 * Wraps one OrderInfo for the multi-type order list. getItemType picks the row layout.
 */
public class OrderEntity implements MultiItemEntity {

    public static final int TYPE_WZ_AVAILABLE = 1;
    public static final int TYPE_COUPON_DONE = 2;
    public static final int TYPE_COUPON_EXPIRED = 3;

    private OrderInfo orderInfo;

    /**
     * Must not be null, because getItemType reads it without a check.
     */
    public OrderEntity(@NonNull OrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }

    public OrderInfo getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(OrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }

    /**
     * Only types 1 to 4 map to a layout. Type 4 gives DONE for order type 7; for order type 9 it
     * gives AVAILABLE on status 1 and EXPIRED on status -1. Types 1 to 3 give DONE only for order
     * type 7. Every other combination returns 0, which matches no TYPE_ constant; the
     * adapter shows it as an empty row.
     */
    @Override
    public int getItemType() {
        int orderType = orderInfo.getOrderType(); //订单业务品类
        int orderStatus = orderInfo.getOrderStatus(); //订单状态
        int type = orderInfo.getType();
        if (type == 1 || type == 2 || type == 3 || type == 4) {
            if (type == 4) {
                if (orderType == 7) {
                    return TYPE_COUPON_DONE;
                } else if (orderType == 9) {
                    if (orderStatus == 1) {
                        return TYPE_WZ_AVAILABLE;
                    } else if (orderStatus == -1) {
                        return TYPE_COUPON_EXPIRED;
                    }
                }
            } else {
                if(orderType == 7){
                    return TYPE_COUPON_DONE;
                }
            }
        }
        return 0;
    }
}
