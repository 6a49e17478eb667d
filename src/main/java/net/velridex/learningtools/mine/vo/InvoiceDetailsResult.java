/*
 * Maps the invoice-details reply in three levels: the outer object with the status code, a data
 * object, and its list of order rows, each with an order number, item name and final amount as
 * strings. A caller walks getData().getDetails() to list the rows, and each level is null if its
 * key is absent.
 */
package net.velridex.learningtools.mine.vo;

import java.util.List;

/**
 * Reply listing the orders an invoice covers (POST /Personal/Invoice/OnDetails).
 */
public class InvoiceDetailsResult {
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
         * Null if the reply lacks the key, empty when no orders are listed; callers iterate it as
         * is.
         */
        private List<DetailsBean> details;

        public List<DetailsBean> getDetails() {
            return details;
        }

        public void setDetails(List<DetailsBean> details) {
            this.details = details;
        }

        public static class DetailsBean {
            private String pono;
            private String itemName;
            /**
             * Amount as text, shown as sent; no sum over the rows is made here.
             */
            private String finalAmount;

            public String getPono() {
                return pono;
            }

            public void setPono(String pono) {
                this.pono = pono;
            }

            public String getItemName() {
                return itemName;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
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
