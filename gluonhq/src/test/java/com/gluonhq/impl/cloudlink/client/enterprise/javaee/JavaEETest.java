/*
 * Tests the CDI and JAX-RS integration. Weld injects CloudLinkClient fields qualified by a
 * @CloudLinkConfig annotation, and a GluonAuthenticationFeature on a JAX-RS client adds the server
 * key header. The CloudLinkConfig imported here is the annotation from the javaee package, not the
 * enterprise class returned by getCloudLinkConfig.
 */
package com.gluonhq.impl.cloudlink.client.enterprise.javaee;

import static org.junit.Assert.assertEquals;

import com.gluonhq.cloudlink.client.enterprise.CloudLinkClient;
import com.gluonhq.cloudlink.client.enterprise.javaee.CloudLinkConfig;
import com.gluonhq.cloudlink.client.enterprise.javaee.JavaEECloudLinkClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.ws.rs.Priorities;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.ClientRequestFilter;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.Response;

import org.jboss.weld.environment.se.Weld;
import org.jboss.weld.environment.se.WeldContainer;
import org.junit.Test;

public class JavaEETest {

    public static class Site {

        /**
         * Hostname is left out so the annotation's default applies, which the test expects to be
         * cloud.gluonhq.com.
         */
        @Inject
        @CloudLinkConfig(serverKey = "k1")
        CloudLinkClient defaultHost;

        @Inject
        @CloudLinkConfig(hostname = "h", serverKey = "k2")
        CloudLinkClient otherHost;
    }

    @Test
    public void eachInjectionSiteGetsItsOwnConfiguredClient() {
        // Try-with-resources shuts the container down even when an assertion fails.
        try (WeldContainer container = new Weld().addBeanClass(Site.class).initialize()) {
            Site site = container.select(Site.class).get();
            // The cast fails the test if the injected client is not a JavaEECloudLinkClient.
            JavaEECloudLinkClient first = (JavaEECloudLinkClient) site.defaultHost;
            JavaEECloudLinkClient second = (JavaEECloudLinkClient) site.otherHost;
            assertEquals("cloud.gluonhq.com", first.getCloudLinkConfig().getHostname());
            assertEquals("k1", first.getCloudLinkConfig().getServerKey());
            assertEquals("h", second.getCloudLinkConfig().getHostname());
            assertEquals("k2", second.getCloudLinkConfig().getServerKey());
        }
    }

    @Test
    public void everyRequestCarriesTheServerKeyBesideItsOwnAuthorization() {
        List<Object> sent = new ArrayList<>();
        // Collects every Authorization value, then aborts with 200 so no real connection to
        // localhost is made.
        ClientRequestFilter recorder = request -> {
            sent.addAll(request.getHeaders().get(HttpHeaders.AUTHORIZATION));
            request.abortWith(Response.ok().build());
        };
        ClientBuilder.newClient()
                .register(new GluonAuthenticationFeature("abc"))
                .register(recorder, Priorities.USER + 1)
                .target("http://localhost/")
                .request()
                .header(HttpHeaders.AUTHORIZATION, "Basic xyz")
                .get();
        // The feature adds its header after the caller's own rather than replacing it, so both
        // values appear in this order.
        assertEquals(Arrays.asList("Basic xyz", "Gluon abc"), sent);
    }

}
