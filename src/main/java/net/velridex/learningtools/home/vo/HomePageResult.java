/*
 * Models the home page reply: a code and a DataBean holding four independent lists of banners,
 * open live items, recommended products and subjects. Each list is stored and returned by
 * reference and stays null until its own setter runs. A caller must check each list separately,
 * since one null list says nothing about the others. Amounts differ by list: open live items hold
 * an int, while recommended products hold text.
 */
package net.velridex.learningtools.home.vo;

import java.util.List;

/**
 * Reply of the home page (GET /Index/OnInit).
 */
public class HomePageResult {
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
         * Banners carry only an id and a phone picture address, with no title or target.
         */
        private List<BannerBean> banner;
        private List<OpenLiveBean> openLive;
        private List<ProductRescommendBean> productRescommend;
        /**
         * subject is a List of this file's own SubjectBean. An empty list and a null list differ,
         * and only an empty list can be iterated without a NullPointerException.
         */
        private List<SubjectBean> subject;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public void setBanner(List<BannerBean> banner) {
            this.banner = banner;
        }

        public List<OpenLiveBean> getOpenLive() {
            return openLive;
        }

        public void setOpenLive(List<OpenLiveBean> openLive) {
            this.openLive = openLive;
        }

        public List<ProductRescommendBean> getProductRescommend() {
            return productRescommend;
        }

        public void setProductRescommend(List<ProductRescommendBean> productRescommend) {
            this.productRescommend = productRescommend;
        }

        public List<SubjectBean> getSubject() {
            return subject;
        }

        public void setSubject(List<SubjectBean> subject) {
            this.subject = subject;
        }

        public static class BannerBean {
            private String bannerId;
            /**
             * urlPhone is the banner's only picture field, with no counterpart like OpenLiveBean's
             * pictureUrl.
             */
            private String urlPhone;

            public String getBannerId() {
                return bannerId;
            }

            public void setBannerId(String bannerId) {
                this.bannerId = bannerId;
            }

            public String getUrlPhone() {
                return urlPhone;
            }

            public void setUrlPhone(String urlPhone) {
                this.urlPhone = urlPhone;
            }
        }

        /**
         * OpenLiveBean has two picture fields, pictureUrl and pictureUrlPhone. Nothing here
         * chooses between them, so the caller picks the one it needs.
         */
        public static class OpenLiveBean {
            private String productId;
            private String productName;
            private String lecturerName;
            /**
             * liveTime is raw text, and nothing here parses it into a date or time.
             */
            private String liveTime;
            private String pictureUrl;
            private String pictureUrlPhone;
            /**
             * 0 means free to join.
             */
            private int currentAmount;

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

            public String getLecturerName() {
                return lecturerName;
            }

            public void setLecturerName(String lecturerName) {
                this.lecturerName = lecturerName;
            }

            public String getLiveTime() {
                return liveTime;
            }

            public void setLiveTime(String liveTime) {
                this.liveTime = liveTime;
            }

            public String getPictureUrl() {
                return pictureUrl;
            }

            public void setPictureUrl(String pictureUrl) {
                this.pictureUrl = pictureUrl;
            }

            public String getPictureUrlPhone() {
                return pictureUrlPhone;
            }

            public void setPictureUrlPhone(String pictureUrlPhone) {
                this.pictureUrlPhone = pictureUrlPhone;
            }

            /**
             * The amount is an int, so a value such as 19.9 cannot be held here. ClassOpenResult
             * uses a double and ProductRescommendBean uses text instead. An unset amount reads 0,
             * which matches the free case in the field's note.
             */
            public int getCurrentAmount() {
                return currentAmount;
            }

            public void setCurrentAmount(int currentAmount) {
                this.currentAmount = currentAmount;
            }
        }

        /**
         * ProductRescommendBean holds an id, a name, a picture and a text amount. Turning "30"
         * into a number needs Integer.parseInt or Double.parseDouble, and empty text makes either
         * throw NumberFormatException.
         */
        public static class ProductRescommendBean {
            private String productId;
            private String productName;
            private String pictureUrl;
            private String currentAmount;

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

            public String getPictureUrl() {
                return pictureUrl;
            }

            public void setPictureUrl(String pictureUrl) {
                this.pictureUrl = pictureUrl;
            }

            public String getCurrentAmount() {
                return currentAmount;
            }

            public void setCurrentAmount(String currentAmount) {
                this.currentAmount = currentAmount;
            }
        }

        /**
         * SubjectBean repeats the fields of ClassTypeResult.DataBean.SubjectBean but is its own
         * nested type.
         */
        public static class SubjectBean {
            private String subjectId;
            private String subjectName;
            private String phonePictureURL;

            public String getSubjectId() {
                return subjectId;
            }

            public void setSubjectId(String subjectId) {
                this.subjectId = subjectId;
            }

            public String getSubjectName() {
                return subjectName;
            }

            public void setSubjectName(String subjectName) {
                this.subjectName = subjectName;
            }

            public String getPhonePictureURL() {
                return phonePictureURL;
            }

            public void setPhonePictureURL(String phonePictureURL) {
                this.phonePictureURL = phonePictureURL;
            }
        }
    }
}
