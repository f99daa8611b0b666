/*
 * Declares an empty public class that has no fields, methods or behaviour.
 */
package com.qualerix.halfoff.ui.merchantsettle;

public class Bill {
}
