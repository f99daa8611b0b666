/*
 * Dagger subcomponent that injects TtwzMsgService with bindings from TtwzMsgServiceModule plus
 * those of its parent component.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.halfoff.di.module.TtwzMsgServiceModule;
import com.qualerix.halfoff.service.TtwzMsgService;

import dagger.Subcomponent;

/**
 * Being a subcomponent, it is created from a parent component rather than built on its own.
 */
@Subcomponent(modules = TtwzMsgServiceModule.class)
public interface TtwzMsgServiceComponent {
    void inject(TtwzMsgService ttwzMsgService);
}
