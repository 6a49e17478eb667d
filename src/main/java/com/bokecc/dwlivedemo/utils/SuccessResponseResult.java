package com.bokecc.dwlivedemo.utils;

/**
 * Plain reply of the live module's calls; code 0 means success.
 */
public class SuccessResponseResult {
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
