/*
 * Builds a new WebViewPresenter on each get(). It constructs the presenter around the view taken
 * from the view provider, then passes it to the members injector so its injectable fields are set
 * before the presenter is returned.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.halfoff.contract.WebViewActivityContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WebViewPresenter_Factory implements Factory<WebViewPresenter> {
  private final MembersInjector<WebViewPresenter> webViewPresenterMembersInjector;

  private final Provider<WebViewActivityContract.View> viewProvider;

  public WebViewPresenter_Factory(
      MembersInjector<WebViewPresenter> webViewPresenterMembersInjector,
      Provider<WebViewActivityContract.View> viewProvider) {
    this.webViewPresenterMembersInjector = webViewPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public WebViewPresenter get() {
    // The presenter has to exist before field injection can run, so the constructor goes first and
    // MembersInjectors.injectMembers returns the filled instance.
    return MembersInjectors.injectMembers(
        webViewPresenterMembersInjector, new WebViewPresenter(viewProvider.get()));
  }

  /**
   * Takes the same arguments as the constructor; nothing is cached, so every get() on the result
   * yields a separate presenter.
   */
  public static Factory<WebViewPresenter> create(
      MembersInjector<WebViewPresenter> webViewPresenterMembersInjector,
      Provider<WebViewActivityContract.View> viewProvider) {
    return new WebViewPresenter_Factory(webViewPresenterMembersInjector, viewProvider);
  }
}
