/*
 * Holds an SMS code and an int sign-in source ID as public fields; the single constructor requires
 * both, and the setters can change either afterwards.
 */
package net.velridex.learningtools.login.vo;

/**
 * 验证码方式登录请求体
 */
public class PutVCLogin {
    public String SMSCode;
    public int SignInSourceID;

    public String getSMSCode() {
        return SMSCode;
    }

    public void setSMSCode(String SMSCode) {
        this.SMSCode = SMSCode;
    }

    public int getSignInSourceID() {
        return SignInSourceID;
    }

    public void setSignInSourceID(int signInSourceID) {
        SignInSourceID = signInSourceID;
    }

    public PutVCLogin(String SMSCode, int signInSourceID) {
        this.SMSCode = SMSCode;
        SignInSourceID = signInSourceID;
    }
}
