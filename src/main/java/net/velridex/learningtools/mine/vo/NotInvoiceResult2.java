/*
 * Holds a response listing order items: code, msg and a DataBean whose notInvoice list holds one
 * NotInvoiceBean per item, each with a name, an order number, an image address, an amount, an
 * invoice ID and a time string. It has the same fields and nesting as AppliedInvoiceResult. No
 * method does more than store or return a value.
 */
package net.velridex.learningtools.mine.vo;

import java.util.List;

public class NotInvoiceResult2 {

    /**
     * data : {"notInvoice":[{"itemName":"..","pono":"..","pictureUrlPhone":"..","finalAmount":0,
     * "contractInvoiceID":"..","createTime":".."}]}
     * code : 200
     * msg : ..
     */

    private DataBean data;
    /**
     * An int that reads 0 until set, so it cannot signal a missing code.
     */
    private int code;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * A static nested holder; getNotInvoice returns the stored list itself, or null if none was
     * set.
     */
    public static class DataBean {
        private List<NotInvoiceBean> notInvoice;

        public List<NotInvoiceBean> getNotInvoice() {
            return notInvoice;
        }

        public void setNotInvoice(List<NotInvoiceBean> notInvoice) {
            this.notInvoice = notInvoice;
        }

        /**
         * One order item; all fields are Strings except finalAmount.
         */
        public static class NotInvoiceBean {
            /**
             * itemName : ..
             * pono : ..
             * pictureUrlPhone : ..
             * finalAmount : 0
             * contractInvoiceID : ..
             * createTime : ..
             */

            private String itemName;
            private String pono;
            private String pictureUrlPhone;
            /**
             * Whole numbers only, being an int: a value such as 12 stays 12, and no fraction can
             * be stored.
             */
            private int finalAmount;
            private String contractInvoiceID;
            private String createTime;

            public String getItemName() {
                return itemName;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public String getPono() {
                return pono;
            }

            public void setPono(String pono) {
                this.pono = pono;
            }

            public String getPictureUrlPhone() {
                return pictureUrlPhone;
            }

            public void setPictureUrlPhone(String pictureUrlPhone) {
                this.pictureUrlPhone = pictureUrlPhone;
            }

            public int getFinalAmount() {
                return finalAmount;
            }

            public void setFinalAmount(int finalAmount) {
                this.finalAmount = finalAmount;
            }

            public String getContractInvoiceID() {
                return contractInvoiceID;
            }

            public void setContractInvoiceID(String contractInvoiceID) {
                this.contractInvoiceID = contractInvoiceID;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}
