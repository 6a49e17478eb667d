/*
 * Maps the pay reply for Alipay: a status code, a message, and a chain data, content, alipay that
 * ends in one string. Every link stays null when its key is absent, so check code and each level
 * before reading it. The same class serves both order and recharge payments.
 */
package net.velridex.learningtools.mine.vo;

/**
 * Reply carrying the Alipay order string for an order or a recharge
 * (POST /Order/OrderPayment/OnGetPayment/..., GET /Personal/Recharge/OnGetPayment).
 */
public class PayInfoZFBResult2 {
    /**
     * 0 means success.
     */
    private int code;
    private String msg;
    /**
     * Null when no payment is returned.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private ContentBean content;

        public ContentBean getContent() {
            return content;
        }

        public void setContent(ContentBean content) {
            this.content = content;
        }

        public static class ContentBean {
            /**
             * The Alipay block; one string field is all it carries.
             */
            private AlipayBean alipay;

            public AlipayBean getAlipay() {
                return alipay;
            }

            public void setAlipay(AlipayBean alipay) {
                this.alipay = alipay;
            }

            public static class AlipayBean {
                /**
                 * The order string handed to the Alipay SDK.
                 */
                private String app;

                /**
                 * Returns the string as received; no decoding or checking happens here.
                 */
                public String getApp() {
                    return app;
                }

                public void setApp(String app) {
                    this.app = app;
                }
            }
        }
    }
}
