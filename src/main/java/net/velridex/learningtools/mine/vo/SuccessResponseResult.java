package net.velridex.learningtools.mine.vo;

/**
 * The bare reply {code, msg} of the calls that return no data.
 */
public class SuccessResponseResult {
    /**
     * 0 means success.
     */
    private int code;
    /**
     * The server's message; the version reply carries the version name here.
     */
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
