/*
 * Declares an empty class with no fields, methods or behaviour of its own.
 */
package com.qualerix.halfoff.ui.aboutus;

public class Bill {
}
