/*
 * Declares an empty Bill class with no fields or methods.
 */
package com.qualerix.halfoff.ui.coupon;

public class Bill {
}
