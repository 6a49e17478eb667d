/*
 * Holds a video catalog reply: code, then a DataBean with a flat catalog list and a separate
 * process list of per-video watch times. The tree shape comes from level and parentID on each
 * entry, and both are Strings. The two bean types name their video key differently: videoId on
 * CatalogBean and vedioID on ProcessBean. Any pairing must therefore use getVideoId on one side
 * and getVedioID on the other.
 */
package net.velridex.learningtools.study.vo;

import java.util.List;

/**
 * Reply of a video catalog (POST .../Vedio/VedioMode/OnInit/{ContractContentID}/{BasicProductContentItemID}/{CatalogId}/{VideoMainId}).
 */
public class NewVideoPlayResult {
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

    public static class DataBean {
        private List<CatalogBean> catalog;
        private List<ProcessBean> process;

        public List<CatalogBean> getCatalog() {
            return catalog;
        }

        public void setCatalog(List<CatalogBean> catalog) {
            this.catalog = catalog;
        }

        public List<ProcessBean> getProcess() {
            return process;
        }

        public void setProcess(List<ProcessBean> process) {
            this.process = process;
        }

        public static class CatalogBean {
            private String catalogItemsID;
            private String catalogItemName;
            /**
             * level is a String, so compare it with equals or parse it; nothing here restricts its
             * values.
             */
            private String level;
            private String parentID;
            private String videoId;
            private String videoName;
            /**
             * Stored and returned unchanged as a String; nothing here checks that it holds a
             * usable address.
             */
            private String vedioUrl;
            /**
             * Seconds.
             */
            private Integer timeSpan;
            /**
             * Seconds.
             */
            private Integer watchTime;
            /**
             * Set by the screen from process.watchTime.
             */
            private int videoWatchTime;

            public String getCatalogItemsID() {
                return catalogItemsID;
            }

            public void setCatalogItemsID(String catalogItemsID) {
                this.catalogItemsID = catalogItemsID;
            }

            public String getCatalogItemName() {
                return catalogItemName;
            }

            public void setCatalogItemName(String catalogItemName) {
                this.catalogItemName = catalogItemName;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public String getParentID() {
                return parentID;
            }

            public void setParentID(String parentID) {
                this.parentID = parentID;
            }

            public String getVideoId() {
                return videoId;
            }

            public void setVideoId(String videoId) {
                this.videoId = videoId;
            }

            public String getVideoName() {
                return videoName;
            }

            public void setVideoName(String videoName) {
                this.videoName = videoName;
            }

            public String getVedioUrl() {
                return vedioUrl;
            }

            public void setVedioUrl(String vedioUrl) {
                this.vedioUrl = vedioUrl;
            }

            /**
             * Returns the Integer box, which is null when never set. Assigning it to an int
             * unboxes it and throws NullPointerException, so check for null first.
             */
            public Integer getTimeSpan() {
                return timeSpan;
            }

            public void setTimeSpan(Integer timeSpan) {
                this.timeSpan = timeSpan;
            }

            /**
             * Also an Integer, unlike ProcessBean.watchTime and videoWatchTime, which are int and
             * read 0 when unset. Example: with timeSpan 600 and watchTime 150 the ratio is 150 /
             * 600 = 0.25. Divide as doubles, because int division of 150 by 600 gives 0.
             */
            public Integer getWatchTime() {
                return watchTime;
            }

            public void setWatchTime(Integer watchTime) {
                this.watchTime = watchTime;
            }

            /**
             * Reads 0 until setVideoWatchTime runs, so it cannot show whether a matching process
             * entry existed.
             */
            public int getVideoWatchTime() {
                return videoWatchTime;
            }

            public void setVideoWatchTime(int videoWatchTime) {
                this.videoWatchTime = videoWatchTime;
            }
        }

        public static class ProcessBean {
            /**
             * Accessed via getVedioID; this is the only field in this bean that can tie the entry
             * to a CatalogBean's videoId.
             */
            private String vedioID;
            /**
             * An int, so a missing value reads 0.
             */
            private int watchTime;

            public String getVedioID() {
                return vedioID;
            }

            public void setVedioID(String vedioID) {
                this.vedioID = vedioID;
            }

            public int getWatchTime() {
                return watchTime;
            }

            public void setWatchTime(int watchTime) {
                this.watchTime = watchTime;
            }
        }
    }
}
