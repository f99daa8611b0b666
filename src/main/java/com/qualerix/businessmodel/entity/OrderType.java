package com.qualerix.businessmodel.entity;

/**
 * Integer codes for order kinds, numbered 1 to 9 with no gaps.
 */
public interface OrderType {

    int TYPE_TOP_UP = 1; // 充值
    int TYPE_WITHDRAW = 2; // 提现
    int TYPE_BOUGHT_COUPON = 3; // 买优惠券
    int TYPE_REFUND = 4; // 退款
    int TYPE_COMMISSION = 5; // 佣金
    int TYPE_TOP_UP_GIFT = 6; // 充值赠送的优惠券
    int TYPE_COUPON_VERIFY = 7; // 核销优惠券
    int TYPE_BOUGHT_WZ_COUPON = 8; // 购买WZ券
    int TYPE_DRAW_WZ_PLACE = 9; // 提取WZ地点

}
