/*
 * Empty class with no fields or methods, in the entity package.
 */
package com.qualerix.businessmodel.entity;

public class Bill {
}
