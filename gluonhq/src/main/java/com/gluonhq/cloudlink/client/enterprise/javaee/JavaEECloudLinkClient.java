/*
 * CloudLinkClient for the Java EE integration that only holds a CloudLinkConfig through a getter
 * and setter; the config is null until set.
 */
package com.gluonhq.cloudlink.client.enterprise.javaee;

import com.gluonhq.cloudlink.client.enterprise.CloudLinkClient;
import com.gluonhq.cloudlink.client.enterprise.CloudLinkConfig;

public class JavaEECloudLinkClient implements CloudLinkClient {

    private CloudLinkConfig cloudLinkConfig;

    public CloudLinkConfig getCloudLinkConfig() {
        return cloudLinkConfig;
    }

    public void setCloudLinkConfig(CloudLinkConfig cloudLinkConfig) {
        this.cloudLinkConfig = cloudLinkConfig;
    }

}
