/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.qualerix.halfoff.ui.helpandfeedback;

public class Bill {
}
