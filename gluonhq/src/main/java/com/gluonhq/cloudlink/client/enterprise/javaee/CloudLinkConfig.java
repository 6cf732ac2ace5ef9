/*
 * CDI qualifier that carries the CloudLink host and server key at an injection point. The hostname
 * defaults to cloud.gluonhq.com, and a serverKey must always be given.
 */
package com.gluonhq.cloudlink.client.enterprise.javaee;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.enterprise.util.Nonbinding;
import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
public @interface CloudLinkConfig {

    // Because both members are @Nonbinding, CDI ignores their values when it matches beans, so one
    // producer serves every differently configured injection point.
    @Nonbinding
    public String hostname() default "cloud.gluonhq.com";

    @Nonbinding
    public String serverKey();
    
}
