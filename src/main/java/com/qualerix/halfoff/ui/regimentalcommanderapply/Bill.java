/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package com.qualerix.halfoff.ui.regimentalcommanderapply;

public class Bill {
}
