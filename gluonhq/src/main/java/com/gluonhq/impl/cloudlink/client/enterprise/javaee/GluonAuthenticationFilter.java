/*
 * Client request filter that stamps an Authorization header holding the server key onto each
 * outgoing JAX-RS request it is registered for.
 */
package com.gluonhq.impl.cloudlink.client.enterprise.javaee;

import java.io.IOException;

import javax.ws.rs.client.ClientRequestContext;
import javax.ws.rs.client.ClientRequestFilter;
import javax.ws.rs.core.HttpHeaders;

public class GluonAuthenticationFilter implements ClientRequestFilter {

    private final String serverKey;

    public GluonAuthenticationFilter(String serverKey) {
        this.serverKey = serverKey;
    }

    @Override
    public void filter(ClientRequestContext requestContext) throws IOException {
        // With a key "abc" the header becomes "Authorization: Gluon abc". Because add appends
        // rather than replaces, any Authorization value that is already set stays on the request.
        requestContext.getHeaders().add(HttpHeaders.AUTHORIZATION, "Gluon " + serverKey);
    }
    
}
