/*
 * Holds a one-shot Boolean flag for the main screen; postTrue is the only setter here and it sets
 * the flag to true.
 */
package com.selvovo.rapid.drill.function.main;

import com.selvovo.rapid.drill.function.base.BaseViewModel;
import com.selvovo.rapid.drill.function.extensions.SingleLiveData;

public final class MainViewModel extends BaseViewModel {
    public final SingleLiveData<Boolean> enabledLiveData = new SingleLiveData<>();

    public final SingleLiveData<Boolean> getEnabledLiveData() {
        return this.enabledLiveData;
    }

    /**
     * postValue hands the value to the main thread, so this can be called from a background
     * thread.
     */
    public final void postTrue() {
        this.enabledLiveData.postValue(true);
    }
}
