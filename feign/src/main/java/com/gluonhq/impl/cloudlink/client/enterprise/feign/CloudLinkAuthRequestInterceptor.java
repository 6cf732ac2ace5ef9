/*
 * Adds an Authorization header to every outgoing Feign request, made of the word Gluon, a space
 * and the configured server key.
 */
package com.gluonhq.impl.cloudlink.client.enterprise.feign;

import feign.RequestInterceptor;
import feign.RequestTemplate;

public class CloudLinkAuthRequestInterceptor implements RequestInterceptor {

    private String serverKey;

    public CloudLinkAuthRequestInterceptor(String serverKey) {
        this.serverKey = serverKey;
    }

    @Override
    public void apply(RequestTemplate template) {
        // The key is concatenated as given, so a null key sends the text null after the prefix.
        template.header("Authorization", "Gluon " + serverKey);
    }

}
