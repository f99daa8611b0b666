/*
 * Declares a Dagger module with no members, so it adds no bindings to any component that includes
 * it.
 */
package com.qualerix.halfoff.di.module;

@dagger.Module
public class TtwzMsgServiceModule {
}
