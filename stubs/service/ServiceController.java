// Stands in for the push/keep-alive service SDK (service.ServiceController): there is no push
// service here, so start() only logs.
package service;

import android.util.Log;

public final class ServiceController {

    private static final ServiceController INSTANCE = new ServiceController();

    private ServiceController() {
    }

    public static ServiceController getInstance() {
        return INSTANCE;
    }

    public void start() {
        Log.d("ServiceController", "start");
    }
}
