/*
 * ViewModel base that keeps a Context in LiveData so subclasses can read it through getContext;
 * the value is cleared when the ViewModel is cleared.
 */
package com.selvovo.rapid.drill.function.base;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {
    public final MutableLiveData<Context> contextLiveData = new MutableLiveData<>();

    @Override
    public void onCleared() {
        // Dropping the Context here stops a cleared ViewModel from keeping an Activity alive.
        contextLiveData.setValue(null);
        super.onCleared();
    }

    public final Context getContext() {
        return this.contextLiveData.getValue();
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    public void setContext(Context context) {
        this.contextLiveData.setValue(context);
    }
}
