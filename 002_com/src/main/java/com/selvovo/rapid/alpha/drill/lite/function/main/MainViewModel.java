package com.selvovo.rapid.alpha.drill.lite.function.main;

import com.selvovo.rapid.alpha.drill.lite.function.base.BaseViewModel;
import com.selvovo.rapid.alpha.drill.lite.function.extensions.SingleLiveEvent;

/**
 * The public field and the getter return the same instance.
 */
public final class MainViewModel extends BaseViewModel {
    public final SingleLiveEvent<Boolean> flagLiveData = new SingleLiveEvent();

    public final SingleLiveEvent<Boolean> getFlagLiveData() {
        return this.flagLiveData;
    }
}
