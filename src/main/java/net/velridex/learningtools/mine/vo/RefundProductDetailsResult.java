/*
 * Holds the course list of one refund: a code and entries with a name, a creation time, a paid
 * amount and a refund amount, all as text. Values pass through the accessors unchanged.
 */
package net.velridex.learningtools.mine.vo;

import java.util.List;

/**
 * Reply listing the courses of one refund (GET /Personal/Record/OnGetRefundContract).
 */
public class RefundProductDetailsResult {
    /**
     * 0 means success.
     */
    private int code;
    /**
     * Null until set; the getter returns the stored list itself.
     */
    private List<DataBean> data;

    /**
     * Returns 0 both on success and when no code was ever set, because an int field starts at 0.
     */
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String itemName;
        private String createTime;
        private String finalAmount;
        /**
         * Named refundAmount here but refundAmountBankCard in ReFundInfoResult, so entries of the
         * two classes can't be swapped for each other.
         */
        private String refundAmount;

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getFinalAmount() {
            return finalAmount;
        }

        public void setFinalAmount(String finalAmount) {
            this.finalAmount = finalAmount;
        }

        public String getRefundAmount() {
            return refundAmount;
        }

        public void setRefundAmount(String refundAmount) {
            this.refundAmount = refundAmount;
        }
    }
}
