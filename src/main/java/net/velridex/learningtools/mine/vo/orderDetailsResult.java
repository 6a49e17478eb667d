/*
 * Maps the reply for one order: a status code, then a data object with two lists, po for the order
 * header and poItems for its product lines. Unlike the order list reply, the lines carry no poid,
 * so every line in poItems belongs to the single order in po. Amounts arrive as strings and must
 * be parsed before any arithmetic. A blank or non-numeric value would make that parsing throw.
 */
package net.velridex.learningtools.mine.vo;

import java.util.List;

/**
 * Reply of one order (POST /Personal/Order/OnDetails/{PoId}); po holds the order itself.
 */
public class orderDetailsResult {
    /**
     * 0 means success.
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
         * A list although it holds the one order; read index 0 only after checking it is non-null
         * and non-empty.
         */
        private List<PoBean> po;
        private List<PoItemsBean> poItems;

        public List<PoBean> getPo() {
            return po;
        }

        public void setPo(List<PoBean> po) {
            this.po = po;
        }

        public List<PoItemsBean> getPoItems() {
            return poItems;
        }

        public void setPoItems(List<PoItemsBean> poItems) {
            this.poItems = poItems;
        }

        public static class PoBean {
            private String pono;
            private String createdDate;
            /**
             * The order's total. The lines have their own finalAmount field, so the two must not
             * be mixed up.
             */
            private String finalAmount;
            private String paymentMethod;
            /**
             * Raw status text from the server; no fixed set of values is enforced here.
             */
            private String poStatus;

            public String getPono() {
                return pono;
            }

            public void setPono(String pono) {
                this.pono = pono;
            }

            public String getCreatedDate() {
                return createdDate;
            }

            public void setCreatedDate(String createdDate) {
                this.createdDate = createdDate;
            }

            public String getFinalAmount() {
                return finalAmount;
            }

            public void setFinalAmount(String finalAmount) {
                this.finalAmount = finalAmount;
            }

            public String getPaymentMethod() {
                return paymentMethod;
            }

            public void setPaymentMethod(String paymentMethod) {
                this.paymentMethod = paymentMethod;
            }

            public String getPoStatus() {
                return poStatus;
            }

            public void setPoStatus(String poStatus) {
                this.poStatus = poStatus;
            }
        }

        public static class PoItemsBean {
            private String productName;
            /**
             * unitAmount, discountAmount and finalAmount are separate strings, and nothing here
             * checks that they agree with each other.
             */
            private String unitAmount;
            private String discountAmount;
            private String finalAmount;

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getUnitAmount() {
                return unitAmount;
            }

            public void setUnitAmount(String unitAmount) {
                this.unitAmount = unitAmount;
            }

            public String getDiscountAmount() {
                return discountAmount;
            }

            public void setDiscountAmount(String discountAmount) {
                this.discountAmount = discountAmount;
            }

            public String getFinalAmount() {
                return finalAmount;
            }

            public void setFinalAmount(String finalAmount) {
                this.finalAmount = finalAmount;
            }
        }
    }
}
