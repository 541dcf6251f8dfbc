/*
 * Lifecycle observer base whose default handlers only log each event through Timber at debug
 * level. Because the ON_ANY handler runs for every event as well, each transition logs two lines:
 * the specific one plus the onAny line. Implementers may override any handler to add behaviour.
 */
package com.selvovo.rapid.drill.function.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import timber.log.Timber;

public interface BaseLifecycleObserver extends LifecycleObserver {
    /**
     * ON_ANY matches every lifecycle event, so this runs alongside whichever specific handler
     * below also fires.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    public default void onLifecycleAny() {
        Timber.d("BaseLifecycleObserver::onAny", new Object[0]);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public default void onLifecycleCreate() {
        Timber.d("BaseLifecycleObserver::onCreate", new Object[0]);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public default void onLifecycleDestroy() {
        Timber.d("BaseLifecycleObserver::onDestroy", new Object[0]);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public default void onLifecyclePause() {
        Timber.d("BaseLifecycleObserver::onPause", new Object[0]);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public default void onLifecycleResume() {
        Timber.d("BaseLifecycleObserver::onResume", new Object[0]);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public default void onLifecycleStart() {
        Timber.d("BaseLifecycleObserver::onStart", new Object[0]);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public default void onLifecycleStop() {
        Timber.d("BaseLifecycleObserver::onStop", new Object[0]);
    }
}
