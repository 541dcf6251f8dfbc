/*
 * Extends BaseViewModel with one boolean SingleLiveData flag, exposed both as a public field and
 * through its getter.
 */
package com.selvovo.rapid.alpha.drill.lite.function.main;

import com.selvovo.rapid.alpha.drill.lite.function.base.BaseViewModel;
import com.selvovo.rapid.drill.function.extensions.SingleLiveData;

public final class MainViewModel extends BaseViewModel {
    public final SingleLiveData<Boolean> flagLiveData = new SingleLiveData();

    public final SingleLiveData<Boolean> getFlagLiveData() {
        return this.flagLiveData;
    }
}
