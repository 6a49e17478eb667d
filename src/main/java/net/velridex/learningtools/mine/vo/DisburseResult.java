/*
 * Holds the spending history as a bare list of DataBean rows. Each row has pono, amount and time,
 * all kept as Strings. There is no status code, so this object cannot tell a failed request from
 * an empty history.
 */
package net.velridex.learningtools.mine.vo;

import java.util.List;

/**
 * Reply listing what the coupon balance was spent on (GET /Personal/DiscountCard/OnGetDisburse).
 */
public class DisburseResult {
    /**
     * Null until setData is called.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One spending entry, stored without parsing.
     */
    public static class DataBean {
        private String pono;
        /**
         * Text amount; parse it before adding rows together.
         */
        private String amount;
        private String createTime;

        public String getPono() {
            return pono;
        }

        public void setPono(String pono) {
            this.pono = pono;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
