package com.seldatra.user;

/**
 * Property ids of the bindings; the layouts have no variables, so only "all properties" is here.
 */
public class BR {
    public static final int _all = 0;
}
