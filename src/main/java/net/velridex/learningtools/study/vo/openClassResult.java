/*
 * Holds the decoded reply for the user's open classes: a status code and a data object whose
 * liveOpenCourse list holds one LiveOpenCourseBean per class. Each bean carries ids, a product
 * name, a picture address, start and end dates and a subject type id, all as strings, plus a name
 * field for the subject type. The class name starts in lower case, so every reference to it must
 * match that spelling.
 */
package net.velridex.learningtools.study.vo;

import java.util.List;

/**
 * Reply of the user's open classes (POST /Personal/LearningCenter/LearningCenter/OnLiveOpenCourse).
 */
public class openClassResult {
    /**
     * 0 ok, 30000/30001 not signed in.
     */
    private int code;
    /**
     * May be null; read it only after checking code.
     */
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
         * Null when never set; readers check for null before iterating.
         */
        private List<LiveOpenCourseBean> liveOpenCourse;

        public List<LiveOpenCourseBean> getLiveOpenCourse() {
            return liveOpenCourse;
        }

        public void setLiveOpenCourse(List<LiveOpenCourseBean> liveOpenCourse) {
            this.liveOpenCourse = liveOpenCourse;
        }

        public static class LiveOpenCourseBean {
            private String contractLiveOpenID;
            private String productID;
            private String productName;
            private String pictureUrl;
            /**
             * Start and end dates stay raw strings; any ordering or display formatting happens in
             * the reading code.
             */
            private String startDate;
            private String endDate;
            /**
             * Id only; the matching display name goes in subjectTypeName, which stays null until
             * its setter is called.
             */
            private String subjectTypeId;
            /**
             * Set by the screen from the subject types.
             */
            private String subjectTypeName;

            public String getContractLiveOpenID() {
                return contractLiveOpenID;
            }

            public void setContractLiveOpenID(String contractLiveOpenID) {
                this.contractLiveOpenID = contractLiveOpenID;
            }

            public String getProductID() {
                return productID;
            }

            public void setProductID(String productID) {
                this.productID = productID;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getPictureUrl() {
                return pictureUrl;
            }

            public void setPictureUrl(String pictureUrl) {
                this.pictureUrl = pictureUrl;
            }

            public String getStartDate() {
                return startDate;
            }

            public void setStartDate(String startDate) {
                this.startDate = startDate;
            }

            public String getEndDate() {
                return endDate;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }

            public String getSubjectTypeId() {
                return subjectTypeId;
            }

            public void setSubjectTypeId(String subjectTypeId) {
                this.subjectTypeId = subjectTypeId;
            }

            public String getSubjectTypeName() {
                return subjectTypeName;
            }

            public void setSubjectTypeName(String subjectTypeName) {
                this.subjectTypeName = subjectTypeName;
            }
        }
    }
}
