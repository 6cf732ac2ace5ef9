/*
 * Tests that a Feign client built with CloudLinkAuthRequestInterceptor and CloudLinkErrorDecoder
 * sends the server key and turns error responses into CloudLinkClientException. The first test
 * runs a local HTTP server that answers every request with 404 and a two-line body. The second
 * test builds responses by hand to check the decoder when the body cannot be read or is absent.
 * Both tests keep one CloudLinkConfig per decoder, and raising its log level between calls changes
 * the decoded message.
 */
package com.gluonhq.impl.cloudlink.client.enterprise.feign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.gluonhq.cloudlink.client.enterprise.CloudLinkClientException;
import com.gluonhq.cloudlink.client.enterprise.CloudLinkConfig;
import com.sun.net.httpserver.HttpServer;

import feign.Feign;
import feign.FeignException;
import feign.Request;
import feign.RequestLine;
import feign.Response;

import java.io.IOException;
import java.io.PipedInputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;

import org.junit.Test;

public class CloudLinkFeignTest {

    interface Api {
        @RequestLine("GET /")
        String get();
    }

    @Test
    public void sendsTheServerKeyAndDecodesErrorResponses() throws IOException {
        List<String> received = new ArrayList<>();
        // Port 0 lets the OS pick a free port, which is read back when building the target URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            // Records the Authorization header of each request; only the first one is checked.
            received.add(exchange.getRequestHeaders().getFirst("Authorization"));
            byte[] body = "first\nsecond".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(404, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            CloudLinkConfig config = new CloudLinkConfig("localhost", "abc");
            Api api = Feign.builder()
                    .requestInterceptor(new CloudLinkAuthRequestInterceptor("abc"))
                    .errorDecoder(new CloudLinkErrorDecoder(config))
                    .target(Api.class, "http://localhost:" + server.getAddress().getPort());
            // At the default INFO level the message carries only the status and reason, not the
            // body.
            assertEquals("404 Not Found", assertThrows(CloudLinkClientException.class, api::get).getMessage());
            config.setLogLevel(Level.FINE);
            // At FINE the body is appended, and the newline is lost: "first\nsecond" becomes
            // "firstsecond".
            assertEquals("404 Not Found: firstsecond",
                    assertThrows(CloudLinkClientException.class, api::get).getMessage());
            assertEquals("Gluon abc", received.get(0));
        } finally {
            // A delay of 0 stops the server without waiting for open exchanges.
            server.stop(0);
        }
    }

    @Test
    public void unreadableOrMissingBodyIsNotAttached() {
        CloudLinkConfig config = new CloudLinkConfig("localhost", "abc");
        config.setLogLevel(Level.FINE);
        Response response = Response.builder()
                .status(500)
                .reason("Server Error")
                .request(Request.create(Request.HttpMethod.GET, "/", Collections.emptyMap(), null, null, null))
                // reading an unconnected pipe throws IOException
                .body(new PipedInputStream(), null)
                .build();
        // The cast expects a FeignException, not a CloudLinkClientException, when reading the body
        // throws IOException, and the status 500 must survive.
        Exception decoded = new CloudLinkErrorDecoder(config).decode("Api#get()", response);
        assertEquals(500, ((FeignException) decoded).status());
        // With no body at all, even FINE gives the plain "status reason" message with no colon
        // suffix.
        decoded = new CloudLinkErrorDecoder(config).decode("Api#get()",
                response.toBuilder().body((Response.Body) null).build());
        assertEquals("500 Server Error", decoded.getMessage());
    }

}
