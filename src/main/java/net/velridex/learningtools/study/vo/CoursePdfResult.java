/*
 * Holds the contract PDF reply: code, msg, and a DataBean whose single field pdFurl carries the
 * PDF address as a String.
 */
package net.velridex.learningtools.study.vo;

/**
 * Reply of a course contract's PDF (GET /Personal/Contract/OnGetContractAgreement).
 */
public class CoursePdfResult {
    private int code;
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
        /**
         * Accessed with getPdFurl and setPdFurl. data is null when never set, so check it before
         * calling getPdFurl.
         */
        private String pdFurl;

        public String getPdFurl() {
            return pdFurl;
        }

        public void setPdFurl(String pdFurl) {
            this.pdFurl = pdFurl;
        }
    }
}
