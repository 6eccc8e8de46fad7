/*
 * Callback with a single method that hands back an int result code.
 */
package com.evsatix.ningxia.eyesight.callback;

public interface IntCallback {
    void onResult(int resultCode);
}
