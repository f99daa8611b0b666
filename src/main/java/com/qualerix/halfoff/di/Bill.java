/*
 * Declares an empty public class with no fields or methods.
 */
package com.qualerix.halfoff.di;

public class Bill{

}
