package delegate;

import android.app.Application;

/**
 * What the host hands to the app delegate: the Application it runs in.
 */
public class DelegateArgs {
    private final Application application;

    public DelegateArgs(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }
}
