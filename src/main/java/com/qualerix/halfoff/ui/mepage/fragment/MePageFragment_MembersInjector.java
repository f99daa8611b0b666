/*
 * Supplies a MePageFragment with its presenter by writing the value from a
 * Provider<MePagePresenter> into the fragment's mPresenter field.
 */
package com.qualerix.halfoff.ui.mepage.fragment;

import com.qualerix.halfoff.presenter.MePagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MePageFragment_MembersInjector implements MembersInjector<MePageFragment> {
    private final Provider<MePagePresenter> mPresenterProvider;

    public MePageFragment_MembersInjector(Provider<MePagePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Static factory that does the same as the constructor, typed as the MembersInjector
     * interface.
     */
    public static MembersInjector<MePageFragment> create(Provider<MePagePresenter> mPresenterProvider) {
        return new MePageFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(MePageFragment instance) {
        // A null instance is rejected with a NullPointerException that has its own message, before
        // the provider is consulted.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Calls the provider's get on every injection, so each fragment receives whatever that
            // provider returns at that moment.
            instance.mPresenter = mPresenterProvider.get();
        }
    }

    /**
     * Static path that sets the same field without the null check. A null instance fails on the
     * field write itself.
     */
    public static void injectMPresenter(MePageFragment instance, Provider<MePagePresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
