/*
 * Keeps a Context in a LiveData so subclasses can read it through getContext. onCleared sets it to
 * null when the ViewModel is discarded.
 */
package com.selvovo.rapid.alpha.drill.lite.function.base;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * BaseViewModel
 */
public class BaseViewModel extends ViewModel {

    public final MutableLiveData<Context> contextLiveData = new MutableLiveData<>();


    @Override
    public void onCleared() {
        // Clearing before super drops the reference, so the Context is not held past the
        // ViewModel's life.
        contextLiveData.setValue(null);
        super.onCleared();
    }


    public final Context getContext() {
        return contextLiveData.getValue();
    }

    /**
     * setValue must run on the main thread, and getContext returns null until this is called.
     */
    public void setContext(Context context) {
        contextLiveData.setValue(context);
    }
}
