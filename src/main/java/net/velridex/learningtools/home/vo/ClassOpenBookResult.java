/*
 * Models a reply listing products as a code and a DataBean with a List of ProductBean, each
 * carrying an id, a name, a picture address and one current amount. getProduct() returns the list
 * by reference. Its ProductBean shares a simple name with those in ClassOpenProductsResult and
 * ClassOpenResult, but it has fewer fields and is a separate type.
 */
package net.velridex.learningtools.home.vo;

import java.util.List;

/**
 * Reply of the books of a subject (GET /Product/Product/OnGetProduct).
 */
public class ClassOpenBookResult {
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
            private String pictureUrl;
            /**
             * Unlike the item in ClassOpenProductsResult, this one has no originalAmount. Any
             * before-and-after price comparison therefore has only this single text value to work
             * with.
             */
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
    }
}
