/*
 * Empty public class with no members of its own.
 */
package com.qualerix.halfoff.ui.bindingphone;

public class Bill {
}
