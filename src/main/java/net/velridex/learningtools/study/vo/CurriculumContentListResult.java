/*
 * Holds a curriculum content response: a status code and a message plus a data object with three
 * separate lists, one of title entries, one of catalog entries and one of video catalog entries.
 * Catalog and video catalog entries each carry their own id together with a level and a parentID,
 * but nothing here links entries to one another. Every class is a passive getter and setter holder
 * with no validation, so unset lists and strings read as null.
 */
package net.velridex.learningtools.study.vo;

import java.util.List;

public class CurriculumContentListResult {

    /**
     * Null until set, so callers must check it before reading any of the three lists.
     */
    private DataBean data;
    private int code;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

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

    public static class DataBean {
        /**
         * The three lists are independent; an entry in one holds no reference to entries in the
         * others.
         */
        private List<NormalTitleBean> normalTitle;
        private List<CatalogBean> catalog;
        private List<VedioCatalogBean> vedioCatalog;

        public List<NormalTitleBean> getNormalTitle() {
            return normalTitle;
        }

        public void setNormalTitle(List<NormalTitleBean> normalTitle) {
            this.normalTitle = normalTitle;
        }

        public List<CatalogBean> getCatalog() {
            return catalog;
        }

        public void setCatalog(List<CatalogBean> catalog) {
            this.catalog = catalog;
        }

        public List<VedioCatalogBean> getVedioCatalog() {
            return vedioCatalog;
        }

        public void setVedioCatalog(List<VedioCatalogBean> vedioCatalog) {
            this.vedioCatalog = vedioCatalog;
        }

        /**
         * Title entry that pairs a display name with a product item id, both kept as strings.
         */
        public static class NormalTitleBean {

            private String itemName;
            private String productItemId;

            public String getItemName() {
                return itemName;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public String getProductItemId() {
                return productItemId;
            }

            public void setProductItemId(String productItemId) {
                this.productItemId = productItemId;
            }
        }

        /**
         * Catalog entry with an id, a name, a level and a parentID, plus a question count and a
         * free flag.
         */
        public static class CatalogBean {

            private String catalogItemName;
            private String catalogItemsID;
            private int drawingQuestionsCount;
            /**
             * The boolean accessors are named isIsFree and setIsFree, following the field name
             * isFree.
             */
            private boolean isFree;
            /**
             * Level is a plain int; nothing here limits its range or checks it against parentID.
             */
            private int level;
            private String parentID;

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

            public int getDrawingQuestionsCount() {
                return drawingQuestionsCount;
            }

            public void setDrawingQuestionsCount(int drawingQuestionsCount) {
                this.drawingQuestionsCount = drawingQuestionsCount;
            }

            public boolean isIsFree() {
                return isFree;
            }

            public void setIsFree(boolean isFree) {
                this.isFree = isFree;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            /**
             * Returns the stored String through an Object return type, so a caller needs a cast to
             * treat the value as text.
             */
            public Object getParentID() {
                return parentID;
            }

            public void setParentID(String parentID) {
                this.parentID = parentID;
            }
        }

        /**
         * Video catalog entry: the same catalog fields (name, id, level, parentID and free flag)
         * plus a video item id, a video name and vedioUrl, with everything except level and the
         * flag kept as strings.
         */
        public static class VedioCatalogBean {

            private String catalogItemName;
            private String catalogItemsID;
            /**
             * videoItemId is separate from catalogItemsID, so each entry carries both its catalog
             * id and its video id.
             */
            private String videoItemId;
            private String videoName;
            private boolean isFree;
            private int level;
            private String parentID;
            /**
             * vedioUrl is stored as given, with no check that it is well formed or non-empty.
             */
            private String vedioUrl;

            public String getVedioUrl() {
                return vedioUrl;
            }

            public void setVedioUrl(String vedioUrl) {
                this.vedioUrl = vedioUrl;
            }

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

            public String getVideoItemId() {
                return videoItemId;
            }

            public void setVideoItemId(String videoItemId) {
                this.videoItemId = videoItemId;
            }

            public String getVideoName() {
                return videoName;
            }

            public void setVideoName(String videoName) {
                this.videoName = videoName;
            }

            public boolean isIsFree() {
                return isFree;
            }

            public void setIsFree(boolean isFree) {
                this.isFree = isFree;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public String getParentID() {
                return parentID;
            }

            public void setParentID(String parentID) {
                this.parentID = parentID;
            }
        }
    }
}
