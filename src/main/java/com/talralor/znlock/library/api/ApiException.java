/*
 * Checked exception whose message RxObserver shows to the user unchanged.
 */
package com.talralor.znlock.library.api;

public class ApiException extends Exception {

    public ApiException(String  message) {
        super(message);
    }

}
