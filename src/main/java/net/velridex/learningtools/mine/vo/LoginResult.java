/*
 * Holds the sign-in reply: a status code, a message, and a data object with one flag.
 */
package net.velridex.learningtools.mine.vo;

/**
 * Reply of signing in with phone and password (POST /Home/SignIn/OnAccountAndPassword).
 */
public class LoginResult {
    /**
     * 0 means success.
     */
    private int code;
    /**
     * Message text sent alongside the code.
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
        /**
         * A primitive boolean, so it reads false when the key is absent; its accessor pair is
         * isIsCleanAccount and setIsCleanAccount.
         */
        private boolean isCleanAccount;

        public boolean isIsCleanAccount() {
            return isCleanAccount;
        }

        public void setIsCleanAccount(boolean cleanAccount) {
            isCleanAccount = cleanAccount;
        }
    }
}
