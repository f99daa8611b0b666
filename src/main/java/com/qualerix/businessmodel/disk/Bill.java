/*
 * Empty class with no fields or methods, in the disk package.
 */
package com.qualerix.businessmodel.disk;

public class Bill {
}
