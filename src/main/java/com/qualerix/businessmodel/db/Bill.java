/*
 * Empty class with no fields or methods, in the db package.
 */
package com.qualerix.businessmodel.db;

public class Bill {
}
