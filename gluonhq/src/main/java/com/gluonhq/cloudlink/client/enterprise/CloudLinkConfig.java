/*
 * Holds the CloudLink hostname and server key, both fixed at construction, plus a log level that
 * starts at INFO.
 */
package com.gluonhq.cloudlink.client.enterprise;

import java.util.logging.Level;

public class CloudLinkConfig {

    private final String hostname;
    private final String serverKey;
    /**
     * The only mutable field; the Feign test shows that setting it to FINE makes decoded errors
     * include the response body.
     */
    private Level logLevel = Level.INFO;

    public CloudLinkConfig(String hostname, String serverKey) {
        this.hostname = hostname;
        this.serverKey = serverKey;
    }

    public String getHostname() {
        return hostname;
    }

    public String getServerKey() {
        return serverKey;
    }

    public Level getLogLevel() {
        return logLevel;
    }

    public void setLogLevel(Level logLevel) {
        this.logLevel = logLevel;
    }

}
