/*
 * Models a reply listing courses: a code and a DataBean with a List of ProductBean. Each item
 * holds an id, a name, a course id, a picture, current and original amounts as text, and a canBuy
 * flag. Its ProductBean has the same fields as ClassTypeResult.DataBean.ProductBean, yet the two
 * are unrelated types. An item from one reply can only reach code written for the other by copying
 * it field by field.
 */
package net.velridex.learningtools.home.vo;

import java.util.List;

/**
 * Reply of the courses of a subject (GET /Product/Product/OnGetProduct).
 */
public class ClassOpenProductsResult {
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
        private List<ProductBean> product;

        public List<ProductBean> getProduct() {
            return product;
        }

        public void setProduct(List<ProductBean> product) {
            this.product = product;
        }

        public static class ProductBean {
            private String productId;
            private String productName;
            /**
             * courseId is text, so matching it against a courseId from another reply needs equals,
             * not ==.
             */
            private String courseId;
            private String pictureUrl;
            private String currentAmount;
            /**
             * originalAmount sits beside currentAmount as text and must be parsed before
             * comparing. For example, "20" and "15" parse to 20.0 and 15.0, a difference of 5.0.
             */
            private String originalAmount;
            /**
             * canBuy is a primitive boolean, so an item whose flag was never set reads as false
             * rather than null.
             */
            private boolean canBuy;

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

            public boolean isCanBuy() {
                return canBuy;
            }

            public void setCanBuy(boolean canBuy) {
                this.canBuy = canBuy;
            }
        }
    }
}
