/*
 * Keeps the view given at construction and returns that same object, with no scope, as the binding
 * for HelpAndFeedbackContract.View.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.HelpAndFeedbackContract;

import dagger.Module;
import dagger.Provides;

@Module
public class HelpAndFeedbackModule {

    private HelpAndFeedbackContract.View mView;

    public HelpAndFeedbackModule(HelpAndFeedbackContract.View view) {
        this.mView = view;
    }

    @Provides
    public HelpAndFeedbackContract.View providesView() {
        return mView;
    }
}
