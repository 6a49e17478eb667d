package net.velridex.learningtools.mine.vo;

/**
 * Reply of adding an address (POST /Personal/Address/OnAdd): the bare code and msg.
 */
public class AddressResult {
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
