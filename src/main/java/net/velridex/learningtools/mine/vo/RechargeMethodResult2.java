/*
 * Holds the recharge screen's reply: a code and a list of payment methods, each with an id, a
 * display name, a picture link and a selection flag that only the screen changes. The getters
 * return the stored values as they are.
 */
package net.velridex.learningtools.mine.vo;

import java.util.List;

/**
 * Reply listing the recharge payment methods (GET /Personal/Recharge/OnInit).
 */
public class RechargeMethodResult2 {
    /**
     * 0 means success.
     */
    private int code;
    /**
     * Null until set; the getter returns the stored list itself, so marking a method selected
     * changes the element inside this list.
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
        /**
         * Numeric method id; it reads 0 if it was never set.
         */
        private int paymentSourceID;
        /**
         * "微信支付" or "支付宝支付".
         */
        private String name;
        private String pictureUrl;
        /**
         * Set on the screen when the method is picked.
         */
        private boolean selected;

        public int getPaymentSourceID() {
            return paymentSourceID;
        }

        public void setPaymentSourceID(int paymentSourceID) {
            this.paymentSourceID = paymentSourceID;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
