/*
 * Declares an empty public class with only the implicit default constructor.
 */
package com.qualerix.halfoff.presenter;

public class Bill {
}
