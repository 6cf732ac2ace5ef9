/*
 * Turns a failed Feign response into an exception: a CloudLinkClientException carrying status and
 * reason, plus the body text when the configured log level is FINE or finer. If reading the body
 * fails, Feign's standard status exception is returned instead.
 */
package com.gluonhq.impl.cloudlink.client.enterprise.feign;

import com.gluonhq.cloudlink.client.enterprise.CloudLinkClientException;
import com.gluonhq.cloudlink.client.enterprise.CloudLinkConfig;

import feign.FeignException;
import feign.Response;
import feign.codec.ErrorDecoder;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.logging.Level;

public class CloudLinkErrorDecoder implements ErrorDecoder {

    private final CloudLinkConfig config;

    public CloudLinkErrorDecoder(CloudLinkConfig config) {
        this.config = config;
    }

    @Override
    public Exception decode(String methodKey, Response response) {
        // the response body is only read and attached when fine-grained logging is enabled
        if (config.getLogLevel().intValue() <= Level.FINE.intValue() && response.body() != null) {
            try (BufferedReader responseReader = new BufferedReader(response.body().asReader())) {
                final StringBuilder builder = new StringBuilder();
                String line;
                // Lines are appended without separators, so the body's line breaks are dropped.
                while ((line = responseReader.readLine()) != null) {
                    builder.append(line);
                }
                return new CloudLinkClientException(response.status(), response.reason(), builder.toString());
            } catch (IOException ex) {
                return FeignException.errorStatus(methodKey, response);
            }
        } else {
            return new CloudLinkClientException(response.status(), response.reason());
        }
    }

}
