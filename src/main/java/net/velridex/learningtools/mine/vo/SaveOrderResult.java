/*
 * Holds the reply to creating an order: a code, the server's message, and data that carries the
 * new order number. Data stays null until set, so reading getData().getPono() needs a check first.
 */
package net.velridex.learningtools.mine.vo;

/**
 * Reply of creating an order; data.pono is the new order's number.
 */
public class SaveOrderResult {
    /**
     * 0 means success.
     */
    private int code;
    /**
     * Message text that comes with the code; null until set.
     */
    private String msg;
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
        private String pono;

        public String getPono() {
            return pono;
        }

        public void setPono(String pono) {
            this.pono = pono;
        }
    }
}
