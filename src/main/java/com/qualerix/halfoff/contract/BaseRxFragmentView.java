/*
 * Adds the RxLifecycle fragment-event provider to BaseView, so streams can be bound to fragment
 * events.
 */
package com.qualerix.halfoff.contract;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

public interface BaseRxFragmentView extends BaseView, LifecycleProvider<FragmentEvent> {
}
