/*
 * Models the recommendation reply as data, then a recommend list, then each product's name and
 * picture URL, filled from JSON by matching these field names. With no annotations, renaming a
 * field stops it being filled. Any object or list missing from the reply stays null, so readers
 * must check getData() and getRecommend() before iterating.
 */
package net.velridex.learningtools.home.vo;

import java.util.List;

/**
 * Reply of the open class recommendations (POST /Product/OpenCourseDetails/OnSelectRecommend/{ProductId}).
 */
public class openClassRecommendResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<RecommendBean> recommend;

        public List<RecommendBean> getRecommend() {
            return recommend;
        }

        public void setRecommend(List<RecommendBean> recommend) {
            this.recommend = recommend;
        }

        /**
         * One recommended product; either string is null when its key is absent from the reply.
         */
        public static class RecommendBean {
            private String productName;
            private String pictureUrl;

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
        }
    }
}
