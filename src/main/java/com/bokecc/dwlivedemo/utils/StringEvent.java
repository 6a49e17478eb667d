/*
 * A plain mutable value object holding an integer id, up to five strings and an integer playback
 * time. Seven constructors each fill a different subset of fields. Anything a constructor skips
 * keeps its Java default, null for strings and 0 for ints, until a setter changes it. The
 * accessors are named by position rather than by field: Str maps to name, Str2 to content, Str3 to
 * extra, Str4 to extra2 and Str5 to extra3.
 */
package com.bokecc.dwlivedemo.utils;

public class StringEvent {

    private int id;
    private String name;
    private String content;

    private String extra;

    private String extra2;

    private String extra3;

    /**
     * Only the two constructors that take an int after content set this; every other constructor
     * leaves it at 0.
     */
    private int videoPlayTime;// 视频回放播放时长

    /**
     * Leaves extra2 and extra3 null; only the six-argument constructor or the setters fill them.
     */
    public StringEvent(int id, String name, String content, int videoPlayTime, String extra) {
        this.id = id;
        this.name = name;
        this.content = content;
        this.extra = extra;
        this.videoPlayTime = videoPlayTime;

    }

    public StringEvent(int id, String name, String content, String extra) {
        this.id = id;
        this.name = name;
        this.content = content;
        this.extra = extra;
    }

    /**
     * Str3 reads and writes extra, so a caller must use these positional names rather than the
     * field names.
     */
    public String getStr3() {
        return extra;
    }

    public void setStr3(String extra) {
        this.extra = extra;
    }

    public String getStr4() {
        return extra2;
    }

    public void setStr4(String extra2) {
        this.extra2 = extra2;
    }

    public String getStr5() {
        return extra3;
    }

    public void setStr5(String extra3) {
        this.extra3 = extra3;
    }

    public StringEvent(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public StringEvent(int id, String name, String content) {
        this.id = id;
        this.name = name;
        this.content = content;
    }

    public StringEvent(int id, String name, String content, int videoPlayTime) {
        this.id = id;
        this.name = name;
        this.content = content;
        this.videoPlayTime = videoPlayTime;
    }


    public StringEvent(int id, String name, String content, String extra, String extra2, String extra3) {
        this.id = id;
        this.name = name;
        this.content = content;
        this.extra = extra;
        this.extra2 = extra2;
        this.extra3 = extra3;
    }

    public String getStr2() {
        return content;
    }

    public void setStr2(String content) {
        this.content = content;
    }

    /**
     * Sets only name; id and videoPlayTime stay 0 and every other string stays null.
     */
    public StringEvent(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStr() {
        return name;
    }

    public int getVideoPlayTime() {
        return videoPlayTime;
    }

    public void setVideoPlayTime(int videoPlayTime) {
        this.videoPlayTime = videoPlayTime;
    }

    public void setStr(String name) {
        this.name = name;
    }
}
