/*
 * Maps the invoice-type reply: a status code, a data object, and a list of types, each pairing an
 * int ID with a type label. A caller checks code, then reads getData().getInvoiceType().
 */
package net.velridex.learningtools.mine.vo;

import java.util.List;

/**
 * Reply listing the invoice types (POST /Personal/Invoice/InvoiceApply/OnInit).
 */
public class InvoiceTypeResult {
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
         * Null if the key is absent; elements keep the order of the reply.
         */
        private List<InvoiceTypeBean> invoiceType;

        public List<InvoiceTypeBean> getInvoiceType() {
            return invoiceType;
        }

        public void setInvoiceType(List<InvoiceTypeBean> invoiceType) {
            this.invoiceType = invoiceType;
        }

        public static class InvoiceTypeBean {
            /**
             * An int, so an absent value reads as 0 rather than null.
             */
            private int invoiceTypeID;
            private String type;

            public int getInvoiceTypeID() {
                return invoiceTypeID;
            }

            public void setInvoiceTypeID(int invoiceTypeID) {
                this.invoiceTypeID = invoiceTypeID;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
