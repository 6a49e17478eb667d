/*
 * Wraps the saved progress of a live playback: a numeric code, a message and a data bean holding
 * the position. The position stays a string, so a caller must handle the empty value before
 * parsing it as a number.
 */
package com.bokecc.dwlivedemo.utils;

/**
 * Reply of a live playback's saved progress (POST .../Live/LivePlayback/OnGetProcess/{ContractContentID}/{LiveID}/{LiveMainId}).
 */
public class VideoBackPlayResult {
    /**
     * Status of the reply; only the reading of data depends on it, and msg is there to explain a
     * failure.
     */
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Milliseconds; "" when never watched.
         */
        private String playProcess;

        public String getPlayProcess() {
            return playProcess;
        }

        public void setPlayProcess(String playProcess) {
            this.playProcess = playProcess;
        }
    }
}
