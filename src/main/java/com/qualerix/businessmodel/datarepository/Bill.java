/*
 * Empty class with no fields or methods, in the data repository package.
 */
package com.qualerix.businessmodel.datarepository;

public class Bill {
}
