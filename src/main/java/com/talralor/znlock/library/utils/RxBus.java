/*
 * Creates the one Bus on first use; the synchronized getter stops two racing first calls from
 * building two buses with separate subscribers.
 */
package com.talralor.znlock.library.utils;

import com.hwangjr.rxbus.Bus;
import com.hwangjr.rxbus.thread.ThreadEnforcer;

/**
 * The process-wide event bus; posting is allowed from any thread.
 */
public class RxBus {
    private static Bus sBus;

    public static synchronized Bus get() {
        if (sBus == null) sBus = new Bus(ThreadEnforcer.ANY);
        return sBus;
    }
}
