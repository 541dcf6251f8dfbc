package wifimanager;

import config.AppConfig;

/**
 * The connected network as read straight from WifiManager's connection info.
 */
public class WifiDetail extends AppConfig {
}
