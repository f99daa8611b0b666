/*
 * Dagger members injector for HomePageFragment. It keeps one Provider for each field it fills, and
 * injectMembers pulls a value from each provider and writes it straight into the fragment's
 * presenter and ttwzAccountPreference fields. The static helpers each fill just one of those
 * fields.
 */
package com.qualerix.halfoff.ui.homepage.fragment;

import com.qualerix.businessmodel.preferences.TtwzAccountPreference;
import com.qualerix.halfoff.presenter.HomePagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomePageFragment_MembersInjector implements MembersInjector<HomePageFragment> {
    private final Provider<HomePagePresenter> presenterProvider;

    private final Provider<TtwzAccountPreference> ttwzAccountPreferenceProvider;

    public HomePageFragment_MembersInjector(Provider<HomePagePresenter> presenterProvider, Provider<TtwzAccountPreference> ttwzAccountPreferenceProvider) {
        this.presenterProvider = presenterProvider;
        this.ttwzAccountPreferenceProvider = ttwzAccountPreferenceProvider;
    }

    /**
     * Static factory that wraps the two providers in a new injector, with no extra checks.
     */
    public static MembersInjector<HomePageFragment> create(Provider<HomePagePresenter> presenterProvider, Provider<TtwzAccountPreference> ttwzAccountPreferenceProvider) {
        return new HomePageFragment_MembersInjector(presenterProvider, ttwzAccountPreferenceProvider);
    }

    @Override
    public void injectMembers(HomePageFragment instance) {
        // A null fragment fails at once with a message, instead of a bare NullPointerException on
        // the first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // get() is called at injection time, so whether the fragment receives a shared or a
            // fresh presenter depends on how each provider is scoped.
            instance.presenter = presenterProvider.get();
            instance.ttwzAccountPreference = ttwzAccountPreferenceProvider.get();
        }
    }

    /**
     * Unlike injectMembers, these helpers do not check the instance for null, so a null instance
     * fails on the field write.
     */
    public static void injectPresenter(HomePageFragment instance, Provider<HomePagePresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    public static void injectTtwzAccountPreference(HomePageFragment instance, Provider<TtwzAccountPreference> ttwzAccountPreferenceProvider) {
        instance.ttwzAccountPreference = ttwzAccountPreferenceProvider.get();
    }
}
