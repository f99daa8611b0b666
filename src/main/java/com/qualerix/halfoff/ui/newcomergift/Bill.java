/*
 * Declares an empty class named Bill, with no fields or methods.
 */
package com.qualerix.halfoff.ui.newcomergift;

public class Bill {
}
