/*
 * Holds the coupon-income reply as a list of entries, each with a source, an amount and a creation
 * time, all kept as text. No status code field is declared, so nothing here reports a failure, and
 * a list absent from the reply stays null.
 */
package net.velridex.learningtools.mine.vo;

import java.util.List;

/**
 * Reply listing where the coupon balance came from (GET /Personal/DiscountCard/OnGetIncome).
 */
public class GetCouponResult {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String source;
        /**
         * Kept as a string, so no rounding or parsing happens here.
         */
        private String amount;
        private String createTime;

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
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
