/*
 * Models a reply for the open classes of a subject type: a code and a DataBean with two lists. The
 * course list holds id and name pairs, and the liveOpen list holds live items. Each live item
 * carries a courseId, so a caller grouping live items by course matches that field against
 * CourseBean.courseId with equals. Amounts, people counts and liveState in a live item are all
 * text; isfree is its only non-text field.
 */
package net.velridex.learningtools.home.vo;

import java.util.List;

/**
 * Reply of the open classes of a subject type (POST /Product/OpenCourse/OnInit/{SubjectTypeId}).
 */
public class openClassAllResult {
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
        private List<CourseBean> course;
        /**
         * liveOpen is stored and returned by reference and stays null until setLiveOpen runs.
         */
        private List<LiveOpenBean> liveOpen;

        public List<CourseBean> getCourse() {
            return course;
        }

        public void setCourse(List<CourseBean> course) {
            this.course = course;
        }

        public List<LiveOpenBean> getLiveOpen() {
            return liveOpen;
        }

        public void setLiveOpen(List<LiveOpenBean> liveOpen) {
            this.liveOpen = liveOpen;
        }

        /**
         * This CourseBean holds only an id and a name, with no ischeck marker, unlike the
         * CourseBean in ClassTypeResult.
         */
        public static class CourseBean {
            private String courseId;
            private String courseName;

            public String getCourseId() {
                return courseId;
            }

            public void setCourseId(String courseId) {
                this.courseId = courseId;
            }

            public String getCourseName() {
                return courseName;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }
        }

        public static class LiveOpenBean {
            private String productId;
            private String productName;
            private String courseId;
            /**
             * startDate and endDate are raw text and are not parsed or checked for order here.
             */
            private String startDate;
            private String endDate;
            /**
             * Both amounts are text. For example, Double.parseDouble("99") gives 99.0, while null
             * text throws NullPointerException, so check for null before parsing.
             */
            private String currentAmount;
            private String originalAmount;
            /**
             * liveState is text, and nothing here names its values, so comparisons must match the
             * exact strings the reply carries.
             */
            private String liveState;
            /**
             * isfree defaults to false if never set and is read through isIsfree.
             */
            private boolean isfree;
            /**
             * Both counts are text, so parse each one before comparing. For example,
             * Integer.parseInt turns "30" and "12" into 30 and 12, a difference of 18, and text
             * that is not digits throws NumberFormatException.
             */
            private String maxPeopleCount;
            private String byePeopleCount;
            private String pictureUrl;

            public String getProductId() {
                return productId;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getCourseId() {
                return courseId;
            }

            public void setCourseId(String courseId) {
                this.courseId = courseId;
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

            public String getCurrentAmount() {
                return currentAmount;
            }

            public void setCurrentAmount(String currentAmount) {
                this.currentAmount = currentAmount;
            }

            public String getOriginalAmount() {
                return originalAmount;
            }

            public void setOriginalAmount(String originalAmount) {
                this.originalAmount = originalAmount;
            }

            public String getLiveState() {
                return liveState;
            }

            public void setLiveState(String liveState) {
                this.liveState = liveState;
            }

            public boolean isIsfree() {
                return isfree;
            }

            public void setIsfree(boolean isfree) {
                this.isfree = isfree;
            }

            public String getMaxPeopleCount() {
                return maxPeopleCount;
            }

            public void setMaxPeopleCount(String maxPeopleCount) {
                this.maxPeopleCount = maxPeopleCount;
            }

            public String getByePeopleCount() {
                return byePeopleCount;
            }

            public void setByePeopleCount(String byePeopleCount) {
                this.byePeopleCount = byePeopleCount;
            }

            public String getPictureUrl() {
                return pictureUrl;
            }

            public void setPictureUrl(String pictureUrl) {
                this.pictureUrl = pictureUrl;
            }
        }
    }
}
