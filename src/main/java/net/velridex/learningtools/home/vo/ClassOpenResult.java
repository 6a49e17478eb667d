/*
 * Models a reply listing open classes as a code and a DataBean with a List of ProductBean. Each
 * item carries an id, a name, a picture, a numeric current amount, an isfree flag, and start and
 * end dates as text. The amount is a double rather than text, so callers can compare it without
 * parsing, unlike the sibling replies that keep amounts as String.
 */
package net.velridex.learningtools.home.vo;

import java.util.List;

/**
 * Reply of the open classes of a subject (GET /Product/Product/OnGetProduct).
 */
public class ClassOpenResult {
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
             * 0 means free to join.
             */
            private double currentAmount;
            /**
             * isfree is a primitive flag kept apart from the amount, and it defaults to false when
             * never set. Its getter is named isIsfree, following the bean prefix for booleans.
             */
            private boolean isfree;
            /**
             * Both dates are raw text and nothing here parses them. Comparing startDate with
             * endDate needs a parser chosen by the caller.
             */
            private String startDate;
            private String endDate;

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

            /**
             * A test such as getCurrentAmount() == 0 is true for 0.0 and also for -0.0. An amount
             * that was never set reads as 0.0, because that is the primitive default.
             */
            public double getCurrentAmount() {
                return currentAmount;
            }

            public void setCurrentAmount(double currentAmount) {
                this.currentAmount = currentAmount;
            }

            public boolean isIsfree() {
                return isfree;
            }

            public void setIsfree(boolean isfree) {
                this.isfree = isfree;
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
        }
    }
}
