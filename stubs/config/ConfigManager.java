// Stands in for the remote-config SDK (config.ConfigManager): there is no remote config, so a
// refresh only logs and tells the caller it is done.
package config;

import android.util.Log;

public final class ConfigManager {

    private static final ConfigManager INSTANCE = new ConfigManager();

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public void refresh(Runnable onDone) {
        Log.d("ConfigManager", "refresh");
        if (onDone != null) {
            onDone.run();
        }
    }
}
