/*
 * Holds a catalog reply for marked questions. DataBean pairs a catalog list of chapters and
 * sections with a tagg list that gives a quantity per catalogItemsID. The lists are joined only by
 * that ID, and CatalogBean.currNum is a writable slot for the joined count. The class mirrors
 * ErrorChapterResult's layout but shares no type with it, so code written for one cannot take the
 * other.
 */
package net.velridex.learningtools.exam.vo;

import java.util.List;

/**
 * Reply of the marked-question chapter catalog (POST .../Tag/CourseTagCatalog/OnInit/{ContractContentID}).
 */
public class TagChapterResult {
    /**
     * Zero until set, as for any int field.
     */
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
         * Returned as stored and null until set; nothing here orders it.
         */
        private List<CatalogBean> catalog;
        /**
         * A separate list, not nested under catalog; join it to CatalogBean by catalogItemsID, the
         * only field name both types carry.
         */
        private List<TaggBean> tagg;

        public List<CatalogBean> getCatalog() {
            return catalog;
        }

        public void setCatalog(List<CatalogBean> catalog) {
            this.catalog = catalog;
        }

        public List<TaggBean> getTagg() {
            return tagg;
        }

        public void setTagg(List<TaggBean> tagg) {
            this.tagg = tagg;
        }

        public static class CatalogBean {
            private String catalogItemsID;
            private String chapterCatalogName;
            /**
             * An int, so a value never set reads as 0.
             */
            private int drawingQuestionsCount;
            /**
             * null for a chapter, the chapter's catalogItemsID for a section.
             */
            private String parentID;
            /**
             * Kept as text; nothing here checks it against any other ID.
             */
            private String contractContentID;
            /**
             * Set by the screen from tagg.quantity.
             */
            private int currNum;

            public String getCatalogItemsID() {
                return catalogItemsID;
            }

            public void setCatalogItemsID(String catalogItemsID) {
                this.catalogItemsID = catalogItemsID;
            }

            public String getChapterCatalogName() {
                return chapterCatalogName;
            }

            public void setChapterCatalogName(String chapterCatalogName) {
                this.chapterCatalogName = chapterCatalogName;
            }

            public int getDrawingQuestionsCount() {
                return drawingQuestionsCount;
            }

            public void setDrawingQuestionsCount(int drawingQuestionsCount) {
                this.drawingQuestionsCount = drawingQuestionsCount;
            }

            public String getParentID() {
                return parentID;
            }

            public void setParentID(String parentID) {
                this.parentID = parentID;
            }

            public String getContractContentID() {
                return contractContentID;
            }

            public void setContractContentID(String contractContentID) {
                this.contractContentID = contractContentID;
            }

            public int getCurrNum() {
                return currNum;
            }

            public void setCurrNum(int currNum) {
                this.currNum = currNum;
            }
        }

        public static class TaggBean {
            /**
             * Should equal some CatalogBean.catalogItemsID; no check here guarantees a match.
             */
            private String catalogItemsID;
            /**
             * An int, so a quantity never set reads as 0.
             */
            private int quantity;

            public String getCatalogItemsID() {
                return catalogItemsID;
            }

            public void setCatalogItemsID(String catalogItemsID) {
                this.catalogItemsID = catalogItemsID;
            }

            public int getQuantity() {
                return quantity;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }
        }
    }
}
