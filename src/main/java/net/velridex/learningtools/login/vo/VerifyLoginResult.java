package net.velridex.learningtools.login.vo;

/**
 * Reply of the SMS code sign-in (POST /Home/SignIn/OnTelLogin).
 */
public class VerifyLoginResult {
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
