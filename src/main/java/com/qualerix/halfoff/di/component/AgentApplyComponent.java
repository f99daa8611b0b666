/*
 * Activity-scoped Dagger component that combines AppComponent bindings with AgentApplyModule to
 * inject the fields of an AgentApplyActivity.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.halfoff.di.module.AgentApplyModule;
import com.qualerix.halfoff.di.scope.ActivityScoped;
import com.qualerix.halfoff.ui.agent.activity.AgentApplyActivity;

import dagger.Component;

@ActivityScoped
@Component(dependencies = AppComponent.class, modules = AgentApplyModule.class)
public interface AgentApplyComponent {
    void inject(AgentApplyActivity agentApplyActivity);
}
