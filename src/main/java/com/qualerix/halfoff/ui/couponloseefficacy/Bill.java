/*
 * Declares an empty class that has no fields and no methods.
 */
package com.qualerix.halfoff.ui.couponloseefficacy;

public class Bill {
}
