/*
 * Empty marker type for CloudLink clients; it declares no methods.
 */
package com.gluonhq.cloudlink.client.enterprise;

public interface CloudLinkClient {
}
