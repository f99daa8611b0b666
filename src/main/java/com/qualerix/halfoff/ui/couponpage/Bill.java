package com.qualerix.halfoff.ui.couponpage;

/**
 * 开单信息
 */
public class Bill {
}
