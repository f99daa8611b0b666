/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package com.qualerix.halfoff.ui.newspage.activity;

public class Bill {
}
