package com.talralor.lemoncar;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
    public static final class permission {
        /**
         * Starts with the application ID, keeping the permission unique to this app.
         */
        public static final String JPUSH_MESSAGE = "com.talralor.lemoncar.permission.JPUSH_MESSAGE";
    }
}
