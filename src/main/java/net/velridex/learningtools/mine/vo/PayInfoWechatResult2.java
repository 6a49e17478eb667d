/*
 * Maps the pay reply for WeChat Pay: a status code, a message, and a chain data, content, weChat,
 * app that ends in the six string fields of an app payment request. Each link is an object that
 * stays null when its key is absent, so a caller must check every level before reading app. The
 * same class serves the order and the recharge replies.
 */
package net.velridex.learningtools.mine.vo;

/**
 * Reply carrying the WeChat Pay request for an order or a recharge
 * (POST /Order/OrderPayment/OnGetPayment/..., GET /Personal/Recharge/OnGetPayment).
 */
public class PayInfoWechatResult2 {
    /**
     * 0 means success.
     */
    private int code;
    private String msg;
    /**
     * Null when the server sends no payment; check code first.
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
        /**
         * A single object, not a list: one payment per reply.
         */
        private ContentBean content;

        public ContentBean getContent() {
            return content;
        }

        public void setContent(ContentBean content) {
            this.content = content;
        }

        public static class ContentBean {
            /**
             * Named weChat with a capital C; if the reply is mapped by field name, its key must
             * match this spelling.
             */
            private WeChatBean weChat;

            public WeChatBean getWeChat() {
                return weChat;
            }

            public void setWeChat(WeChatBean weChat) {
                this.weChat = weChat;
            }

            public static class WeChatBean {
                /**
                 * The app-payment block; none of its fields are computed or checked here.
                 */
                private AppBean app;

                public AppBean getApp() {
                    return app;
                }

                public void setApp(AppBean app) {
                    this.app = app;
                }

                public static class AppBean {
                    private String appid;
                    private String partnerid;
                    /**
                     * All six fields are strings, so an absent key leaves null rather than an
                     * empty value.
                     */
                    private String prepayid;
                    private String noncestr;
                    /**
                     * A string, not a number, so it is passed on with no time conversion.
                     */
                    private String timestamp;
                    /**
                     * The signature arrives ready-made; nothing in this class builds or verifies
                     * it.
                     */
                    private String sign;

                    public String getAppid() {
                        return appid;
                    }

                    public void setAppid(String appid) {
                        this.appid = appid;
                    }

                    public String getPartnerid() {
                        return partnerid;
                    }

                    public void setPartnerid(String partnerid) {
                        this.partnerid = partnerid;
                    }

                    public String getPrepayid() {
                        return prepayid;
                    }

                    public void setPrepayid(String prepayid) {
                        this.prepayid = prepayid;
                    }

                    public String getNoncestr() {
                        return noncestr;
                    }

                    public void setNoncestr(String noncestr) {
                        this.noncestr = noncestr;
                    }

                    public String getTimestamp() {
                        return timestamp;
                    }

                    public void setTimestamp(String timestamp) {
                        this.timestamp = timestamp;
                    }

                    public String getSign() {
                        return sign;
                    }

                    public void setSign(String sign) {
                        this.sign = sign;
                    }
                }
            }
        }
    }
}
