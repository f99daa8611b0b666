/*
 * Declares an empty public class with no fields or methods.
 */
package com.qualerix.android.libcommon.dialog;

public class Bill {

}
