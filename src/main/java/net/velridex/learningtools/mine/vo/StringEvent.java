/*
 * A mutable event that carries an int id, up to five strings and an int play time.
 * VideoPlayListActivity.playState subscribes to it through EventBus, acts only when getId() is 0
 * and switches on getStr(). Each constructor fills a different subset of fields. Any field a
 * constructor leaves out stays at its default: null for the strings and 0 for Id and
 * videoPlayTime.
 */
package net.velridex.learningtools.mine.vo;

public class StringEvent {

    private int Id;
    private String Str;
    private String Str2;
    private String Str3;
    private String Str4;
    private String Str5;
    private int videoPlayTime;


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

    /**
     * Note the argument order: videoPlayTime comes before str3, which differs from the
     * four-argument constructor that has no str3.
     */
    public StringEvent(int id, String str, String str2, int videoPlayTime, String str3) {
        Id = id;
        Str = str;
        Str2 = str2;
        Str3 = str3;
        this.videoPlayTime = videoPlayTime;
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

    public StringEvent(int id, String str, String str2, int videoPlayTime) {
        Id = id;
        Str = str;
        Str2 = str2;
        this.videoPlayTime = videoPlayTime;
    }

    /**
     * The video id goes into Str4 and the video URL into Str5, so readers must use getStr4 and
     * getStr5 for them.
     */
    public StringEvent(int id, String str, String str2, String str3, String vedioId, String vedioUrl) {
        Id = id;
        Str = str;
        Str2 = str2;
        Str3 = str3;
        Str4 = vedioId;
        Str5 = vedioUrl;
    }

    public String getStr2() {
        return Str2;
    }

    public void setStr2(String str2) {
        Str2 = str2;
    }

    /**
     * Only Str is set, so Id stays 0, which playState treats as a player-state event.
     */
    public StringEvent(String str) {
        Str = str;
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
