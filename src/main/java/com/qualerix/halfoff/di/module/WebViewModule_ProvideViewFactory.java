package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.WebViewActivityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebViewModule_ProvideViewFactory implements Factory<WebViewActivityContract.View> {
  private final WebViewModule module;

  public WebViewModule_ProvideViewFactory(WebViewModule module) {
    this.module = module;
  }

  @Override
  public WebViewActivityContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WebViewActivityContract.View> create(WebViewModule module) {
    return new WebViewModule_ProvideViewFactory(module);
  }
}
