/*
 * Holds the reply that getOpenClassDetails parses: a numeric code, a message and a data object.
 * The data object nests one live-class record, a product description, a sign-up flag and a list of
 * lecturers. Every type is a plain mutable holder with a getter and setter per field and no
 * checks, so values come back exactly as set and nothing ties fields together. Fields never set
 * keep Java defaults: 0 for numbers, false for flags, and null for strings, nested objects and the
 * list.
 */
package net.velridex.learningtools.home.vo;

import java.util.List;

/**
 * Top-level result; the getters return the stored objects themselves, so changes made through them
 * show up in this instance.
 */
public class openLiveDetailsResult {

    /**
     * Status number as set; nothing here says which values mean success, and it stays 0 until
     * setCode is called.
     */
    private int code;
    private DataBean data;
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

    /**
     * Payload of the reply; liveOpen, productDetali and lecturer are null until set, so check them
     * before reading their members.
     */
    public static class DataBean {

        private LiveOpenBean liveOpen;
        private ProductDetaliBean productDetali;
        /**
         * Read through isIsSignUp; it returns false both when the flag is false and when it was
         * never set, and the two can't be told apart here.
         */
        private boolean isSignUp;
        /**
         * getLecturer returns this exact list, not a copy, so adding to it changes the data; it
         * can be null as well as empty.
         */
        private List<LecturerBean> lecturer;

        public LiveOpenBean getLiveOpen() {
            return liveOpen;
        }

        public void setLiveOpen(LiveOpenBean liveOpen) {
            this.liveOpen = liveOpen;
        }

        public ProductDetaliBean getProductDetali() {
            return productDetali;
        }

        public void setProductDetali(ProductDetaliBean productDetali) {
            this.productDetali = productDetali;
        }

        public boolean isIsSignUp() {
            return isSignUp;
        }

        public void setIsSignUp(boolean isSignUp) {
            this.isSignUp = isSignUp;
        }

        public List<LecturerBean> getLecturer() {
            return lecturer;
        }

        public void setLecturer(List<LecturerBean> lecturer) {
            this.lecturer = lecturer;
        }

        public static class LiveOpenBean {

            private String productId;
            private String productName;
            /**
             * Start and end times stay as raw strings; no parsing or ordering check happens here,
             * so their format is whatever was set.
             */
            private String startDate;
            private String endDate;
            /**
             * The prices are doubles with no link to isfree, so nothing here forces them to zero
             * for a free class or keeps current below original.
             */
            private double currentAmount;
            private double originalAmount;
            /**
             * Kept as free text rather than an enum, so any value can be stored and comparisons
             * are string matches.
             */
            private String liveState;
            /**
             * Two independent counts; nothing keeps byePeopleCount at or below maxPeopleCount, so
             * the caller works out remaining places itself, e.g. 30 - 12 = 18.
             */
            private int byePeopleCount;
            private int maxPeopleCount;
            private boolean isfree;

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

            public double getCurrentAmount() {
                return currentAmount;
            }

            public void setCurrentAmount(double currentAmount) {
                this.currentAmount = currentAmount;
            }

            public double getOriginalAmount() {
                return originalAmount;
            }

            public void setOriginalAmount(double originalAmount) {
                this.originalAmount = originalAmount;
            }

            public String getLiveState() {
                return liveState;
            }

            public void setLiveState(String liveState) {
                this.liveState = liveState;
            }

            public int getByePeopleCount() {
                return byePeopleCount;
            }

            public void setByePeopleCount(int byePeopleCount) {
                this.byePeopleCount = byePeopleCount;
            }

            public int getMaxPeopleCount() {
                return maxPeopleCount;
            }

            public void setMaxPeopleCount(int maxPeopleCount) {
                this.maxPeopleCount = maxPeopleCount;
            }

            public boolean isIsfree() {
                return isfree;
            }

            public void setIsfree(boolean isfree) {
                this.isfree = isfree;
            }
        }

        /**
         * A text description plus a link for the full detail page, both unchecked strings.
         */
        public static class ProductDetaliBean {

            private String productDescription;
            private String productDetailUrl;

            public String getProductDescription() {
                return productDescription;
            }

            public void setProductDescription(String productDescription) {
                this.productDescription = productDescription;
            }

            public String getProductDetailUrl() {
                return productDetailUrl;
            }

            public void setProductDetailUrl(String productDetailUrl) {
                this.productDetailUrl = productDetailUrl;
            }
        }

        /**
         * One entry per lecturer in the list; all four fields, headPictureUrlPhone included, are
         * plain strings.
         */
        public static class LecturerBean {

            private String lecturerName;
            private String mainCourse;
            private String headPictureUrlPhone;
            private String teachingCharacteristics;

            public String getLecturerName() {
                return lecturerName;
            }

            public void setLecturerName(String lecturerName) {
                this.lecturerName = lecturerName;
            }

            public String getMainCourse() {
                return mainCourse;
            }

            public void setMainCourse(String mainCourse) {
                this.mainCourse = mainCourse;
            }

            public String getHeadPictureUrlPhone() {
                return headPictureUrlPhone;
            }

            public void setHeadPictureUrlPhone(String headPictureUrlPhone) {
                this.headPictureUrlPhone = headPictureUrlPhone;
            }

            public String getTeachingCharacteristics() {
                return teachingCharacteristics;
            }

            public void setTeachingCharacteristics(String teachingCharacteristics) {
                this.teachingCharacteristics = teachingCharacteristics;
            }
        }
    }
}
