/*
 * Gives a WithdrawRecordPresenter its UserTTWZApiManager through Dagger's MembersInjector
 * contract. The injector built by create keeps the Provider, and injectMembers writes
 * provider.get() into the presenter's field each time it runs. The static injectUserTTWZApiManager
 * does the same write without an injector object and without the null check.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawRecordPresenter_MembersInjector implements MembersInjector<WithdrawRecordPresenter> {
    private final Provider<UserTTWZApiManager> userTTWZApiManagerProvider;

    public WithdrawRecordPresenter_MembersInjector(Provider<UserTTWZApiManager> userTTWZApiManagerProvider) {
        this.userTTWZApiManagerProvider = userTTWZApiManagerProvider;
    }

    public static MembersInjector<WithdrawRecordPresenter> create(
            Provider<UserTTWZApiManager> userTTWZApiManagerProvider) {
        return new WithdrawRecordPresenter_MembersInjector(userTTWZApiManagerProvider);
    }

    @Override
    public void injectMembers(WithdrawRecordPresenter instance) {
        // A null presenter fails at once with this message rather than with a bare
        // NullPointerException at the field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.userTTWZApiManager = userTTWZApiManagerProvider.get();
    }

    public static void injectUserTTWZApiManager(
            WithdrawRecordPresenter instance,
            Provider<UserTTWZApiManager> userTTWZApiManagerProvider) {
        instance.userTTWZApiManager = userTTWZApiManagerProvider.get();
    }
}
