/*
 * Four string fields with paired getters and setters and no other logic.
 */
package com.bokecc.dwlivedemo.utils;

/**
 * Every field starts null until set. watchTime and playProcess are plain strings, so any numeric
 * format is up to whoever sets them.
 */
public  class addVideoBack {
    private String LiveID;
    private String watchTime;
    private String playProcess;
    private String LiveMainId;

    public String getLiveID() {
        return LiveID;
    }

    public void setLiveID(String LiveID) {
        this.LiveID = LiveID;
    }

    public String getWatchTime() {
        return watchTime;
    }

    public void setWatchTime(String watchTime) {
        this.watchTime = watchTime;
    }

    public String getPlayProcess() {
        return playProcess;
    }

    public void setPlayProcess(String playProcess) {
        this.playProcess = playProcess;
    }

    public String getLiveMainId() {
        return LiveMainId;
    }

    public void setLiveMainId(String LiveMainId) {
        this.LiveMainId = LiveMainId;
    }
}
