/*
 * Produces the CloudLinkClient for injection points annotated with CloudLinkConfig. It reads that
 * annotation's hostname and serverKey, wraps them in the enterprise CloudLinkConfig value, and
 * sets it on the container-supplied JavaEECloudLinkClient before handing that client back.
 */
package com.gluonhq.impl.cloudlink.client.enterprise.javaee;

import com.gluonhq.cloudlink.client.enterprise.CloudLinkClient;
import com.gluonhq.cloudlink.client.enterprise.javaee.CloudLinkConfig;
import com.gluonhq.cloudlink.client.enterprise.javaee.JavaEECloudLinkClient;

import javax.enterprise.inject.Any;
import javax.enterprise.inject.Produces;
import javax.enterprise.inject.spi.InjectionPoint;

public class CloudLinkClientProvider {

    @Produces
    @CloudLinkConfig(serverKey="")
    @Any
    public CloudLinkClient javaEECloudLinkClient(JavaEECloudLinkClient cloudLinkClient, InjectionPoint ip) {
        // The values are read from the consumer's own annotation, so each injection point gets the
        // host and key it declared.
        String hostname = ip.getAnnotated().getAnnotation(CloudLinkConfig.class).hostname();
        String serverKey = ip.getAnnotated().getAnnotation(CloudLinkConfig.class).serverKey();
        com.gluonhq.cloudlink.client.enterprise.CloudLinkConfig config = new com.gluonhq.cloudlink.client.enterprise.CloudLinkConfig(
                hostname,
                serverKey
        );
        
        // The config must be set before returning, so the client is configured by the time the
        // consumer receives it.
        cloudLinkClient.setCloudLinkConfig(config);
     
        return cloudLinkClient;
    }
    
}
