/*
 * Holds a course's video catalog types: code, then data.catalogType, a list of entries that each
 * have catalogId, catalogName and videoMainId. The beans store values only, and unset fields are
 * null or 0.
 */
package net.velridex.learningtools.study.vo;

import java.util.List;

/**
 * Reply of a course's video catalog types (POST .../Vedio/VedioCatalogType/OnInit/{ContractContentID}/{BasicProductContentItemID}).
 */
public class VideoListResult {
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
        /**
         * Returned by reference, not copied, and null when never set.
         */
        private List<CatalogTypeBean> catalogType;

        public List<CatalogTypeBean> getCatalogType() {
            return catalogType;
        }

        public void setCatalogType(List<CatalogTypeBean> catalogType) {
            this.catalogType = catalogType;
        }

        public static class CatalogTypeBean {
            /**
             * catalogId and videoMainId share their names with the {CatalogId} and {VideoMainId}
             * path segments in the video catalog request described on NewVideoPlayResult. Both are
             * Strings passed through unchanged.
             */
            private String catalogId;
            private String catalogName;
            private String videoMainId;

            public String getCatalogId() {
                return catalogId;
            }

            public void setCatalogId(String catalogId) {
                this.catalogId = catalogId;
            }

            public String getCatalogName() {
                return catalogName;
            }

            public void setCatalogName(String catalogName) {
                this.catalogName = catalogName;
            }

            public String getVideoMainId() {
                return videoMainId;
            }

            public void setVideoMainId(String videoMainId) {
                this.videoMainId = videoMainId;
            }
        }
    }
}
