/*
 * Carries an int id, up to five strings and a video play time between parts of the app. Each
 * constructor fills a different subset; fields it does not set stay null, or 0 for the ints, until
 * a setter changes them.
 */
package net.velridex.learningtools.util;

public class StringEvent {

    private int Id;
    private String Str;
    private String Str2;
    private String Str3;
    private String Str4;
    private String Str5;
    /**
     * Only the two constructors that take an int time, and setVideoPlayTime, set this; otherwise
     * it is 0.
     */
    private int videoPlayTime;


    /**
     * The chapterId argument goes into Str3, so callers read it back with getStr3(); Str4 and Str5
     * stay null.
     */
    public StringEvent(int id, String str, String str2, int playTime, String chapterId) {
        Id = id;
        Str = str;
        Str2 = str2;
        Str3 = chapterId;
        videoPlayTime = playTime;
    }

    public StringEvent(int id, String str, String str2, String str3) {
        Id = id;
        Str = str;
        Str2 = str2;
        Str3 = str3;
    }

    public String getStr3() {
        return Str3;
    }

    public void setStr3(String str3) {
        Str3 = str3;
    }

    public String getStr4() {
        return Str4;
    }

    public void setStr4(String str4) {
        Str4 = str4;
    }

    public String getStr5() {
        return Str5;
    }

    public void setStr5(String str5) {
        Str5 = str5;
    }

    public StringEvent(int id, String str) {
        Id = id;
        Str = str;
    }

    public StringEvent(int id, String str, String str2) {
        Id = id;
        Str = str;
        Str2 = str2;

    }

    /**
     * Str3 stays null here, unlike the five-argument constructor that also takes a play time.
     */
    public StringEvent(int Id, String Str, String str2, int time) {
        this.Id = Id;
        this.Str = Str;
        this.Str2 = str2;
        videoPlayTime = time;
    }

    public StringEvent(int Id, String Str, String str2, String str3, String str4, String str5) {
        this.Id = Id;
        this.Str = Str;
        this.Str2 = str2;
        this.Str3 = str3;
        this.Str4 = str4;
        this.Str5 = str5;
    }

    public String getStr2() {
        return Str2;
    }

    public void setStr2(String str2) {
        Str2 = str2;
    }

    /**
     * Only Str is set, so getId() returns 0.
     */
    public StringEvent(String str) {
        this.Str = str;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getStr() {
        return Str;
    }

    public int getVideoPlayTime() {
        return videoPlayTime;
    }

    public void setVideoPlayTime(int videoPlayTime) {
        this.videoPlayTime = videoPlayTime;
    }

    public void setStr(String str) {
        Str = str;
    }


}
