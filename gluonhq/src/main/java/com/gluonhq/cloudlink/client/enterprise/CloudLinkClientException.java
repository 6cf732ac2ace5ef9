/*
 * Unchecked exception whose message is "status reason", optionally followed by ": body", for
 * example "404 Not Found: text".
 */
package com.gluonhq.cloudlink.client.enterprise;

public class CloudLinkClientException extends RuntimeException {

    public CloudLinkClientException(int status, String reason) {
        super(status + " " + reason);
    }

    public CloudLinkClientException(int status, String reason, String body) {
        super(status + " " + reason + ": " + body);
    }

}
