/*
 * JAX-RS feature that puts the Gluon authentication filter, built with a server key, on whatever
 * client or request it is registered with.
 */
package com.gluonhq.impl.cloudlink.client.enterprise.javaee;

import javax.ws.rs.core.Feature;
import javax.ws.rs.core.FeatureContext;

public class GluonAuthenticationFeature implements Feature {
    
    private final String serverKey;

    public GluonAuthenticationFeature(String serverKey) {
        this.serverKey = serverKey;
    }

    @Override
    public boolean configure(FeatureContext context) {
        context.register(new GluonAuthenticationFilter(serverKey));
        // Returning true tells JAX-RS that the feature is enabled and has been configured.
        return true;
    }
    
}
