/*
 * Carries only a numeric code and a message from the relearn check; an unset code reads 0 and an
 * unset message reads null.
 */
package net.velridex.learningtools.study.vo;

/**
 * Reply of the relearn application check (POST /Personal/Relearn/RelearnApply/OnInit/{ContractContentID}).
 */
public class ApplyRelearnResult {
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
