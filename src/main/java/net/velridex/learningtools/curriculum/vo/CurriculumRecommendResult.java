/*
 * Plain holder for the recommended-course reply, where data wraps a list of products, each with
 * id, name, picture URL and current and original amounts, all as strings that are never validated
 * and default to null.
 */
package net.velridex.learningtools.curriculum.vo;

import java.util.List;

/**
 * Reply of the course recommendations (POST /Product/OpenCourseDetails/OnSelectRecommend/{ProductId}).
 */
public class CurriculumRecommendResult {
    /**
     * Stays null unless set, so readers should check it before calling getRecommend.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Keeps the list in the order it was set; it may be null or empty.
         */
        private List<RecommendBean> recommend;

        public List<RecommendBean> getRecommend() {
            return recommend;
        }

        public void setRecommend(List<RecommendBean> recommend) {
            this.recommend = recommend;
        }

        /**
         * One recommended product; any of its five fields may be null independently of the others.
         */
        public static class RecommendBean {
            private String productId;
            private String productName;
            private String pictureUrl;
            /**
             * Amounts are kept as text, so any arithmetic or comparison needs parsing first.
             */
            private String currentAmount;
            private String originalAmount;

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

            public String getOriginalAmount() {
                return originalAmount;
            }

            public void setOriginalAmount(String originalAmount) {
                this.originalAmount = originalAmount;
            }
        }
    }
}
