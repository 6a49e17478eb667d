/*
 * Holds the invoice-application reply in the same nested layout as AppliedInvoiceedResult but
 * without invoiceType. It has a code, a DataBean with an invoice list, and rows with id, swno,
 * creation date, numeric status and total. The two classes share no type, so a row from one cannot
 * be passed where the other is expected.
 */
package net.velridex.learningtools.mine.vo;

import java.util.List;

/**
 * Reply listing the invoices already applied for, as the newer invoice screens read it
 * (POST Personal/Invoice/OnSelectApply).
 */
public class AppliedInvoiceedResult2 {
    /**
     * 0 means success.
     */
    private int code;
    /**
     * Each row is reached as getData().getInvoice(); both data and the list are null until set.
     */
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
         * Null until setInvoice is called.
         */
        private List<InvoiceBean> invoice;

        public List<InvoiceBean> getInvoice() {
            return invoice;
        }

        public void setInvoice(List<InvoiceBean> invoice) {
            this.invoice = invoice;
        }

        /**
         * One application row; it has no type field at all, unlike the other invoice row class.
         */
        public static class InvoiceBean {
            private String invoiceID;
            private String swno;
            private String createdDate;
            /**
             * Compared with 1, 2, 3 and 5.
             */
            private int invoiceStatus;
            /**
             * Kept as text and never parsed here.
             */
            private String totalAmount;

            public String getInvoiceID() {
                return invoiceID;
            }

            public void setInvoiceID(String invoiceID) {
                this.invoiceID = invoiceID;
            }

            public String getSwno() {
                return swno;
            }

            public void setSwno(String swno) {
                this.swno = swno;
            }

            public String getCreatedDate() {
                return createdDate;
            }

            public void setCreatedDate(String createdDate) {
                this.createdDate = createdDate;
            }

            /**
             * Reads 0 when unset, a value outside the compared set.
             */
            public int getInvoiceStatus() {
                return invoiceStatus;
            }

            public void setInvoiceStatus(int invoiceStatus) {
                this.invoiceStatus = invoiceStatus;
            }

            /**
             * Returned exactly as stored.
             */
            public String getTotalAmount() {
                return totalAmount;
            }

            public void setTotalAmount(String totalAmount) {
                this.totalAmount = totalAmount;
            }
        }
    }
}
