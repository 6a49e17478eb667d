/*
 * Holds the coupon balance as a text amount inside DataBean. There is no code field, so this
 * object alone cannot show whether the request succeeded.
 */
package net.velridex.learningtools.mine.vo;

/**
 * Reply carrying the coupon balance (GET /Personal/DiscountCard/OnInit).
 */
public class CouponResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Read the balance as getData().getAmount(); data can be null.
     */
    public static class DataBean {
        private String amount;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
