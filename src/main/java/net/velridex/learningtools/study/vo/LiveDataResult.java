/*
 * Holds live-course statistics: code, and a DataBean of four values that are all stored as
 * Strings. Nothing here converts them, so any arithmetic needs parsing first.
 */
package net.velridex.learningtools.study.vo;

/**
 * Reply of a live course's statistics (GET .../Live/LiveCatalog/OnGetStatistics).
 */
public class LiveDataResult {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * watchTime and playbackTime hold seconds as text. Example: "3725" parses to 3725, which is 1
     * h 2 min 5 s (3600 + 120 + 5).
     */
    public static class DataBean {
        /**
         * Seconds.
         */
        private String watchTime;
        /**
         * Seconds.
         */
        private String playbackTime;
        /**
         * The counts are Strings too. Integer.parseInt throws on null or non-digit text, so check
         * a value before parsing it.
         */
        private String rollcallCount;
        private String enterLeaveCount;

        public String getWatchTime() {
            return watchTime;
        }

        public void setWatchTime(String watchTime) {
            this.watchTime = watchTime;
        }

        public String getPlaybackTime() {
            return playbackTime;
        }

        public void setPlaybackTime(String playbackTime) {
            this.playbackTime = playbackTime;
        }

        public String getRollcallCount() {
            return rollcallCount;
        }

        public void setRollcallCount(String rollcallCount) {
            this.rollcallCount = rollcallCount;
        }

        public String getEnterLeaveCount() {
            return enterLeaveCount;
        }

        public void setEnterLeaveCount(String enterLeaveCount) {
            this.enterLeaveCount = enterLeaveCount;
        }
    }
}
