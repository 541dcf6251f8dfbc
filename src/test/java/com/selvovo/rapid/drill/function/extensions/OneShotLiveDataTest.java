/*
 * A Robolectric test checks that a value posted through MainViewModel.postTrue reaches only the
 * first observer of enabledLiveData. Owner is a minimal LifecycleOwner that is already RESUMED, so
 * LiveData treats its observers as active and delivers as soon as they observe. The main looper is
 * idled after each postTrue, so the value is set before observers attach or are counted.
 */
package com.selvovo.rapid.drill.function.extensions;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.selvovo.rapid.drill.function.main.MainViewModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The permission flag (MainViewModel.postTrue) reaches an observer once, not again on re-observing. */
@RunWith(RobolectricTestRunner.class)
public class OneShotLiveDataTest {

    private static final class Owner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        Owner() {
            // LiveData delivers only to owners that are at least STARTED; an owner left in
            // INITIALIZED would hold back every value.
            registry.setCurrentState(Lifecycle.State.RESUMED);
        }

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    @Test
    public void postedValueIsDeliveredOnce() {
        MainViewModel viewModel = new MainViewModel();
        List<Boolean> first = new ArrayList<>();
        List<Boolean> second = new ArrayList<>();

        viewModel.postTrue();
        shadowOf(Looper.getMainLooper()).idle();
        // The first observer takes the pending value at once, on observe.
        viewModel.enabledLiveData.observe(new Owner(), first::add);
        // a screen observing again (e.g. recreated) does not get the old event
        viewModel.enabledLiveData.observe(new Owner(), second::add);
        assertEquals(1, first.size());
        assertEquals(0, second.size());

        viewModel.postTrue();
        shadowOf(Looper.getMainLooper()).idle();
        // A fresh post reaches one of the two observers. Which one is not asserted, only that the
        // total grows by one.
        assertEquals(2, first.size() + second.size());
    }
}
