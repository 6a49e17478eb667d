/*
 * Holds a course's live catalog types: data.liveCatalogType, a list of id and name pairs, with no
 * code field. The beans store values only, and an unset list is null.
 */
package net.velridex.learningtools.study.vo;

import java.util.List;

/**
 * Reply of a course's live catalog types (POST .../Live/LiveCatalogType/OnInit/{ContractContentID}/{ProductCategoryItemId}).
 */
public class LiveListResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Returned by reference, not copied.
         */
        private List<LiveCatalogTypeBean> liveCatalogType;

        public List<LiveCatalogTypeBean> getLiveCatalogType() {
            return liveCatalogType;
        }

        public void setLiveCatalogType(List<LiveCatalogTypeBean> liveCatalogType) {
            this.liveCatalogType = liveCatalogType;
        }

        public static class LiveCatalogTypeBean {
            /**
             * Has the same name as the {LiveMainId} path segment in the live-room request
             * described on CheckLiveRoomResult. It is kept as a String and passed through
             * unchanged.
             */
            private String liveMainId;
            private String catalogName;

            public String getLiveMainId() {
                return liveMainId;
            }

            public void setLiveMainId(String liveMainId) {
                this.liveMainId = liveMainId;
            }

            public String getCatalogName() {
                return catalogName;
            }

            public void setCatalogName(String catalogName) {
                this.catalogName = catalogName;
            }
        }
    }
}
