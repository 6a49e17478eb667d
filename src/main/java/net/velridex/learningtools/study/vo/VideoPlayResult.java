/*
 * Describes the nodes of a video catalog: CatalogBean carries a level, a display name and the list
 * of videos filed under it, and each VedioBean carries a video id, a name and a play address. The
 * outer class and DataBean hold no fields of their own and only nest these types. The spellings
 * vedio and vedioUrl are kept as they are, and the accessors use the same spelling.
 */
package net.velridex.learningtools.study.vo;

import java.util.List;

/**
 * A video catalog as a tree: chapters and sections (level 1 and below), each with its videos.
 */
public class VideoPlayResult {

    public static class DataBean {

        public static class CatalogBean {
            /**
             * 1 = chapter.
             */
            private int level;
            private String catalogItemName;
            /**
             * May be null when never set, so readers check it before iterating.
             */
            private List<VedioBean> vedio;

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public String getCatalogItemName() {
                return catalogItemName;
            }

            public void setCatalogItemName(String catalogItemName) {
                this.catalogItemName = catalogItemName;
            }

            public List<VedioBean> getVedio() {
                return vedio;
            }

            public void setVedio(List<VedioBean> vedio) {
                this.vedio = vedio;
            }

            public static class VedioBean {
                private String videoId;
                private String videoName;
                /**
                 * Spelled vedioUrl, unlike videoId and videoName beside it; code that reads it
                 * must call getVedioUrl.
                 */
                private String vedioUrl;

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
            }
        }
    }
}
