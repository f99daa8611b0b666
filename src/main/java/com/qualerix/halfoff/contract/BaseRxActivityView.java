/*
 * Adds the RxLifecycle activity-event provider to BaseView, so streams can be bound to activity
 * events.
 */
package com.qualerix.halfoff.contract;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public interface BaseRxActivityView extends BaseView, LifecycleProvider<ActivityEvent> {
}
