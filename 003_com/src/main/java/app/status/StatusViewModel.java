/*
 * Singleton ViewModel that reports connection status by delegating to a static check on
 * NotificationViewModel's nested receiver.
 */
package app.status;

import androidx.lifecycle.ViewModel;

import app.viewmodel.NotificationViewModel;


public final class StatusViewModel extends ViewModel {

    /**
     * Created eagerly; the private constructor keeps this the only instance.
     */
    public static final StatusViewModel instance = new StatusViewModel();

    private StatusViewModel() {
    }

    public final boolean isConnected() {
        return NotificationViewModel.ClassicBroadcastReceiver.isConnected();
    }

}
