/*
 * Declares an ActivityScoped Dagger component that takes bindings from AppComponent and
 * HelpAndFeedbackModule and uses them to inject a HelpAndFeedbackActivity.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.halfoff.di.module.HelpAndFeedbackModule;
import com.qualerix.halfoff.di.scope.ActivityScoped;
import com.qualerix.halfoff.ui.helpandfeedback.activity.HelpAndFeedbackActivity;

import dagger.Component;

@ActivityScoped
@Component(
        dependencies = AppComponent.class,
        modules = HelpAndFeedbackModule.class)
public interface HelpAndFeedbackComponent {
    void inject(HelpAndFeedbackActivity activity);
}
