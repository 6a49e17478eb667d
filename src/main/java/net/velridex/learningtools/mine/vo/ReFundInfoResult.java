/*
 * Holds the refund screen's reply: a code and a data object whose contract list has one entry per
 * course, each with a name, a creation time and two amounts. Values go in through the setters and
 * come out of the getters unchanged, and nothing here parses or checks them.
 */
package net.velridex.learningtools.mine.vo;

import java.util.List;

/**
 * Reply listing the courses of a refund (GET /Personal/Refund/RefundApply/OnInit).
 */
public class ReFundInfoResult {
    /**
     * 0 means success.
     */
    private int code;
    /**
     * Stays null until setData is called, so reading getData().getContract() needs a null check
     * first.
     */
    private DataBean data;

    /**
     * Returns 0 both on success and when no code was ever set, because an int field starts at 0.
     */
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
         * The getter returns this same list, not a copy, so changes made through it by a caller
         * show up here too.
         */
        private List<ContractBean> contract;

        public List<ContractBean> getContract() {
            return contract;
        }

        public void setContract(List<ContractBean> contract) {
            this.contract = contract;
        }

        public static class ContractBean {
            private String itemName;
            private String createTime;
            /**
             * Amounts are kept as text, for example "99.00", so sums or comparisons need parsing
             * first.
             */
            private String finalAmount;
            private String refundAmountBankCard;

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

            public String getRefundAmountBankCard() {
                return refundAmountBankCard;
            }

            public void setRefundAmountBankCard(String refundAmountBankCard) {
                this.refundAmountBankCard = refundAmountBankCard;
            }
        }
    }
}
