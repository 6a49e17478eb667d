/*
 * Holds the response for invoice-related order lists: a status code, a message and a DataBean
 * whose notInvoice list carries one NotInvoiceBean per order item. Every class here only stores
 * values through getters and setters, with no checks. The structure matches NotInvoiceResult2
 * field for field.
 */
package net.velridex.learningtools.mine.vo;

import java.util.List;

public class AppliedInvoiceResult {
    /**
     * data : {"notInvoice":[{"itemName":"课程名称","pono":"订单编号","pictureUrlPhone":"图片地址","finalAmount":0,
     * "contractInvoiceID":"发票主键","createTime":"开票时间"}]}
     * code : 200
     * msg : 操作成功
     */

    private DataBean data;
    /**
     * Stays 0, Java's int default, when never set, so an unset code cannot be told apart from a
     * real 0; the sample pairs 200 with a success message.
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
     * Static, so it can be created without an enclosing AppliedInvoiceResult. getNotInvoice
     * returns the stored list itself and returns null until setNotInvoice is called, so check it
     * before iterating.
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
         * One entry of the list; every field is a String except finalAmount.
         */
        public static class NotInvoiceBean {
            /**
             * itemName : 课程名称
             * pono : 订单编号
             * pictureUrlPhone : 图片地址
             * finalAmount : 0
             * contractInvoiceID : 发票主键
             * createTime : 开票时间
             */

            private String itemName;
            private String pono;
            private String pictureUrlPhone;
            /**
             * An int, so it holds whole numbers only; the sample value is 0.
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
