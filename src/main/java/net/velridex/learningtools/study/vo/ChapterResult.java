/*
 * Holds the chapter catalog reply as plain getter and setter beans: a top-level code, and a
 * DataBean carrying two separate lists, catalog entries and process entries. The lists are not
 * linked by position or by reference. The only field ProcessBean shares with CatalogBean is
 * catalogItemsID, so any pairing must match on it. Nothing here checks values, and unset fields
 * stay null or 0.
 */
package net.velridex.learningtools.study.vo;

import java.util.List;

/**
 * Reply of a course's chapter catalog (POST .../Courselearning/CourseCatalog/OnInit/{contractContentID}).
 */
public class ChapterResult {
    /**
     * An int, so it reads 0 when never set; a reply that had no code cannot be told apart from one
     * whose code is 0.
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
         * Getters return the stored list itself, not a copy, so a caller that edits the list edits
         * this object. Either list is null if its setter never ran.
         */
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
            /**
             * Key that ProcessBean.catalogItemsID and sections' parentID refer to; it is a String,
             * so compare it with equals, not ==.
             */
            private String catalogItemsID;
            private String chapterCatalogName;
            /**
             * An int, so an entry that was given no count reads 0.
             */
            private int drawingQuestionsCount;
            /**
             * null for a chapter, the chapter's catalogItemsID for a section.
             */
            private String parentID;
            private String contractContentID;
            /**
             * Set by the screen from process.doNum.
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

        public static class ProcessBean {
            private String catalogItemsID;
            /**
             * An int that defaults to 0 when missing. Example: a ProcessBean with catalogItemsID
             * "A" and doNum 7 gives the CatalogBean whose catalogItemsID is "A" a currNum of 7.
             */
            private int doNum;

            public String getCatalogItemsID() {
                return catalogItemsID;
            }

            public void setCatalogItemsID(String catalogItemsID) {
                this.catalogItemsID = catalogItemsID;
            }

            public int getDoNum() {
                return doNum;
            }

            public void setDoNum(int doNum) {
                this.doNum = doNum;
            }
        }
    }
}
