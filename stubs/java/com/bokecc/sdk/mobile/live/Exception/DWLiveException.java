// Stand-in for the CC live SDK's DWLiveException (a vendor AAR, not served): why a live or replay login failed.
package com.bokecc.sdk.mobile.live.Exception;

public class DWLiveException extends Exception {

    public DWLiveException(String message) {
        super(message);
    }
}
