/*
 * Declares an empty class with no fields or methods.
 */
package com.qualerix.halfoff.ui.mybrokerage;

public class Bill {

}
