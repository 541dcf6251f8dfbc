/*
 * Provides a lifecycle observer whose default methods each log one debug line through Timber when
 * the owner reaches the matching event. Implementers register it with a Lifecycle and override
 * only the events they need, and the rest keep logging. The ON_ANY handler runs for every event,
 * so each transition logs twice: once under its own tag and once as onAny.
 */
package com.selvovo.rapid.alpha.drill.lite.function.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import timber.log.Timber;

public interface BaseLifecycleObserver extends LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    default void onLifecycleCreate() {
        // The empty Object array is the varargs list of format arguments, and the message has no
        // placeholders.
        Timber.d("BaseLifecycleObserver::onCreate", new Object[0]);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    default void onLifecycleStart() {
        Timber.d("BaseLifecycleObserver::onStart", new Object[0]);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    default void onLifecycleResume() {
        Timber.d("BaseLifecycleObserver::onResume", new Object[0]);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    default void onLifecyclePause() {
        Timber.d("BaseLifecycleObserver::onPause", new Object[0]);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    default void onLifecycleStop() {
        Timber.d("BaseLifecycleObserver::onStop", new Object[0]);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    default void onLifecycleDestroy() {
        Timber.d("BaseLifecycleObserver::onDestroy", new Object[0]);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    default void onLifecycleAny() {
        Timber.d("BaseLifecycleObserver::onAny", new Object[0]);
    }
}
