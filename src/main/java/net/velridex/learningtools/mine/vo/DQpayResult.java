package net.velridex.learningtools.mine.vo;

/**
 * Reply of paying an order with the coupon balance
 * (POST /Order/OrderPayment/OnGetPayment/{PONO}/{paymentSourceID}/{IsUseDiscountCard}).
 */
public class DQpayResult {
    /**
     * 0 means success.
     */
    private int code;
    private String msg;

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
}
