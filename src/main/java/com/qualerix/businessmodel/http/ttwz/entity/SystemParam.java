/*
 * Read-only name and value pair. The value stays text even when it holds a number.
 */
package com.qualerix.businessmodel.http.ttwz.entity;

public class SystemParam {
    private String fieldName;
    private String fieldValue;

    public String getFieldName() {
        return fieldName;
    }

    public String getFieldValue() {
        return fieldValue;
    }
}
