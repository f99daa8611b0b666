/*
 * Declares an empty Bill class with no fields, constructors or methods.
 */
package com.qualerix.halfoff.ui.mywalletpage;

public class Bill {
}
