/*
 * Declares a javax.inject scope annotation, kept at runtime and included in generated Javadoc.
 */
package com.qualerix.halfoff.di.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScoped {
}
